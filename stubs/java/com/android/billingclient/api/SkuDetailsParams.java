// Stand-in for Play Billing: the product details query (type and product ids).
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {
    public String a;
    public List<String> b;

    @Override
    public String toString() {
        return "SkuDetailsParams{type=" + a + ", skus=" + b + "}";
    }
}

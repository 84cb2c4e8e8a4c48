// Stand-in for Play Billing: the product details listener.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult r, List<SkuDetails> list);
}

// Stand-in for Play Billing: the token of a purchase to acknowledge.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    private final String token;

    private AcknowledgePurchaseParams(String token) {
        this.token = token;
    }

    public String getPurchaseToken() {
        return token;
    }

    public static class Builder {
        public String a;

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(a);
        }
    }
}

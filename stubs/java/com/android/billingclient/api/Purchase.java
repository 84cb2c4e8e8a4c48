// Stand-in for Play Billing: a purchase read from its JSON.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final JSONObject c;

    /**
     * The signature is dropped here; the library keeps it for getSignature.
     */
    public Purchase(String json, String signature) throws JSONException {
        a = json;
        c = new JSONObject(json);
    }

    public int getPurchaseState() {
        return c.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public String getSku() {
        return c.optString("productId");
    }

    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public static class PurchasesResult {
        public final List<Purchase> a;
        public final BillingResult b;

        public PurchasesResult(BillingResult b, List<Purchase> a) {
            this.a = a;
            this.b = b;
        }

        public BillingResult getBillingResult() {
            return b;
        }

        public List<Purchase> getPurchasesList() {
            return a;
        }
    }
}

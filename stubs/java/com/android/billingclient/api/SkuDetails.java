// Stand-in for Play Billing: product details read from their JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    /**
     * Accepts JSON with no productId, where the library throws IllegalArgumentException for an
     * empty SKU.
     */
    public SkuDetails(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }

    public String getSku() {
        return a();
    }

    public String getType() {
        return b();
    }

    public String getTitle() {
        return b.optString("title");
    }

    public String getPrice() {
        return b.optString("price");
    }

    public String getDescription() {
        return b.optString("description");
    }

    public String getFreeTrialPeriod() {
        return b.optString("freeTrialPeriod");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}

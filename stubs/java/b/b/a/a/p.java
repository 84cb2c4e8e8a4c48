// Stand-in for Play Billing: the product details query; answers from stubdata/billing/products.json.
package b.b.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public class p implements Callable<Void> {
    private final String skuType;
    private final List<x> items;
    private final SkuDetailsResponseListener listener;

    /**
     * Client is ignored; products come from a bundled file, not from the store.
     */
    public p(BillingClientImpl client, String skuType, List<x> items, SkuDetailsResponseListener l) {
        this.skuType = skuType;
        this.items = items;
        this.listener = l;
    }

    @Override
    public Void call() throws Exception {
        String text;
        try (InputStream in = p.class.getResourceAsStream("/stubdata/billing/products.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> asked = new ArrayList<>();
        for (x item : items) {
            asked.add(item.a);
        }
        JSONArray products = new JSONArray(text);
        List<SkuDetails> found = new ArrayList<>();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            if (asked.contains(product.optString("productId")) && skuType.equals(product.optString("type"))) {
                found.add(new SkuDetails(product.toString()));
            }
        }
        // Always answers OK, with an empty list when nothing matched, where the library can report
        // errors.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSkuDetailsResponse(v.l, found));
        return null;
    }
}

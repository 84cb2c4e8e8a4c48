// Stand-in for Play Billing: a buy-intent call; answers that the user cancelled the purchase.
package b.b.a.a;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class k0 implements Callable<Bundle> {
    private final SkuDetails sku;

    /**
     * Only sku is kept; type, params and extras are ignored.
     */
    public k0(BillingClientImpl client, int apiVersion, SkuDetails sku, String type, g_2 params, Bundle extras) {
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        Log.d("Billing", "buy intent for " + sku.getSku());
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 1);
        bundle.putString("DEBUG_MESSAGE", "Stand-in: purchase not completed");
        return bundle;
    }
}

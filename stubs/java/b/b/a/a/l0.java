// Stand-in for Play Billing: the buy-intent call for a subscription update; answers like k0.
package b.b.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

public class l0 extends k0 {
    public l0(BillingClientImpl client, g_2 params, SkuDetails sku) {
        super(client, 0, sku, null, params, null);
    }
}

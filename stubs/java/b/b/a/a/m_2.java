// Stand-in for Play Billing: the buy-intent call without extra params; answers like k0.
package b.b.a.a;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

public class m_2 extends k0 {
    public m_2(BillingClientImpl client, SkuDetails sku, String type) {
        super(client, 0, sku, type, null, null);
    }
}

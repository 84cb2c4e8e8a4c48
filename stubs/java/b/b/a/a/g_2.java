// Stand-in for Play Billing: the billing flow parameters.
package b.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class g_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;

    @Override
    public String toString() {
        return "BillingFlowParams{skus=" + g + ", oldSku=" + c + ", prorationMode=" + f + "}";
    }
}

// Stand-in for Play Billing: the purchases-updated listener.
package b.b.a.a;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface j_2 {
    void d(BillingResult result, List<Purchase> purchases);
}

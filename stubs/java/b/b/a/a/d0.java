// Stand-in for Play Billing: reports a timed-out purchase history query.
package b.b.a.a;

import com.android.billingclient.api.PurchaseHistoryResponseListener;

public class d0 implements Runnable {
    private final PurchaseHistoryResponseListener listener;

    public d0(PurchaseHistoryResponseListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        listener.onPurchaseHistoryResponse(v.n, null);
    }
}

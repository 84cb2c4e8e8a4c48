// Stand-in for Play Billing: the purchase history query; the history is always empty.
package b.b.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class c0 implements Callable<Void> {
    private final PurchaseHistoryResponseListener listener;

    /**
     * Client and type are ignored, so every type gets the same empty history.
     */
    public c0(BillingClientImpl client, String type, PurchaseHistoryResponseListener l) {
        this.listener = l;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseHistoryResponse(v.l, new ArrayList<>()));
        return null;
    }
}

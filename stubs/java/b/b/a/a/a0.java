// Stand-in for Play Billing: reports a timed-out product details query.
package b.b.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

public class a0 implements Runnable {
    private final SkuDetailsResponseListener listener;

    public a0(SkuDetailsResponseListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(v.n, null);
    }
}

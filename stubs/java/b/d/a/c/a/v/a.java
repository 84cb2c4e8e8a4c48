// Stand-in for Google Mobile Ads: app-open ad, shown and dismissed at once.
package b.d.a.c.a.v;

import android.app.Activity;
import android.util.Log;

import b.d.a.c.a.l_2;

public class a {
    public void show(Activity activity, l_2 callback) {
        Log.i("Ads", "app open ad shown");
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }

    public abstract static class a_2 {
        public void onAppOpenAdLoaded(a ad) {
        }

        public void onAppOpenAdFailedToLoad(int code) {
        }
    }
}

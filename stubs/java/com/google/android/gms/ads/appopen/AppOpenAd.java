// Stand-in for Google Mobile Ads: app-open ad, shown and dismissed at once.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    public void show(Activity activity, FullScreenContentCallback callback) {
        Log.i("Ads", "app open ad shown");
        callback.onAdShowedFullScreenContent();
        // Dismissed at once; the library waits for the user to dismiss it.
        callback.onAdDismissedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(int code) {
        }
    }
}

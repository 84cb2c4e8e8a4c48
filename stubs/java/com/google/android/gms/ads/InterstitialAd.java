// Stand-in for Google Mobile Ads: interstitial ad that loads at once, nothing goes to the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

public class InterstitialAd {
    public final Holder a_4 = new Holder();
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial load " + adUnitId + " " + request);
        // Always loads, so onAdFailedToLoad is never called, unlike the library.
        new Handler(Looper.getMainLooper()).post(() -> {
            a_4.e = new Loaded();
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (a_4.e == null) {
            Log.i("Ads", "interstitial not ready");
            return;
        }
        Log.i("Ads", "interstitial shown");
        a_4.e = null;
        // Closes at once; the library calls onAdClosed only once the user dismisses the ad.
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public static class Holder {
        public Loaded e;
    }

    public static class Loaded {
        public boolean g0() throws RemoteException {
            return true;
        }
    }
}

// Stand-in for Google Mobile Ads: ad event listener; the on* events call the short-named hooks.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
        y();
    }

    public void onAdClosed() {
        f();
    }

    public void onAdFailedToLoad(int code) {
        r(code);
    }

    public void y() {
    }

    public void f() {
    }

    public void r(int code) {
    }
}

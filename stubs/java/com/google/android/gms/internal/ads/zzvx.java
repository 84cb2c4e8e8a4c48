// Stand-in for Google Mobile Ads: app-open ad orientation.
package com.google.android.gms.internal.ads;

public class zzvx {
    private final int orientation;

    public zzvx(int orientation) {
        this.orientation = orientation;
    }
}

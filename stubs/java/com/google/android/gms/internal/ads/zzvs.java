// Stand-in for Google Mobile Ads: ad size of an app-open ad.
package com.google.android.gms.internal.ads;

public class zzvs {
    public static zzvs u() {
        return new zzvs();
    }
}

// Stand-in for Google Mobile Ads: SDK initialisation that reports an empty status at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import b.d.a.c.a.z.b_2;
import b.d.a.c.a.z.c;

public class MobileAds {
    public static void initialize(Context context, c listener) {
        Log.i("Ads", "initialized");
        listener.a(new b_2());
    }
}

// Stand-in for Google Mobile Ads: SDK singleton; initialises ads like MobileAds.initialize.
package b.d.a.c.e.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.MobileAds;

public class ml2 {
    private static final ml2 INSTANCE = new ml2();

    public static ml2 f() {
        return INSTANCE;
    }

    public void c(Context ctx, String appId, OnInitializationCompleteListener listener) {
        MobileAds.initialize(ctx, listener != null ? listener : status -> { });
    }
}

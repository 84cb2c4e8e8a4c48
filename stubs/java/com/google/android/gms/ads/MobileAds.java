// Stand-in for Google Mobile Ads: SDK initialisation that reports an empty status at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("Ads", "initialized");
        listener.onInitializationComplete(new InitializationStatus());
    }
}

/*
 * Gives one shared listener for the ads SDK's initialization callback. It ignores the status, so
 * the result is not acted on.
 */
package com.gardera.mods.subscriptionapp.main;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MainInitListener implements OnInitializationCompleteListener {
    public final static MainInitListener instance;

    static {
        instance = new MainInitListener();
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}

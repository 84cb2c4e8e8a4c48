/*
 * Gives the ads initialization call a callback that ignores its status.
 */
package com.gardera.mods.subscriptionapp.sub;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Callback that ignores its result.
public final class NoOpListener implements OnInitializationCompleteListener {
    /**
     * One shared instance is enough because the callback holds no state.
     */
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}

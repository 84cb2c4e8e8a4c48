package app.subscription.adapter;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.gardera.mods.subscriptionapp.AppOpenManager;

/**
 * Holds the AppOpenManager given at construction; the field is final and never reassigned.
 */
public class AppOpenOwner extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenOwner(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    // Once the ad has been shown the manager drops it, so the next foreground requests a new one.
    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        appOpenManager.pendingShow = false;
    }

}

package app.subscription.adapter;

import b.d.a.c.a.l_2;

import com.gardera.mods.subscriptionapp.AppOpenManager;

/**
 * Holds the AppOpenManager given at construction; the field is final and never reassigned.
 */
public class AppOpenOwner extends l_2 {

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

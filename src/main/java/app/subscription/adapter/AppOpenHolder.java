package app.subscription.adapter;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.gardera.mods.subscriptionapp.AppOpenManager;

/**
 * Keeps a final reference to the AppOpenManager passed in at construction.
 */
public class AppOpenHolder extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenHolder(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    // The loaded ad is kept on the manager; the next resume of the splash screen shows it.
    @Override
    public void onAppOpenAdLoaded(AppOpenAd ad) {
        appOpenManager.appOpenAd = ad;
        appOpenManager.pendingShow = true;
    }

}

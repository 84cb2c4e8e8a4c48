/*
 * Shows an interstitial ad as soon as it loads, then opens PostFragment's install dialog for
 * fileName. The dialog opens when the ad is closed or fails to load, so the user reaches it either
 * way.
 */
package app.post.callbacks;

import com.gardera.mods.subscriptionapp.main.PostFragment;

public final class FileActionListener extends com.google.android.gms.ads.AdListener {
    public final PostFragment postFragment;
    public final String fileName;

    public FileActionListener(PostFragment postFragment, String fileName) {
        super();
        this.postFragment = postFragment;
        this.fileName = fileName;
    }

    @Override
    public void onAdClosed() {
        PostFragment.showInstallDialog(postFragment, fileName);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        PostFragment.showInstallDialog(postFragment, fileName);
    }

    @Override
    public void onAdLoaded() {
        PostFragment.getInterstitialAd(postFragment).show();
    }
}

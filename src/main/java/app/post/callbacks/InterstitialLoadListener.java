/*
 * Shows an interstitial ad once it loads, then continues PostFragment's flow. The flow goes on
 * when the ad is closed and also when it fails to load, so a missing ad never blocks the user.
 * With showHowTo set it navigates to the how-to screen; otherwise it calls startInstall.
 */
package app.post.callbacks;

import androidx.navigation.fragment.NavHostFragment;

import com.gardera.mods.subscriptionapp.main.PostFragment;

import mcpe.furniture.edition.R;

public final class InterstitialLoadListener extends com.google.android.gms.ads.AdListener {
    public final PostFragment postFragment;
    /**
     * Fixed at construction; both onAdClosed and onAdFailedToLoad branch on it in the same way.
     */
    public final boolean showHowTo;

    @Override
    public void onAdClosed() {
        if (showHowTo) {
            NavHostFragment.findNavController(postFragment)
                    .navigate(R.id.action_postFragment_to_howToFragment, null);
        } else {
            PostFragment.startInstall(postFragment);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (showHowTo) {
            NavHostFragment.findNavController(postFragment)
                    .navigate(R.id.action_postFragment_to_howToFragment, null);
        } else {
            PostFragment.startInstall(postFragment);
        }
    }

    public InterstitialLoadListener(PostFragment postFragment, boolean showHowTo) {
        super();
        this.postFragment = postFragment;
        this.showHowTo = showHowTo;
    }

    @Override
    public void onAdLoaded() {
        PostFragment.getInterstitialAd(postFragment).show();
    }
}

/*
 * Handles a tap on a post's file action. After dismissing the fragment's dialog, subscribed users
 * go straight to the fragment's install dialog. Other users first get an interstitial ad loaded
 * into the fragment's mInterstitialAd. The ad's callbacks come from a FileActionListener built
 * with the same fragment and file name.
 */
package app.post.callbacks

import android.view.View
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.gardera.mods.subscriptionapp.main.MainActivity
import com.gardera.mods.subscriptionapp.main.PostFragment
import mcpe.furniture.edition.R

class PostClickListener(val fragment: PostFragment, val fileName: String): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.dialog.dismiss()
        // The early return keeps subscribers from creating or loading any ad.
        if ((fragment.activity as MainActivity).args.subscribed) {
            fragment.showInstallDialog(fileName)
            return
        }
        // get user's consent status and should show ad
        val consentInformation: ConsentInformation =
            ConsentInformation.getInstance(fragment.requireContext())
        var shouldShowAd = false
        val consent = consentInformation.consentStatus

        if (consent == ConsentStatus.PERSONALIZED) {
            shouldShowAd = true
        }
        fragment.mInterstitialAd = InterstitialAd(fragment.requireContext())
        // set the ad unit ID
        fragment.mInterstitialAd.adUnitId = fragment.resources.getString(R.string.interstitial_id)

        val adRequest =
            if (shouldShowAd) {
                AdRequest.Builder().build()
            } else {
                val extras = fragment.createAdRequestBundle()
                AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            }

        fragment.mInterstitialAd.loadAd(adRequest)
        // Set the AdListener.
        fragment.mInterstitialAd.adListener = FileActionListener(fragment, fileName)
    }
}

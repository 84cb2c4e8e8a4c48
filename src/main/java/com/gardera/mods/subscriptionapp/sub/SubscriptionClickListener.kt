/*
 * Dispatches clicks from the subscription screen by an integer action code. FULL_TEXT either shows
 * a loaded interstitial or goes straight to the main activity, and SUBSCRIBE asks the host
 * activity to dismiss. target is held as Any and cast to SubscriptionFragment only when a click
 * arrives. The fragment must therefore be attached to a SubscriptionActivity and have its
 * interstitial assigned by onViewCreated.
 */
package com.gardera.mods.subscriptionapp.sub

import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import b.d.a.c.b.i.f_2
import app.subscription.adapter.Dismissable
import app.ui.subscription.SubscriptionActivityArgs
import app.post.callbacks.MainActivityArgs
import mcpe.furniture.edition.R

class SubscriptionClickListener(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {
            FULL_TEXT -> {

                val receiver = target as SubscriptionFragment

                val activity = receiver.activity as SubscriptionActivity

                // args.value is cast to SubscriptionActivityArgs; when needInter is false, the ad
                // check is skipped entirely.
                val args = activity.args.value as SubscriptionActivityArgs
                if (args.needInter) {
                    // Asks the remote ad whether the interstitial has finished loading
                    val isLoaded = try {
                        val remoteAd = receiver.mInterstitialAd.a_4.e
                        remoteAd?.g0() ?: false
                    } catch (e: RemoteException) {
                        f_2.K1("#007 Could not call remote method.", e)
                        false
                    }
                    if (isLoaded) {
                        // No navigation happens here; the fragment's onAdClosed listener moves to
                        // the main activity after the ad is dismissed.
                        receiver.mInterstitialAd.show()
                    } else {
                        val directions = MainActivityArgs(false).toBundle()
                        NavHostFragment.findNavController(receiver).navigate(
                            R.id.action_subscriptionFragment_to_mainActivity, directions
                        )
                    }
                } else {
                    val directions = MainActivityArgs(false).toBundle()
                    NavHostFragment.findNavController(receiver).navigate(
                        R.id.action_subscriptionFragment_to_mainActivity, directions
                    )
                }
            }
            SUBSCRIBE -> {
                // The host activity must implement Dismissable, or the cast below throws.
                Log.d("KSUB", "subscribe button click")
                ((target as SubscriptionFragment).activity as Dismissable).dismiss()
            }
            else -> throw NullPointerException()
        }

    }

    companion object {
        /**
         * The when matches these plain vals by value, so any other action code reaches the else
         * branch and throws on click.
         */
        val FULL_TEXT = 0
        val SUBSCRIBE = 1
    }

}

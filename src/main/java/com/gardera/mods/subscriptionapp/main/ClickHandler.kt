/*
 * Routes a tap on one of the post screen's two buttons by the type it was built with. Type 0 opens
 * the how-to screen and type 1 starts the install. Either runs at once when the host activity's
 * args mark the user as subscribed, and otherwise loads an interstitial first. The fragment must
 * be hosted by MainActivity or the cast throws.
 */
package com.gardera.mods.subscriptionapp.main

import android.view.View

import androidx.navigation.fragment.NavHostFragment

import mcpe.furniture.edition.R

class ClickHandler(
    private val type: Int,
    private val fragment: PostFragment
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            PostFragment.ZERO_INDEX -> {
                if ((fragment.activity as MainActivity).args.subscribed) {
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_postFragment_to_howToFragment, null)
                } else {
                    fragment.loadInterstitialAd(showHowTo = true)
                }
            }
            1 -> {
                if ((fragment.activity as MainActivity).args.subscribed) {
                    fragment.startInstall()
                } else {
                    fragment.loadInterstitialAd(showHowTo = false)
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }


}

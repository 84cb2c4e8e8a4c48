/*
 * Builds the subscription screen, prepares an interstitial ad and wires two buttons to
 * SubscriptionClickListener. ResultBinding is assembled lazily by looking up each required child
 * view in turn, and onCreateView returns its root. onViewCreated creates the interstitial with a
 * listener that navigates to the main activity when the ad closes. It loads the ad with a request
 * chosen from the stored consent status and then attaches the click listeners. The ad is assigned
 * before any click listener exists, so a click can always read mInterstitialAd.
 */
package com.gardera.mods.subscriptionapp.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import androidx.navigation.fragment.NavHostFragment
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.material.button.MaterialButton
import app.ui.binding.ResultBinding
import app.post.callbacks.MainActivityArgs
import mcpe.furniture.edition.R
import pl.droidsonroids.gif.GifImageView

class SubscriptionFragment : Fragment() {

    /**
     * Each lookup runs only after the previous view was found, and missingId is advanced just
     * before it. For example, if f_3 is absent, missingId still holds R.id.f_3 when the chain
     * stops, and that is the name thrown below.
     */
    val binding: ResultBinding by lazy {
        val rootView = layoutInflater.inflate(R.layout.fragment_subscription, null, false)

        // The first required view that is missing is reported by its resource name
        var missingId = R.id.continuee
        val continueButton = rootView.findViewById<MaterialButton>(R.id.continuee)
        if (continueButton != null) {
            missingId = R.id.f_1
            val firstFeature = rootView.findViewById<LinearLayout>(R.id.f_1)
            if (firstFeature != null) {
                missingId = R.id.f_2
                val secondFeature = rootView.findViewById<LinearLayout>(R.id.f_2)
                if (secondFeature != null) {
                    missingId = R.id.f_3
                    val thirdFeature = rootView.findViewById<LinearLayout>(R.id.f_3)
                    if (thirdFeature != null) {
                        missingId = R.id.f_4
                        val fourthFeature = rootView.findViewById<LinearLayout>(R.id.f_4)
                        if (fourthFeature != null) {
                            missingId = R.id.image
                            val image = rootView.findViewById<GifImageView>(R.id.image)
                            if (image != null) {
                                missingId = R.id.sub_download_no_ad
                                val downloadNoAdText = rootView.findViewById<TextView>(R.id.sub_download_no_ad)
                                if (downloadNoAdText != null) {
                                    missingId = R.id.sub_info
                                    val infoText = rootView.findViewById<TextView>(R.id.sub_info)
                                    if (infoText != null) {
                                        missingId = R.id.sub_no
                                        val noText = rootView.findViewById<TextView>(R.id.sub_no)
                                        if (noText != null) {
                                            missingId = R.id.title
                                            val titleText = rootView.findViewById<TextView>(R.id.title)
                                            if (titleText != null) {
                                                missingId = R.id.whole_view
                                                val wholeView = rootView.findViewById<ConstraintLayout>(R.id.whole_view)
                                                if (wholeView != null) {
                                                    // The root must be a ScrollView, and the arguments
                                                    // are positional, so their order has to follow the
                                                    // ResultBinding constructor parameters.
                                                    return@lazy ResultBinding(
                                                        rootView as ScrollView,
                                                        continueButton,
                                                        firstFeature,
                                                        secondFeature,
                                                        thirdFeature,
                                                        fourthFeature,
                                                        image,
                                                        downloadNoAdText,
                                                        infoText,
                                                        noText,
                                                        titleText,
                                                        wholeView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException;
     * SubscriptionClickListener reads it on FULL_TEXT clicks.
     */
    lateinit var mInterstitialAd: InterstitialAd

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A fresh InterstitialAd and listener are created on every onViewCreated call, replacing
        // any earlier instance.
        mInterstitialAd = InterstitialAd(requireContext()).apply {
            setAdUnitId(getString(R.string.interstitial_id))
            setAdListener(object : AdListener() {
                // Load success and failure take no action here; readiness is checked instead when
                // the user clicks.
                override fun onAdLoaded() {
                }

                // Passes false to MainActivityArgs, the same destination and argument as the no-ad
                // paths in SubscriptionClickListener.
                override fun onAdClosed() {
                    val directions = MainActivityArgs(false).toBundle()
                    NavHostFragment.findNavController(this@SubscriptionFragment).navigate(
                        R.id.action_subscriptionFragment_to_mainActivity, directions
                    )
                }

                override fun onAdFailedToLoad(code: Int) {
                }
            })
        }

        // The consent SDK's stored status is read again each time the view is created, so a
        // changed status affects the next load.
        val consentInformation = ConsentInformation.getInstance(requireContext())
        // Only PERSONALIZED consent gets a plain request; all others ask for non-personalized ads
        val personalized = consentInformation.consentStatus == ConsentStatus.PERSONALIZED

        // A null consentStatus fails the check and so takes the non-personalized branch.
        mInterstitialAd.loadAd(
            if (personalized) {
                // A request from an empty builder carries no network extras, so it is a plain
                // request.
                AdRequest(AdRequest.Builder())
            } else {
                AdRequest(AdRequest.Builder().apply {
                    addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        Bundle().apply {
                            // The extra is placed in a network-extras bundle keyed to
                            // AdMobAdapter, so only that adapter receives it.
                            putString("npa", "1")
                        }
                    )
                })
            }
        )

        // subNo takes the FULL_TEXT path (ad or straight to main) and button takes SUBSCRIBE
        // (dismiss on the host); both listeners hold this fragment as their target.
        binding.subNo.setOnClickListener(
            SubscriptionClickListener(SubscriptionClickListener.FULL_TEXT, this)
        )

        binding.button.setOnClickListener(
            SubscriptionClickListener(SubscriptionClickListener.SUBSCRIBE, this)
        )

    }

}

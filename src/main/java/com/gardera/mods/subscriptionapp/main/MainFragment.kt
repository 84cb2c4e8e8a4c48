/*
 * Loads posts over HTTP with Volley and, for users whose host activity arguments say they are not
 * subscribed, shows a premium card that navigates to the subscription screen and loads a banner
 * ad. The request queue is created in onViewCreated and stopped in onDestroyView, so view creation
 * must run before teardown. Ad personalization follows the stored consent status.
 */
package com.gardera.mods.subscriptionapp.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.RecyclerAdBinding
import app.post.callbacks.PostsResponseListener
import app.post.callbacks.PostsRequest
import app.post.callbacks.VolleyErrorLogger
import app.ui.subscription.SubscriptionActivityArgs
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.gardera.mods.subscriptionapp.Post
import mcpe.furniture.edition.R

class MainFragment : Fragment() {
    @JvmField var posts: List<Post>? = null

    /**
     * Inflated on first access and then kept for the fragment's lifetime, so every onCreateView
     * returns the same root.
     */
    val binding: Lazy<RecyclerAdBinding> = lazy {
        RecyclerAdBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.value.root
    }

    private lateinit var queue: RequestQueue

    override fun onDestroyView() {
        super.onDestroyView()
        // Halts requests still pending when the view goes away.
        queue.stop()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The resource string must already carry a query part, since the suffix starts with "&";
        // it asks for up to 100 posts.
        val url = getString(R.string.post_url) + "&per_page=100&orderby=include"
        val request = PostsRequest(this, url, Request.Method.GET, url, null, PostsResponseListener(this), VolleyErrorLogger.INSTANCE)
        queue = Volley.newRequestQueue(requireContext())
        queue.add(request)

        // The cast throws if the fragment is hosted by any other activity.
        if(!(activity as MainActivity).args.subscribed) {
            binding.value.premiumCard.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    findNavController().navigate(R.id.action_mainFragment_to_subscriptionActivity2, SubscriptionActivityArgs(true).toBundle())
                }
            }

            val information = ConsentInformation.getInstance(activity)
            // Any status other than PERSONALIZED, such as UNKNOWN, counts as non-personalized.
            val isPersonalized = when(information.consentStatus) {
                ConsentStatus.NON_PERSONALIZED -> {
                    false
                }
                ConsentStatus.PERSONALIZED -> {
                    true
                }
                else -> {
                    false
                }
            }

            val builder = AdRequest.Builder()

            builder.apply {
                // Ask for non-personalized ads unless the user agreed to personalized ones
                if (!isPersonalized) {
                    val args = Bundle()
                    args.putString("npa", "1")
                    addNetworkExtrasBundle(AdMobAdapter::class.java, args)
                }
            }

            binding.value.adView.loadAd(builder.build())
        }
    }
}

/*
 * Shows a splash screen whose progress indicator fills in timed steps before moving on. The view
 * hierarchy is built lazily into a LoadingBinding the first time onCreateView reads it.
 * onViewCreated starts a lifecycle-bound coroutine that reveals the indicator, advances it to its
 * maximum over about 2.5 seconds, and hides it again. It then navigates to the main activity only
 * when the host SplashActivity reports a subscription.
 */
package com.gardera.mods.subscriptionapp.splash

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.ui.binding.LoadingBinding
import androidx.navigation.fragment.NavHostFragment
import app.post.callbacks.MainActivityArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mcpe.furniture.edition.R

class SplashFragment: Fragment() {

    /**
     * Built once per fragment instance on first read, so every later read returns the same root
     * and child views.
     */
    val binding: LoadingBinding by lazy {
        val rootView = layoutInflater.inflate(R.layout.fragment_splash, null, false)

        // The first required view that is missing is reported by its resource name
        var missingId = R.id.icon
        val icon = rootView.findViewById<ImageView>(R.id.icon)
        if (icon != null) {
            missingId = R.id.progress
            val progress = rootView.findViewById<CircularProgressIndicator>(R.id.progress)
            if (progress != null) {
                // The cast assumes the top-level view of fragment_splash is a ConstraintLayout;
                // any other root type throws ClassCastException here.
                return@lazy LoadingBinding(
                    rootView as ConstraintLayout,
                    icon,
                    progress
                )
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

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
        // The steps below add 2 + 4 + 2 + 1 + 1 = 10, so an indicator starting at 0 ends exactly
        // at this maximum.
        binding.progressIndicator.max = 10
        binding.progressIndicator.animate()

        // lifecycleScope cancels this coroutine when the fragment is destroyed, so leaving early
        // stops both the delays and the navigation at the end.
        lifecycleScope.launch {

            binding.progressIndicator.let {

                delay(1000L)
                it.visibility = View.VISIBLE

                delay(500L)
                // setProgress with an animate flag exists only from API 24 (N), so older devices
                // set the value directly and the bar jumps without animation.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    it.progress += 2

                    delay(500L)
                    it.progress += 4

                    delay(500L)
                    it.progress += 2

                    delay(500L)
                    it.progress += 1

                    delay(500L)
                    it.progress += 1
                } else {
                    it.setProgress(it.progress + 2, true)

                    delay(500L)
                    it.setProgress(it.progress + 4, true)

                    delay(500L)
                    it.setProgress(it.progress + 2, true)

                    delay(500L)
                    it.setProgress(it.progress + 1, true)

                    delay(500L)
                    it.setProgress(it.progress + 1, true)
                }

                delay(500L)
                it.visibility = View.INVISIBLE

                // The cast throws if the host is not a SplashActivity; when isSubscribed is false,
                // no navigation happens in this method.
                val activity = this@SplashFragment.activity as SplashActivity
                if (activity.isSubscribed) {
                    val directions = MainActivityArgs(true).toBundle()
                    NavHostFragment.findNavController(this@SplashFragment).navigate(
                        R.id.action_splashFragment_to_mainActivity2,
                        directions
                    )
                }

            }

        }
    }

    companion object {
        const val ZERO = 0
    }
}

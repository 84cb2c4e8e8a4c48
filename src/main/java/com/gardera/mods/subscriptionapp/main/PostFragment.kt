/*
 * Shows one post: its featured image, title, HTML content, a list of downloadable files, a banner
 * ad, and two buttons wired through ClickHandler. onViewCreated does all setup and also sends a
 * Volley GET to the URL in the more_apps string, handing the response to ResponseListener.
 * Downloads and installs run through custom dialogs. Each dialog call overwrites the shared
 * lateinit fields dialog, downloadButton, completeText and lineBar, so the companion accessors
 * return the views of the most recently shown dialog. startInstall checks storage permissions
 * before opening the first file's download dialog, and onRequestPermissionsResult resumes that
 * path when the permission is granted.
 */
package com.gardera.mods.subscriptionapp.main

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.subscription.adapter.FileAdapter
import app.ui.binding.ScrollContentBinding
import app.post.callbacks.CloseClickListener
import app.post.callbacks.DownloadClickListener
import app.post.callbacks.ErrorListener
import app.post.callbacks.InstallClickListener
import app.post.callbacks.InterstitialLoadListener
import app.post.callbacks.OpenClickListener
import app.post.callbacks.PostArgs
import app.post.callbacks.ResponseListener
import app.post.callbacks.ProgressStarter
import app.post.callbacks.VolleyRequest

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.gardera.mods.subscriptionapp.MoreApps

import mcpe.furniture.edition.R

class PostFragment : Fragment() {

    /**
     * These four are assigned only by showInstallDialog and showDownloadDialog. Reading any of
     * them before one of those has run throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog
    lateinit var downloadButton: Button
    lateinit var completeText: TextView
    lateinit var lineBar: ProgressBar
    /**
     * Replaced by a new instance on each loadInterstitialAd call and unset until the first one.
     */
    lateinit var mInterstitialAd: InterstitialAd
    /**
     * startInstall and onRequestPermissionsResult call first() on post.metaBox.downloadFiles,
     * which throws NoSuchElementException if the list is empty.
     */
    private val args: PostArgs by navArgs()
    /**
     * Exposed to Java as a plain field with no getter or setter; it starts as null.
     */
    @JvmField var moreApps: List<MoreApps>? = null
    private lateinit var queue: RequestQueue
    /**
     * Inflated on first access in onCreateView and kept by the lazy delegate, so later
     * onCreateView calls return the same root.
     */
    val binding by lazy {
        ScrollContentBinding.inflate(layoutInflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the dispatchers of the queue created in onViewCreated once the view is torn down.
        queue.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 321 is the request code startInstall passes to requestPermissions; results for any other
        // code are ignored here.
        if (requestCode == 321) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the order
            // startInstall uses. An empty array, as from an interrupted request, falls through to
            // the toast.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Opens the download dialog for the post's first file, as startInstall does when
                // permission is already held.
                showDownloadDialog(args.post.metaBox.downloadFiles.first().name, args.post.metaBox.downloadFiles.first().url)
            } else {
                Toast.makeText(requireContext(), "We cant", Toast.LENGTH_LONG).show()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val consentInformation: ConsentInformation = ConsentInformation.getInstance(activity)
        // The banner is personalized only when consent is PERSONALIZED; any other status,
        // including unknown, adds the extras from createAdRequestBundle.
        val adRequest: AdRequest = if (consentInformation.consentStatus == ConsentStatus.PERSONALIZED) {
            AdRequest.Builder().build()
        } else {
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, createAdRequestBundle())
                .build()
        }
        // Load an ad.

        binding.adView.loadAd(adRequest)
        // The more_apps string is used as the request URL and passed twice to VolleyRequest.
        // Responses go to ResponseListener and failures go to the shared ErrorListener instance.
        val uri: String = getString(R.string.more_apps)
        val stringRequest = VolleyRequest(
            this, uri,
            Request.Method.GET, uri,
            null, ResponseListener(this),
            ErrorListener.INSTANCE
        )

        queue = Volley.newRequestQueue(requireContext())
        queue.add(stringRequest)
        // Tapping a file row opens the download dialog for that file, with its name as path and
        // its url.
        binding.recyclerFiles.adapter =
            FileAdapter(requireContext(), args.post.metaBox.downloadFiles) {
                showDownloadDialog(it.name, it.url)
            }

        val requestCreator: RequestCreator = Picasso.get().load(args.post.jetpackFeaturedMediaUrl)
        // The subscription background is shown while the featured image loads.
        requestCreator.placeholder(R.drawable.subscription_background)
        requestCreator.into(binding.image, null)
        binding.title.text = args.post.title
        // post.content holds markup, so it is rendered as styled text instead of raw tags.
        binding.descr.text = Html.fromHtml(args.post.content)
        // In ClickHandler, type 0 leads to the how-to screen and type 1 to startInstall. Both go
        // through an interstitial first for non-subscribers.
        binding.howTo.setOnClickListener(ClickHandler(ZERO_INDEX, this@PostFragment))
        binding.download.setOnClickListener(ClickHandler(1, this@PostFragment))

    }


    /**
     * Opens the first file's download dialog when both storage permissions are held. Otherwise it
     * asks the host activity for both permissions under code 321.
     */
    fun startInstall() {
        Log.d("KEK", "start install")
        var permissionGranted = true
        // Stops at the first denied permission. For example, if WRITE is denied the flag turns
        // false and READ is never checked.
        for (s in arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)) {
            permissionGranted = permissionGranted && ContextCompat.checkSelfPermission(
                requireContext(),
                s
            ) == PackageManager.PERMISSION_GRANTED
            if (!permissionGranted) {
                break
            }
        }
        if (!permissionGranted) {
            val permissions =
                arrayOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            ActivityCompat.requestPermissions(requireActivity(), permissions, 321)
        } else {
            showDownloadDialog(args.post.metaBox.downloadFiles.first().name, args.post.metaBox.downloadFiles.first().url)
        }
    }

    /**
     * Builds the install dialog from dialog_install. If any expected view is absent, it throws a
     * NullPointerException naming the missing id. The button gets a ProgressStarter and the close
     * icon an InstallClickListener, both for the same path.
     */
    fun showInstallDialog(path: String) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_install, null, false)
        val button =
            view.findViewById<MaterialButton>(R.id.alert_button) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_button
                    )
                )
            )
        val complete = view.findViewById<MaterialTextView>(R.id.alert_complete)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_complete
                    )
                )
            )
        val description = view.findViewById<MaterialTextView>(R.id.alert_descr)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_descr
                    )
                )
            )
        val lineBar = view.findViewById<ProgressBar>(R.id.alert_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_progress
                    )
                )
            )
        val title = view.findViewById<MaterialTextView>(R.id.alert_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_title
                    )
                )
            )
        val close = view.findViewById<ImageView>(R.id.close)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.close
                    )
                )
            )
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val customLayout = view as ConstraintLayout

        // this. separates the field from the local lineBar found above.
        this.lineBar = lineBar
        downloadButton = button
        completeText = complete
        downloadButton.setOnClickListener(ProgressStarter(this, path))
        close.setOnClickListener(InstallClickListener(this, path))
        alertDialog.setView(customLayout)
        dialog = alertDialog.create()
        dialog.show()
    }

    /**
     * Standard alert with the open_title and open_descr strings. Its only button is the positive
     * one, whose tap goes to OpenClickListener with path.
     */
    fun showOpenDialog(path: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val click: DialogInterface.OnClickListener = OpenClickListener(this, path)
        builder.setTitle(R.string.open_title)
        builder.setMessage(R.string.open_descr)
        builder.setPositiveButton(R.string.open_positive, click)
        builder.create()
        builder.create().show()
    }


    /**
     * Builds a fresh interstitial on each call, using the same consent rule as the banner ad.
     * showHowTo is passed to InterstitialLoadListener, which reacts once the ad loads.
     */
    fun loadInterstitialAd(showHowTo: Boolean) {
        val consentInformation: ConsentInformation = ConsentInformation.getInstance(requireContext())
        val adRequest: AdRequest = if (consentInformation.consentStatus == ConsentStatus.PERSONALIZED) {
            AdRequest.Builder().build()
        } else {
            AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, createAdRequestBundle())
                .build()
        }
        // Replaces any earlier interstitial, so getInterstitialAd returns the most recent one.
        mInterstitialAd = InterstitialAd(requireContext())
        mInterstitialAd.setAdUnitId(requireContext().getString(R.string.interstitial_id))
        mInterstitialAd.loadAd(adRequest)
        val listener: AdListener =
            InterstitialLoadListener(this, showHowTo)
        mInterstitialAd.setAdListener(listener)
    }

    /**
     * Uses the same view checks as showInstallDialog, but with dialog_download. Here path is the
     * file's name and is used only in the log line, while url goes to DownloadClickListener when
     * the button is tapped.
     */
    fun showDownloadDialog(path: String, url: String) {
        Log.d("KEK", path)
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater;
        val view = inflater.inflate(R.layout.dialog_download, null, false)
        val button =
            view.findViewById<MaterialButton>(R.id.alert_button) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_button
                    )
                )
            )
        val complete = view.findViewById<MaterialTextView>(R.id.alert_complete)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_complete
                    )
                )
            )
        val description = view.findViewById<MaterialTextView>(R.id.alert_descr)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_descr
                    )
                )
            )
        val lineBar = view.findViewById<ProgressBar>(R.id.alert_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_progress
                    )
                )
            )
        val title = view.findViewById<MaterialTextView>(R.id.alert_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.alert_title
                    )
                )
            )
        val close = view.findViewById<ImageView>(R.id.close)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.close
                    )
                )
            )
        // Same root-type requirement as in showInstallDialog.
        val customLayout = view as ConstraintLayout
        this.lineBar = lineBar
        downloadButton = button
        completeText = complete
        downloadButton.setOnClickListener(DownloadClickListener(this, url))
        // The close icon gets CloseClickListener, which takes only the fragment and no path.
        close.setOnClickListener(CloseClickListener(this))
        alertDialog.setView(customLayout)
        dialog = alertDialog.create()
        dialog.show()
    }

    // Extras that ask AdMob for non-personalized ads
    fun createAdRequestBundle(): Bundle? {
        // Declared nullable but always returns a new, non-null Bundle, so no caller shares extras
        // with another.
        val extras = Bundle()
        extras.putString("npa", "1")
        return extras
    }



    companion object {
        // The Java listeners reach the fragment's dialogs, views and ad through these.
        @JvmStatic fun getDialog(fragment: PostFragment) = fragment.dialog
        @JvmStatic fun getLineBar(fragment: PostFragment) = fragment.lineBar
        @JvmStatic fun getInterstitialAd(fragment: PostFragment) = fragment.mInterstitialAd
        @JvmStatic fun showInstallDialog(fragment: PostFragment, path: String) = fragment.showInstallDialog(path)
        @JvmStatic fun startInstall(fragment: PostFragment) = fragment.startInstall()
        @JvmStatic fun showOpenDialog(fragment: PostFragment, path: String) = fragment.showOpenDialog(path)

        /**
         * Type value for the how-to button in ClickHandler; the download button passes the literal
         * 1.
         */
        const val ZERO_INDEX = 0
    }
}

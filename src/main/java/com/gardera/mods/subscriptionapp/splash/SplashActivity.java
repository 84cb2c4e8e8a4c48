/*
 * Decides at launch whether the user counts as subscribed and then routes to the subscription
 * screen. onCreate loads the stored "subscription" flag from the "subscription_prefs" preferences,
 * inflates the splash layout and starts a billing connection whose setup result goes to
 * SplashBillingListener. requestConsentInfo clears that flag and fetches consent status through
 * ConsentUpdateListener. onConsentResult records the user's choice and loads an interstitial.
 * proceed then navigates onward. The public fields are the state these listeners share with the
 * activity, and subscriptionPrefs must be set by onCreate before requestConsentInfo runs, or it
 * throws.
 */
package com.gardera.mods.subscriptionapp.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.ui.splash.ConsentUpdateListener;
import app.ui.splash.InterstitialAdListener;
import app.ui.splash.SplashBillingListener;
import app.ui.subscription.SubscriptionActivityArgs;

import b.b.a.a.j_2;
import b.d.a.c.e.a.ml2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.gardera.mods.subscriptionapp.AppOpenManager;
import com.gardera.mods.subscriptionapp.MyAppl;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import app.subscription.adapter.AppOpenOwner;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

import mcpe.furniture.edition.R;

public final class SplashActivity extends AppCompatActivity implements j_2 {
    /**
     * Loaded from the stored flag in onCreate and reset to false by requestConsentInfo; proceed
     * reads it to build the navigation argument.
     */
    public boolean isSubscribed = false;
    /**
     * Assigned in onCreate; reading it while unset throws an uninitialized-property exception
     * instead of returning null.
     */
    public BillingClient billingClient;
    /**
     * Same preferences file that SubscriptionActivity writes true into after a purchase, so a
     * purchase there is seen here on the next launch.
     */
    public SharedPreferences subscriptionPrefs;
    public ConsentForm consentForm;
    /**
     * Replaced with a new instance on every onConsentResult call.
     */
    public InterstitialAd ad;
    // Set when billing reports an active subscription: no ads for a subscriber.
    public boolean subConfirmed = false;
    // Set when the stored flag says subscribed: the app-open ad is not requested.
    public boolean skipAppOpenAd = false;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes the negation of isSubscribed as the argument; for example, a stored flag of true
     * gives SubscriptionActivityArgs(false), and an absent or cleared flag gives true.
     */
    public final void proceed() {
        SubscriptionActivityArgs args = null;
        if (isSubscribed) {
            args = new SubscriptionActivityArgs(false);
        } else {
            args = new SubscriptionActivityArgs(true);
        }

        Bundle bundle = args.toBundle();
        Navigation.findNavController(this, R.id.fragment).navigate(R.id.action_splashFragment_to_subscriptionActivity, bundle);
    }

    @Override
    public void d(BillingResult billingResult, List<Purchase> purchases) {
        // Purchases are not handled on the splash screen.
    }

    /**
     * Delegates to the static overload with this activity.
     */
    public final void requestConsentInfo() {
        requestConsentInfo(this);
    }

    // Shows the app-open ad that the manager keeps, unless billing reported a subscription.
    public final void showAppOpenAd() {
        AppOpenManager manager = ((MyAppl) getApplication()).appOpenManager;
        // Both conditions must hold: with no loaded ad held by the manager, nothing is shown even
        // for a non-subscriber.
        if (!subConfirmed && manager.appOpenAd != null) {
            manager.appOpenAd.show(this, new AppOpenOwner(manager));
        }
    }

    // Clears the stored subscription flag and asks for the current consent status.
    public static final void requestConsentInfo(SplashActivity activity) {
        // Cleared in memory as well as on disk, so a later proceed passes true to
        // SubscriptionActivityArgs.
        activity.isSubscribed = false;
        SharedPreferences prefs = activity.subscriptionPrefs;
        // Null only if onCreate has not assigned the preferences yet; in that case the call throws
        // before any consent request is made.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("subscription", false);
        // apply writes in the background, so the cleared flag may not be on disk yet when the
        // consent request starts.
        editor.apply();
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        // A one-element publisher list built from the string resource.
        String[] publisherIds = new String[]{activity.getResources().getString(R.string.publisher_id)};
        ConsentUpdateListener consentInfoUpdateListener = new ConsentUpdateListener(activity, consentInformation);

        String debugMessage;
        // Only the log text depends on this branch; the request below is the same for test and
        // regular devices.
        if (consentInformation.isTestDevice()) {
            debugMessage = "This request is sent from a test device.";
        } else {
            String deviceId = consentInformation.getHashedDeviceId();
            debugMessage = "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId
                    + "\") to get test ads on this device.";
        }

        Log.i("ConsentInformation", debugMessage);
        (new ConsentInformation.ConsentInfoUpdateTask(
                "https://adservice.google.com/getconfig/pubvendors",
                consentInformation,
                Arrays.asList(publisherIds),
                consentInfoUpdateListener
        )
        ).execute(new Void[0]);
    }

    /**
     * A true choice is stored as PERSONALIZED and false as NON_PERSONALIZED, both tagged with the
     * source "programmatic".
     */
    public static final void onConsentResult(SplashActivity activity, boolean userChoice) {
        ConsentInformation consentInformation = null;

        ConsentStatus consentStatus = null;
        if (userChoice) {
            consentInformation = ConsentInformation.getInstance(activity);
            consentStatus = ConsentStatus.PERSONALIZED;
        } else {
            consentInformation = ConsentInformation.getInstance(activity);
            consentStatus = ConsentStatus.NON_PERSONALIZED;
        }

        consentInformation.setConsentStatus(consentStatus, "programmatic");
        ml2.f().c(activity, null, null);
        // The splash interstitial; its close or failure opens the subscription screen (proceed).
        AdRequest.Builder builder = new AdRequest.Builder();
        // For non-personalized consent the request carries the AdMob network extra npa=1, which
        // asks for non-personalized ads; personalized consent sends no extras.
        if (!userChoice) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // A fresh interstitial is created each time, so a repeat call drops the previous ad and
        // its listener.
        activity.ad = new InterstitialAd(activity);
        activity.ad.setAdUnitId(activity.getString(R.string.interstitial_id));
        activity.ad.setAdListener(new InterstitialAdListener(activity));
        activity.ad.loadAd(builder.build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The application context is used so that the preferences are not bound to this activity
        // instance.
        SharedPreferences sharedPreferences = this.getApplicationContext()
                .getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE);
        this.subscriptionPrefs = sharedPreferences;
        // When the key is absent, isSubscribed and skipAppOpenAd keep their false defaults.
        if (sharedPreferences.contains("subscription")) {
            SharedPreferences prefs = subscriptionPrefs;

            if (prefs != null) {
                isSubscribed = prefs.getBoolean("subscription", false);
                // skipAppOpenAd mirrors the stored flag at launch, while subConfirmed is left for
                // billing to set.
                skipAppOpenAd = isSubscribed;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }
        }

        // The layout is inflated without a parent; its root must be a ConstraintLayout, or the
        // cast in setContentView throws ClassCastException.
        View view = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // The layout must contain the navigation host fragment.
        if ((FragmentContainerView) view.findViewById(R.id.fragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.fragment);
            // The message carries the full resource name of the missing ID.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.setContentView((ConstraintLayout) view);
        Log.d("Billing", "setup client");
        // The billing client is created here, and the purchase callback d ignores its results on
        // this screen.
        BillingClientImpl client = new BillingClientImpl(null, this, this);
        this.billingClient = client;
        Log.d("Billing", "starting connection");
        BillingClient currentClient = this.billingClient;

        if (currentClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        } else {
            // The connection is started, and SplashBillingListener receives its setup result.
            currentClient.c(new SplashBillingListener(this));
        }
    }
}

package com.gardera.mods.subscriptionapp.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.ui.splash.ConsentUpdateListener;
import app.ui.core.screens.splash.SplashBillingListener;
import app.ui.subscription.SubscriptionActivityArgs;

import b.b.a.a.d;
import b.b.a.a.j_2;
import b.d.a.c.a.m_2;
import b.d.a.c.e.a.ml2;

import com.android.billingclient.api.Purchase;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import h.b.c.h_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

import mcpe.furniture.edition.R;

public final class SplashActivity extends h_2 implements j_2 {
    public boolean isSubscribed = false;
    public b.b.a.a.c billingClient;
    public SharedPreferences subscriptionPrefs;
    public ConsentForm consentForm;
    public m_2 ad;

    public static final int DEFAULT_VALUE = 0;

    public final void navigateToSubscription() {
        SubscriptionActivityArgs args = null;
        if (isSubscribed) {
            args = new SubscriptionActivityArgs(false);
        } else {
            args = new SubscriptionActivityArgs(true);
        }

        Bundle bundle = args.toBundle();
        h.i.b.d.r(this, R.id.fragment).d(R.id.action_splashFragment_to_subscriptionActivity, bundle);
    }

    @Override
    public void d(b.b.a.a.h_2 billingResult, List<Purchase> purchases) {
        // Purchases are not handled on the splash screen.
    }

    // Clears the stored subscription flag and asks for the current consent status.
    public static final void requestConsentInfo(SplashActivity activity) {
        activity.isSubscribed = false;
        SharedPreferences prefs = activity.subscriptionPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
            throw null;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("subscription", false);
        editor.apply();
        ConsentInformation consentInformation = ConsentInformation.e(activity);
        String[] publisherIds = new String[]{activity.getResources().getString(R.string.publisher_id)};
        ConsentUpdateListener consentInfoUpdateListener = new ConsentUpdateListener(activity, consentInformation);

        String debugMessage;
        if (consentInformation.g()) {
            debugMessage = "This request is sent from a test device.";
        } else {
            String deviceId = consentInformation.d();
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

    public static final void applyConsentChoice(SplashActivity activity, boolean userChoice) {
        ConsentInformation consentInformation = null;

        ConsentStatus consentStatus = null;
        if (userChoice) {
            consentInformation = ConsentInformation.e(activity);
            consentStatus = ConsentStatus.PERSONALIZED;
        } else {
            consentInformation = ConsentInformation.e(activity);
            consentStatus = ConsentStatus.NON_PERSONALIZED;
        }

        consentInformation.j(consentStatus, "programmatic");
        ml2.f().c(activity, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = this.getApplicationContext()
                .getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE);
        this.subscriptionPrefs = sharedPreferences;
        if (sharedPreferences.contains("subscription")) {
            SharedPreferences prefs = subscriptionPrefs;

            if (prefs != null) {
                isSubscribed = prefs.getBoolean("subscription", false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }
        }

        View view = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // The layout must contain the navigation host fragment.
        if ((FragmentContainerView) view.findViewById(R.id.fragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.setContentView((ConstraintLayout) view);
        Log.d("Billing", "setup client");
        d client = new d(null, this, this);
        this.billingClient = client;
        Log.d("Billing", "starting connection");
        b.b.a.a.c currentClient = this.billingClient;

        if (currentClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        } else {
            currentClient.c(new SplashBillingListener(this));
        }
    }
}

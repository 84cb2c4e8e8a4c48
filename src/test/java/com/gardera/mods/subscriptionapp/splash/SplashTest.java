/*
 * Checks the app's start: the splash screen and its progress bar, the subscription check through
 * billing, the ad consent flow and the ads that follow. Each test launches through the package's
 * launcher intent, runs Host for set spans of app time, and reads results from the "Analytics",
 * "Ads" and "Consent" log tags, the "subscription_prefs" preferences and the stored consent
 * status. Without an active purchase the splash ends on the subscription screen with needInter
 * set; with one it ends on the main screen with subscribed set. Under the de-DE locale or after a
 * consent failure, requests become non-personalized.
 */
package com.gardera.mods.subscriptionapp.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.post.callbacks.MainActivityArgs;
import app.ui.splash.ConsentFormHandler;
import app.ui.splash.ConsentUpdateListener;
import app.ui.subscription.SubscriptionActivityArgs;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.gardera.mods.subscriptionapp.AppOpenManager;
import com.gardera.mods.subscriptionapp.MyAppl;
import com.gardera.mods.subscriptionapp.main.MainActivity;
import com.gardera.mods.subscriptionapp.sub.SubscriptionActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import host.ContentServer;
import host.Host;

import java.util.ArrayList;
import java.util.List;

import mcpe.furniture.edition.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * An open-ended prefix of an interstitial request log line; tests append "}" for a plain
     * request or "npa=1}" for a non-personalized one.
     */
    private static final String INTERSTITIAL = "interstitial load stand-in-interstitial AdRequest{";
    private Application app;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        app = Host.start();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    private SplashActivity launch() {
        // Started through the launcher intent, the entry a user takes from the home screen.
        return (SplashActivity) Host.launch(app.getPackageManager().getLaunchIntentForPackage("mcpe.furniture.edition"));
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the "subscription" key holds the result of the last
        // billing check.
        return app.getSharedPreferences("subscription_prefs", 0);
    }

    private ConsentStatus consent() {
        return ConsentInformation.getInstance(app).getConsentStatus();
    }

    private static void assertSubscriptionScreenWithInterstitial() {
        Activity front = Host.front().get();
        assertEquals(SubscriptionActivity.class, front.getClass());
        // needInter is read through the args class rather than from the raw extra.
        assertTrue(SubscriptionActivityArgs.fromBundle(front.getIntent().getExtras()).needInter);
    }

    @Test
    public void startShowsSplashWhoseProgressFillsOverFourSeconds() {
        SplashActivity splash = launch();
        // Analytics is activated and auto tracking switched on, in this order, by the time the
        // splash is up.
        assertEquals(List.of("activated", "auto tracking"), logs("Analytics"));
        assertEquals("initialized", logs("Ads").get(0));
        // The app-open manager holds the splash as its current activity.
        assertSame(splash, ((MyAppl) app).appOpenManager.activity);
        ImageView icon = splash.findViewById(R.id.icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
        ProgressBar progress = splash.findViewById(R.id.progress);
        // Timing traced: hidden at 900 ms, visible with progress 0 at 1100 ms, full at 10 of 10 at
        // 3600 ms, and hidden again by 4100 ms.
        Host.run(900);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        Host.run(200);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(0, progress.getProgress());
        Host.run(2500);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(10, progress.getProgress());
        assertEquals(10, progress.getMax());
        Host.run(500);
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }

    @Test
    public void withoutPurchaseConsentAndInterstitialLeadToSubscriptionScreen() {
        launch();
        Host.run(500);
        // Within 500 ms the billing check has written false, rather than leaving the key absent.
        assertTrue(prefs().contains("subscription"));
        assertFalse(prefs().getBoolean("subscription", true));
        // UNKNOWN outside the EEA: personalized, stored, and plain ad requests.
        assertEquals(ConsentStatus.PERSONALIZED, consent());
        assertTrue(logs("Consent").contains("status PERSONALIZED from programmatic"));
        List<String> ads = logs("Ads");
        assertTrue(ads.contains(INTERSTITIAL + "}"));
        // The interstitial is shown only after its load.
        assertTrue(ads.indexOf("interstitial shown") > ads.indexOf(INTERSTITIAL + "}"));
        assertSubscriptionScreenWithInterstitial();
    }

    @Test
    public void storedSubscriptionFlagIsCheckedAgainWithBillingAndGetsNoAppOpenAd() {
        // commit writes synchronously, so the flag is in place before the splash reads it.
        prefs().edit().putBoolean("subscription", true).commit();
        launch();
        Host.run(4500);
        // The billing check overrides the stored true.
        assertFalse(prefs().getBoolean("subscription", true));
        assertTrue(logs("Ads").contains("interstitial shown"));
        // No "Ads" log line mentions an app-open ad at all in this run.
        assertFalse(logs("Ads").toString().contains("app open"));
        assertSubscriptionScreenWithInterstitial();
    }

    @Test
    public void activeSubscriptionReportedByBillingOpensMainScreenWithoutAds() throws Exception {
        // Purchase parses its fields from the JSON text: product id, purchase state and token.
        Purchase purchase = new Purchase("{\"productId\":\"sub\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "");
        // Right after the splash creates its billing client, a client that reports the purchase takes its place.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle state) {
                // Only the splash gets the replacement client; other activities are left alone.
                if (activity instanceof SplashActivity splash) {
                    splash.billingClient = new BillingClientImpl(null, splash, splash) {
                        @Override
                        public Purchase.PurchasesResult queryPurchases(String skuType) {
                            return new Purchase.PurchasesResult(new BillingResult(), List.of(purchase));
                        }
                    };
                }
            }

            // These callbacks are the interface's abstract methods and must be implemented even
            // when empty.
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        SplashActivity splash = launch();
        // subConfirmed is already true right after launch.
        assertTrue(splash.subConfirmed);
        // The splash resumes again with an app-open ad pending: a subscriber is shown none.
        Host.front().pause().resume();
        Host.run(500);
        Activity front = Host.front().get();
        assertEquals(MainActivity.class, front.getClass());
        assertTrue(MainActivityArgs.fromBundle(front.getIntent().getExtras()).subscribed);
        // Host.stack holds two activities at this point.
        assertEquals(2, Host.stack.size());
        // No consent log: consent is never requested on this path.
        assertTrue(logs("Consent").isEmpty());
        // No ad of any kind was shown.
        assertFalse(logs("Ads").toString().contains("shown"));
    }

    @Test
    public void appOpenAdLoadedOnForegroundIsShownAtNextSplashResumeThenDropped() {
        launch();
        AppOpenManager manager = ((MyAppl) app).appOpenManager;
        // The app-open ad is loaded at launch but not shown then.
        assertTrue(logs("Ads").contains("app open load stand-in-app-open"));
        assertNotNull(manager.appOpenAd);
        assertFalse(logs("Ads").contains("app open ad shown"));
        // Pausing and resuming the splash shows the pending ad, after which the manager's field is
        // null.
        Host.front().pause().resume();
        assertTrue(logs("Ads").contains("app open ad shown"));
        assertNull(manager.appOpenAd);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inEeaConsentFormChoiceIsStoredAndMakesAdRequestsNonPersonalized() {
        launch();
        Host.run(100);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        Host.run(500);
        // Even 600 ms in, the splash stays in front while the form awaits an answer.
        assertEquals(SplashActivity.class, Host.front().get().getClass());
        // The negative button picks non-personalized ads.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.run(500);
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent());
        assertTrue(logs("Consent").contains("status NON_PERSONALIZED from programmatic"));
        List<String> ads = logs("Ads");
        assertTrue(ads.contains(INTERSTITIAL + "npa=1}"));
        for (String message : ads) {
            // No request of any kind ends with an empty AdRequest{}, so each one carries the flag.
            assertFalse(message, message.endsWith("AdRequest{}"));
        }
        assertSubscriptionScreenWithInterstitial();
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inEeaConsentFormFailingToLoadLeadsOnWithNonPersonalizedAds() {
        SplashActivity splash = launch();
        // The form's error callback is invoked directly with an error text.
        new ConsentFormHandler(splash).onConsentFormError("offline");
        Host.run(500);
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent());
        assertTrue(logs("Ads").contains(INTERSTITIAL + "npa=1}"));
        assertSubscriptionScreenWithInterstitial();
    }

    @Test
    public void failedConsentUpdateStoresNonPersonalizedForThisAndLaterStarts() {
        SplashActivity splash = launch();
        Host.run(100);
        assertEquals(ConsentStatus.PERSONALIZED, consent());
        // The failure callback is invoked after consent already resolved to PERSONALIZED, and it
        // overwrites the stored status.
        new ConsentUpdateListener(splash, ConsentInformation.getInstance(splash)).onFailedToUpdateConsentInfo("offline");
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent());
        assertTrue(logs("Ads").contains(INTERSTITIAL + "npa=1}"));
        // Logs are cleared so the second launch's requests are judged on their own.
        ShadowLog.clear();
        launch();
        Host.run(100);
        List<String> loads = logs("Ads").stream().filter(m -> m.startsWith(INTERSTITIAL)).toList();
        assertFalse(loads.isEmpty());
        // The stored NON_PERSONALIZED status carries over to the new launch, so each of its
        // interstitial requests has npa=1.
        assertTrue(loads.toString(), loads.stream().allMatch(m -> m.equals(INTERSTITIAL + "npa=1}")));
    }
}

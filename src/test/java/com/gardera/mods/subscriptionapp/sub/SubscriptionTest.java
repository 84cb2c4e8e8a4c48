package com.gardera.mods.subscriptionapp.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.ui.subscription.SubscriptionActivityArgs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.gardera.mods.subscriptionapp.main.MainActivity;

import host.ContentServer;
import host.Host;

import java.util.Collections;

import mcpe.furniture.edition.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @Before
    public void setUp() throws Exception {
        // A second ContentServer.start in the same JVM returns at once or swallows the bind error,
        // so the server outlives single tests.
        ContentServer.start();
        Host.start();
    }

    @After
    public void tearDown() throws Exception {
        // Resets the process lifecycle fields so the next test's application registers with it
        // afresh.
        Host.stop();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("subscription_prefs", 0);
    }

    /** Opens the subscription screen as the splash does and waits for the SKU details to show. */
    private static SubscriptionActivity open(boolean needInter) {
        prefs().edit().putBoolean("subscription", true).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class);
        SubscriptionActivity activity = (SubscriptionActivity) Host.launch(
                intent.putExtras(new SubscriptionActivityArgs(needInter).toBundle()));
        View content = activity.findViewById(R.id.whole_view);
        // Fails if whole_view is still hidden after 10 s of app time, which is at most 100 rounds
        // of Host.run(100).
        assertTrue(Host.runUntil(10000, () -> content.getVisibility() == View.VISIBLE));
        return activity;
    }

    private static boolean logged(String tag, String text) {
        // Needs an exact message match, not a prefix.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(text));
    }

    private static String text(SubscriptionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Asserts that the main screen is in front with the given subscription argument. */
    private static void assertMainOpened(boolean sub) {
        // One second of app time lets the started activity be picked up by Host and launched into
        // front; on failure the message is Host.screen(), the visible texts.
        Host.run(1000);
        assertTrue(Host.screen(), Host.front().get() instanceof MainActivity);
        assertEquals(sub, ((MainActivity) Host.front().get()).getArgs().subscribed);
    }

    private static Purchase purchase(String sku, int state, boolean acknowledged) throws Exception {
        // The token comes out as "tok-" plus the sku, e.g. "tok-sub", which the acknowledge log
        // line is matched against.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + ",\"purchaseToken\":\"tok-" + sku + "\"}", "");
    }

    private static BillingResult result(int code) {
        BillingResult result = new BillingResult();
        // Only the response code is set; the message stays unset.
        result.a = code;
        return result;
    }

    @Test
    public void showsSubscriptionDetailsAndClearsStoredFlag() {
        SubscriptionActivity activity = open(true);
        assertTrue(logged("Billing", "connected"));
        assertTrue(logged("Billing", "loading skus"));
        assertEquals("Premium", text(activity, R.id.title));
        assertEquals("Download without ads for $1.99", text(activity, R.id.sub_download_no_ad));
        assertEquals("3 days free, then cancel anytime", text(activity, R.id.sub_info));
        // The default is true, so only a stored false passes: opening the screen cleared the flag
        // set in open.
        assertFalse(prefs().getBoolean("subscription", true));
    }

    @Test
    public void subscribeLaunchesFlowAndUnpaidAnswerSavesNothing() {
        SubscriptionActivity activity = open(true);
        activity.findViewById(R.id.continuee).performClick();
        Host.run(1000);
        assertTrue(logged("Billing", "buy intent for sub"));
        assertFalse(prefs().getBoolean("subscription", true));
        assertTrue(Host.front().get() == activity);
    }

    @Test
    public void purchasedSubscriptionIsAcknowledgedSavedAndOpensMain() throws Exception {
        SubscriptionActivity activity = open(true);
        activity.d(result(0), Collections.singletonList(purchase("sub", 1, false)));
        // Acknowledging runs off the main thread, so this waits up to 20 s of app time for its log
        // line.
        assertTrue(Host.runUntil(20000, () -> logged("Billing", "acknowledged tok-sub")));
        assertTrue(prefs().getBoolean("subscription", false));
        assertMainOpened(true);
    }

    @Test
    public void errorPendingAndOtherSkuSaveNothingAcknowledgedIsNotAcknowledgedAgain() throws Exception {
        SubscriptionActivity activity = open(true);
        // Code 6 is a billing error, state 4 is the pending case and "other" is an unknown sku;
        // none of the three may save the flag or leave the screen.
        activity.d(result(6), Collections.singletonList(purchase("sub", 1, false)));
        activity.d(result(0), Collections.singletonList(purchase("sub", 4, false)));
        activity.d(result(0), Collections.singletonList(purchase("other", 1, false)));
        Host.run(1000);
        assertFalse(prefs().getBoolean("subscription", true));
        assertTrue(Host.front().get() == activity);
        activity.d(result(0), Collections.singletonList(purchase("sub", 1, true)));
        // No run step comes first, so the flag must be saved inside the d call itself.
        assertTrue(prefs().getBoolean("subscription", false));
        assertMainOpened(true);
        // Checks every Billing line, so none of the four calls above may have led to an
        // acknowledgement.
        assertTrue(ShadowLog.getLogsForTag("Billing").stream().noneMatch(item -> item.msg.startsWith("acknowledged")));
    }

    @Test
    public void noThanksShowsLoadedInterstitialThenOpensMainUnsubscribed() {
        SubscriptionActivity activity = open(true);
        activity.findViewById(R.id.sub_no).performClick();
        // Checked right after the click with no run step, so the interstitial must already have
        // loaded while open waited.
        assertTrue(logged("Ads", "interstitial shown"));
        assertMainOpened(false);
    }

    @Test
    public void noThanksWithoutNeedInterOpensMainAtOnceWithoutAd() {
        SubscriptionActivity activity = open(false);
        activity.findViewById(R.id.sub_no).performClick();
        assertMainOpened(false);
        assertFalse(logged("Ads", "interstitial shown"));
    }
}

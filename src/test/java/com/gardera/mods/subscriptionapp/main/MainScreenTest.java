/*
 * Checks the main list screen and the post screen for subscribers and non-subscribers: which rows
 * and premium markers appear, which banners and interstitials are loaded and shown, where taps
 * lead, and how downloads ask for storage permission. main launches MainActivity with the
 * subscribed flag and waits for rows; post then taps a row and waits for the post screen's own
 * list. Every lookup goes through the fragment currently shown in fragment2, so an id such as
 * R.id.recycler means the posts list on the main screen and the more-apps list on the post screen.
 * Ads are checked through "Ads" log lines, which build up over a whole test.
 */
package com.gardera.mods.subscriptionapp.main;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.post.callbacks.MainActivityArgs;
import app.post.callbacks.PostArgs;
import app.ui.subscription.SubscriptionActivityArgs;

import com.gardera.mods.subscriptionapp.sub.SubscriptionActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import host.ContentServer;
import host.Host;

import java.util.List;
import java.util.stream.Collectors;

import mcpe.furniture.edition.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** App time for network answers (Host.run passes about a tenth of it in real time). */
    private static final int WAIT = 60000;
    /**
     * The log line of a banner request flagged non-personalized; unless PERSONALIZED consent is
     * stored, each banner request in these tests carries it.
     */
    private static final String NPA = "banner load AdRequest{npa=1}";
    /**
     * Order matters: the permission request is compared with this array element by element.
     */
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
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

    /** The main screen as the splash starts it, once the posts are listed. */
    private MainActivity main(boolean sub) {
        MainActivity a = (MainActivity) Host.launch(new Intent(app, MainActivity.class).putExtras(new MainActivityArgs(sub).toBundle()));
        // Waits for at least one row, which appears only once the post list has loaded.
        assertTrue(Host.runUntil(WAIT, () -> ((RecyclerView) view(a, R.id.recycler)).getChildCount() > 0));
        return a;
    }

    /** Taps a row of the list and waits for the post screen's more-apps rows. */
    private MainActivity post(boolean sub, int position) {
        MainActivity a = main(sub);
        row(a, R.id.recycler, position).performClick();
        Host.run(200);
        // The post fragment must be in front right after the tap, before its own list is awaited.
        assertTrue(shown(a) instanceof PostFragment);
        // view() now resolves R.id.recycler inside the post screen, so this waits for the
        // more-apps rows.
        assertTrue(Host.runUntil(WAIT, () -> ((RecyclerView) view(a, R.id.recycler)).getChildCount() > 0));
        return a;
    }

    private static Fragment shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment2).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The target type is inferred at the call site, so a wrong type fails there with a
     * ClassCastException.
     */
    private static <T extends View> T view(MainActivity a, int id) {
        return shown(a).requireView().findViewById(id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View row(MainActivity a, int list, int position) {
        RecyclerView r = view(a, list);
        // Scrolling first and then running Host lets the row get bound;
        // findViewHolderForAdapterPosition returns null for a position without a bound holder.
        r.scrollToPosition(position);
        Host.run(100);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> ads(String kind) {
        // Matches by substring, so "load" collects banner and interstitial loads alike and "shown"
        // every ad shown.
        return ShadowLog.getLogsForTag("Ads").stream().map(l -> l.msg).filter(m -> m.contains(kind)).collect(Collectors.toList());
    }

    private static boolean picture(ImageView v) {
        // An image counts as loaded only when it holds a bitmap exactly 64 pixels wide.
        return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 64;
    }

    private static void assertSubscriptionScreen() {
        Activity front = Host.front().get();
        assertTrue(front instanceof SubscriptionActivity);
        // The subscription screen must be opened with needInter set to true.
        assertTrue(front.getIntent().getBooleanExtra("needInter", false));
    }

    /** The download dialog is shown and its button downloads the given file. */
    private static void assertDownloadDialog(String file) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.alert_button).performClick();
        assertTrue(Host.runUntil(WAIT, () -> d.findViewById(R.id.alert_complete).getVisibility() == View.VISIBLE));
        // The trailing space after the file name keeps a log line for a longer name that begins
        // with this one from matching.
        assertTrue(ShadowLog.getLogsForTag("Download").stream().anyMatch(l -> l.msg.startsWith("download http://127.0.0.1:18080/files/" + file + " ")));
        // Dismissed so that a later call passes only if a fresh dialog is shown.
        d.dismiss();
    }

    @Test
    public void nonSubscriberGetsPostsPremiumCardAndBanner() {
        MainActivity a = main(false);
        String[] titles = {"Kitchen Furniture Pack", "Bedroom Furniture Pack", "Garden Furniture Pack", "Office Furniture Pack"};
        assertEquals(4, ((RecyclerView) view(a, R.id.recycler)).getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            View item = row(a, R.id.recycler, i);
            assertEquals(titles[i], text(item, R.id.name));
            // The premium marker sits on even rows: rows 0 and 2 show it, while rows 1 and 3 keep
            // it INVISIBLE rather than GONE.
            assertEquals(i % 2 == 0 ? View.VISIBLE : View.INVISIBLE, item.findViewById(R.id.premium_icon).getVisibility());
        }
        // Row 0's picture arrives later than the row, so the test waits for it.
        assertTrue(Host.runUntil(WAIT, () -> picture(row(a, R.id.recycler, 0).findViewById(R.id.image))));
        // Exactly one banner load, non-personalized since no consent was stored.
        assertEquals(List.of(NPA), ads("banner"));
        View card = view(a, R.id.premium_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Tapping the premium card sends a non-subscriber to the subscription screen.
        card.performClick();
        Host.run(200);
        assertSubscriptionScreen();
    }

    @Test
    public void subscriberGetsNeitherPremiumCardNorBanner() {
        MainActivity a = main(true);
        assertEquals(View.GONE, view(a, R.id.premium_card).getVisibility());
        // A subscriber's main screen makes no banner request at all.
        assertTrue(ads("banner").isEmpty());
    }

    @Test
    public void personalizedConsentDropsNpaFromEveryAdRequest() {
        // Set before launch, so every request from the first screen onward is personalized.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED, "test");
        MainActivity a = post(false, 1);
        view(a, R.id.how_to).performClick();
        Host.run(200);
        assertTrue(shown(a) instanceof HowToFragment);
        // Expected order: main screen banner, post screen banner, the interstitial before how-to,
        // then the how-to banner, none with npa.
        assertEquals(List.of("banner load AdRequest{}", "banner load AdRequest{}", "interstitial load stand-in-interstitial AdRequest{}",
                "banner load AdRequest{}"), ads("load"));
    }

    @Test
    public void premiumRowAsksNonSubscriberToSubscribeAndCommonRowOpensPost() {
        // Row 1 is an odd row without the premium marker, so even a non-subscriber gets the post.
        MainActivity a = post(false, 1);
        assertEquals("Bedroom Furniture Pack", text(shown(a).requireView(), R.id.title));
        a.onBackPressed();
        // After going back, the main list is rebuilt, so the wait covers both the fragment switch
        // and its rows.
        assertTrue(Host.runUntil(WAIT, () -> shown(a) instanceof MainFragment && ((RecyclerView) view(a, R.id.recycler)).getChildCount() > 0));
        // Row 0 is premium, so it leads to the subscription screen instead.
        row(a, R.id.recycler, 0).performClick();
        Host.run(200);
        assertSubscriptionScreen();
    }

    @Test
    public void postScreenShowsPostFilesAndMoreApps() {
        MainActivity a = post(true, 0);
        View v = shown(a).requireView();
        assertEquals("Kitchen Furniture Pack", text(v, R.id.title));
        assertEquals("A full kitchen set: counters, stoves, sinks and cupboards.\n\nPlace the blocks and use them like real furniture.",
                text(v, R.id.descr).trim());
        assertTrue(Host.runUntil(WAIT, () -> picture(v.findViewById(R.id.image))));
        // A subscriber's main screen loads no banner, so this single load comes from the post
        // screen.
        assertEquals(List.of(NPA), ads("banner"));
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.recycler_files)).getAdapter().getItemCount());
        assertEquals("Kitchen Furniture Pack", text(row(a, R.id.recycler_files, 0), R.id.name));
        assertEquals("Kitchen Extras", text(row(a, R.id.recycler_files, 1), R.id.name));
        String[] apps = {"Block Houses", "Farm Animals Addon", "Castle Builder"};
        for (int i = 0; i < 3; i++) {
            assertEquals(apps[i], text(row(a, R.id.recycler, i), R.id.name));
        }
        // Row 1 of the more-apps list opens its link outside the app; the last entry in
        // Host.external is read because earlier steps may have added others.
        row(a, R.id.recycler, 1).performClick();
        Host.run(100);
        Intent open = Host.external.get(Host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/app2", open.getDataString());
    }

    @Test
    public void howToFollowsInterstitialForNonSubscriberOnlyAndOkReturnsToPost() {
        MainActivity a = post(false, 1);
        view(a, R.id.how_to).performClick();
        // Right after the tap the post is still in front: the interstitial comes first, how-to
        // after it.
        assertTrue(shown(a) instanceof PostFragment);
        Host.run(200);
        assertEquals(List.of("interstitial shown"), ads("shown"));
        assertTrue(shown(a) instanceof HowToFragment);
        // Three banner loads: main screen, post screen and how-to screen.
        assertEquals(List.of(NPA, NPA, NPA), ads("banner"));
        view(a, R.id.ok).performClick();
        Host.run(200);
        assertEquals("Bedroom Furniture Pack", text(shown(a).requireView(), R.id.title));

        // A second launch within the same test; the first launch's log lines remain, so the shown
        // count staying at 1 means the subscriber saw no interstitial.
        MainActivity b = post(true, 1);
        view(b, R.id.how_to).performClick();
        Host.run(200);
        assertTrue(shown(b) instanceof HowToFragment);
        assertEquals(1, ads("shown").size());
    }

    @Test
    public void downloadAsksStoragePermissionsAndFollowsTheAnswer() {
        // Row 3 is odd and not premium, so a non-subscriber can open it.
        MainActivity a = post(false, 3);
        view(a, R.id.download).performClick();
        Host.run(200);
        // For a non-subscriber the interstitial comes before the permission request.
        assertEquals(List.of("interstitial shown"), ads("shown"));
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // 321 is the request code the answers below are delivered with.
        assertEquals(321, asked.requestCode);
        assertEquals(List.of(STORAGE), List.of(asked.requestedPermissions));
        // No download dialog opens until the permissions are answered.
        assertNull(ShadowDialog.getLatestDialog());
        a.onRequestPermissionsResult(321, STORAGE, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        // A denial shows a toast and still opens no dialog.
        assertEquals("We cant", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // The grant is applied to the application before the granted result is delivered, so the
        // actual permission state matches the answer.
        shadowOf(app).grantPermissions(STORAGE);
        a.onRequestPermissionsResult(321, STORAGE, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertDownloadDialog("office_furniture.mcpack");
    }

    @Test
    public void grantedPermissionsOpenDialogAtOnceAndFileRowOpensItsFile() {
        // Granted before launch, so the download tap opens the dialog without a permission
        // request.
        shadowOf(app).grantPermissions(STORAGE);
        MainActivity a = post(true, 0);
        view(a, R.id.download).performClick();
        assertDownloadDialog("kitchen_furniture.mcpack");
        // Each file row has its own download button, which fetches that row's file.
        row(a, R.id.recycler_files, 1).findViewById(R.id.download).performClick();
        assertDownloadDialog("kitchen_extras.mcpack");
        // A subscriber gets no interstitial on this path: none is loaded or shown.
        assertTrue(ads("interstitial").isEmpty());
    }

    @Test
    public void missingNavigationArgumentsThrow() {
        // Each args class rejects a bundle that lacks its required argument.
        assertThrows(IllegalArgumentException.class, () -> MainActivityArgs.fromBundle(new Bundle()));
        assertThrows(IllegalArgumentException.class, () -> SubscriptionActivityArgs.fromBundle(new Bundle()));
        assertThrows(IllegalArgumentException.class, () -> PostArgs.fromBundle(new Bundle()));
        // Launching the main screen with no extras fails with IllegalStateException instead.
        assertThrows(IllegalStateException.class, () -> Host.launch(new Intent(app, MainActivity.class)));
    }
}

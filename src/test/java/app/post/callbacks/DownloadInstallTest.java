/*
 * Drives the app under Robolectric through a user's path from opening a post to downloading its
 * file, installing it and rating the app, and checks what the user sees at each step. The helpers
 * chain in the order the user acts: openPost launches the main screen and opens the second row,
 * download taps through the download dialog, and installed runs the install progress until its
 * button reads "Open". Each step takes the latest dialog shown, so Host must run until the next
 * dialog is up before it is read. Ads and outside actions are checked through log lines and the
 * intents gathered in Host.external.
 */
package app.post.callbacks;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.mods.subscriptionapp.main.MainActivity;
import com.gardera.mods.subscriptionapp.main.PostFragment;

import host.ContentServer;
import host.Host;

import java.io.File;
import java.nio.file.Files;

import mcpe.furniture.edition.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadInstallTest {
    /**
     * The file of the second post; it names both the resource read by served() and the file
     * expected in external storage.
     */
    private static final String FILE = "bedroom_furniture.mcpack";
    private Application app;
    private MainActivity activity;
    private PostFragment fragment;

    @Before
    public void setUp() throws Exception {
        // The content server is started again for every test, before the app; tearDown stops only
        // Host.
        ContentServer.start();
        app = Host.start();
    }

    @After
    public void tearDown() throws Exception {
        Host.stop();
    }

    /** Opens the second post (not premium) as a user does and grants the storage permissions. */
    private void openPost(boolean subscribed) {
        Intent intent = new Intent(app, MainActivity.class).putExtras(new MainActivityArgs(subscribed).toBundle());
        activity = (MainActivity) Host.launch(intent);
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Row 1 is tapped next, so the wait needs more than one child, not just one.
        assertTrue(Host.runUntil(10000, () -> list.getChildCount() > 1));
        list.getChildAt(1).performClick();
        Host.run(500);
        // The post screen is the primary navigation fragment of fragment2's child manager, not a
        // fragment of the activity's own manager.
        fragment = (PostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment2)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Granted after the post opens but before any download tap, so the download button goes
        // straight to its dialog instead of asking for permission.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    /** Taps the download button, then the dialog's button, and waits for the download to end. */
    private Dialog download() {
        activity.findViewById(R.id.download).performClick();
        Host.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first tap on the dialog button starts the download; the same button later reads
        // "Close".
        view(dialog, R.id.alert_button).performClick();
        // Completion is judged by alert_complete turning visible within 10000 ms of app time.
        assertTrue(Host.runUntil(10000, () -> view(dialog, R.id.alert_complete).getVisibility() == View.VISIBLE));
        return dialog;
    }

    /** Downloads as a subscriber and taps "Close": the install dialog, its progress run to "Open". */
    private Dialog installed() {
        // Uses a subscriber; the non-subscriber path through "Close" is covered by the first test.
        openPost(true);
        download().findViewById(R.id.alert_button).performClick();
        Host.run(300);
        Dialog install = ShadowDialog.getLatestDialog();
        view(install, R.id.alert_button).performClick();
        Host.run(1000);
        // Worked numbers: one second after the install tap the bar shows 3 of 10; the further 5100
        // ms lets it reach 10, which installThenHighRating checks along with the "Open" label.
        ProgressBar bar = (ProgressBar) view(install, R.id.alert_progress);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(10, bar.getMax());
        assertEquals(3, bar.getProgress());
        Host.run(5100);
        return install;
    }

    private static View view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int interstitials() {
        // Counted rather than checked for presence, because earlier steps may have logged a shown
        // interstitial already; tests compare counts before and after an action.
        return (int) ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals("interstitial shown")).count();
    }

    private static byte[] served(String name) throws Exception {
        // The expected bytes come from the test classpath, for comparison with what lands on disk.
        return DownloadInstallTest.class.getResourceAsStream("/stubdata/content/files/" + name).readAllBytes();
    }

    private File downloaded(String name) {
        // The download is expected in the first external files directory.
        return new File(app.getExternalFilesDirs(null)[0], name);
    }

    private static void rate(int stars) {
        // The rating prompt is a framework AlertDialog, so it comes from ShadowAlertDialog; its
        // custom view is taken to be the RatingBar itself, and the stars count only once the
        // positive button is pressed.
        android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        ((RatingBar) shadowOf(prompt).getView()).setRating(stars);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(300);
    }

    private void assertInstallDialog(Dialog dialog) {
        assertTrue(dialog.isShowing());
        // The install dialog is told apart by the text of alert_complete, and it must still be
        // showing.
        assertEquals(app.getString(R.string.install_complete), text(dialog, R.id.alert_complete));
    }

    /** The open dialog is in front: an androidx AlertDialog with the open text. */
    private static AlertDialog openDialog() {
        AlertDialog open = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(open.isShowing());
        // AlertDialog puts its message text in the framework view android.R.id.message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.open_descr), text(open, android.R.id.message));
        return open;
    }

    private boolean savedRate() {
        // Reads the activity's own preferences, where OpenFileClickListener looks up
        // R.string.saved_rate; the literal key matches only while that string resource reads
        // "saved_rate".
        return activity.getPreferences(Context.MODE_PRIVATE).getBoolean("saved_rate", false);
    }

    @Test
    public void downloadDialogDownloadsFileThenInstallAfterInterstitial() throws Exception {
        openPost(false);
        Dialog dialog = download();
        byte[] bytes = served(FILE);
        // The file on disk must equal the served bytes exactly, so a partial or altered download
        // fails here.
        assertArrayEquals(bytes, Files.readAllBytes(downloaded(FILE).toPath()));
        ProgressBar bar = (ProgressBar) view(dialog, R.id.alert_progress);
        // Progress is counted in bytes: for a file of n bytes the bar ends with max n and progress
        // n.
        assertEquals(bytes.length, bar.getMax());
        assertEquals(bytes.length, bar.getProgress());
        assertEquals("Close", text(dialog, R.id.alert_button));
        // Taken first so the later counts measure only the interstitials caused by the Close tap
        // and the close icon.
        int ads = interstitials();
        view(dialog, R.id.alert_button).performClick();
        Host.run(300);
        assertFalse(dialog.isShowing());
        // "Close" dismisses the download dialog and shows exactly one interstitial before the
        // install dialog.
        assertEquals(ads + 1, interstitials());
        Dialog install = ShadowDialog.getLatestDialog();
        // The install dialog is a new dialog, not the download dialog reused.
        assertNotSame(dialog, install);
        assertInstallDialog(install);
        // Its close icon: an interstitial, then the install dialog again.
        view(install, R.id.close).performClick();
        Host.run(300);
        assertFalse(install.isShowing());
        assertEquals(ads + 2, interstitials());
        Dialog again = ShadowDialog.getLatestDialog();
        // The close icon also leads to a fresh install dialog, after a second interstitial.
        assertNotSame(install, again);
        assertInstallDialog(again);
    }

    @Test
    public void downloadErrorHidesProgressTellsUserKeepsButtonAndWritesNoFile_closeIconDismisses() {
        openPost(true);
        // Called directly with a file the content server does not have, bypassing the post's own
        // file list.
        fragment.showDownloadDialog("missing", "http://127.0.0.1:18080/files/missing.mcpack");
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = (Button) view(dialog, R.id.alert_button);
        String before = button.getText().toString();
        button.performClick();
        // The failure is found through the "Download" log, since the dialog shows no completion to
        // wait for.
        assertTrue(Host.runUntil(10000, () -> ShadowLog.getLogsForTag("Download").stream()
                .anyMatch(l -> l.msg.startsWith("download failed"))));
        Host.run(300);
        // The button keeps its text, so the user can tap it again.
        assertEquals(before, button.getText().toString());
        assertEquals(View.GONE, view(dialog, R.id.alert_complete).getVisibility());
        // After the failure the bar is INVISIBLE while the completion text is GONE.
        assertEquals(View.INVISIBLE, view(dialog, R.id.alert_progress).getVisibility());
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        // A failed download leaves no file behind.
        assertFalse(downloaded("missing.mcpack").exists());
        view(dialog, R.id.close).performClick();
        Host.run(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void installThenHighRatingOpensStoreAndFileInGame() throws Exception {
        Dialog install = installed();
        assertEquals(10, ((ProgressBar) view(install, R.id.alert_progress)).getProgress());
        assertEquals(View.VISIBLE, view(install, R.id.alert_complete).getVisibility());
        assertEquals("Open", text(install, R.id.alert_button));
        view(install, R.id.alert_button).performClick();
        Host.run(300);
        // Four stars is a rating that sends the user to the store and records saved_rate.
        rate(4);
        // Host.external collects intents the app sends outside itself; the first is the store page
        // of the app's own package.
        assertEquals("market://details?id=mcpe.furniture.edition", Host.external.get(0).getDataString());
        assertTrue(savedRate());
        openDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(300);
        // The second outside intent is a chooser wrapping the actual open request.
        Intent chooser = Host.external.get(1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.mojang.minecraftpe", open.getPackage());
        // The file is shared as a content URI under the FileProvider authority of the app's
        // package, and reading it back through the content resolver must give the served bytes.
        assertEquals(FileProvider.getUriForFile(app, "mcpe.furniture.edition.provider", downloaded(FILE)), open.getData());
        assertEquals("content", open.getData().getScheme());
        assertArrayEquals(served(FILE), app.getContentResolver().openInputStream(open.getData()).readAllBytes());
        // Without the read grant flag the receiving app could not open the content URI.
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("text/plain", open.getType());
        // Rated already: the next tap goes straight to the open dialog.
        android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        view(install, R.id.alert_button).performClick();
        Host.run(300);
        // The latest framework AlertDialog is still the one from before the tap, so no new rating
        // prompt appeared.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        openDialog();
    }

    @Test
    public void lowRatingStoresNothingAndStillOffersOpen() {
        Dialog install = installed();
        view(install, R.id.alert_button).performClick();
        Host.run(300);
        // Three stars, one fewer than in the high-rating test.
        rate(3);
        // A low rating sends nothing outside the app and leaves saved_rate unset, yet the open
        // dialog still follows.
        assertTrue(Host.external.isEmpty());
        assertFalse(savedRate());
        openDialog();
    }
}

// Stand-in for the Android host: Robolectric runs the app as a phone would (providers, activities, looper, screen).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

public final class Host {
    /** The activities started so far, the one in front last. */
    public static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app started for other apps (browser, store, chooser). */
    public static final List<Intent> external = new ArrayList<>();

    /** Starts the manifest's content providers, as Android does for a new process, and forgets earlier activities. */
    public static Application start() throws Exception {
        stack.clear();
        external.clear();
        Application app = RuntimeEnvironment.getApplication();
        // Frames follow the looper's app time instead of moving the clock on.
        ShadowChoreographer.setPaused(true);
        // A new process starts with FileProvider's path cache empty.
        field(FileProvider.class, "sCache").set(null, new HashMap<>());
        int flags = PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA;
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), flags).providers) {
            ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(app, info);
        }
        return app;
    }

    /** Ends the process: the process lifecycle forgets this app, so the next start's app registers afresh. */
    public static void stop() throws Exception {
        Object process = ProcessLifecycleOwner.get();
        field(process.getClass(), "mRegistry").set(process, new LifecycleRegistry((LifecycleOwner) process));
        field(process.getClass(), "mStartedCounter").set(process, 0);
        field(process.getClass(), "mResumedCounter").set(process, 0);
        field(process.getClass(), "mPauseSent").set(process, true);
        field(process.getClass(), "mStopSent").set(process, true);
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Starts an activity of the app in front of the others, as the system does for an intent. */
    public static Activity launch(Intent intent) {
        if (!stack.isEmpty()) {
            front().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        stack.add(controller);
        return controller.get();
    }

    public static ActivityController<? extends Activity> front() {
        return stack.get(stack.size() - 1);
    }

    /** Lets the app run for the given app time: the main looper, the network threads, and activity starts. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            followStarts();
        }
    }

    /** Runs until the condition holds or the app time runs out. */
    public static boolean runUntil(long millis, java.util.function.BooleanSupplier condition) {
        for (long t = 0; t < millis && !condition.getAsBoolean(); t += 100) {
            run(100);
        }
        return condition.getAsBoolean();
    }

    private static void followStarts() {
        if (stack.isEmpty()) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, intent); // Robolectric hands out the newest first
        }
        for (Intent intent : started) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                launch(intent);
            } else {
                external.add(intent);
                Log.i("Host", "started for another app: " + intent);
            }
        }
    }

    /** What the front activity and its dialogs show: the activity's name and each visible text. */
    public static String screen() {
        StringBuilder out = new StringBuilder(front().get().getClass().getSimpleName()).append(':');
        texts(front().get().getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts(dialog.getWindow().getDecorView(), out.append("\n  dialog:"));
            }
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

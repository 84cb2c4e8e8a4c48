// Stand-in for a phone starting the app: runs AppHost under Robolectric and prints what each screen shows.
package host;

import android.content.Intent;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        ContentServer.start();
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Taps the launcher icon, then prints each new screen and the stand-ins' reports until the app rests. */
    @Test
    public void start() throws Exception {
        Host.start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("mcpe.furniture.edition");
        Host.launch(launcher);
        String last = Host.screen();
        System.out.println("== " + last);
        int logs = 0;
        // Unlike a phone, this run ends: quiet counts 100 ms rounds without a new screen and
        // restarts at 0 on each one, so it stops after 8 unchanged seconds of app time.
        for (int quiet = 0; quiet < 80; quiet++) {
            Host.run(100);
            for (; logs < ShadowLog.getLogs().size(); logs++) {
                ShadowLog.LogItem item = ShadowLog.getLogs().get(logs);
                if (item.type >= Log.INFO || item.tag.matches("Ads|Billing|Consent|Analytics|Download|Rating")) {
                    System.out.println("  (" + item.tag + ") " + item.msg);
                }
            }
            String screen = Host.screen();
            if (!screen.equals(last)) {
                System.out.println("== " + screen);
                last = screen;
                quiet = 0;
            }
        }
    }
}

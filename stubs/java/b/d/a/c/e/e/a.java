// Stand-in for Play Billing: the logging and response-bundle helper.
package b.d.a.c.e.e;

import android.os.Bundle;
import android.util.Log;

public class a {
    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static int d(Bundle b, String tag) {
        // A bundle without RESPONSE_CODE gives 6 here, while Play Billing's own helper treats a
        // missing code as 0, OK.
        return b.getInt("RESPONSE_CODE", 6);
    }

    public static String e(Bundle b, String tag) {
        return b.getString("DEBUG_MESSAGE", "");
    }
}

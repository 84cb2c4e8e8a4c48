// Stand-in for Google Mobile Ads: logging helper for failed remote calls.
package b.d.a.c.b.i;

import android.util.Log;

public class f_2 {
    public static void K1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

/*
 * Volley error listener that logs a failed request's message under the tag "kik" and then prints
 * its stack trace; INSTANCE is created once, when the class loads.
 */
package app.post.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
    public static final VolleyErrorLogger INSTANCE;

    public final void onErrorResponse(final VolleyError e) {
        Log.d("kik", new StringBuilder("some error ").append(e.toString()).toString());
        e.printStackTrace();
    }

    static {
        INSTANCE = new VolleyErrorLogger();
    }
}

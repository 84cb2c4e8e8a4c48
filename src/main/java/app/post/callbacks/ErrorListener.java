/*
 * Shared Volley error handler, reused through INSTANCE, that logs a fixed message under the "[JSON
 * Response]" tag and prints the error's stack trace.
 */
package app.post.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorListener implements Response.ErrorListener {
    public static final ErrorListener INSTANCE = new ErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.i("[JSON Response]", "some error");
        error.printStackTrace();
    }
}

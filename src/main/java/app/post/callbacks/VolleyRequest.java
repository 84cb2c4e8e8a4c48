/*
 * Volley request expecting a JSON array in reply. It passes the method, URL, success listener and
 * error listener to JsonArrayRequest. That base class sends parsed arrays to the listener, such as
 * ResponseListener, and failures to the error handler, such as ErrorListener.
 */
package app.post.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.gardera.mods.subscriptionapp.main.PostFragment;

import org.json.JSONArray;

public final class VolleyRequest extends JsonArrayRequest {
    public VolleyRequest(
            PostFragment fragment,
            String endpoint,
            int method,
            String url,
            JSONArray data,
            Response.Listener listener,
            Response.ErrorListener error) {
        // The request has no body.
        super(
                method,
                url,
                null,
                listener,
                error);
    }
}

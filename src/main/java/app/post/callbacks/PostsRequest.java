/*
 * Volley request that fetches a JSON array with no request body; the method, URL and the success
 * and error listeners go straight to JsonArrayRequest.
 */
package app.post.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.gardera.mods.subscriptionapp.main.MainFragment;

import org.json.JSONArray;

public final class PostsRequest extends JsonArrayRequest {
    public PostsRequest(final MainFragment mainFragment, final String endpoint, final int method, final String url, final JSONArray jsonRequest, final Response.Listener<JSONArray> listener, final Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);

    }

}

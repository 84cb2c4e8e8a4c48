package app.post.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.gardera.mods.subscriptionapp.main.PostFragment;

import org.json.JSONArray;

public final class VolleyRequest extends JsonArrayRequest {
    public VolleyRequest(
            PostFragment fragment,
            String url,
            int request,
            String response,
            JSONArray data,
            Response.Listener listener,
            Response.ErrorListener error) {
        // request is passed as the HTTP method and response as the URL, with a null request body.
        super(
                request,
                response,
                null,
                listener,
                error);
    }
}

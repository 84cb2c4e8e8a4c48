/*
 * Handles the more-apps JSON array. Gson turns it into a list of MoreApps, which is stored on
 * PostFragment. The fragment's recycler then gets a MoreAppsAdapter that is given an
 * OpenAppLinkLambda, plus a vertical divider between rows.
 */
package app.post.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.subscription.adapter.MoreAppsAdapter;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.gardera.mods.subscriptionapp.MoreApps;
import com.gardera.mods.subscriptionapp.main.PostFragment;

import kotlin.collections.CollectionsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class ResponseListener implements Response.Listener<JSONArray> {
    public final PostFragment postFragment;

    @Override
    public void onResponse(JSONArray array) {
        // The array is turned back into text for Gson.
        Gson gson = new Gson();
        Type type = new MoreAppsListType().getType();
        // Uses the type from MoreAppsListType; an empty array yields an empty list and an empty
        // recycler.
        ArrayList<MoreApps> res = gson.fromJson(array.toString(), type);
        // The stored list is also what feeds the adapter below.
        postFragment.moreApps = CollectionsKt.toList(res);
        List<MoreApps> list = postFragment.moreApps;
        if (list != null) {
            RecyclerView recycler = postFragment.getBinding().recycler;
            Context context = postFragment.requireContext();
            recycler.setAdapter(new MoreAppsAdapter(
                    context, list,
                    new OpenAppLinkLambda(postFragment)
            ));
            // Each call adds one more decoration, so repeated responses on the same recycler stack
            // dividers.
            postFragment.getBinding().recycler.addItemDecoration(
                    new DividerItemDecoration(
                            postFragment.requireContext(),
                            DividerItemDecoration.VERTICAL
                    )
            );
        }
    }

    public ResponseListener(PostFragment postFragment) {
        this.postFragment = postFragment;
    }
}

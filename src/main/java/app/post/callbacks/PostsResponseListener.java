/*
 * Volley success callback for the post list. It parses the JSON array into Post objects with Gson
 * and stores them on the main fragment. It then sets a new ModListAdapter on the fragment's
 * recycler, with a PostClickHandler to handle item taps.
 */
package app.post.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.gardera.mods.subscriptionapp.Post;
import com.gardera.mods.subscriptionapp.main.MainFragment;

import app.subscription.adapter.ModListAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class PostsResponseListener implements Response.Listener<JSONArray> {

    public final MainFragment fragment;

    @Override
    public void onResponse(final JSONArray response) {

        final Gson gson = new Gson();
        final PostListTypeToken postListTypeToken = new PostListTypeToken();
        // The array is turned back into text and parsed with the token's type, so the elements
        // come out as Post objects rather than generic maps.
        final ArrayList list = gson.fromJson(response.toString(), postListTypeToken.getType());

        final MainFragment mainFragment = fragment;
        mainFragment.posts = CollectionsKt.toList(list);
        final MainFragment currentFragment = fragment;
        // The adapter is set only when the stored list is non-null.
        if (currentFragment.posts != null) {
            final List<Post> postList = CollectionsKt.toList(currentFragment.posts);
            final RecyclerView recycler = currentFragment.getBinding().getValue().recycler;
            final Context context = currentFragment.requireContext();

            recycler.setAdapter(new ModListAdapter(context, postList, new PostClickHandler(currentFragment)));
        }
    }

    public PostsResponseListener(final MainFragment fragment) {
        this.fragment = fragment;
    }
}

package app.post.callbacks;

import com.gardera.mods.subscriptionapp.Post;

import java.util.ArrayList;

/**
 * Fixes the type argument to ArrayList<Post>; PostsResponseListener passes its b_4 to Gson.
 */
public final class PostListTypeToken extends b.d.d.v.a<ArrayList<Post>> {
}

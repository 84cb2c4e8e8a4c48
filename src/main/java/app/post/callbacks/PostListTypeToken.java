package app.post.callbacks;

import com.gardera.mods.subscriptionapp.Post;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Fixes the type argument to ArrayList<Post>; PostsResponseListener passes its type to Gson.
 */
public final class PostListTypeToken extends TypeToken<ArrayList<Post>> {
}

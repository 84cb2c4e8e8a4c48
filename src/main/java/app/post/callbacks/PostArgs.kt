/*
 * Wraps a single Post as navigation arguments and converts it to and from a Bundle under the key
 * "post". Both directions check at runtime whether Post is Parcelable or Serializable, because
 * Bundle stores those two through different calls. When Post is neither, they throw
 * UnsupportedOperationException.
 */
package app.post.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.gardera.mods.subscriptionapp.Post
import java.io.Serializable

data class PostArgs(
    val post: Post
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Post::class.java)) {
            // Parcelable is tested first, so a Post implementing both interfaces is stored as a
            // Parcelable.
            result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Post::class.java)) {
            result.putSerializable("post", this.post as Serializable)
        } else {
            throw UnsupportedOperationException(
                Post::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun toString(): String = "PostFragmentArgs(post=$post)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostArgs {
            // Setting this class's loader lets the Bundle find the Post class when it unmarshals
            // the stored value.
            bundle.setClassLoader(PostArgs::class.java.classLoader)
            val __post : Post?
            if (bundle.containsKey("post")) {
                if (Parcelable::class.java.isAssignableFrom(Post::class.java) ||
                    Serializable::class.java.isAssignableFrom(Post::class.java)
                ) {
                    __post = bundle.get("post") as Post?
                } else {
                    throw UnsupportedOperationException(Post::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key and a key mapped to null both end in IllegalArgumentException, so
                // a returned PostArgs always holds a non-null Post.
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return PostArgs(__post)
        }
    }
}

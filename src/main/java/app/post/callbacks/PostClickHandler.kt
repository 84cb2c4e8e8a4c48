/*
 * Serves as the (Post, Boolean) click callback for the main list and picks the navigation target
 * from the post's premium flag and the subscription state in MainActivity's arguments.
 */
package app.post.callbacks

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.findNavController
import app.ui.subscription.SubscriptionActivityArgs
import com.gardera.mods.subscriptionapp.Post
import com.gardera.mods.subscriptionapp.main.MainActivity
import com.gardera.mods.subscriptionapp.main.MainFragment
import mcpe.furniture.edition.R

class PostClickHandler(val fragment: MainFragment):
    ((Post, Boolean) -> Unit) {

    override fun invoke(post: Post, prem: Boolean) {
        Log.d("KEK","clicked on ${post.title} it is ${if (prem) "PREM" else "COMMON"}")
        // The post screen is the default; only a premium tap by a non-subscriber swaps both the
        // action id and the bundle.
        var id = R.id.action_mainFragment_to_postFragment
        val bundle: Bundle
        // premium posts lead to the subscription screen unless the user is already subscribed
        if (prem && !(fragment.activity as MainActivity).args.subscribed) {
            bundle = SubscriptionActivityArgs(true).toBundle()
            id = R.id.action_mainFragment_to_subscriptionActivity2
        } else {
            bundle = PostArgs(post).toBundle()
        }
        // Both branches navigate through the main fragment's NavController, so the click must
        // arrive while the fragment is attached.
        fragment
            .findNavController()
            .navigate(
                id,
                bundle
            )
    }
}

/*
 * Kotlin function object that opens a MoreApps entry's URL in a viewer through an ACTION_VIEW
 * intent started from PostFragment. ResponseListener hands it to MoreAppsAdapter for the entries
 * it shows.
 */
package app.post.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.gardera.mods.subscriptionapp.MoreApps;
import com.gardera.mods.subscriptionapp.main.PostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenAppLinkLambda extends Lambda implements Function1 {
    public final PostFragment postFragment;

    @Override
    public Object invoke(Object o) {
        MoreApps post = (MoreApps) o;
        Intent browserIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(
                        post.getUrl()
                )
        );
        postFragment.startActivity(browserIntent);
        return Unit.INSTANCE;
    }

    public OpenAppLinkLambda(PostFragment postFragment) {
        // Arity 1 matches the single MoreApps argument that invoke casts and uses.
        super(1);
        this.postFragment = postFragment;
    }
}

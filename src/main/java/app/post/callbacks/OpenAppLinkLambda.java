package app.post.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.gardera.mods.subscriptionapp.MoreApps;
import com.gardera.mods.subscriptionapp.main.PostFragment;

/**
 * Opens a tapped app's URL in whichever activity handles ACTION_VIEW.
 */
public final class OpenAppLinkLambda extends j.m.c.h_2 implements j.m.b.l_2<MoreApps, j.i_2> {
    public final PostFragment postFragment;

    @Override
    public Object e(Object o) {
        MoreApps post = (MoreApps) o;
        Intent browserIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(
                        post.getUrl()
                )
        );
        // ActivityNotFoundException is not caught here.
        postFragment.startActivity(browserIntent);
        return j.i_2.a;
    }

    public OpenAppLinkLambda(PostFragment postFragment) {
        super(1);
        this.postFragment = postFragment;
    }
}

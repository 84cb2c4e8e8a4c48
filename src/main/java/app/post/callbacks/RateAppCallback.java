/*
 * Receives an integer rating, then shows the open dialog for fileName. Ratings of 4 or more first
 * open this app's store page. It tries the market scheme first and falls back to the web URL when
 * no activity can handle that. It then stores a true flag under the saved_rate key in the
 * activity's private preferences.
 */
package app.post.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.gardera.mods.subscriptionapp.main.PostFragment;

import mcpe.furniture.edition.R;

public final class RateAppCallback implements i.a.f_2.a {
    public final PostFragment postFragment;
    public final String fileName;

    public RateAppCallback(PostFragment postFragment, String fileName) {
        this.postFragment = postFragment;
        this.fileName = fileName;
    }

    @Override
    public final void a(int rating) {
        // Ratings of 4 and 5 take this branch; 3 or lower skip straight to the open dialog.
        if (rating >= 4) {
            try {
                Activity activity = postFragment.getActivity();
                postFragment.startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="
                                        + (activity != null ? activity.getPackageName() : null))
                        )
                );
            } catch (ActivityNotFoundException e) {
                Activity activity = postFragment.getActivity();
                postFragment.startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="
                                        + (activity != null ? activity.getPackageName() : null))
                        )
                );
            }
            SharedPreferences.Editor editor =
                    postFragment.requireActivity().getPreferences(Context.MODE_PRIVATE).edit();
            // Written only on the high-rating path, after one of the store intents has been
            // started.
            editor.putBoolean(postFragment.getString(R.string.saved_rate), true);
            editor.apply();
        }
        PostFragment.showOpenDialog(postFragment, fileName);
    }
}

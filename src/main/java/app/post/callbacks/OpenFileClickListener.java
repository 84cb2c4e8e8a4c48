package app.post.callbacks;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gardera.mods.subscriptionapp.main.PostFragment;

import mcpe.furniture.edition.R;

/**
 * The install dialog's "open" button: asks for a rating until the user has rated, then offers to open the file.
 */
public final class OpenFileClickListener implements View.OnClickListener {
    public final PostFragment postFragment;
    public final String fileName;

    public OpenFileClickListener(PostFragment postFragment, String fileName) {
        this.postFragment = postFragment;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        Activity activity = postFragment.requireActivity();
        // RateAppCallback stores saved_rate in the same preferences once the user rated 4 or more.
        if (activity.getPreferences(Context.MODE_PRIVATE).getBoolean(postFragment.getString(R.string.saved_rate), false)) {
            PostFragment.showOpenDialog(postFragment, fileName);
        } else {
            new i.a.f_2(activity, new RateAppCallback(postFragment, fileName)).show();
        }
    }
}

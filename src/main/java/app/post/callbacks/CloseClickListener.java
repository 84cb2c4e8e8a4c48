/*
 * Click handler that closes the post fragment's dialog, which it gets through PostFragment's
 * static getDialog accessor.
 */
package app.post.callbacks;

import android.view.View;

import com.gardera.mods.subscriptionapp.main.PostFragment;

public final class CloseClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    public CloseClickListener(final PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public final void onClick(final View view) {
        PostFragment.getDialog(this.fragment).dismiss();
    }
}

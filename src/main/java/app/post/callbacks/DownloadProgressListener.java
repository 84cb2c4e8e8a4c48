/*
 * Copies each progress update onto PostFragment's progress bar, using one value as the bar's
 * maximum and the other as its current position.
 */
package app.post.callbacks;

import com.gardera.mods.subscriptionapp.main.PostFragment;

public final class DownloadProgressListener implements b.c.c {
    public final PostFragment fragment;

    @Override
    public final void a(b.c.e progress) {
        fragment.lineBar.setMax((int) progress.b_4);
        fragment.lineBar.setProgress((int) progress.a_4);
    }

    public DownloadProgressListener(PostFragment fragment) {
        this.fragment = fragment;
    }
}

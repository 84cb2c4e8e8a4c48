/*
 * Updates PostFragment when a download finishes. On success it hides the progress bar, shows the
 * completion text and turns the download button into a close button with a PostClickListener for
 * the same file.
 */
package app.post.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gardera.mods.subscriptionapp.main.PostFragment;

import mcpe.furniture.edition.R;

public final class DownloadCompleteListener implements b.c.b_2 {
    public final PostFragment postFragment;
    public final String fileName;

    @Override
    public void a() {
        postFragment.lineBar.setVisibility(View.INVISIBLE);
        postFragment.completeText.setVisibility(View.VISIBLE);
        postFragment.downloadButton.setText(postFragment.requireContext().getString(R.string.close));
        postFragment.downloadButton.setOnClickListener(new PostClickListener(postFragment, fileName));
    }

    @Override
    public void b(b.c.a e) {
        // The error object may be null, in which case null is logged; either way the bar is hidden
        // and a long toast reports the failure.
        Log.d("KEK", "download error " + (e != null ? e.a : null));
        postFragment.lineBar.setVisibility(View.INVISIBLE);
        Toast.makeText(postFragment.requireContext(), R.string.download_failed, Toast.LENGTH_LONG).show();
    }

    public DownloadCompleteListener(PostFragment postFragment, String fileName) {
        this.postFragment = postFragment;
        this.fileName = fileName;
    }
}

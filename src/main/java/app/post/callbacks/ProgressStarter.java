/*
 * Click handler that runs a timed progress sequence on the post fragment's line bar and then turns
 * the download button into an open button. Every step is posted to the main looper with a delay
 * counted from the click, so the steps run in order on the UI thread. The last step hides the bar,
 * shows the completion text and gives the button an OpenFileClickListener for the same URL.
 */
package app.post.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardera.mods.subscriptionapp.main.PostFragment;

import mcpe.furniture.edition.R;

public final class ProgressStarter implements View.OnClickListener {
    public final PostFragment fragment;
    public final String url;

    public ProgressStarter(final PostFragment postFragment, final String url) {
        this.fragment = postFragment;
        this.url = url;
    }

    public final void onClick(final View view) {
        PostFragment.getLineBar(this.fragment).setVisibility(View.VISIBLE);
        // With a maximum of 10, the values 3, 5, 7 and 10 show as 30, 50, 70 and 100 percent.
        PostFragment.getLineBar(this.fragment).setMax(10);
        // Progress is advanced in fixed steps, then the button switches to "open"
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                PostFragment.getLineBar(fragment).setProgress(3);
            }
        }, 500L);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                PostFragment.getLineBar(fragment).setProgress(5);
            }
        }, 1500L);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                PostFragment.getLineBar(fragment).setProgress(7);
            }
        }, 2000L);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                PostFragment.getLineBar(fragment).setProgress(10);
            }
        }, 4000L);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                // Runs at 6000 ms, two seconds after the bar reaches its maximum at 4000 ms.
                final PostFragment postFragment;

                postFragment = fragment;
                final String string = url;
                final ProgressBar progressBar = postFragment.lineBar;
                progressBar.setVisibility(View.GONE);
                final TextView textView = postFragment.completeText;
                textView.setVisibility(View.VISIBLE);
                final Button button = postFragment.downloadButton;
                button.setText(postFragment.requireContext().getString(R.string.open));
                final Button button2 = postFragment.downloadButton;
                // Replacing the listener means a later press opens the file instead of starting
                // this sequence again.
                button2.setOnClickListener(new OpenFileClickListener(postFragment, string));
            }
        }, 6000L);
    }
}

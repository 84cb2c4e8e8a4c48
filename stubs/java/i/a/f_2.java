// Stand-in for a rating prompt library: plain dialog with a 5-star RatingBar and an OK button.
package i.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.RatingBar;

public class f_2 {
    private final Activity activity;
    private final a callback;

    public f_2(Activity activity, a callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void show() {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        new AlertDialog.Builder(activity)
                .setView(ratingBar)
                .setPositiveButton("OK", (d, w) -> callback.a((int) ratingBar.getRating()))
                .show();
        Log.i("Rating", "prompt shown");
    }

    public interface a {
        void a(int stars);
    }
}

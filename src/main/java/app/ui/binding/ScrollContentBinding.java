package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import mcpe.furniture.edition.R;

/** Баннер, 2 ректа */
public final class ScrollContentBinding {
  @NonNull public final NestedScrollView scrollView;

  @NonNull public final AdView adView;

  @NonNull public final TextView titleText;

  @NonNull public final MaterialButton button;

  @NonNull public final TextView bodyText;

  @NonNull public final ImageView iconView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final RecyclerView secondRecyclerView;

  @NonNull public final TextView footerText;

  /**
   * adLayout is accepted but not stored, so it cannot be reached from this binding. The
   * NestedScrollView parameter is exposed as scrollView.
   */
  public ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull AdView adView, @NonNull
      LinearLayout adLayout, @NonNull TextView titleText, @NonNull MaterialButton button, @NonNull
      TextView bodyText, @NonNull ImageView iconView, @NonNull RecyclerView recyclerView, @NonNull
      RecyclerView secondRecyclerView, @NonNull TextView footerText) {
    // Each argument is stored unchanged, and only scrollView takes a different name from its
    // parameter.
    this.scrollView = rootView;
    this.adView = adView;
    this.titleText = titleText;
    this.button = button;
    this.bodyText = bodyText;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.footerText = footerText;
  }

  /** Inflates fragment_post; the first view that is missing is reported by its resource name. */
  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_post, null, false);
    for (int id : new int[] {R.id.adView, R.id.ad_layout, R.id.title, R.id.download, R.id.descr, R.id.image,
        R.id.recycler, R.id.recycler_files, R.id.how_to}) {
      if (root.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    return new ScrollContentBinding((NestedScrollView) root, root.findViewById(R.id.adView),
        root.findViewById(R.id.ad_layout), root.findViewById(R.id.title), root.findViewById(R.id.download),
        root.findViewById(R.id.descr), root.findViewById(R.id.image), root.findViewById(R.id.recycler),
        root.findViewById(R.id.recycler_files), root.findViewById(R.id.how_to));
  }
}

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
  @NonNull public final NestedScrollView root;

  @NonNull public final AdView adView;

  @NonNull public final TextView title;

  @NonNull public final MaterialButton download;

  @NonNull public final TextView descr;

  @NonNull public final ImageView image;

  @NonNull public final RecyclerView recycler;

  @NonNull public final RecyclerView recyclerFiles;

  @NonNull public final TextView howTo;

  /**
   * adLayout is accepted but not stored, so it cannot be reached from this binding. The
   * NestedScrollView parameter is exposed as root.
   */
  public ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull AdView adView, @NonNull
      LinearLayout adLayout, @NonNull TextView title, @NonNull MaterialButton download, @NonNull
      TextView descr, @NonNull ImageView image, @NonNull RecyclerView recycler, @NonNull
      RecyclerView recyclerFiles, @NonNull TextView howTo) {
    // Each argument is stored unchanged, and only root takes a different name from its
    // parameter.
    this.root = rootView;
    this.adView = adView;
    this.title = title;
    this.download = download;
    this.descr = descr;
    this.image = image;
    this.recycler = recycler;
    this.recyclerFiles = recyclerFiles;
    this.howTo = howTo;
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

/*
 * Binds the fragment_main layout: inflate builds the view tree, checks that all three required
 * children exist, then passes them to the constructor, which keeps them as public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import mcpe.furniture.edition.R;

/** Рект и баннер */
public final class RecyclerAdBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AdView adView;

  @NonNull public final ImageView premiumCard;

  @NonNull public final RecyclerView recycler;

  public RecyclerAdBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView, @NonNull
      ImageView premiumCard, @NonNull RecyclerView recycler) {
    this.root = rootView;
    this.adView = adView;
    this.premiumCard = premiumCard;
    this.recycler = recycler;
  }

  /** Inflates fragment_main; the first view that is missing is reported by its resource name. */
  @NonNull
  public static RecyclerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, detached, which is then
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_main, null, false);
    // Ids are checked in this order before the cast, so if adView and recycler exist but
    // premium_card does not, the error names premium_card.
    for (int id : new int[] {R.id.adView, R.id.premium_card, R.id.recycler}) {
      if (root.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    return new RecyclerAdBinding((ConstraintLayout) root, root.findViewById(R.id.adView),
        root.findViewById(R.id.premium_card), root.findViewById(R.id.recycler));
  }
}

package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/** Рект и баннер */
public final class RecyclerAdBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AdView adView;

  @NonNull public final ImageView imageView;

  @NonNull public final RecyclerView recyclerView;

  /**
   * The root, banner, image and list come in as already inflated views, and this class only keeps
   * references to them.
   */
  public RecyclerAdBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView, @NonNull
      ImageView imageView, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.adView = adView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}

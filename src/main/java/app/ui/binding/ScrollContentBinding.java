package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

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
}

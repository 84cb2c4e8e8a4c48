package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import pl.droidsonroids.gif.GifImageView;

/** Основной UI экрана */
public final class ResultBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final ScrollView scrollView;

  @NonNull public final MaterialButton button;

  @NonNull public final TextView titleText;

  @NonNull public final TextView priceText;

  @NonNull public final TextView descriptionText;

  @NonNull public final TextView footerText;

  /**
   * button is declared Nullable here, yet the field is marked NonNull, so callers should still
   * check it for null. The four LinearLayouts and the GifImageView are not stored.
   */
  public ResultBinding(@NonNull ScrollView rootView, @Nullable MaterialButton button, @NonNull
      LinearLayout buildLayout, @NonNull LinearLayout cutLayout, @NonNull LinearLayout innerLayout,
      @NonNull LinearLayout outerLayout, @NonNull GifImageView gifView, @NonNull TextView titleText,
      @NonNull TextView priceText, @NonNull TextView descriptionText, @NonNull TextView footerText,
      @NonNull ConstraintLayout root) {
    // The ScrollView argument becomes scrollView, while the separate root argument becomes root.
    // These are two distinct views.
    this.scrollView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.root = root;
  }
}

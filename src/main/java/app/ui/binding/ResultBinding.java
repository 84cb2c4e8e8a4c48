/*
 * Stores views of a scrolling screen: the constructor takes the ScrollView, its inner
 * ConstraintLayout, a button and four text views, and keeps them as public fields. There is no
 * inflate method here, so a caller must find every view itself.
 */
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
  @NonNull public final ConstraintLayout wholeView;

  @NonNull public final ScrollView root;

  @NonNull public final MaterialButton button;

  @NonNull public final TextView subDownloadNoAd;

  @NonNull public final TextView subInfo;

  @NonNull public final TextView subNo;

  @NonNull public final TextView title;

  /**
   * Only seven of the twelve arguments are kept; the four LinearLayouts and gifView are accepted
   * and dropped, so callers cannot reach them through this binding.
   */
  public ResultBinding(@NonNull ScrollView rootView, @Nullable MaterialButton button, @NonNull
      LinearLayout buildLayout, @NonNull LinearLayout cutLayout, @NonNull LinearLayout innerLayout,
      @NonNull LinearLayout outerLayout, @NonNull GifImageView gifView, @NonNull TextView subDownloadNoAd,
      @NonNull TextView subInfo, @NonNull TextView subNo, @NonNull TextView title,
      @NonNull ConstraintLayout wholeView) {
    // The ScrollView argument becomes root; wholeView is the layout inside it.
    this.root = rootView;
    this.button = button;
    this.subDownloadNoAd = subDownloadNoAd;
    this.subInfo = subInfo;
    this.subNo = subNo;
    this.title = title;
    this.wholeView = wholeView;
  }
}

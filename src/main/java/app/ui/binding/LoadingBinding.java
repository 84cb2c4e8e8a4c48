/*
 * Keeps the root ConstraintLayout and its CircularProgressIndicator for direct access after the
 * caller passes them in.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Эмблема и круговой счетчик */
public final class LoadingBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final CircularProgressIndicator progressIndicator;

  /**
   * imageView is accepted but not stored, so this binding gives no access to it.
   */
  public LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.root = rootView;
    this.progressIndicator = progressIndicator;
  }
}

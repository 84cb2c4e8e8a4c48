/*
 * Holds a root LinearLayout with its banner AdView and MaterialButton, set once in the constructor
 * and read directly through public final fields; there is no inflate method here.
 */
package app.mods.ui.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/** Вид баннера с кнопкой */
public final class FragmentHowToBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final AdView adView;

  @NonNull public final MaterialButton button;

  public FragmentHowToBinding(@NonNull LinearLayout rootView, @NonNull AdView adView, @NonNull
      MaterialButton button) {
    this.root = rootView;
    this.adView = adView;
    this.button = button;
  }
}

package app.ui.splash;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import com.gardera.mods.subscriptionapp.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

/** Обработчик взаимодействия с полноэкранным баннером */
public final class InterstitialAdListener extends AdListener {
  public final SplashActivity activity;

  public InterstitialAdListener(SplashActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * ad must be set before loading starts. If it is null, Intrinsics throws instead
   * of showing the ad.
   */
  @Override
  public void onAdLoaded() {
    // Баннер загружен. Показываем
    InterstitialAd interstitialAd = activity.ad;
    if (interstitialAd == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
      throw null;
    }
    interstitialAd.show();

  }

  /**
   * A load failure and the ad closing both call proceed, so the next screen opens either way.
   */
  @Override
  public void onAdFailedToLoad(int errorCode) {
    // Ошибка загрузки. Переход к следующему экрану
    activity.proceed();
  }

  @Override
  public void onAdClosed() {
    // Переход к следующему экрану
    activity.proceed();
  }
}

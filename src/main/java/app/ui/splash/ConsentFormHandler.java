package app.ui.splash;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;
import com.gardera.mods.subscriptionapp.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

/** Обработчик взаимодействия пользователя с сообщением о сборе данных */
public final class ConsentFormHandler extends ConsentFormListener {
  public final SplashActivity activity;

  /**
   * The form must already be assigned to activity.consentForm. If it is null, Intrinsics throws
   * instead of showing the form.
   */
  @Override
  public void onConsentFormLoaded() {
    // Когда диалог загружен, нужно отобразить его
    ConsentForm consentForm = activity.consentForm;
    if (consentForm == null) {
      Intrinsics.throwUninitializedPropertyAccessException("consentForm");
      throw null;
    }
    consentForm.show();

  }

  @Override
  public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    // Диалог закрыт. Получаем результат
    if (consentStatus == ConsentStatus.PERSONALIZED) {
      SplashActivity.onConsentResult(activity, true);
    } else {
      SplashActivity.onConsentResult(activity, false);
    }
  }

  @Override
  public void onConsentFormError(String reason) {
    // Форма не загрузилась: показывать контекстную рекламу
    SplashActivity.onConsentResult(activity, false);
  }

  public ConsentFormHandler(SplashActivity activity) {
    super();
    this.activity = activity;
  }
}

package app.ui.splash;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.gardera.mods.subscriptionapp.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;

import mcpe.furniture.edition.R;

/** Обработчик состояния разрешения пользователя */
public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
  public final SplashActivity activity;

  public final ConsentInformation consentInformation;

  public ConsentUpdateListener(SplashActivity activity, ConsentInformation consentInformation) {
    super();
    this.activity = activity;
    this.consentInformation = consentInformation;
  }

  @Override
  public void onConsentInfoUpdated(ConsentStatus consentStatus) {
    // Every path through this switch except the default calls onConsentResult exactly once, either
    // directly or later through the form handler.
    switch (consentStatus) {
      case PERSONALIZED:
        // Показать таргетированную рекламу
        SplashActivity.onConsentResult(activity, true);
        break;
      case NON_PERSONALIZED:
        // Показать контекстную рекламу
        SplashActivity.onConsentResult(activity, false);
        break;
      case UNKNOWN:
        // In the UNKNOWN case, a form is shown only in the EEA or an unknown place. Otherwise targeted ads
        // are allowed, the same as PERSONALIZED.
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
          // Пользователь может быть в EEA: загрузить и показать форму согласия
          URL url;
          // If privacy_url is malformed, url is set to null, and the Intrinsics.checkNotNull check on the
          // next line then fails instead of building the form.
          try {
            String string = activity.getResources().getString(R.string.privacy_url);
            url = new URL(string);
          } catch (MalformedURLException e) {
            e.printStackTrace();
            url = null;
          }
          Intrinsics.checkNotNull(url);
          ConsentForm.Builder builder = new ConsentForm.Builder(activity, url);
          builder.withListener(new ConsentFormHandler(activity));
          builder.withPersonalizedAdsOption();
          builder.withNonPersonalizedAdsOption();
          // The form is stored on the activity before loading, because the form handler reads
          // activity.consentForm once loading finishes.
          ConsentForm form = new ConsentForm(builder, null);
          Intrinsics.checkNotNullExpressionValue(form, "ConsentForm.Builder(this\u2026on()\n            .build()");
          activity.consentForm = form;
          form.load();
        } else {
          // Показать таргетированную рекламу
          SplashActivity.onConsentResult(activity, true);
        }
        break;
      default:
    }
  }

  @Override
  public void onFailedToUpdateConsentInfo(String errorDescription) {
    // Ошибка получения данных о согласии: показывать контекстную рекламу
    ConsentInformation consentInformation =
        ConsentInformation.getInstance(activity.getBaseContext());
    Intrinsics.checkNotNullExpressionValue(consentInformation, "ConsentInformation.getInstance(baseContext)");
    // If the update fails, NON_PERSONALIZED is saved with the "programmatic" source before
    // continuing, so non-personalized ads are used.
    consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED, "programmatic");

    SplashActivity.onConsentResult(activity, false);
  }
}

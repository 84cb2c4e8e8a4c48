// Stand-in for the Consent SDK: consent form shown as a plain AlertDialog with the enabled choices.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.net.URL;

public class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder b, Object unused) {
        builder = b;
    }

    public void load() {
        // Reports the form as loaded at once without fetching it, so onConsentFormError is never
        // called here.
        new Handler(Looper.getMainLooper()).post(() -> builder.listener.onConsentFormLoaded());
    }

    public void show() {
        // A plain AlertDialog with the enabled buttons stands in for the library's WebView form.
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Consent")
                .setMessage("Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalized) {
            dialog.setPositiveButton("Personalized", (d, w) -> choose(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalized) {
            dialog.setNegativeButton("Non-personalized", (d, w) -> choose(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        Log.i("Consent", "form shown");
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.getInstance(builder.context).setConsentStatus(status, "form");
        builder.listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalized;
        private boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }
    }
}

// Stand-in for the Consent SDK: consent status kept in SharedPreferences; nothing goes to the network.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class ConsentInformation {
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
            "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK",
            "SI", "ES", "SE", "IS", "LI", "NO");
    private static ConsentInformation instance;
    private final Context context;
    private final SharedPreferences prefs;

    private ConsentInformation(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentInformation(app);
        }
        return instance;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status, String source) {
        Log.i("Consent", "status " + status + " from " + source);
        prefs.edit().putString("status", status.name()).apply();
    }

    public boolean isTestDevice() {
        // Always false; the library checks the device against the added test devices.
        return false;
    }

    public String getHashedDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            return "emulator";
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        // Guessed from the locale country; the library uses the location the consent server
        // reported.
        String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        return country.isEmpty() || EEA.contains(country);
    }

    public static class ConsentInfoUpdateTask {
        private final ConsentInformation info;
        private final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation info, List<String> publisherIds,
                ConsentInfoUpdateListener listener) {
            this.info = info;
            this.listener = listener;
        }

        public void execute(Void... unused) {
            // Ignores url and publisherIds and queries no server, unlike the library; it reports
            // the stored status.
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(info.getConsentStatus()));
        }
    }
}

// Stand-in for AppMetrica: records activation and auto tracking in the log, sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class YandexMetrica {
    private static YandexMetricaConfig config;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
        Log.i("Analytics", "activated");
    }

    public static void enableActivityAutoTracking(Application application) {
        if (config == null) {
            throw new IllegalStateException("activate first");
        }
        Log.i("Analytics", "auto tracking");
    }
}

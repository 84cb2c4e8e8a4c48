package com.gardera.mods.subscriptionapp;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

import mcpe.furniture.edition.R;

/**
 * Starts analytics and ads once per process, then creates the app open manager.
 */
public final class  MyAppl extends Application {

	public AppOpenManager appOpenManager;

	@Override
	public void onCreate() {
		super.onCreate();

		// Initializing the AppMetrica SDK.
		YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getString(R.string.app_analytics)).build();
		// Throws if the builder returned null, before activation.
		Intrinsics.checkNotNullExpressionValue(config, "YandexMetricaConfig.newC\u2026g.app_analytics)).build()");
		YandexMetrica.activate(getApplicationContext(), config);
		// Automatic tracking of user activity.
		YandexMetrica.enableActivityAutoTracking(this);
		// Initialize ads.
		MobileAds.initialize(this, NoOpInitListener.instance);

		// The manager registers itself in its constructor; the splash screen reads it to show a loaded ad.
		appOpenManager = new AppOpenManager(this);
	}



}

package com.gardera.mods.subscriptionapp;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import h.u.a;

import j.m.c.g_2;

import mcpe.furniture.edition.R;

/**
 * Starts analytics and ads once per process, then creates the app open manager.
 */
public final class  MyAppl extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		// Initializing the AppMetrica SDK.
		YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getString(R.string.app_analytics)).build();
		// Throws if the builder returned null, before activation.
		g_2.d(config, "YandexMetricaConfig.newC\u2026g.app_analytics)).build()");
		YandexMetrica.activate(getApplicationContext(), config);
		// Automatic tracking of user activity.
		YandexMetrica.enableActivityAutoTracking(this);
		// Initialize ads.
		a.B(this, NoOpInitListener.instance);

		// The manager registers itself in its constructor, so no reference needs to be kept.
		new AppOpenManager(this);
	}



}

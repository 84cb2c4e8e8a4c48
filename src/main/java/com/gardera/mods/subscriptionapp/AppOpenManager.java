/*
 * Requests an app open ad while the splash screen is in front, watching both the process lifecycle
 * and each activity's lifecycle. The activity callbacks keep the activity field on the most
 * recently started or resumed activity. The process ON_RESUME handler reads that field to decide
 * whether to build and send a load request. The appOpenAd and pendingShow fields are public. When
 * pendingShow is true, onActivityResumed asks the splash screen to show the ad.
 */
package com.gardera.mods.subscriptionapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.subscription.adapter.AppOpenHolder;
import com.google.android.gms.ads.appopen.AppOpenAd;
import b.d.a.c.b.i.f_2;
import b.d.a.c.e.a.gi2;
import b.d.a.c.e.a.il2;
import b.d.a.c.e.a.jl2;
import b.d.a.c.e.a.ke2;
import b.d.a.c.e.a.pa;
import b.d.a.c.e.a.qj2;
import b.d.a.c.e.a.ui2;
import b.d.a.c.e.a.zi2;

import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzvx;
import com.gardera.mods.subscriptionapp.splash.SplashActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Objects;

import mcpe.furniture.edition.R;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyAppl application;
    public AppOpenAd appOpenAd = null;
    public boolean pendingShow = false;
    /**
     * Set on every activity start and resume. It is cleared when any activity is destroyed, even
     * one that is not current, and onResume reads it.
     */
    public Activity activity;

    /**
     * Registration happens in the constructor, and MyAppl builds this in its onCreate, so activity
     * callbacks arrive from the first activity on.
     */
    public AppOpenManager(MyAppl application){
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        // An app open ad is only requested while the splash screen is in front.
        if(activity.getClass() == SplashActivity.class && !((SplashActivity) activity).skipAppOpenAd){
            // A request is sent only while no ad is held, so a later splash resume with appOpenAd
            // set sends nothing new.
            if(appOpenAd == null){
                // A fresh callback is made for each request, kept in loadCallback and handed on
                // inside ke2 with the ad unit id.
                loadCallback = new AppOpenHolder(this);
                il2 requestBuilder = new il2();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                jl2 request = new jl2(requestBuilder);

                String adUnitId = application.getApplicationContext().getResources().getString(R.string.app_open_ad_id);
                AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
                // These checks fail fast with their messages before any loader object is built.
                Objects.requireNonNull(application, "Context cannot be null.");
                Objects.requireNonNull(adUnitId, "adUnitId cannot be null.");
                pa adLoader = new pa();
                // A RemoteException from any of these calls skips the calls after it and goes to
                // f_2.K1 with a message, so the resume handler still returns normally.
                try {
                    qj2 adManager = (qj2) new ui2(zi2.j.b, application, zzvs.u(), adUnitId, adLoader).b(application, false);
                    adManager.E3(new zzvx(1));
                    adManager.x3(new ke2(callback, adUnitId));
                    adManager.N2(gi2.a(application, request));
                } catch (RemoteException e) {
                    f_2.K1("#007 Could not call remote method.", e);
                }
            }
            // Logged on every splash resume that is not skipped, whether or not a request was
            // sent.
            Log.d("KEK", "fetchiind ad in "+activity.getClass().toString());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("AppOpenManager", "created: "+activity.toString());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("AppOpenManager", "started: "+activity.toString());
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;

        // Showing happens only if pendingShow is already true at the moment the splash activity
        // resumes.
        if(activity.getClass() == SplashActivity.class && pendingShow){
            ((SplashActivity) this.activity).showAppOpenAd();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.activity = null;
    }
}

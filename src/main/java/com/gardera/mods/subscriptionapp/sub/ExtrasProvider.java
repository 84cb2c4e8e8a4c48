/*
 * Supplies the extras of the activity's launching Intent as a Bundle on demand, so navigation
 * arguments are read lazily from the intent the activity was started with.
 */
package com.gardera.mods.subscriptionapp.sub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the extras of the activity's launching intent as its navigation arguments.
public final class ExtrasProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Activity activity;

    @Override
    public Bundle invoke() {
        Intent intent = this.activity.getIntent();
        if (intent == null) {
            throw new IllegalStateException("Activity " + this.activity + " has a null Intent");
        }
        // Both a missing Intent and missing extras throw IllegalStateException, so reading the
        // arguments of an activity launched without extras fails at first access.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            throw new IllegalStateException("Activity " + this.activity + " has null extras in " + intent);
        }
        return extras;
    }

    public ExtrasProvider(Activity activity) {
        // Zero is the lambda's arity, which matches Function0 taking no arguments.
        super(0);
        this.activity = activity;
    }
}

/*
 * Supplies the launching activity's intent extras as a Bundle for lazy argument parsing. It throws
 * IllegalStateException naming the activity when the intent or its extras are null.
 */
package com.gardera.mods.subscriptionapp.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntentExtrasProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Activity activity;

    public IntentExtrasProvider(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override  // j.m.b.a
    public Bundle invoke() {
        Intent intent = this.activity.getIntent();
        if(intent == null) {
            throw new IllegalStateException("Activity " + this.activity + " has a null Intent");
        }
        Bundle extras = intent.getExtras();
        if(extras == null) {
            throw new IllegalStateException("Activity " + this.activity + " has null extras in " + intent);
        }
        return extras;
    }
}

package com.gardera.mods.subscriptionapp.main;

import android.os.Bundle;
import android.util.Log;

import app.mods.ui.common.args.MainActivityArgs;

import h.b.c.h_2;
import h.t.e;
import h.u.a;

import j.m.c.m_2;

import mcpe.furniture.edition.R;

/**
 * Reads its launch arguments from the intent extras and starts the ads SDK again for this
 * activity.
 */
public final class MainActivity extends h_2 {
    public final e viewModel$delegate;

    public MainActivity() {
        super();
        // The arguments are resolved lazily, so a missing intent or missing extras throws on the
        // first getViewModel call, not here.
        this.viewModel$delegate = new e(m_2.a(MainActivityArgs.class), new IntentExtrasProvider(this));
    }

    public final MainActivityArgs getViewModel() {
        return (MainActivityArgs)this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // This is that first access; onCreate throws if the activity was started without extras.
        Log.d("KEK", "got " + this.getViewModel().data);
        a.B(this, MainInitListener.instance);
    }
}

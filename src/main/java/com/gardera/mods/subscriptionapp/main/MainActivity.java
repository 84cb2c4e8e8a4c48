package com.gardera.mods.subscriptionapp.main;

import android.os.Bundle;
import android.util.Log;

import app.post.callbacks.MainActivityArgs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Reflection;

import mcpe.furniture.edition.R;

/**
 * Reads its launch arguments from the intent extras and starts the ads SDK again for this
 * activity.
 */
public final class MainActivity extends AppCompatActivity {
    public final NavArgsLazy argsDelegate;

    public MainActivity() {
        super();
        // The arguments are resolved lazily, so a missing intent or missing extras throws on the
        // first getArgs call, not here.
        this.argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MainActivityArgs.class), new IntentExtrasProvider(this));
    }

    public final MainActivityArgs getArgs() {
        return (MainActivityArgs)this.argsDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // This is that first access; onCreate throws if the activity was started without extras.
        Log.d("KEK", "got " + this.getArgs().subscribed);
        MobileAds.initialize(this, MainInitListener.instance);
    }

    // Permissions asked by the post screen through this activity (request code 321) go back to the fragments shown.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().findFragmentById(R.id.fragment2).getChildFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

/*
 * One shared listener is passed to the ads SDK's initialize call, and it ignores the status, so
 * nothing waits on the result.
 */
package com.gardera.mods.subscriptionapp;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitListener implements OnInitializationCompleteListener {

	public final static NoOpInitListener instance = new NoOpInitListener();

	@Override
	public final void onInitializationComplete(InitializationStatus status) {
	}

}

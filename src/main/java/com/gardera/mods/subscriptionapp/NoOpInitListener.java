package com.gardera.mods.subscriptionapp;

import b.d.a.c.a.z.b_2;
import b.d.a.c.a.z.c;

/**
 * A shared initialization listener that ignores the status it is given.
 */
public final class NoOpInitListener implements c {

	public final static NoOpInitListener instance = new NoOpInitListener();

	@Override
	public final void a(b_2 status) {
	}

}

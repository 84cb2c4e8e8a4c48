package com.gardera.mods.subscriptionapp.main;

import b.d.a.c.a.z.b_2;
import b.d.a.c.a.z.c;

/**
 * A shared initialization listener for the main screen that ignores the status it is given.
 */
public final class MainInitListener implements c {
    public final static MainInitListener instance;

    static {
        // Created once when the class loads, so every caller shares the same instance.
        instance = new MainInitListener();
    }

    @Override  // b.d.a.c.a.z.c
    public final void a(b_2 status) {
    }
}

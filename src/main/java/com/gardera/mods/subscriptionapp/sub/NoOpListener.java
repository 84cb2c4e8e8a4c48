package com.gardera.mods.subscriptionapp.sub;

import b.d.a.c.a.z.b_2;
import b.d.a.c.a.z.c;

// Callback that ignores its result.
public final class NoOpListener implements c {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public final void a(b_2 it) {
    }
}

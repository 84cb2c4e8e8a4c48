package com.gardera.mods.subscriptionapp;

import h.q.d;
import h.q.e;
import h.q.k_2;
import h.q.p;

/**
 * Sends only ON_START and ON_RESUME to the receiver; every other event is dropped.
 */
public class AppOpenManager_LifecycleAdapter implements d {
    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void a(k_2 owner, e.a event, boolean onAny, p logger) {
        boolean hasLogger = logger != null;
        // Calls flagged as onAny are ignored because the receiver has no handler for any event.
        if (onAny) {
            return;
        }
        if (event == e.a.ON_START) {
            // With a logger present, a method runs only if the logger accepts it, which keeps it
            // from running twice for one event.
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == e.a.ON_RESUME) {
            if (!hasLogger || logger.a("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
    }
}

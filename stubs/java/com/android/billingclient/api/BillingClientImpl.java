// Stand-in for Play Billing: the client; connects at once, never reports a purchase.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import b.b.a.a.j_2;
import b.b.a.a.v;

public class BillingClientImpl extends BillingClient {
    public boolean h, i, k, l, n, o, p, q;
    public String b_4 = "stand-in";
    public Context e;
    public final Broadcasts d;
    private boolean connected;

    public BillingClientImpl(String unused, Context context, j_2 listener) {
        e = context;
        d = new Broadcasts(listener);
    }

    @Override
    public void c(BillingClientStateListener listener) {
        connected = true;
        h = i = k = l = n = o = p = q = true;
        Log.d("Billing", "connected");
        // Reports v.l at once without binding to the Play billing service, as the library does.
        new Handler(Looper.getMainLooper()).post(() -> listener.onBillingSetupFinished(v.l));
    }

    @Override
    public boolean a() {
        return connected;
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(v.m, null);
        }
        // Never returns any purchases, unlike the library.
        return new Purchase.PurchasesResult(v.l, new ArrayList<>());
    }

    public Future<?> f(Callable<?> c, long timeoutMs, Runnable onTimeout) {
        Object value;
        try {
            // Runs on the calling thread and ignores the timeout and onTimeout, unlike the
            // library's background executor.
            value = c.call();
        } catch (Exception ex) {
            Log.w("Billing", "call failed", ex);
            return null;
        }
        FutureTask<Object> task = new FutureTask<>(() -> value);
        task.run();
        return task;
    }

    public BillingResult d() {
        if (!connected) {
            return v.m;
        }
        BillingResult result = new BillingResult();
        result.a = BillingResponseCode.ERROR;
        result.b = "error";
        return result;
    }

    public BillingResult acknowledge(AcknowledgePurchaseParams params) {
        Log.d("Billing", "acknowledged " + params.getPurchaseToken());
        return v.l;
    }

    public static final class Broadcasts {
        public final Receiver b;

        Broadcasts(j_2 listener) {
            b = new Receiver(listener);
        }
    }

    public static final class Receiver {
        public final j_2 a_4;

        Receiver(j_2 listener) {
            a_4 = listener;
        }
    }
}

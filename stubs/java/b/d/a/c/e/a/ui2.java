// Stand-in for Google Mobile Ads: builds the app-open ad manager (qj2).
package b.d.a.c.e.a;

import android.content.Context;

import com.google.android.gms.internal.ads.zzvs;

public class ui2 {
    public ui2(Object client, Context context, zzvs size, String adUnitId, pa adLoader) {
    }

    public Object b(Context context, boolean unused) {
        return new qj2();
    }
}

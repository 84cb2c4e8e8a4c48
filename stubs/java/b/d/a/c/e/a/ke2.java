// Stand-in for Google Mobile Ads: app-open load listener wrapper (callback and ad unit id).
package b.d.a.c.e.a;

import b.d.a.c.a.v.a;

public class ke2 {
    final a.a_2 callback;
    final String adUnitId;

    public ke2(a.a_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}

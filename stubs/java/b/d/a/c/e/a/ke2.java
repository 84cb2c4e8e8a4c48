// Stand-in for Google Mobile Ads: app-open load listener wrapper (callback and ad unit id).
package b.d.a.c.e.a;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class ke2 {
    final AppOpenAd.AppOpenAdLoadCallback callback;
    final String adUnitId;

    public ke2(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}

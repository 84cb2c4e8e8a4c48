// Stand-in for Google Mobile Ads: full-screen content callback of an app-open ad.
package b.d.a.c.a;

public class l_2 {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}

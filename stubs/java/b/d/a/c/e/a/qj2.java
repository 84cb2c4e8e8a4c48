// Stand-in for Google Mobile Ads: app-open ad manager that loads at once, nothing goes to the network.
package b.d.a.c.e.a;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.google.android.gms.internal.ads.zzvx;

public class qj2 {
    private zzvx orientation;
    private ke2 listener;

    public void E3(zzvx orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void x3(ke2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void N2(Object request) throws RemoteException {
        Log.i("Ads", "app open load " + listener.adUnitId);
        listener.callback.onAppOpenAdLoaded(new AppOpenAd());
    }
}

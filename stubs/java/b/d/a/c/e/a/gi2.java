// Stand-in for Google Mobile Ads: turns an app-open request into the form the manager loads.
package b.d.a.c.e.a;

import android.content.Context;

public class gi2 {
    public static Object a(Context context, jl2 request) {
        return request;
    }
}

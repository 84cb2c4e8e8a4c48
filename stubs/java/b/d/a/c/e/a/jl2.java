// Stand-in for Google Mobile Ads: app-open ad request built from an il2.
package b.d.a.c.e.a;

import java.util.ArrayList;
import java.util.List;

public class jl2 {
    private final List<String> testDevices;

    public jl2(il2 builder) {
        testDevices = new ArrayList<>(builder.d);
    }
}

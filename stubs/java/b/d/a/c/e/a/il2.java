// Stand-in for Google Mobile Ads: app-open ad request builder (test device ids).
package b.d.a.c.e.a;

import java.util.ArrayList;
import java.util.List;

public class il2 {
    public final List<String> d = new ArrayList<>();
}

// Stand-in for the download library: a download request and its state.
package b.c.l;

import java.util.concurrent.Future;

public class a {
    public final String a_4;
    public final String b_4;
    public final String c;
    public int d;
    public Future<?> e;
    public b.c.c k;
    public b.c.b_2 l;
    public int m;
    public b.c.f_2 n;

    public a(d builder) {
        a_4 = builder.a_4;
        b_4 = builder.b_4;
        c = builder.c;
    }
}

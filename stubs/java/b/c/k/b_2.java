// Stand-in for the download library: the queue of running downloads.
package b.c.k;

import b.c.l.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public final Map<Integer, a> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 a() {
        return INSTANCE;
    }
}

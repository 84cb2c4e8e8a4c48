// Stand-in for the download library: holds the executor supplier.
package b.c.g;

public class a {
    private static final a INSTANCE = new a();

    public final c a = new b_2();

    public static a a() {
        return INSTANCE;
    }
}

// Stand-in for the download library: bytes downloaded so far and the total.
package b.c;

public class e {
    public final long a_4;
    public final long b_4;

    public e(long soFar, long total) {
        a_4 = soFar;
        b_4 = total;
    }
}

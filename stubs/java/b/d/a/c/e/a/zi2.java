// Stand-in for Google Mobile Ads: holder of the ad client used to build app-open ad managers.
package b.d.a.c.e.a;

public class zi2 {
    public static final zi2 j = new zi2();
    public final Object b = new Object();
}

// Stand-in for Google Mobile Ads: initialisation-complete listener.
package b.d.a.c.a.z;

public interface c {
    void a(b_2 status);
}

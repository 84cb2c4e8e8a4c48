// Stand-in for Google Mobile Ads: initialisation status (empty).
package b.d.a.c.a.z;

public class b_2 {
}

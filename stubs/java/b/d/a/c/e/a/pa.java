// Stand-in for Google Mobile Ads: mediation adapter loader (empty).
package b.d.a.c.e.a;

public class pa {
}

// Stand-in for Play Billing: one product id of a details query.
package b.b.a.a;

public class x {
    public final String a;

    public x(String sku) {
        a = sku;
    }
}

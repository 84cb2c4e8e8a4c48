// Stand-in for Play Billing: the fixed results the client reports.
package b.b.a.a;

import com.android.billingclient.api.BillingResult;

public class v {
    public static final BillingResult e = r(5, "SKU list empty");
    public static final BillingResult f = r(5, "SKU type empty");
    public static final BillingResult g = r(-2, "extra params");
    public static final BillingResult h = r(-2, "offer id token");
    public static final BillingResult l = r(0, "");
    public static final BillingResult m = r(-1, "service disconnected");
    public static final BillingResult n = r(-3, "service timeout");
    public static final BillingResult o = r(-2, "subscriptions");
    public static final BillingResult p = r(-2, "subscription update");
    public static final BillingResult q = r(-2, "multi-item");

    private static BillingResult r(int code, String message) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = message;
        return result;
    }
}

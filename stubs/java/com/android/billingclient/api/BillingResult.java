// Stand-in for Play Billing: a response code with its debug message.
package com.android.billingclient.api;

public class BillingResult {
    public int a;
    public String b;

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "BillingResult{code=" + a + ", message=" + b + "}";
    }
}

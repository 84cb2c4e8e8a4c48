// Stand-in for Play Billing: a purchase history entry (the stand-in has none).
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
}

// Stand-in for Play Billing: the purchase history listener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult r, List<PurchaseHistoryRecord> list);
}

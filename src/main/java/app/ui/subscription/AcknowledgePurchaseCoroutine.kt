/*
 * Acknowledges a purchase through the billing library's suspending acknowledgePurchase extension
 * on the activity's billingClient, and builds the params only when called.
 */
package app.ui.subscription

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.acknowledgePurchase
import com.gardera.mods.subscriptionapp.sub.SubscriptionActivity

class AcknowledgePurchaseCoroutine(val activity: SubscriptionActivity, val acknowledgePurchaseParams: AcknowledgePurchaseParams.Builder) {

    suspend fun acknowledgePurchase() {

        val billingClient = activity.billingClient

        val response = billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
        // The response code is only logged; callers get no result or error.
        Log.d("Billing", "purchase confirmed with ${response.responseCode}")
    }
}

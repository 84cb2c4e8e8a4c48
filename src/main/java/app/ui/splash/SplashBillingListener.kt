/*
 * Decides where the splash screen goes once the billing connection settles. An active subscription
 * sends the user straight to the main activity, and every other outcome hands control to the
 * activity's requestConsentInfo. It works on SplashActivity's state: it uses its billingClient and
 * sets subConfirmed when a subscription is found.
 */
package app.ui.splash

import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import app.post.callbacks.MainActivityArgs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.gardera.mods.subscriptionapp.splash.SplashActivity
import mcpe.furniture.edition.R

class SplashBillingListener(val activity: SplashActivity): BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {

        Log.d("Billing", "connection setup finished with ${billingResult.debugMessage}")
        if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
            Log.d("Billing", "connection ok with response $billingResult")
            // Both purchase types are queried, but only the subscription result decides the route;
            // the in-app result is only logged.
            val result = activity.billingClient.queryPurchases(BillingClient.SkuType.SUBS)

            val purchases = activity.billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            Log.d("Bil", "results inapp: ${purchases.billingResult} ${purchases.purchasesList} ${purchases.billingResult.responseCode}")
            Log.d("INAPP", "results subs: ${result.billingResult} ${result.purchasesList} ${result.billingResult.responseCode}")
            // A null list, or one whose purchases are all pending or unspecified, counts as no
            // subscription.
            if (result.purchasesList?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true) {
                activity.subConfirmed = true
                val bundle = MainActivityArgs(true).toBundle()
                val navHostFragment =
                    activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
                // Navigation runs through the NavHostFragment in the R.id.fragment container and
                // carries the bundle built from MainActivityArgs(true).
                navHostFragment.navController.navigate(R.id.action_splashFragment_to_mainActivity2, bundle)
            } else {
                activity.requestConsentInfo()
            }
        } else {
            activity.requestConsentInfo()
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d("Kek","connection setup error")
        activity.requestConsentInfo()
    }
}

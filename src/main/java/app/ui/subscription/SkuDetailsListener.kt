/*
 * Receives the SKU details for the subscription screen and finds the entry whose sku equals the
 * activity's subSku. It stores that entry on SubscriptionActivity both as a SubModel and as the
 * raw SkuDetails. It then fills the SubscriptionFragment's binding with the title, price and
 * period and makes the whole view visible, so the screen stays hidden until a matching SKU
 * arrives.
 */
package app.ui.subscription

import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.gardera.mods.subscriptionapp.sub.SubscriptionActivity
import com.gardera.mods.subscriptionapp.sub.SubscriptionFragment
import mcpe.furniture.edition.R

class SkuDetailsListener(val activity: SubscriptionActivity): SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {
        Log.d("Billing", "response: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // The message is used only for the failure branches; a non-null list returns early without
        // logging.
        val logMessage =
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (skuDetailsList != null) {
                    for (skuObj in skuDetailsList) {
                        if (skuObj.sku == activity.subSku) {
                            Log.d("Billing", "sku obj = $skuObj")
                            val sub = SubscriptionActivity.SubModel(
                                skuObj.title,
                                skuObj.freeTrialPeriod,
                                skuObj.price,
                                skuObj.description
                            )
                            activity.subModel = sub

                            activity.subModel?.let {
                                // Expects the NavHost in fragment3 to have SubscriptionFragment as
                                // its first child; an empty child list or a missing host throws.
                                val subFragment = activity.supportFragmentManager.findFragmentById(R.id.fragment3)?.childFragmentManager?.fragments?.first() as SubscriptionFragment
                                val binding = subFragment.binding
                                binding.wholeView.visibility = View.VISIBLE

                                binding.title.text = it.title
                                binding.subDownloadNoAd.text = subFragment.resources.getString(R.string.sub_download_no_ad,
                                    it.price)
                                binding.subInfo.text = subFragment.resources.getString(R.string.sub_info,
                                    it.period[1].toString()
                                )
                            }
                            activity.skuDetails = skuObj
                        }
                    }
                    // Returns even when no SKU matched, which leaves the view hidden.
                    return
                } else {
                    "empty list"
                }
            } else {
                "response not ok"
            }
        Log.d("Billing", logMessage)
    }

}

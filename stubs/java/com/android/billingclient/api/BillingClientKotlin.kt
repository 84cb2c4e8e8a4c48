// Stand-in for Play Billing: the Kotlin acknowledge extension.
package com.android.billingclient.api

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    (this as BillingClientImpl).acknowledge(params)

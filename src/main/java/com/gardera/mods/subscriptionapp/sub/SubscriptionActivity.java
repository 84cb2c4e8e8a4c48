/*
 * Sells the "sub" subscription and handles its purchase results. onCreate initializes mobile ads,
 * opens the "subscription_prefs" preferences, adds subSku to skuList and starts a billing
 * connection whose setup goes to BillingSetupListener. A click reaches dismiss and then
 * onBuyClick, which needs skuDetails to be set first; it validates the SKU list, builds the flow
 * parameters and either starts ProxyBillingActivity with a buy intent or passes a failure result
 * to the listener the client holds. Purchase updates come back through d, which acknowledges a
 * purchased, unacknowledged "sub" purchase, stores the subscribed flag and navigates to the main
 * activity.
 */
package com.gardera.mods.subscriptionapp.sub;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.navigation.NavArgsLazy;

import app.subscription.adapter.Dismissable;
import app.post.callbacks.MainActivityArgs;
import app.ui.subscription.AcknowledgePurchaseCoroutine;
import app.ui.subscription.BillingSetupListener;
import app.ui.subscription.SubscriptionActivityArgs;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import b.b.a.a.j_2;
import b.b.a.a.k0;
import b.b.a.a.l0;
import b.b.a.a.v;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.ads.MobileAds;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import mcpe.furniture.edition.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionActivity extends AppCompatActivity implements Dismissable, j_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shared with SplashActivity; d writes true into it after a purchase.
     */
    public SharedPreferences subscriptionPrefs;
    /**
     * Must be set before onBuyClick; while it is null the click throws with the name "skuDO".
     */
    public SkuDetails skuDetails;
    public SubModel subModel;
    public BillingClient billingClient;
    /**
     * Arguments are read lazily from the launching intent's extras through ExtrasProvider, so the
     * first access throws if the activity was started without extras.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(SubscriptionActivityArgs.class), new ExtrasProvider(this));
    /**
     * Filled in onCreate with subSku, gaining one entry per onCreate call.
     */
    public List<String> skuList = new ArrayList<>();
    /**
     * Compared with each purchase's "productId" in d; purchases of any other product are only
     * logged.
     */
    public String subSku = "sub";

    @Override
    public void d(BillingResult billingResult, List<Purchase> purchases) {
        Log.d("Billing", "on purchase updated");
        // Field a holds the response code (compare errorResult in onBuyClick); only code 0 with a
        // non-null list is processed, and any other result is ignored.
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (Intrinsics.areEqual(purchase.c.optString("productId"), subSku)) {
                    Log.d("Billing", "done purchase");
                    // Purchase state 4 means pending; anything else counts as purchased.
                    if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) != 1) {
                        Log.d("Billing", "purchase pending");
                        continue;
                    }
                    // A missing "acknowledged" field defaults to true, so such purchases are not
                    // acknowledged.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        Log.d("Billing", "confirming");
                        AcknowledgePurchaseParams.Builder acknowledgeParams = new AcknowledgePurchaseParams.Builder();
                        JSONObject purchaseJson = purchase.c;
                        // The token comes from "token", with "purchaseToken" as the fallback when
                        // that key is absent.
                        acknowledgeParams.a = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        // Acknowledgment runs in GlobalScope without being awaited, so the next
                        // log line and the preference write happen before it completes, and it can
                        // outlive this activity.
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AcknowledgePurchaseCoroutine(this, acknowledgeParams).acknowledgePurchase(continuation));
                        Log.d("Billing", "purchase confirmed");
                    }
                    Log.d("Billing", "saving purchase state in shared prefs");
                    SharedPreferences prefs = this.subscriptionPrefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor = prefs.edit();
                    // The subscribed flag is written whether or not the acknowledgment later
                    // succeeds.
                    editor.putBoolean("subscription", true);
                    editor.apply();
                    Bundle bundle = new MainActivityArgs(true).toBundle();
                    // Navigation happens inside the loop, once for each matching purchased entry
                    // in the list.
                    Navigation.findNavController(this, R.id.fragment3).navigate(R.id.action_subscriptionFragment_to_mainActivity, bundle);
                    continue;
                }
                Log.d("Billing", "not my sku");
            }
        }
    }

    // The subscribe button's click (SubscriptionClickListener) starts the purchase flow.
    @Override
    public void dismiss() {
        onBuyClick();
    }

    // Starts the purchase flow for the loaded subscription SKU.
    public void onBuyClick() {
        // Reading the field into a local lets the null check and the later use see the same value.
        SkuDetails skuDetails = this.skuDetails;
        if (skuDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skuDO");
            throw null;
        }
        Log.d("KSUB", "click buy");
        // The list is built from one non-null entry, so the empty and null checks pass and the
        // multi-SKU checks below are skipped.
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(skuDetails);
        if (skuDetailsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        }
        int size = skuDetailsList.size();
        int next;
        for (int index = 0; index < size; index = next) {
            next = index + 1;
            if (skuDetailsList.get(index) == null) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
        }
        if (skuDetailsList.size() > 1) {
            SkuDetails first = skuDetailsList.get(0);
            String firstType = first.b();
            int typeCount = skuDetailsList.size();
            for (int index = 0; index < typeCount; index++) {
                SkuDetails other = skuDetailsList.get(index);
                // A "play_pass_subs" SKU on either side exempts that pair from the same-type rule;
                // the package check below uses the same exemption.
                if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                        && !firstType.equals(other.b())) {
                    throw new IllegalArgumentException("SKUs should have the same type.");
                }
            }
            String firstPackage = first.c();
            int packageCount = skuDetailsList.size();
            for (int index = 0; index < packageCount; index++) {
                SkuDetails other = skuDetailsList.get(index);
                if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                        && !firstPackage.equals(other.c())) {
                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                }
            }
        }
        b.b.a.a.g_2 flowParams = new b.b.a.a.g_2();
        flowParams.a = !skuDetailsList.get(0).c().isEmpty();
        flowParams.b = null;
        flowParams.e = null;
        flowParams.c = null;
        flowParams.d = null;
        flowParams.f = 0;
        flowParams.g = skuDetailsList;
        flowParams.h = false;
        String text = "launch flow with params: " + flowParams.toString();
        Log.d("KSUB", text);
        BillingClient client = billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        BillingClientImpl clientImpl = (BillingClientImpl) client;
        BillingResult result;
        // When the client reports not ready, no intent is built, and v.m is passed to the listener
        // at the end of the method.
        if (!clientImpl.a()) {
            result = v.m;
        } else {
            ArrayList<SkuDetails> skus = new ArrayList<>();
            skus.addAll(flowParams.g);
            SkuDetails firstSku = skus.get(0);
            String skuType = firstSku.b();
            // Subscription SKUs need the client's h capability; without it the result is v.o.
            if (skuType.equals("subs") && !clientImpl.h) {
                b.d.a.c.e.e.a.b("BillingClient", "Current client doesn't support subscriptions.");
                result = v.o;
            } else {
                String oldSku = flowParams.c;
                if (oldSku != null && !clientImpl.i) {
                    b.d.a.c.e.e.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                    result = v.p;
                } else if ((!flowParams.h && flowParams.b == null && flowParams.e == null && flowParams.f == 0
                        && !flowParams.a ? 0 : 1) != 0 && !clientImpl.k) {
                    b.d.a.c.e.e.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                    result = v.g;
                } else {
                    // More than one SKU needs capability p; otherwise the code falls through to
                    // the multi-item message and v.q.
                    if (skus.size() <= 1 || clientImpl.p) {
                        // Builds a comma-separated SKU list for logging; two SKUs A and B give "A,
                        // B", with no separator after the last one.
                        String skuListText = "";
                        for (int index = 0; index < skus.size(); index++) {
                            String prefix = String.valueOf(skuListText);
                            String item = String.valueOf(skus.get(index));
                            int prefixLength = prefix.length();
                            int itemLength = item.length();
                            skuListText = new StringBuilder(prefixLength + itemLength).append(prefix).append(item)
                                    .toString();
                            if (index < skus.size() - 1) {
                                skuListText = String.valueOf(skuListText).concat(", ");
                            }
                        }
                        int textLength = String.valueOf(skuListText).length();
                        int typeLength = skuType.length();
                        b.d.a.c.e.e.a.a("BillingClient",
                                new StringBuilder(textLength + 41 + typeLength).append("Constructing buy intent for ")
                                .append(skuListText).append(", item type: ").append(skuType).toString());
                        Callable callable;
                        // With capability k a full extras bundle goes to a k0 callable; without it
                        // the callable is l0 when a SKU to replace is set and m_2 otherwise.
                        if (clientImpl.k) {
                            boolean supportsApi9 = clientImpl.l;
                            boolean pendingPurchasesEnabled = clientImpl.q;
                            String libraryVersion = clientImpl.b_4;
                            Bundle extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            int prorationMode = flowParams.f;
                            if (prorationMode != 0) {
                                extraParams.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                extraParams.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.e)) {
                                extraParams.putString("obfuscatedProfileId", flowParams.e);
                            }
                            if (flowParams.h) {
                                extraParams.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                extraParams.putStringArrayList("skusToReplace",
                                        new ArrayList<>(Arrays.asList(new String[]{flowParams.c})));
                            }
                            if (!TextUtils.isEmpty(flowParams.d)) {
                                extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("paymentsPurchaseParams", null);
                            }
                            // Pending purchases are enabled only when both client flags are true.
                            if (supportsApi9 && pendingPurchasesEnabled) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            int skuCount = skus.size();
                            boolean hasOfferIdToken = false;
                            boolean hasOfferId = false;
                            int hasOfferType = 0;
                            // Each SKU adds one entry to each offer list, even an empty string or
                            // 0, so the lists stay index-aligned with skus; the has-flags record
                            // whether any entry is non-empty.
                            for (int index = 0; index < skuCount; index++) {
                                SkuDetails sku = skus.get(index);
                                if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                                }
                                String originalJson = sku.a;
                                String offerIdToken = "";
                                try {
                                    // Malformed original JSON leaves the offer ID token empty
                                    // instead of failing the launch.
                                    offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                } catch (JSONException e) {}
                                text = sku.b.optString("offer_id");
                                int offerType = sku.b.optInt("offer_type");
                                offerIdTokens.add(offerIdToken);
                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                offerIds.add(text);
                                hasOfferId |= !TextUtils.isEmpty(text);
                                offerTypes.add(Integer.valueOf(offerType));
                                hasOfferType |= offerType != 0 ? 1 : 0;
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            if (hasOfferIdToken) {
                                // Offer ID tokens need capability n; without it v.h is reported
                                // and the method returns without launching.
                                if (!clientImpl.n) {
                                    BillingResult unsupported = v.h;
                                    clientImpl.d.b.a_4.d(unsupported, null);
                                    return;
                                }
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                            }
                            if (hasOfferId) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                            }
                            if (hasOfferType != 0) {
                                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }
                            // Records whether a package name was sent, which feeds the version
                            // choice below.
                            int hasPackageName;
                            if (!TextUtils.isEmpty(firstSku.c())) {
                                extraParams.putString("skuPackageName", firstSku.c());
                                hasPackageName = 1;
                            } else {
                                hasPackageName = 0;
                            }
                            if (!TextUtils.isEmpty(null)) {
                                extraParams.putString("accountName", null);
                            }
                            if (skus.size() > 1) {
                                ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                // Additional SKUs start at index 1, because the first SKU is
                                // passed to the callable separately.
                                for (int index = 1; index < skus.size(); index++) {
                                    additionalSkus.add(skus.get(index).a());
                                    additionalSkuTypes.add(skus.get(index).b());
                                }
                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                            }
                            // The proxy package comes from this activity's own intent; if it is
                            // not installed, the version is sent as "package not found".
                            if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackage = getIntent().getStringExtra("PROXY_PACKAGE");
                                extraParams.putString("proxyPackage", proxyPackage);
                                try {
                                    extraParams.putString("proxyPackageVersion",
                                            clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                } catch (PackageManager.NameNotFoundException e) {
                                    extraParams.putString("proxyPackageVersion", "package not found");
                                }
                            }
                            // Chosen in order: o with a package name gives 15, else l gives 9,
                            // else the vr flag gives 7, else 6.
                            int apiVersion = clientImpl.o && hasPackageName != 0 ? 15 : clientImpl.l ? 9 : flowParams.h ? 7 : 6;
                            text = skuListText;
                            callable = new k0(clientImpl, apiVersion, firstSku, skuType, flowParams, extraParams);
                        } else {
                            text = skuListText;
                            callable = oldSku != null ? new l0(clientImpl, flowParams, firstSku)
                                    : new b.b.a.a.m_2(clientImpl, firstSku, skuType);
                        }
                        // The callable runs through the client with a 5000 ms limit, and get below
                        // blocks the calling thread for up to 5 seconds waiting for the buy-intent
                        // bundle.
                        Future future = clientImpl.f(callable, 5000L, null);
                        launched: {
                            BillingResult failure;
                            try {
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = b.d.a.c.e.e.a.d(response, "BillingClient");
                                String debugMessage = b.d.a.c.e.e.a.e(response, "BillingClient");
                                // A non-zero response code is copied with its debug message into a
                                // new result for the listener, and no activity is started.
                                if (responseCode != 0) {
                                    b.d.a.c.e.e.a.b("BillingClient",
                                            new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                            .append(responseCode).toString());
                                    BillingResult errorResult = new BillingResult();
                                    errorResult.a = responseCode;
                                    errorResult.b = debugMessage;
                                    clientImpl.d.b.a_4.d(errorResult, null);
                                    return;
                                }
                                Intent intent = new Intent(this, ProxyBillingActivity.class);
                                // The buy intent from the response is forwarded to
                                // ProxyBillingActivity, which is started from this activity.
                                intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                startActivity(intent);
                                break launched;
                            } catch (TimeoutException | CancellationException e) {
                                int textLength2 = String.valueOf(text).length();
                                // 68 is the total length of the three literals (50 + 18); the
                                // exception message below is one character longer, so it uses 69.
                                b.d.a.c.e.e.a.b("BillingClient",
                                        new StringBuilder(textLength2 + 68)
                                        .append("Time out while launching billing flow: ; for sku: ").append(text)
                                        .append("; try to reconnect").toString());
                                failure = v.n;
                            } catch (Exception e) {
                                int textLength2 = String.valueOf(text).length();
                                b.d.a.c.e.e.a.b("BillingClient",
                                        new StringBuilder(textLength2 + 69)
                                        .append("Exception while launching billing flow: ; for sku: ").append(text)
                                        .append("; try to reconnect").toString());
                                failure = v.m;
                            }
                            clientImpl.d.b.a_4.d(failure, null);
                            return;
                        }
                        // On a successful launch nothing is passed to the listener here.
                        BillingResult ok = v.l;
                        return;
                    }
                    b.d.a.c.e.e.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                    result = v.q;
                }
            }
        }
        // Every early rejection (not ready, unsupported subscriptions, updates, extra params or
        // multi-item) is reported here with its result.
        clientImpl.d.b.a_4.d(result, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // The initialization status is ignored through NoOpListener.
        MobileAds.initialize(this, NoOpListener.INSTANCE);
        SharedPreferences sharedPreferences = getApplicationContext()
                .getSharedPreferences("subscription_prefs", Context.MODE_PRIVATE);
        subscriptionPrefs = sharedPreferences;
        skuList.add(subSku);
        Log.d("Billing", "setup client");
        BillingClientImpl client = new BillingClientImpl(null, this, this);
        billingClient = client;
        Log.d("Billing", "starting connection");
        BillingClient currentClient = billingClient;
        if (currentClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // The connection result goes to BillingSetupListener.
        currentClient.c(new BillingSetupListener(this));
    }

    /**
     * Returns the client, or throws if onCreate has not assigned it yet.
     */
    public static final BillingClient getBillingClient(SubscriptionActivity activity) {
        BillingClient client = activity.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        return client;
    }

    /**
     * A serializable value holding the four display strings of a subscription, with value
     * equality.
     */
    public static final class SubModel implements Serializable {
        public final String title;
        public final String period;
        public final String price;
        public final String description;

        public SubModel(String title, String period, String price, String description) {
            this.title = title;
            this.period = period;
            this.price = price;
            this.description = description;
        }

        /**
         * Fields are compared null-safely, so two models with the same null fields are equal.
         */
        @Override
        public final boolean equals(Object paramObject) {
            if (this != paramObject) {
                if (paramObject instanceof SubscriptionActivity.SubModel) {
                    SubscriptionActivity.SubModel other = (SubscriptionActivity.SubModel) paramObject;
                    if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.period, other.period) && Intrinsics.areEqual(this.price, other.price) && Intrinsics.areEqual(this.description, other.description)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            String value = this.title;
            int result = ((
                    ((value != null ? value.hashCode() :
                     0) * 31) + (
                            (value = this.period) != null ? value.hashCode()
                            : 0)) * 31 + ((value = this.price) != null ? value.hashCode()
            : 0)) * 31;
            value = this.description;
            return result + (value != null ? value.hashCode()
            : 0);
        }

        @Override
        public final String toString() {
            return "SubModel(title=" + this.title + ", period=" + this.period + ", price=" + this.price + ", description=" + this.description + ")";
        }
    }
}

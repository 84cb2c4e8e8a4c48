/*
 * Reacts to the billing client's connection result and drives the subscription check. When setup's
 * field a is 0, it queries "subs" and "inapp" purchases, clears the stored "subscription" flag if
 * no subs are found, then asks for "inapp" purchase history. A history result whose a is 0 with a
 * list starts a "subs" SKU details query over activity.skuList, answered through
 * SkuDetailsListener. Each of the two requests falls back to calling its own listener at once with
 * a null list when no task is started. It uses state kept on SubscriptionActivity: billingClient,
 * subscriptionPrefs and skuList.
 */
package app.ui.subscription;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import b.b.a.a.a0;
import b.b.a.a.c0;
import b.b.a.a.d0;
import b.b.a.a.p;
import b.b.a.a.v;
import b.b.a.a.x;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.gardera.mods.subscriptionapp.sub.SubscriptionActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/** Обработчик взаимодействия с клиентом */
public final class BillingSetupListener implements BillingClientStateListener {
  public final SubscriptionActivity activity;

  public BillingSetupListener(SubscriptionActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    Log.d(
        "Billing",
        "connection setup finished with " + billingResult.b
    );
    // All work below runs only when field a is 0; any other setup result is logged above and then
    // ignored.
    if (billingResult.a == 0) {
      Log.d("Billing", "connection ok with response " + billingResult);
      Purchase.PurchasesResult results1 =
          SubscriptionActivity.getBillingClient(activity).queryPurchases("subs");
      Intrinsics.checkNotNullExpressionValue(results1, "billingClient.queryPurch\u2026llingClient.SkuType.SUBS)");
      Purchase.PurchasesResult results2 =
          SubscriptionActivity.getBillingClient(activity).queryPurchases("inapp");
      Intrinsics.checkNotNullExpressionValue(results2, "billingClient.queryPurch\u2026lingClient.SkuType.INAPP)");
      Log.d(
          "Bil",
          "results inapp: " + results2.b + " " + results2.a + " " + results2.b.a
      );
      Log.d(
          "INAPP",
          "results subs: " + results1.b + " " + results1.a + " " + results1.b.a
      );
      // Only the "subs" result decides the flag; the "inapp" result is only logged.
      List<Purchase> list = results1.a;
      // A null list and an empty list both count as no subscription.
      boolean isEmpty = list == null || list.isEmpty();
      if (isEmpty) {
        // Подписок нет
        SharedPreferences sharedPrefs = activity.subscriptionPrefs;
        if (sharedPrefs == null) {
          Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
          throw null;
        }
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Only false is written here; when subs are found the stored value is left as it was.
        // apply saves asynchronously.
        editor.putBoolean("subscription", false);
        editor.apply();
      }
      // Запрос истории покупок
      BillingClient queryPurchaseHistoryAsync = SubscriptionActivity.getBillingClient(
          activity);
      // The client calls this listener when the history task finishes, or it is called directly at
      // the bottom of this method if no task was started.
      PurchaseHistoryResponseListener onPurchaseHistoryResponseListener =
          new PurchaseHistoryResponseListener() {
            @Override
            public final void onPurchaseHistoryResponse(BillingResult billingResult,
                List<PurchaseHistoryRecord> purchaseList) {
              Intrinsics.checkNotNullParameter(billingResult, "billingResult");
              // The direct fallback call passes a null list, so it never reaches SKU loading; only
              // a result whose a is 0 with a non-null list goes on.
              if (billingResult.a == 0 && purchaseList != null) {
                Log.d("Billing", "purchase list");
                SubscriptionActivity activity = BillingSetupListener.this.activity;
                // Загрузка данных о подписках
                Log.d("Billing", "loading skus");
                BillingClient billingClient = activity.billingClient;
                if (billingClient == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                  throw null;
                }
                // If the client is not ready, nothing happens and SkuDetailsListener is never
                // created or called.
                if (billingClient.isReady()) {
                  Log.d("Bil", "sku list = " + activity.skuList.toString());
                  List skuList = activity.skuList;
                  // The ArrayList constructor copies skuList, so later changes to activity.skuList
                  // do not change this request.
                  ArrayList skus = new ArrayList<>(skuList);
                  SkuDetailsParams params = new SkuDetailsParams();
                  params.a = "subs";
                  params.b = skus;
                  Intrinsics.checkNotNullExpressionValue(params, "SkuDetailsParams.newBuil\u2026\n                .build()");
                  Log.d("Billing", "pip = " + params.toString());
                  BillingClient client = activity.billingClient;
                  if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                  }
                  SkuDetailsListener skuDetailsListener = new SkuDetailsListener(activity);
                  BillingClientImpl clientImpl = (BillingClientImpl) client;
                  BillingResult result;
                  if (!clientImpl.isReady()) {
                    result = v.m;
                  } else {
                    String skuType = params.a;
                    List<String> skusList = params.b;
                    if (TextUtils.isEmpty(skuType)) {
                      b.d.a.c.e.e.a.b("BillingClient",
                          "Please fix the input params. SKU type can't be empty.");
                      result = v.f;
                    } else if (skusList != null) {
                      ArrayList skuItems = new ArrayList<>();
                      // Every SKU must be non-empty: for skuList ["a", ""], the second entry
                      // throws IllegalArgumentException before any query starts.
                      for (String sku : skusList) {
                        if (TextUtils.isEmpty(sku)) {
                          throw new IllegalArgumentException("SKU must be set.");
                        }
                        skuItems.add(new x(sku));
                      }
                      // A non-null return means the task was started and will answer
                      // skuDetailsListener itself, so the method returns here.
                      if ((Future) clientImpl.f(
                          new p(clientImpl, skuType, skuItems, skuDetailsListener), 30000L,
                          new a0(skuDetailsListener)) != null) {
                        return;
                      }
                      result = clientImpl.d();
                    } else {
                      b.d.a.c.e.e.a.b("BillingClient",
                          "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.");
                      result = v.e;
                    }
                  }
                  // Reached only when no query was started; the listener receives the chosen
                  // result with a null list.
                  skuDetailsListener.onSkuDetailsResponse(result, null);
                }
              }
            }
          };
      // The history request goes through the same start-or-fallback steps as the SKU request
      // above, with type "inapp".
      BillingClientImpl clientImpl = (BillingClientImpl) queryPurchaseHistoryAsync;
      BillingResult result;
      if (!clientImpl.isReady()) {
        result = v.m;
      } else {
        if ((Future) clientImpl.f(
            new c0(clientImpl, "inapp", onPurchaseHistoryResponseListener), 30000L,
            new d0(onPurchaseHistoryResponseListener)) != null) {
          return;
        }
        result = clientImpl.d();
      }
      // Reached only when no history task was started; the history listener then receives this
      // result directly.
      onPurchaseHistoryResponseListener.onPurchaseHistoryResponse(result, null);
    }
  }

  /**
   * A lost connection is only logged; nothing here reconnects or notifies the activity.
   */
  @Override
  public void onBillingServiceDisconnected() {
    // Ошибка подключения к платежной системе
    Log.d("Kek", "connection setup error");
  }
}

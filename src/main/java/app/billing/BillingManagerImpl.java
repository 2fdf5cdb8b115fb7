/*
 * Wraps the Play Billing client so that purchases and product details are mirrored into a
 * Room-backed store and reported to a weakly held callback. Instances come from the Builder, which
 * keeps one shared instance; its constructor connects the client, and a successful setup loads
 * details for the configured sku lists, refreshes both purchase types and acknowledges stored
 * unacknowledged purchases. purchase() needs an Activity-backed build and ends in the client's
 * launch. The result comes back through purchasesListener, which stores purchased items and
 * acknowledges them, and a successful acknowledgement marks the row and fires
 * onPurchaseAcknowledged. Context, Activity and callback are all held weakly, and most entry
 * points check readiness or the context first and only log when that check fails.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.fennotro.iaplibrary.dao.ProductDao;
import com.fennotro.iaplibrary.dao.PurchaseDao;
import com.fennotro.iaplibrary.entity.ProductRecord;
import com.fennotro.iaplibrary.entity.PurchaseRecord;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides implementation of {@link BillingManager} to manage payments.
 * <p>
 * To use this class a Context must be passed; lists of skuids are optional.
 *
 */
public class BillingManagerImpl implements BillingManager {

    // Context
    private WeakReference<Context> contextRef = null;
    /**
     * Starts as an empty reference and is filled only by Builder.build() when the builder's
     * context is an Activity; while it is empty, purchase() can find a matching sku but never
     * launches the flow.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    // Billing Client
    private BillingClient billingClient;

    // Callback
    private WeakReference<Callback> callbackRef = null;

    // List of Skus
    private List inAppSkus = null;
    /**
     * Sku lists copied from the Builder; when one is null, setup skips the details query for that
     * type, while purchases of both types are still queried.
     */
    private List subsSkus = null;

    /**
     * Walks every stored purchase row and sends an acknowledgement for each one not yet marked
     * acknowledged, so rows stored without a completed acknowledgement get another attempt after
     * setup succeeds. A null or empty list does nothing.
     */
    private void acknowledgeUnacknowledged() {
        if (contextRef.get() != null) {
            List list = BillingRepository.getInstance(contextRef.get()).getPurchaseDao().getAll();
            if (list != null && list.size() > 0) {
                for (PurchaseRecord record : (List<PurchaseRecord>) list) {
                    if (!record.isAcknowledged()) {
                        acknowledgePurchase(record.getPurchaseToken());
                    }
                }
            }
        } else {
            Log.d("IAP Demo", "contextWeakReference is null.");
        }
    }

    /**
     * Sends an acknowledgement for one token. Only response code 0 (OK) updates the row, re-reads
     * it by token and passes it to onPurchaseAcknowledged; other codes and a cleared context
     * produce no callback, and if the client is not ready nothing is sent.
     */
    private void acknowledgePurchase(String purchaseToken) {
        if (billingClient.isReady()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    Log.d("IAP Demo", "onAcknowledgePurchaseResponse");
                    if (billingResult.getResponseCode() == 0) {
                        if (contextRef.get() != null) {
                            PurchaseDao purchaseDao = BillingRepository.getInstance(contextRef.get()).getPurchaseDao();
                            // The flag is set before the lookup so that the record handed to the
                            // callback already carries the acknowledged state.
                            purchaseDao.setAcknowledged(purchaseToken, true);
                            PurchaseRecord purchaseRecord = purchaseDao.findByToken(purchaseToken);
                            if (callbackRef != null && callbackRef.get() != null) {
                                callbackRef.get().onPurchaseAcknowledged(purchaseRecord);
                            }
                        }
                    }
                }
            });
        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    /**
     * Maps a BillingClient response code to a localized string from StringRes; for example, 7
     * gives item_already_owned and 1 gives user_canceled. Codes without a case, such as 0 or 4,
     * fall to unknown_error. purchase() calls this only for non-zero launch codes.
     */
    private String getErrorMessage(Resources resources, int erroCode) {
        String errorMessage;
        switch (erroCode) {
            case -3:
                errorMessage = resources.getString(StringRes.service_timeout);
                break;
            case -2:
                errorMessage = resources.getString(StringRes.feature_not_supported);
                break;
            case -1:
                errorMessage = resources.getString(StringRes.service_disconnected);
                break;
            case 1:
                errorMessage = resources.getString(StringRes.user_canceled);
                break;
            case 2:
                errorMessage = resources.getString(StringRes.service_unavailable);
                break;
            case 3:
                errorMessage = resources.getString(StringRes.billing_unavailable);
                break;
            case 5:
                errorMessage = resources.getString(StringRes.dev_error);
                break;
            case 6:
                errorMessage = resources.getString(StringRes.error);
                break;
            case 7:
                errorMessage = resources.getString(StringRes.item_already_owned);
                break;
            case 8:
                errorMessage = resources.getString(StringRes.item_not_owned);
                break;
            default:
                errorMessage = resources.getString(StringRes.unknown_error);
                break;
        }
        return errorMessage;
    }

    /**
     * Receives the results of launched purchase flows. Only response code 0 with a live context is
     * handled, and only purchases in state 1 (PURCHASED) are stored; pending purchases, which
     * enablePendingPurchases allows, are skipped until a later update reports them as purchased.
     */
    private PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List purchaseList) {
            if (billingResult.getResponseCode() == 0 && contextRef.get() != null) {
                if (purchaseList != null && purchaseList.size() > 0) {
                    for (Purchase purchase : (List<Purchase>) purchaseList) {
                        if (purchase.getPurchaseState() != 1) {
                            continue;
                        }
                        BillingRepository repository = BillingRepository.getInstance(contextRef.get());
                        ProductDao productDao = repository.getProductDao();

                        // The sku type is looked up in the product table by the first sku, so it
                        // depends on rows written earlier by querySkuDetails for that sku.
                        PurchaseRecord purchaseRecord = new PurchaseRecord(purchase, productDao.getSkuType((String) purchase.getSkus().get(0)));

                        PurchaseDao purchaseDao = repository.getPurchaseDao();
                        purchaseDao.insert(purchaseRecord);
                        // Clears the repository's isPurchased cache so the next check sees the
                        // newly inserted row.
                        repository.clearCache();

                        // Check For Acknowledgement.
                        if (!purchase.isAcknowledged()) {
                            // Call AcknowledgePurchase...
                            acknowledgePurchase(purchase.getPurchaseToken());
                        }
                    }
                }
            }
        }
    };

    /**
     * Rejects a null context with a RuntimeException and keeps only the application context, so no
     * Activity is held through contextRef. It copies the optional callback and sku lists and then
     * connects; all further loading waits for onBillingSetupFinished.
     */
    private BillingManagerImpl(Builder builder) {
        if (builder.context == null) {
            throw new RuntimeException("Context can not be null.");
        }
        contextRef = new WeakReference<>(builder.context.getApplicationContext());
        if (builder.callback != null) {
            this.callbackRef = new WeakReference<>(builder.callback);
        }
        if (builder.inAppSkus != null) {
            this.inAppSkus = builder.inAppSkus;
        }
        if (builder.subsSkus != null) {
            this.subsSkus = builder.subsSkus;
        }
        startConnection();
    }

    /**
     * Builds the client with purchasesListener as the target for purchase updates and starts the
     * connection. Only a setup result of 0 triggers the initial loading, and a disconnect is only
     * logged with no retry here, so later calls fall into their isReady checks.
     */
    private void startConnection() {
        if (contextRef.get() != null) {
            billingClient = BillingClient.newBuilder(contextRef.get())
                    .setListener(purchasesListener)
                    .enablePendingPurchases()
                    .build();

            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // GET ALL SKU DETAILS..
                    if (billingResult.getResponseCode() == 0) {
                        if (inAppSkus != null) {
                            querySkuDetails(inAppSkus, "inapp");
                        }
                        if (subsSkus != null) {
                            querySkuDetails(subsSkus, "subs");
                        }
                        // queryPurchases only starts asynchronous requests, so the acknowledge
                        // pass that follows works on rows already in the database when it runs,
                        // not necessarily on these results.
                        queryPurchases("inapp");
                        queryPurchases("subs");
                        acknowledgeUnacknowledged();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.d("IAP Demo", "onBillingServiceDisconnected");
                }
            });
        }
    }

    /**
     * Starts configuration; the returned Builder's build() yields the shared instance.
     */
    public static Builder builder(Context cxt) {
        return new Builder(cxt);
    }

    /**
     * This method set callback for billing result.
     */
    @Override
    public void setCallback(Callback Callback) {
        // Only a weak reference is kept, so the caller must hold the callback strongly elsewhere;
        // otherwise it may be cleared and events are silently skipped.
        this.callbackRef = new WeakReference<Callback>(Callback);
    }

    /**
     * Reads every stored purchase row through the repository and returns null when the weak
     * context has been cleared.
     */
    @Override
    public List getPurchases() {
        if (contextRef.get() != null) {
            List list = BillingRepository.getInstance(contextRef.get()).getPurchaseDao().getAll();
            Log.d("IAP Demo", "No of Purchases in DB: " + list.size());
            return list;
        } else {
            Log.d("IAP Demo", "contextWeakReference is null.");
        }
        return null;
    }

    /**
     * Looks up details for the single skuId and, on a matching result with an Activity available,
     * launches the billing flow. A non-zero launch code is turned into a message and sent to
     * onPurchaseError, while a success is reported later through purchasesListener and not here.
     * If the client is not ready, or the lookup fails or finds no match, nothing is reported.
     */
    public void purchase(String skuId, String skuType) {
        if (billingClient.isReady()) {
            List skuList = new ArrayList();
            skuList.add(skuId);
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(skuType);
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {

                    Log.d("IAP Demo", "onSkuDetailsResponse");

                    if (billingResult.getResponseCode() == 0) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            for (SkuDetails skuDetail : (List<SkuDetails>) skuDetailsList) {
                                // Matches on the exact sku string, because the response is a list
                                // even when a single id is requested.
                                if (skuDetail.getSku().equals(skuId)) {
                                    if (activityRef.get() != null) {

                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetail).build();

                                        int purchaseFlowResponseCode = billingClient.launchBillingFlow(activityRef.get(), flowParams).getResponseCode();
                                        Log.d("IAP Demo", "purchaseFlowResponseCode: " + purchaseFlowResponseCode);
                                        if (purchaseFlowResponseCode != 0) {
                                            String errorMessage = getErrorMessage(contextRef.get().getResources(), purchaseFlowResponseCode);
                                            if (callbackRef != null && callbackRef.get() != null) {
                                                callbackRef.get().onPurchaseError(errorMessage);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    /**
     * Fetches the current purchases of one type and rewrites the stored rows of that type.
     * Purchased entries are inserted, then the collected skus go to deleteExcept, or to
     * deleteByType when the store returns none, and the cache is cleared at the end. Example: for
     * two returned purchases, one purchased and one pending, one row is inserted but both skus are
     * passed to deleteExcept.
     */
    public void queryPurchases(String skuType) {
        if (billingClient.isReady() && contextRef.get() != null) {

            QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType(skuType).build();
            billingClient.queryPurchasesAsync(queryParams, new PurchasesResponseListener() {

                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List purchaseList) {

                    if (billingResult.getResponseCode() == 0) {

                        BillingRepository repository = BillingRepository.getInstance(contextRef.get());
                        PurchaseDao purchaseDao = repository.getPurchaseDao();

                        if (purchaseList != null && purchaseList.size() > 0) {
                            // Collects the first sku of every returned purchase, whatever its
                            // state, so the array has exactly one entry per purchase.
                            String[] array = new String[purchaseList.size()];
                            for (int i = 0; i < purchaseList.size(); i++) {
                                Purchase purchase = (Purchase) purchaseList.get(i);
                                List list = purchase.getSkus();
                                array[i] = list.get(0).toString();
                                if (purchase.getPurchaseState() == 1) {

                                    // The type comes from the query parameter, unlike
                                    // purchasesListener, which looks it up in the product table.
                                    PurchaseRecord purchaseRecord = new PurchaseRecord(purchase, skuType);
                                    purchaseDao.insert(purchaseRecord);
                                    Log.d("IAP Demo", "SKU: " + list.get(0).toString() + " State: PURCHASED");
                                    repository.clearCache();
                                }
                            }
                            purchaseDao.deleteExcept(array, skuType);
                        } else {
                            purchaseDao.deleteByType(skuType);
                        }
                        repository.clearCache();
                    }
                }
            });

        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    /**
     * Delegates to the repository, which answers from its cache or from the stored row; returns
     * false when the context is gone.
     */
    public boolean isPurchased(String skuId) {
        if (contextRef.get() != null) {
            return BillingRepository.getInstance(contextRef.get()).isPurchased(skuId);
        } else {
            Log.d("IAP Demo", "contextWeakReference is null.");
        }
        return false;
    }

    /**
     * Requests product details for the given skus and type and inserts one ProductRecord per
     * returned detail, calling prepare() before each insert. These rows supply the sku type that
     * purchasesListener reads later. Failures and empty results write nothing.
     */
    public void querySkuDetails(List skuList, String skuType) {
        if (billingClient.isReady()) {

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(skuType);
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {

                    Log.d("IAP Demo", "onSkuDetailsResponse");

                    if (billingResult.getResponseCode() == 0) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            if (contextRef.get() != null) {
                                for (SkuDetails skuDetail : (List<SkuDetails>) skuDetailsList) {
                                    ProductRecord productRecord = new ProductRecord(skuDetail);
                                    productRecord.prepare();
                                    BillingRepository.getInstance(contextRef.get()).getProductDao().insert(productRecord);
                                    Log.d("IAP Demo", "Sku: " + skuDetail.getSku() + " Price: " + skuDetail.getPrice());
                                }
                            }
                        }
                    }
                }
            });
        } else {
            Log.d("IAP Demo", "BillingClient is not ready.");
        }
    }

    /**
     * Holds the configuration for the shared instance. The static instance is created only by the
     * first build(), so sku lists given to later builders are ignored; only the Activity reference
     * is refreshed on every build().
     */
    public static class Builder {
        private static BillingManagerImpl instance;
        private Context context;
        private List inAppSkus = null;
        private List subsSkus = null;
        private Callback callback = null;

        private Builder(Context context) {
            this.context = context;
        }

        public BillingManagerImpl build() {
            if (instance == null) {
                instance = new BillingManagerImpl(this);
            }
            // Runs on every build(), including for the existing instance, so building from the
            // current Activity lets purchase() launch from it.
            if (context instanceof Activity) {
                instance.activityRef = new WeakReference<>((Activity) context);
            }
            return instance;
        }

        /**
         * The list is stored as given and is read by the constructor only when this build creates
         * the instance.
         */
        public Builder setInAppSkus(List skuList) {
            inAppSkus = skuList;
            return this;
        }

        public Builder setSubsSkus(List skuList) {
            subsSkus = skuList;
            return this;
        }
    }
}

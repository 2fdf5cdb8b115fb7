package app.billing;

import java.util.List;

import com.fennotro.iaplibrary.entity.PurchaseRecord;

/**
 * This interface describe all methods to manage billing
 */

public interface BillingManager {

    /**
     * This method set callback for billing result.
     */
    public void setCallback(Callback Callback);

    /**
     * This method return all purchases of user present in database.
     */
    public List getPurchases();

    /**
     * Start purchase flow for given skuId
     */
    public void purchase(String skuId, String skuType);

    /**
     * This method start query to get all purchases of user for given skuTypes.
     * It will update database with new purchases list.
     */
    public void queryPurchases(String skuType);

    /**
     * This interface contains methods which are called on purchase result.
     * <p>
     * Methods are called as per events occurs on purchase flow (like PurchaseFlowResponse or Acknowledge Response).
     */
    public interface Callback {

        /**
         * This method will be called when purchase is acknowledged.
         */
        public void onPurchaseAcknowledged(PurchaseRecord purchaseRecord);

        /**
         * This method will be called when the purchase flow returns an error.
         */
        public void onPurchaseError(String errorMessage);
    }


}

/*
 * Builds the purchase panel from a builder's settings. initialize() inflates the layout and asks
 * the billing layer for product details of the three SKUs. It then fills each row's price from the
 * stored product table and wires each row's tap to a purchase. Billing results come back through
 * the Callback methods and are passed on to the builder's listener. initialize() has to run before
 * getContentView or setCloseButtonVisibility, which otherwise find no view.
 */
package billing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fennotro.iaplibrary.entity.ProductRecord;
import com.fennotro.iaplibrary.entity.PurchaseRecord;

import java.util.Arrays;
import java.util.Collections;

import app.billing.BillingManager;
import app.billing.BillingManagerImpl;
import app.billing.BillingRepository;
import app.billing.IdRes;
import app.billing.LayoutRes;

/**
 * The purchase offer: one row per product the billing layer knows (monthly and yearly
 * subscriptions, one-time purchase); a tap on a row starts its purchase. The "banner" style,
 * embedded in a screen, leaves out the header.
 */
public class PremiumView implements BillingManager.Callback {

    public interface Listener {
        void onPurchaseUpdated();

        void onPurchaseNotUpdated();
    }

    private final PremiumViewBuilder builder;
    private View contentView;

    PremiumView(PremiumViewBuilder builder) {
        this.builder = builder;
    }

    public void initialize() {
        Activity activity = builder.activity;
        contentView = LayoutInflater.from(activity).inflate(LayoutRes.premium_view, null);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        BillingManagerImpl billing = BillingManagerImpl.builder(activity).build();
        // Registers this view for the acknowledgement and error callbacks below.
        billing.setCallback(this);
        billing.querySkuDetails(Arrays.asList(builder.monthlySku, builder.yearlySku), "subs");
        billing.querySkuDetails(Collections.singletonList(builder.oneTimeSku), "inapp");
        // Each row reads the product table as it stands at this point; a SKU with no stored row
        // yet has its row hidden, and nothing here shows it again later.
        bindProduct(IdRes.monthly_plan_lay, IdRes.month_regular_amount_txt, builder.monthlySku, "subs");
        bindProduct(IdRes.annual_plan_lay, IdRes.annual_regular_amount_txt, builder.yearlySku, "subs");
        bindProduct(IdRes.purchase_template_layout, IdRes.txt_price_purchase_template, builder.oneTimeSku, "inapp");
        // Only the exact style "banner" hides the header; any other style, or none set, keeps it
        // visible.
        contentView.findViewById(IdRes.header).setVisibility("banner".equals(builder.style) ? View.GONE : View.VISIBLE);
        // Closing ends the hosting activity even when the panel is embedded in another screen.
        contentView.findViewById(IdRes.btn_close).setOnClickListener(v -> activity.finish());
    }

    private void bindProduct(int rowId, int priceId, String sku, String skuType) {
        View row = contentView.findViewById(rowId);
        ProductRecord product = BillingRepository.getInstance(builder.activity).getProductDao().findBySku(sku);
        if (product == null) {
            row.setVisibility(View.GONE);
            return;
        }
        ((TextView) contentView.findViewById(priceId)).setText(product.getPrice());
        // The SKU and its type are captured per row, so a tap on the yearly row buys the yearly
        // SKU as a subscription.
        row.setOnClickListener(v -> BillingManagerImpl.builder(builder.activity).build().purchase(sku, skuType));
    }

    public void setCloseButtonVisibility(int visibility) {
        contentView.findViewById(IdRes.btn_close).setVisibility(visibility);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onPurchaseAcknowledged(PurchaseRecord purchaseRecord) {
        // Forwards an acknowledged purchase; the listener decides what the screen does next.
        builder.listener.onPurchaseUpdated();
    }

    @Override
    public void onPurchaseError(String errorMessage) {
        // Shows the billing layer's message as is, then lets the listener react.
        Toast.makeText(builder.activity, errorMessage, Toast.LENGTH_SHORT).show();
        builder.listener.onPurchaseNotUpdated();
    }
}

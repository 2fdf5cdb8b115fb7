/*
 * Hosts a banner-style PremiumView built with monthly, yearly and one-time product ids read from
 * string resources. The view is initialized, its close button is hidden, and it is placed into
 * premiumViewContainer. The fragment registers itself as the view's listener but does nothing in
 * either purchase callback.
 */
package app.avatar2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import billing.PremiumView
import billing.PremiumViewBuilder
import com.zalvato.caricatureCartoonsToon.LayoutIdResources
import com.zalvato.caricatureCartoonsToon.StringIdResources
import com.zalvato.caricatureCartoonsToon.ViewIdResources

class PremiumFragment : Fragment(), PremiumView.Listener {
    private var bannerView: PremiumView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIdResources.premium_fragment, container, false)

        bannerView =
                PremiumViewBuilder.create(
                    requireActivity(),
                    this
                )
                    .setMonthlySku(resources.getString(StringIdResources.monthly_subs))
                    .setYearlySku(resources.getString(StringIdResources.yearly_subs))
                    .setOneTimeSku(resources.getString(StringIdResources.onetime_sku))
                    .setStyle("banner")
                    .build()

        // initialize runs on the built view before its close button is hidden and its content view
        // is attached.
        bannerView!!.initialize()
        bannerView!!.setCloseButtonVisibility(View.GONE);

       (view.findViewById<View>(ViewIdResources.premiumViewContainer) as RelativeLayout).addView(bannerView!!.getContentView())

        return view
    }

    /**
     * Both purchase callbacks are empty, so a purchase outcome changes nothing in this fragment.
     */
    override fun onPurchaseUpdated() {
    }

    override fun onPurchaseNotUpdated() {
    }
}

/*
 * Lets the user buy one of three in-app products and passes a completed purchase to the activity's
 * view model. onViewCreated connects a BillingClient that reports purchases back to this fragment,
 * and calls preparePurchases once setup succeeds. Each buy button maps to an index into skuList,
 * stores planId, and launches the billing flow, but only while skuDetails is non-null.
 * onPurchasesUpdated hands each purchase to handlePurchase, which observes the view model call and
 * switches the screen to HomeRetinaRiskFragment when it finishes.
 */
package com.lorlemex.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.lorlemex.android.R
import com.lorlemex.android.common.utils.DebugLog
import com.lorlemex.android.databinding.FragmentBuyRetinariskPlanBinding
import com.lorlemex.android.model.NetworkState
import com.lorlemex.android.ui.activities.RetinaRiskActivity
import com.lorlemex.android.ui.activities.WebViewActivity
import com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel

import java.util.Locale

/**
 * The know-more button opens the first address for Spanish or Catalan locales and the second for
 * any other language.
 */
const val BLOG_RETINA_ES = "https://blog.vendor.example/retina-care-es"
const val BLOG_RETINA_EN = "https://blog.vendor.example/en/retina-care"

class BuyRetinaRiskPlanFragment : Fragment(), PurchasesUpdatedListener {

    lateinit var binding: FragmentBuyRetinariskPlanBinding
    lateinit var viewModel: RetinaRiskViewModel

    /**
     * The order matters: index 0, 1 and 2 are chosen by the test1, test6 and test12 buttons.
     */
    val skuList = listOf(
        "com.lorlemex.lorlemex.retinarisk_1",
        "com.lorlemex.lorlemex.retinarisk_6",
        "com.lorlemex.lorlemex.retinarisk_12"
    )

    var skuDetails: List<SkuDetails>? = null
    lateinit var billingClient: BillingClient

    /**
     * Set when a billing flow is launched; handlePurchase reads it with !!, so it must be set
     * before a purchase arrives.
     */
    var planId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuyRetinariskPlanBinding.inflate(inflater, container, false)
        // The host must be a RetinaRiskActivity, or this cast throws.
        viewModel = (requireActivity() as RetinaRiskActivity).viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Google In App Payment connection
        billingClient = BillingClient.newBuilder(requireContext()).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only a successful setup continues; any other response code is ignored.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    preparePurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })


        val buyButtonListener = View.OnClickListener {
            // The test6 button gives index 1 and the product ending in _6; any other id, including
            // test1, falls through to 0.
            val skuIndex = when (it.id) {
                R.id.test6_button -> 1
                R.id.test12_button -> 2
                else -> 0
            }
            // While skuDetails is null a click does nothing.
            if (skuDetails != null) {
                planId = skuList[skuIndex]
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails!!.filter { it.sku == skuList[skuIndex] }[0])
                    .build()
                billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
            }
        }
        binding.test1Button.setOnClickListener(buyButtonListener)
        binding.test6Button.setOnClickListener(buyButtonListener)
        binding.test12Button.setOnClickListener(buyButtonListener)

        binding.knowMoreButton.setOnClickListener {
            // Only the language code is checked, not the country.
            val url = if (Locale.getDefault().language == "es" || Locale.getDefault().language == "ca") BLOG_RETINA_ES else BLOG_RETINA_EN
            val intent = Intent(requireActivity(), WebViewActivity::class.java).apply {
                putExtra("web_arg", url)
                putExtra("toolbar_arg", getString(R.string.kretinarisk))
            }
            startActivity(intent)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Purchases are handled only when the response is OK and the list is non-null.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Create purchases
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
                Toast.makeText(requireContext(), R.string.error_error, Toast.LENGTH_LONG).show()
            } else {
                // Handle any other error codes.
                Toast.makeText(requireContext(), R.string.error_error, Toast.LENGTH_LONG).show()
                DebugLog.log("Error purchase")
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Only completed purchases are processed; any other state is skipped here.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            // The fragment is the lifecycle owner, so updates stop when it is destroyed.
            viewModel.purchaseRetinaRiskPlan(purchase, planId!!).observe(this) {
                when (it.status) {
                    NetworkState.LOADING -> {
                        binding.progressBar10.visibility = View.VISIBLE
                        binding.screenGroup.visibility = View.GONE
                    }
                    NetworkState.FINISH -> requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.frame_content, HomeRetinaRiskFragment()).commit()
                    NetworkState.ERROR -> {
                        binding.progressBar10.visibility = View.GONE
                        // On error, both the progress bar and the screen group are hidden, leaving
                        // only the error text visible.
                        binding.screenGroup.visibility = View.GONE
                        binding.errorTextView.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds query parameters for the three skus as in-app products, but only when the client
     * reports it is ready.
     */
    fun preparePurchases() {
        val billingClientReady = billingClient.isReady
        if (billingClientReady) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build()
        }
    }
}

/*
 * Lets a user pick a monthly or annual subscription tier for the company in the navigation
 * arguments, then buy it or switch to it through Google Play Billing. The view is filled from the
 * argument SKUs first; onViewCreated then connects the BillingClient and loads matching
 * SkuDetails, which the card clicks choose between. The next button starts either a plain purchase
 * or a replacement of the current subscription. Play reports results to purchasesUpdatedListener,
 * which sends new, unacknowledged purchases to the backend through the view model. On success the
 * token, SKU and team size are stored locally and the screen navigates back to team management.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.CompanyChangeSubscriptionRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.GoogleReceipt
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.databinding.PaymentTierLayoutBinding
import io.welnorex.verbandbuch.databinding.TeamManagementPaymentTwoFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Implements OnClickListener itself, so one onClick handles the next button and both tier cards;
 * KodeinAware supplies the view model factory.
 */
class TeamManagementPaymentTwo : ScopedFragment(), View.OnClickListener, KodeinAware {

    override val kodein by closestKodein()
    private val viewModelFactory: TeamManagementPaymentTwoViewModelFactory by instance()
    /**
     * Navigation arguments: the company, its two candidate SKUs with display prices (index 0 shown
     * as monthly, index 1 as annual) and the tier title.
     */
    private val model: TeamManagementPaymentTwoArgs by navArgs()
    internal lateinit var binding: TeamManagementPaymentTwoFragmentBinding

    private lateinit var billingClient: BillingClient
    private lateinit var viewModel: TeamManagementPaymentTwoViewModel

    internal lateinit var progressBar: ProgressBar
    internal lateinit var nextButton: Button
    private lateinit var root: View
    private lateinit var payMonthly: PaymentTierLayoutBinding
    private lateinit var payAnnually: PaymentTierLayoutBinding

    /**
     * Set only by querySkuDetails or a tier click. Reading it before either has run throws,
     * because it is lateinit.
     */
    private lateinit var selectedSku: SkuDetails
    /**
     * SkuDetails returned by Play. onClick maps the monthly card to index 1 and the annual card to
     * index 0, the reverse of the selectedSkus order.
     */
    private lateinit var skuDetailsList: List<SkuDetails>

    internal val helper = Helper()
    internal val constants = Constants()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.team_management_payment_two_fragment,
            container, false
        )
        binding.company = model.company
        // Lets the binding observe LiveData used in the layout for as long as this fragment lives.
        binding.lifecycleOwner = this@TeamManagementPaymentTwo
        root = binding.root

        payMonthly = binding.payMonthly
        payAnnually = binding.payAnnually
        progressBar = binding.progressBar.root
        nextButton = binding.nextButton as Button
        nextButton.setOnClickListener(this)

        // Created before initPaymentComponents and before any purchase callback, since
        // changeSubscription and updatePurchaseInformationDb both call it.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(TeamManagementPaymentTwoViewModel::class.java)

        initPaymentComponents()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client is built once the view exists, because its purchase listener leads to
        // changeSubscription, which uses the progress bar, button and binding set up in
        // onCreateView.
        billingClient = BillingClient.newBuilder(requireActivity())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        querySubscriptions()
    }

    /**
     * Highlights the card whose argument SKU equals the company's subscriptionSku and shows that
     * card's current-subscription marker. With no match, such as a company without a subscription,
     * neither branch runs and the monthly default stays. Only the highlight changes; selectedSku
     * is assigned elsewhere.
     */
    private fun setCurrentActiveSubscription() {
        val currentActiveSub = model.company.subscriptionSku
        if (currentActiveSub == model.selectedSkus[0].sku) {
            // monthly
            payMonthly.currentSub.visibility = View.VISIBLE
            payAnnually.currentSub.visibility = View.GONE
            toggleSelection(0)
        } else if (currentActiveSub == model.selectedSkus[1].sku) {
            // annual
            payMonthly.currentSub.visibility = View.GONE
            payAnnually.currentSub.visibility = View.VISIBLE
            toggleSelection(1)
        }
    }

    /**
     * toggleSelection(0) runs first, so the monthly card is highlighted by default before
     * setCurrentActiveSubscription may move the highlight. Each card then gets the title, a member
     * count looked up in Constants.SkuDetails for its SKU, a period label and the argument price.
     */
    private fun initPaymentComponents() {
        toggleSelection(0)
        setCurrentActiveSubscription()
        payMonthly.apply {
            tierTitle.text = model.selectedTitle
            tierMembers.text = resources
                .getString(
                    R.string.payment_member_count,
                    Constants.SkuDetails.fromString(model.selectedSkus[0].sku)?.memberCount
                ).format()
            tierMonth.text = getString(R.string.month)
            tierPrice.text = model.selectedSkus[0].price
            // Clicks on either card go to onClick, which tells them apart by view id.
            root.setOnClickListener(this@TeamManagementPaymentTwo)
        }
        payAnnually.apply {
            tierTitle.text = model.selectedTitle
            tierMembers.text = resources
                .getString(
                    R.string.payment_member_count,
                    Constants.SkuDetails.fromString(model.selectedSkus[1].sku)?.memberCount
                ).format()
            tierMonth.text = getString(R.string.year)
            tierPrice.text = model.selectedSkus[1].price
            root.setOnClickListener(this@TeamManagementPaymentTwo)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.next_button -> {
                // A switch is needed only when the company already has a subscription with a
                // different SKU. In that case Play replaces it using the stored purchase token,
                // immediately and with time-prorated credit. With no current SKU, or the same SKU,
                // a plain purchase flow starts.
                if (!model.company.subscriptionSku.isNullOrEmpty() && model.company.subscriptionSku != selectedSku.sku) {
                    // Replace the existing subscription with the selected one
                    val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldSkuPurchaseToken(model.company.purchaseToken ?: "")
                        .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                        .build()

                    val flowParams = BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(updateParams)
                        .setSkuDetails(selectedSku)
                        .build()

                    launchBillingFlow(flowParams)
                } else {
                    val billingFlowParams = BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(selectedSku).build()

                    launchBillingFlow(billingFlowParams)
                }
            }
            R.id.payMonthly -> {
                // Index 1 of the Play list stands for monthly here, matching the default chosen in
                // querySkuDetails.
                toggleSelection(0)
                // Set Monthly Sku
                selectedSku = skuDetailsList[1]
            }
            R.id.payAnnually -> {
                // Index 0 of the Play list stands for annual here.
                toggleSelection(1)
                // Set Annual Sku
                selectedSku = skuDetailsList[0]
            }
        }
    }

    /**
     * Highlights one card: 0 selects monthly and 1 selects annual; any other value clears both.
     */
    private fun toggleSelection(selected: Int) {
        payMonthly.root.isSelected = selected == 0
        payAnnually.root.isSelected = selected == 1
    }

    /**
     * Only the launch happens here; the outcome arrives later in purchasesUpdatedListener. Any
     * exception thrown while launching is shown as a long toast with its text. The cast assumes
     * the host activity is MainActivity.
     */
    private fun launchBillingFlow(flowParams: BillingFlowParams) {
        try {
            billingClient.launchBillingFlow(requireActivity(), flowParams)
        } catch (e: Exception) {
            (context as MainActivity).runOnUiThread(Runnable {
                Toast.makeText(
                    context,
                    "Exception Caught: $e",
                    Toast.LENGTH_LONG
                ).show()
            })
        }
    }

    /**
     * Connects to Play and loads the SKU details only when setup reports OK. On any other result,
     * skuDetailsList and selectedSku stay unset.
     */
    private fun querySubscriptions() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    /**
     * Requests details for both argument SKUs as subscriptions. On OK with a non-empty list, it
     * stores the list and preselects index 1, which onClick treats as monthly. An empty list or a
     * failure leaves the earlier values as they were.
     */
    private fun querySkuDetails() = launch {
        /**
         * Query for subscriptions that your app offers.
         */
        val listSkus = arrayListOf(
            model.selectedSkus[0].sku,
            model.selectedSkus[1].sku,
        )
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(listSkus).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (!skuDetailsList.isNullOrEmpty()) {
                    // The qualified this is needed because the lambda parameter skuDetailsList
                    // shadows the property.
                    this@TeamManagementPaymentTwo.skuDetailsList = skuDetailsList
                    selectedSku = skuDetailsList[1]
                }
            } else {
                println("error")
            }
        }
    }

    /**
     * Receives the result of every billing flow launched from this fragment. Only an OK result
     * with a purchase list passes each purchase on; cancellations and other codes are only logged
     * with their debug message.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            println("USER CANCELLED")
            val debugMessage = billingResult.debugMessage
            println(debugMessage)

        } else {
            // Handle any other error codes.
            println("OTHER ERROR CODE")
            val debugMessage = billingResult.debugMessage
            println(debugMessage)
        }
    }

    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged are reported to the
     * backend, so pending and already-acknowledged purchases are skipped. The receipt uses the
     * purchase's first SKU as the product id and its purchase token as the subscription id.
     */
    private fun handlePurchase(purchase: Purchase) = launch {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val purchaseData = GoogleReceipt(
                    productId = purchase.skus[0],
                    subscriptionId = purchase.purchaseToken
                )

                changeSubscription(purchaseData)
            }
        }
    }

    /**
     * Shows progress and disables next while the backend request runs, then observes the LiveData
     * the view model returns.
     */
    internal fun changeSubscription(
        googleReceipt: GoogleReceipt
    ) = launch {
        progressBar.visibility = View.VISIBLE
        nextButton.isEnabled = false
        viewModel
            .companyChangeSubscription(
                CompanyChangeSubscriptionRequest(
                    binding.company?.key ?: "",
                    googleReceipt
                )
            )
            .await()
            .apply {
                // An observer is added only when none is active, so a LiveData that already has
                // one does not get a second that would repeat the storing and navigation.
                if (!hasActiveObservers()) {
                    observe(this@TeamManagementPaymentTwo, Observer { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                progressBar.visibility = View.GONE
                                // The response becomes a CompanyEntity through a Gson round trip
                                // over a JSON tree. Storing and navigation happen only when its
                                // key matches the company on this screen. Otherwise the progress
                                // bar hides but next stays disabled.
                                resource.data?.let { response ->
                                    val data = Gson().fromJson(
                                        Gson().toJsonTree(response).asJsonObject,
                                        CompanyEntity::class.java
                                    )
                                    if (data.key == binding.company!!.key) {
                                        updatePurchaseInformationDb(
                                            purchaseToken = googleReceipt.subscriptionId,
                                            subscriptionSku = googleReceipt.productId,
                                            maxSize = data.maxSize
                                        )
                                        // Pops back to teamManagementView and keeps that
                                        // destination on the stack, since inclusive is false.
                                        findNavController().popBackStack(
                                            R.id.teamManagementView,
                                            false
                                        )
                                    }
                                }
                            }
                            // On failure the button is re-enabled so the user can retry; loading
                            // and other statuses are ignored.
                            Status.ERROR -> {
                                progressBar.visibility = View.GONE
                                nextButton.isEnabled = true
                                Toast.makeText(
                                    requireContext(), getString(R.string.unknown_error_occured),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            else -> Unit
                        }
                    })
                }
            }
    }

    /**
     * Saves the new token, SKU and team size for the current company through the view model. A
     * null maxSize from the backend falls back to the company's existing value; for example, null
     * with a stored 5 keeps 5.
     */
    internal fun updatePurchaseInformationDb(
        purchaseToken: String?,
        subscriptionSku: String?,
        maxSize: Int?
    ) = launch {
        viewModel.updateCompanyPurchaseInformationDB(
            binding.company!!.key,
            purchaseToken,
            subscriptionSku,
            maxSize ?: binding.company!!.maxSize
        )
    }
}

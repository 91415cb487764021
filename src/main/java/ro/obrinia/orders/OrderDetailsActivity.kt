/*
 * Shows one order's details and lets the user act on it: reorder its products, pay for an unpaid
 * card order or call for help. The order id is the numeric last path segment of the launching
 * intent's data URI, and the view model is asked to fetch it on every onResume. Each emission of
 * the order LiveData redraws the whole screen and closes the loading dialog that onCreate opened.
 * Intent flags for opening payment, asking for a review or asking for feedback each act once,
 * because their extras are removed after use.
 */
package ro.obrinia.orders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.core.managers.FeedbackManager
import ro.obrinia.core.managers.InAppReviewManager
import ro.obrinia.core.net.models.orders.ProductInOrder
import ro.obrinia.core.room.entities.currentStatus
import ro.obrinia.core.room.entities.getAddressDescription
import ro.obrinia.core.room.entities.orderStatuses
import ro.obrinia.core.room.entities.getRemainingTime
import ro.obrinia.core.room.entities.getStatuses
import ro.obrinia.core.room.entities.getStreetName
import ro.obrinia.core.room.entities.isCanceled
import ro.obrinia.core.room.entities.isDelivered
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.DialogsManager
import ro.obrinia.core.utils.extensions.deepLinkIntent
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.core.utils.extensions.getHumanString
import ro.obrinia.core.utils.extensions.showInfoDialog
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.orders.adapters.CostAdapter
import ro.obrinia.orders.adapters.OrderStatusAdapter
import ro.obrinia.orders.adapters.ProductInOrderAdapter
import ro.obrinia.orders.databinding.OrderDetailActivityBinding
import ro.obrinia.orders.interfaces.ProductInOrderListener

@AndroidEntryPoint
class OrderDetailsActivity : Hilt_OrderDetailsActivity(R.layout.order_detail_activity),
    ProductInOrderListener {

    /**
     * Bound lazily to the layout passed to the superclass constructor, so views are only read from
     * onCreate onward.
     */
    private val viewBinding: OrderDetailActivityBinding by viewBinding(OrderDetailActivityBinding::bind)
    private val viewModel: OrderDetailViewModel by viewModels()

    /**
     * The activity is passed as the listener, so product taps arrive in onProductInOrderClicked.
     */
    private val productAdapter = ProductInOrderAdapter((this))
    /**
     * Two separate CostAdapter instances: this one lists the negative costs (discounts), the other
     * lists the positive costs left after the subtotal.
     */
    private val costDiscountsAdapter = CostAdapter()
    private val costsAdapter = CostAdapter()

    /**
     * Created on first use, after the activity has a context; the user cannot cancel it and it
     * stays open until code dismisses it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this).icon(R.drawable.ic_mancacios)
            .message(R.string.loading)
            .title(R.string.please_wait)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(this.viewBinding.topAppBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Opened before the order arrives; the order observer and the showLoading observer are the
        // places that dismiss it.
        loadingDialog.show()
        this.viewBinding.products.adapter = productAdapter
        this.viewBinding.costsDiscounts.adapter = costDiscountsAdapter
        this.viewBinding.costs.adapter = costsAdapter

        // Runs again on every emission, for example after each onResume fetch, so both action
        // buttons are hidden first and only shown again when this order still qualifies.
        this.viewModel.order.observe(this) { order ->
            this.viewBinding.reorder.visibility = View.GONE
            this.viewBinding.payNow.visibility = View.GONE
            if (order.v2 == 1) {
                this.productAdapter.add(order.products)
            }
            // order.costs must not be empty, because maxBy throws on an empty list.
            this.viewBinding.subTotalProducts.text =
                order.costs.maxBy { it.value }.value.getCurrencyFormat()
            // Sorted descending, so the smallest discount comes first: -2 is listed before -10.
            costDiscountsAdapter.costs = order.costs.filter { it.value < 0 }.sortedByDescending { it.value }
            // Order subtotal is the largest cost plus all negative costs: costs 50, 10, 0 and -5
            // give 50 + (-5) = 45.
            this.viewBinding.subTotalOrder.text =
                (order.costs.maxBy { it.value }.value + order.costs.filter { it.value < 0 }
                    .sumOf { it.value }).getCurrencyFormat()
            // The largest cost is the products subtotal, shown on its own above
            val costsSorted = order.costs.filter { it.value >= 0 }.sortedByDescending { it.value }
            // Drops the first (largest) entry and ends at the count of strictly positive costs, so
            // zero-valued entries sorted last are left out: for 50, 10, 0 and -5, costsSorted is
            // [50, 10, 0], the positive count is 2, and subList(1, 2) yields [10].
            costsAdapter.costs = costsSorted.subList(1, order.costs.filter { it.value > 0 }.size)
            this.viewBinding.loyaltyPoints.text = "${order.points} \uD83C\uDF55"
            this.viewBinding.date.text = order.date.getHumanString()
            this.viewBinding.status.text = order.currentStatus(this)
            this.viewBinding.orderId.text = getString(R.string.order_id, order.id_extern)
            // An estimated time is shown only while the order is still open and getRemainingTime
            // is positive; otherwise the field is hidden.
            if (!order.isCanceled() && !order.isDelivered() && order.getRemainingTime() > 0) {
                this.viewBinding.deliveryTime.visibility = View.VISIBLE
                if (order.deliveryType == "DELIVERY") {
                    this.viewBinding.deliveryTime.text = this.viewBinding.root.resources.getString(
                        R.string.estimated_delivery_time, order.getRemainingTime()
                    )
                } else {
                    this.viewBinding.deliveryTime.text = this.viewBinding.root.resources.getString(
                        R.string.estimated_pickup_time, order.getRemainingTime()
                    )
                }
            } else {
                this.viewBinding.deliveryTime.visibility = View.GONE
            }
            // Reorder is offered only for orders with v2 equal to 1 (the only ones whose products
            // fill the list above) and without any gift card product.
            if (order.v2 == 1 && !order.products.any { it.giftcard == 1 }) {
                this.viewBinding.reorder.visibility = View.VISIBLE
            }
            // Status colour: colorPrimary for canceled, colorSecondary for delivered, colorYellow
            // for anything still in progress.
            if (order.isCanceled()) {
                this.viewBinding.status.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.colorPrimary
                    )
                )
            } else {
                if (order.isDelivered()) {
                    this.viewBinding.status.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.colorSecondary
                        )
                    )
                } else {
                    this.viewBinding.status.setTextColor(
                        ContextCompat.getColor(
                            this, R.color.colorYellow
                        )
                    )
                }
            }
            if (order.deliveryType == "DELIVERY") {
                this.viewBinding.deliveryType.text = getString(R.string.delivered_to)
                // If address is null, the safe calls make the string template print the text null
                // on both lines.
                this.viewBinding.deliveryAddress.text = "${order.address?.getStreetName()}\n${
                    order.address?.getAddressDescription(
                        this@OrderDetailsActivity
                    )
                }"
                this.viewBinding.deliveryAddress.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_pizza_deliver_24, 0, 0, 0
                )
            } else {
                this.viewBinding.deliveryType.text = getString(R.string.pickup_from)
                this.viewBinding.deliveryAddress.text = order.deliveryStore
                this.viewBinding.deliveryAddress.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_pizza_shop_24, 0, 0, 0
                )
            }
            // Gift card orders hide both the delivery type and the address set just above.
            if (order.products.any { it.giftcard == 1 }) {
                this.viewBinding.deliveryType.visibility = View.GONE
                this.viewBinding.deliveryAddress.visibility = View.GONE
            }
            // Shown total is total plus both transport costs plus tips minus discount: 100 + 10 +
            // 5 + 3 - 8 gives 110.
            this.viewBinding.total.text =
                (order.total + order.transportCost + order.extraTransportCost + order.tips - order.discount).getCurrencyFormat()
            this.viewBinding.tips.text = order.tips.getCurrencyFormat()
            // Payment types other than POS, CARD and CASH leave the payment label as it was.
            when (order.payType) {
                "POS" -> {
                    this.viewBinding.paymentType.text = getString(R.string.pos_payment)
                    this.viewBinding.paymentType.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_payment_terminal, 0, 0, 0
                    )
                }

                "CARD" -> {
                    this.viewBinding.paymentType.text = getString(R.string.card_payment)
                    this.viewBinding.paymentType.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_credit_card, 0, 0, 0
                    )
                    // Pay now appears only for card orders that are still open and whose status
                    // history has no entry equal to "paid".
                    if (!order.isDelivered() && !order.isCanceled() && order.orderStatuses.none { it.status == "paid".lowercase() }) {
                        this.viewBinding.payNow.visibility = View.VISIBLE
                    }
                }

                "CASH" -> {
                    this.viewBinding.paymentType.text = getString(R.string.cash_payment)
                    this.viewBinding.paymentType.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_banknote, 0, 0, 0
                    )
                }
            }
            // A new status adapter is built on each emission, so the list always reflects the
            // latest order.
            this@OrderDetailsActivity.viewBinding.statuses.adapter =
                OrderStatusAdapter(order.orderStatuses, order)
            loadingDialog.dismiss()
        }
        // Set when the screen is opened right after checkout; it starts the payment deep link for
        // the same order id at once, without waiting for the order to load.
        if (intent.getBooleanExtra(Constants.OPEN_PAYMENT, false)) {
            val orderNo = intent.data?.lastPathSegment?.toLongOrNull()
            val intent = Intent(
                Intent.ACTION_VIEW, Constants.DeepLink.getNetopiaURI(orderNo)
            )
            intent.data = Constants.DeepLink.getNetopiaURI(this.intent.data?.lastPathSegment?.toLongOrNull())
            // The gift card flag is copied from the launching intent, since the order may not be
            // loaded yet; openNetopiaPayment reads it from the loaded order instead.
            intent.putExtra(
                Constants.GIFTCARD_PURCHASE,
                this.intent.getBooleanExtra(Constants.GIFTCARD_PURCHASE, false)
            )
            startActivityForResult(intent, Constants.RequestCodes.NETOPIA_PAYMENT)
            // Removed like the review and feedback extras, so a recreated screen does not open it again.
            this.intent.removeExtra(Constants.OPEN_PAYMENT)
        }
        this.viewBinding.reorder.setOnClickListener {
            // Finishes the screen only inside the callback, after the view model reports that the
            // products were added.
            this.viewModel.addProductsToCart {
                Toast.makeText(
                    this, R.string.products_has_been_added_to_cart, Toast.LENGTH_LONG
                ).show();finish()
            }
        }
        // Opens and closes the same dialog as the initial load, so a view model operation can
        // block input while it runs.
        this.viewModel.showLoading.observe(this) {
            if (it) {
                this.loadingDialog.show()
            } else {
                this.loadingDialog.dismiss()
            }
        }
        this.viewBinding.payNow.setOnClickListener {
            this.openNetopiaPayment(intent.data?.lastPathSegment?.toLongOrNull())
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate refreshes the order when the user returns, for
        // example from the payment screen; a missing or non-numeric segment passes null.
        viewModel.fetchOrder(intent.data?.lastPathSegment?.toLongOrNull())
        // Review and feedback are exclusive: when both flags are set, only the review is
        // requested, and the feedback flag stays for the next resume.
        if (intent.getBooleanExtra(Constants.REQUEST_REVIEW, false)) {
            InAppReviewManager.requestReview(this) {
                this.viewModel.reviewSubmitted(it)
            }
            intent.removeExtra(Constants.REQUEST_REVIEW)
        } else if (intent.getBooleanExtra(Constants.REQUEST_FEEDBACK, false)) {
            FeedbackManager.requestFeedback(this) { rating, feedback ->
                if (rating) {
                    this.viewModel.sendFeedback(feedback) {
                        if (it != null) {
                            this.showInfoDialog(
                                getString(R.string.opps_error),
                                it
                            ) {
                            }
                        } else {
                            DialogsManager.showGenericDialog(this,
                                getString(R.string.info),
                                getString(R.string.feedback_sent),
                                R.string.close) {}
                        }
                    }
                }
            }
            intent.removeExtra(Constants.REQUEST_FEEDBACK)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.order_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow closes the screen; the result of the superclass call is still
            // returned for every item.
            android.R.id.home -> finish()
            R.id.help -> {
                openHelp()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openHelp() {
        // A device without a dialer throws ActivityNotFoundException, which is only logged, so the
        // help tap does nothing there.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL, Uri.fromParts("tel", Constants.CALL_CENTER, null)
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun openNetopiaPayment(orderNo: Long?) {
        val intent = Intent(
            Intent.ACTION_VIEW, Constants.DeepLink.getNetopiaURI(orderNo)
        )
        intent.data = Constants.DeepLink.getNetopiaURI(orderNo)
        intent.putExtra(
            Constants.GIFTCARD_PURCHASE,
            this.viewModel.order.value?.products?.any { it.giftcard == 1 } ?: false
        )
        startActivityForResult(intent, Constants.RequestCodes.NETOPIA_PAYMENT)
    }

    override fun onProductInOrderClicked(productInOrder: ProductInOrder) {
        // Taps on disabled products are ignored; others open the product's deep link.
        if (!productInOrder.disabled) {
            startActivity(productInOrder.deepLinkIntent())
        }
    }


}

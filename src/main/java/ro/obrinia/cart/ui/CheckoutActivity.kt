/*
 * Drives the checkout screen by binding a CheckoutViewModel's LiveData to views, turning taps into
 * view-model calls, and reading and writing the shared CheckoutManager fields for delivery,
 * payment and invoice data. onCreate runs setupViews, setupActions and setupObservers before
 * fetchData, so adapters and listeners are in place before loading starts. Store, address and
 * voucher pickers report back through activity-result launchers. Each store, address or
 * payment-method choice is first checked against promotions, and a confirmation dialog lists the
 * cart items that would lose theirs. Sending an order checks delivery, payment and invoice state,
 * keeps the button disabled and hands a completion handler to the view model.
 */
package ro.obrinia.cart.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.roundToInt
import ro.obrinia.account.myaccount.addaddress.AddAddressActivity
import ro.obrinia.account.myaccount.myaddresses.MyAddressesActivity
import ro.obrinia.account.myaccount.myvouchers.MyVouchersActivity
import ro.obrinia.cart.R
import ro.obrinia.cart.adapters.CartAdapter
import ro.obrinia.cart.adapters.CostAdapter
import ro.obrinia.cart.databinding.CheckoutActivityBinding
import ro.obrinia.cart.interfaces.CartListener
import ro.obrinia.cart.interfaces.CostListener
import ro.obrinia.cart.interfaces.PromotionProductListener
import ro.obrinia.cart.interfaces.SelectDeliveryMethodListener
import ro.obrinia.cart.viewmodels.CheckoutViewModel
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.net.models.store.Info
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.utils.Constants.ADDRESS_ID
import ro.obrinia.core.utils.Constants.GO_TO_PRODUCTS
import ro.obrinia.core.utils.Constants.PROMOTION_CODE
import ro.obrinia.core.utils.Constants.RETURN_ON_SELECT
import ro.obrinia.core.utils.Constants.STORE_ID
import ro.obrinia.core.utils.DeliveryType
import ro.obrinia.core.utils.DialogsManager
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.core.utils.extensions.getCurrencyFormatNoDecimal

/**
 * The activity is the listener for the adapters and promotion dialog it creates: it passes itself
 * to CartAdapter, CostAdapter and PromotionProduct, and answers their delivery-method,
 * promotion-product and tooltip callbacks.
 */
@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity(R.layout.checkout_activity), SelectDeliveryMethodListener, CartListener,
    PromotionProductListener, CostListener {
    /**
     * Injected field; in the shown code it only reports the payment method each time
     * selectedPaymentMethod emits a non-null value.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Binds against the layout given to the superclass constructor; every use in this class comes
     * after super.onCreate has run.
     */
    private val viewBinding by viewBinding(CheckoutActivityBinding::bind)
    /**
     * Activity-scoped view model, so its LiveData outlives configuration changes and the observers
     * redraw from the last values when the activity is recreated.
     */
    internal val viewModel by viewModels<CheckoutViewModel>()
    /**
     * Both cart adapters are built with the same flag; cartAdapter receives viewModel.products and
     * productsInCartAdapter receives viewModel.productsInCart for the collapsible list.
     */
    private val cartAdapter = CartAdapter(this, false)
    private val productsInCartAdapter = CartAdapter(this, false)
    /**
     * Created on first access in setupViews; the costs observer gives costAdapter only values
     * above zero and discountAdapter zero and negative values.
     */
    private val costAdapter by lazy { CostAdapter(this) }
    private val discountAdapter by lazy { CostAdapter(this) }
    /**
     * Blocking dialog that back or an outside touch cannot close and that does not close itself,
     * so only the sendingOrderLoading observer dismisses it when the flag turns false.
     */
    private val sendingOrderLoading by lazy {
        MaterialDialog(this)
            .icon(R.drawable.ic_mancacios)
            .message(R.string.please_wait)
            .title(R.string.the_order_is_being_sent)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
    }
    /**
     * Same blocking style for general loading; only the viewModel.loading observer shows and
     * dismisses it.
     */
    private val loading by lazy {
        MaterialDialog(this)
            .icon(R.drawable.ic_mancacios)
            .message(R.string.please_wait)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
    }
    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires. A RESULT_OK with a STORE_ID extra is applied only after the view model reports
     * which cart items would drop out of promotions at that store.
     */
    private val selectPickupStoreResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    if (data.hasExtra(STORE_ID)) {
                        // The id is read again inside the callback from the same Intent, so both
                        // reads give the same store.
                        viewModel.checkIfPromotionsIsAvailableForStore(data.getLongExtra(STORE_ID, 0)) { productsNotInPromotions ->
                            val storeId = data.getLongExtra(STORE_ID, 0)
                            // An empty list means no promotion is lost and the store is applied at
                            // once; otherwise the user must confirm in a dialog that names the
                            // affected items.
                            if (productsNotInPromotions.isEmpty()) {
                                viewModel.selectPickupStore(storeId)
                            } else {
                                showPromotionDisabledForProductsWhenChangingStore(storeId, productsNotInPromotions)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Shared by the address list and the add-address screen, so whichever returns RESULT_OK with
     * an ADDRESS_ID extra goes through the same promotion check before the address is applied.
     */
    private val selectDeliveryAddressResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    if (data.hasExtra(ADDRESS_ID)) {
                        viewModel.checkIfPromotionsIsAvailableForAddress(data.getLongExtra(ADDRESS_ID, 0)) { productsNotInPromotions ->
                            val addressId = data.getLongExtra(ADDRESS_ID, 0)
                            // Empty list applies the address directly; a non-empty one needs the
                            // user's confirmation first.
                            if (productsNotInPromotions.isEmpty()) {
                                viewModel.selectDeliveryAddress(addressId)
                            } else {
                                showPromotionDisabledForProductsWhenChangingAddress(addressId, productsNotInPromotions)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Voucher picker result; a missing or null PROMOTION_CODE extra ends the handling, while a
     * present one is applied through applyPromotionCode.
     */
    private val selectVoucherResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    if (data.hasExtra(PROMOTION_CODE)) {
                        val promotionCode = data.getStringExtra(PROMOTION_CODE)
                        // A null string from the extra becomes an empty code rather than skipping
                        // the call.
                        applyPromotionCode(promotionCode ?: "")
                    }
                }
            }
        }

    /**
     * Order matters: views get adapters, then click listeners, then observers attach, and only
     * after that does fetchData start loading, so the first emissions find everything wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupActions()
        setupObservers()
        viewModel.fetchData()
    }

    /**
     * The toolbar's up arrow closes the screen without setting a result; every item still falls
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Listener callback that only asks the view model to recompute costs; the costs, subtotal and
     * total observers handle whatever values follow.
     */
    override fun onDeliveryMethodSelected() {
        viewModel.calculateCosts()
    }

    /**
     * Refetches the checkout data, then shows the product-added notice for the chosen promotion
     * product.
     */
    override fun onPromotionProductSelected(product: Product) {
        viewModel.fetchData()
        productAddedToCart(product)
    }

    /**
     * Paints all four tip buttons in the unselected colours; the tips observer calls it before
     * highlighting one, so at most one looks selected.
     */
    private fun resetTipsButtons() {
        val context = this
        viewBinding.tips1.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorSurface))
        viewBinding.tips1.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary))
        viewBinding.tips2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorSurface))
        viewBinding.tips2.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary))
        viewBinding.tips3.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorSurface))
        viewBinding.tips3.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary))
        viewBinding.otherSum.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorSurface))
        viewBinding.otherSum.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary))
    }

    /**
     * Every observer is tied to this activity's lifecycle, so they stop when it is destroyed and
     * receive the latest value again after recreation.
     */
    private fun setupObservers() {
        viewModel.sendOrderEnabled.observe(this) {
            viewBinding.sendOrder.isEnabled = it
        }
        viewModel.tips.observe(this) {
            // A tip above zero shows the tips row and highlights the button whose amount equals it
            // exactly, using the same rounded-up percentages the buttons post. Example: subtotal
            // 47.5 and threshold 10 give ceil(4.75) = 5.0, so a tip of 5.0 lights tips1.
            if(it > 0.0) {
                viewBinding.tipsLayout.visibility = View.VISIBLE
                viewBinding.tips.text = it.getCurrencyFormat()
                val subTotal = viewModel.subtotal.value ?: 0.0
                val tipsThreshold1 = viewModel.info.value?.tips_threshold_1 ?: 0
                val tipsThreshold2 = viewModel.info.value?.tips_threshold_2 ?: 0
                val tipsThreshold3 = viewModel.info.value?.tips_threshold_3 ?: 0
                // Thresholds are whole percents; dividing by 100.0 gives a Double fraction, and
                // ceil rounds up to whole currency units, matching the values the tip buttons send
                // to setTips.
                val tips1 = ceil((tipsThreshold1 / 100.0)  * subTotal)
                val tips2 = ceil((tipsThreshold2 / 100.0)  * subTotal)
                val tips3 = ceil(subTotal * (tipsThreshold3 / 100.0))
                resetTipsButtons()
                // when on Doubles tests equality in branch order, so if two thresholds give the
                // same amount the first wins. Example: thresholds 10 and 15 on subtotal 5 both
                // give 1.0, and a tip of 1.0 highlights tips1. Any other positive tip lights the
                // other-sum button.
                when (it) {
                    tips1 -> {
                        viewBinding.tips1.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
                        viewBinding.tips1.setTextColor(Color.WHITE)
                    }
                    tips2 -> {
                        viewBinding.tips2.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
                        viewBinding.tips2.setTextColor(Color.WHITE)
                    }
                    tips3 -> {
                        viewBinding.tips3.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
                        viewBinding.tips3.setTextColor(Color.WHITE)
                    }
                    else -> {
                        viewBinding.otherSum.backgroundTintList =  ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecondary))
                        viewBinding.otherSum.setTextColor(Color.WHITE)
                    }
                }
            }
            else {
                // Zero or negative tip: no button is selected and the whole tips row is hidden.
                resetTipsButtons()
                viewBinding.tipsLayout.visibility = View.GONE
            }

        }
        viewModel.products.observe(this) { it ->
            cartAdapter.add(it)
        }

        viewModel.productsInCart.observe(this) { it ->
            productsInCartAdapter.add(it)
        }

        // Splits one cost list in two: values above zero go to the cost list, zero and below to
        // the discount list, so a zero-valued line appears among the discounts.
        viewModel.costs.observe(this) { it ->
            costAdapter.costs = it.filter { it.value > 0 }
            discountAdapter.costs = it.filter { it.value <= 0 }

            // The subtotal label is the product subtotal plus the sum of negative costs; positive
            // and zero costs leave it alone. Example: subtotal 100 with costs -10, -5 and 8 shows
            // 85.
            viewBinding.subtotal.text = (
                    (viewModel.subtotal.value ?: 0.0) +
                    it.filter { cost -> cost.value < 0 }.map { it.value }.fold(0.0) { acc, cost -> acc + cost }
            ).getCurrencyFormat()
        }

        // Fills the product-count label from a formatted string resource with the emitted count.
        viewModel.noOfProducts.observe(this) {
            viewBinding.noOfProducts.text = resources.getString(R.string.subTotalProducts, it)
        }

        // Tip button labels depend on the subtotal, so they are redrawn here; while info is still
        // null the labels keep their previous text.
        viewModel.subtotal.observe(this) {
            viewBinding.productTotal.text = it.getCurrencyFormat()
            updateTipsButton(it, viewModel.info.value)
        }

        // The points row is hidden for zero or fewer points, but the text is set either way.
        viewModel.earnedLoyaltyPoints.observe(this) {
            viewBinding.learnedLoyaltyPointsLayout.visibility = if (it > 0) View.VISIBLE else View.GONE
            viewBinding.earnedLoyaltyPoints.text = "$it \uD83C\uDF55"
        }

        // The crossed-out previous subtotal is shown only when above zero; setupViews has already
        // applied the strike-through style.
        viewModel.oldSubtotal.observe(this) {
            if (it > 0.0) {
                viewBinding.productOldTotal.visibility = View.VISIBLE
                viewBinding.productOldTotal.text = it.getCurrencyFormat()
            } else {
                viewBinding.productOldTotal.visibility = View.GONE
            }
        }

        // The payment row is shown only for a positive total, matching the send check that demands
        // a payment method only when the total is above zero.
        viewModel.total.observe(this) {
            viewBinding.total.text = it.getCurrencyFormat()
            viewBinding.paymentLayout.visibility = if (it > 0) View.VISIBLE else View.GONE
        }

        viewModel.oldTotal.observe(this) {
            if (it > 0.0) {
                viewBinding.oldTotal.visibility = View.GONE
                viewBinding.oldTotal.text = it.getCurrencyFormat()
            } else {
                viewBinding.oldTotal.visibility = View.GONE
            }
        }

        // The send dialog follows this flag; the first access creates the lazy dialog, even when
        // that access is a dismiss.
        viewModel.sendingOrderLoading.observe(this) {
            if (it) {
                sendingOrderLoading.show()
            } else {
                sendingOrderLoading.dismiss()
            }
        }

        viewModel.loading.observe(this) {
            if (it) {
                loading.show()
            } else {
                loading.dismiss()
            }
        }

        // With a code applied, the discount button shows it uppercased and offers removal, and the
        // gift-card button hides; without one it goes back to opening the voucher list. The click
        // listener is replaced each time, overriding the one set in setupActions.
        viewModel.promotionCode.observe(this) {
            if (it != null) {
                viewBinding.addGiftCard.visibility = View.GONE
                viewBinding.addDiscount.text = resources.getString(R.string.code_applied, it.uppercase())
                viewBinding.addDiscount.setOnClickListener {
                    showRemovePromotionCode()
                }
            } else {
                // The gift-card button reappears only when hasGiftCard is known to be false; a
                // null value leaves it as it is.
                if (viewModel.hasGiftCard.value == false) {
                    viewBinding.addGiftCard.visibility = View.VISIBLE
                }
                viewBinding.addDiscount.text = resources.getString(R.string.add_discount_code)
                viewBinding.addDiscount.setOnClickListener {
                    openMyVouchersActivity()
                }
            }
        }

        // The second value of the error tells which action the dialog offers
        viewModel.error.observe(this) {
            // A null message means there is nothing to show, so the emission is ignored.
            if (it.first != null) {
                // products ends checkout with GO_TO_PRODUCTS, cart closes the screen, addresses
                // opens the address list, and any other value offers only Close.
                when(it.second) {
                    "products" -> {
                        MaterialDialog(this).show {
                            // The icon comes from the account module's resources rather than this
                            // module's R.
                            icon(res = ro.obrinia.account.R.drawable.ic_mancacios)
                            title(R.string.atention)
                            // Inside show, it still refers to the error pair; inside the button
                            // lambdas it is the dialog being clicked.
                            message(text = it.first)
                            negativeButton(R.string.close) { it.dismiss() }
                            positiveButton(R.string.add_products) { goToProducts() }
                        }
                    }
                    "cart" -> {
                        MaterialDialog(this).show {
                            icon(res = ro.obrinia.account.R.drawable.ic_mancacios)
                            title(R.string.atention)
                            message(text = it.first)
                            negativeButton(R.string.close) { it.dismiss() }
                            positiveButton(R.string.back_to_cart) { this@CheckoutActivity.finish() }
                        }
                    }
                    "addresses" -> {
                        MaterialDialog(this).show {
                            icon(res = ro.obrinia.account.R.drawable.ic_mancacios)
                            title(R.string.atention)
                            message(text = it.first)
                            negativeButton(R.string.close) { it.dismiss() }
                            positiveButton(R.string.select_delivery_address) { openSelectAddressActivity() }
                        }
                    }
                    else -> {
                        MaterialDialog(this).show {
                            icon(res = ro.obrinia.account.R.drawable.ic_mancacios)
                            title(R.string.atention)
                            message(text = it.first)
                            positiveButton(R.string.close) { it.dismiss() }
                        }
                    }
                }

            }
        }

        // Each non-null selection is reported to analytics; since LiveData redelivers the current
        // value to a new observer, the same choice is reported again after recreation.
        viewModel.selectedPaymentMethod.observe(this) {
            if (it != null) {
                analyticsManager.selectPaymentMethod(it)
                viewBinding.paymentMethod.text = it.getNameTranslated()
                viewBinding.paymentMethod.setTextColor(ContextCompat.getColor(this, R.color.darkGrey))
            } else {
                viewBinding.paymentMethod.text = resources.getString(R.string.please_select_a_payment_method)
                viewBinding.paymentMethod.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        }

        // The pair holds the delivery type and the text to show for the address or store; a type
        // other than DELIVERY or PICKUP leaves the label as it was.
        viewModel.selectedDeliveryMethod.observe(this) {
            val deliveryType = it.first
            val deliveryAddress = it.second
            when(deliveryType) {
                DeliveryType.DELIVERY -> {
                    viewBinding.deliveryMethod.text = resources.getString(R.string.delivery_to)
                }
                DeliveryType.PICKUP -> {
                    viewBinding.deliveryMethod.text = resources.getString(R.string.pickup_from)
                }
                else -> {

                }
            }
            // No address text: a prompt in the primary colour, and a tap opens the address list,
            // or the add-address screen when the user has no addresses. With text, a tap opens the
            // delivery-type menu instead.
            if (deliveryAddress == null) {
                if (viewModel.hasAddresses) {
                    viewBinding.deliveryValue.text = resources.getString(R.string.please_select_a_delivery_address)
                } else {
                    viewBinding.deliveryValue.text = resources.getString(R.string.please_add_a_delivey_address)
                }
                viewBinding.deliveryValue.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                viewBinding.deliveryValue.setOnClickListener {
                    if (viewModel.hasAddresses) {
                        openSelectAddressActivity()
                    } else {
                        openAddAddressActivity()
                    }
                }
            } else {
                viewBinding.deliveryValue.text = deliveryAddress
                viewBinding.deliveryValue.setTextColor(ContextCompat.getColor(this, R.color.darkGrey))
                viewBinding.deliveryValue.setOnClickListener {
                    onChangeDeliveryTypeClicked()
                }
            }
        }

        // Null and empty comments both show the add-a-comment prompt.
        viewModel.comment.observe(this) {
            if (it == null || it.isEmpty()) {
                viewBinding.comment.text = resources.getString(R.string.add_a_comment)
            } else {
                viewBinding.comment.text = resources.getString(R.string.comment, it)
            }
        }

        // A gift-card order hides the delivery, discount-code, gift-card and tips sections; the
        // send check likewise skips delivery and pickup validation unless hasGiftCard is false.
        viewModel.hasGiftCard.observe(this) {
            viewBinding.deliveryLayout.visibility = if (it) View.GONE else View.VISIBLE
            viewBinding.addDiscount.visibility = if (it) View.GONE else View.VISIBLE
            viewBinding.addGiftCard.visibility = if (it) View.GONE else View.VISIBLE
            viewBinding.tipsMainLayout.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    /**
     * Labels show the same rounded-up percent amounts the buttons post, formatted without
     * decimals. Example: threshold 15 on subtotal 33.0 gives ceil(4.95) = 5. Nothing changes while
     * info is null.
     */
    private fun updateTipsButton(subTotal: Double, info: Info?) {
        if (info != null) {
            viewBinding.tips1.text = ceil(info.tips_threshold_1 / 100.0 * subTotal).getCurrencyFormatNoDecimal()
            viewBinding.tips2.text = ceil(info.tips_threshold_2 / 100.0 * subTotal).getCurrencyFormatNoDecimal()
            viewBinding.tips3.text = ceil(subTotal * (info.tips_threshold_3 / 100.0)).getCurrencyFormatNoDecimal()
        }
    }

    /**
     * Ends checkout with RESULT_OK and GO_TO_PRODUCTS set to true in the result Intent; the
     * products error dialog calls it.
     */
    fun goToProducts() {
        val returnIntent = Intent()
        returnIntent.putExtra(GO_TO_PRODUCTS, true)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The chosen store comes back through selectPickupStoreResult and its promotion check.
     */
    private fun openSelectStoreActivity() {
        selectPickupStoreResult.launch(Intent(this, SelectStoreActivity::class.java))
    }

    /**
     * Reuses the address launcher, so a result from the add-address screen is handled like a
     * picked address.
     */
    private fun openAddAddressActivity() {
        selectDeliveryAddressResult.launch(Intent(this, AddAddressActivity::class.java))
    }

    /**
     * Launches the address list with RETURN_ON_SELECT set to true; the result is handled by
     * selectDeliveryAddressResult.
     */
    fun openSelectAddressActivity() {
        val intent = Intent(this, MyAddressesActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean(RETURN_ON_SELECT, true)
        intent.putExtras(bundle)
        selectDeliveryAddressResult.launch(intent)
    }

    /**
     * The prefill is the current tip rounded to a whole number, or empty when there is no tip or
     * it is zero. Example: 7.6 prefills 8. The title shows the maximum from getMaxAllowedTips.
     */
    private fun showAddCustomTipsDialog() {
        val tips = viewModel.tips.value?.let {
            if (it > 0.0) {
                it.roundToInt().toString()
            } else {
                ""
            }
        } ?: ""
        val dialog = MaterialDialog(this)
                .icon(res = R.drawable.delivery)
                .title(text = resources.getString(R.string.tips_between, viewModel.getMaxAllowedTips().getCurrencyFormatNoDecimal()))
                .input(prefill = tips, inputType = InputType.TYPE_CLASS_NUMBER)
                .positiveButton(res = R.string.save) {
                    val tips = it.getInputField().text.toString().toDouble()
                    // Saving sends the typed amount; the tips observer then lights the other-sum
                    // button unless it equals one of the preset amounts.
                    viewModel.setTips(tips)
                }
                .negativeButton(R.string.close) { it.dismiss() }
        // Clamps while typing, but only once info has loaded and the field is non-empty: an amount
        // above the maximum is replaced by the maximum rounded up, a negative one by 0, and the
        // cursor moves to the end. Example: maximum 12 and typed 20 gives 12.
        dialog.getInputField().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (viewModel.info.value != null && editable != null && editable.isNotEmpty()) {
                    val tips = editable.toString().toDouble()
                    val maxAllowedTips = viewModel.getMaxAllowedTips()
                    when {
                        tips > maxAllowedTips -> {
                            dialog.getInputField().setText(ceil(maxAllowedTips).roundToInt().toString())
                            dialog.getInputField().setSelection(dialog.getInputField().text.length)
                        }
                        tips < 0 -> {
                            dialog.getInputField().setText(ceil(0.0).roundToInt().toString())
                            dialog.getInputField().setSelection(dialog.getInputField().text.length)
                        }
                    }
                }
            }
        })
        dialog.show()
    }

    /**
     * Opens the voucher list with RETURN_ON_SELECT set to true; a chosen code arrives in
     * selectVoucherResult.
     */
    private fun openMyVouchersActivity() {
        val intent = Intent(this, MyVouchersActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean(RETURN_ON_SELECT, true)
        intent.putExtras(bundle)
        selectVoucherResult.launch(intent)
    }

    /**
     * An error is shown in a dialog, but any returned products are still handled: those with
     * askToSelect false go straight into the cart with a notice, while the others open the
     * PromotionProduct picker.
     */
    private fun applyPromotionCode(code: String) {
        viewModel.applyPromotionCode(code) { error, products ->
            error?.let {
                DialogsManager.showGenericDialog(this@CheckoutActivity, resources.getString(R.string.atention), error, R.string.close) {}
            }
            if (products.isNotEmpty()) {
                for (product in products) {
                    if (!product.askToSelect) {
                        viewModel.addProductToCart(product)
                        productAddedToCart(product)
                    } else {
                        productWillBeAdded(product)
                    }
                }
            }
        }
    }

    /**
     * Gift-card entry with capitalised text; the callback runs only on the positive button and
     * empty input is allowed, so an empty code still reaches the view model. Errors and returned
     * products are handled the same way as in applyPromotionCode.
     */
    private fun showAddDiscountDialog() {
        MaterialDialog(this).show {
            icon(res = R.drawable.ic_mancacios)
            title(R.string.add_gift_card)
            input(
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                waitForPositiveButton = true,
                allowEmpty = true
            ) { materialDialog, charSequence ->
                viewModel.applyPromotionCode(charSequence.toString()) { error, products ->
                    error?.let {
                        DialogsManager.showGenericDialog(this@CheckoutActivity, resources.getString(R.string.atention), error, R.string.close) {}
                    }
                    for (product in products) {
                        if (!product.askToSelect) {
                            viewModel.addProductToCart(product)
                            productAddedToCart(product)
                        } else {
                            productWillBeAdded(product)
                        }
                    }
                }
                // The input dialog is closed here; the outcome appears in separate dialogs.
                materialDialog.dismiss()
            }
            positiveButton(R.string.add_gift_card)
            negativeButton(R.string.cancel)
        }
    }

    /**
     * Only shows a notice; callers make the cart change first, through addProductToCart or
     * fetchData.
     */
    fun productAddedToCart(product: Product) {
        MaterialDialog(this)
            .icon(res = R.drawable.ic_mancacios)
            .message(text = resources.getString(R.string.promotion_product_added, product.getNameTranslated()))
            .title(R.string.promotion)
            .positiveButton(R.string.close) { it.dismiss() }
            .show()
    }

    /**
     * Shows the PromotionProduct dialog with this activity passed as its PromotionProductListener.
     */
    fun productWillBeAdded(product: Product) {
        PromotionProduct.newInstance(product, this@CheckoutActivity).show(supportFragmentManager, "javaClass")
    }

    /**
     * Confirming removes the code in the view model and then clears cartAdapter.
     */
    private fun showRemovePromotionCode() {
        MaterialDialog(this).show {
            icon(res = R.drawable.ic_mancacios)
            title(R.string.remove_discount)
            message(R.string.remove_discount_disclaimer)
            positiveButton(R.string.confirm) {
                dismiss()
                viewModel.removePromotionCode()
                cartAdapter.clearAll()
            }
            negativeButton(R.string.cancel)
        }
    }

    private fun setupActions() {
        viewBinding.otherSum.setOnClickListener {
            showAddCustomTipsDialog()
        }
        // Posts ceil(percent of subtotal); before info loads, the threshold falls back to 0 and
        // the tip becomes 0.0, which the tips observer treats as no tip.
        viewBinding.tips1.setOnClickListener {
            val subTotal = viewModel.subtotal.value ?: 0.0
            val tipsThreshold1 = viewModel.info.value?.tips_threshold_1 ?: 0
            val tips = ceil(subTotal * (tipsThreshold1 / 100.0))
            viewModel.setTips(tips)
        }
        viewBinding.tips2.setOnClickListener {
            val subTotal = viewModel.subtotal.value ?: 0.0
            val tipsThreshold2 = viewModel.info.value?.tips_threshold_2 ?: 0
            val tips = ceil(subTotal * (tipsThreshold2 / 100.0))
            viewModel.setTips(tips)
        }
        viewBinding.tips3.setOnClickListener {
            val subTotal = viewModel.subtotal.value ?: 0.0
            val tipsThreshold3 = viewModel.info.value?.tips_threshold_3 ?: 0
            val tips = ceil(subTotal * (tipsThreshold3 / 100.0))
            viewModel.setTips(tips)
        }
        // Toggles the list of cart products and swaps the arrow icon to match its new state.
        viewBinding.noOfProductsLayout.setOnClickListener {
            if (viewBinding.productsInCart.visibility == View.GONE) {
                viewBinding.productsInCart.visibility = View.VISIBLE
                viewBinding.noOfProducts.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_arrow_drop_up_24, 0, 0, 0)
            } else {
                viewBinding.productsInCart.visibility = View.GONE
                viewBinding.noOfProducts.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_baseline_arrow_drop_down_24, 0, 0, 0)
            }
        }
        viewBinding.addDiscount.setOnClickListener {
            openMyVouchersActivity()
        }
        viewBinding.addGiftCard.setOnClickListener {
            showAddDiscountDialog()
        }
        viewBinding.changePaymentMethod.setOnClickListener {
            onChangePaymentMethodClicked()
        }
        viewBinding.changeDeliveryType.setOnClickListener {
            onChangeDeliveryTypeClicked()
        }
        viewBinding.paymentMethod.setOnClickListener {
            onChangePaymentMethodClicked()
        }
        // The button is disabled first so a second tap cannot start another send while this one is
        // checked. Every failing check turns it back on. A valid order leaves it off until
        // sendOrder calls back; the order-sent dialog then returns RESULT_OK and closes the screen.
        viewBinding.sendOrder.setOnClickListener {
            viewModel.sendOrderEnabled.postValue(false)

            // Delivery and pickup checks run only when hasGiftCard is exactly false; a gift-card
            // order, or one whose flag is still null, skips them.
            var isValid = if (viewModel.hasGiftCard.value == false) {
                if (CheckoutManager.deliveryType == DeliveryType.DELIVERY && CheckoutManager.deliveryAddress == null) {
                    Snackbar.make(viewBinding.sendOrder, resources.getString(R.string.please_select_a_delivery_address), Snackbar.LENGTH_LONG).show()
                    viewModel.sendOrderEnabled.postValue(true)
                    false
                } else if (CheckoutManager.deliveryType == DeliveryType.PICKUP && CheckoutManager.pickupStore == null) {
                    Snackbar.make(viewBinding.sendOrder, resources.getString(R.string.please_select_a_pickup_store), Snackbar.LENGTH_LONG).show()
                    viewModel.sendOrderEnabled.postValue(true)
                    false
                } else {
                    true
                }
            } else {
                true
            }

            // A missing total counts as 0, so no payment method is required until a positive total
            // has arrived.
            val total = viewModel.total.value ?: 0.0

            // Each check runs even after an earlier one failed, and each failure posts true again,
            // so the button comes back on if any check fails.
            if (CheckoutManager.paymentMethod == null && total > 0) {
                Snackbar.make(viewBinding.sendOrder, resources.getString(R.string.please_select_a_payment_method), Snackbar.LENGTH_LONG).show()
                viewModel.sendOrderEnabled.postValue(true)
                isValid = false
            }

            // An invoice needs both company name and CUI; either null or empty blocks sending.
            if (CheckoutManager.invoice && (CheckoutManager.companyCUI.isNullOrEmpty() || CheckoutManager.companyName.isNullOrEmpty())) {
                Snackbar.make(viewBinding.sendOrder, resources.getString(R.string.please_enter_company_details_for_invoice), Snackbar.LENGTH_LONG).show()
                viewModel.sendOrderEnabled.postValue(true)
                isValid = false
            }

            if (isValid) {
                viewModel.sendOrder(OrderSentDialogHandler(this))
            }
        }
        // The checkbox writes straight to CheckoutManager, which setupViews reads, so the choice
        // is restored the next time the screen is built.
        viewBinding.invoiceCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            viewBinding.invoiceLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            CheckoutManager.invoice = isChecked
        }
        // Company fields are copied to CheckoutManager on every edit; the send check reads them
        // from there, not from the views.
        viewBinding.companyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                CheckoutManager.companyName = viewBinding.companyName.text?.toString()
            }
        })
        viewBinding.companyCUI.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                CheckoutManager.companyCUI = viewBinding.companyCUI.text?.toString()
            }
        })
        // Prefilled with the current comment and limited to 256 characters;
        // SaveCommentDialogHandler gets the text only on Save, empty text included.
        viewBinding.comment.setOnClickListener {
            MaterialDialog(this).show {
                icon(res = R.drawable.ic_mancacios)
                title(R.string.add_a_comment)
                input(
                    prefill = viewModel.comment.value,
                    maxLength = 256,
                    waitForPositiveButton = true,
                    allowEmpty = true,
                    callback = SaveCommentDialogHandler(this@CheckoutActivity)
                )
                positiveButton(R.string.save)
                negativeButton(R.string.cancel)
            }
        }
    }

    /**
     * Menu items carry only the translated name, so a click is matched back by name; singleOrNull
     * gives null when zero or several methods share that name, and then nothing happens.
     */
    private fun onChangePaymentMethodClicked() {
        val menu = PopupMenu(this, viewBinding.changePaymentMethod)

        for (paymentMethod in viewModel.paymentMethods) {
            menu.menu.add(paymentMethod.getNameTranslated())
        }

        menu.setOnMenuItemClickListener { item ->
            val paymentMethod = viewModel.paymentMethods.filter { it.getNameTranslated() == item.title }.singleOrNull()
            if (paymentMethod != null) {
                // The same confirm-if-promotions-are-lost step used for store and address changes.
                viewModel.checkIfPromotionsIsAvailableForPaymentMethod(paymentMethod) { productsNotInPromotions ->
                    if (productsNotInPromotions.isEmpty()) {
                        viewModel.selectPaymentMethod(paymentMethod)
                    } else {
                        showPromotionDisabledForProductsWhenChangingPaymentMethod(paymentMethod, productsNotInPromotions)
                    }
                }
            }
            true
        }
        menu.show()
    }

    /**
     * Every entry and its product must be non-null, since !! throws otherwise. Each item becomes a
     * dash line, joined with newlines into the message.
     */
    fun showPromotionDisabledForProductsWhenChangingPaymentMethod(paymentMethod: PaymentMethod, productsNotInPromotions: List<CartItem?>) {
        val productNames = productsNotInPromotions.joinToString("\n") { "- " + it!!.product!!.getNameTranslated() }

        MaterialDialog(this).show {
            icon(res = R.drawable.ic_mancacios)
            title(text = resources.getString(R.string.atention))
            message(text = resources.getString(R.string.products_not_in_promotion_when_changing_payment_method, productNames))
            negativeButton(R.string.no) { it.dismiss() }
            positiveButton(R.string.i_am_sure) {
                it.dismiss()
                viewModel.selectPaymentMethod(paymentMethod)
            }
        }
    }

    /**
     * Same dialog as the payment-method variant; confirming selects the pickup store.
     */
    fun showPromotionDisabledForProductsWhenChangingStore(storeId: Long, productsNotInPromotions: List<CartItem?>) {
        val productNames = productsNotInPromotions.joinToString("\n") { "- " + it!!.product!!.getNameTranslated() }

        MaterialDialog(this).show {
            icon(res = R.drawable.ic_mancacios)
            title(text = resources.getString(R.string.atention))
            message(text = resources.getString(R.string.products_not_in_promotion_on_this_store, productNames))
            negativeButton(R.string.no) { it.dismiss() }
            positiveButton(R.string.i_am_sure) {
                dismiss()
                viewModel.selectPickupStore(storeId)
            }
        }
    }

    /**
     * Same dialog again; confirming selects the delivery address.
     */
    fun showPromotionDisabledForProductsWhenChangingAddress(addressId: Long, productsNotInPromotions: List<CartItem?>) {
        val productNames = productsNotInPromotions.joinToString("\n") { "- " + it!!.product!!.getNameTranslated() }

        MaterialDialog(this).show {
            icon(res = R.drawable.ic_mancacios)
            title(text = resources.getString(R.string.atention))
            message(text = resources.getString(R.string.products_not_in_promotion_on_this_address, productNames))
            negativeButton(R.string.no) { it.dismiss() }
            positiveButton(R.string.i_am_sure) {
                dismiss()
                viewModel.selectDeliveryAddress(addressId)
            }
        }
    }

    /**
     * The menu file depends on the current type: delivery_method_menu while delivering,
     * pickup_method_menu otherwise. Delivery picks or adds an address and pickup opens the store
     * list; both results go through the promotion check.
     */
    private fun onChangeDeliveryTypeClicked() {
        val popup = PopupMenu(this, viewBinding.changeDeliveryType)
        if (CheckoutManager.deliveryType == DeliveryType.DELIVERY) {
            popup.menuInflater.inflate(R.menu.delivery_method_menu, popup.menu)
        } else {
            popup.menuInflater.inflate(R.menu.pickup_method_menu, popup.menu)
        }
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.delivery -> {
                    if (viewModel.hasAddresses) {
                        openSelectAddressActivity()
                    } else {
                        openAddAddressActivity()
                    }
                }
                R.id.pickup -> {
                    openSelectStoreActivity()
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Restores invoice state from CheckoutManager before setupActions attaches its listeners, so
     * setting the checkbox and texts here does not write back.
     */
    private fun setupViews() {
        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        viewBinding.products.adapter = cartAdapter
        viewBinding.productsInCart.adapter = productsInCartAdapter
        viewBinding.invoiceCheckBox.isChecked = CheckoutManager.invoice
        viewBinding.invoiceLayout.visibility = if (CheckoutManager.invoice) View.VISIBLE else View.GONE
        viewBinding.companyName.setText(CheckoutManager.companyName)
        viewBinding.companyCUI.setText(CheckoutManager.companyCUI)

        // Both cost lists get fixed size and their lazily created adapters.
        viewBinding.costs.run {
            setHasFixedSize(true)
            adapter = costAdapter
        }

        viewBinding.discounts.run {
            setHasFixedSize(true)
            adapter = discountAdapter
        }

        // Old amounts are drawn struck through in grey; the flag is ORed in so existing paint
        // flags stay set.
        viewBinding.productOldTotal.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setTextColor(Color.GRAY)
        }

        viewBinding.oldTotal.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setTextColor(Color.GRAY)
        }
    }

    /**
     * CostListener callback that shows the given tooltip text in a dialog with a Close button.
     */
    override fun showTooltip(tooltip: String) {
        MaterialDialog(this)
            .title(R.string.info)
            .icon(res = ro.obrinia.account.R.drawable.ic_mancacios)
            .message(text = tooltip)
            .positiveButton(R.string.close) { it.dismiss() }
            .show()
    }
}

/*
 * Drives the checkout screen: it loads the cart, addresses, payment and delivery choices and
 * server-side costs, then exposes totals and selections to the UI through LiveData. Most choices
 * live in the shared CheckoutManager state, which every request body is built from, while this
 * class mirrors them into LiveData. fetchData is the main refresh path, and select, promotion and
 * cart actions all end in fetchData or calculateCosts. The comment and loyalty settings are read
 * from SharedPreferences, and sendOrder submits the order and then resets the cart and the shared
 * checkout state.
 */
package ro.obrinia.cart.viewmodels

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.launch
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.net.models.checkout.Cost
import ro.obrinia.core.net.models.checkout.SendOrderBody
import ro.obrinia.core.net.models.store.Info
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.repos.OrderRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.repos.PromotionRepository
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.getOptions
import ro.obrinia.core.utils.Calculator
import ro.obrinia.core.utils.Constants.SharedPreferences
import ro.obrinia.core.utils.DeliveryType
import ro.obrinia.core.utils.extensions.getRoundDown
import timber.log.Timber

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val addressRepository: AddressRepository,
    private val productRepository: ProductRepository,
    private val orderRepository: OrderRepository,
    private val promotionRepository: PromotionRepository,
    private val customerRepository: CustomerRepository,
    @ApplicationContext private val context: Context,
    private val analyticsManager: AnalyticsManager
) :
    ViewModel() {
    /**
     * Extra cost lines returned by the server, sorted from largest to smallest value; setTips and
     * calculateCosts add their sum into total.
     */
    val costs = MutableLiveData<List<Cost>>()
    /**
     * Set on every fetchData call, whether or not the delivery type is DELIVERY.
     */
    var hasAddresses = false
    /**
     * This and the next two loyalty fields are loaded from SharedPreferences once in init, so a
     * preference change is only seen by a newly created ViewModel.
     */
    var loyaltyMinimRequiredPoints = 0
    private var loyaltyMaxSpend = 0f
    val earnedLoyaltyPoints = MutableLiveData<Int>(0)
    /**
     * Sent as loyaltySpend in every SendOrderBody built by this class.
     */
    var loyaltySpend = 0f
    val comment = MutableLiveData<String>()
    /**
     * Holds only the free items of the cart, while productsInCart holds every item.
     */
    val products = MutableLiveData<List<CartItem>>()
    val productsInCart = MutableLiveData<List<CartItem>>()
    val info = MutableLiveData<Info>()
    var selectedDeliveryMethod =
        MutableLiveData<Pair<DeliveryType, String?>>() // (delivery type, store or address description)
    var selectedPaymentMethod = MutableLiveData<PaymentMethod>()
    val noOfProducts = MutableLiveData<Int>(0)
    val subtotal = MutableLiveData<Double>(0.0)
    /**
     * Posted as 0.0 when it equals subtotal, so a non-zero value means the cart has a discount.
     */
    val oldSubtotal = MutableLiveData<Double>(0.0)
    val total = MutableLiveData<Double>(0.0)
    val tips = MutableLiveData<Double>(0.0)
    val oldTotal = MutableLiveData<Double>(0.0)
    var promotionCode = MutableLiveData<String>()
    var paymentMethods = listOf<PaymentMethod>()
    val sendingOrderLoading = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Pair of server message and error_type from a failed sendOrder.
     */
    val error = MutableLiveData<Pair<String?, String?>>()
    /**
     * Only ever set back to true in this class, after a send completes.
     */
    var sendOrderEnabled = MutableLiveData(true)
    /**
     * True when any cart item has giftcard == 1, which also limits payment methods to card.
     */
    val hasGiftCard = MutableLiveData(false)

    /**
     * Each key falls back to 0 when it is absent from the preferences.
     */
    init {
        loyaltyMinimRequiredPoints =
            context.getSharedPreferences(SharedPreferences.name, Context.MODE_PRIVATE)
                .getInt(SharedPreferences.Keys.loyaltyMinimRequiredPoints, 0)
        loyaltyMaxSpend =
            context.getSharedPreferences(SharedPreferences.name, Context.MODE_PRIVATE)
                .getFloat(SharedPreferences.Keys.loyaltyMaximSpend, 0f)
        loyaltySpend = context.getSharedPreferences(SharedPreferences.name, Context.MODE_PRIVATE)
            .getFloat(SharedPreferences.Keys.loyaltySpend, 0f)
    }

    /**
     * The order of steps matters: fetchAddresses sets the delivery address that
     * fetchDeliveryMethods describes, and fetchProductsInCart and fetchPaymentMethods fill the
     * subtotal and payment method that calculateCosts sends. calculateCosts starts its own
     * coroutine, so it may finish after this one.
     */
    fun fetchData() {
        viewModelScope.launch {
            fetchInfo()
            // The saved comment is posted only when one exists, so an earlier value is kept when
            // the key is absent.
            context.getSharedPreferences(SharedPreferences.name, Context.MODE_PRIVATE)
                .getString(SharedPreferences.Keys.comment, null)?.let {
                    comment.postValue(it)
                }
            fetchAddresses()
            fetchProductsInCart()
            fetchPaymentMethods()
            fetchDeliveryMethods()
            calculateCosts()
        }
    }

    /**
     * Updates total locally from cached values, without a server call. Example: subTotal 50, costs
     * 10 and 5, tips 3 give a total of 68.
     */
    fun setTips(tips: Double) {
        this.tips.postValue(tips)
        CheckoutManager.tips = tips
        total.postValue(CheckoutManager.subTotal + CheckoutManager.costs.sumOf { it.value } + tips)
    }

    /**
     * Returns the larger of the absolute cap and the percentage cap, each rounded up. Example:
     * subtotal 120 and tips_max_percentage 10 give ceil(12.0) = 12; with tips_max_absolute 10, the
     * result is 12. It returns 0.0 when subtotal or info has no value yet.
     */
    fun getMaxAllowedTips(): Double {
        var result = 0.0
        subtotal.value?.let { subtotal ->
            info.value?.let { info ->
                val tipsMaxAbsolute = ceil(info.tips_max_absolute.toDouble())
                val tipsMaxPercentage = ceil(subtotal * (info.tips_max_percentage / 100.0))
                result = if (tipsMaxPercentage > tipsMaxAbsolute) {
                    tipsMaxPercentage
                } else {
                    tipsMaxAbsolute
                }
            }
        }
        return result
    }

    /**
     * loading is raised before the coroutine starts and lowered only after the response is
     * handled.
     */
    fun calculateCosts() {
        loading.postValue(true)
        viewModelScope.launch {
            // The body reads the current CheckoutManager state and the stored comment, so
            // selections must be stored there before this call.
            val response = cartRepository.calculateCosts(
                SendOrderBody(
                    products = cartRepository.findAllCalculated(),
                    deliveryType = CheckoutManager.deliveryType.name,
                    addressId = CheckoutManager.deliveryAddress?.id,
                    storeId = CheckoutManager.pickupStore?.id,
                    paymentMethodId = CheckoutManager.paymentMethod?.id,
                    comment = context.getSharedPreferences(
                        SharedPreferences.name,
                        Context.MODE_PRIVATE
                    ).getString(SharedPreferences.Keys.comment, null),
                    invoice = if (CheckoutManager.invoice) 1 else 0,
                    companyName = CheckoutManager.companyName,
                    companyCUI = CheckoutManager.companyCUI,
                    promotionCode = CheckoutManager.promotionCode,
                    subTotal = CheckoutManager.subTotal.getRoundDown(),
                    oldSubTotal = CheckoutManager.oldSubTotal.getRoundDown(),
                    tips = tips.value ?: 0.0,
                    0,
                    loyaltySpend = loyaltySpend
                )
            )
            // A null response leaves an empty cost list, so total then falls back to subtotal plus
            // tips.
            val costs = response?.costs?.sortedByDescending { it.value } ?: listOf()
            // Earned points are posted only when the response includes them.
            response?.loyaltyPoints?.let {
                earnedLoyaltyPoints.postValue(it)
            }
            // total is subtotal plus the sum of every cost line plus tips. Example: 80 + (15 + 5)
            // + 2 = 102.
            total.postValue(CheckoutManager.subTotal + costs.sumOf { it.value } + (tips.value ?: 0.0))
            // Cached so that setTips can recompute total without another request.
            CheckoutManager.costs = costs
            promotionCode.postValue(CheckoutManager.promotionCode)
            this@CheckoutViewModel.costs.postValue(costs)
            this@CheckoutViewModel.loading.postValue(false)
        }
    }

    /**
     * The promotion code is checked with the same request shape as calculateCosts, but it carries
     * the candidate code rather than the stored one.
     */
    fun applyPromotionCode(promotionCode: String, completion: (String?, List<Product>) -> Unit) {
        viewModelScope.launch {
            loading.postValue(true)
            val response = cartRepository.checkPromotionCode(
                SendOrderBody(
                    products = cartRepository.findAllCalculated(),
                    deliveryType = CheckoutManager.deliveryType.name,
                    addressId = CheckoutManager.deliveryAddress?.id,
                    storeId = CheckoutManager.pickupStore?.id,
                    paymentMethodId = CheckoutManager.paymentMethod?.id,
                    comment = context.getSharedPreferences(
                        SharedPreferences.name,
                        Context.MODE_PRIVATE
                    ).getString(SharedPreferences.Keys.comment, null),
                    invoice = if (CheckoutManager.invoice) 1 else 0,
                    companyName = CheckoutManager.companyName,
                    companyCUI = CheckoutManager.companyCUI,
                    promotionCode = promotionCode,
                    subTotal = CheckoutManager.subTotal.getRoundDown(),
                    oldSubTotal = CheckoutManager.oldSubTotal.getRoundDown(),
                    tips = tips.value ?: 0.0,
                    0,
                    loyaltySpend = loyaltySpend
                )
            )
            when {
                // On failure the code is not stored, and the callback receives the server message
                // (null when there was no response) and an empty product list.
                response == null || response.error == true -> {
                    loading.postValue(false)
                    completion(response?.message, listOf())
                }
                else -> {
                    // Stored before calculateCosts so that the recalculation sends this code.
                    CheckoutManager.promotionCode = promotionCode
                    loading.postValue(false)
                    // Costs are recalculated after the cart reflects the promotion products.
                    response.let {
                        if (response.products.isNotEmpty()) {
                            productRepository.addPromotionProducts(response.products)
                        } else {
                            cartRepository.removePromotionsFromCart()
                        }
                        calculateCosts()
                        // calculateCosts runs in its own coroutine, so the callback can fire
                        // before the new costs are posted.
                        completion(null, response.products)
                    }
                }
            }
        }
    }

    /**
     * The code is cleared synchronously so that the following calculateCosts sends no code.
     */
    fun removePromotionCode() {
        CheckoutManager.promotionCode = null
        viewModelScope.launch {
            cartRepository.removePromotionsFromCart()
            calculateCosts()
        }
    }

    /**
     * The comment is persisted because every order body and fetchData read it from preferences,
     * not from the LiveData.
     */
    fun saveComment(comment: String) {
        context.getSharedPreferences(SharedPreferences.name, Context.MODE_PRIVATE)
            .edit { putString(SharedPreferences.Keys.comment, comment) }
        this.comment.postValue(comment)
    }

    /**
     * The callback receives the order and the server's review and feedback flags. When the
     * response is null, neither the callback nor error is invoked, and only the loading flags are
     * reset.
     */
    fun sendOrder(completion: (Order?, Boolean, Boolean) -> Unit) {
        sendingOrderLoading.postValue(true)
        viewModelScope.launch {
            val sendOrderArg = SendOrderBody(
                products = cartRepository.findAllCalculated(),
                deliveryType = CheckoutManager.deliveryType.name,
                addressId = CheckoutManager.deliveryAddress?.id,
                storeId = CheckoutManager.pickupStore?.id,
                paymentMethodId = CheckoutManager.paymentMethod?.id,
                comment = context.getSharedPreferences(
                    SharedPreferences.name,
                    Context.MODE_PRIVATE
                ).getString(SharedPreferences.Keys.comment, null),
                invoice = if (CheckoutManager.invoice) 1 else 0,
                companyName = CheckoutManager.companyName,
                companyCUI = CheckoutManager.companyCUI,
                promotionCode = CheckoutManager.promotionCode,
                subTotal = CheckoutManager.subTotal.getRoundDown(),
                oldSubTotal = CheckoutManager.oldSubTotal.getRoundDown(),
                tips = tips.value ?: 0.0,
                0,
                loyaltySpend = loyaltySpend
            )
            val response = cartRepository.sendOrder(sendOrderArg)
            // Both flags reset before the response is inspected, so they also reset on a server
            // error.
            sendingOrderLoading.postValue(false)
            sendOrderEnabled.postValue(true)
            response?.let { response ->
                if (response.error == true) {
                    error.postValue(
                        Pair(
                            response.message,
                            response.error_type
                        )
                    )
                } else {
                    // Writing a null string removes the saved comment key, so the next checkout
                    // starts without a comment.
                    context.getSharedPreferences(SharedPreferences.name, Context.MODE_PRIVATE)
                        .edit {
                            putString(SharedPreferences.Keys.comment, null)
                        }
                }
                // An order can be present even when error was posted, and it is still processed.
                // Tracking runs first because it reads the cart items and CheckoutManager.subTotal
                // before they are cleared below.
                response.order?.let { order ->
                    analyticsManager.trackPlaceOrder(
                        cartItems = cartRepository.findAllCalculated(),
                        shipping = order.transportCost,
                        tax = order.extraTransportCost,
                        order = order,
                        subTotal = CheckoutManager.subTotal.getRoundDown()
                    )
                    // The order is saved, then the shared checkout state and the cart are cleared,
                    // and then the customer data is refreshed with me().
                    orderRepository.addOrder(order)
                    CheckoutManager.clear()
                    cartRepository.clear()
                    context.getSharedPreferences(SharedPreferences.name, Context.MODE_PRIVATE)
                        .edit { putString(SharedPreferences.Keys.comment, null) }
                    customerRepository.me()
                    completion(
                        response.order,
                        response.requestReview,
                        response.requestFeedback
                    )
                } ?: completion(
                    response.order,
                    response.requestReview,
                    response.requestFeedback
                )
            }
        }
    }

    /**
     * The trailing lambda refreshes the whole screen after the repository adds the product.
     */
    fun addProductToCart(product: Product) {
        viewModelScope.launch {
            cartRepository.addToCart(
                product = product,
                emptyList(),
                null,
                1,
                true
            ) { fetchData() }
        }
    }

    /**
     * Returns the discounted cart items whose promotion is not active for the given payment
     * method; an empty list means every discounted item keeps its promotion.
     */
    fun checkIfPromotionsIsAvailableForPaymentMethod(
        paymentMethod: PaymentMethod,
        completion: (List<CartItem>) -> Unit
    ) {
        viewModelScope.launch {
            // Products are attached to each item because the discount check below reads
            // item.product.
            val cartItems = cartRepository.findAll()
            cartItems.forEach {
                it.product = productRepository.findById(it.productId)
            }
            // Items whose product cannot be found count as discount 0.0 and are dropped here.
            val discountedItems = cartItems.filter { (it.product?.discount ?: 0.0) > 0.0 }
            val nonMatchingItems = discountedItems.filter { cartItem ->
                cartItem.product?.let { product ->
                    !promotionRepository.hasPromotionActive(
                        product = product,
                        paymentMethod = paymentMethod
                    )
                } ?: true
            }
            completion(nonMatchingItems)
        }
    }

    /**
     * Same check as the payment method variant, but promotions are tested against the pickup store
     * id.
     */
    fun checkIfPromotionsIsAvailableForStore(
        storeId: Long,
        completion: (List<CartItem>) -> Unit
    ) {
        viewModelScope.launch {
            val cartItems = cartRepository.findAll()
            cartItems.forEach {
                it.product = productRepository.findById(it.productId)
            }
            val discountedItems = cartItems.filter { (it.product?.discount ?: 0.0) > 0.0 }
            val nonMatchingItems = discountedItems.filter { cartItem ->
                cartItem.product?.let { product ->
                    !promotionRepository.hasPromotionActive(
                        product = product,
                        storeId = storeId
                    )
                } ?: true
            }
            completion(nonMatchingItems)
        }
    }

    /**
     * Same check, tested against the city of the given address; a missing city passes a null
     * cityId.
     */
    fun checkIfPromotionsIsAvailableForAddress(
        addressId: Long,
        completion: (List<CartItem>) -> Unit
    ) {
        viewModelScope.launch {
            val address = addressRepository.findAddressById(addressId)
            val cartItems = cartRepository.findAll()
            cartItems.forEach {
                it.product = productRepository.findById(it.productId)
            }
            val discountedItems = cartItems.filter { (it.product?.discount ?: 0.0) > 0.0 }
            val nonMatchingItems = discountedItems.filter { cartItem ->
                cartItem.product?.let { product ->
                    !promotionRepository.hasPromotionActive(
                        product = product,
                        cityId = address.city?.id
                    )
                } ?: true
            }
            completion(nonMatchingItems)
        }
    }

    /**
     * Promotions are reapplied to the cart for the current selections, and then everything is
     * reloaded.
     */
    fun applyPromotionsOnCartItems() {
        viewModelScope.launch {
            cartRepository.applyPromotionsToCartItems()
            fetchData()
        }
    }

    /**
     * Shared state is set synchronously, so the calculateCosts started here already sends the new
     * payment method, while applyPromotionsOnCartItems recalculates again after its refresh.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        CheckoutManager.paymentMethod = paymentMethod
        selectedPaymentMethod.postValue(paymentMethod)
        applyPromotionsOnCartItems()
        calculateCosts()
    }

    /**
     * Only the pickup store is set; the delivery type in CheckoutManager is left unchanged.
     */
    fun selectPickupStore(storeId: Long) {
        viewModelScope.launch {
            val store = cartRepository.findStoreById(storeId)
            CheckoutManager.pickupStore = store
            cartRepository.applyPromotionsToCartItems()
            fetchData()
        }
    }

    /**
     * fetchData re-runs fetchAddresses, which replaces CheckoutManager.deliveryAddress with the
     * single stored address flagged selected, or with null.
     */
    fun selectDeliveryAddress(addressId: Long) {
        Timber.i("Selecting delivery address with id $addressId")
        viewModelScope.launch {
            val address = addressRepository.findAddressById(addressId)
            Timber.i("Selected address is ${address.street?.name}")
            CheckoutManager.deliveryAddress = address
            addressRepository.setDefaultAddress(address)
            cartRepository.applyPromotionsToCartItems()
            Timber.i("Selected address is ${CheckoutManager.deliveryAddress?.id}")
            fetchData()
        }
    }

    /**
     * Not a suspend function, so info is posted from whatever getInfo returns without suspending.
     */
    private fun fetchInfo() {
        info.postValue(cartRepository.getInfo())
    }

    /**
     * Chooses the payment method in priority order: card when there is a gift card, then the
     * method already selected, then the method of the most recent order, then the first available
     * one.
     */
    private suspend fun fetchPaymentMethods() {
        paymentMethods = cartRepository.getPaymentMethods()
        val cartItems = cartRepository.findAll()
        val products = cartItems.filter { it.giftcard == 1 }
        if (products.isNotEmpty()) {
            // With a gift card, only methods of type "card" remain, and the first of them is
            // forced even over an earlier choice.
            paymentMethods = paymentMethods.filter { it.type == "card" }
            CheckoutManager.paymentMethod = paymentMethods.firstOrNull()
            selectedPaymentMethod.postValue(CheckoutManager.paymentMethod)
        } else {
            if (CheckoutManager.paymentMethod != null) {
                // Keep the payment method that is already selected
                selectedPaymentMethod.postValue(CheckoutManager.paymentMethod)
            } else {
                // We are trying to find out the last pay type
                val orders = orderRepository.findAll()
                // Only the latest order by date is used; with no orders the method stays null, and
                // null is posted.
                orders.maxByOrNull { it.date }?.let { lastOrder ->
                    val paymentMethod =
                        paymentMethods.filter { it.type.lowercase() == lastOrder.payType.lowercase() }
                            .singleOrNull()
                    paymentMethod?.let {
                        CheckoutManager.paymentMethod =
                            if (paymentMethods.any { it.id == paymentMethod.id }) {
                                paymentMethod
                            } else {
                                paymentMethods.firstOrNull()
                            }
                    } ?: kotlin.run {
                        CheckoutManager.paymentMethod = paymentMethods.firstOrNull()
                    }
                }
                selectedPaymentMethod.postValue(CheckoutManager.paymentMethod)
            }
        }
    }

    /**
     * Computes subtotal, undiscounted subtotal and loyalty points locally from cart items and
     * their products, stores them in CheckoutManager for later request bodies, and posts them to
     * the UI.
     */
    private suspend fun fetchProductsInCart() {
        val productsList = cartRepository.findAll()
        hasGiftCard.postValue(productsList.any { it.giftcard == 1 })
        var subtotal = 0.0
        var oldSubtotal = 0.0
        var points = 0
        productsList.forEach { cartItem ->
            cartItem.product = productRepository.findById(cartItem.productId)
            // Paid items add to both subtotals, items with points add only points, and free items
            // with zero points add nothing.
            if (!cartItem.free && cartItem.points == 0) {
                subtotal += Calculator.getTotal(
                    cartItem.product,
                    cartItem.getOptions(),
                    cartItem.qty
                )
                oldSubtotal += Calculator.getUndiscountedPrice(
                    cartItem.product,
                    cartItem.getOptions(),
                    cartItem.qty
                )
            } else if (cartItem.points > 0) {
                // Points scale with quantity. Example: 50 points at qty 2 add 100.
                points += cartItem.points * cartItem.qty
            }
        }
        analyticsManager.trackCheckout(productsList)
        CheckoutManager.points = points
        // CheckoutManager keeps the real oldSubtotal, because the zeroing below affects only the
        // posted value.
        CheckoutManager.subTotal = subtotal
        CheckoutManager.oldSubTotal = oldSubtotal
        this@CheckoutViewModel.noOfProducts.postValue(productsList.sumOf { it.qty })
        this@CheckoutViewModel.subtotal.postValue(subtotal)
        // This total leaves out costs until calculateCosts posts the full total.
        this@CheckoutViewModel.total.postValue(subtotal + (tips.value ?: 0.0))
        // Example: subtotal 90 and oldSubtotal 100 post 100, while 90 and 90 post 0.0.
        oldSubtotal = if (subtotal != oldSubtotal) oldSubtotal else 0.0
        this@CheckoutViewModel.oldSubtotal.postValue(oldSubtotal)
        this@CheckoutViewModel.oldTotal.postValue(oldSubtotal + (tips.value ?: 0.0))
        products.postValue(productsList.filter { it.free })
        productsInCart.postValue(productsList)
    }

    /**
     * For non-delivery types it returns after setting hasAddresses and leaves deliveryAddress
     * untouched.
     */
    private suspend fun fetchAddresses() {
        hasAddresses = addressRepository.findAll().isNotEmpty()
        // Set the default address
        if (CheckoutManager.deliveryType != DeliveryType.DELIVERY) {
            return
        }
        val addresses = addressRepository.findAll()
        // When no address or more than one address is flagged selected, the delivery address
        // becomes null.
        val address = addresses.singleOrNull { it.selected }
        address?.let { defaultAddressDbo ->
            Timber.i("Setting the delivery address to ${defaultAddressDbo.street?.name}")
            CheckoutManager.deliveryAddress = defaultAddressDbo
        } ?: kotlin.run {
            CheckoutManager.deliveryAddress = null
        }
    }

    private fun fetchDeliveryMethods() {
        // Posts a pair of the selected delivery type and a description of the pickup store or delivery address, or null when none is selected
        val value = when (CheckoutManager.deliveryType) {
            DeliveryType.PICKUP -> {
                // Example: a store named "Cluj" in city "cluj" matches without regard to case and
                // shows only the name and address; otherwise the line reads "city - name",
                // followed by the address on the next line.
                CheckoutManager.pickupStore?.let { store ->
                    if (store.name.equals(
                            store.city,
                            true
                        )
                    ) Pair(
                        DeliveryType.PICKUP,
                        "${store.name}\n${store.address}"
                    ) else Pair(
                        DeliveryType.PICKUP,
                        "${store.city} - ${store.name}\n${store.address}"
                    )
                } ?: Pair(DeliveryType.PICKUP, null)
            }
            DeliveryType.DELIVERY -> {
                // A null city or street is printed as the text "null" by the string template.
                CheckoutManager.deliveryAddress?.let { address ->
                    Pair(
                        DeliveryType.DELIVERY,
                        "${address.city?.name}, ${address.street?.name}, ${address.number}"
                    )
                } ?: Pair(DeliveryType.DELIVERY, null)
            }
        }
        selectedDeliveryMethod.postValue(value)
    }
}

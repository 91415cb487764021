/*
 * Loads the customer's vouchers for display and applies a promotion code to the checkout state
 * held in CheckoutManager. applyPromotionCode builds a SendOrderBody from the calculated cart, the
 * CheckoutManager fields and a comment saved in shared preferences, then asks the cart repository
 * to check the code. On success it stores the code, updates the promotion products in the cart and
 * starts calculateCosts, which sends a similar body and writes the sorted costs back into
 * CheckoutManager. Results reach the UI through LiveData or the caller's completion callback, and
 * loading marks requests in flight.
 */
package ro.obrinia.account.myaccount.myvouchers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.account.R
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.net.models.checkout.SendOrderBody
import ro.obrinia.core.net.models.vouchers.Voucher
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.roundDown

/**
 * Context is used only to read shared preferences and string resources.
 */
class MyVouchersViewModel @Inject constructor(
    private val context: Context,
    private val customerRepository: CustomerRepository,
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository
) : ViewModel() {
    
    // MutableLiveData
    private val _vouchers: MutableLiveData<List<Voucher>> = MutableLiveData<List<Voucher>>(listOf())
    /**
     * Public and mutable, posted from coroutines: set true before a voucher fetch or code check
     * and false once the response arrives.
     */
    val loading = MutableLiveData<Boolean>()
    
    // LiveData
    val vouchers: LiveData<List<Voucher>> = _vouchers
    
    // Methods
    fun fetchVouchers() {
        // Posted before the coroutine starts, so observers can show loading while getVouchers
        // suspends.
        loading.postValue(true)
        viewModelScope.launch {
            val vouchers = customerRepository.getVouchers()
            
            loading.postValue(false)
            // Loading is cleared before the list is posted, and postValue delivers both
            // asynchronously on the main thread.
            _vouchers.postValue(vouchers)
        }
    }
    
    /**
     * Unlike applyPromotionCode, this body carries the promotion code already stored in
     * CheckoutManager rather than a candidate code.
     */
    private fun calculateCosts() {
        viewModelScope.launch {
            val cart = cartRepository.findAllCalculated()
            val deliveryType = CheckoutManager.deliveryType.name
            val addressID = CheckoutManager.deliveryAddress?.id
            val storeID = CheckoutManager.pickupStore?.id
            val tipID = CheckoutManager.paymentMethod?.id
            // The comment is null when no value is saved under the key.
            val comment = context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
                .getString(Constants.SharedPreferences.Keys.comment, null)
            // The invoice flag is sent as 1 or 0, not as a boolean.
            val usesInvoice = if (CheckoutManager.invoice) 1 else 0
            val companyName = CheckoutManager.companyName
            val companyCUI = CheckoutManager.companyCUI
            val promotionCode = CheckoutManager.promotionCode
            
            val subTotal = CheckoutManager.subTotal.roundDown
            val oldSubTotal = CheckoutManager.oldSubTotal.roundDown
            val tips = CheckoutManager.tips
            val points = CheckoutManager.points
            
            val body = SendOrderBody(
                cart,
                deliveryType,
                addressID,
                storeID,
                tipID,
                comment,
                usesInvoice,
                companyName,
                companyCUI,
                promotionCode,
                subTotal,
                oldSubTotal,
                tips,
                points,
                0.0f
            )
            
            val response = cartRepository.calculateCosts(body)
            // Costs are stored by value, highest first: values 5, 20 and 12 become 20, 12, 5. A
            // null response or null costs stores an empty list.
            CheckoutManager.costs =
                response?.costs?.sortedByDescending { it.value } ?: listOf()
        }
    }
    
    /**
     * Only one code may be applied at a time. The completion gets an error message or null, plus
     * the promotion products, which are empty on any failure.
     */
    fun applyPromotionCode(promotionCode: String, completion: (String?, List<Product>) -> Unit) {
        // When a code is already stored, no request is made and the localized message is returned
        // at once.
        if (CheckoutManager.promotionCode == null) {
            viewModelScope.launch {
                loading.postValue(true)
                
                val cart = cartRepository.findAllCalculated()
                val deliveryType = CheckoutManager.deliveryType.name
                val addressID = CheckoutManager.deliveryAddress?.id
                val storeID = CheckoutManager.pickupStore?.id
                val tipID = CheckoutManager.paymentMethod?.id
                val comment = context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
                    .getString(Constants.SharedPreferences.Keys.comment, null)
                val usesInvoice = if (CheckoutManager.invoice) 1 else 0
                val companyName = CheckoutManager.companyName
                val companyCUI = CheckoutManager.companyCUI
                
                val subTotal = CheckoutManager.subTotal.roundDown
                val oldSubTotal = CheckoutManager.oldSubTotal.roundDown
                val tips = CheckoutManager.tips
                val points = CheckoutManager.points
                val body = SendOrderBody(
                    cart,
                    deliveryType,
                    addressID,
                    storeID,
                    tipID,
                    comment,
                    usesInvoice,
                    companyName,
                    companyCUI,
                    promotionCode,
                    subTotal,
                    oldSubTotal,
                    tips,
                    points,
                    0.0f
                )
                
                // The candidate code is sent here; CheckoutManager keeps its old value until the
                // check succeeds.
                val response = cartRepository.checkPromotionCode(body)
                // A null response is treated as an error, so the code is not stored.
                if (response == null || response.error == true) {
                    loading.postValue(false)
                    completion(response?.message, listOf())
                } else {
                    // Stored before calculateCosts runs, so that call's body carries this code.
                    CheckoutManager.promotionCode = promotionCode
                    
                    loading.postValue(false)
                    response.let {
                        // If the promotion returns products, they are added through the product
                        // repository; if it returns none, promotions are removed from the cart.
                        if (it.products.isNotEmpty()) {
                            productRepository.addPromotionProducts(it.products)
                        } else {
                            cartRepository.removePromotionsFromCart()
                        }
                        
                        // Once the cart holds the promotion's products. calculateCosts launches its
                        // own coroutine and is not awaited.
                        calculateCosts()
                        // The completion runs without waiting for the costs, so
                        // CheckoutManager.costs may still hold the previous values.
                        completion(null, it.products)
                    }
                }
            }
        } else {
            completion(context.resources.getString(R.string.alreadyHaveAVoucherApplied), listOf())
        }
    }
    
    /**
     * The launch is not awaited and the callback is empty, so the caller gets no result or error.
     */
    fun addProductToCart(product: Product) {
        viewModelScope.launch {
            cartRepository.addToCart(product, listOf(), null, 1, true) {}
        }
    }
}

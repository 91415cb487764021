/*
 * Keeps a cart screen's money totals, loyalty points, product count, item list and store info in
 * LiveData, recomputed from the cart and product repositories. fetchData applies promotions before
 * reading the items, so the computed prices include them, and then loads store info. removeItem
 * and updateQty change the repository first and then rerun the same recalculation. All values are
 * posted from coroutines in viewModelScope.
 */
package ro.obrinia.cart.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.net.models.store.Info
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.getOptions
import ro.obrinia.core.utils.Calculator
import ro.obrinia.products.R

class CartViewModel @Inject constructor(
    internal val cartRepository: CartRepository,
    private val productRepository: ProductRepository,
    private val context: Context,
) : ViewModel() {
    val total = MutableLiveData(0.0)
    val points = MutableLiveData(0)
    val oldTotal = MutableLiveData(0.0)
    val noOfProducts = MutableLiveData(0)
    val info = MutableLiveData<Info>()
    val products = MutableLiveData<List<CartItem>>()

    fun fetchData() {
         viewModelScope.launch {
            cartRepository.applyPromotionsToCartItems()
            fetchProductsInCart()
            fetchInfo()
        }
    }

    private suspend fun fetchInfo() {
        cartRepository.fetchInfo {  }
        info.postValue(cartRepository.getInfo())
    }
    
    /**
     * Attaches each item's product, then adds up the totals. Points-paid items add points times
     * qty to the points total, free items add nothing, and all others add the calculated and
     * undiscounted prices. Every item's qty counts toward noOfProducts, including free and
     * points-paid items.
     */
    private suspend fun fetchProductsInCart() {
        val cartItems = cartRepository.findAll()
        var newTotal = 0.0
        var newOldTotal = 0.0
        var newPoints = 0
        // An empty cart can no longer hold a promotion code
        if (cartItems.isEmpty() && CheckoutManager.promotionCode != null) {
            CheckoutManager.promotionCode = null
            // The removal runs in its own coroutine, so the recalculation below does not wait for
            // it.
            viewModelScope.launch {
               cartRepository.removePromotionsFromCart()
            }
        }
        for (cartItem in cartItems) {
            cartItem.product = productRepository.findById(cartItem.productId)
            // Free items and items paid with points add nothing to the money total
            if (cartItem.free || cartItem.points > 0) {
                if (cartItem.points > 0) {
                    newPoints += cartItem.points * cartItem.qty
                }
                
            } else {
                newTotal += Calculator.getTotal(
                    cartItem.product, cartItem.getOptions(), cartItem.qty
                )
                newOldTotal += Calculator.getUndiscountedPrice(
                    cartItem.product, cartItem.getOptions(), cartItem.qty
                )
            }
           
        }
        points.postValue(newPoints)
        total.postValue(newTotal)
        // Posting 0.0 when nothing was discounted lets observers hide the old price.
        if (newOldTotal == newTotal) {
            oldTotal.postValue(0.0)
        } else {
            oldTotal.postValue(newOldTotal)
        }
        var newNoOfProducts = 0
        cartItems.forEach {
            newNoOfProducts += it.qty
        }
        noOfProducts.postValue(newNoOfProducts)
        products.postValue(cartItems)
    }

    fun removeItem(cartItem: CartItem) {
        viewModelScope.launch {
            cartRepository.removeCartItem(cartItem)
            fetchProductsInCart()
        }
    }

    fun updateQty(cartItem: CartItem,add : Boolean = false, completion: (String?) -> Unit) {
        viewModelScope.launch {
            val items = cartRepository.findAllCalculated()
            // Counts points spent by the other items only, because this item's new quantity is
            // added on the next line.
            val usedPoints = items.filter { it.points > 0 }.filter { it.id != cartItem.id }.sumOf { it.points * it.qty }
            // Only additions are checked, so lowering a quantity is never blocked. Example: with a
            // balance of 20, others using 12, and this item at 5 points with qty 2, the need is
            // 22, so the error is returned and nothing is saved.
            if(cartItem.points > 0 && add && Customer.loyaltyBalance < (usedPoints + cartItem.points * cartItem.qty)) {
                return@launch completion(context.getString(R.string.youDontHaveEnoughLoyaltyPoints))
            }
            cartRepository.updateCartItem(cartItem)
            fetchProductsInCart()
            // A null message tells the caller the update succeeded.
            completion(null)
           
        }
    }
}

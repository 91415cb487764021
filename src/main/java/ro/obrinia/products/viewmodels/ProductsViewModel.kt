/*
 * Loads product lists into one LiveData and checks cart changes before it writes them. Each method
 * starts a coroutine in viewModelScope and calls a repository. The result is either posted to
 * products or reported through a completion callback, whose String argument is a localized error
 * message read from context. Before a cart write, addToCart and updateCartItem compare
 * Customer.loyaltyBalance with the points already in the cart.
 */
package ro.obrinia.products.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Category
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.utils.Constants
import ro.obrinia.products.R

@HiltViewModel
class ProductsViewModel @Inject constructor( private val productRepository: ProductRepository,
                                             private val cartRepository: CartRepository,
                                             private val context: Context): ViewModel() {

    /**
     * Search, favorites and category loads all post here, so whichever load posts last replaces
     * the list that observers see.
     */
    val products = MutableLiveData<List<Product>>()

    fun searchProducts(keyword: String){
        viewModelScope.launch {
            products.postValue(productRepository.searchProducts(keyword))
        }
    }

    fun getFavoriteProducts(){
        viewModelScope.launch {
            products.postValue(productRepository.getFavoriteProducts())
        }
    }

    /**
     * Both sorts are stable, so the second one moves product 212 to the front and the rest keep
     * their discount order; for example, discounts 10 (id 212), 30 and 20 end up as 212, 30, 20.
     */
    fun getProducts(category: Category) {
        viewModelScope.launch {
            // The menu category is looked up by its name instead of its id
            val data = if (category.id == Constants.MENU_CATEGORY_ID){
                productRepository.getProductsByName(Constants.MENU_CATEGORY_NAME)
            } else {
                productRepository.getProductsByCategory(category)
            }
            // Highest discount first, with product 212 always on top
            data.sortedByDescending { it.discount }.sortedByDescending { it.id == 212L }.let { products.postValue(it) }
        }
    }

    fun addToCart(product: Product, completion: (CartItem?, String?) -> Unit) {

        viewModelScope.launch {
            // Only items with positive points count, each as points times qty; an item of 50
            // points at qty 2 plus an item of 0 points gives 100.
            val loyaltyPointsInCart = cartRepository.findAllCalculated().sumOf { if (it.points > 0) it.points * it.qty else 0 }

            // Rejected when the balance cannot cover the cart points plus one unit of this
            // product; with balance 120, cart 100 and product 30, 120 < 130 fails.
            if (product.discountType == "points" && product.points > 0 &&
                Customer.loyaltyBalance < loyaltyPointsInCart + product.points){
                completion(null, context.getString(R.string.youDontHaveEnoughLoyaltyPoints))
                return@launch
            }

            // Gift cards and regular products can't share an order
            val list = cartRepository.findAll()
            // Together with the next check, this keeps gift cards and regular items apart: a
            // regular product is refused while any gift card is in the cart.
            if (list.any { it.giftcard == 1 } && product.giftcard == 0){
                completion(null, context.getString(R.string.productCantBePurchasedTogetherWithGiftCard))
                return@launch
            }
            if (product.giftcard == 1){
                if (cartRepository.findAll().any { it.giftcard == 0 }){
                    completion(null, context.getString(R.string.giftCardCanBePurchasedIntoASeparateOrder))
                    return@launch
                }
            }
            // A product from this screen always goes in as one unit with no options, no
            // instructions and not free.
            cartRepository.addToCart(
                product = product,
                options = emptyList(),
                specialInstructions = null,
                qty = 1,
                free = false) {
                completion(it, null)
            }
        }
    }

    fun addToFavorite(product: Product) {
        viewModelScope.launch {
            productRepository.addToFavorite(product)
        }
    }

    fun removeFromFavorite(product: Product) {
        viewModelScope.launch {
            productRepository.removeFromFavorite(product)
        }
    }

    fun removeCartItem(cartItem: CartItem) {
        viewModelScope.launch {
            cartRepository.removeCartItem(cartItem)
        }
    }

    /**
     * The balance is checked only when add is true, so lowering a quantity is never refused.
     */
    fun updateCartItem(cartItem: CartItem, add: Boolean = false, completion: (String?) -> Unit) {
        viewModelScope.launch {
            // Leaves out the edited item so its new quantity counts once; with other items at 100,
            // this item at 30 points and qty 2, and a balance of 150, 160 > 150 is refused.
            val loyaltyPointsInCart = cartRepository.findAllCalculated().sumOf { if (it.points > 0 && it.id != cartItem.id) it.points * it.qty else 0 }

            if (cartItem.points > 0 && add &&
                Customer.loyaltyBalance < loyaltyPointsInCart + cartItem.points * cartItem.qty){
                completion(context.getString(R.string.youDontHaveEnoughLoyaltyPoints))
                return@launch
            }
            cartRepository.updateCartItem(cartItem)
            completion(null)
        }
    }
}

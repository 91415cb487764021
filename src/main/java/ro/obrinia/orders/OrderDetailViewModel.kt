/*
 * Loads one order's details and lets the user reorder its purchased items or send feedback.
 * fetchOrder posts the loaded order into the order LiveData, and addProductsToCart reads that
 * LiveData's current value. If no order has been set yet, addProductsToCart only calls completion.
 * Before each item goes back into the cart, its option prices are refreshed from the product's
 * current definition. sendFeedback sets showLoading around the repository call and passes the
 * result to a callback.
 */
package ro.obrinia.orders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.repos.OrderRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.getOptions
import ro.obrinia.core.room.entities.getToppingsList
import ro.obrinia.core.utils.Constants

class OrderDetailViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val cartRepository: CartRepository,
    private val productRepository: ProductRepository,
    private val customerRepository: CustomerRepository) : ViewModel() {

    val order = MutableLiveData<Order>()
    val showLoading = MutableLiveData(false)

    /**
     * A null id, or a null result from the repository, leaves order unchanged.
     */
    fun fetchOrder(id: Long?) {
        if (id != null) {
            viewModelScope.launch {
                orderRepository.fetchOrderDetail(id)?.let {
                    order.postValue(it)
                }
            }
        }
    }

    fun addProductsToCart(completion: () -> Unit) {
        viewModelScope.launch {
            val products = order.value?.products
            if (products == null) {
                completion()
                return@launch
            }
            // Only items that are enabled, have a positive amount and are not free are re-added.
            val purchasedProducts = products.filter {
                !it.disabled && it.amount > 0 && !it.free
            }
            purchasedProducts.forEach { product ->
                val prod = productRepository.findById(product.productId) ?: return@forEach
                // Refresh the option prices from the current product definition
                product.options.forEach { o ->
                    val fullOption = prod.getOptions?.singleOrNull { it.id == o.id }
                    o.values.forEach { optionValue ->
                        val p = fullOption?.values?.singleOrNull {
                            it.id == optionValue.id
                        }?.price
                        // return@forEach leaves only this value's lambda, so a value with no
                        // matching current price keeps its old price and the loop moves on.
                        optionValue.price = p ?: return@forEach
                    }
                    // Topping prices depend on the selected size
                    if (o.id == Constants.TOPPINGS_OPTION_ID) {
                        // The size is the selected value (selected == 1) of the size option; if
                        // that value is named "Large", the toppings entry named "Large" supplies
                        // the prices.
                        val size = product.options.singleOrNull {
                            it.name == Constants.SIZE_OPTION_NAME
                        }?.values?.singleOrNull { it.selected == 1 }?.name
                        val toppingOption = prod.getToppingsList()?.singleOrNull {
                            it.name == size
                        }
                        o.values.forEach { optionValue ->
                            val p = toppingOption?.values?.singleOrNull {
                                it.id == optionValue.id
                            }?.price ?: return@forEach
                            optionValue.price = p
                        }
                    }
                }
                // Adds the item with its own options, special instructions and quantity.
                cartRepository.addToCart(prod, product.options, product.specialInstructions, product.qty, false) {}
            }
            // Called after addToCart has run for every purchased item.
            completion()
        }
    }

    fun reviewSubmitted(submitted: Boolean) {
        viewModelScope.launch {
            customerRepository.reviewSubmitted(submitted)
        }
    }

    fun sendFeedback(fields: HashMap<String, String>, response: (response: String?) -> Unit) {
        showLoading.postValue(true)
        viewModelScope.launch {
            // apply changes the caller's map in place, overwriting any existing name, email or
            // mobilePhone keys.
            val addCustomerData = fields.apply {
                // Like email and phone below, the name falls back to an empty string when there
                // is no customer.
                put("name", "${Customer.customer?.firstName ?: ""} ${Customer.customer?.lastName ?: ""}".trim())
                put("email", "${Customer.customer?.email ?: ""}")
                put("mobilePhone", "${Customer.customer?.mobilePhone ?: ""}")
            }
            val res = customerRepository.sendFeedback(addCustomerData)
            // Reset whether or not res is null.
            showLoading.postValue(false)
            response(res)
        }
    }
}

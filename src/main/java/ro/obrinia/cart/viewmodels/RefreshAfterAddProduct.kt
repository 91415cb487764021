package ro.obrinia.cart.viewmodels

import ro.obrinia.core.room.entities.CartItem

class RefreshAfterAddProduct(private val viewModel: CheckoutViewModel) : (CartItem) -> Unit {
    /**
     * The added item is ignored; any addition reloads the whole cart.
     */
    override fun invoke(item: CartItem) {
        // Trigger a refresh of cart data
        viewModel.fetchData()
    }
}

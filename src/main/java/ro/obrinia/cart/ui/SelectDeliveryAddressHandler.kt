/*
 * Commits a newly chosen delivery address only when no cart item would lose its promotion.
 * Otherwise it asks the activity to warn the user, passing it the address id and the affected
 * items.
 */
package ro.obrinia.cart.ui

import android.content.Intent
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.utils.Constants

class SelectDeliveryAddressHandler(private val activity: CheckoutActivity, private val intent: Intent) : (List<CartItem>) -> Unit {
    override fun invoke(productsNotInPromotions: List<CartItem>) {
        if(productsNotInPromotions.isEmpty()) {
            // A missing ADDRESS_ID extra is read as 0 and passed on as is.
            activity.viewModel.selectDeliveryAddress(intent.getLongExtra(Constants.ADDRESS_ID, 0))
        } else {
            activity.showPromotionDisabledForProductsWhenChangingAddress(intent.getLongExtra(Constants.ADDRESS_ID, 0), productsNotInPromotions)
        }
    }
}

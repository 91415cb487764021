/*
 * Commits a newly chosen pickup store only when the list of items that would lose their promotion
 * is empty. Otherwise it lets the activity warn the user, giving it the store id and those items.
 */
package ro.obrinia.cart.ui

import android.content.Intent
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.utils.Constants

class SelectPickupStoreHandler(
    private val activity: CheckoutActivity,
    private val intent: Intent
) : (List<CartItem>) -> Unit {

    override fun invoke(productsNotInPromotions: List<CartItem>) {
        if (productsNotInPromotions.isEmpty()) {
            // If the STORE_ID extra is absent, the id defaults to 0, and both branches pass that
            // value on unchanged.
            activity.viewModel.selectPickupStore(intent.getLongExtra(Constants.STORE_ID, 0))
        } else {
            activity.showPromotionDisabledForProductsWhenChangingStore(
                intent.getLongExtra(Constants.STORE_ID, 0),
                productsNotInPromotions
            )
        }
    }
}

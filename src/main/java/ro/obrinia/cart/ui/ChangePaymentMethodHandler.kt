/*
 * Reacts to the list of cart items that would lose their promotion under a new payment method. If
 * that list is empty, it commits the change; otherwise it hands the choice to the activity so the
 * user can be warned.
 */
package ro.obrinia.cart.ui

import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.PaymentMethod

class ChangePaymentMethodHandler(
    private val paymentMethod: PaymentMethod,
    private val activity: CheckoutActivity
) : (List<CartItem>) -> Unit {

    override fun invoke(productsNotInPromotions: List<CartItem>) {
        if (productsNotInPromotions.isEmpty()) {
            // The method is stored in the shared CheckoutManager and posted to the view model.
            // Promotions are then reapplied before costs are calculated.
            CheckoutManager.paymentMethod = paymentMethod
            activity.viewModel.selectedPaymentMethod.postValue(paymentMethod)

            activity.viewModel.applyPromotionsOnCartItems()
            activity.viewModel.calculateCosts()
        } else {
            // Nothing is changed here; the activity receives both the pending method and the
            // affected items.
            activity.showPromotionDisabledForProductsWhenChangingPaymentMethod(
                paymentMethod,
                productsNotInPromotions
            )
        }
    }
}

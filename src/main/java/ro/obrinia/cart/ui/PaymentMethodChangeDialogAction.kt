/*
 * Dialog action that switches the checkout payment method. It dismisses the dialog, stores the
 * method in CheckoutManager and the view model, then reapplies promotions and recomputes costs.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.room.entities.PaymentMethod

internal class PaymentMethodChangeDialogAction constructor(
    private val paymentMethod: PaymentMethod,
    private val activity: CheckoutActivity
) : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) {
            dialog.dismiss()
            CheckoutManager.paymentMethod = paymentMethod
            activity.viewModel.selectedPaymentMethod.postValue(paymentMethod)
            // Promotions are reapplied before calculateCosts runs, so costs are computed on the
            // updated cart items.
            activity.viewModel.applyPromotionsOnCartItems()
            activity.viewModel.calculateCosts()
        }
    }

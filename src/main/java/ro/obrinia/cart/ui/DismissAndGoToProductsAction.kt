/*
 * Dialog button action that closes the dialog and then calls the activity's goToProducts.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

class DismissAndGoToProductsAction(private val activity: CheckoutActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
        activity.goToProducts()
    }
}

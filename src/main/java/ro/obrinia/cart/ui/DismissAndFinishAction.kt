/*
 * Dialog button action that closes the dialog and then finishes the checkout activity.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

class DismissAndFinishAction(private val activity: CheckoutActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
        activity.finish()
    }
}

/*
 * Shared stateless dialog action that only dismisses the dialog it receives.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

object ProductAddedToCartDismissAction : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}

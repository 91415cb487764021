/*
 * Shared stateless dialog action; invoking it only dismisses the given dialog.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

object DismissDialogAction2 : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}

/*
 * Shared stateless dialog action whose only effect is dismissing the given dialog.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

object DismissCustomTipsDialogAction : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}

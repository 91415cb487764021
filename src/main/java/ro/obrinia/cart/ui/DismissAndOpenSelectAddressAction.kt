/*
 * Dialog button action that closes the dialog and then calls the activity's
 * openSelectAddressActivity.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

class DismissAndOpenSelectAddressAction(private val activity: CheckoutActivity) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
        activity.openSelectAddressActivity()
    }
}

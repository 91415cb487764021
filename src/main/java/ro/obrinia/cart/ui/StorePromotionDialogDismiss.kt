/*
 * Dialog callback that only dismisses the dialog it receives.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

internal object StorePromotionDialogDismiss : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) = dialog.dismiss()
    }

/*
 * Dialog callback that only dismisses the dialog it receives, nothing else.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

internal object PaymentPromotionDialogDismiss : (MaterialDialog) -> Unit {
        override fun invoke(dialog: MaterialDialog) = dialog.dismiss()
    }

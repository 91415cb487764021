/*
 * Input dialog callback that passes the typed text to the view model as the comment, then closes
 * the dialog.
 */
package ro.obrinia.cart.ui

import com.afollestad.materialdialogs.MaterialDialog

class SaveCommentDialogHandler(private val activity: CheckoutActivity) : (MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, text: CharSequence) {
        activity.viewModel.saveComment(text.toString())
        dialog.dismiss()
    }
}

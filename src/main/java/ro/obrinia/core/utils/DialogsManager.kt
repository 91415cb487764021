/*
 * Builds Material Dialogs pop-ups that share one icon: a yes/no removal confirmation, an info box
 * with only a close button, and a single-button prompt that cannot be cancelled. Each button that
 * has a callback dismisses the dialog before calling it.
 */
package ro.obrinia.core.utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import ro.obrinia.core.R
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.getNameTranslated

object DialogsManager {

    /**
     * The completion is only called from the two buttons, so closing the dialog another way
     * reports nothing.
     */
    fun deleteFromCartDialog(context : Context, cartItem : CartItem, completion : (Boolean) -> Unit) {
        MaterialDialog(context).show {
            icon(R.drawable.ic_mancacios)
            title(R.string.remove_from_cart)

            // The product name fills the string's format argument, and a null product passes null
            // there.
            message(text = context.resources.getString(R.string.are_you_sure_you_want_to_delete, cartItem.product?.getNameTranslated()))
            positiveButton(R.string.yes) {
                dismiss()
                completion(true)
            }
            negativeButton(R.string.no) {
                dismiss()
                completion(false)
            }
        }
    }

    fun showInfoDialog(context : Context, title : String, message : String?) {
        MaterialDialog(context).show {
            icon(R.drawable.ic_mancacios)
            title(text = title)
            // The message is rendered as HTML, so markup in it is interpreted rather than shown as
            // text.
            message(text = message) {
                html()
            }
            negativeButton(R.string.close) {
                dismiss()
            }
        }
    }

    fun showGenericDialog(context : Context, title : String, message : String?, positiveButton : Int, completion : () -> Unit) {
        MaterialDialog(context).show {
            icon(R.drawable.ic_mancacios)
            title(text = title)
            message(text = message)

            // Outside taps, the back button and auto-dismiss are all turned off, so the dialog
            // closes only through the positive button, and that is why its handler calls dismiss
            // itself.
            cancelOnTouchOutside(false)
            noAutoDismiss()
            cancelable(false)

            positiveButton(positiveButton) {
                dismiss()
                completion()
            }
        }
    }
}

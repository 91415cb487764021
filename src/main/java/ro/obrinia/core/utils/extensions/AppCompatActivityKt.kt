/*
 * Shows a modal dialog over the activity with a fixed icon, the given title and body, and a close
 * button that dismisses the dialog and then runs the completion callback.
 */
package ro.obrinia.core.utils.extensions

import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog

fun AppCompatActivity.showInfoDialog(title: String, body: String, completion: () -> Unit) {
    val dialog = MaterialDialog(this)
    dialog.apply {
        icon(res = ro.obrinia.core.R.drawable.ic_mancacios)
        title(text = title)
        message(text = body)
        positiveButton(res = ro.obrinia.core.R.string.close) {
            it.dismiss()
            completion()
        }
        show()
    }
}

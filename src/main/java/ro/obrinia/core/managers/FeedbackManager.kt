/*
 * Shows a modal dialog with three text answers and reports the outcome through onSubmitted. The
 * send button hides the keyboard and checks the answers in order. It stops at the first answer
 * that is too short and marks only that field; once all three pass, it dismisses the dialog and
 * passes true with the answers under keys q1, q2 and q3. Cancel dismisses the dialog and passes
 * false. Touching outside and back are both disabled, so onSubmitted runs only from one of the two
 * buttons.
 */
package ro.obrinia.core.managers

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

import java.util.HashMap

import ro.obrinia.core.R
import ro.obrinia.core.databinding.RequestFeedbackLayoutBinding

object FeedbackManager {
    fun requestFeedback(
        context: Context,
        onSubmitted: (Boolean, HashMap<String, String>) -> Unit,
    ) {
        // The same binding backs the custom view and is read by the send handler, so the handler
        // sees what the user typed.
        var binding = RequestFeedbackLayoutBinding.inflate(LayoutInflater.from(context))


        val dialog = MaterialDialog(context).apply {
            icon(R.drawable.ic_mancacios)

            title(R.string.feedback)

            cancelOnTouchOutside(false)

            cancelable(false)

            // Without this, any button press would close the dialog, including a send with a
            // too-short answer, so each handler dismisses it explicitly.
            noAutoDismiss()

            customView(
                view = binding.root,
                scrollable = true,
                dialogWrapContent = true
            )

            positiveButton(R.string.send) {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.root.windowToken,
                    0
                )

                // Each answer needs at least two characters before the feedback is sent
                if ((binding.question1.text?.toString()?.length ?: 0) < 2) {
                    // Puts the cursor after the existing text, for example after the single
                    // character typed, before focusing, so the user can keep typing.
                    binding.question1.setSelection(binding.question1.text?.toString()?.length ?: 0)
                    binding.question1.requestFocus()
                    binding.question1TIL.error =
                        context.resources.getString(R.string.please_fill_your_answer)
                    return@positiveButton
                } else {
                    // Clears an error left from an earlier failed send once this answer is long
                    // enough.
                    binding.question1TIL.error = null
                }

                if ((binding.question2.text?.toString()?.length ?: 0) < 2) {
                    binding.question2.setSelection(binding.question2.text?.toString()?.length ?: 0)
                    binding.question2.requestFocus()
                    binding.question2TIL.error =
                        context.resources.getString(R.string.please_fill_your_answer)
                    return@positiveButton
                } else {
                    binding.question2TIL.error = null
                }

                if ((binding.question3.text?.toString()?.length ?: 0) < 2) {
                    binding.question3.setSelection(binding.question3.text?.toString()?.length ?: 0)
                    binding.question3.requestFocus()
                    binding.question3TIL.error =
                        context.resources.getString(R.string.please_fill_your_answer)
                    return@positiveButton
                } else {
                    binding.question3TIL.error = null
                }

                // The dialog is closed before onSubmitted runs, so the callback never sees it
                // open.
                it.dismiss()

                val answers = HashMap<String, String>()
                // All three values are read only after every check passed, so each holds at least
                // two characters.
                answers["q1"] = binding.question1.text.toString()
                answers["q2"] = binding.question2.text.toString()
                answers["q3"] = binding.question3.text.toString()

                onSubmitted(true, answers)
            }

            negativeButton(R.string.cancel) {
                it.dismiss()
                // Cancel still calls back once, with false and an empty map, so the caller hears
                // the outcome either way.
                onSubmitted(false, HashMap<String, String>())
            }
        }
        dialog.show()

    }
}

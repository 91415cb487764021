// Stand-in for com.redmadrobot:input-mask-android (MaskedTextChangedListener), which no registry
// here serves. Written from FeedbackActivity: MaskedTextChangedListener(format, editText), attached
// as the field's text watcher and focus listener.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Keeps [field]'s text in the shape of [format]. Characters outside square brackets are fixed; each
 * character inside brackets takes one typed character: 0 or 9 a digit, A or a a letter, any other a
 * letter or digit. Typed characters that fit no place are dropped. While typing, the fixed
 * characters that follow are filled in; while deleting they are not, so they can be deleted.
 */
open class MaskedTextChangedListener(format: String, private val field: EditText) :
    TextWatcher, View.OnFocusChangeListener {

    private class Slot(val char: Char, val placeholder: Boolean)

    private val slots = mutableListOf<Slot>().apply {
        var inBrackets = false
        for (c in format) when (c) {
            '[' -> inBrackets = true
            ']' -> inBrackets = false
            else -> add(Slot(c, inBrackets))
        }
    }

    private var deleting = false
    private var formatting = false
    private var editEnd = 0

    private fun accepts(placeholder: Char, c: Char) = when (placeholder) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    /** Returns [text] put into the mask, and where the caret that stood at [caret] in [text] goes. */
    private fun apply(text: CharSequence, autocomplete: Boolean, caret: Int = text.length): Pair<String, Int> {
        val out = StringBuilder()
        var i = 0
        var caretOut = -1
        for (slot in slots) {
            if (caretOut < 0 && i >= caret) caretOut = out.length
            if (i >= text.length && !(autocomplete && !slot.placeholder)) break
            if (!slot.placeholder) {
                if (i < text.length && text[i] == slot.char) i++
                out.append(slot.char)
                continue
            }
            while (i < text.length && !accepts(slot.char, text[i])) i++
            if (i >= text.length) break
            out.append(text[i++])
        }
        return out.toString() to if (caretOut < 0 || caret >= text.length) out.length else caretOut
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        deleting = before > 0 && count == 0
        editEnd = start + count
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val (formatted, caret) = apply(s, !deleting, editEnd)
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
            field.setSelection(caret.coerceIn(0, field.length()))
        }
    }

    /** On focus the fixed characters before the first free place are shown. */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) return
        val formatted = apply(field.text, true).first
        if (formatted != field.text.toString()) field.setText(formatted)
        field.setSelection(field.length())
    }
}

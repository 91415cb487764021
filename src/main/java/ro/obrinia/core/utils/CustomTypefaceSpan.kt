/*
 * Draws and measures text in a supplied Typeface and fakes, on the Paint, any bold or italic that
 * the previous typeface had but the new one lacks. Drawing and measuring share one helper, so
 * measured widths match the drawn glyphs.
 */
package ro.obrinia.core.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String?,
    private val newType: Typeface
) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) = applyCustomTypeFace(ds, newType)
    override fun updateMeasureState(paint: TextPaint) = applyCustomTypeFace(paint, newType)

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            // A null typeface counts as normal style 0.
            val oldStyle = paint.typeface?.style ?: 0
            // Keeps the style bits present before but missing from tf. For example, old
            // BOLD_ITALIC (3) with tf BOLD (1) gives 3 and ~1 = 2, so only italic is faked.
            val fakeStyle = oldStyle and tf.style.inv()

            if ((fakeStyle and Typeface.BOLD) != 0)
                paint.isFakeBoldText = true

            if ((fakeStyle and Typeface.ITALIC) != 0)
                paint.textSkewX = -0.25f

            paint.typeface = tf
        }
    }
}

// Stand-in for com.transferwise:sequencelayout (SequenceStep), which no registry here serves.
// Written from OrderStatusAdapter: active flag, anchor, title and subtitle with their text appearances.
package com.transferwise.sequencelayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/**
 * One row of a [SequenceLayout]: the anchor text on the left, a dot with the line down to the next
 * step, then the title and an optional subtitle. The active step's dot is larger and in the accent
 * colour.
 */
class SequenceStep @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val dp = resources.displayMetrics.density
    private val anchor = TextView(context)
    private val title = TextView(context)
    private val subtitle = TextView(context)
    private val dot = View(context)
    private val connector = View(context)
    private val accent = TypedValue().let {
        if (context.theme.resolveAttribute(android.R.attr.colorAccent, it, true)) it.data else Color.DKGRAY
    }

    init {
        orientation = HORIZONTAL
        addView(anchor, LayoutParams((64 * dp).toInt(), LayoutParams.WRAP_CONTENT))
        val marker = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            addView(dot)
            addView(connector, LayoutParams((2 * dp).toInt(), 0, 1f))
        }
        connector.setBackgroundColor(Color.LTGRAY)
        addView(marker, LayoutParams((24 * dp).toInt(), LayoutParams.MATCH_PARENT))
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding((8 * dp).toInt(), 0, 0, (16 * dp).toInt())
            addView(title)
            addView(subtitle)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        subtitle.visibility = View.GONE
        setActive(false)
    }

    fun setActive(isActive: Boolean) {
        val size = ((if (isActive) 14 else 10) * dp).toInt()
        dot.layoutParams = LayoutParams(size, size)
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(if (isActive) accent else Color.LTGRAY)
        }
    }

    fun setAnchor(anchor: CharSequence?) {
        this.anchor.text = anchor
    }

    fun setAnchorTextAppearance(@StyleRes resId: Int) = TextViewCompat.setTextAppearance(anchor, resId)

    fun setTitle(title: CharSequence?) {
        this.title.text = title
    }

    fun setTitleTextAppearance(@StyleRes resId: Int) = TextViewCompat.setTextAppearance(title, resId)

    /** A null or empty subtitle hides the subtitle line. */
    fun setSubtitle(subtitle: CharSequence?) {
        this.subtitle.text = subtitle
        this.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitleTextAppearance(@StyleRes resId: Int) = TextViewCompat.setTextAppearance(subtitle, resId)

    /** The last step of a layout draws no line below its dot. */
    internal fun setConnectorVisible(visible: Boolean) {
        connector.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}

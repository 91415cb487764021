// Stand-in for com.transferwise:sequencelayout (SequenceLayout), which no registry here serves.
// Written from order_detail_activity's `statuses` and OrderDetailsActivity's `statuses.adapter =`.
package com.transferwise.sequencelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A vertical list of steps, one [SequenceStep] per adapter item, joined by a line. */
class SequenceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /** Setting an adapter replaces all steps with a newly bound step per item. */
    var adapter: SequenceAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            val count = value?.getCount() ?: 0
            for (position in 0 until count) {
                val step = SequenceStep(context)
                value!!.bindStep(step, position)
                step.setConnectorVisible(position < count - 1)
                addView(step, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
}

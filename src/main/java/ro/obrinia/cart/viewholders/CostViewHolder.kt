/*
 * Shows one cost line of the checkout summary, colors its label and amount by the amount's sign,
 * and can attach a tooltip. bind sets the text and colors first. It then clears any tooltip state
 * left from a previous binding before applying this cost's tooltip, so that reset must stay ahead
 * of the tooltip branch.
 */
package ro.obrinia.cart.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ro.obrinia.cart.R
import ro.obrinia.cart.databinding.CostViewHolderBinding
import ro.obrinia.cart.interfaces.CostListener
import ro.obrinia.core.net.models.checkout.Cost
import ro.obrinia.core.utils.extensions.getCurrencyFormat

class CostViewHolder(
    private val viewBinding: CostViewHolderBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(cost: Cost, listener: CostListener) {
        viewBinding.deliveryCostLabel.text = cost.name
        viewBinding.deliveryCostValue.text = cost.value.getCurrencyFormat()
        // Made visible again on every bind because the zero branch hides it on recycled rows.
        viewBinding.deliveryCostValue.visibility = View.VISIBLE
        // Negative amounts, such as reductions, are shown in green together with their value.
        if (cost.value < 0.0) {
            viewBinding.deliveryCostLabel.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.green
                )
            )
            viewBinding.deliveryCostValue.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.green
                )
            )
        } else if (cost.value == 0.0) {
            viewBinding.deliveryCostLabel.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.green
                )
            )
            viewBinding.deliveryCostValue.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.green
                )
            )
            viewBinding.deliveryCostValue.visibility = View.GONE
        } else {
            viewBinding.deliveryCostLabel.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.colorOnBackground
                )
            )
            viewBinding.deliveryCostValue.setTextColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.colorOnBackground
                )
            )
        }
        // Resets the inline tooltip, the click handler and the end icon so a recycled row starts
        // without any tooltip.
        viewBinding.tooltip.visibility = View.GONE
        viewBinding.deliveryCostLabel.setOnClickListener(null)
        viewBinding.deliveryCostLabel.isClickable = false
        viewBinding.deliveryCostLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        // A null tooltip leaves the row in the reset state. Otherwise showAsTooltip decides
        // between an icon with a click-out tooltip and inline text.
        if (cost.tooltip != null) {
            // Comparing with true treats a null flag as false, which selects the inline text.
            if (cost.showAsTooltip == true) {
                viewBinding.deliveryCostLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        viewBinding.deliveryCostLabel.context,
                        R.drawable.ic_information_button
                    ),
                    null
                )
                viewBinding.deliveryCostLabel.setOnClickListener {
                    // The elvis fallback only satisfies the nullable type, because the branch
                    // already checked that the tooltip is not null.
                    listener.showTooltip(cost.tooltip ?: "")
                }
            } else {
                viewBinding.tooltip.text = cost.tooltip
                viewBinding.tooltip.visibility = View.VISIBLE
            }
        }
    }

}

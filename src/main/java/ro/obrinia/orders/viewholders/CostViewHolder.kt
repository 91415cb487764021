/*
 * Fills one cost row with its name and formatted value, and colors both by the sign of the value.
 * Negative values show green. Zero shows a green label with the value hidden. Positive values use
 * colorOnBackground. Every branch sets both colors and the visibility, so a recycled row keeps
 * nothing from its previous cost.
 */
package ro.obrinia.orders.viewholders

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ro.obrinia.core.net.models.checkout.Cost
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.orders.R
import ro.obrinia.orders.databinding.CostViewHolderBinding

class CostViewHolder(private val viewBinding: CostViewHolderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(cost: Cost) {

        viewBinding.deliveryCostLabel.setText(cost.name)
        viewBinding.deliveryCostValue.setText(cost.value.getCurrencyFormat())
        // The value is made visible first because the zero branch hides it and holders are reused.
        viewBinding.deliveryCostValue.isVisible = true
        // A negative value such as -5.0 colors both the label and the value green.
        if (cost.value < 0) {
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
            // Free costs are shown by label only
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
            viewBinding.deliveryCostValue.isVisible = false
        } else {
            // Any positive value, for example 12.5, uses the regular text color for both views.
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
    }
}

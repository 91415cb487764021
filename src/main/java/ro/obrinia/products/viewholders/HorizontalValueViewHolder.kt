/*
 * Renders one option value as a selectable card, showing the discount tag, price visibility,
 * selected or unselected colours and quantity controls, and forwards clicks to ValueListener. For
 * the toppings option, binding a selected value writes internalQty and correction back onto the
 * shared Option, so binding changes model state that the option's other values see. Price
 * visibility comes from a chain of rules in which later ones override earlier ones: a zero price,
 * priced single-choice options, toppings default quantities, and finally an exact option-name
 * match.
 */
package ro.obrinia.products.viewholders

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.net.models.products.Value
import ro.obrinia.core.net.models.products.getDefaultSelectedQuantity
import ro.obrinia.core.net.models.products.getNameTranslated
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.products.R
import ro.obrinia.products.databinding.HorizontalValueViewHolderBinding
import ro.obrinia.products.interfaces.ValueListener

class HorizontalValueViewHolder(
    private val viewBinding: HorizontalValueViewHolderBinding,
) : RecyclerView.ViewHolder(viewBinding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(value: Value, option: Option, valueListener: ValueListener, singleOption: Boolean = false) {
        viewBinding.name.text = value.getNameTranslated()

        // get discount
        val discount = value.discount
        // A null discount counts as 0. A "fixed" discount is shown as a currency amount; any other
        // type is shown as a percent truncated by toInt, so 12.7 shows as "-12%".
        if ((discount ?: 0.toDouble()) > 0.toDouble()) {
            if (value.discountType == "fixed") {
                viewBinding.discountTextView.text = "-${discount!!.getCurrencyFormat()}"
            } else {
                viewBinding.discountTextView.text =
                    "-${discount!!.toInt()}%"
            }

            viewBinding.discountTag.visibility = View.VISIBLE
        } else {
            viewBinding.discountTag.visibility = View.GONE
        }

        // hide price if price equal 0 and hide price for horizontal options
        var hidePrice = value.price == 0.toDouble()
        if (!hidePrice) {
            // A non-zero price is also hidden when every value in the option has a price, the
            // option is single-choice (multiple == 0) and singleOption is false; for example,
            // values priced 5 and 8 in such an option both hide their prices.
            hidePrice = option.values.all { it.price > 0 } && option.multiple == 0 && !singleOption
        }

        // Check if option is toppings
        if (option.id == Constants.TOPPINGS_OPTION_ID) {
            if (value.selected == 1) {
                // internalQty is the total qty of all selected values in the option, recomputed on
                // every bind. With a default of 2 and selected qtys 1 then 2, it reaches 3 and
                // correction turns true.
                option.internalQty = option.values.filter { it.selected == 1 }.sumOf { it.qty }
                // Correction stays false at or under the default total. It is raised once the
                // total exceeds the default and drops back to false as soon as the total returns
                // to the default or below.
                if (option.internalQty <= option.getDefaultSelectedQuantity()) {
                    option.correction = false
                } else if (!option.correction) {
                    // If not corrected, trigger correction
                    option.correction = true
                }
            }

            // This replaces every earlier price decision for toppings. The price is hidden only
            // for a selected value whose qty is at most its defaultQty, so defaultQty 1 with qty 2
            // shows the price, and an unselected topping always shows it.
            hidePrice = value.selected == 1 && value.defaultQty >= value.qty
        }

        // An exact match on this option name forces the price visible whenever it is positive,
        // overriding all earlier rules.
        if (option.name == "Margine cu seminte" && value.price > 0) {
            hidePrice = false
        }

        if (hidePrice) {
            viewBinding.price.text = null
            viewBinding.price.visibility = View.GONE
        } else {
            viewBinding.price.visibility = View.VISIBLE
            viewBinding.price.text = String.format("(%s)", value.price.getCurrencyFormat())
        }

        // card
        if (value.selected == 1) {
            // Colours, stroke and text colour are set in both branches because a recycled holder
            // would otherwise keep the previous value's look.
            viewBinding.cardView.strokeColor =
                ContextCompat.getColor(viewBinding.cardView.context, R.color.colorSecondary)
            viewBinding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.cardView.context,
                    R.color.colorSecondary
                )
            )

            viewBinding.name.setTextColor(
                ContextCompat.getColor(
                    viewBinding.name.context,
                    R.color.colorSurfaceSecondary
                )
            )
            viewBinding.price.setTextColor(
                ContextCompat.getColor(
                    viewBinding.name.context,
                    R.color.colorSurfaceSecondary
                )
            )
            viewBinding.cardView.strokeWidth = 1
        } else {
            viewBinding.cardView.strokeColor =
                ContextCompat.getColor(viewBinding.cardView.context, R.color.colorGrey)
            viewBinding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.cardView.context,
                    R.color.colorSurfaceSecondary
                )
            )

            viewBinding.name.setTextColor(
                ContextCompat.getColor(
                    viewBinding.name.context,
                    R.color.colorOnBackground
                )
            )
            viewBinding.price.setTextColor(
                ContextCompat.getColor(
                    viewBinding.name.context,
                    R.color.colorOnBackground
                )
            )
            viewBinding.cardView.strokeWidth = 1
        }

        // qty
        viewBinding.qty.text = String.format("%d", value.qty)
        // Only exact equality with maxQty hides the add button, and INVISIBLE keeps its space in
        // the layout so the row does not shift.
        if (value.qty == value.maxQty) {
            viewBinding.addQty.visibility = View.INVISIBLE
        } else {
            viewBinding.addQty.visibility = View.VISIBLE
        }

        // Quantity controls appear only for options with multiplyValues == 1 and a positive qty;
        // in a single-choice option the minus button is hidden at qty 1, leaving a tap on the card
        // as the way to unselect.
        if (option.multiplyValues == 1 && value.qty > 0) {
            viewBinding.multiplyLayout.visibility = View.VISIBLE
            if (option.multiple == 0 && value.qty == 1) {
                viewBinding.removeQty.visibility = View.INVISIBLE
            } else {
                viewBinding.removeQty.visibility = View.VISIBLE
            }
        } else {
            viewBinding.multiplyLayout.visibility = View.GONE
        }

        // listeners
        viewBinding.cardView.setOnClickListener {
            // A tap toggles on the selected flag: 0 selects, and any other value unselects.
            if (value.selected == 0) valueListener.onValueSelected(
                value
            ) else valueListener.onValueUnselected(value)
        }

        viewBinding.addQty.setOnClickListener { valueListener.onValueQtyAdded(value) }
        viewBinding.removeQty.setOnClickListener { valueListener.onValueQtyRemoved(value) }
    }
}

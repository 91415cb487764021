/*
 * Renders one cart row. It builds an HTML description from the selected values of the item's
 * options plus its escaped special instructions, and gets the line total from Calculator. Its
 * buttons are wired to the CartItemListener. The price text is written in sequence: currency
 * first, then the free label when the total is zero, then the points label when points are
 * positive, so the last rule that applies wins.
 */
package ro.obrinia.products.viewholders

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import ro.obrinia.core.net.models.products.getNameTranslated
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.room.entities.getOptions
import ro.obrinia.core.utils.Calculator
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.products.R
import ro.obrinia.products.databinding.CartItemViewHolderBinding
import ro.obrinia.products.interfaces.CartItemListener

class CartItemViewHolder(
    private val viewBinding: CartItemViewHolderBinding,
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(cartItem: CartItem, cartItemListener: CartItemListener) {
        viewBinding.name.text = cartItem.product?.getNameTranslated()
        val options = cartItem.getOptions()
        // Only options with at least one selected value appear, one per line joined by <br />; a
        // selected value with qty above 1 shows as, for example, "2 x name".
        var description = options
            .filter { option -> option.values.any { it.selected == 1 } }
            .joinToString(separator = "<br />") { option ->
                "<strong>${option.getNameTranslated()}</strong>: ${option.values
                    .filter { it.selected == 1 }
                    .joinToString { if (it.qty > 1) "${it.qty} x ${it.getNameTranslated()}" else it.getNameTranslated() }
                }"
            }

        cartItem.specialInstructions
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // The instructions are HTML-escaped because the whole string goes through
                // Html.fromHtml below, so tags typed by the user show as text, not markup.
                description = "$description<br /><strong>${viewBinding.description.context.resources.getString(R.string.only_comment)}:</strong> ${Html.escapeHtml(it)}"
            }

        viewBinding.description.text = Html.fromHtml(description)

        // The product is force-unwrapped, so binding a cart item whose product is null throws
        // here.
        val total = Calculator.getTotal(
            product = cartItem.product!!,
            options = options,
            qty = cartItem.qty,
        )

        viewBinding.price.text = total.getCurrencyFormat()
        if (total == 0.toDouble()) {
            viewBinding.price.text = viewBinding.price.resources.getString(R.string.free)
        }

        // The description variable is reused to hold the points text; qty 3 with 50 points gives
        // "150 " plus the points label, replacing any price or free text.
        if (cartItem.points > 0) {
            description =
                "${cartItem.qty * cartItem.points} ${viewBinding.price.resources.getString(R.string.points)}"
            viewBinding.price.text = description
        }

        viewBinding.qty.text = String.format("%d", cartItem.qty)

        // The listeners are set again on every bind so a recycled row reports its current item.
        viewBinding.addQty.setOnClickListener { cartItemListener.onAddQty(cartItem) }
        viewBinding.removeQty.setOnClickListener { cartItemListener.onRemoveQty(cartItem) }
        viewBinding.delete.setOnClickListener { cartItemListener.onDeleteCartItem(cartItem) }
    }
}

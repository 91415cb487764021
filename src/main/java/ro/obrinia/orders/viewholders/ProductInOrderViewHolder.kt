/*
 * Renders one order line into its card from a ProductInOrder. It shows a chip with the disable
 * reason, the name prefixed by the quantity, and an image loaded through Coil. It builds an HTML
 * description from the selected options, the toppings option and any special instructions. It then
 * sets the price and old price and attaches a click handler. Every view is rewritten on each bind,
 * so a recycled card takes nothing from its previous item except the strike-through paint flag,
 * which is only ever added.
 */
package ro.obrinia.orders.viewholders

import android.graphics.Paint
import android.os.Build
import android.text.Html
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ro.obrinia.core.net.models.orders.ProductInOrder
import ro.obrinia.core.net.models.products.getNameTranslated
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.orders.R
import ro.obrinia.orders.databinding.ProductInOrderViewHolderBinding
import ro.obrinia.orders.interfaces.ProductInOrderListener

/**
 * View Holder for card view in orders products list
 * @property viewBinding
 */
class ProductInOrderViewHolder(private val viewBinding: ProductInOrderViewHolderBinding, private val productInOrderListener: ProductInOrderListener) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(cartItem: ProductInOrder) {

        // The chip shows only for disabled items, but its text is set either way.
        viewBinding.chip.isVisible = cartItem.disabled
        viewBinding.chip.text = cartItem.disableReason

        // Simple product:
        viewBinding.name.text = if (cartItem.qty > 1) {
            "${cartItem.qty} x ${cartItem.name}"
        } else {
            cartItem.name
        }
        val image = viewBinding.image
        // The load is enqueued asynchronously, and the view itself is the target, so the bitmap
        // arrives after bind returns.
        Coil.imageLoader(image.context).enqueue(
            ImageRequest.Builder(image.context).data(cartItem.picture).target(image).build()
        )

        // This accumulates HTML fragments separated by <br /> and is parsed only once, after all
        // sections are appended.
        var text = ""

        val optionsAll = cartItem.options

        // Print all Configurabile Products options
        val optionsSelected = optionsAll.filter {
            // The toppings option is left out here and rendered in its own section below.
            it.id != Constants.TOPPINGS_OPTION_ID
        }.filter {
            it.values.isNotEmpty() && it.values.any { value ->
                value.selected == 1
            }
        }

        // For example, option Size with selected value Large at qty 1 becomes
        // "<strong>Size</strong>: Large"; several values are joined with ", ".
        text += optionsSelected.joinToString(separator = "<br />") {
            val options = it.values.filter { value ->
                value.selected == 1
            }.joinToString { value ->
                if (value.qty > 1) "${value.qty} x ${value.getNameTranslated()}" else value.getNameTranslated()
            }
            "<strong>${it.getNameTranslated()}</strong>: $options"
        }

        // Print Super options (option id 9999):
        val optionSuperHonorary = optionsAll.find {
            // If no toppings option is present, the whole toppings section is skipped.
            it.id == Constants.TOPPINGS_OPTION_ID
        }
        if (optionSuperHonorary != null) {
            // For example, a default topping with defaultQty 2 and qty 1 lands here.
            val removedFromDefault =
                optionSuperHonorary.values.filter { value ->
                    value.defaultSelected == 1
                            && value.qty < value.defaultQty
                } // Default records whose qty dropped below the default qty


            // A value can fall into several groups: that same qty 1, defaultQty 2 topping appears
            // both struck through and plain.
            val singleAdded =
                optionSuperHonorary.values.filter { value ->
                    value.defaultSelected == 1
                            && value.qty == 1
                } // All records with defaultSelected == 1 && qty == 1

            // && binds tighter than ||, so this keeps newly selected non-defaults or any value
            // with qty above 1, defaults included.
            val multipleAdded =
                optionSuperHonorary.values.filter { value ->
                    value.selected == 1 && value.defaultSelected == 0 // new options added
                            || value.qty > 1 // multi added
                }

            val list = mutableListOf<String>()
            if (removedFromDefault.isNotEmpty()) {
                list.add("<strike>${removedFromDefault.joinToString { value ->
                    if (value.qty > 1) "+${value.qty}x ${value.getNameTranslated()}" else value.getNameTranslated()
                }}</strike>")
            }
            if (singleAdded.isNotEmpty()) {
                list.add(singleAdded.joinToString { value ->
                    if (value.qty > 1) "${value.qty}x ${value.getNameTranslated()}" else value.getNameTranslated()
                })
            }
            if (multipleAdded.isNotEmpty()) {
                list.add("<strong>${multipleAdded.joinToString { value ->
                    if (value.qty > 1) "${value.qty}x ${value.getNameTranslated()}" else value.getNameTranslated()
                }}</strong>")
            }

            // The heading is added only if at least one group is non-empty; the groups are joined
            // with ", ".
            if (list.isNotEmpty()) {
                text += "<br /><strong>${optionSuperHonorary.getNameTranslated()}</strong>: ${list.joinToString()}"
            }

        }

        // The localized label and the instructions are appended only when the instructions are
        // non-null and non-empty.
        if (!cartItem.specialInstructions.isNullOrEmpty()) {
            text += "<br /><strong>${viewBinding.description.context.resources.getString(R.string.only_comment)}:</strong> ${cartItem.specialInstructions}"
        }

        // The flag overload needs API 24; older devices use the deprecated single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewBinding.description.text =
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            viewBinding.description.text = Html.fromHtml(text)
        }

        // Price
        viewBinding.price.text = when {
            // The line total is the unit amount times qty, for example 12.5 × 2 = 25, then
            // formatted as currency.
            cartItem.amount > 0 -> {
                (cartItem.amount * cartItem.qty).getCurrencyFormat()
            }

            // Points show only with a promotion; a zero amount without one falls through to the
            // free label.
            cartItem.points > 0 && cartItem.promotionId != null -> {
                "${cartItem.points * cartItem.qty} ${viewBinding.price.resources.getString(R.string.points)}"
            }

            else -> {
                viewBinding.root.resources.getString(R.string.free)
            }
        }

        // Old Price
        when {
            // Points items never show an old price, which matches the points branch above.
            cartItem.points > 0 && cartItem.promotionId != null -> {
                viewBinding.oldPrice.isVisible = false
            }

            // The old price shows only when it is positive and differs from amount, and it is also
            // multiplied by qty.
            cartItem.oldAmount > 0 && cartItem.oldAmount != cartItem.amount -> {
                viewBinding.oldPrice.text = (cartItem.oldAmount * cartItem.qty).getCurrencyFormat()
                viewBinding.oldPrice.isVisible = true
                // OR-ing keeps the TextView's other paint flags intact.
                viewBinding.oldPrice.paintFlags =
                    viewBinding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            else -> {
                viewBinding.oldPrice.isVisible = false
            }
        }

        viewBinding.cardView.setOnClickListener {
            // Only paid items forward clicks; points and free items ignore taps.
            if (cartItem.amount > 0) {
                productInOrderListener.onProductInOrderClicked(cartItem)
            }
        }
    }
}

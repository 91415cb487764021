/*
 * Fills one cart row: product name and image, an HTML description of the chosen options, toppings
 * and special instructions, the price or points with an optional struck-out old price, a discount
 * tag, and the quantity controls. bind is the only entry point. It resets the old-price view, then
 * builds one description string step by step and renders it once through Html.fromHtml. The price
 * block sets undiscountedPrice, which the tag block reads later, so the price block must run
 * first. Clicks go to the CartListener passed to each bind.
 */
package ro.obrinia.cart.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ro.obrinia.cart.R
import ro.obrinia.cart.databinding.CartViewHolderBinding
import ro.obrinia.cart.interfaces.CartListener
import ro.obrinia.core.net.models.products.getNameTranslated
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.room.entities.getOptions
import ro.obrinia.core.utils.Calculator
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.getCurrencyFormat

class CartViewHolder(
    private val viewBinding: CartViewHolderBinding,
    private val editable: Boolean = true
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(cartItem: CartItem, cartListener: CartListener) {
        // Adding the strike-through flag with OR leaves the other paint flags intact, and setting
        // it again on a reused row changes nothing.
        viewBinding.oldPrice.paintFlags = viewBinding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        viewBinding.oldPrice.setTextColor(Color.GRAY)
        // Hidden on every bind because rows are recycled. Only the discounted branch below shows
        // it again, so an old price from a previous item cannot stay visible.
        viewBinding.oldPrice.visibility = View.GONE

        viewBinding.name.text = cartItem.product?.getNameTranslated()

        // The request is enqueued and runs asynchronously. The loader draws straight into the
        // image view given as target.
        val imageLoader = Coil.imageLoader(viewBinding.image.context)
        val request = ImageRequest.Builder(viewBinding.image.context)
            .data(cartItem.product?.picture_listing)
            .target(viewBinding.image)
            .build()
        imageLoader.enqueue(request)

        val options = cartItem.getOptions()
        // Lists each option except the toppings option, and only when at least one of its values
        // is selected. Options are separated by line breaks. For example, a size option with Large
        // selected once gives "<strong>Size</strong>: Large". With quantity 2 it gives "2 x
        // Large". Several values are joined with ", ".
        var description = options.filter { it.id != Constants.TOPPINGS_OPTION_ID }.filter { option -> option.values.any { it.selected == 1 } }.joinToString(separator = "<br />") { option ->
            val selectedValues = option.values.filter { it.selected == 1 }.joinToString {
                if (it.qty > 1) {
                    "${it.qty} x ${it.getNameTranslated()}"
                } else {
                    it.getNameTranslated()
                }
            }
            "<strong>" + option.getNameTranslated() + "</strong>: ${selectedValues}"
        }

        // The option with id 9999 is shown separately, split into removed, default and extra values
        val removedIngredientsOption = options.find { it.id == Constants.TOPPINGS_OPTION_ID }
        if (removedIngredientsOption != null) {
            // Removed means on by default but now at quantity 0. These values are shown struck
            // through.
            val removedValues = removedIngredientsOption.values.filter { it.defaultSelected == 1 && it.qty == 0 }
            // Default values are those still at their default single quantity. They are shown as
            // plain text.
            val defaultValues = removedIngredientsOption.values.filter { it.defaultSelected == 1 && it.qty == 1 }
            // && binds tighter than ||, so this keeps non-default selected values plus any value
            // with quantity above 1. For example, a default value raised to quantity 2 appears
            // here in bold as "2x name" and not in the default list.
            val selectedValues = removedIngredientsOption.values.filter { it.selected == 1 && it.defaultSelected == 0 || it.qty > 1 }
            val formattedList = mutableListOf<String>()
            if (removedValues.isNotEmpty()) {
                formattedList.add("<strike>" + removedValues.joinToString {
                    if (it.qty > 1) {
                        "+${it.qty}x ${it.getNameTranslated()}"
                    } else {
                        "${it.getNameTranslated()}"
                    }
                } + "</strike>")
            }
            if (defaultValues.isNotEmpty()) {
                formattedList.add(defaultValues.joinToString {
                    if (it.qty > 1) {
                        "${it.qty}x ${it.getNameTranslated()}"
                    } else {
                        "${it.getNameTranslated()}"
                    }
                })
            }
            if (selectedValues.isNotEmpty()) {
                formattedList.add("<strong>" + selectedValues.joinToString {
                    if (it.qty > 1) {
                        "${it.qty}x ${it.getNameTranslated()}"
                    } else {
                        "${it.getNameTranslated()}"
                    }
                } + "</strong>")
            }
            // The toppings line is added only if at least one group is non-empty. The groups are
            // joined with ", " after the option's bold name.
            if (formattedList.isNotEmpty()) {
                description += "<br /><strong>${removedIngredientsOption.getNameTranslated()}</strong>: ${formattedList.joinToString()}"
            }
        }
        // Null and empty special instructions are both skipped.
        if (!cartItem.specialInstructions.isNullOrEmpty()) {
            description += "<br /><strong>${viewBinding.description.context.resources.getString(R.string.only_comment)}:</strong> ${cartItem.specialInstructions}"
        }
        // The flag-taking overload of fromHtml exists only from API 24. Older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewBinding.description.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } else {
            viewBinding.description.text = Html.fromHtml(description)
        }

        // The quantity controls and the delete button are hidden when the item is free or the
        // holder was created as not editable.
        viewBinding.addQty.visibility =
            if (cartItem.free || !editable) View.GONE else View.VISIBLE
        viewBinding.removeQty.visibility =
            if (cartItem.free || !editable) View.GONE else View.VISIBLE
        viewBinding.delete.visibility =
            if (cartItem.free || !editable) View.GONE else View.VISIBLE
        viewBinding.qty.visibility =
            if (cartItem.free || !editable) View.GONE else View.VISIBLE

        // Stays 0 for free and points items, so the old price and the discount tag can never
        // appear for them.
        var undiscountedPrice = 0.0
        if (cartItem.free) {
            viewBinding.price.text = viewBinding.price.resources.getString(R.string.free)
        } else if (cartItem.points > 0) {
            // The points cost scales with quantity. For example, 50 points with quantity 3 shows
            // "150" followed by the points string.
            viewBinding.price.text =
                "${cartItem.points * cartItem.qty} ${viewBinding.price.context.resources.getString(R.string.points)}"
        } else {
            val totalPrice = Calculator.getTotal(cartItem.product, options, cartItem.qty)
            viewBinding.price.text =
                totalPrice.getCurrencyFormat()
            // A computed total of exactly zero shows the free text instead of a zero amount.
            if (totalPrice == 0.0) {
                viewBinding.price.text = viewBinding.price.resources.getString(R.string.free)
            }
            undiscountedPrice =
                Calculator.getUndiscountedPrice(cartItem.product, options, cartItem.qty)
            // Zero means "no old price". A price with no real discount then skips both the
            // strike-through and the discount tag.
            if (totalPrice == undiscountedPrice) {
                undiscountedPrice = 0.0
            }
            if (undiscountedPrice > 0) {
                viewBinding.oldPrice.visibility = View.VISIBLE
                viewBinding.oldPrice.text = undiscountedPrice.getCurrencyFormat()
            }
        }

        // Listeners are replaced on every bind, so a click always reports the item currently bound
        // to this row.
        viewBinding.removeQty.setOnClickListener {
            cartListener.removeQty(cartItem)
        }
        viewBinding.addQty.setOnClickListener {
            cartListener.addQty(cartItem)
        }
        viewBinding.delete.setOnClickListener {
            cartListener.removeFromCart(cartItem)
        }
        viewBinding.cardView.setOnClickListener {
            cartListener.onProductClicked(cartItem)
        }

        viewBinding.qty.text = String.format("%d", cartItem.qty)

        // The tag needs both a positive product discount and a shown old price. A "fixed" discount
        // reads "promo", 100 reads as free, and otherwise the percentage is truncated. For
        // example, 15.5 shows "-15%".
        if ((cartItem.product?.discount ?: 0.0) > 0 && undiscountedPrice > 0) {
            if (cartItem.product?.discountType == "fixed") {
                viewBinding.discountTextView.text = "promo"
            } else {
                if ((cartItem.product?.discount ?: 0.0) == 100.0) {
                    viewBinding.discountTextView.text =
                        viewBinding.discountTextView.resources.getString(R.string.free)
                } else {
                    viewBinding.discountTextView.text =
                        "-${cartItem.product?.discount?.toInt()}%"
                }
            }
            viewBinding.tagImage.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    viewBinding.tagImage.context,
                    ro.obrinia.products.R.color.colorPrimary
                )
            )
            viewBinding.discountTag.visibility = View.VISIBLE
        } else if (cartItem.points > 0) {
            viewBinding.discountTextView.text = "loyalty"
            viewBinding.discountTag.visibility = View.VISIBLE
            viewBinding.tagImage.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    viewBinding.tagImage.context,
                    ro.obrinia.products.R.color.colorSecondary
                )
            )
        } else {
            // Hidden explicitly so a tag from a previously bound item does not remain on a
            // recycled row.
            viewBinding.discountTag.visibility = View.GONE
        }
    }
}

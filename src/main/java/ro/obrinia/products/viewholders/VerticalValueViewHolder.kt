/*
 * Binds one selectable value of a product option as a card, with a discount tag, the name, an
 * optional price, selected styling and a disabled state. Whether the price shows depends on the
 * whole option, since the method scans option.values, so the caller must pass the option the value
 * belongs to. Taps on enabled cards are reported to ValueListener as a select or an unselect,
 * depending on value.selected. The card is not restyled here, so the new look appears only after a
 * rebind. Disabled cards stay tappable and show a toast explaining why.
 */
package ro.obrinia.products.viewholders

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.net.models.products.Value
import ro.obrinia.core.net.models.products.nameTranslated
import ro.obrinia.core.utils.extensions.getCurrencyFormat
import ro.obrinia.core.utils.extensions.getCurrencyFormatNoDecimal
import ro.obrinia.products.R
import ro.obrinia.products.databinding.VerticalValueViewHolderBinding
import ro.obrinia.products.interfaces.ValueListener

class VerticalValueViewHolder constructor(private val viewBinding: VerticalValueViewHolderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        value: Value,
        option: Option,
        valueListener: ValueListener,
        singleOption: Boolean = false,
    ) {
        viewBinding.apply {

            // A fixed discount is shown as a currency amount without decimals, and any other type
            // as a truncated percentage.
            if ((value.discount ?: 0.0) > 0.0) {
                if (value.discountType == "fixed") {
                    discountTextView.text = "-${value.discount?.getCurrencyFormatNoDecimal()}"
                } else {
                    discountTextView.text = "-${value.discount?.toInt()}%"
                }
                discountTag.visibility = View.VISIBLE
            } else {
                discountTag.visibility = View.GONE
            }

            name.text = value.nameTranslated
            var priceHidden = false
            // Take a single-choice option (multiple == 0) whose values cost 5 and 7: every value
            // has a price, so the price is hidden. If one of its values cost 0, the priced values
            // would show their price. A value priced 0.0 always starts hidden.
            if (value.price != 0.0) {
                // hidden only when every value of the option has a price and the option is single-choice
                var allValuesHavePrice = true
                for (optionValue in option.values) {
                    if (!(optionValue.price > 0.0)) {
                        allValuesHavePrice = false
                        break
                    }
                }
                priceHidden = allValuesHavePrice && option.multiple == 0
            } else {
                priceHidden = true
            }
            // Values of the option named "Margine cu seminte" that have a positive price always
            // show it, overriding the rule above.
            if (option.name == "Margine cu seminte" && value.price > 0.0) {
                priceHidden = false
            }
            // When the price is hidden, the name gets three lines of room. When it is shown, the
            // name is limited to one line.
            if (priceHidden) {
                price.text = null
                price.visibility = View.GONE
                name.maxLines = 3
                name.setLines(3)
            } else {
                name.maxLines = 1
                name.setLines(1)
                price.visibility = View.VISIBLE
                if (option.multiple == 1) {
                    price.text =
                        String.format("%s", value.price.getCurrencyFormat())
                } else {
                    price.text = value.price.getCurrencyFormat()
                }
            }
            // Only selected == 1 counts as selected, and any other value gets the unselected
            // styling. Both branches set the stroke, background and text colours so a recycled
            // card carries nothing over.
            if (value.selected == 1) {
                cardView.strokeColor =
                    ContextCompat.getColor(cardView.context, R.color.colorSecondary)
                cardView.strokeWidth = 1
                cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context,
                    R.color.colorSecondary))
                name.setTextColor(ContextCompat.getColor(name.context,
                    R.color.colorSurfaceSecondary))
                price.setTextColor(ContextCompat.getColor(name.context,
                    R.color.colorSurfaceSecondary))
            } else {
                cardView.strokeColor = ContextCompat.getColor(cardView.context, R.color.colorGrey)
                cardView.strokeWidth = 1
                cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context,
                    R.color.colorSurfaceSecondary))
                name.setTextColor(ContextCompat.getColor(name.context, R.color.colorOnBackground))
                price.setTextColor(ContextCompat.getColor(name.context, R.color.colorOnBackground))
            }

            if (value.disabled) {
                cardView.alpha = 0.3f
            } else {
                cardView.alpha = 1.0f
            }

            cardView.setOnClickListener {
                if (value.disabled) {
                    // The name is lowercased with Locale.ROOT before comparing, so this check
                    // ignores case.
                    if (option.name.lowercase(Locale.ROOT) == "margine cu seminte") {
                        Toast.makeText(cardView.context,
                            cardView.resources.getString(R.string.only_available_at_30cm),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(cardView.context,
                            cardView.resources.getString(R.string.blat_type_not_available_for_this_size),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // The listener receives the value in its current state. Flipping selected and
                    // refreshing the cards are left to the listener.
                    if (value.selected == 0) {
                        valueListener.onValueSelected(value)
                    } else {
                        valueListener.onValueUnselected(value)
                    }
                }
            }
        }
    }
}

/*
 * Fills one voucher card with a headline that puts the voucher name in bold inside regular text,
 * the code, its end date, a button that applies the code, and colors, background and logo picked
 * by category. Tapping the code copies it to the clipboard and shows a toast. The button state
 * comes from CheckoutManager.promotionCode, which is read only while binding, so a card shows as
 * applied only after it is bound again following a change to that code. Applying goes through
 * VouchersListener.applyCode; this holder never writes the code itself.
 */
package ro.obrinia.account.viewholders

import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import ro.obrinia.account.R
import ro.obrinia.account.databinding.VoucherViewHolderBinding
import ro.obrinia.account.listeners.VouchersListener
import ro.obrinia.core.managers.CheckoutManager
import ro.obrinia.core.net.models.vouchers.Voucher
import ro.obrinia.core.net.models.vouchers.VoucherCategory
import ro.obrinia.core.utils.CustomTypefaceSpan
import ro.obrinia.core.utils.extensions.getHumanDate

class VoucherViewHolder(private val viewBinding: VoucherViewHolderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(voucher: Voucher, vouchersListener: VouchersListener) {

        // end_date goes through a Calendar and back to a Date before getHumanDate formats it
        // below.
        val end = Calendar.getInstance()
        end.time = voucher.end_date

        // Both fonts are loaded from resources on every bind and are then used through the
        // non-null assertions in the spans below.
        val regular = ResourcesCompat.getFont(viewBinding.name.context, R.font.rubik_regular)
        val bold = ResourcesCompat.getFont(viewBinding.name.context, R.font.rubik_bold)

        val finalString = viewBinding.code.context.getString(R.string.youHaveAtNextOrder, voucher.name)

        val spannable = SpannableString(finalString)
        // The bold range covers the first occurrence of the name in the formatted string: if the
        // name starts at 12 and is 5 characters long, the span runs from 12 up to 17, with the end
        // excluded.
        val index: Int = finalString.indexOf(voucher.name)
        val end_index: Int = index + voucher.name.length

        // The regular span covers the whole string, and the bold one sits over the name's range
        // inside it; SPAN_EXCLUSIVE_EXCLUSIVE keeps either span from growing over text inserted at
        // its edges.
        spannable.setSpan(
            CustomTypefaceSpan("", regular!!),
            0,
            finalString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            CustomTypefaceSpan("", bold!!),
            index,
            end_index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBinding.expiration.text =
            viewBinding.code.context.resources.getString(
                R.string.valid_until,
                end.time.getHumanDate()
            )
        viewBinding.name.text = spannable
        // The label shows the code inside the R.string.code format, while the clipboard below
        // receives the bare code.
        viewBinding.code.text =
            viewBinding.code.context.resources.getString(R.string.code, voucher.code)

        // The lambda captures this voucher's code, so a reused card copies the code it is bound to
        // now.
        viewBinding.code.setOnClickListener {
            val clipboard: ClipboardManager =
                viewBinding.code.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Setting text replaces the current clipboard content with the code as plain text.
            clipboard.text = voucher.code

            Toast.makeText(
                viewBinding.code.context,
                viewBinding.code.context.resources.getString(R.string.code_copied),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Only an exact match with the stored promotion code marks this card as applied; every
        // other card keeps an active button.
        if (CheckoutManager.promotionCode == voucher.code) {
            viewBinding.use.text = viewBinding.use.context.resources.getString(R.string.applied)
            // Dimmed and given no listener to show the voucher is already applied.
            viewBinding.use.alpha = 0.7f
            viewBinding.use.setOnClickListener(null)
        } else {
            // This branch restores full opacity and a listener, because a reused card may still
            // carry the dimmed, listener-less state of a voucher that was applied.
            viewBinding.use.text = viewBinding.use.context.resources.getString(R.string.use_voucher)
            viewBinding.use.alpha = 1f
            // The lambda only reports the code to VouchersListener, and the button text and state
            // change only when the card is bound again.
            viewBinding.use.setOnClickListener {
                vouchersListener.applyCode(voucher.code)
            }
        }

        // Each branch sets the background image, name color, title text and color, code and
        // expiration colors, and logo, so a reused card takes on the new category's look for these
        // views.
        when (voucher.category) {
            // greseli and studenti differ only in their background drawable and title string;
            // their colors and logo are the same.
            VoucherCategory.greseli -> {
                viewBinding.background.setImageDrawable(
                    ContextCompat.getDrawable(
                        viewBinding.background.context,
                        R.drawable.greseli
                    )
                )
                viewBinding.name.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.name.context,
                        R.color.colorPrimary
                    )
                )

                viewBinding.voucherTitle.text =
                    viewBinding.voucherTitle.resources.getString(R.string.greseliVoucherTitle)
                viewBinding.voucherTitle.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.colorSecondary
                    )
                )

                viewBinding.code.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.colorSecondary
                    )
                )

                viewBinding.expiration.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.colorSecondary
                    )
                )

                viewBinding.logo.setImageResource(R.drawable.jp_logo_with_blue_pizza_text)
            }
            VoucherCategory.studenti -> {
                viewBinding.background.setImageDrawable(
                    ContextCompat.getDrawable(
                        viewBinding.background.context,
                        R.drawable.studenti
                    )
                )
                viewBinding.name.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.name.context,
                        R.color.colorPrimary
                    )
                )

                viewBinding.voucherTitle.text =
                    viewBinding.voucherTitle.resources.getString(R.string.studentiVoucherTitle)
                viewBinding.voucherTitle.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.colorSecondary
                    )
                )

                viewBinding.code.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.colorSecondary
                    )
                )

                viewBinding.expiration.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.colorSecondary
                    )
                )

                viewBinding.logo.setImageResource(R.drawable.jp_logo_with_blue_pizza_text)
            }
            // first_order is the only branch that uppercases its title and sets a background color
            // on the use button.
            VoucherCategory.first_order -> {
                viewBinding.background.setImageDrawable(
                    ContextCompat.getDrawable(
                        viewBinding.background.context,
                        R.drawable.first_order
                    )
                )
                viewBinding.name.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.name.context,
                        R.color.colorOnPrimary
                    )
                )

                // uppercase() uses the invariant locale, so the result does not depend on the
                // device language.
                viewBinding.voucherTitle.text =
                    viewBinding.voucherTitle.resources.getString(R.string.firstOrderVoucherTitle)
                        .uppercase()
                viewBinding.voucherTitle.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.colorYellow
                    )
                )
                viewBinding.code.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.colorYellow
                    )
                )

                viewBinding.expiration.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.colorOnPrimary
                    )
                )

                viewBinding.logo.setImageResource(R.drawable.jp_logo_full_white)

                viewBinding.use.setBackgroundColor(
                    ContextCompat.getColor(
                        viewBinding.use.context,
                        R.color.colorSecondary
                    )
                )
            }
            else -> {
                // Any category not matched above gets this look, with the clienti background, a
                // jerryYellow name and white text.
                viewBinding.background.setImageDrawable(
                    ContextCompat.getDrawable(
                        viewBinding.background.context,
                        R.drawable.clienti
                    )
                )
                viewBinding.name.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.name.context,
                        R.color.jerryYellow
                    )
                )

                viewBinding.voucherTitle.text =
                    viewBinding.voucherTitle.resources.getString(R.string.clientiVoucherTitle)
                viewBinding.voucherTitle.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.white
                    )
                )
                viewBinding.code.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.white
                    )
                )

                viewBinding.expiration.setTextColor(
                    ContextCompat.getColor(
                        viewBinding.voucherTitle.context,
                        R.color.white
                    )
                )
                viewBinding.logo.setImageResource(R.drawable.jp_logo_with_white_pizza_text)
            }
        }
    }
}

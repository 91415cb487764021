/*
 * Formats Double and Float amounts as RON currency, rounds doubles through BigDecimal, and
 * converts dp counts to pixels using the system display density. Each formatter is built anew on
 * every call from the Romanian locale, and any RON in its output is replaced by lei.
 */
package ro.obrinia.core.utils.extensions

import android.content.res.Resources
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToInt

val Double.currencyFormat : String
    get() {
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale("RO"));
        format.maximumFractionDigits = 2
        format.roundingMode = RoundingMode.HALF_DOWN
        format.currency = Currency.getInstance("RON");
        return format.format(this).replace("RON","lei")
    }

@JvmName("currencyFormatOf") fun Double.getCurrencyFormat(): String = currencyFormat

val Double.currencyFormatNoDecimal : String
    get() {
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale("RO"));
        format.maximumFractionDigits = 0
        format.currency = Currency.getInstance("RON");
        return format.format(this).replace("RON","lei")
    }

@JvmName("currencyFormatNoDecimalOf") fun Double.getCurrencyFormatNoDecimal(): String = currencyFormatNoDecimal

val Float.currencyFormat : String
    get() {
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale("RO"));
        format.maximumFractionDigits = 2
        format.roundingMode = RoundingMode.HALF_DOWN
        format.currency = Currency.getInstance("RON");
        return format.format(this).replace("RON","lei")
    }

val Double.roundDown : Double
    get() {
        // BigDecimal(this) keeps the exact binary value, so 2.675, which is stored slightly below
        // that, becomes 2.67. Exact ties such as 0.125 round toward zero and give 0.12.
        return BigDecimal(this).setScale(2, RoundingMode.HALF_DOWN).toDouble()
    }

@JvmName("roundDownOf") fun Double.getRoundDown(): Double = roundDown

val Double.roundEven : Int
    get() {
        // Exact halves go to the even neighbour, so 2.5 gives 2 and 3.5 gives 4.
        return BigDecimal(this).setScale(0, RoundingMode.HALF_EVEN).toInt()
    }

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Int.dpf: Float
    get() = this.dp.toFloat()

val Double.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/*
 * Reports shop events to Facebook App Events through one AppEventsLogger, created from the given
 * context. Only add-to-cart, checkout, place-order and payment-method selection log anything, and
 * every other method is empty. Item prices come from Calculator.getTotal, with free items counted
 * as 0.0, and every event uses Constants.CURRENCY. Checkout and place-order build the same JSON
 * list of FacebookJSONProduct entries. They differ in the payment-info flag and in how the value
 * is reported.
 */
package ro.obrinia.core.managers

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson

import java.math.BigDecimal
import java.util.Currency

import ro.obrinia.core.AnalyticsInterface
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.getNameTranslated
import ro.obrinia.core.room.entities.getOptions
import ro.obrinia.core.utils.Calculator
import ro.obrinia.core.utils.Constants

class FacebookAnalyticsManager(context: Context) : AnalyticsInterface {
    private val logger: AppEventsLogger = AppEventsLogger.newLogger(context)

    override fun trackAddToCart(cartItem: CartItem) {
        // The value is a single-unit price, while NUM_ITEMS carries qty. For example, qty 3 of a
        // 10.0 item logs 10.0 with 3 items.
        val price = if (!cartItem.free) { Calculator.getTotal(cartItem.product, cartItem.getOptions(), 1) } else { 0.0 }

        val params = Bundle()
        // A null product gives the string "null", because toString is called on the null id.
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, cartItem.product?.id.toString())
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, Constants.CURRENCY)
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION,
            cartItem.product?.getNameTranslated())
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, cartItem.qty)
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params)
    }

    override fun trackRemoveFromCart(cartItem: CartItem) {
    }

    override fun trackLogin() {
    }

    override fun trackSignUp() {
    }

    override fun trackCheckout(cartItems: List<CartItem>) {
        val parameters = Bundle()
        parameters.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,
            "product_group"
        )
        val gson = Gson()
        // Each entry pairs the unit price (quantity 1) with the line quantity, so a reader
        // multiplies them to get the line total.
        val items = cartItems.map {
            val price = if (!it.free) { Calculator.getTotal(it.product, it.getOptions(), 1) } else { 0.0 }
            FacebookJSONProduct(it.product?.id.toString(), it.qty, price)
        }
        parameters.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT,
            gson.toJson(items)
        )
        // The flag is 0 here and 1 in trackPlaceOrder, which separates checkout start from a
        // placed order.
        parameters.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 0)
        // Sums the quantities across lines. For example, qty 2 and qty 3 give 5, and an empty cart
        // gives 0.
        parameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, cartItems.fold(0) { acc, cartItem ->
            acc + cartItem.qty
        })
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, Constants.CURRENCY)
        // The event value totals each paid line at its full quantity. Free items add 0.0.
        logger.logEvent(
            AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            cartItems.fold(0.0) { acc, cartItem ->
                acc + if (!cartItem.free) { Calculator.getTotal(cartItem.product, cartItem.getOptions(), cartItem.qty) } else { 0.0 }
            },
            parameters
        )
    }

    override fun trackPlaceOrder(cartItems: List<CartItem>, shipping: Double, tax: Double, order: Order, subTotal: Double) {
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product_group")
        val gson = Gson()
        val items = cartItems.map {
            val price = if (!it.free) { Calculator.getTotal(it.product, it.getOptions(), 1) } else { 0.0 }
            FacebookJSONProduct(it.product?.id.toString(), it.qty, price)
        }
        parameters.putString(
            AppEventsConstants.EVENT_PARAM_CONTENT,
            gson.toJson(items)
        )
        // This is the same payload as checkout apart from this flag.
        parameters.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, 1)
        parameters.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, cartItems.fold(0) { acc, cartItem ->
            acc + cartItem.qty
        })
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, Constants.CURRENCY)

        // The sum goes through toString so BigDecimal keeps the short decimal text. For example,
        // 10.5 + 5.0 + 0.0 becomes 15.5, not the exact binary expansion of the double.
        // Currency.getInstance throws if Constants.CURRENCY is not an ISO 4217 code.
        logger.logPurchase(
            BigDecimal((subTotal + shipping + tax).toString()),
            Currency.getInstance(Constants.CURRENCY),
            parameters
        )
    }

    override fun trackCart(cartItems: List<CartItem>) {
    }

    override fun trackProductListing(products: List<Product>) {
    }

    override fun trackProductClicked(product: Product) {
    }

    override fun trackProductDetail(product: Product) {
    }

    /**
     * This always reports success 1 and sends no detail about which method was chosen.
     */
    override fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        val parameters = Bundle()
        parameters.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, 1)
        logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, parameters)
    }

    override fun setUserParameters() {
    }
}

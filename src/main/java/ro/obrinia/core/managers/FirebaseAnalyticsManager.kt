/*
 * Turns cart, product, order and customer data into standard Firebase Analytics e-commerce events.
 * Most track methods build one bundle per product with id, name and price, wrap them in an ITEMS
 * array together with currency and a total VALUE, and log a single event. Cart prices come from
 * Calculator.getTotal with quantity 1, so selected options count toward the unit price.
 * setUserParameters copies the shared Customer.customer into the user id and properties, so it
 * should run again after that value changes. selectPaymentMethod logs nothing.
 */
package ro.obrinia.core.managers

import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import ro.obrinia.core.AnalyticsInterface
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.nameTranslated
import ro.obrinia.core.room.entities.getOptions
import ro.obrinia.core.utils.Calculator
import ro.obrinia.core.utils.Constants

class FirebaseAnalyticsManager : AnalyticsInterface {
    /**
     * A single Firebase Analytics instance is created with the manager, and every event and user
     * property goes through it.
     */
    private val firebaseAnalytics = Firebase.analytics

    override fun selectPaymentMethod(paymentMethod: PaymentMethod) {
    }

    override fun trackAddToCart(cartItem: CartItem) {
        // PRICE is per unit: the total for quantity 1, or 0.0 for a free item.
        val price = if (cartItem.free) 0.0
        else Calculator.getTotal(cartItem.product, cartItem.getOptions(), 1)

        val item = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to cartItem.product?.id,
            FirebaseAnalytics.Param.ITEM_NAME to cartItem.product?.nameTranslated,
            FirebaseAnalytics.Param.PRICE to price
        )
        item.putInt(FirebaseAnalytics.Param.QUANTITY, cartItem.qty)
        // VALUE is the one-unit total times qty and does not check free. For example, a unit total
        // of 12.5 with qty 3 gives 37.5.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.CURRENCY to Constants.CURRENCY,
            FirebaseAnalytics.Param.VALUE to (Calculator.getTotal(
                cartItem.product,
                cartItem.getOptions(),
                1
            ).times(cartItem.qty)),
            FirebaseAnalytics.Param.ITEMS to arrayOf(item)
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }

    /**
     * Builds the same bundle as trackAddToCart, except that the item carries no QUANTITY. VALUE is
     * still multiplied by qty.
     */
    override fun trackRemoveFromCart(cartItem: CartItem) {
        val price = if (cartItem.free) 0.0
        else Calculator.getTotal(cartItem.product, cartItem.getOptions(), 1)

        val item = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to cartItem.product?.id,
            FirebaseAnalytics.Param.ITEM_NAME to cartItem.product?.nameTranslated,
            FirebaseAnalytics.Param.PRICE to price
        )
        val bundle = bundleOf(
            FirebaseAnalytics.Param.CURRENCY to Constants.CURRENCY,
            FirebaseAnalytics.Param.VALUE to Calculator.getTotal(
                cartItem.product,
                cartItem.getOptions(),
                1
            ).times(cartItem.qty),
            FirebaseAnalytics.Param.ITEMS to arrayOf(item)
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle)
    }

    override fun trackLogin() {
        // LOGIN and SIGN_UP carry an empty Bundle, so no extra parameters are recorded with them.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, Bundle())
    }

    override fun trackSignUp() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, Bundle())
    }

    override fun trackCheckout(cartItems: List<CartItem>) {
        // Items keep the order of cartItems, and each gets its per-unit PRICE and its qty as a
        // Long QUANTITY.
        val items = cartItems.map { cartItem ->
            val price = if (cartItem.free) 0.0
            else Calculator.getTotal(cartItem.product, cartItem.getOptions(), 1)

            bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to cartItem.product?.id,
                FirebaseAnalytics.Param.ITEM_NAME to cartItem.product?.nameTranslated,
                FirebaseAnalytics.Param.PRICE to price
            ).also {
                it.putLong(FirebaseAnalytics.Param.QUANTITY, cartItem.qty.toLong())
            }
        }.toTypedArray()

        // VALUE passes each paid item's qty to Calculator.getTotal and adds the results. Free items
        // add 0.0, like their per-item PRICE.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.CURRENCY to Constants.CURRENCY,
            FirebaseAnalytics.Param.VALUE to cartItems.sumOf { cartItem ->
                if (cartItem.free) 0.0
                else Calculator.getTotal(
                    cartItem.product,
                    cartItem.getOptions(),
                    cartItem.qty
                )
            },
            FirebaseAnalytics.Param.ITEMS to items
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)
    }

    override fun trackPlaceOrder(
        cartItems: List<CartItem>,
        shipping: Double,
        tax: Double,
        order: Order,
        subTotal: Double,
    ) {
        // Items are built from the placed order's products rather than from cartItems. They use
        // the productId, name and amount recorded on the order, and cartItems is not read here.
        val items = order.products.map { cartItem ->
            bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to cartItem.productId,
                FirebaseAnalytics.Param.ITEM_NAME to cartItem.name,
                FirebaseAnalytics.Param.PRICE to cartItem.amount
            ).also {
                it.putLong(FirebaseAnalytics.Param.QUANTITY, cartItem.qty.toLong())
            }
        }.toTypedArray()

        // VALUE is subTotal plus shipping plus tax; for example, 50.0, 10.0 and 5.0 give 65.0. TAX
        // and SHIPPING are also sent as separate parameters.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.TRANSACTION_ID to order.id,
            FirebaseAnalytics.Param.CURRENCY to Constants.CURRENCY,
            FirebaseAnalytics.Param.VALUE to subTotal + shipping + tax,
            FirebaseAnalytics.Param.TAX to tax,
            FirebaseAnalytics.Param.SHIPPING to shipping,
            FirebaseAnalytics.Param.ITEMS to items
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    override fun trackCart(cartItems: List<CartItem>) {
        val items = cartItems.map { cartItem ->
            val price = if (cartItem.free) 0.0
            else Calculator.getTotal(cartItem.product, cartItem.getOptions(), 1)

            bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to cartItem.product?.id,
                FirebaseAnalytics.Param.ITEM_NAME to cartItem.product?.nameTranslated,
                FirebaseAnalytics.Param.PRICE to price
            ).also {
                it.putLong(FirebaseAnalytics.Param.QUANTITY, cartItem.qty.toLong())
            }
        }.toTypedArray()

        // Unlike trackCheckout, this sum does not skip free items. A free item therefore adds its
        // full total to VALUE, while its PRICE above is 0.0.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.CURRENCY to Constants.CURRENCY,
            FirebaseAnalytics.Param.VALUE to cartItems.sumOf { cartItem ->
                Calculator.getTotal(
                    cartItem.product,
                    cartItem.getOptions(),
                    cartItem.qty
                )
            },
            FirebaseAnalytics.Param.ITEMS to items
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, bundle)
    }

    override fun trackProductListing(products: List<Product>) {
        // Products become items in list order. mapIndexed then adds each item's position as INDEX,
        // starting at 0.
        val items = products.map { product ->
            bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to product.id,
                FirebaseAnalytics.Param.ITEM_NAME to product.nameTranslated,
                FirebaseAnalytics.Param.PRICE to product.price
            )
        }.mapIndexed { index, item ->
            item.also {
                it.putLong(FirebaseAnalytics.Param.INDEX, index.toLong())
            }
        }.toTypedArray()

        // The list id and name are fixed strings that trackProductClicked also sends, so both
        // events refer to the same list.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_LIST_ID to "L001",
            FirebaseAnalytics.Param.ITEM_LIST_NAME to "Products",
            FirebaseAnalytics.Param.ITEMS to items
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
    }

    override fun trackProductClicked(product: Product) {
        val item = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to product.id,
            FirebaseAnalytics.Param.ITEM_NAME to product.nameTranslated,
            FirebaseAnalytics.Param.PRICE to product.price
        )

        // No CURRENCY or VALUE is sent with SELECT_ITEM; only the list and the one clicked item
        // are sent.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.ITEM_LIST_ID to "L001",
            FirebaseAnalytics.Param.ITEM_LIST_NAME to "Products",
            FirebaseAnalytics.Param.ITEMS to arrayOf(item)
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, bundle)
    }

    override fun trackProductDetail(product: Product) {
        val item = bundleOf(
            FirebaseAnalytics.Param.ITEM_ID to product.id,
            FirebaseAnalytics.Param.ITEM_NAME to product.nameTranslated,
            FirebaseAnalytics.Param.PRICE to product.price
        )
        // VALUE is the product's base price, the same figure as the item's PRICE; no options go
        // through Calculator here.
        val bundle = bundleOf(
            FirebaseAnalytics.Param.CURRENCY to Constants.CURRENCY,
            FirebaseAnalytics.Param.VALUE to product.price,
            FirebaseAnalytics.Param.ITEMS to arrayOf(item)
        )
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }

    override fun setUserParameters() {
        // When no customer is set, null is sent for the id and for each property below, which
        // clears them.
        firebaseAnalytics.setUserId(Customer.customer?.id?.toString())
        firebaseAnalytics.setUserProperty(
            "Name", Customer.customer?.let { "${it.firstName} ${it.lastName}" }
        )
        firebaseAnalytics.setUserProperty(
            "Email", Customer.customer?.email
        )
        firebaseAnalytics.setUserProperty(
            "Phone", Customer.customer?.mobilePhone
        )
    }


}

/*
 * Fans each analytics call out to two trackers, a Firebase one and a Facebook one, so callers only
 * need a single AnalyticsInterface. Every method forwards its arguments unchanged, first to
 * Firebase and then to Facebook, so an exception from the Firebase call stops the Facebook call
 * for that event. The Context arrives through the Dagger-injected constructor and goes only to the
 * Facebook tracker.
 */
package ro.obrinia.core.managers

import android.content.Context

import javax.inject.Inject

import ro.obrinia.core.AnalyticsInterface
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Product

class AnalyticsManager @Inject constructor(context: Context) : AnalyticsInterface {
    /**
     * Both trackers are built here rather than injected, so each AnalyticsManager instance owns
     * its own pair.
     */
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager = FirebaseAnalyticsManager()
    private val facebookAnalyticsManager: FacebookAnalyticsManager = FacebookAnalyticsManager(context)

    override fun trackAddToCart(cartItem: CartItem) {
        firebaseAnalyticsManager.trackAddToCart(cartItem)
        facebookAnalyticsManager.trackAddToCart(cartItem)
    }

    /**
     * The Facebook tracker's version of this method is empty, so only Firebase records it; the
     * same holds for login, sign-up, cart, product listing, product click, product detail and user
     * parameters.
     */
    override fun trackRemoveFromCart(cartItem: CartItem) {
        firebaseAnalyticsManager.trackRemoveFromCart(cartItem)
        facebookAnalyticsManager.trackRemoveFromCart(cartItem)
    }

    override fun trackLogin() {
        firebaseAnalyticsManager.trackLogin()
        facebookAnalyticsManager.trackLogin()
    }

    override fun trackSignUp() {
        firebaseAnalyticsManager.trackSignUp()
        facebookAnalyticsManager.trackSignUp()
    }

    override fun trackCheckout(cartItems: List<CartItem>) {
        firebaseAnalyticsManager.trackCheckout(cartItems)
        facebookAnalyticsManager.trackCheckout(cartItems)
    }

    /**
     * On the Facebook side, the purchase value is subTotal + shipping + tax, and order is not read
     * there.
     */
    override fun trackPlaceOrder(cartItems: List<CartItem>, shipping: Double, tax: Double, order: Order, subTotal: Double) {
        firebaseAnalyticsManager.trackPlaceOrder(cartItems, shipping, tax, order, subTotal)
        facebookAnalyticsManager.trackPlaceOrder(cartItems, shipping, tax, order, subTotal)
    }

    override fun trackCart(cartItems: List<CartItem>) {
        firebaseAnalyticsManager.trackCart(cartItems)
        facebookAnalyticsManager.trackCart(cartItems)
    }

    override fun trackProductListing(products: List<Product>) {
        firebaseAnalyticsManager.trackProductListing(products)
        facebookAnalyticsManager.trackProductListing(products)
    }

    override fun trackProductClicked(product: Product) {
        firebaseAnalyticsManager.trackProductClicked(product)
        facebookAnalyticsManager.trackProductClicked(product)
    }

    override fun trackProductDetail(product: Product) {
        firebaseAnalyticsManager.trackProductDetail(product)
        facebookAnalyticsManager.trackProductDetail(product)
    }

    override fun setUserParameters() {
        firebaseAnalyticsManager.setUserParameters()
        facebookAnalyticsManager.setUserParameters()
    }

    /**
     * The Facebook tracker logs an added-payment-info event here without using paymentMethod
     * itself.
     */
    override fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        firebaseAnalyticsManager.selectPaymentMethod(paymentMethod)
        facebookAnalyticsManager.selectPaymentMethod(paymentMethod)
    }
}

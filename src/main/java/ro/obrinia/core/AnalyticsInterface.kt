/*
 * Declares the shopping events the app reports, from listings, product detail and cart through
 * checkout to a placed order, plus sign-up, login and user parameters.
 */
package ro.obrinia.core

import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Product

/**
 * Every argument is non-null; callers pass real products, cart items, lists and orders.
 */
interface AnalyticsInterface {
    fun setUserParameters()

    fun trackProductListing(products: List<Product>)

    fun trackSignUp()

    fun trackLogin()

    fun trackProductClicked(product: Product)

    fun trackProductDetail(product: Product)

    fun trackCart(cartItems: List<CartItem>)

    fun trackCheckout(cartItems: List<CartItem>)

    fun trackAddToCart(cartItem: CartItem)

    fun trackRemoveFromCart(cartItem: CartItem)

    fun selectPaymentMethod(paymentMethod: PaymentMethod)

    /**
     * shipping, tax and subTotal are all Double and positional, with subTotal last after order, so
     * callers are safest passing them by name.
     */
    fun trackPlaceOrder(
        cartItems: List<CartItem>,
        shipping: Double,
        tax: Double,
        order: Order,
        subTotal: Double
    )
}

/*
 * One shared stateless instance, usable wherever a () -> Unit action is required.
 */
package ro.obrinia.cart.ui

// No-op callback
object ApplyPromotionCodeEmptyAction : () -> Unit {
    override fun invoke() {

    }
}

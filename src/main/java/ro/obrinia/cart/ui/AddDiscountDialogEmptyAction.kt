/*
 * One shared instance, passable anywhere a () -> Unit action is expected.
 */
package ro.obrinia.cart.ui

// No-op callback
object AddDiscountDialogEmptyAction : () -> Unit {
    override fun invoke() {

    }
}

/*
 * Function object that binds an existing checkout layout view to its generated view binding.
 */
package ro.obrinia.cart.ui

import android.view.View

import ro.obrinia.cart.databinding.CheckoutActivityBinding

internal object CheckoutActivityBindingFactory : (View) -> CheckoutActivityBinding {
    override fun invoke(view: View) = CheckoutActivityBinding.bind(view)
}

/*
 * Handles the result of adding a discount on the checkout screen. Any error text is shown in a
 * generic dialog. The returned products are then processed either way: each one is added to the
 * cart right away, or passed to productWillBeAdded instead.
 */
package ro.obrinia.cart.ui

import ro.obrinia.cart.R
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.utils.DialogsManager

internal class AddDiscountResultHandler constructor(private val activity: CheckoutActivity) :
    (String?, List<Product>) -> Unit {
        override fun invoke(errors: String?, products: List<Product>) {
            // An error does not stop the loop below, so products returned alongside an error are
            // still handled.
            if (errors != null) {
                DialogsManager.showGenericDialog(
                    activity,
                    activity.resources.getString(R.string.atention),
                    errors,
                    R.string.close
                ) {}
            }
            if (products.isNotEmpty()) {
                for (product in products) {
                    // Products flagged askToSelect skip the view model here and go only to
                    // productWillBeAdded.
                    if (!product.askToSelect) {
                        activity.viewModel.addProductToCart(product)
                        activity.productAddedToCart(product)
                    } else {
                        activity.productWillBeAdded(product)
                    }
                }
            }
        }

    }

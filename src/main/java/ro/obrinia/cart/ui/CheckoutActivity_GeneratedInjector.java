/*
 * Declares the Dagger component method that fills in the injected fields of a CheckoutActivity.
 */
package ro.obrinia.cart.ui;

public interface CheckoutActivity_GeneratedInjector {
  void injectCheckoutActivity(CheckoutActivity checkoutActivity);
}

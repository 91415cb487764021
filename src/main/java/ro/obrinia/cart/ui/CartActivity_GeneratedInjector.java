/*
 * Declares the Dagger component method that fills in the injected fields of a CartActivity.
 */
package ro.obrinia.cart.ui;

public interface CartActivity_GeneratedInjector {
  void injectCartActivity(CartActivity cartActivity);
}

/*
 * Declares the Dagger component method that fills in the injected fields of a SelectStoreActivity.
 */
package ro.obrinia.cart.ui;

public interface SelectStoreActivity_GeneratedInjector {
  void injectSelectStoreActivity(SelectStoreActivity selectStoreActivity);
}

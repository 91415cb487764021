/*
 * Declares the Dagger component method that fills in the injected fields of a NetopiaActivity.
 */
package ro.obrinia.cart.ui;

public interface NetopiaActivity_GeneratedInjector {
  void injectNetopiaActivity(NetopiaActivity netopiaActivity);
}

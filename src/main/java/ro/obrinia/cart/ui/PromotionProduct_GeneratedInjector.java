/*
 * Declares the Dagger component method that fills in the injected fields of a PromotionProduct.
 */
package ro.obrinia.cart.ui;

public interface PromotionProduct_GeneratedInjector {
  void injectPromotionProduct(PromotionProduct promotionProduct);
}

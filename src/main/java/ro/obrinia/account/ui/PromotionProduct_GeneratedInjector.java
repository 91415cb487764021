/*
 * Gives a component a single call that injects a PromotionProduct's fields.
 */
package ro.obrinia.account.ui;

public interface PromotionProduct_GeneratedInjector {
  void injectPromotionProduct(PromotionProduct promotionProduct);
}

/*
 * Declares one method that takes a ProductDetailActivity for member injection.
 */
package ro.obrinia.products.ui;

public interface ProductDetailActivity_GeneratedInjector {
  void injectProductDetailActivity(ProductDetailActivity productDetailActivity);
}

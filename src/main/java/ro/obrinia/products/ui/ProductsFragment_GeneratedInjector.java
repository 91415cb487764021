/*
 * Declares one method that takes a ProductsFragment for member injection.
 */
package ro.obrinia.products.ui;

public interface ProductsFragment_GeneratedInjector {
  void injectProductsFragment(ProductsFragment productsFragment);
}

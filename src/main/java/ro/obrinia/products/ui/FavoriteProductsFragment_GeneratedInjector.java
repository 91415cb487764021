/*
 * Declares one method that takes a FavoriteProductsFragment for member injection.
 */
package ro.obrinia.products.ui;

public interface FavoriteProductsFragment_GeneratedInjector {
  void injectFavoriteProductsFragment(FavoriteProductsFragment favoriteProductsFragment);
}

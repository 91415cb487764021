/*
 * Declares one method that takes a SearchFragment for member injection.
 */
package ro.obrinia.products.ui;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}

/*
 * Builds TabsViewModel objects for Dagger from a single product repository provider. get resolves
 * that provider on each call and passes the result to newInstance. create offers a static way to
 * build the factory itself.
 */
package ro.obrinia.products.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.ProductRepository;

public final class TabsViewModel_Factory implements Factory<TabsViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public TabsViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public TabsViewModel get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static TabsViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new TabsViewModel_Factory(productRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository already in hand, without a provider.
   */
  public static TabsViewModel newInstance(ProductRepository productRepository) {
    return new TabsViewModel(productRepository);
  }
}

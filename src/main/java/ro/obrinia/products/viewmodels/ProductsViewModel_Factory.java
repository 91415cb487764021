/*
 * Builds ProductsViewModel objects for Dagger from three stored providers: product repository,
 * cart repository and context. Each get call resolves all three and hands them to newInstance,
 * which calls the view model constructor. create is a static equivalent of the constructor.
 */
package ro.obrinia.products.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.ProductRepository;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * The Context is fetched per get call like the repositories, so which Context object arrives
   * depends on how the Context binding is defined.
   */
  private final Provider<Context> contextProvider;

  public ProductsViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider, Provider<Context> contextProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductsViewModel get() {
    // Values are passed in constructor order: product, cart, then context. Changing the view
    // model's constructor means updating this call, the fields, create and newInstance together.
    return newInstance(productRepositoryProvider.get(), cartRepositoryProvider.get(), contextProvider.get());
  }

  public static ProductsViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider, Provider<Context> contextProvider) {
    return new ProductsViewModel_Factory(productRepositoryProvider, cartRepositoryProvider, contextProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, without consulting any
   * provider.
   */
  public static ProductsViewModel newInstance(ProductRepository productRepository,
      CartRepository cartRepository, Context context) {
    return new ProductsViewModel(productRepository, cartRepository, context);
  }
}

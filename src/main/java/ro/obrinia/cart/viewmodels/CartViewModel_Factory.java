/*
 * Builds CartViewModel instances from three providers. create or the constructor only stores the
 * providers. Each get call then asks the cart repository, product repository and context providers
 * for a value, in that order, and passes the values to newInstance, which calls the CartViewModel
 * constructor.
 */
package ro.obrinia.cart.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.ProductRepository;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<Context> contextProvider;

  public CartViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<Context> contextProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call returns a new CartViewModel, built from whatever the three providers return at that
   * moment.
   */
  @Override
  public CartViewModel get() {
    return newInstance(cartRepositoryProvider.get(), productRepositoryProvider.get(), contextProvider.get());
  }

  public static CartViewModel_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<Context> contextProvider) {
    return new CartViewModel_Factory(cartRepositoryProvider, productRepositoryProvider, contextProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model without going through
   * any provider.
   */
  public static CartViewModel newInstance(CartRepository cartRepository,
      ProductRepository productRepository, Context context) {
    return new CartViewModel(cartRepository, productRepository, context);
  }
}

/*
 * Builds ProductDetailViewModel objects for Dagger: the constructor only stores four Provider
 * references, and nothing is resolved until get runs. Each get call asks every provider for a
 * value and passes the four values to newInstance, which calls the view model constructor. create
 * is a static equivalent of the constructor, so one factory can be built once and asked for view
 * models many times.
 */
package ro.obrinia.products.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.ProductRepository;
import ro.obrinia.core.repos.PromotionRepository;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  /**
   * Providers are read only inside get, so whether two view models share a repository depends on
   * how each binding is scoped, not on this factory.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<Context> contextProvider;

  public ProductDetailViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<Context> contextProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // Arguments are fetched and passed in constructor order: product, cart, promotion, then
    // context. Adding or reordering a dependency means changing this call, the fields, create and
    // newInstance together.
    return newInstance(productRepositoryProvider.get(), cartRepositoryProvider.get(), promotionRepositoryProvider.get(), contextProvider.get());
  }

  public static ProductDetailViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<Context> contextProvider) {
    return new ProductDetailViewModel_Factory(productRepositoryProvider, cartRepositoryProvider, promotionRepositoryProvider, contextProvider);
  }

  /**
   * Lets code that already holds all four dependencies build the view model directly, bypassing
   * the providers.
   */
  public static ProductDetailViewModel newInstance(ProductRepository productRepository,
      CartRepository cartRepository, PromotionRepository promotionRepository, Context context) {
    return new ProductDetailViewModel(productRepository, cartRepository, promotionRepository, context);
  }
}

/*
 * Builds SyncProducts workers by combining the Context and WorkerParameters passed in per call
 * with four repositories drawn from injected Providers. The factory holds only the providers. Each
 * get call asks every provider for a repository and passes all six values to newInstance, which
 * calls the SyncProducts constructor. create is a static shortcut for the constructor.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.ProductRepository;
import ro.obrinia.core.repos.PromotionRepository;

public final class SyncProducts_Factory {
  /**
   * Providers are kept instead of repositories, so each worker built by get receives whatever
   * instance the provider yields at that moment, shared or new according to its Dagger binding
   * scope.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public SyncProducts_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  /**
   * The repositories are fetched anew on every call, in address, cart, product and promotion
   * order, which matches the newInstance parameters.
   */
  public SyncProducts get(Context context, WorkerParameters workerParamsProvider) {
    return newInstance(context, workerParamsProvider, addressRepositoryProvider.get(), cartRepositoryProvider.get(), productRepositoryProvider.get(), promotionRepositoryProvider.get());
  }

  public static SyncProducts_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new SyncProducts_Factory(addressRepositoryProvider, cartRepositoryProvider, productRepositoryProvider, promotionRepositoryProvider);
  }

  /**
   * Static so that a caller already holding the four repositories can build a worker without a
   * factory instance; the argument order mirrors the SyncProducts constructor.
   */
  public static SyncProducts newInstance(Context appContext, WorkerParameters workerParams,
      AddressRepository addressRepository, CartRepository cartRepository,
      ProductRepository productRepository, PromotionRepository promotionRepository) {
    return new SyncProducts(appContext, workerParams, addressRepository, cartRepository, productRepository, promotionRepository);
  }
}

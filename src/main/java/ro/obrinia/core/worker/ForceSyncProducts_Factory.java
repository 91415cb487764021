/*
 * Builds a ForceSyncProducts worker from a per-call Context and WorkerParameters plus address,
 * cart, product and promotion repositories taken from four providers kept since construction. The
 * assisted factory calls get; get resolves each provider and passes everything to newInstance,
 * which calls the worker constructor. The fields are final and set once, so the factory holds no
 * mutable state between calls.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.ProductRepository;
import ro.obrinia.core.repos.PromotionRepository;

public final class ForceSyncProducts_Factory {
  /**
   * Providers are kept instead of repository objects so that each repository is resolved only when
   * a worker is actually built.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public ForceSyncProducts_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  public ForceSyncProducts get(Context context, WorkerParameters workerParameters) {
    // Resolves the providers in address, cart, product, promotion order on every call; whether two
    // workers share a repository depends on how it is bound elsewhere.
    return newInstance(context, workerParameters, addressRepositoryProvider.get(), cartRepositoryProvider.get(), productRepositoryProvider.get(), promotionRepositoryProvider.get());
  }

  public static ForceSyncProducts_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new ForceSyncProducts_Factory(addressRepositoryProvider, cartRepositoryProvider, productRepositoryProvider, promotionRepositoryProvider);
  }

  /**
   * Takes the repositories directly, so tests or other callers can build the worker without
   * providers; the arguments reach the constructor in the order listed.
   */
  public static ForceSyncProducts newInstance(Context appContext, WorkerParameters params,
      AddressRepository addressRepository, CartRepository cartRepository,
      ProductRepository productRepository, PromotionRepository promotionRepository) {
    return new ForceSyncProducts(appContext, params, addressRepository, cartRepository, productRepository, promotionRepository);
  }
}

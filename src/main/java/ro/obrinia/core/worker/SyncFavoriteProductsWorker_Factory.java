/*
 * Builds a SyncFavoriteProductsWorker by joining a per-call Context and WorkerParameters with a
 * ProductRepository taken from the provider stored at construction. get resolves that provider
 * each time and passes the three values to newInstance, which calls the worker constructor.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ro.obrinia.core.repos.ProductRepository;

public final class SyncFavoriteProductsWorker_Factory {
  private final Provider<ProductRepository> productsRepositoryProvider;

  public SyncFavoriteProductsWorker_Factory(
      Provider<ProductRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  public SyncFavoriteProductsWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, productsRepositoryProvider.get());
  }

  public static SyncFavoriteProductsWorker_Factory create(
      Provider<ProductRepository> productsRepositoryProvider) {
    return new SyncFavoriteProductsWorker_Factory(productsRepositoryProvider);
  }

  /**
   * Skips the provider and takes the repository directly, so the worker can also be built by hand.
   */
  public static SyncFavoriteProductsWorker newInstance(Context context, WorkerParameters params,
      ProductRepository productsRepository) {
    return new SyncFavoriteProductsWorker(context, params, productsRepository);
  }
}

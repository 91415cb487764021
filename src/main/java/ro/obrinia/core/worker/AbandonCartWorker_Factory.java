/*
 * Builds an AbandonCartWorker by joining the per-call Context and WorkerParameters with cart,
 * product and customer repositories taken from providers stored at construction. The assisted
 * factory calls get, get resolves the three providers, and newInstance calls the worker
 * constructor with all five values. No state changes after construction, so one factory can serve
 * any number of workers.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.repos.ProductRepository;

public final class AbandonCartWorker_Factory {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public AbandonCartWorker_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public AbandonCartWorker get(Context context, WorkerParameters workerParameters) {
    // Each call asks every provider again, in cart, product, customer order; whether the
    // repositories are shared between workers or fresh depends on their bindings, not on this
    // class.
    return newInstance(context, workerParameters, cartRepositoryProvider.get(), productRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static AbandonCartWorker_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new AbandonCartWorker_Factory(cartRepositoryProvider, productRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Needs no providers, so a worker can be built directly from repositories made by hand; the
   * arguments go to the constructor in the same order.
   */
  public static AbandonCartWorker newInstance(Context appContext, WorkerParameters params,
      CartRepository cartRepository, ProductRepository productRepository,
      CustomerRepository customerRepository) {
    return new AbandonCartWorker(appContext, params, cartRepository, productRepository, customerRepository);
  }
}

/*
 * Builds a SyncOrdersWorker from a per-call Context and WorkerParameters plus an OrderRepository
 * taken from the provider stored at construction. get resolves the provider each time and hands
 * all three values to newInstance, which calls the worker constructor.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ro.obrinia.core.repos.OrderRepository;

public final class SyncOrdersWorker_Factory {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public SyncOrdersWorker_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public SyncOrdersWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, orderRepositoryProvider.get());
  }

  public static SyncOrdersWorker_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new SyncOrdersWorker_Factory(orderRepositoryProvider);
  }

  /**
   * Takes the repository directly, so the worker can be built without a provider.
   */
  public static SyncOrdersWorker newInstance(Context appContext, WorkerParameters params,
      OrderRepository orderRepository) {
    return new SyncOrdersWorker(appContext, params, orderRepository);
  }
}

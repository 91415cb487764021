/*
 * Builds SyncTokenWorker instances from a caller-supplied Context and WorkerParameters plus a
 * CustomerRepository taken from an injected Provider. get fetches the repository anew on each call
 * and delegates to the static newInstance, which calls the worker constructor. create is a static
 * wrapper around the constructor.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ro.obrinia.core.repos.CustomerRepository;

public final class SyncTokenWorker_Factory {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public SyncTokenWorker_Factory(Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  public SyncTokenWorker get(Context context, WorkerParameters workerParamsProvider) {
    return newInstance(context, workerParamsProvider, customerRepositoryProvider.get());
  }

  public static SyncTokenWorker_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new SyncTokenWorker_Factory(customerRepositoryProvider);
  }

  public static SyncTokenWorker newInstance(Context appContext, WorkerParameters workerParams,
      CustomerRepository customerRepository) {
    return new SyncTokenWorker(appContext, workerParams, customerRepository);
  }
}

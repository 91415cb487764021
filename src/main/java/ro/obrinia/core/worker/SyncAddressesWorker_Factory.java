/*
 * Builds a SyncAddressesWorker from a per-call Context and WorkerParameters plus an
 * AddressRepository taken from the stored provider. get resolves the provider on every call and
 * passes all three values to newInstance, which calls the worker constructor.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;

public final class SyncAddressesWorker_Factory {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public SyncAddressesWorker_Factory(Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public SyncAddressesWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, addressRepositoryProvider.get());
  }

  public static SyncAddressesWorker_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new SyncAddressesWorker_Factory(addressRepositoryProvider);
  }

  /**
   * Builds the worker from a repository given directly, with no provider involved.
   */
  public static SyncAddressesWorker newInstance(Context appContext, WorkerParameters params,
      AddressRepository addressRepository) {
    return new SyncAddressesWorker(appContext, params, addressRepository);
  }
}

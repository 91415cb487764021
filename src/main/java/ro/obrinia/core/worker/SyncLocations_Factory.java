/*
 * Builds a SyncLocations worker from a per-call Context and WorkerParameters plus an
 * AddressRepository taken from the stored provider. get resolves the provider on each call and
 * passes all three values to newInstance, which calls the worker constructor.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;

public final class SyncLocations_Factory {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public SyncLocations_Factory(Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public SyncLocations get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, addressRepositoryProvider.get());
  }

  public static SyncLocations_Factory create(Provider<AddressRepository> addressRepositoryProvider) {
    return new SyncLocations_Factory(addressRepositoryProvider);
  }

  /**
   * Builds the worker from an AddressRepository given directly, with no provider.
   */
  public static SyncLocations newInstance(Context appContext, WorkerParameters params,
      AddressRepository addressRepository) {
    return new SyncLocations(appContext, params, addressRepository);
  }
}

/*
 * Creates SyncAddressesWorker objects from the run-time Context and WorkerParameters. It hands
 * both to SyncAddressesWorker_Factory, which supplies the AddressRepository and calls the worker
 * constructor, so this class adds nothing beyond the forwarding.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncAddressesWorker_AssistedFactory_Impl implements
    SyncAddressesWorker_AssistedFactory {
  private final SyncAddressesWorker_Factory delegateFactory;

  SyncAddressesWorker_AssistedFactory_Impl(SyncAddressesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncAddressesWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncAddressesWorker_AssistedFactory> create(
      SyncAddressesWorker_Factory delegateFactory) {
    // InstanceFactory returns a Provider that always gives back this one Impl.
    return InstanceFactory.create(new SyncAddressesWorker_AssistedFactory_Impl(delegateFactory));
  }
}

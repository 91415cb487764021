/*
 * Creates SyncOrdersWorker objects from the Context and WorkerParameters supplied at run time. It
 * passes both to SyncOrdersWorker_Factory, which adds the OrderRepository and constructs the
 * worker.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncOrdersWorker_AssistedFactory_Impl implements
    SyncOrdersWorker_AssistedFactory {
  private final SyncOrdersWorker_Factory delegateFactory;

  SyncOrdersWorker_AssistedFactory_Impl(SyncOrdersWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncOrdersWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncOrdersWorker_AssistedFactory> create(
      SyncOrdersWorker_Factory delegateFactory) {
    // The Provider built here always returns this same Impl instance.
    return InstanceFactory.create(new SyncOrdersWorker_AssistedFactory_Impl(delegateFactory));
  }
}

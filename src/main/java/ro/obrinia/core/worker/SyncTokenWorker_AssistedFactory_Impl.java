/*
 * Implements the SyncTokenWorker assisted factory by forwarding each create call to a
 * SyncTokenWorker_Factory, which adds the injected repository. The static create wraps one such
 * instance in a Provider that returns that same object on every call.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncTokenWorker_AssistedFactory_Impl implements SyncTokenWorker_AssistedFactory {
  private final SyncTokenWorker_Factory delegateFactory;

  SyncTokenWorker_AssistedFactory_Impl(SyncTokenWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncTokenWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncTokenWorker_AssistedFactory> create(
      SyncTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncTokenWorker_AssistedFactory_Impl(delegateFactory));
  }
}

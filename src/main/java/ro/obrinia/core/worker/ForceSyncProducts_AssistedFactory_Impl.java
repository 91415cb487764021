/*
 * Creates ForceSyncProducts workers from the Context and WorkerParameters supplied at run time.
 * Both values go to ForceSyncProducts_Factory, which adds the four repositories before
 * constructing the worker.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ForceSyncProducts_AssistedFactory_Impl implements
    ForceSyncProducts_AssistedFactory {
  private final ForceSyncProducts_Factory delegateFactory;

  ForceSyncProducts_AssistedFactory_Impl(ForceSyncProducts_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ForceSyncProducts create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<ForceSyncProducts_AssistedFactory> create(
      ForceSyncProducts_Factory delegateFactory) {
    // The Provider returned here wraps one fixed Impl instance, so each get on it yields that same
    // object.
    return InstanceFactory.create(new ForceSyncProducts_AssistedFactory_Impl(delegateFactory));
  }
}

/*
 * Creates SyncProducts workers from the Context and WorkerParameters given at run time. It
 * forwards both to SyncProducts_Factory, which builds the worker.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncProducts_AssistedFactory_Impl implements
    SyncProducts_AssistedFactory {
  private final SyncProducts_Factory delegateFactory;

  SyncProducts_AssistedFactory_Impl(SyncProducts_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncProducts create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncProducts_AssistedFactory> create(SyncProducts_Factory delegateFactory) {
    // InstanceFactory wraps this single Impl, so every get on the returned Provider gives back the
    // same object.
    return InstanceFactory.create(new SyncProducts_AssistedFactory_Impl(delegateFactory));
  }
}

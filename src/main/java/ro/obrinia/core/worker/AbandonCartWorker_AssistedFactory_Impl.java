/*
 * Creates AbandonCartWorker objects from the Context and WorkerParameters that WorkManager gives
 * at run time. It forwards both values to AbandonCartWorker_Factory, which adds the repositories
 * the worker needs.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AbandonCartWorker_AssistedFactory_Impl implements
    AbandonCartWorker_AssistedFactory {
  private final AbandonCartWorker_Factory delegateFactory;

  AbandonCartWorker_AssistedFactory_Impl(AbandonCartWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AbandonCartWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<AbandonCartWorker_AssistedFactory> create(
      AbandonCartWorker_Factory delegateFactory) {
    // InstanceFactory wraps this single Impl, so every get on the returned Provider hands back the
    // same object rather than a new one.
    return InstanceFactory.create(new AbandonCartWorker_AssistedFactory_Impl(delegateFactory));
  }
}

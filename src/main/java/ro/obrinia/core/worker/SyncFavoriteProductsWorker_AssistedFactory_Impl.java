/*
 * Creates SyncFavoriteProductsWorker objects from the Context and WorkerParameters WorkManager
 * passes in. Both go to SyncFavoriteProductsWorker_Factory, which adds the ProductRepository and
 * builds the worker.
 */
package ro.obrinia.core.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncFavoriteProductsWorker_AssistedFactory_Impl implements
    SyncFavoriteProductsWorker_AssistedFactory {
  private final SyncFavoriteProductsWorker_Factory delegateFactory;

  SyncFavoriteProductsWorker_AssistedFactory_Impl(
      SyncFavoriteProductsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncFavoriteProductsWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SyncFavoriteProductsWorker_AssistedFactory> create(
      SyncFavoriteProductsWorker_Factory delegateFactory) {
    // The returned Provider wraps this single Impl, so each get yields the same instance instead
    // of a fresh one.
    return InstanceFactory.create(new SyncFavoriteProductsWorker_AssistedFactory_Impl(delegateFactory));
  }
}

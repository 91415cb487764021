package ro.obrinia.core.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;

/**
 * Supplies the AppDatabase built by PersistenceModule from the application context.
 */
public final class PersistenceModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new database on every call; the component's scoped provider keeps the single one.
   */
  @Override
  public AppDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static PersistenceModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideDatabase(context));
  }
}

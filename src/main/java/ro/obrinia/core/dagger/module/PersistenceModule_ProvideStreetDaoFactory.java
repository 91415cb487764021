/*
 * Produces StreetDao values on demand for Dagger by resolving the AppDatabase provider in get()
 * and delegating, through the static provideStreetDao, to PersistenceModule's INSTANCE.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.StreetDao;

/**
 * Supplies a StreetDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideStreetDaoFactory implements Factory<StreetDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideStreetDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StreetDao get() {
    return provideStreetDao(appDatabaseProvider.get());
  }

  /**
   * Each create() call returns a new factory around the given provider, and only the provider is
   * stored, so the factory itself holds no database or DAO.
   */
  public static PersistenceModule_ProvideStreetDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideStreetDaoFactory(appDatabaseProvider);
  }

  public static StreetDao provideStreetDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideStreetDao(appDatabase));
  }
}

/*
 * get() pulls an AppDatabase from the injected provider and passes it to PersistenceModule's
 * provideCityDao; the factory stores nothing but that provider.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.CityDao;

/**
 * Supplies a CityDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideCityDaoFactory implements Factory<CityDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideCityDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CityDao get() {
    return provideCityDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideCityDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideCityDaoFactory(appDatabaseProvider);
  }

  /**
   * Usable without a factory when a database is at hand; a null result from the module is rejected
   * with NullPointerException.
   */
  public static CityDao provideCityDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCityDao(appDatabase));
  }
}

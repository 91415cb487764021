/*
 * Derives a CountyDao from AppDatabase on each get(): the provider supplies the database,
 * PersistenceModule.INSTANCE supplies the DAO, and the result is checked for null.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.CountyDao;

/**
 * Supplies a CountyDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideCountyDaoFactory implements Factory<CountyDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * create does the same as this constructor; both only store the provider, so nothing is fetched
   * until get().
   */
  public PersistenceModule_ProvideCountyDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CountyDao get() {
    return provideCountyDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideCountyDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideCountyDaoFactory(appDatabaseProvider);
  }

  public static CountyDao provideCountyDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCountyDao(appDatabase));
  }
}

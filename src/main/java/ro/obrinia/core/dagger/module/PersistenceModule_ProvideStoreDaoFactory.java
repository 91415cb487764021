/*
 * Gives Dagger a StoreDao. The factory keeps only the AppDatabase provider, and get() passes the
 * provider's database to the static provideStoreDao, which asks PersistenceModule's INSTANCE for
 * the DAO.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.StoreDao;

/**
 * Supplies a StoreDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideStoreDaoFactory implements Factory<StoreDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideStoreDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StoreDao get() {
    return provideStoreDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideStoreDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideStoreDaoFactory(appDatabaseProvider);
  }

  /**
   * Being static, this lets a caller that already holds an AppDatabase get the DAO without a
   * factory instance, and a null from the module becomes a NullPointerException in
   * checkNotNullFromProvides.
   */
  public static StoreDao provideStoreDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideStoreDao(appDatabase));
  }
}

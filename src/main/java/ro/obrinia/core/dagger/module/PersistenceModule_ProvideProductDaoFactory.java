/*
 * get() fetches an AppDatabase from its provider and returns PersistenceModule's provideProductDao
 * for it, so each request repeats both lookups; the factory itself stores only the provider.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.ProductDao;

/**
 * Supplies a ProductDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideProductDaoFactory implements Factory<ProductDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Stores the provider without calling it; the database is first requested from get().
   */
  public PersistenceModule_ProvideProductDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductDao get() {
    return provideProductDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideProductDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideProductDaoFactory(appDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides turns a null ProductDao into a NullPointerException at this point.
   */
  public static ProductDao provideProductDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideProductDao(appDatabase));
  }
}

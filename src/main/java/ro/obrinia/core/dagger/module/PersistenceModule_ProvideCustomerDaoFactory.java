/*
 * Each get() fetches an AppDatabase from the stored provider and returns PersistenceModule's
 * provideCustomerDao for it, so the database is obtained when get() runs rather than at
 * construction.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.CustomerDao;

/**
 * Supplies a CustomerDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideCustomerDaoFactory implements Factory<CustomerDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideCustomerDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CustomerDao get() {
    return provideCustomerDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideCustomerDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideCustomerDaoFactory(appDatabaseProvider);
  }

  /**
   * Throws NullPointerException when the module hands back null, so callers never receive a null
   * CustomerDao from here.
   */
  public static CustomerDao provideCustomerDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCustomerDao(appDatabase));
  }
}

/*
 * get() chains two steps: fetch AppDatabase from the provider, then ask PersistenceModule's
 * provideOrderDao for the DAO; create and the constructor merely record the provider.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.OrderDao;

/**
 * Supplies an OrderDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideOrderDaoFactory implements Factory<OrderDao> {
  /**
   * The only state; kept so the database is fetched at get() time.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideOrderDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OrderDao get() {
    return provideOrderDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideOrderDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideOrderDaoFactory(appDatabaseProvider);
  }

  /**
   * Null from the module surfaces as NullPointerException here, before any OrderDao reaches its
   * consumer.
   */
  public static OrderDao provideOrderDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideOrderDao(appDatabase));
  }
}

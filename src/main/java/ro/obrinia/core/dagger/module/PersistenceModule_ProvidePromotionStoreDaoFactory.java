/*
 * Dagger factory for PromotionStoreDao: create() wraps a provider of AppDatabase, and each get()
 * resolves that provider and passes the database to the static providePromotionStoreDao, which
 * asks PersistenceModule's INSTANCE for the DAO.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.PromotionStoreDao;

/**
 * Supplies a PromotionStoreDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvidePromotionStoreDaoFactory implements Factory<PromotionStoreDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvidePromotionStoreDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PromotionStoreDao get() {
    // No DAO is kept in the factory, and every call goes back through the provider, so whether
    // callers share one DAO depends on how that provider and the module scope their results.
    return providePromotionStoreDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvidePromotionStoreDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvidePromotionStoreDaoFactory(appDatabaseProvider);
  }

  public static PromotionStoreDao providePromotionStoreDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.providePromotionStoreDao(appDatabase));
  }
}

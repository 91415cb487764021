/*
 * Builds PromotionProductDao instances for Dagger from a provider of AppDatabase. On each call,
 * get() fetches the database anew and hands it to the static providePromotionProductDao, which
 * delegates to PersistenceModule's INSTANCE.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.PromotionProductDao;

/**
 * Supplies a PromotionProductDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvidePromotionProductDaoFactory implements Factory<PromotionProductDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvidePromotionProductDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PromotionProductDao get() {
    return providePromotionProductDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvidePromotionProductDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvidePromotionProductDaoFactory(appDatabaseProvider);
  }

  public static PromotionProductDao providePromotionProductDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing DAO fails here rather than at its first query.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.providePromotionProductDao(appDatabase));
  }
}

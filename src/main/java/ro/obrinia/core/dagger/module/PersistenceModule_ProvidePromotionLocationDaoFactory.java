/*
 * Produces a PromotionLocationDao from AppDatabase whenever get() runs: the stored provider yields
 * the database and PersistenceModule's providePromotionLocationDao yields the DAO. Since only the
 * provider is held, constructing the factory, directly or through create, calls nothing.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.PromotionLocationDao;

/**
 * Supplies a PromotionLocationDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvidePromotionLocationDaoFactory implements Factory<PromotionLocationDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvidePromotionLocationDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PromotionLocationDao get() {
    return providePromotionLocationDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvidePromotionLocationDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvidePromotionLocationDaoFactory(appDatabaseProvider);
  }

  /**
   * Rejects a null DAO from the module by throwing NullPointerException, so get() never returns
   * null.
   */
  public static PromotionLocationDao providePromotionLocationDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.providePromotionLocationDao(appDatabase));
  }
}

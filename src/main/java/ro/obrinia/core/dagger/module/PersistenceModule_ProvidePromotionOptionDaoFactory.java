/*
 * Each get() asks the AppDatabase provider for a database and returns the PromotionOptionDao that
 * PersistenceModule.providePromotionOptionDao builds from it, after a null check. No DAO or
 * database is kept between calls; the provider is the only state.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.PromotionOptionDao;

/**
 * Supplies a PromotionOptionDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvidePromotionOptionDaoFactory implements Factory<PromotionOptionDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvidePromotionOptionDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PromotionOptionDao get() {
    return providePromotionOptionDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvidePromotionOptionDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvidePromotionOptionDaoFactory(appDatabaseProvider);
  }

  /**
   * Static entry for callers that already hold a database; a null from the module ends in
   * NullPointerException.
   */
  public static PromotionOptionDao providePromotionOptionDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.providePromotionOptionDao(appDatabase));
  }
}

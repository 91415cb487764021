/*
 * Supplies PromotionDao objects: each get() takes the AppDatabase that the provider returns and
 * passes it to PersistenceModule.INSTANCE.providePromotionDao, whose result must not be null. The
 * static create and providePromotionDao give the same two steps without an existing factory.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.PromotionDao;

/**
 * Supplies a PromotionDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvidePromotionDaoFactory implements Factory<PromotionDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvidePromotionDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PromotionDao get() {
    return providePromotionDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvidePromotionDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvidePromotionDaoFactory(appDatabaseProvider);
  }

  /**
   * A null result throws NullPointerException instead of being returned.
   */
  public static PromotionDao providePromotionDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.providePromotionDao(appDatabase));
  }
}

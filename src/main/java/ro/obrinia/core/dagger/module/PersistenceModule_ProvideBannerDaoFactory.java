/*
 * Turns a provider of AppDatabase into BannerDao instances: each get() fetches the database from
 * that provider and hands it to PersistenceModule's provideBannerDao. The static create builds the
 * factory, and the static provideBannerDao serves callers that already hold a database.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.BannerDao;

/**
 * Supplies a BannerDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideBannerDaoFactory implements Factory<BannerDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideBannerDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BannerDao get() {
    return provideBannerDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideBannerDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideBannerDaoFactory(appDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static BannerDao provideBannerDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideBannerDao(appDatabase));
  }
}

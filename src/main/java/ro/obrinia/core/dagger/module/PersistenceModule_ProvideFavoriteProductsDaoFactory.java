/*
 * Supplies a FavoriteProductsDao per get() call: the AppDatabase provider is asked for a database,
 * which PersistenceModule.provideFavoriteProductsDao turns into the DAO. Construction only stores
 * the provider, so building this factory touches no database.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.FavoriteProductsDao;

/**
 * Supplies a FavoriteProductsDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideFavoriteProductsDaoFactory implements Factory<FavoriteProductsDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideFavoriteProductsDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FavoriteProductsDao get() {
    return provideFavoriteProductsDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideFavoriteProductsDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideFavoriteProductsDaoFactory(appDatabaseProvider);
  }

  /**
   * The static form lets callers pass a database directly; checkNotNullFromProvides throws
   * NullPointerException on a null DAO.
   */
  public static FavoriteProductsDao provideFavoriteProductsDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideFavoriteProductsDao(appDatabase));
  }
}

/*
 * Builds CategoryDao instances on demand from an AppDatabase provider: get() fetches the database,
 * then PersistenceModule.provideCategoryDao derives the DAO from it. create and the static
 * provideCategoryDao give callers a factory or a DAO without going through get().
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.CategoryDao;

/**
 * Supplies a CategoryDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  /**
   * Queried on every get(); whether it yields one database or a new one each time is up to the
   * provider.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideCategoryDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CategoryDao get() {
    return provideCategoryDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideCategoryDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideCategoryDaoFactory(appDatabaseProvider);
  }

  public static CategoryDao provideCategoryDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCategoryDao(appDatabase));
  }
}

/*
 * Each get() asks the AppDatabase provider for a database and passes it to PersistenceModule's
 * provideCartDao, returning what that gives. No DAO is cached here, so repeated get() calls repeat
 * both steps.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.CartDao;

/**
 * Supplies a CartDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvideCartDaoFactory implements Factory<CartDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideCartDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CartDao get() {
    return provideCartDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideCartDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideCartDaoFactory(appDatabaseProvider);
  }

  /**
   * A null CartDao from the module becomes a NullPointerException rather than a null dependency.
   */
  public static CartDao provideCartDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCartDao(appDatabase));
  }
}

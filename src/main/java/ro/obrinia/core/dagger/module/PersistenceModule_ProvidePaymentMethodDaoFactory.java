/*
 * Hands out PaymentMethodDao instances taken from AppDatabase: get() asks the injected provider
 * for the database and forwards it to PersistenceModule.providePaymentMethodDao, checking the
 * result for null. Nothing is cached between calls.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.PaymentMethodDao;

/**
 * Supplies a PaymentMethodDao obtained from AppDatabase.
 */
public final class PersistenceModule_ProvidePaymentMethodDaoFactory implements Factory<PaymentMethodDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvidePaymentMethodDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PaymentMethodDao get() {
    return providePaymentMethodDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvidePaymentMethodDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvidePaymentMethodDaoFactory(appDatabaseProvider);
  }

  /**
   * Callable directly with a database in hand, skipping the provider; a null DAO triggers
   * NullPointerException.
   */
  public static PaymentMethodDao providePaymentMethodDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.providePaymentMethodDao(appDatabase));
  }
}

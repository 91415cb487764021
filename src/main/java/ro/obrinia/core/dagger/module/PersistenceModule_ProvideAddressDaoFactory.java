/*
 * Supplies the AddressDao by taking an AppDatabase from its provider and passing it to
 * PersistenceModule.INSTANCE.provideAddressDao. The address repository factory takes its
 * AddressDao through a provider of this type.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.AddressDao;

public final class PersistenceModule_ProvideAddressDaoFactory implements Factory<AddressDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideAddressDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AddressDao get() {
    // The database provider is asked anew on each get call; this factory holds no DAO itself.
    return provideAddressDao(appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideAddressDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideAddressDaoFactory(appDatabaseProvider);
  }

  public static AddressDao provideAddressDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideAddressDao(appDatabase));
  }
}

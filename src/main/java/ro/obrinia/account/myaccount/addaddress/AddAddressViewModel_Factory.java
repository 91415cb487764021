/*
 * Builds AddAddressViewModel instances for Dagger from two stored providers. Each get() resolves
 * an AddressRepository and an AppResources and passes them to newInstance, which calls the
 * constructor. Nothing is cached, so each get() yields a new view model, and the create and
 * newInstance static methods offer the same path without or with ready dependencies.
 */
package ro.obrinia.account.myaccount.addaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.utils.AppResources;

public final class AddAddressViewModel_Factory implements Factory<AddAddressViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AppResources> appResourcesProvider;

  public AddAddressViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AppResources> appResourcesProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.appResourcesProvider = appResourcesProvider;
  }

  @Override
  public AddAddressViewModel get() {
    // Argument order is fixed, repository first and then AppResources, to match the
    // AddAddressViewModel constructor.
    return newInstance(addressRepositoryProvider.get(), appResourcesProvider.get());
  }

  public static AddAddressViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AppResources> appResourcesProvider) {
    return new AddAddressViewModel_Factory(addressRepositoryProvider, appResourcesProvider);
  }

  public static AddAddressViewModel newInstance(AddressRepository addressRepository,
      AppResources appResources) {
    return new AddAddressViewModel(addressRepository, appResources);
  }
}

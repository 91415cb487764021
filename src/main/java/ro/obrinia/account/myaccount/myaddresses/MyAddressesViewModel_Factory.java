/*
 * Builds MyAddressesViewModel instances for Dagger from a single AddressRepository provider. The
 * constructor only stores the provider. Each get() resolves it and passes the repository to
 * newInstance, which calls the constructor, so every call yields a new view model while the
 * repository's sharing follows the provider's scope.
 */
package ro.obrinia.account.myaccount.myaddresses;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;

public final class MyAddressesViewModel_Factory implements Factory<MyAddressesViewModel> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  public MyAddressesViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public MyAddressesViewModel get() {
    return newInstance(addressRepositoryProvider.get());
  }

  public static MyAddressesViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider) {
    return new MyAddressesViewModel_Factory(addressRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold a repository, and it bypasses the provider.
   */
  public static MyAddressesViewModel newInstance(AddressRepository addressRepository) {
    return new MyAddressesViewModel(addressRepository);
  }
}

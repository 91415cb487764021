/*
 * Builds LoginViewModal instances from a customer repository and an address repository. get()
 * reads one value from each provider at call time and passes them to newInstance, which calls the
 * constructor. create suits callers that hold providers; newInstance suits callers that already
 * have the repositories.
 */
package ro.obrinia.account.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.CustomerRepository;

public final class LoginViewModal_Factory implements Factory<LoginViewModal> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public LoginViewModal_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public LoginViewModal get() {
    // The providers are read in constructor order, customer first, and each get() call returns a
    // new view model.
    return newInstance(customerRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  public static LoginViewModal_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new LoginViewModal_Factory(customerRepositoryProvider, addressRepositoryProvider);
  }

  public static LoginViewModal newInstance(CustomerRepository customerRepository,
      AddressRepository addressRepository) {
    return new LoginViewModal(customerRepository, addressRepository);
  }
}

/*
 * Produces RegisterViewModel objects for Dagger. Each get() takes a CustomerRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package ro.obrinia.account.register;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CustomerRepository;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public RegisterViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    return newInstance(customerRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key factories, which share a single instance.
   */
  public static RegisterViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new RegisterViewModel_Factory(customerRepositoryProvider);
  }

  public static RegisterViewModel newInstance(CustomerRepository customerRepository) {
    return new RegisterViewModel(customerRepository);
  }
}

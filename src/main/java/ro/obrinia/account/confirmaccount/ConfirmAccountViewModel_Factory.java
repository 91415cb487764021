/*
 * Builds ConfirmAccountViewModel instances for Dagger: get asks the stored provider for a
 * CustomerRepository and passes it to the static newInstance, which calls the constructor, while
 * create only wraps the provider and resolves nothing.
 */
package ro.obrinia.account.confirmaccount;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CustomerRepository;

public final class ConfirmAccountViewModel_Factory implements Factory<ConfirmAccountViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public ConfirmAccountViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public ConfirmAccountViewModel get() {
    // newInstance always constructs a fresh view model, so each get call returns a new one.
    return newInstance(customerRepositoryProvider.get());
  }

  public static ConfirmAccountViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new ConfirmAccountViewModel_Factory(customerRepositoryProvider);
  }

  public static ConfirmAccountViewModel newInstance(CustomerRepository customerRepository) {
    return new ConfirmAccountViewModel(customerRepository);
  }
}

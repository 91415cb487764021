/*
 * Builds NotLoggedInViewModel instances for Dagger. get pulls a CustomerRepository from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package ro.obrinia.android;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CustomerRepository;

public final class NotLoggedInViewModel_Factory implements Factory<NotLoggedInViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public NotLoggedInViewModel_Factory(
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public NotLoggedInViewModel get() {
    // Asks the provider on every call, so the repository binding's scope decides whether view
    // models share one repository.
    return newInstance(customerRepositoryProvider.get());
  }

  public static NotLoggedInViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new NotLoggedInViewModel_Factory(customerRepositoryProvider);
  }

  /**
   * Lets callers construct the view model directly with a repository they already hold, bypassing
   * any provider.
   */
  public static NotLoggedInViewModel newInstance(CustomerRepository customerRepository) {
    return new NotLoggedInViewModel(customerRepository);
  }
}

/*
 * Creates FeedbackViewModel objects as a Dagger Factory: it keeps a Provider of
 * CustomerRepository, and get() asks that provider for a repository and hands it to newInstance,
 * which builds the view model.
 */
package ro.obrinia.android.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CustomerRepository;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public FeedbackViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Builds a new FeedbackViewModel on every call; no instance is cached here.
    return newInstance(customerRepositoryProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new FeedbackViewModel_Factory(customerRepositoryProvider);
  }

  public static FeedbackViewModel newInstance(CustomerRepository customerRepository) {
    return new FeedbackViewModel(customerRepository);
  }
}

/*
 * Supplies ResetPasswordViewModel to Dagger. Each get() asks the customer repository provider,
 * then the app resources provider, for a value and passes both to newInstance, which calls the
 * constructor.
 */
package ro.obrinia.account.myaccount.resetpassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.utils.AppResources;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  /**
   * Both providers are stored unresolved, so dependencies are looked up on each get() call instead
   * of once, when the factory is created.
   */
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<AppResources> appResourcesProvider;

  public ResetPasswordViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AppResources> appResourcesProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.appResourcesProvider = appResourcesProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(customerRepositoryProvider.get(), appResourcesProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AppResources> appResourcesProvider) {
    return new ResetPasswordViewModel_Factory(customerRepositoryProvider, appResourcesProvider);
  }

  /**
   * The argument order follows the view model constructor: repository first, resources second.
   */
  public static ResetPasswordViewModel newInstance(CustomerRepository customerRepository,
      AppResources appResources) {
    return new ResetPasswordViewModel(customerRepository, appResources);
  }
}

/*
 * Creates PersonalDataViewModel objects for Dagger. Each get() takes one CustomerRepository from
 * the stored provider and passes it to newInstance, which calls the constructor.
 */
package ro.obrinia.account.myaccount.personaldata;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CustomerRepository;

public final class PersonalDataViewModel_Factory implements Factory<PersonalDataViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public PersonalDataViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public PersonalDataViewModel get() {
    return newInstance(customerRepositoryProvider.get());
  }

  public static PersonalDataViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new PersonalDataViewModel_Factory(customerRepositoryProvider);
  }

  /**
   * Calls the constructor directly, so a caller can supply a repository without going through a
   * provider.
   */
  public static PersonalDataViewModel newInstance(CustomerRepository customerRepository) {
    return new PersonalDataViewModel(customerRepository);
  }
}

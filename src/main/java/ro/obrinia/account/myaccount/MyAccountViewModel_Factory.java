/*
 * Builds MyAccountViewModel instances for Dagger. The constructor only stores five providers. Each
 * get() call then pulls a value from every provider and passes them to newInstance, which calls
 * the view model constructor. create is the static way to wrap the providers, and newInstance can
 * be called directly with ready-made dependencies. Nothing is cached here, so whether repositories
 * or the Context are shared depends on how each provider is scoped.
 */
package ro.obrinia.account.myaccount;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.repos.OrderRepository;
import ro.obrinia.core.repos.ProductRepository;

public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  /**
   * No provider is called until get(), so building the factory constructs no repository.
   */
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<Context> contextProvider;

  public MyAccountViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<Context> contextProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // Argument order must match the MyAccountViewModel constructor: customer, address, order and
    // product repositories, then Context. Each call returns a new view model.
    return newInstance(customerRepositoryProvider.get(), addressRepositoryProvider.get(), orderRepositoryProvider.get(), productRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor, and each call allocates a new
   * factory.
   */
  public static MyAccountViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider, Provider<Context> contextProvider) {
    return new MyAccountViewModel_Factory(customerRepositoryProvider, addressRepositoryProvider, orderRepositoryProvider, productRepositoryProvider, contextProvider);
  }

  public static MyAccountViewModel newInstance(CustomerRepository customerRepository,
      AddressRepository addressRepository, OrderRepository orderRepository,
      ProductRepository productRepository, Context context) {
    return new MyAccountViewModel(customerRepository, addressRepository, orderRepository, productRepository, context);
  }
}

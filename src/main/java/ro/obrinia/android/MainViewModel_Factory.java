/*
 * Builds MainViewModel from five repository providers. The constructor and create only store the
 * providers, and nothing is resolved until get. get asks each provider once, in customer, cart,
 * product, order, address order, and passes the results to newInstance. newInstance is the plain
 * constructor call, usable with repositories already in hand, and its argument order must match
 * MainViewModel's constructor.
 */
package ro.obrinia.android;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.repos.OrderRepository;
import ro.obrinia.core.repos.ProductRepository;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public MainViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  /**
   * Returns a new MainViewModel on every call; whether the repositories are shared between calls
   * depends only on how their providers are scoped.
   */
  @Override
  public MainViewModel get() {
    return newInstance(customerRepositoryProvider.get(), cartRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  /**
   * Does no checking of its arguments, so a null provider surfaces only later, as a
   * NullPointerException in get.
   */
  public static MainViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new MainViewModel_Factory(customerRepositoryProvider, cartRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, addressRepositoryProvider);
  }

  public static MainViewModel newInstance(CustomerRepository customerRepository,
      CartRepository cartRepository, ProductRepository productRepository,
      OrderRepository orderRepository, AddressRepository addressRepository) {
    return new MainViewModel(customerRepository, cartRepository, productRepository, orderRepository, addressRepository);
  }
}

/*
 * Supplies OrderDetailViewModel instances to Dagger as a Factory. Each get call pulls an order,
 * cart, product and customer repository from its four Providers and hands them to newInstance,
 * which runs the view model constructor. No state is kept beyond the providers, so every get
 * yields a new view model. create is a static alternative to the constructor.
 */
package ro.obrinia.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.repos.OrderRepository;
import ro.obrinia.core.repos.ProductRepository;

public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  /**
   * Each provider is queried once per get call, so its binding scope decides whether separate view
   * models share a repository instance.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public OrderDetailViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    return newInstance(orderRepositoryProvider.get(), cartRepositoryProvider.get(), productRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static OrderDetailViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new OrderDetailViewModel_Factory(orderRepositoryProvider, cartRepositoryProvider, productRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Static so that a caller holding the repositories directly can build the view model without
   * providers; the argument order must match the OrderDetailViewModel constructor.
   */
  public static OrderDetailViewModel newInstance(OrderRepository orderRepository,
      CartRepository cartRepository, ProductRepository productRepository,
      CustomerRepository customerRepository) {
    return new OrderDetailViewModel(orderRepository, cartRepository, productRepository, customerRepository);
  }
}

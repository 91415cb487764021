/*
 * Provides OrderRepository to Dagger from providers of a web service, CustomerRepository,
 * AddressRepository and OrderDao. get resolves them in that order and constructs a new
 * OrderRepository through newInstance; create is a static equivalent of the constructor.
 */
package ro.obrinia.core.repos;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.room.daos.OrderDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  // Resolving this provider can itself pull a CustomerRepository, since AddressRepository_Factory
  // takes one as input.
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderDao> orderDaoProvider;

  public OrderRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<OrderDao> orderDaoProvider) {
    this.webServiceProvider = webServiceProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderDaoProvider = orderDaoProvider;
  }

  @Override
  public OrderRepository get() {
    // A provider that throws here ends get before any OrderRepository is built. Values already
    // resolved from earlier providers in the list are simply discarded.
    return newInstance(webServiceProvider.get(), customerRepositoryProvider.get(), addressRepositoryProvider.get(), orderDaoProvider.get());
  }

  public static OrderRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<OrderDao> orderDaoProvider) {
    return new OrderRepository_Factory(webServiceProvider, customerRepositoryProvider, addressRepositoryProvider, orderDaoProvider);
  }

  // Argument order matches the OrderRepository constructor, and get calls through here.
  public static OrderRepository newInstance(WebService webService,
      CustomerRepository customerRepository, AddressRepository addressRepository,
      OrderDao orderDao) {
    return new OrderRepository(webService, customerRepository, addressRepository, orderDao);
  }
}

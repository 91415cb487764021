/*
 * Supplies an OrderRepository built from a WebService, a CustomerRepository, an AddressRepository
 * and an OrderDao, handed to CoreModule.INSTANCE.provideOrderRepository. The address repository
 * takes a CustomerRepository of its own. So when the address provider is
 * CoreModule_ProvideAddressRepositoryFactory, a customer repository is requested twice: once
 * directly and once through the address factory.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.repos.OrderRepository;
import ro.obrinia.core.room.daos.OrderDao;

public final class CoreModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderDao> orderDaoProvider;

  public CoreModule_ProvideOrderRepositoryFactory(Provider<WebService> webServiceProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<OrderDao> orderDaoProvider) {
    this.webServiceProvider = webServiceProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderDaoProvider = orderDaoProvider;
  }

  @Override
  public OrderRepository get() {
    // Because arguments are evaluated left to right, the customer repository is resolved before
    // the address repository. A failure in either stops the order repository from being built.
    return provideOrderRepository(webServiceProvider.get(), customerRepositoryProvider.get(), addressRepositoryProvider.get(), orderDaoProvider.get());
  }

  public static CoreModule_ProvideOrderRepositoryFactory create(
      Provider<WebService> webServiceProvider, Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider, Provider<OrderDao> orderDaoProvider) {
    return new CoreModule_ProvideOrderRepositoryFactory(webServiceProvider, customerRepositoryProvider, addressRepositoryProvider, orderDaoProvider);
  }

  public static OrderRepository provideOrderRepository(WebService webService,
      CustomerRepository customerRepository, AddressRepository addressRepository,
      OrderDao orderDao) {
    // If CoreModule returns null, a NullPointerException is thrown instead.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideOrderRepository(webService, customerRepository, addressRepository, orderDao));
  }
}

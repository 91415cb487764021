/*
 * Builds an AddressRepository for dependency injection by pulling eight dependencies from their
 * providers and handing them to CoreModule.INSTANCE.provideAddressRepository. Callers either build
 * the factory with create and then call get, or skip the providers and call the static
 * provideAddressRepository with ready instances. Both routes end in the same module call and the
 * same null check. The CustomerRepository input comes from a provider of the kind
 * CoreModule_ProvideCustomerRepositoryFactory supplies, so resolving an address repository can
 * also resolve a customer repository first.
 */
package ro.obrinia.core.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.room.daos.AddressDao;
import ro.obrinia.core.room.daos.CityDao;
import ro.obrinia.core.room.daos.CountyDao;
import ro.obrinia.core.room.daos.StreetDao;
import ro.obrinia.core.utils.AppResources;

public final class CoreModule_ProvideAddressRepositoryFactory implements Factory<AddressRepository> {
  /**
   * Providers are stored unresolved and are only asked for values inside get, so constructing this
   * factory touches none of the dependencies and cannot fail on one.
   */
  private final Provider<WebService> webServiceProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<AddressDao> addressDaoProvider;

  private final Provider<StreetDao> streetDaoProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<CountyDao> countyDaoProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideAddressRepositoryFactory(Provider<WebService> webServiceProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressDao> addressDaoProvider, Provider<StreetDao> streetDaoProvider,
      Provider<CityDao> cityDaoProvider, Provider<CountyDao> countyDaoProvider,
      Provider<AppResources> appResourcesProvider, Provider<Context> contextProvider) {
    this.webServiceProvider = webServiceProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.addressDaoProvider = addressDaoProvider;
    this.streetDaoProvider = streetDaoProvider;
    this.cityDaoProvider = cityDaoProvider;
    this.countyDaoProvider = countyDaoProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order, web
    // service first and context last. A failure in any of them stops the call before CoreModule is
    // reached. Nothing is cached here, so any reuse of repositories comes from the module or from
    // the providers passed in.
    return provideAddressRepository(webServiceProvider.get(), customerRepositoryProvider.get(), addressDaoProvider.get(), streetDaoProvider.get(), cityDaoProvider.get(), countyDaoProvider.get(), appResourcesProvider.get(), contextProvider.get());
  }

  public static CoreModule_ProvideAddressRepositoryFactory create(
      Provider<WebService> webServiceProvider, Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressDao> addressDaoProvider, Provider<StreetDao> streetDaoProvider,
      Provider<CityDao> cityDaoProvider, Provider<CountyDao> countyDaoProvider,
      Provider<AppResources> appResourcesProvider, Provider<Context> contextProvider) {
    return new CoreModule_ProvideAddressRepositoryFactory(webServiceProvider, customerRepositoryProvider, addressDaoProvider, streetDaoProvider, cityDaoProvider, countyDaoProvider, appResourcesProvider, contextProvider);
  }

  public static AddressRepository provideAddressRepository(WebService webService,
      CustomerRepository customerRepository, AddressDao addressDao, StreetDao streetDao,
      CityDao cityDao, CountyDao countyDao, AppResources appResources, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideAddressRepository(webService, customerRepository, addressDao, streetDao, cityDao, countyDao, appResources, context));
  }
}

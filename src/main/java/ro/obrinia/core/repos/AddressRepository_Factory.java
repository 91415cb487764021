/*
 * Supplies AddressRepository instances to a Dagger graph and holds one Provider per constructor
 * dependency. Those dependencies are a web service, CustomerRepository, DAOs for addresses,
 * streets, cities and counties, AppResources and an Android Context. create wraps the providers,
 * and get pulls one value from each and passes them to newInstance, which calls the
 * AddressRepository constructor. newInstance can also be called directly with ready objects,
 * bypassing the providers.
 */
package ro.obrinia.core.repos;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.room.daos.AddressDao;
import ro.obrinia.core.room.daos.CityDao;
import ro.obrinia.core.room.daos.CountyDao;
import ro.obrinia.core.room.daos.StreetDao;
import ro.obrinia.core.utils.AppResources;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressRepository_Factory implements Factory<AddressRepository> {
  // Providers are stored instead of values, so nothing is resolved until get runs.
  private final Provider<WebService> webServiceProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<AddressDao> addressDaoProvider;

  private final Provider<StreetDao> streetDaoProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<CountyDao> countyDaoProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<Context> contextProvider;

  public AddressRepository_Factory(Provider<WebService> webServiceProvider,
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
    // Reads every provider once per call, left to right in constructor order, and always builds a
    // new AddressRepository. Whether the dependencies themselves are shared between calls depends
    // on how each provider is bound.
    return newInstance(webServiceProvider.get(), customerRepositoryProvider.get(), addressDaoProvider.get(), streetDaoProvider.get(), cityDaoProvider.get(), countyDaoProvider.get(), appResourcesProvider.get(), contextProvider.get());
  }

  public static AddressRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AddressDao> addressDaoProvider, Provider<StreetDao> streetDaoProvider,
      Provider<CityDao> cityDaoProvider, Provider<CountyDao> countyDaoProvider,
      Provider<AppResources> appResourcesProvider, Provider<Context> contextProvider) {
    return new AddressRepository_Factory(webServiceProvider, customerRepositoryProvider, addressDaoProvider, streetDaoProvider, cityDaoProvider, countyDaoProvider, appResourcesProvider, contextProvider);
  }

  // Parameter order mirrors the AddressRepository constructor. Keep both in step, since get relies
  // on this list.
  public static AddressRepository newInstance(WebService webService,
      CustomerRepository customerRepository, AddressDao addressDao, StreetDao streetDao,
      CityDao cityDao, CountyDao countyDao, AppResources appResources, Context context) {
    return new AddressRepository(webService, customerRepository, addressDao, streetDao, cityDao, countyDao, appResources, context);
  }
}

/*
 * Builds CustomerRepository for Dagger from four providers: an Android Context, the web service,
 * CustomerDao and AppResources. get resolves each provider once per call and passes the values to
 * newInstance, which always constructs a new repository.
 */
package ro.obrinia.core.repos;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.room.daos.CustomerDao;
import ro.obrinia.core.utils.AppResources;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerRepository_Factory implements Factory<CustomerRepository> {
  // Context comes first here, matching the order of the CustomerRepository constructor and
  // newInstance.
  private final Provider<Context> contextProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<AppResources> appResourcesProvider;

  public CustomerRepository_Factory(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<AppResources> appResourcesProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.appResourcesProvider = appResourcesProvider;
  }

  @Override
  public CustomerRepository get() {
    // Takes no other repository as input. AddressRepository, CartRepository and OrderRepository
    // take this type instead, so it sits at the bottom of that chain.
    return newInstance(contextProvider.get(), webServiceProvider.get(), customerDaoProvider.get(), appResourcesProvider.get());
  }

  public static CustomerRepository_Factory create(Provider<Context> contextProvider,
      Provider<WebService> webServiceProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<AppResources> appResourcesProvider) {
    return new CustomerRepository_Factory(contextProvider, webServiceProvider, customerDaoProvider, appResourcesProvider);
  }

  public static CustomerRepository newInstance(Context context, WebService webService,
      CustomerDao customerDao, AppResources appResources) {
    // Direct construction path for callers that already hold all four dependencies.
    return new CustomerRepository(context, webService, customerDao, appResources);
  }
}

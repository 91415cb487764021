/*
 * Supplies a CustomerRepository from a WebService, a CustomerDao, AppResources and a Context by
 * delegating to CoreModule.INSTANCE.provideCustomerRepository. It takes no other repository, so it
 * sits at the bottom of the repository chain here. The address, cart and order factories all take
 * a CustomerRepository provider.
 */
package ro.obrinia.core.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.room.daos.CustomerDao;
import ro.obrinia.core.utils.AppResources;

public final class CoreModule_ProvideCustomerRepositoryFactory implements Factory<CustomerRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<AppResources> appResourcesProvider;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideCustomerRepositoryFactory(Provider<WebService> webServiceProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<AppResources> appResourcesProvider,
      Provider<Context> contextProvider) {
    this.webServiceProvider = webServiceProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.appResourcesProvider = appResourcesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerRepository get() {
    // The four providers are resolved in parameter order on each call, and the result is not
    // stored by this factory.
    return provideCustomerRepository(webServiceProvider.get(), customerDaoProvider.get(), appResourcesProvider.get(), contextProvider.get());
  }

  public static CoreModule_ProvideCustomerRepositoryFactory create(
      Provider<WebService> webServiceProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<AppResources> appResourcesProvider, Provider<Context> contextProvider) {
    return new CoreModule_ProvideCustomerRepositoryFactory(webServiceProvider, customerDaoProvider, appResourcesProvider, contextProvider);
  }

  public static CustomerRepository provideCustomerRepository(WebService webService,
      CustomerDao customerDao, AppResources appResources, Context context) {
    // A null return from the module method raises a NullPointerException here instead of reaching
    // the classes that inject it.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCustomerRepository(webService, customerDao, appResources, context));
  }
}

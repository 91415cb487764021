/*
 * Supplies a CartRepository, the repository with the widest set of inputs in this package. It
 * takes ten providers: the web service, three other repositories, four DAOs, the Android Context
 * and an AnalyticsManager. get resolves all of them and forwards them to
 * CoreModule.INSTANCE.provideCartRepository, while the static provideCartRepository accepts
 * already built values and applies the same non-null check. The product factory also asks for a
 * PromotionRepository, so one get call can request a promotion repository twice. Whether those two
 * requests share one instance depends on the providers passed in, not on this class.
 */
package ro.obrinia.core.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;
import ro.obrinia.core.net.WebService;
import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.repos.ProductRepository;
import ro.obrinia.core.repos.PromotionRepository;
import ro.obrinia.core.room.daos.CartDao;
import ro.obrinia.core.room.daos.PaymentMethodDao;
import ro.obrinia.core.room.daos.StoreDao;
import ro.obrinia.core.room.daos.StreetDao;

public final class CoreModule_ProvideCartRepositoryFactory implements Factory<CartRepository> {
  /**
   * Each field holds a provider, not a value, so the dependency graph is walked only when get
   * runs, never at construction.
   */
  private final Provider<WebService> webServiceProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<CartDao> cartDaoProvider;

  private final Provider<PaymentMethodDao> paymentMethodDaoProvider;

  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<StreetDao> streetDaoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CoreModule_ProvideCartRepositoryFactory(Provider<WebService> webServiceProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider, Provider<CartDao> cartDaoProvider,
      Provider<PaymentMethodDao> paymentMethodDaoProvider, Provider<StoreDao> storeDaoProvider,
      Provider<StreetDao> streetDaoProvider, Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.cartDaoProvider = cartDaoProvider;
    this.paymentMethodDaoProvider = paymentMethodDaoProvider;
    this.storeDaoProvider = storeDaoProvider;
    this.streetDaoProvider = streetDaoProvider;
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CartRepository get() {
    // Providers are queried in declaration order. The customer repository is built before the
    // product repository, and that before the promotion repository passed alongside it. An
    // exception from any provider aborts the call, and the remaining providers are not asked.
    return provideCartRepository(webServiceProvider.get(), customerRepositoryProvider.get(), productRepositoryProvider.get(), promotionRepositoryProvider.get(), cartDaoProvider.get(), paymentMethodDaoProvider.get(), storeDaoProvider.get(), streetDaoProvider.get(), contextProvider.get(), analyticsManagerProvider.get());
  }

  public static CoreModule_ProvideCartRepositoryFactory create(
      Provider<WebService> webServiceProvider, Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider, Provider<CartDao> cartDaoProvider,
      Provider<PaymentMethodDao> paymentMethodDaoProvider, Provider<StoreDao> storeDaoProvider,
      Provider<StreetDao> streetDaoProvider, Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // create only wraps the providers in a new factory and does not call any of them.
    return new CoreModule_ProvideCartRepositoryFactory(webServiceProvider, customerRepositoryProvider, productRepositoryProvider, promotionRepositoryProvider, cartDaoProvider, paymentMethodDaoProvider, storeDaoProvider, streetDaoProvider, contextProvider, analyticsManagerProvider);
  }

  public static CartRepository provideCartRepository(WebService webService,
      CustomerRepository customerRepository, ProductRepository productRepository,
      PromotionRepository promotionRepository, CartDao cartDao,
      PaymentMethodDao paymentMethodDao, StoreDao storeDao, StreetDao streetDao, Context context,
      AnalyticsManager analyticsManager) {
    // checkNotNullFromProvides throws a NullPointerException when CoreModule returns null, keeping
    // the CartRepository binding non-null for every class that injects it.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideCartRepository(webService, customerRepository, productRepository, promotionRepository, cartDao, paymentMethodDao, storeDao, streetDao, context, analyticsManager));
  }
}

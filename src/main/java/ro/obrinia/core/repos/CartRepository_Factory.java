/*
 * Supplies CartRepository to Dagger from ten providers. They cover the web service, the customer,
 * product and promotion repositories, DAOs for cart, payment methods, stores and streets, an
 * Android Context and AnalyticsManager. The constructor and create only store the providers; get
 * resolves all ten and hands them to newInstance, which calls the CartRepository constructor. The
 * three repository inputs come from their own factories in this package, so getting a
 * CartRepository also triggers whatever construction those providers perform.
 */
package ro.obrinia.core.repos;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;
import ro.obrinia.core.net.WebService;
import ro.obrinia.core.room.daos.CartDao;
import ro.obrinia.core.room.daos.PaymentMethodDao;
import ro.obrinia.core.room.daos.StoreDao;
import ro.obrinia.core.room.daos.StreetDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartRepository_Factory implements Factory<CartRepository> {
  private final Provider<WebService> webServiceProvider;

  // Repository dependencies are also held as providers, so building them is deferred until get and
  // follows their own bindings.
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<CartDao> cartDaoProvider;

  private final Provider<PaymentMethodDao> paymentMethodDaoProvider;

  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<StreetDao> streetDaoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CartRepository_Factory(Provider<WebService> webServiceProvider,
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
    // Evaluates the providers left to right, webService first and analyticsManager last. If any
    // provider throws, get stops before the CartRepository constructor runs.
    return newInstance(webServiceProvider.get(), customerRepositoryProvider.get(), productRepositoryProvider.get(), promotionRepositoryProvider.get(), cartDaoProvider.get(), paymentMethodDaoProvider.get(), storeDaoProvider.get(), streetDaoProvider.get(), contextProvider.get(), analyticsManagerProvider.get());
  }

  public static CartRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider, Provider<CartDao> cartDaoProvider,
      Provider<PaymentMethodDao> paymentMethodDaoProvider, Provider<StoreDao> storeDaoProvider,
      Provider<StreetDao> streetDaoProvider, Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CartRepository_Factory(webServiceProvider, customerRepositoryProvider, productRepositoryProvider, promotionRepositoryProvider, cartDaoProvider, paymentMethodDaoProvider, storeDaoProvider, streetDaoProvider, contextProvider, analyticsManagerProvider);
  }

  // Parameter order follows the CartRepository constructor exactly. get depends on this list, so
  // keep the two in step if that constructor changes.
  public static CartRepository newInstance(WebService webService,
      CustomerRepository customerRepository, ProductRepository productRepository,
      PromotionRepository promotionRepository, CartDao cartDao,
      PaymentMethodDao paymentMethodDao, StoreDao storeDao, StreetDao streetDao, Context context,
      AnalyticsManager analyticsManager) {
    return new CartRepository(webService, customerRepository, productRepository, promotionRepository, cartDao, paymentMethodDao, storeDao, streetDao, context, analyticsManager);
  }
}

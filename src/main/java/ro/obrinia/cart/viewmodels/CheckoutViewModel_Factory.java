/*
 * Builds CheckoutViewModel instances from eight providers: the cart, address, product, order,
 * promotion and customer repositories, a Context and an AnalyticsManager. create or the
 * constructor only stores the providers. Each get call reads every provider once and passes the
 * values to newInstance, which calls the CheckoutViewModel constructor. The argument order in get,
 * newInstance and the constructor call must match. All eight parameter types differ, so a
 * reordering fails to compile rather than silently swapping two dependencies.
 */
package ro.obrinia.cart.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.managers.AnalyticsManager;
import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.repos.OrderRepository;
import ro.obrinia.core.repos.ProductRepository;
import ro.obrinia.core.repos.PromotionRepository;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * There is one provider per constructor argument. None is read until get runs, so building this
   * factory creates no repository or manager.
   */
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the eight providers in the same order as its parameters and does
   * no other work; a null provider is not checked here and fails only when get reads it.
   */
  public CheckoutViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider, Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Reads the providers in field order, from the cart repository first to the analytics manager
   * last. Each call yields a new CheckoutViewModel, while the dependencies are shared only if
   * their providers return the same instances.
   */
  @Override
  public CheckoutViewModel get() {
    return newInstance(cartRepositoryProvider.get(), addressRepositoryProvider.get(), productRepositoryProvider.get(), orderRepositoryProvider.get(), promotionRepositoryProvider.get(), customerRepositoryProvider.get(), contextProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * The static form of the constructor, taking the providers in the same order.
   */
  public static CheckoutViewModel_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider, Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CheckoutViewModel_Factory(cartRepositoryProvider, addressRepositoryProvider, productRepositoryProvider, orderRepositoryProvider, promotionRepositoryProvider, customerRepositoryProvider, contextProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the providers, for example when every
   * dependency is already at hand.
   */
  public static CheckoutViewModel newInstance(CartRepository cartRepository,
      AddressRepository addressRepository, ProductRepository productRepository,
      OrderRepository orderRepository, PromotionRepository promotionRepository,
      CustomerRepository customerRepository, Context context, AnalyticsManager analyticsManager) {
    return new CheckoutViewModel(cartRepository, addressRepository, productRepository, orderRepository, promotionRepository, customerRepository, context, analyticsManager);
  }
}

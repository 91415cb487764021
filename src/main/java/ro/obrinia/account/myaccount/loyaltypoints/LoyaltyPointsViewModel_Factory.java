/*
 * Builds LoyaltyPointsViewModel instances for Dagger. The factory stores an OrderRepository
 * provider and a CartRepository provider. Each get() resolves both and hands them to newInstance,
 * which calls the view model constructor, so every call returns a new view model. create wraps
 * providers into a new factory, and newInstance accepts already-resolved repositories.
 */
package ro.obrinia.account.myaccount.loyaltypoints;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.OrderRepository;

public final class LoyaltyPointsViewModel_Factory implements Factory<LoyaltyPointsViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public LoyaltyPointsViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public LoyaltyPointsViewModel get() {
    // Order matters because both parameters are repositories: orderRepository comes first and
    // cartRepository second, as the LoyaltyPointsViewModel constructor expects.
    return newInstance(orderRepositoryProvider.get(), cartRepositoryProvider.get());
  }

  public static LoyaltyPointsViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new LoyaltyPointsViewModel_Factory(orderRepositoryProvider, cartRepositoryProvider);
  }

  public static LoyaltyPointsViewModel newInstance(OrderRepository orderRepository,
      CartRepository cartRepository) {
    return new LoyaltyPointsViewModel(orderRepository, cartRepository);
  }
}

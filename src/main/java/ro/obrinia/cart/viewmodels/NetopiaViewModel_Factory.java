/*
 * Builds NetopiaViewModel instances from an OrderRepository provider and a Context provider.
 * create or the constructor only stores the providers. Each get call reads both providers, the
 * repository first, and passes the values to newInstance, which calls the NetopiaViewModel
 * constructor.
 */
package ro.obrinia.cart.viewmodels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.OrderRepository;

public final class NetopiaViewModel_Factory implements Factory<NetopiaViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<Context> contextProvider;

  public NetopiaViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<Context> contextProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call returns a new NetopiaViewModel, built from whatever the two providers return at that
   * moment.
   */
  @Override
  public NetopiaViewModel get() {
    return newInstance(orderRepositoryProvider.get(), contextProvider.get());
  }

  public static NetopiaViewModel_Factory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<Context> contextProvider) {
    return new NetopiaViewModel_Factory(orderRepositoryProvider, contextProvider);
  }

  /**
   * Lets code that already holds the repository and context build the view model without any
   * provider.
   */
  public static NetopiaViewModel newInstance(OrderRepository orderRepository, Context context) {
    return new NetopiaViewModel(orderRepository, context);
  }
}

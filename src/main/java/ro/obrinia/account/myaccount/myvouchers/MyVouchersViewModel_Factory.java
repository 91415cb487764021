/*
 * Builds MyVouchersViewModel instances for Dagger. The constructor stores four providers. Each
 * get() pulls one value from each provider and hands them to newInstance, which calls the view
 * model constructor directly.
 */
package ro.obrinia.account.myaccount.myvouchers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.repos.ProductRepository;

public final class MyVouchersViewModel_Factory implements Factory<MyVouchersViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get() asks them again; whether that
   * yields new or shared objects depends on how they are scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public MyVouchersViewModel_Factory(Provider<Context> contextProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public MyVouchersViewModel get() {
    // The argument order matches the constructor's parameter order: context, customer repository,
    // cart repository, then product repository.
    return newInstance(contextProvider.get(), customerRepositoryProvider.get(), cartRepositoryProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory on every call.
   */
  public static MyVouchersViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new MyVouchersViewModel_Factory(contextProvider, customerRepositoryProvider, cartRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Needs no providers, so the view model can be built from repositories supplied by hand.
   */
  public static MyVouchersViewModel newInstance(Context context,
      CustomerRepository customerRepository, CartRepository cartRepository,
      ProductRepository productRepository) {
    return new MyVouchersViewModel(context, customerRepository, cartRepository, productRepository);
  }
}

/*
 * Builds SelectStoreViewModel instances from a CartRepository provider and an AddressRepository
 * provider. create or the constructor only stores the providers. Each get call reads both
 * providers, the cart repository first, and passes the values to newInstance, which calls the
 * SelectStoreViewModel constructor.
 */
package ro.obrinia.cart.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.CartRepository;

public final class SelectStoreViewModel_Factory implements Factory<SelectStoreViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public SelectStoreViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  /**
   * Each call returns a new SelectStoreViewModel; the repositories are shared between calls only
   * if their providers return the same instances.
   */
  @Override
  public SelectStoreViewModel get() {
    return newInstance(cartRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  public static SelectStoreViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new SelectStoreViewModel_Factory(cartRepositoryProvider, addressRepositoryProvider);
  }

  /**
   * Lets code that already holds both repositories build the view model without any provider,
   * keeping the cart-then-address argument order.
   */
  public static SelectStoreViewModel newInstance(CartRepository cartRepository,
      AddressRepository addressRepository) {
    return new SelectStoreViewModel(cartRepository, addressRepository);
  }
}

/*
 * Creates InfoViewModel objects as a Dagger Factory: get() asks the stored Provider for a
 * CartRepository and passes it to newInstance, which builds the view model.
 */
package ro.obrinia.android.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.CartRepository;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public InfoViewModel_Factory(Provider<CartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public InfoViewModel get() {
    // Each call builds a new InfoViewModel; nothing is cached here.
    return newInstance(cartRepositoryProvider.get());
  }

  public static InfoViewModel_Factory create(Provider<CartRepository> cartRepositoryProvider) {
    return new InfoViewModel_Factory(cartRepositoryProvider);
  }

  public static InfoViewModel newInstance(CartRepository cartRepository) {
    return new InfoViewModel(cartRepository);
  }
}

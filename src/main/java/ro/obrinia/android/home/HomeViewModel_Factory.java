/*
 * Builds HomeViewModel instances for Dagger from two providers, one for BannerRepository and one
 * for ProductRepository. get asks both providers for a value on every call and passes them to
 * newInstance, so each get yields a new view model. create wraps a pair of providers in a factory,
 * and newInstance takes repositories that are already built.
 */
package ro.obrinia.android.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.repos.BannerRepository;
import ro.obrinia.core.repos.ProductRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public HomeViewModel_Factory(Provider<BannerRepository> bannerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments go in the order newInstance declares them: the banner repository, then the product
    // repository.
    return newInstance(bannerRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new HomeViewModel_Factory(bannerRepositoryProvider, productRepositoryProvider);
  }

  public static HomeViewModel newInstance(BannerRepository bannerRepository,
      ProductRepository productRepository) {
    return new HomeViewModel(bannerRepository, productRepository);
  }
}

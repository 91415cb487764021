/*
 * Lets Dagger build BannerRepository from a web-service provider and a BannerDao provider. create
 * stores both providers. Each get call resolves them in that order and passes the results to
 * newInstance, which constructs a fresh repository.
 */
package ro.obrinia.core.repos;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.room.daos.BannerDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerRepository_Factory implements Factory<BannerRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<BannerDao> bannerDaoProvider;

  public BannerRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<BannerDao> bannerDaoProvider) {
    this.webServiceProvider = webServiceProvider;
    this.bannerDaoProvider = bannerDaoProvider;
  }

  @Override
  public BannerRepository get() {
    return newInstance(webServiceProvider.get(), bannerDaoProvider.get());
  }

  public static BannerRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<BannerDao> bannerDaoProvider) {
    return new BannerRepository_Factory(webServiceProvider, bannerDaoProvider);
  }

  // Usable without providers when both dependencies are already at hand.
  public static BannerRepository newInstance(WebService webService, BannerDao bannerDao) {
    return new BannerRepository(webService, bannerDao);
  }
}

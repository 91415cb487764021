/*
 * Supplies a BannerRepository by resolving a WebService and a BannerDao and giving them to
 * CoreModule.INSTANCE.provideBannerRepository. create builds the factory and get performs the
 * lookup.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.repos.BannerRepository;
import ro.obrinia.core.room.daos.BannerDao;

public final class CoreModule_ProvideBannerRepositoryFactory implements Factory<BannerRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<BannerDao> bannerDaoProvider;

  public CoreModule_ProvideBannerRepositoryFactory(Provider<WebService> webServiceProvider,
      Provider<BannerDao> bannerDaoProvider) {
    this.webServiceProvider = webServiceProvider;
    this.bannerDaoProvider = bannerDaoProvider;
  }

  @Override
  public BannerRepository get() {
    // Both providers are resolved on every call, web service before DAO, and the result is not
    // kept here.
    return provideBannerRepository(webServiceProvider.get(), bannerDaoProvider.get());
  }

  public static CoreModule_ProvideBannerRepositoryFactory create(
      Provider<WebService> webServiceProvider, Provider<BannerDao> bannerDaoProvider) {
    return new CoreModule_ProvideBannerRepositoryFactory(webServiceProvider, bannerDaoProvider);
  }

  public static BannerRepository provideBannerRepository(WebService webService,
      BannerDao bannerDao) {
    // A null from the module method becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideBannerRepository(webService, bannerDao));
  }
}

/*
 * Supplies a PromotionRepository from a WebService, five promotion DAOs and an AddressRepository,
 * forwarded to CoreModule.INSTANCE.providePromotionRepository. The DAOs cover promotions, their
 * products, locations, options and stores; this factory only gathers them and reads none of their
 * data. Both the product and the cart factories take a PromotionRepository provider. Its own
 * AddressRepository input leads on to the customer factory, which makes this the middle link of
 * the repository chain here.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.PromotionRepository;
import ro.obrinia.core.room.daos.PromotionDao;
import ro.obrinia.core.room.daos.PromotionLocationDao;
import ro.obrinia.core.room.daos.PromotionOptionDao;
import ro.obrinia.core.room.daos.PromotionProductDao;
import ro.obrinia.core.room.daos.PromotionStoreDao;

public final class CoreModule_ProvidePromotionRepositoryFactory implements Factory<PromotionRepository> {
  /**
   * Like the other factories, it keeps providers rather than values, so creating it costs nothing
   * and cannot fail on a missing dependency.
   */
  private final Provider<WebService> webServiceProvider;

  private final Provider<PromotionDao> promotionDaoProvider;

  private final Provider<PromotionProductDao> promotionProductDaoProvider;

  private final Provider<PromotionLocationDao> promotionLocationDaoProvider;

  private final Provider<PromotionOptionDao> promotionOptionDaoProvider;

  private final Provider<PromotionStoreDao> promotionStoreDaoProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public CoreModule_ProvidePromotionRepositoryFactory(Provider<WebService> webServiceProvider,
      Provider<PromotionDao> promotionDaoProvider,
      Provider<PromotionProductDao> promotionProductDaoProvider,
      Provider<PromotionLocationDao> promotionLocationDaoProvider,
      Provider<PromotionOptionDao> promotionOptionDaoProvider,
      Provider<PromotionStoreDao> promotionStoreDaoProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.webServiceProvider = webServiceProvider;
    this.promotionDaoProvider = promotionDaoProvider;
    this.promotionProductDaoProvider = promotionProductDaoProvider;
    this.promotionLocationDaoProvider = promotionLocationDaoProvider;
    this.promotionOptionDaoProvider = promotionOptionDaoProvider;
    this.promotionStoreDaoProvider = promotionStoreDaoProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public PromotionRepository get() {
    // The seven providers are resolved in parameter order, address repository last. Nothing is
    // cached here, so caching, if any, belongs to the module method or to the providers passed in.
    return providePromotionRepository(webServiceProvider.get(), promotionDaoProvider.get(), promotionProductDaoProvider.get(), promotionLocationDaoProvider.get(), promotionOptionDaoProvider.get(), promotionStoreDaoProvider.get(), addressRepositoryProvider.get());
  }

  public static CoreModule_ProvidePromotionRepositoryFactory create(
      Provider<WebService> webServiceProvider, Provider<PromotionDao> promotionDaoProvider,
      Provider<PromotionProductDao> promotionProductDaoProvider,
      Provider<PromotionLocationDao> promotionLocationDaoProvider,
      Provider<PromotionOptionDao> promotionOptionDaoProvider,
      Provider<PromotionStoreDao> promotionStoreDaoProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    // create is a plain wrapper over the constructor and resolves nothing.
    return new CoreModule_ProvidePromotionRepositoryFactory(webServiceProvider, promotionDaoProvider, promotionProductDaoProvider, promotionLocationDaoProvider, promotionOptionDaoProvider, promotionStoreDaoProvider, addressRepositoryProvider);
  }

  public static PromotionRepository providePromotionRepository(WebService webService,
      PromotionDao promotionDao, PromotionProductDao promotionProductDao,
      PromotionLocationDao promotionLocationDao, PromotionOptionDao promotionOptionDao,
      PromotionStoreDao promotionStoreDao, AddressRepository addressRepository) {
    // A null return is rejected with a NullPointerException before the repository reaches any
    // consumer.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.providePromotionRepository(webService, promotionDao, promotionProductDao, promotionLocationDao, promotionOptionDao, promotionStoreDao, addressRepository));
  }
}

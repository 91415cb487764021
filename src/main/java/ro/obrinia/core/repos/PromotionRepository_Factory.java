/*
 * Supplies PromotionRepository to Dagger from seven providers. They are the web service, DAOs for
 * promotions, promotion products, locations, options and stores, and AddressRepository.
 * Construction and create only store the providers; get resolves all seven and calls newInstance,
 * which invokes the PromotionRepository constructor. ProductRepository and CartRepository both
 * depend on PromotionRepository, so getting either one also pulls AddressRepository and, through
 * it, CustomerRepository.
 */
package ro.obrinia.core.repos;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.room.daos.PromotionDao;
import ro.obrinia.core.room.daos.PromotionLocationDao;
import ro.obrinia.core.room.daos.PromotionOptionDao;
import ro.obrinia.core.room.daos.PromotionProductDao;
import ro.obrinia.core.room.daos.PromotionStoreDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionRepository_Factory implements Factory<PromotionRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<PromotionDao> promotionDaoProvider;

  private final Provider<PromotionProductDao> promotionProductDaoProvider;

  private final Provider<PromotionLocationDao> promotionLocationDaoProvider;

  private final Provider<PromotionOptionDao> promotionOptionDaoProvider;

  private final Provider<PromotionStoreDao> promotionStoreDaoProvider;

  // The only input that is not a DAO or the web service. Resolving it also resolves a
  // CustomerRepository via AddressRepository_Factory.
  private final Provider<AddressRepository> addressRepositoryProvider;

  public PromotionRepository_Factory(Provider<WebService> webServiceProvider,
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
    // Resolves every provider once per call, left to right, and returns a new PromotionRepository;
    // this factory caches no instance.
    return newInstance(webServiceProvider.get(), promotionDaoProvider.get(), promotionProductDaoProvider.get(), promotionLocationDaoProvider.get(), promotionOptionDaoProvider.get(), promotionStoreDaoProvider.get(), addressRepositoryProvider.get());
  }

  public static PromotionRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<PromotionDao> promotionDaoProvider,
      Provider<PromotionProductDao> promotionProductDaoProvider,
      Provider<PromotionLocationDao> promotionLocationDaoProvider,
      Provider<PromotionOptionDao> promotionOptionDaoProvider,
      Provider<PromotionStoreDao> promotionStoreDaoProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new PromotionRepository_Factory(webServiceProvider, promotionDaoProvider, promotionProductDaoProvider, promotionLocationDaoProvider, promotionOptionDaoProvider, promotionStoreDaoProvider, addressRepositoryProvider);
  }

  // Argument order matches the PromotionRepository constructor. The five DAO types are distinct,
  // so a swapped argument fails to compile.
  public static PromotionRepository newInstance(WebService webService,
      PromotionDao promotionDao, PromotionProductDao promotionProductDao,
      PromotionLocationDao promotionLocationDao, PromotionOptionDao promotionOptionDao,
      PromotionStoreDao promotionStoreDao, AddressRepository addressRepository) {
    return new PromotionRepository(webService, promotionDao, promotionProductDao, promotionLocationDao, promotionOptionDao, promotionStoreDao, addressRepository);
  }
}

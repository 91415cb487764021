/*
 * Supplies a ProductRepository from a WebService, product, category and favourite DAOs, a CartDao
 * and a PromotionRepository, passing them to CoreModule.INSTANCE.provideProductRepository. It
 * takes the cart DAO directly, not a CartRepository. The cart factory takes a ProductRepository
 * provider, and because this factory does not take a CartRepository back, the two factories form
 * no cycle.
 */
package ro.obrinia.core.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.repos.ProductRepository;
import ro.obrinia.core.repos.PromotionRepository;
import ro.obrinia.core.room.daos.CartDao;
import ro.obrinia.core.room.daos.CategoryDao;
import ro.obrinia.core.room.daos.FavoriteProductsDao;
import ro.obrinia.core.room.daos.ProductDao;

public final class CoreModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  /**
   * Providers are held unresolved, and none is called until get runs.
   */
  private final Provider<WebService> webServiceProvider;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<FavoriteProductsDao> favoriteProductsDaoProvider;

  private final Provider<CartDao> cartDaoProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public CoreModule_ProvideProductRepositoryFactory(Provider<WebService> webServiceProvider,
      Provider<ProductDao> productDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<FavoriteProductsDao> favoriteProductsDaoProvider,
      Provider<CartDao> cartDaoProvider, Provider<PromotionRepository> promotionRepositoryProvider) {
    this.webServiceProvider = webServiceProvider;
    this.productDaoProvider = productDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.favoriteProductsDaoProvider = favoriteProductsDaoProvider;
    this.cartDaoProvider = cartDaoProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public ProductRepository get() {
    // Each get resolves all six providers in order, ending with the promotion repository. When
    // these are the factories in this package, that step in turn pulls an AddressRepository and,
    // through it, a CustomerRepository.
    return provideProductRepository(webServiceProvider.get(), productDaoProvider.get(), categoryDaoProvider.get(), favoriteProductsDaoProvider.get(), cartDaoProvider.get(), promotionRepositoryProvider.get());
  }

  public static CoreModule_ProvideProductRepositoryFactory create(
      Provider<WebService> webServiceProvider, Provider<ProductDao> productDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<FavoriteProductsDao> favoriteProductsDaoProvider,
      Provider<CartDao> cartDaoProvider, Provider<PromotionRepository> promotionRepositoryProvider) {
    return new CoreModule_ProvideProductRepositoryFactory(webServiceProvider, productDaoProvider, categoryDaoProvider, favoriteProductsDaoProvider, cartDaoProvider, promotionRepositoryProvider);
  }

  public static ProductRepository provideProductRepository(WebService webService,
      ProductDao productDao, CategoryDao categoryDao, FavoriteProductsDao favoriteProductsDao,
      CartDao cartDao, PromotionRepository promotionRepository) {
    // Rejects a null result from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideProductRepository(webService, productDao, categoryDao, favoriteProductsDao, cartDao, promotionRepository));
  }
}

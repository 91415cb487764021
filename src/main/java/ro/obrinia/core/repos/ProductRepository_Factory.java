/*
 * Creates ProductRepository for Dagger from providers of the web service, DAOs for products,
 * categories, favorite products and cart, and PromotionRepository. The constructor and create only
 * keep the providers; get resolves the six in declaration order and passes them to newInstance.
 * CartDao is also an input of CartRepository_Factory, so both repositories may hold the same DAO
 * if its binding is shared.
 */
package ro.obrinia.core.repos;

import dagger.internal.Factory;

import javax.inject.Provider;

import ro.obrinia.core.net.WebService;
import ro.obrinia.core.room.daos.CartDao;
import ro.obrinia.core.room.daos.CategoryDao;
import ro.obrinia.core.room.daos.FavoriteProductsDao;
import ro.obrinia.core.room.daos.ProductDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<FavoriteProductsDao> favoriteProductsDaoProvider;

  private final Provider<CartDao> cartDaoProvider;

  // PromotionRepository is resolved last. Its factory needs an AddressRepository, so getting a
  // ProductRepository can build AddressRepository and CustomerRepository along the way.
  private final Provider<PromotionRepository> promotionRepositoryProvider;

  public ProductRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<ProductDao> productDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<FavoriteProductsDao> favoriteProductsDaoProvider, Provider<CartDao> cartDaoProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    this.webServiceProvider = webServiceProvider;
    this.productDaoProvider = productDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.favoriteProductsDaoProvider = favoriteProductsDaoProvider;
    this.cartDaoProvider = cartDaoProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
  }

  @Override
  public ProductRepository get() {
    return newInstance(webServiceProvider.get(), productDaoProvider.get(), categoryDaoProvider.get(), favoriteProductsDaoProvider.get(), cartDaoProvider.get(), promotionRepositoryProvider.get());
  }

  public static ProductRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<ProductDao> productDaoProvider, Provider<CategoryDao> categoryDaoProvider,
      Provider<FavoriteProductsDao> favoriteProductsDaoProvider, Provider<CartDao> cartDaoProvider,
      Provider<PromotionRepository> promotionRepositoryProvider) {
    return new ProductRepository_Factory(webServiceProvider, productDaoProvider, categoryDaoProvider, favoriteProductsDaoProvider, cartDaoProvider, promotionRepositoryProvider);
  }

  // Parameter order follows the ProductRepository constructor and must stay aligned with the call
  // in get.
  public static ProductRepository newInstance(WebService webService, ProductDao productDao,
      CategoryDao categoryDao, FavoriteProductsDao favoriteProductsDao, CartDao cartDao,
      PromotionRepository promotionRepository) {
    return new ProductRepository(webService, productDao, categoryDao, favoriteProductsDao, cartDao, promotionRepository);
  }
}

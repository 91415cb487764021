/*
 * Tells Dagger how to build each repository from the web service, Room DAOs, AppResources and the
 * application Context. The repositories are layered: CustomerRepository is the base,
 * AddressRepository builds on it, PromotionRepository on AddressRepository, ProductRepository on
 * PromotionRepository, and CartRepository and OrderRepository sit on top. None of these providers
 * is scoped, so Dagger calls the method again for every injection point and each consumer gets
 * fresh repository instances. The DAOs and Context they receive come from singleton bindings in
 * the other modules.
 */
package ro.obrinia.core.dagger.module

import android.content.Context
import dagger.Module
import dagger.Provides
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.net.WebService
import ro.obrinia.core.repos.AddressRepository
import ro.obrinia.core.repos.BannerRepository
import ro.obrinia.core.repos.CartRepository
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.repos.OrderRepository
import ro.obrinia.core.repos.ProductRepository
import ro.obrinia.core.repos.PromotionRepository
import ro.obrinia.core.room.daos.AddressDao
import ro.obrinia.core.room.daos.BannerDao
import ro.obrinia.core.room.daos.CartDao
import ro.obrinia.core.room.daos.CategoryDao
import ro.obrinia.core.room.daos.CityDao
import ro.obrinia.core.room.daos.CountyDao
import ro.obrinia.core.room.daos.CustomerDao
import ro.obrinia.core.room.daos.FavoriteProductsDao
import ro.obrinia.core.room.daos.OrderDao
import ro.obrinia.core.room.daos.PaymentMethodDao
import ro.obrinia.core.room.daos.ProductDao
import ro.obrinia.core.room.daos.PromotionDao
import ro.obrinia.core.room.daos.PromotionLocationDao
import ro.obrinia.core.room.daos.PromotionOptionDao
import ro.obrinia.core.room.daos.PromotionProductDao
import ro.obrinia.core.room.daos.PromotionStoreDao
import ro.obrinia.core.room.daos.StoreDao
import ro.obrinia.core.room.daos.StreetDao
import ro.obrinia.core.utils.AppResources

@Module
object CoreModule {
    /**
     * The constructor takes context first, unlike this method's parameter order; its arguments are
     * positional, so reordering either side must be mirrored in the call.
     */
    @Provides
    fun provideCustomerRepository(
        webService: WebService,
        customerDao: CustomerDao,
        appResources: AppResources,
        context: Context
    ): CustomerRepository {
        return CustomerRepository(context, webService, customerDao, appResources)
    }

    /**
     * Unscoped, so each injection gets its own AnalyticsManager built from the same application
     * Context.
     */
    @Provides
    fun provideAnalyticsManager(context: Context): AnalyticsManager {
        return AnalyticsManager(context)
    }

    @Provides
    fun provideProductRepository(
        webService: WebService,
        productDao: ProductDao,
        categoryDao: CategoryDao,
        favoriteProductsDao: FavoriteProductsDao,
        cartDao: CartDao,
        promotionRepository: PromotionRepository
    ): ProductRepository {
        return ProductRepository(
            webService,
            productDao,
            categoryDao,
            favoriteProductsDao,
            cartDao,
            promotionRepository
        )
    }

    @Provides
    fun provideBannerRepository(webService: WebService, bannerDao: BannerDao): BannerRepository {
        return BannerRepository(webService, bannerDao)
    }

    /**
     * AddressRepository depends on CustomerRepository, while PromotionRepository depends on
     * AddressRepository; giving AddressRepository a PromotionRepository or ProductRepository
     * parameter would form a cycle that Dagger rejects at compile time.
     */
    @Provides
    fun provideAddressRepository(
        webService: WebService,
        customerRepository: CustomerRepository,
        addressDao: AddressDao,
        streetDao: StreetDao,
        cityDao: CityDao,
        countyDao: CountyDao,
        appResources: AppResources,
        context: Context
    ): AddressRepository {
        return AddressRepository(
            webService,
            customerRepository,
            addressDao,
            streetDao,
            cityDao,
            countyDao,
            appResources,
            context
        )
    }

    @Provides
    fun provideOrderRepository(
        webService: WebService,
        customerRepository: CustomerRepository,
        addressRepository: AddressRepository,
        orderDao: OrderDao
    ): OrderRepository {
        return OrderRepository(webService, customerRepository, addressRepository, orderDao)
    }

    /**
     * One CartRepository request builds three CustomerRepository instances: the direct one, one
     * inside ProductRepository's PromotionRepository's AddressRepository, and one inside the
     * separately injected PromotionRepository's AddressRepository, so in-memory state held by one
     * is not seen by the others.
     */
    @Provides
    fun provideCartRepository(
        webService: WebService,
        customerRepository: CustomerRepository,
        productRepository: ProductRepository,
        promotionRepository: PromotionRepository,
        cartDao: CartDao,
        paymentMethodDao: PaymentMethodDao,
        storeDao: StoreDao,
        streetDao: StreetDao,
        context: Context,
        analyticsManager: AnalyticsManager
    ): CartRepository {
        return CartRepository(
            webService,
            customerRepository,
            productRepository,
            promotionRepository,
            cartDao,
            paymentMethodDao,
            storeDao,
            streetDao,
            context,
            analyticsManager
        )
    }

    /**
     * Needs AddressRepository, and through it CustomerRepository; ProductRepository and
     * CartRepository both depend on this provider, so it must not take either of them as a
     * parameter.
     */
    @Provides
    fun providePromotionRepository(
        webService: WebService,
        promotionDao: PromotionDao,
        promotionProductDao: PromotionProductDao,
        promotionLocationDao: PromotionLocationDao,
        promotionOptionDao: PromotionOptionDao,
        promotionStoreDao: PromotionStoreDao,
        addressRepository: AddressRepository
    ): PromotionRepository {
        return PromotionRepository(
            webService,
            promotionDao,
            promotionProductDao,
            promotionLocationDao,
            promotionOptionDao,
            promotionStoreDao,
            addressRepository
        )
    }
}

/*
 * Builds the single on-device Room database and hands out its DAOs to the repository providers.
 * provideDatabase is a singleton, so every DAO provider receives the same AppDatabase and all DAOs
 * read and write one database file. Each DAO binding is itself a singleton, so repeated injections
 * reuse one DAO object.
 */
package ro.obrinia.core.dagger.module

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ro.obrinia.core.room.AppDatabase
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

@Module
object PersistenceModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase {
        // The file name identifies the on-disk database, so changing it opens a new empty one and
        // leaves the old data behind. fallbackToDestructiveMigration makes Room drop and recreate
        // all tables when the schema version changes without a matching migration, so a version
        // bump erases everything stored locally instead of failing to open. build() does not open
        // the file; Room opens it on the first query.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "ObriNia.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Delegates to the Room-generated accessor; every DAO provider below follows the same pattern
     * and is tied to the singleton database's lifetime.
     */
    @Provides
    @Singleton
    fun provideCustomerDao(appDatabase: AppDatabase): CustomerDao {
        return appDatabase.customerDao()
    }

    @Provides
    @Singleton
    fun provideCategoryDao(appDatabase: AppDatabase): CategoryDao {
        return appDatabase.categoryDao()
    }

    @Provides
    @Singleton
    fun provideBannerDao(appDatabase: AppDatabase): BannerDao {
        return appDatabase.bannerDao()
    }

    @Provides
    @Singleton
    fun provideProductDao(appDatabase: AppDatabase): ProductDao {
        return appDatabase.productDao()
    }

    @Provides
    @Singleton
    fun provideAddressDao(appDatabase: AppDatabase): AddressDao {
        return appDatabase.addressDao()
    }

    @Provides
    @Singleton
    fun provideStreetDao(appDatabase: AppDatabase): StreetDao {
        return appDatabase.streetDao()
    }

    @Provides
    @Singleton
    fun provideCityDao(appDatabase: AppDatabase): CityDao {
        return appDatabase.cityDao()
    }

    @Provides
    @Singleton
    fun provideCountyDao(appDatabase: AppDatabase): CountyDao {
        return appDatabase.countyDao()
    }

    @Provides
    @Singleton
    fun provideOrderDao(appDatabase: AppDatabase): OrderDao {
        return appDatabase.orderDao()
    }

    /**
     * CartDao is injected into both ProductRepository and CartRepository, and as a singleton both
     * receive this same instance.
     */
    @Provides
    @Singleton
    fun provideCartDao(appDatabase: AppDatabase): CartDao {
        return appDatabase.cartDao()
    }

    @Provides
    @Singleton
    fun providePaymentMethodDao(appDatabase: AppDatabase): PaymentMethodDao {
        return appDatabase.paymentMethodDao()
    }

    @Provides
    @Singleton
    fun provideStoreDao(appDatabase: AppDatabase): StoreDao {
        return appDatabase.storeDao()
    }

    @Provides
    @Singleton
    fun provideFavoriteProductsDao(appDatabase: AppDatabase): FavoriteProductsDao {
        return appDatabase.favoriteProductsDao()
    }

    @Provides
    @Singleton
    fun providePromotionDao(appDatabase: AppDatabase): PromotionDao {
        return appDatabase.promotionDao()
    }

    @Provides
    @Singleton
    fun providePromotionLocationDao(appDatabase: AppDatabase): PromotionLocationDao {
        return appDatabase.promotionLocationDao()
    }

    @Provides
    @Singleton
    fun providePromotionOptionDao(appDatabase: AppDatabase): PromotionOptionDao {
        return appDatabase.promotionOptionDao()
    }

    @Provides
    @Singleton
    fun providePromotionProductDao(appDatabase: AppDatabase): PromotionProductDao {
        return appDatabase.promotionProductDao()
    }

    /**
     * PromotionStoreDao, like the other four promotion DAOs, is consumed by
     * CoreModule.providePromotionRepository.
     */
    @Provides
    @Singleton
    fun providePromotionStoreDao(appDatabase: AppDatabase): PromotionStoreDao {
        return appDatabase.promotionStoreDao()
    }
}

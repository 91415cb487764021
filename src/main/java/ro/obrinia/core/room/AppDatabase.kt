/*
 * Declares the Room database: the entity list fixes which tables exist, and the version is what
 * Room checks against the schema already stored on disk. Room generates a subclass that implements
 * each abstract accessor. Callers reach each table only through the DAO those accessors return,
 * and all of those DAOs share this one database.
 */
package ro.obrinia.core.room

import androidx.room.Database
import androidx.room.RoomDatabase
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
import ro.obrinia.core.room.entities.Address
import ro.obrinia.core.room.entities.Banner
import ro.obrinia.core.room.entities.CartItem
import ro.obrinia.core.room.entities.Category
import ro.obrinia.core.room.entities.City
import ro.obrinia.core.room.entities.County
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.room.entities.FavoriteProducts
import ro.obrinia.core.room.entities.Order
import ro.obrinia.core.room.entities.PaymentMethod
import ro.obrinia.core.room.entities.Product
import ro.obrinia.core.room.entities.Promotion
import ro.obrinia.core.room.entities.PromotionLocation
import ro.obrinia.core.room.entities.PromotionOption
import ro.obrinia.core.room.entities.PromotionProduct
import ro.obrinia.core.room.entities.PromotionStore
import ro.obrinia.core.room.entities.Store
import ro.obrinia.core.room.entities.Street

/**
 * Every class listed becomes a table, and Room checks each DAO query against these tables when
 * compiling, so a DAO that reads a table whose entity is removed from this list no longer builds.
 */
@Database(
    entities = arrayOf(
        Category::class,
        Product::class,
        Order::class,
        Customer::class,
        Address::class,
        PaymentMethod::class,
        CartItem::class,
        Banner::class,
        FavoriteProducts::class,
        Store::class,
        County::class,
        City::class,
        Street::class,
        Promotion::class,
        PromotionLocation::class,
        PromotionStore::class,
        PromotionOption::class,
        PromotionProduct::class,
    ),
    version = AppDatabase.VERSION
)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * File name the database is stored under when this constant is passed to Room's builder;
         * changing it points the app at a new, empty file.
         */
        const val DB_NAME = "ObriNia.db"
        /**
         * Room compares this with the version stored in the file, so any schema change to a listed
         * entity needs this raised, and opening an older file then needs a migration or a
         * destructive fallback on the builder.
         */
        const val VERSION = 6555
    }

    /**
     * Room implements these accessors, and each returns a DAO bound to this same database.
     */
    abstract fun categoryDao(): CategoryDao
    abstract fun productDao(): ProductDao
    abstract fun orderDao(): OrderDao
    abstract fun customerDao(): CustomerDao
    abstract fun addressDao(): AddressDao
    abstract fun paymentMethodDao(): PaymentMethodDao
    abstract fun cartDao(): CartDao
    abstract fun bannerDao(): BannerDao
    abstract fun favoriteProductsDao(): FavoriteProductsDao
    abstract fun storeDao(): StoreDao
    abstract fun countyDao(): CountyDao
    abstract fun cityDao(): CityDao
    abstract fun streetDao(): StreetDao
    abstract fun promotionDao(): PromotionDao
    abstract fun promotionLocationDao(): PromotionLocationDao
    abstract fun promotionStoreDao(): PromotionStoreDao
    abstract fun promotionOptionDao(): PromotionOptionDao
    abstract fun promotionProductDao(): PromotionProductDao
}

/*
 * Implements AppDatabase on Room. createOpenHelper builds the SQLite open helper, and its delegate
 * creates, drops and opens the schema. createInvalidationTracker lists the tables watched for
 * changes, and each DAO accessor lazily builds one DAO bound to this database. The DAO fields are
 * the only state this class adds: they are written under the instance lock and read without it,
 * which is why they are volatile. clearAllTables empties the 18 entity tables in one transaction
 * and then compacts the file. The table list is repeated in createAllTables, dropAllTables, the
 * tracker and clearAllTables, and all four must change together.
 */
package ro.obrinia.core.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ro.obrinia.core.room.daos.CategoryDao;
import ro.obrinia.core.room.daos.ProductDao;
import ro.obrinia.core.room.daos.OrderDao;
import ro.obrinia.core.room.daos.CustomerDao;
import ro.obrinia.core.room.daos.AddressDao;
import ro.obrinia.core.room.daos.PaymentMethodDao;
import ro.obrinia.core.room.daos.CartDao;
import ro.obrinia.core.room.daos.BannerDao;
import ro.obrinia.core.room.daos.FavoriteProductsDao;
import ro.obrinia.core.room.daos.StoreDao;
import ro.obrinia.core.room.daos.CountyDao;
import ro.obrinia.core.room.daos.CityDao;
import ro.obrinia.core.room.daos.StreetDao;
import ro.obrinia.core.room.daos.PromotionDao;
import ro.obrinia.core.room.daos.PromotionLocationDao;
import ro.obrinia.core.room.daos.PromotionStoreDao;
import ro.obrinia.core.room.daos.PromotionOptionDao;
import ro.obrinia.core.room.daos.PromotionProductDao;
import ro.obrinia.core.room.daos.CategoryDao_Impl;
import ro.obrinia.core.room.daos.ProductDao_Impl;
import ro.obrinia.core.room.daos.OrderDao_Impl;
import ro.obrinia.core.room.daos.CustomerDao_Impl;
import ro.obrinia.core.room.daos.AddressDao_Impl;
import ro.obrinia.core.room.daos.PaymentMethodDao_Impl;
import ro.obrinia.core.room.daos.CartDao_Impl;
import ro.obrinia.core.room.daos.BannerDao_Impl;
import ro.obrinia.core.room.daos.FavoriteProductsDao_Impl;
import ro.obrinia.core.room.daos.StoreDao_Impl;
import ro.obrinia.core.room.daos.CountyDao_Impl;
import ro.obrinia.core.room.daos.CityDao_Impl;
import ro.obrinia.core.room.daos.StreetDao_Impl;
import ro.obrinia.core.room.daos.PromotionDao_Impl;
import ro.obrinia.core.room.daos.PromotionLocationDao_Impl;
import ro.obrinia.core.room.daos.PromotionStoreDao_Impl;
import ro.obrinia.core.room.daos.PromotionOptionDao_Impl;
import ro.obrinia.core.room.daos.PromotionProductDao_Impl;

/**
 * Room database for the 18 entity tables of AppDatabase. The table and column names are the ones the
 * DAO queries use. A file with another VERSION is rebuilt empty through
 * fallbackToDestructiveMigration (dropAllTables, then createAllTables).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until categoryDao() first runs. Because the field is volatile, a thread that skips the
  // lock still sees a fully built instance once another thread has stored it.
  private volatile CategoryDao _categoryDao;

  private volatile ProductDao _productDao;

  private volatile OrderDao _orderDao;

  private volatile CustomerDao _customerDao;

  private volatile AddressDao _addressDao;

  private volatile PaymentMethodDao _paymentMethodDao;

  private volatile CartDao _cartDao;

  private volatile BannerDao _bannerDao;

  private volatile FavoriteProductsDao _favoriteProductsDao;

  private volatile StoreDao _storeDao;

  private volatile CountyDao _countyDao;

  private volatile CityDao _cityDao;

  private volatile StreetDao _streetDao;

  private volatile PromotionDao _promotionDao;

  private volatile PromotionLocationDao _promotionLocationDao;

  private volatile PromotionStoreDao _promotionStoreDao;

  private volatile PromotionOptionDao _promotionOptionDao;

  // Like every other DAO field, it is set once by its accessor and then reused for the life of
  // this database object.
  private volatile PromotionProductDao _promotionProductDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper gets AppDatabase.VERSION and the same hash string twice, once as the identity
    // hash and once as the legacy hash. On open it compares them with the values stored in the
    // file, and then creates the tables for a new file or goes down the migration path for a
    // different version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(AppDatabase.VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every CREATE uses IF NOT EXISTS, so running it against a file that already holds a table
        // leaves that table and its rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` INTEGER NOT NULL, `name` TEXT, `name_en` TEXT, `picture` TEXT, `picture_en` TEXT, `sequence` INTEGER NOT NULL, `onFrontPage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The column `order` must stay backquoted because ORDER is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `name_en` TEXT, `ingredients` TEXT, `description_en` TEXT, `picture_listing` TEXT, `picture_detail` TEXT, `price` REAL NOT NULL, `discountedPrice` REAL NOT NULL, `order` INTEGER, `hasMinPrice` INTEGER NOT NULL, `options` TEXT, `toppings` TEXT, `isFavorite` INTEGER NOT NULL, `points` INTEGER NOT NULL, `toppingListMandatory` INTEGER NOT NULL, `discount` REAL, `discountType` TEXT, `hasDiscountedOptions` INTEGER, `isPromotion` INTEGER NOT NULL, `askToSelect` INTEGER NOT NULL, `promotionId` INTEGER NOT NULL, `seedsPrice` TEXT, `giftcard` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `id_extern` TEXT, `date` TEXT, `pointsExpirationDate` TEXT, `payType` TEXT, `deliveryType` TEXT, `deliveryStore` TEXT, `status` TEXT, `total` REAL NOT NULL, `tips` REAL NOT NULL, `transportCost` REAL NOT NULL, `extraTransportCost` REAL NOT NULL, `discount` REAL NOT NULL, `discountName` TEXT, `invoice` INTEGER NOT NULL, `cui` TEXT, `company_name` TEXT, `comments` TEXT, `paymentStatus` TEXT, `paymentErrorMessage` TEXT, `addressId` INTEGER, `statuses` TEXT, `deliveryTime` INTEGER NOT NULL, `v2` INTEGER NOT NULL, `motiv` TEXT, `points` INTEGER NOT NULL, `used_points` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A raw INSERT that leaves out is_logged stores 1 there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customers` (`id` INTEGER NOT NULL, `customerID` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `mobilePhone` TEXT, `countryCallingCode` INTEGER, `language` TEXT, `active` INTEGER NOT NULL, `points` INTEGER NOT NULL, `is_logged` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))");
        // An insert that leaves out created_date gets SQLite's CURRENT_TIMESTAMP, a UTC text value
        // in the form 'YYYY-MM-DD HH:MM:SS'.
        db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `number` TEXT, `building` TEXT, `staircase` TEXT, `floor` TEXT, `room` TEXT, `intercom` TEXT, `landmark` TEXT, `details` TEXT, `streetId` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `created_date` TEXT DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_methods` (`id` INTEGER NOT NULL, `name` TEXT, `name_en` TEXT, `type` TEXT, `selected` INTEGER NOT NULL, `sequence` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // cart is the only table with an AUTOINCREMENT id, so SQLite assigns the ids and does not
        // reuse one from a deleted row. Every other table takes ids that the caller supplies.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `options` TEXT, `special_instructions` TEXT, `qty` INTEGER NOT NULL, `giftcard` INTEGER NOT NULL, `free` INTEGER NOT NULL, `points` INTEGER NOT NULL, `promotionId` INTEGER NOT NULL, `amount` REAL NOT NULL, `oldAmount` REAL NOT NULL, `disabled` INTEGER NOT NULL, `disableReason` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`id` INTEGER NOT NULL, `name` TEXT, `picture` TEXT, `picture_en` TEXT, `priority` INTEGER NOT NULL, `link` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_products` (`id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`id` INTEGER NOT NULL, `name` TEXT, `city` TEXT, `address` TEXT, `schedule` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `counties` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // The key is the pair (id, countyId), so the same city id may appear once per county. For
        // example, (5, 1) and (5, 2) can both be stored, while a second (5, 1) conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `countyId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`, `countyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `streets` (`id` INTEGER NOT NULL, `city_id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // is_top and is_featured default to 0 when an insert leaves them out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotions` (`id` INTEGER NOT NULL, `type` TEXT, `name` TEXT, `value` REAL NOT NULL, `valid_from` INTEGER NOT NULL, `valid_to` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `app` INTEGER NOT NULL, `web` INTEGER NOT NULL, `cash` INTEGER NOT NULL, `card` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `pickup` INTEGER NOT NULL, `delivery` INTEGER NOT NULL, `category` INTEGER, `priority` INTEGER NOT NULL, `is_top` INTEGER NOT NULL DEFAULT 0, `is_featured` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_locations` (`id` INTEGER NOT NULL, `id_promotion` INTEGER NOT NULL, `id_city` INTEGER NOT NULL, `street` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_stores` (`id` INTEGER NOT NULL, `id_promotion` INTEGER NOT NULL, `id_store` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_options` (`id` INTEGER NOT NULL, `id_promotion` INTEGER NOT NULL, `id_value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_products` (`id` INTEGER NOT NULL, `id_promotion` INTEGER NOT NULL, `id_product` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the identity hash that RoomOpenHelper checks on each open. OR
        // REPLACE overwrites the existing row instead of failing on a duplicate key.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51402bcfb84d2f5d8d5e8013c98e409d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops happen in the same table order as the creates. room_master_table is not dropped
        // here; createAllTables rewrites its row with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `products`");
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `customers`");
        db.execSQL("DROP TABLE IF EXISTS `addresses`");
        db.execSQL("DROP TABLE IF EXISTS `payment_methods`");
        db.execSQL("DROP TABLE IF EXISTS `cart`");
        db.execSQL("DROP TABLE IF EXISTS `banners`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_products`");
        db.execSQL("DROP TABLE IF EXISTS `stores`");
        db.execSQL("DROP TABLE IF EXISTS `counties`");
        db.execSQL("DROP TABLE IF EXISTS `cities`");
        db.execSQL("DROP TABLE IF EXISTS `streets`");
        db.execSQL("DROP TABLE IF EXISTS `promotions`");
        db.execSQL("DROP TABLE IF EXISTS `promotion_locations`");
        db.execSQL("DROP TABLE IF EXISTS `promotion_stores`");
        db.execSQL("DROP TABLE IF EXISTS `promotion_options`");
        db.execSQL("DROP TABLE IF EXISTS `promotion_products`");
        // mCallbacks is copied to a local first, so the null check and the loop use the same list
        // reference. A null list is simply skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Passes creation of a new file on to each registered callback, in list order.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and callbacks run, so anything they trigger through
        // this database finds the open connection.
        mDatabase = db;
        // Sets up change tracking on this connection, so the InvalidationTracker built in
        // createInvalidationTracker can report writes to the tables it lists.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration changes the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The schema is checked through the identity hash only; there are no migrations to validate.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "51402bcfb84d2f5d8d5e8013c98e409d", "51402bcfb84d2f5d8d5e8013c98e409d");
    // config.name becomes the database name. The open helper factory taken from the builder's
    // configuration creates the helper that runs _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no FTS shadow tables and no views are mapped, only the plain tables
    // named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to a table that is missing from this list do not reach the tracker's observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories","products","orders","customers","addresses","payment_methods","cart","banners","favorite_products","stores","counties","cities","streets","promotions","promotion_locations","promotion_stores","promotion_options","promotion_products");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below do blocking disk work.
    super.assertNotMainThread();
    // Opens the database if it is not open yet, which can run the open helper callback before the
    // deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 18 deletes share one transaction: either every table is emptied, or, if one DELETE
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `customers`");
      _db.execSQL("DELETE FROM `addresses`");
      _db.execSQL("DELETE FROM `payment_methods`");
      _db.execSQL("DELETE FROM `cart`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `favorite_products`");
      _db.execSQL("DELETE FROM `stores`");
      _db.execSQL("DELETE FROM `counties`");
      _db.execSQL("DELETE FROM `cities`");
      _db.execSQL("DELETE FROM `streets`");
      _db.execSQL("DELETE FROM `promotions`");
      _db.execSQL("DELETE FROM `promotion_locations`");
      _db.execSQL("DELETE FROM `promotion_stores`");
      _db.execSQL("DELETE FROM `promotion_options`");
      _db.execSQL("DELETE FROM `promotion_products`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed delete rolls back and does not leave the
      // transaction open.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead-log pages into the main file before VACUUM. The
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an outer
      // transaction, the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares it needs, so
    // Room can match them against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressDao.class, AddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodDao.class, PaymentMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartDao.class, CartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerDao.class, BannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteProductsDao.class, FavoriteProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountyDao.class, CountyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreetDao.class, StreetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionDao.class, PromotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionLocationDao.class, PromotionLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionStoreDao.class, PromotionStoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionOptionDao.class, PromotionOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromotionProductDao.class, PromotionProductDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CategoryDao categoryDao() {
    // Double-checked locking: once the DAO exists, this first read skips the lock. The second
    // check under the lock stops two racing threads from building two instances.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          // The DAO is built with this database object, so it belongs to this AppDatabase_Impl and
          // is not shared with any other database instance.
          _categoryDao = new CategoryDao_Impl(this);
        }
        // Returns the field as read under the lock, which is set by now whichever thread created
        // it.
        return _categoryDao;
      }
    }
  }

  // Same pattern as categoryDao but with its own field, so creating one DAO builds none of the
  // others.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  @Override
  public AddressDao addressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public PaymentMethodDao paymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDao_Impl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  // Built lazily like the others, so every caller on this database gets the same CartDao_Impl
  // instance.
  @Override
  public CartDao cartDao() {
    if (_cartDao != null) {
      return _cartDao;
    } else {
      synchronized(this) {
        if(_cartDao == null) {
          _cartDao = new CartDao_Impl(this);
        }
        return _cartDao;
      }
    }
  }

  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  @Override
  public FavoriteProductsDao favoriteProductsDao() {
    if (_favoriteProductsDao != null) {
      return _favoriteProductsDao;
    } else {
      synchronized(this) {
        if(_favoriteProductsDao == null) {
          _favoriteProductsDao = new FavoriteProductsDao_Impl(this);
        }
        return _favoriteProductsDao;
      }
    }
  }

  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  // Locks on this database object, the same monitor every accessor uses, so first-time creation of
  // different DAOs happens one at a time.
  @Override
  public CountyDao countyDao() {
    if (_countyDao != null) {
      return _countyDao;
    } else {
      synchronized(this) {
        if(_countyDao == null) {
          _countyDao = new CountyDao_Impl(this);
        }
        return _countyDao;
      }
    }
  }

  @Override
  public CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public StreetDao streetDao() {
    if (_streetDao != null) {
      return _streetDao;
    } else {
      synchronized(this) {
        if(_streetDao == null) {
          _streetDao = new StreetDao_Impl(this);
        }
        return _streetDao;
      }
    }
  }

  // Each of the five promotion DAOs has its own field and is created independently, in whatever
  // order callers first ask for them.
  @Override
  public PromotionDao promotionDao() {
    if (_promotionDao != null) {
      return _promotionDao;
    } else {
      synchronized(this) {
        if(_promotionDao == null) {
          _promotionDao = new PromotionDao_Impl(this);
        }
        return _promotionDao;
      }
    }
  }

  @Override
  public PromotionLocationDao promotionLocationDao() {
    if (_promotionLocationDao != null) {
      return _promotionLocationDao;
    } else {
      synchronized(this) {
        if(_promotionLocationDao == null) {
          _promotionLocationDao = new PromotionLocationDao_Impl(this);
        }
        return _promotionLocationDao;
      }
    }
  }

  @Override
  public PromotionStoreDao promotionStoreDao() {
    if (_promotionStoreDao != null) {
      return _promotionStoreDao;
    } else {
      synchronized(this) {
        if(_promotionStoreDao == null) {
          _promotionStoreDao = new PromotionStoreDao_Impl(this);
        }
        return _promotionStoreDao;
      }
    }
  }

  @Override
  public PromotionOptionDao promotionOptionDao() {
    if (_promotionOptionDao != null) {
      return _promotionOptionDao;
    } else {
      synchronized(this) {
        if(_promotionOptionDao == null) {
          _promotionOptionDao = new PromotionOptionDao_Impl(this);
        }
        return _promotionOptionDao;
      }
    }
  }

  // A new DAO needs a volatile field, an accessor of this form and an entry in
  // getRequiredTypeConverters.
  @Override
  public PromotionProductDao promotionProductDao() {
    if (_promotionProductDao != null) {
      return _promotionProductDao;
    } else {
      synchronized(this) {
        if(_promotionProductDao == null) {
          _promotionProductDao = new PromotionProductDao_Impl(this);
        }
        return _promotionProductDao;
      }
    }
  }
}

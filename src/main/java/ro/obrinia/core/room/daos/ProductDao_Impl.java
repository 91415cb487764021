/*
 * Stores, searches and reads product rows in SQLite through Room, mapping 25 columns to a Product,
 * including nullable text and numbers, a three-state flag and a double array turned into a string
 * by a RoomConvertors instance the DAO owns. Writes run inside Room transactions on the
 * transaction executor; insert and update share bindColumns so both fill positions 1 to 25 in the
 * same order, and update adds the id again as the WHERE value. Each read builds a pooled query,
 * binds its arguments and passes it to findList or findOne, which turn rows into Products with
 * toEntity and close the cursor and release the query in a finally block. deleteAll reuses a
 * single compiled statement.
 */
package ro.obrinia.core.room.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ro.obrinia.core.room.RoomConvertors;
import ro.obrinia.core.room.entities.Product;

/**
 * Room DAO for the `products` table; same transaction, conflict and mapping rules as the city DAO.
 * `category_id` holds Product.categoryId and `ingredients` holds Product.description (the
 * ingredient text the search looks in). cartItems is not stored; seedsPrice is stored as JSON.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase db;

  // Built once; when the product's id already exists, OR REPLACE removes the old row and writes
  // the new one, so insert also overwrites.
  private final EntityInsertionAdapter<Product> insertionAdapter;

  // Matches on id alone; every other product field is ignored when deleting.
  private final EntityDeletionOrUpdateAdapter<Product> deletionAdapter;

  // Targets the row whose id equals the product's id and writes that same id back, so an update
  // never renumbers a row.
  private final EntityDeletionOrUpdateAdapter<Product> updateAdapter;

  // Compiled once and handed out by acquire; each deleteAll call must release it for the next call
  // to reuse.
  private final SharedSQLiteStatement deleteAllStatement;

  // Converts seedsPrice to and from its stored string; this one instance serves every bind and
  // every read in the DAO.
  private final RoomConvertors roomConvertors = new RoomConvertors();

  public ProductDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Product>(db) {
      @Override
      protected String createQuery() {
        // `order` is backquoted because ORDER is an SQL keyword; the 25 placeholders line up with
        // positions 1 to 25 in bindColumns.
        return "INSERT OR REPLACE INTO `products` (`id`,`category_id`,`name`,`name_en`,`ingredients`,`description_en`,`picture_listing`,`picture_detail`,`price`,`discountedPrice`,`order`,`hasMinPrice`,`options`,`toppings`,`isFavorite`,`points`,`toppingListMandatory`,`discount`,`discountType`,`hasDiscountedOptions`,`isPromotion`,`askToSelect`,`promotionId`,`seedsPrice`,`giftcard`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Product entity) {
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Product>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `products` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Product entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Product>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `products` SET `id` = ?,`category_id` = ?,`name` = ?,`name_en` = ?,`ingredients` = ?,`description_en` = ?,`picture_listing` = ?,`picture_detail` = ?,`price` = ?,`discountedPrice` = ?,`order` = ?,`hasMinPrice` = ?,`options` = ?,`toppings` = ?,`isFavorite` = ?,`points` = ?,`toppingListMandatory` = ?,`discount` = ?,`discountType` = ?,`hasDiscountedOptions` = ?,`isPromotion` = ?,`askToSelect` = ?,`promotionId` = ?,`seedsPrice` = ?,`giftcard` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Product entity) {
        bindColumns(statement, entity);
        // Position 26 is the WHERE id after the 25 SET values; a product with id 12 binds 12 at
        // both position 1 and position 26.
        statement.bindLong(26, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        return "delete from products";
      }
    };
  }

  // Binds the columns 1..25 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final Product entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getCategoryId());
    // Null strings are bound as SQL NULL explicitly because the framework statement rejects null
    // in bindString; toEntity reads NULL back as null.
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    if (entity.getName_en() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getName_en());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getDescription());
    }
    if (entity.getDescription_en() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getDescription_en());
    }
    if (entity.getPicture_listing() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getPicture_listing());
    }
    if (entity.getPicture_detail() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getPicture_detail());
    }
    // Both prices are bound without a null check.
    statement.bindDouble(9, entity.getPrice());
    statement.bindDouble(10, entity.getDiscountedPrice());
    // Order is nullable: null becomes SQL NULL, and toEntity reads NULL back as null rather than
    // 0.
    if (entity.getOrder() == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, entity.getOrder());
    }
    // Booleans are stored as 1 or 0; toEntity reads any nonzero value as true.
    statement.bindLong(12, entity.getHasMinPrice() ? 1 : 0);
    if (entity.getOptions() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getOptions());
    }
    if (entity.getToppings() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getToppings());
    }
    statement.bindLong(15, entity.isFavorite() ? 1 : 0);
    // Stored as an integer and read back with getInt.
    statement.bindLong(16, entity.getPoints());
    statement.bindLong(17, entity.getToppingListMandatory() ? 1 : 0);
    // Nullable discount: null becomes SQL NULL, and toEntity restores it as null rather than 0.0.
    if (entity.getDiscount() == null) {
      statement.bindNull(18);
    } else {
      statement.bindDouble(18, entity.getDiscount());
    }
    if (entity.getDiscountType() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getDiscountType());
    }
    // Three states: null is stored as NULL, true as 1 and false as 0; toEntity maps NULL back to
    // null and any nonzero value to true, so a stored 2 reads as true.
    final Integer _tmpHasDiscountedOptions = entity.getHasDiscountedOptions() == null ? null : (entity.getHasDiscountedOptions() ? 1 : 0);
    if (_tmpHasDiscountedOptions == null) {
      statement.bindNull(20);
    } else {
      statement.bindLong(20, _tmpHasDiscountedOptions);
    }
    statement.bindLong(21, entity.isPromotion() ? 1 : 0);
    statement.bindLong(22, entity.getAskToSelect() ? 1 : 0);
    // Stored as a long and read back with getLong.
    statement.bindLong(23, entity.getPromotionId());
    // The converter turns the array into a string; when it returns null the column gets NULL, and
    // toEntity hands that null back to the reverse converter.
    final String _tmpSeedsPrice = roomConvertors.fromDoubletArray(entity.getSeedsPrice());
    if (_tmpSeedsPrice == null) {
      statement.bindNull(24);
    } else {
      statement.bindString(24, _tmpSeedsPrice);
    }
    // Stored as an integer and read back with getInt.
    statement.bindLong(25, entity.getGiftcard());
  }

  @Override
  public Object insert(final Product obj, final Continuation<? super Long> p1) {
    // Returns the row id SQLite reports for the written row.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends Product> list, final Continuation<? super long[]> p1) {
    // The whole list is written in one transaction, so a failure partway rolls back the earlier
    // rows; the returned ids follow the list order, one per element.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final Product[] obj, final Continuation<? super long[]> p1) {
    // Array form of the list insert, with the same all-or-nothing transaction and one id per
    // element.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final Product obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // The count of removed rows is dropped, so deleting an id that is not present does nothing
      // and raises no error.
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final Product obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // If no row has the product's id, nothing changes and no error is raised.
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object getByCategories(final long categoryId, final Continuation<? super List<Product>> p1) {
    // No ORDER BY here, unlike the other list reads, so rows come in whatever order SQLite
    // returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from products where category_id = ?", 1);
    _statement.bindLong(1, categoryId);
    return findList(_statement, p1);
  }

  @Override
  public Object getAll(final Continuation<? super List<Product>> p0) {
    // Sorted by category, then by id, both descending; rows (category 2, id 5), (2, 9), (3, 1)
    // come out as (3, 1), (2, 9), (2, 5).
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from products order by category_id desc, id desc", 0);
    return findList(_statement, p0);
  }

  @Override
  public Object findById(final Long productId, final Continuation<? super Product> p1) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from products where id = ?", 1);
    // A null id binds NULL, and `id = NULL` is never true in SQL, so the result is null rather
    // than an error.
    if (productId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, productId);
    }
    // Yields null when no row matches; otherwise only the first row the cursor returns is mapped.
    return findOne(_statement, p1);
  }

  @Override
  public Object findByName(final String name, final Continuation<? super List<Product>> p1) {
    // LIKE matches the whole value against the pattern, so a substring search needs wildcards from
    // the caller: "%cake%" matches "Cheesecake", while a bare "cake" does not. By default SQLite's
    // LIKE ignores case only for ASCII letters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from products where name like ? order by category_id desc, id desc", 1);
    _statement.bindString(1, name);
    return findList(_statement, p1);
  }

  @Override
  public Object findByKeyword(final String keyword, final Continuation<? super List<Product>> p1) {
    // The same pattern fills both placeholders, so a row matches when either its name or its
    // ingredients text fits; "%nut%" finds a product whose name lacks it but whose ingredients
    // contain "walnut".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from products where name like ? or ingredients like ? order by category_id desc, id desc", 2);
    _statement.bindString(1, keyword);
    _statement.bindString(2, keyword);
    return findList(_statement, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(db, true, () -> {
      // Acquired before the transaction opens and released in the finally block, so the statement
      // is handed back even if the delete throws.
      final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
      try {
        return db.runInTransaction(() -> {
          // Removes every product row; the affected-row count is dropped.
          _stmt.executeUpdateDelete();
          return Unit.INSTANCE;
        });
      } finally {
        deleteAllStatement.release(_stmt);
      }
    }, p0);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<Product>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      // false tells DBUtil not to copy the cursor first; rows are read straight from it.
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // getCount presizes the list; no matching rows gives an empty list, not null.
        final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        // Runs even when mapping throws, so the cursor is closed and the query goes back to Room's
        // pool.
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findOne(final RoomSQLiteQuery _statement, final Continuation<? super Product> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // moveToFirst is false on an empty result, which gives null.
        return _cursor.moveToFirst() ? toEntity(_cursor) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private Product toEntity(final Cursor _cursor) {
    // All 25 indexes are looked up by name again for each row mapped; getColumnIndexOrThrow throws
    // if any column is absent from the result.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
    final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
    final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "description_en");
    final int _cursorIndexOfPictureListing = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_listing");
    final int _cursorIndexOfPictureDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_detail");
    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfDiscountedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountedPrice");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
    final int _cursorIndexOfHasMinPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMinPrice");
    final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
    final int _cursorIndexOfToppings = CursorUtil.getColumnIndexOrThrow(_cursor, "toppings");
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
    final int _cursorIndexOfToppingListMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "toppingListMandatory");
    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
    final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
    final int _cursorIndexOfHasDiscountedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDiscountedOptions");
    final int _cursorIndexOfIsPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromotion");
    final int _cursorIndexOfAskToSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "askToSelect");
    final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
    final int _cursorIndexOfSeedsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "seedsPrice");
    final int _cursorIndexOfGiftcard = CursorUtil.getColumnIndexOrThrow(_cursor, "giftcard");
    // Built with the no-argument constructor and filled field by field through setters.
    final Product _item = new Product();
    _item.setId(_cursor.getLong(_cursorIndexOfId));
    _item.setCategoryId(_cursor.getLong(_cursorIndexOfCategoryId));
    _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
    _item.setName_en(_cursor.isNull(_cursorIndexOfNameEn) ? null : _cursor.getString(_cursorIndexOfNameEn));
    // The `ingredients` column feeds setDescription, mirroring position 5 in bindColumns.
    _item.setDescription(_cursor.isNull(_cursorIndexOfIngredients) ? null : _cursor.getString(_cursorIndexOfIngredients));
    _item.setDescription_en(_cursor.isNull(_cursorIndexOfDescriptionEn) ? null : _cursor.getString(_cursorIndexOfDescriptionEn));
    _item.setPicture_listing(_cursor.isNull(_cursorIndexOfPictureListing) ? null : _cursor.getString(_cursorIndexOfPictureListing));
    _item.setPicture_detail(_cursor.isNull(_cursorIndexOfPictureDetail) ? null : _cursor.getString(_cursorIndexOfPictureDetail));
    _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
    _item.setDiscountedPrice(_cursor.getDouble(_cursorIndexOfDiscountedPrice));
    // The isNull check keeps a NULL order as null; getInt alone would turn it into a number.
    _item.setOrder(_cursor.isNull(_cursorIndexOfOrder) ? null : _cursor.getInt(_cursorIndexOfOrder));
    _item.setHasMinPrice(_cursor.getInt(_cursorIndexOfHasMinPrice) != 0);
    _item.setOptions(_cursor.isNull(_cursorIndexOfOptions) ? null : _cursor.getString(_cursorIndexOfOptions));
    _item.setToppings(_cursor.isNull(_cursorIndexOfToppings) ? null : _cursor.getString(_cursorIndexOfToppings));
    _item.setFavorite(_cursor.getInt(_cursorIndexOfIsFavorite) != 0);
    _item.setPoints(_cursor.getInt(_cursorIndexOfPoints));
    _item.setToppingListMandatory(_cursor.getInt(_cursorIndexOfToppingListMandatory) != 0);
    // Same NULL-to-null rule as order, so a missing discount is not read as 0.0.
    _item.setDiscount(_cursor.isNull(_cursorIndexOfDiscount) ? null : _cursor.getDouble(_cursorIndexOfDiscount));
    _item.setDiscountType(_cursor.isNull(_cursorIndexOfDiscountType) ? null : _cursor.getString(_cursorIndexOfDiscountType));
    // Restores the three-state flag: NULL gives null, 0 gives false and any other value gives
    // true.
    _item.setHasDiscountedOptions(_cursor.isNull(_cursorIndexOfHasDiscountedOptions) ? null : _cursor.getInt(_cursorIndexOfHasDiscountedOptions) != 0);
    _item.setPromotion(_cursor.getInt(_cursorIndexOfIsPromotion) != 0);
    _item.setAskToSelect(_cursor.getInt(_cursorIndexOfAskToSelect) != 0);
    _item.setPromotionId(_cursor.getLong(_cursorIndexOfPromotionId));
    // The isNull check runs first, so the converter receives null for a NULL column instead of a
    // string.
    _item.setSeedsPrice(roomConvertors.toDoubleArray(_cursor.isNull(_cursorIndexOfSeedsPrice) ? null : _cursor.getString(_cursorIndexOfSeedsPrice)));
    _item.setGiftcard(_cursor.getInt(_cursorIndexOfGiftcard));
    return _item;
  }

  // Lists no converter classes that must be supplied to this DAO; the converter used here is
  // created in this class's own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

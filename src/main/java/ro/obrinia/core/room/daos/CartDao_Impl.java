/*
 * Persists cart items in the `cart` table and maps its rows back to CartItem objects. Writes go
 * through three adapters built once in the constructor. Every write runs as a suspending call
 * inside a transaction, and insert and update share one column binder so their placeholders stay
 * aligned. Each read acquires a fresh query statement and passes it to one of three helpers: a
 * one-shot list read, a one-shot single-row read, or a LiveData that re-queries when the table
 * changes. All three map rows through the same name-based mapper.
 */
package ro.obrinia.core.room.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ro.obrinia.core.room.entities.CartItem;

/**
 * Room DAO for the `cart` table; same transaction, conflict and mapping rules as the city DAO.
 * The id is generated: an item with id 0 gets a new row id, which insert returns. The
 * ignored product is never stored and reads back as null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDao_Impl extends CartDao {
  // Database that every adapter and query of this DAO runs against.
  private final RoomDatabase db;

  // Reused for all inserts. OR REPLACE deletes any row the new one clashes with, so inserting an
  // item with an existing id, say 5, overwrites row 5 instead of failing.
  private final EntityInsertionAdapter<CartItem> insertionAdapter;

  // Matches on id alone; the other fields of the passed item are ignored.
  private final EntityDeletionOrUpdateAdapter<CartItem> deletionAdapter;

  // Rewrites every mapped column of the row with the item's id. If no row has that id, nothing
  // changes and no error is raised.
  private final EntityDeletionOrUpdateAdapter<CartItem> updateAdapter;

  public CartDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<CartItem>(db) {
      @Override
      protected String createQuery() {
        // nullif turns id 0 into NULL, so SQLite assigns the next row id.
        return "INSERT OR REPLACE INTO `cart` (`id`,`product_id`,`categoryId`,`options`,`special_instructions`,`qty`,`giftcard`,`free`,`points`,`promotionId`,`amount`,`oldAmount`,`disabled`,`disableReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CartItem entity) {
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CartItem>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `cart` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CartItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<CartItem>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `cart` SET `id` = ?,`product_id` = ?,`categoryId` = ?,`options` = ?,`special_instructions` = ?,`qty` = ?,`giftcard` = ?,`free` = ?,`points` = ?,`promotionId` = ?,`amount` = ?,`oldAmount` = ?,`disabled` = ?,`disableReason` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CartItem entity) {
        bindColumns(statement, entity);
        // The 14 SET values come first, so the WHERE id is placeholder 15. The item's own id fills
        // both, which leaves the key unchanged.
        statement.bindLong(15, entity.getId());
      }
    };
  }

  // Binds the columns 1..14 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final CartItem entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getProductId());
    statement.bindLong(3, entity.getCategoryId());
    // A null value is stored as SQL NULL. Such a row never matches the `options = ?` lookups
    // below, because NULL compared with anything is not true in SQL.
    if (entity.getOptions() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getOptions());
    }
    if (entity.getSpecialInstructions() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getSpecialInstructions());
    }
    statement.bindLong(6, entity.getQty());
    statement.bindLong(7, entity.getGiftcard());
    // Booleans are stored as 1 or 0; toEntity reads any non-zero value back as true.
    statement.bindLong(8, entity.getFree() ? 1 : 0);
    statement.bindLong(9, entity.getPoints());
    statement.bindLong(10, entity.getPromotionId());
    statement.bindDouble(11, entity.getAmount());
    statement.bindDouble(12, entity.getOldAmount());
    statement.bindLong(13, entity.getDisabled() ? 1 : 0);
    if (entity.getDisableReason() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getDisableReason());
    }
  }

  @Override
  public Object insert(final CartItem obj, final Continuation<? super Long> p1) {
    // Runs on Room's transaction executor and completes with the row id SQLite assigned, which is
    // a fresh one for an item with id 0.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends CartItem> list, final Continuation<? super long[]> p1) {
    // One transaction covers the whole list. Ids come back in list order, an empty list yields an
    // empty array, and an exception on any item rolls back the batch.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final CartItem[] obj, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final CartItem obj, final Continuation<? super Unit> p1) {
    // The deleted-row count from handle is dropped, so the call completes with Unit whether or not
    // a row matched.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final CartItem obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // Likewise drops the affected-row count, so updating a missing row is silent.
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object findAll(final Continuation<? super List<CartItem>> p0) {
    // No ORDER BY, so item order is not defined; an empty cart gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cart", 0);
    return findList(_statement, p0);
  }

  @Override
  public LiveData<List<CartItem>> findAllLiveData() {
    // Acquires its own statement per call, because the LiveData holds it for its whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cart", 0);
    return liveList(_statement);
  }

  @Override
  public Object findById(final long id, final Continuation<? super CartItem> p1) {
    // Completes with null when no row has this id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cart where id = ?", 1);
    _statement.bindLong(1, id);
    return findOne(_statement, p1);
  }

  @Override
  public Object findAllByProductId(final long productId, final Continuation<? super List<CartItem>> p1) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cart where product_id = ?", 1);
    _statement.bindLong(1, productId);
    return findList(_statement, p1);
  }

  @Override
  public Object findOneByProductId(final long productId, final Continuation<? super CartItem> p1) {
    // No ORDER BY or LIMIT. When several rows share the product, findOne maps whichever row SQLite
    // returns first, and that row is not defined.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cart where product_id = ?", 1);
    _statement.bindLong(1, productId);
    return findOne(_statement, p1);
  }

  @Override
  public Object findOneByProductIdAndOptions(final long productId, final String options, final Continuation<? super CartItem> p2) {
    // Exact text match on options; with several matches, only the first row returned is mapped.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cart where product_id = ? and options = ?", 2);
    _statement.bindLong(1, productId);
    _statement.bindString(2, options);
    return findOne(_statement, p2);
  }

  @Override
  public Object findOneByProductIdAndOptionsAndSpecialInstructions(final long productId, final String options, final String specialInstructions, final Continuation<? super CartItem> p3) {
    // Rows whose special_instructions is NULL never match, as with options.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cart where product_id = ? and options = ? and special_instructions = ?", 3);
    _statement.bindLong(1, productId);
    _statement.bindString(2, options);
    _statement.bindString(3, specialInstructions);
    return findOne(_statement, p3);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<CartItem>> p1) {
    // Created outside execute so that the same signal reaches both the query and Room's coroutine
    // wrapper, which cancels it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // getCount presizes the list; an empty result still returns an empty list, never null.
        final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findOne(final RoomSQLiteQuery _statement, final Continuation<? super CartItem> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // An empty result gives null; rows after the first are ignored.
        return _cursor.moveToFirst() ? toEntity(_cursor) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Re-runs the query whenever `cart` changes. The statement is shared by all re-runs and released
  // only when the LiveData is collected.
  private LiveData<List<CartItem>> liveList(final RoomSQLiteQuery _statement) {
    // Only `cart` is observed, so changes to other tables trigger no re-run. The false argument
    // means no transaction wraps the query.
    return db.getInvalidationTracker().createLiveData(new String[]{"cart"}, false, new Callable<List<CartItem>>() {
      @Override
      public List<CartItem> call() throws Exception {
        // With a null cancellation signal, a re-run cannot be aborted midway.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<CartItem> _result = new ArrayList<CartItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toEntity(_cursor));
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays bound for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs at garbage-collector finalization, so the time the statement goes back to the pool
        // is not fixed.
        _statement.release();
      }
    });
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private CartItem toEntity(final Cursor _cursor) {
    // Indexes are looked up again for every row. A missing column throws IllegalArgumentException
    // rather than reading the wrong one.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
    final int _cursorIndexOfSpecialInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "special_instructions");
    final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
    final int _cursorIndexOfGiftcard = CursorUtil.getColumnIndexOrThrow(_cursor, "giftcard");
    final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
    final int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
    final int _cursorIndexOfOldAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "oldAmount");
    final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
    final int _cursorIndexOfDisableReason = CursorUtil.getColumnIndexOrThrow(_cursor, "disableReason");
    // Arguments are positional and must follow CartItem's constructor order. Swapping two long or
    // int columns would still compile and silently mix values.
    return new CartItem(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.getLong(_cursorIndexOfProductId),
        _cursor.getLong(_cursorIndexOfCategoryId),
        _cursor.isNull(_cursorIndexOfOptions) ? null : _cursor.getString(_cursorIndexOfOptions),
        _cursor.isNull(_cursorIndexOfSpecialInstructions) ? null : _cursor.getString(_cursorIndexOfSpecialInstructions),
        _cursor.getInt(_cursorIndexOfQty),
        null,
        _cursor.getInt(_cursorIndexOfGiftcard),
        _cursor.getInt(_cursorIndexOfFree) != 0,
        _cursor.getInt(_cursorIndexOfPoints),
        _cursor.getLong(_cursorIndexOfPromotionId),
        _cursor.getDouble(_cursorIndexOfAmount),
        _cursor.getDouble(_cursorIndexOfOldAmount),
        _cursor.getInt(_cursorIndexOfDisabled) != 0,
        _cursor.isNull(_cursorIndexOfDisableReason) ? null : _cursor.getString(_cursorIndexOfDisableReason));
  }

  // Empty because every column maps to a primitive or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

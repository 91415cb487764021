/*
 * Maps Promotion objects to and from rows of the promotions table, and each public method takes a
 * Continuation so Kotlin code can call it as a suspend function. The constructor builds four
 * statement holders. The insertion and update adapters both call bindColumns, so they fill
 * positions 1 to 22 the same way, while deletion binds only the id. Every write runs inside
 * db.runInTransaction, so a batch insert commits or rolls back as a whole. Both finders build a
 * pooled query, bind their filters and pass it to findList, which then owns it: findList walks the
 * cursor through toEntity and releases the cursor and the query whatever the outcome.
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

import ro.obrinia.core.room.entities.Promotion;

/**
 * Room DAO for the `promotions` table; same transaction, conflict and mapping rules as the city DAO.
 * `valid_from`/`valid_to` hold start_date/end_date. `is_top` and `is_featured` are not Promotion
 * fields and stay 0, so the queries order by priority alone. The child lists are not stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionDao_Impl extends PromotionDao {
  // The database the statements compile against; it also supplies the coroutine dispatchers and
  // the transactions that every method here runs in.
  private final RoomDatabase db;

  // Compiles its INSERT on first use and reuses it, rebinding the values for each entity.
  private final EntityInsertionAdapter<Promotion> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Promotion> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Promotion> updateAdapter;

  // A compiled statement reused across calls; every acquire must be paired with a release, as
  // deleteAll does in its finally block.
  private final SharedSQLiteStatement deleteAllStatement;

  // Only creates the holders; no SQL is compiled until a statement is first acquired.
  public PromotionDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Promotion>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a clash on an existing id deletes the old row and inserts the new one.
        // Inserting id 5 twice leaves one row with the second set of values instead of failing.
        return "INSERT OR REPLACE INTO `promotions` (`id`,`type`,`name`,`value`,`valid_from`,`valid_to`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`app`,`web`,`cash`,`card`,`pos`,`pickup`,`delivery`,`category`,`priority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Promotion entity) {
        // The positions filled here must follow the column list above; shifting one would store
        // every later field in the wrong column.
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Promotion>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `promotions` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Promotion entity) {
        // Only the id is bound, so the other fields of the entity play no part. An id with no
        // matching row deletes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Promotion>(db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched. With id 5, positions 1 and 23 both carry 5, so the row
        // keeps its key. OR REPLACE removes any other row that would clash on a unique column
        // instead of aborting.
        return "UPDATE OR REPLACE `promotions` SET `id` = ?,`type` = ?,`name` = ?,`value` = ?,`valid_from` = ?,`valid_to` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ?,`app` = ?,`web` = ?,`cash` = ?,`card` = ?,`pos` = ?,`pickup` = ?,`delivery` = ?,`category` = ?,`priority` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Promotion entity) {
        bindColumns(statement, entity);
        // Position 23 is the WHERE id placeholder, one past the 22 SET columns that bindColumns
        // fills.
        statement.bindLong(23, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        return "delete from promotions";
      }
    };
  }

  // Binds the columns 1..22 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final Promotion entity) {
    statement.bindLong(1, entity.getId());
    // Nullable text is stored as SQL NULL rather than an empty string; toEntity turns it back into
    // null through isNull.
    if (entity.getType() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getType());
    }
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    // Bound as a REAL, so fractional values keep their decimals.
    statement.bindDouble(4, entity.getValue());
    statement.bindLong(5, entity.getStart_date());
    statement.bindLong(6, entity.getEnd_date());
    statement.bindLong(7, entity.getMonday());
    statement.bindLong(8, entity.getTuesday());
    statement.bindLong(9, entity.getWednesday());
    statement.bindLong(10, entity.getThursday());
    statement.bindLong(11, entity.getFriday());
    statement.bindLong(12, entity.getSaturday());
    statement.bindLong(13, entity.getSunday());
    statement.bindLong(14, entity.getApp());
    statement.bindLong(15, entity.getWeb());
    statement.bindLong(16, entity.getCash());
    statement.bindLong(17, entity.getCard());
    statement.bindLong(18, entity.getPos());
    statement.bindLong(19, entity.getPickup());
    statement.bindLong(20, entity.getDelivery());
    // The category is a boxed integer, and NULL is kept distinct from 0. This matters because the
    // finders treat a row with category 0 as matching any requested category, while a NULL
    // category matches none.
    if (entity.getCategory() == null) {
      statement.bindNull(21);
    } else {
      statement.bindLong(21, entity.getCategory());
    }
    statement.bindLong(22, entity.getPriority());
  }

  @Override
  public Object insert(final Promotion obj, final Continuation<? super Long> p1) {
    // true selects Room's transaction dispatcher, so the caller suspends instead of blocking. The
    // result is the new row's rowid.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends Promotion> list, final Continuation<? super long[]> p1) {
    // Returns one id per element, in input order. The enclosing transaction makes the batch all or
    // nothing: if the third row fails, the first two are rolled back as well.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final Promotion[] obj, final Continuation<? super long[]> p1) {
    // Same as the list overload but takes an array; an empty array gives an empty id array.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final Promotion obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // handle returns the number of rows affected, which is dropped here.
      deletionAdapter.handle(obj);
      // Unit is returned because the suspend function declares no result.
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final Promotion obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(db, true, () -> {
      // Acquired outside the transaction and released in finally, so the statement returns to its
      // holder even when the delete throws.
      final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
      try {
        return db.runInTransaction(() -> {
          _stmt.executeUpdateDelete();
          return Unit.INSTANCE;
        });
      } finally {
        deleteAllStatement.release(_stmt);
      }
    }, p0);
  }

  @Override
  public Object findAllAvailablePromotions(final long start_date, final long end_date, final long category, final Continuation<? super List<Promotion>> p3) {
    // Keeps only promotions that lie wholly inside the range. With start_date 100 and end_date
    // 200, a row valid from 120 to 180 matches, but a row valid from 90 to 150 does not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from promotions where valid_from >= ? and valid_to <= ? and (category = 0 or category = ?) order by is_top desc, is_featured desc, priority asc", 3);
    _statement.bindLong(1, start_date);
    _statement.bindLong(2, end_date);
    // A row with category 0 matches any requested category. A NULL category fails both comparisons
    // and is never returned. Passing 0 returns only rows whose category is 0.
    _statement.bindLong(3, category);
    // findList takes ownership of the statement and releases it, so it must not be reused after
    // this call.
    return findList(_statement, p3);
  }

  @Override
  public Object findAllAvailablePromotionsWithoutDates(final long category, final Continuation<? super List<Promotion>> p1) {
    // Same category rule as above, but rows are returned whatever their valid_from and valid_to.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from promotions where (category = 0 or category = ?) order by is_top desc, is_featured desc, priority asc", 1);
    _statement.bindLong(1, category);
    return findList(_statement, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<Promotion>> p1) {
    // The signal is triggered when the calling coroutine is cancelled, which aborts the running
    // SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, so the read runs on Room's query dispatcher.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      // false skips copying the cursor into memory, so rows are read straight from the open
      // cursor.
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // The list is sized from the row count; no matching rows gives an empty list, never null.
        final List<Promotion> _result = new ArrayList<Promotion>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        // Closes the cursor before handing the query back to the pool, on success, on failure and
        // on cancellation.
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private Promotion toEntity(final Cursor _cursor) {
    // Throws if a column is missing from the result. The finders use select *, so every stored
    // column is present.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
    final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to");
    final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
    final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
    final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
    final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
    final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
    final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
    final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
    final int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
    final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
    final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(_cursor, "cash");
    final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(_cursor, "card");
    final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
    final int _cursorIndexOfPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup");
    final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    // Built empty and then filled through setters, one per column.
    final Promotion _item = new Promotion();
    _item.setId(_cursor.getLong(_cursorIndexOfId));
    _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
    _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
    _item.setValue(_cursor.getDouble(_cursorIndexOfValue));
    _item.setStart_date(_cursor.getLong(_cursorIndexOfValidFrom));
    _item.setEnd_date(_cursor.getLong(_cursorIndexOfValidTo));
    _item.setMonday(_cursor.getInt(_cursorIndexOfMonday));
    _item.setTuesday(_cursor.getInt(_cursorIndexOfTuesday));
    _item.setWednesday(_cursor.getInt(_cursorIndexOfWednesday));
    _item.setThursday(_cursor.getInt(_cursorIndexOfThursday));
    _item.setFriday(_cursor.getInt(_cursorIndexOfFriday));
    _item.setSaturday(_cursor.getInt(_cursorIndexOfSaturday));
    _item.setSunday(_cursor.getInt(_cursorIndexOfSunday));
    _item.setApp(_cursor.getInt(_cursorIndexOfApp));
    _item.setWeb(_cursor.getInt(_cursorIndexOfWeb));
    _item.setCash(_cursor.getInt(_cursorIndexOfCash));
    _item.setCard(_cursor.getInt(_cursorIndexOfCard));
    _item.setPos(_cursor.getInt(_cursorIndexOfPos));
    _item.setPickup(_cursor.getInt(_cursorIndexOfPickup));
    _item.setDelivery(_cursor.getInt(_cursorIndexOfDelivery));
    // A NULL category comes back as null, not 0, which preserves the distinction the finders rely
    // on.
    _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getInt(_cursorIndexOfCategory));
    _item.setPriority(_cursor.getInt(_cursorIndexOfPriority));
    return _item;
  }

  // Empty because every column maps to a primitive, a boxed number or a String, so no
  // TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads Store rows in the stores table through adapters built once in the constructor.
 * Writes are wrapped in CoroutinesRoom.execute plus a transaction. Reads build a pooled
 * RoomSQLiteQuery, bind its arguments and pass it to findList or findOne, which run it, map rows
 * with toEntity and release the query. bindColumns and toEntity are the two halves of the column
 * mapping: a null text field is written as NULL and read back as null, so a Store survives a round
 * trip unchanged.
 */
package ro.obrinia.core.room.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ro.obrinia.core.room.entities.Store;

/**
 * Room DAO for the `stores` table; same transaction, conflict and mapping rules as the city DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDao_Impl extends StoreDao {
  private final RoomDatabase db;

  // OR REPLACE makes insert an upsert by id. An existing row with the same id is replaced as a
  // whole, including text columns that are now null.
  private final EntityInsertionAdapter<Store> insertionAdapter;

  // Only the id is bound, so the other fields of the passed Store do not affect which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<Store> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Store> updateAdapter;

  public StoreDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Store>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `stores` (`id`,`name`,`city`,`address`,`schedule`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Store entity) {
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Store>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `stores` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Store entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Store>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `stores` SET `id` = ?,`name` = ?,`city` = ?,`address` = ?,`schedule` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Store entity) {
        bindColumns(statement, entity);
        // Position 6 is the WHERE id, after the five SET values from bindColumns. For id 12 the
        // statement reads SET id = 12, ... WHERE id = 12, so an update never moves a row to
        // another id.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  // Binds the columns 1..5 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final Store entity) {
    statement.bindLong(1, entity.getId());
    // Null fields are bound as SQL NULL instead of being passed to bindString, and toEntity maps
    // them back to null.
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getCity() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getCity());
    }
    if (entity.getAddress() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getAddress());
    }
    if (entity.getSchedule() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getSchedule());
    }
  }

  @Override
  public Object insert(final Store obj, final Continuation<? super Long> p1) {
    // Returns the row id reported for the inserted or replacing row.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends Store> list, final Continuation<? super long[]> p1) {
    // Runs in one transaction, so a failure partway rolls back the rows already inserted in this
    // call. Ids come back in list order, and an empty list gives an empty array.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final Store[] obj, final Continuation<? super long[]> p1) {
    // Same as the list overload, for an array.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final Store obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final Store obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // Updating an id that has no row changes nothing and raises no error.
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object findById(final long id, final Continuation<? super Store> p1) {
    // Handed to findOne, which resolves to null when no store has this id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from stores where id = ?", 1);
    _statement.bindLong(1, id);
    return findOne(_statement, p1);
  }

  @Override
  public Object findAll(final Continuation<? super List<Store>> p0) {
    // Takes zero bound arguments. Stores come back sorted by name, and an empty table gives an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from stores order by name asc", 0);
    return findList(_statement, p0);
  }

  @Override
  public Object findByKeyword(final String keyword, final Continuation<? super List<Store>> p1) {
    // The keyword is bound unchanged to both placeholders, so LIKE treats it as a pattern. For
    // example, "%main%" matches a store whose address contains "Main", while "main" alone matches
    // only a name or address equal to it, ignoring ASCII case.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from stores where name like ? or address like ? order by name asc", 2);
    _statement.bindString(1, keyword);
    _statement.bindString(2, keyword);
    return findList(_statement, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<Store>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // Presized to the row count. No matches yields an empty list, not null.
        final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        // In finally, so the cursor is closed and the pooled query given back whether the read
        // succeeds, fails or is cancelled. Callers must not touch _statement after this.
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findOne(final RoomSQLiteQuery _statement, final Continuation<? super Store> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // Only the first row is mapped. No row gives null, and any further rows are ignored.
        return _cursor.moveToFirst() ? toEntity(_cursor) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private Store toEntity(final Cursor _cursor) {
    // Looked up for every row. If the query leaves out one of these columns, getColumnIndexOrThrow
    // throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
    // Text columns are checked with isNull first, so SQL NULL becomes Kotlin null. The id is read
    // with getLong, where NULL would read as 0.
    return new Store(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
        _cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity),
        _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress),
        _cursor.isNull(_cursorIndexOfSchedule) ? null : _cursor.getString(_cursorIndexOfSchedule));
  }

  // Empty because every column is a long or a String, which need no TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Maps City objects to rows of the `cities` table (id, countyId, name) and back, and offers each
 * operation as a suspending call that takes a Kotlin continuation. Writes go through three
 * statement adapters built once in the constructor, and each write runs inside a database
 * transaction that CoroutinesRoom.execute schedules off the caller's thread. Reads bind their
 * argument into a pooled query and run it with a cancellation signal tied to the coroutine. They
 * copy each cursor row into a City, then close the cursor and return the query to its pool.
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ro.obrinia.core.room.entities.City;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl extends CityDao {
  // Shared by the three adapters and every query; all transactions and cursors in this class are
  // opened on this database.
  private final RoomDatabase db;

  // The insert uses OR REPLACE, so on a uniqueness conflict the clashing row is removed and the
  // new one written; inserting a duplicate key does not throw.
  private final EntityInsertionAdapter<City> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<City> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<City> updateAdapter;

  public CityDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<City>(db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind positions used in bind below: 1 is id, 2 is
        // countyId and 3 is name.
        return "INSERT OR REPLACE INTO `cities` (`id`,`countyId`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final City entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCountyId());
        // Name is the only nullable field; a null is stored as SQL NULL instead of being passed to
        // bindString.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<City>(db) {
      @Override
      protected String createQuery() {
        // Only the id is bound, so the other fields of the City passed to delete are ignored; a
        // City with a matching id but a different name still removes the row.
        return "DELETE FROM `cities` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final City entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<City>(db) {
      @Override
      protected String createQuery() {
        // The id is both set at position 1 and matched at position 4 from the same value, so an
        // update never moves a row to a new id; for id 7 the statement runs as SET id = 7 … WHERE
        // id = 7. If no row has that id, nothing changes and no row is created.
        return "UPDATE OR REPLACE `cities` SET `id` = ?,`countyId` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final City entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCountyId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final City city, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so any exception from the insert rolls it back.
        db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the inserted row.
          Long _result = insertionAdapter.insertAndReturnId(city);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final List<? extends City> list, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        db.beginTransaction();
        try {
          // All rows go in under one transaction, so if the third of five cities fails, the first
          // two are rolled back as well. The result holds one row id per element, in list order,
          // and an empty list gives an empty array.
          long[] _result = insertionAdapter.insertAndReturnIdsArray(list);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insertMultiple(final City[] items, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        db.beginTransaction();
        try {
          // Same all-or-nothing behaviour as the list overload, taking an array instead; the ids
          // come back in array order.
          long[] _result = insertionAdapter.insertAndReturnIdsArray(items);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final City city, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is dropped here, so deleting a city
          // that is not stored completes without error.
          deletionAdapter.handle(city);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final City city, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // As in delete, the affected-row count is dropped; callers cannot tell whether any row
          // matched the id.
          updateAdapter.handle(city);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object findById(final long cityId, final Continuation<? super City> p1) {
    final String _sql = "SELECT * FROM cities WHERE id=?";
    // acquire takes a query object from Room's shared pool, sized for one argument; it must be
    // released in the finally block or it is not returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
    // Lets CoroutinesRoom abort the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened; this single SELECT does not need one.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<City>() {
      @Override
      public City call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // getColumnIndexOrThrow throws if the result lacks a column, instead of returning -1 and
          // reading a wrong index later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final City _result;
          // Only the first row is read; when no city has the id, the method returns null and does
          // not throw.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCountyId;
            _tmpCountyId = _cursor.getLong(_cursorIndexOfCountyId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new City(_tmpId,_tmpCountyId,_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both cleanups sit in finally, so the cursor is closed and the pooled query released
          // even when building the City throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object findByCountyId(final long id, final Continuation<? super List<City>> p1) {
    // Results are ordered by name; SQLite sorts NULL names before all others in ascending order.
    final String _sql = "SELECT * FROM cities WHERE countyId=? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<City>>() {
      @Override
      public List<City> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountyId = CursorUtil.getColumnIndexOrThrow(_cursor, "countyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is pre-sized to the row count; a county with no cities gives an empty list,
          // never null.
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCountyId;
            _tmpCountyId = _cursor.getLong(_cursorIndexOfCountyId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new City(_tmpId,_tmpCountyId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // No type converters are required, since every column maps directly to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

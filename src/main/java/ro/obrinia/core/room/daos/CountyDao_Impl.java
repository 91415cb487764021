/*
 * Maps County objects to rows of the `counties` table (id, name) and back, and offers each
 * operation as a suspending call that takes a continuation. Inserts, deletes and updates share one
 * set of prepared-statement adapters created in the constructor, and each runs in its own
 * transaction on a background dispatcher. The two reads use a pooled query with a cancellation
 * signal. They turn each row into a County and always close the cursor and release the query,
 * whether the read succeeds or throws.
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

import ro.obrinia.core.room.entities.County;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountyDao_Impl extends CountyDao {
  // The one database behind every adapter and query in this class.
  private final RoomDatabase db;

  // OR REPLACE makes an insert that hits a uniqueness conflict overwrite the clashing row instead
  // of failing.
  private final EntityInsertionAdapter<County> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<County> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<County> updateAdapter;

  public CountyDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<County>(db) {
      @Override
      protected String createQuery() {
        // Bind positions follow this column list: 1 is id, 2 is name.
        return "INSERT OR REPLACE INTO `counties` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final County entity) {
        statement.bindLong(1, entity.getId());
        // A null name is written as SQL NULL; only non-null values reach bindString.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<County>(db) {
      @Override
      protected String createQuery() {
        // Rows are matched on id alone, so only getId of the passed County is read.
        return "DELETE FROM `counties` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final County entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<County>(db) {
      @Override
      protected String createQuery() {
        // Position 1 and position 3 both take the County's own id, so the row keeps its id; a
        // County whose id is not stored updates nothing.
        return "UPDATE OR REPLACE `counties` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final County entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // The WHERE id is bound last, after all SET values, matching the order of the placeholders
        // in the query.
        statement.bindLong(3, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final County county, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Without setTransactionSuccessful before endTransaction, the insert would be rolled back;
        // a throw from the adapter skips it and undoes the write.
        db.beginTransaction();
        try {
          Long _result = insertionAdapter.insertAndReturnId(county);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object insert(final List<? extends County> list, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        db.beginTransaction();
        try {
          // One transaction covers the whole list, so a failure on any county discards the rows
          // already written; the ids come back one per county in list order.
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
  public Object insertMultiple(final County[] items, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        db.beginTransaction();
        try {
          // Array version of the list insert, with the same rollback and ordering rules.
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
  public Object delete(final County county, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The count of deleted rows is discarded, so a missing county is not reported.
          deletionAdapter.handle(county);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final County county, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The updated-row count is discarded, so a call that matched no row still completes
          // normally.
          updateAdapter.handle(county);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object findById(final long countyId, final Continuation<? super County> p1) {
    final String _sql = "SELECT * FROM counties WHERE id=?";
    // A pooled query with one argument slot; the release in the finally block returns it for
    // reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, countyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only, so no transaction; the signal cancels the query if the coroutine is cancelled.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<County>() {
      @Override
      public County call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final County _result;
          // At most one row is mapped, so a missing id yields null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new County(_tmpId,_tmpName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object findAll(final Continuation<? super List<County>> p0) {
    // No WHERE clause, so every county is returned, ordered by name with NULL names first.
    final String _sql = "SELECT * FROM counties ORDER BY name ASC";
    // Zero argument slots, since the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<County>>() {
      @Override
      public List<County> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Capacity comes from the cursor's row count; an empty table gives an empty list.
          final List<County> _result = new ArrayList<County>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final County _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new County(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether or not mapping succeeded, so neither the cursor nor the pooled query
          // leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  // Returns an empty list: County needs no type converters, as both columns are plain long and
  // String values.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Persists Street rows in the streets table and reads them by id or by city. Writes run in
 * transactions through the insert, delete and update adapters made in the constructor. Reads
 * acquire a pooled query, bind one long argument and hand it to findOne or findList, which release
 * it when done. bindColumns fills the shared column positions for insert and update, and toEntity
 * reverses that mapping for each cursor row. name is the only column that may be null.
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

import ro.obrinia.core.room.entities.Street;

/**
 * Room DAO for the `streets` table; same transaction, conflict and mapping rules as the city DAO.
 * The `city_id` column holds Street.cityId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StreetDao_Impl extends StreetDao {
  private final RoomDatabase db;

  // OR REPLACE turns an insert with an existing id into a full overwrite of that street, including
  // city_id and name.
  private final EntityInsertionAdapter<Street> insertionAdapter;

  // Matches by id only. The city and name of the passed Street are ignored.
  private final EntityDeletionOrUpdateAdapter<Street> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Street> updateAdapter;

  public StreetDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Street>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `streets` (`id`,`city_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Street entity) {
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Street>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `streets` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Street entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Street>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `streets` SET `id` = ?,`city_id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Street entity) {
        bindColumns(statement, entity);
        // The fourth placeholder is the WHERE id. For id 3 the SQL becomes SET id = 3, city_id =
        // ..., name = ... WHERE id = 3, so the id is kept, and a missing row means no change.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  // Binds the columns 1..3 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final Street entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getCityId());
    // A null name goes in as SQL NULL, which toEntity reads back as null.
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
  }

  @Override
  public Object insert(final Street obj, final Continuation<? super Long> p1) {
    // Returns the row id of the written row.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends Street> list, final Continuation<? super long[]> p1) {
    // One transaction covers the whole list, so a failing row rolls back the earlier ones of this
    // call. Ids keep list order, and an empty list yields an empty array.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final Street[] obj, final Continuation<? super long[]> p1) {
    // Array form of the list insert, with the same all-or-nothing rule.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final Street obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final Street obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object findById(final long streetId, final Continuation<? super Street> p1) {
    // Resolves to null through findOne when no street has this id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from streets where id = ?", 1);
    _statement.bindLong(1, streetId);
    return findOne(_statement, p1);
  }

  @Override
  public Object findByCityId(final long cityId, final Continuation<? super List<Street>> p1) {
    // Returns the streets of one city sorted by name, and a city without streets gives an empty
    // list. Rows whose name is NULL sort first, because SQLite orders NULL lowest in ascending
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from streets where city_id = ? order by name asc", 1);
    _statement.bindLong(1, cityId);
    return findList(_statement, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<Street>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // Presized to the row count. An empty result stays an empty list.
        final List<Street> _result = new ArrayList<Street>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        // Always runs, so the cursor closes and the pooled query returns even on error or
        // cancellation.
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findOne(final RoomSQLiteQuery _statement, final Continuation<? super Street> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // Maps only the first row. No row gives null.
        return _cursor.moveToFirst() ? toEntity(_cursor) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private Street toEntity(final Cursor _cursor) {
    // Repeated for every row. A missing column makes getColumnIndexOrThrow throw.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    // id and city_id use getLong, so a NULL would read as 0. Only name is checked with isNull.
    return new Street(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.getLong(_cursorIndexOfCityId),
        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
  }

  // Empty because the columns are longs and a String, which need no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

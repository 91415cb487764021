/*
 * Stores Address rows in SQLite through Room and reads them back for coroutine callers and for a
 * LiveData observer. Each write runs inside a transaction through a prebuilt statement. Insert and
 * update share bindColumns for the twelve-column layout. Each read acquires a pooled
 * RoomSQLiteQuery and passes it to findOne, findList or liveList, and toEntity turns each cursor
 * row into an Address. unsetDefaultExcept is the one write that touches rows other than the given
 * one: it clears the selection flag on all of them.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ro.obrinia.core.room.entities.Address;

/**
 * Room DAO for the `addresses` table; same transaction, conflict and mapping rules as the city DAO.
 * `is_selected` holds Address.selected. `created_date` is not an Address field: SQLite stamps it when
 * the row is inserted (a replace stamps it again), which is what the "latest" queries sort by.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl extends AddressDao {
  // Database that every adapter and query runs against; it also supplies the invalidation tracker
  // that liveList uses.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Address> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Address> deletionAdapter;

  // Binds the same twelve values as the insert, plus the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Address> updateAdapter;

  // Statement behind unsetDefaultExcept; its one parameter is the id to leave untouched.
  private final SharedSQLiteStatement unsetDefaultExceptStatement;

  public AddressDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Address>(db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a conflicting row is deleted and the new one is inserted in its place,
        // so inserting an Address whose id already exists overwrites every column instead of
        // failing.
        return "INSERT OR REPLACE INTO `addresses` (`id`,`is_selected`,`number`,`building`,`staircase`,`floor`,`room`,`intercom`,`landmark`,`details`,`streetId`,`enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Address entity) {
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Address>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `addresses` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Address entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Address>(db) {
      @Override
      protected String createQuery() {
        // SET `id` and WHERE `id` both take entity.getId(), so the id itself never changes. For
        // example, an Address with id 5 binds 5 at positions 1 and 13. If no row has that id,
        // nothing is written.
        return "UPDATE OR REPLACE `addresses` SET `id` = ?,`is_selected` = ?,`number` = ?,`building` = ?,`staircase` = ?,`floor` = ?,`room` = ?,`intercom` = ?,`landmark` = ?,`details` = ?,`streetId` = ?,`enabled` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Address entity) {
        bindColumns(statement, entity);
        // Position 13 is the WHERE placeholder that follows the twelve SET values.
        statement.bindLong(13, entity.getId());
      }
    };
    this.unsetDefaultExceptStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        // The row with the given id keeps its selection flag as it was; this statement does not
        // set it to 1.
        return "update addresses set is_selected = 0 where id <> ?";
      }
    };
  }

  // Binds the columns 1..12 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final Address entity) {
    statement.bindLong(1, entity.getId());
    // Booleans are stored as 1 or 0, and toEntity reads any non-zero value back as true.
    statement.bindLong(2, entity.getSelected() ? 1 : 0);
    // Null text fields are bound as SQL NULL, not as an empty string, and toEntity maps NULL back
    // to null.
    if (entity.getNumber() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getNumber());
    }
    if (entity.getBuilding() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getBuilding());
    }
    if (entity.getStaircase() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getStaircase());
    }
    if (entity.getFloor() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getFloor());
    }
    if (entity.getRoom() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getRoom());
    }
    if (entity.getIntercom() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getIntercom());
    }
    if (entity.getLandmark() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getLandmark());
    }
    if (entity.getDetails() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getDetails());
    }
    // streetId and enabled are bound without a null check.
    statement.bindLong(11, entity.getStreetId());
    statement.bindLong(12, entity.getEnabled() ? 1 : 0);
  }

  @Override
  public Object insert(final Address obj, final Continuation<? super Long> p1) {
    // Runs the block off the caller's thread on Room's transaction path and resumes the caller
    // with the row id of the inserted row.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends Address> list, final Continuation<? super long[]> p1) {
    // Returns one row id per element, in list order. The whole list is written in one transaction,
    // so a failure part-way rolls back every row.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final Address[] obj, final Continuation<? super long[]> p1) {
    // Same as the list insert, but for an array.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final Address obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // Deletes by id only. The other fields of obj are ignored, and an id with no row deletes
      // nothing without error.
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final Address obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // Matches the row by obj's id; the update adapter shows how its thirteen parameters are
      // filled.
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object findById(final long id, final Continuation<? super Address> p1) {
    // The query comes from Room's pool and findOne releases it, so it must not be used after that
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from addresses where id = ?", 1);
    _statement.bindLong(1, id);
    // Resumes with null when no row has this id.
    return findOne(_statement, p1);
  }

  @Override
  public Object findSelectedAddress(final Continuation<? super Address> p0) {
    // The query has no ORDER BY, so if several rows have is_selected = 1 the result is whichever
    // row SQLite returns first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from addresses where is_selected = 1", 0);
    return findOne(_statement, p0);
  }

  @Override
  public Object getLatestAddress(final Continuation<? super Address> p0) {
    // Resumes with null on an empty table; rows with equal created_date come back in no defined
    // order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from addresses order by created_date desc limit 1", 0);
    return findOne(_statement, p0);
  }

  @Override
  public LiveData<List<Address>> findAllLiveData() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from addresses order by created_date desc", 0);
    // Same rows and order as findAll, but delivered again each time the table changes.
    return liveList(_statement);
  }

  @Override
  public Object findAll(final Continuation<? super List<Address>> p0) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from addresses order by created_date desc", 0);
    // Newest first; an empty table gives an empty list, not null.
    return findList(_statement, p0);
  }

  @Override
  public Object unsetDefaultExcept(final long id, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> {
      // The statement is acquired before the transaction and released in finally, so it is
      // returned to the shared statement even if the update throws.
      final SupportSQLiteStatement _stmt = unsetDefaultExceptStatement.acquire();
      _stmt.bindLong(1, id);
      try {
        return db.runInTransaction(() -> {
          // The count of changed rows is dropped; callers get only Unit.
          _stmt.executeUpdateDelete();
          return Unit.INSTANCE;
        });
      } finally {
        unsetDefaultExceptStatement.release(_stmt);
      }
    }, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<Address>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // Sizing the list by getCount avoids regrowing it; moveToNext starts before the first row
        // and visits each row once.
        final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        // Because the query is released here, each RoomSQLiteQuery serves exactly one call.
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findOne(final RoomSQLiteQuery _statement, final Continuation<? super Address> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // Only the first row is mapped; any further rows are ignored, and an empty result gives
        // null.
        return _cursor.moveToFirst() ? toEntity(_cursor) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Re-runs the query whenever `addresses` changes. The statement is shared by all re-runs and released
  // only when the LiveData is collected.
  private LiveData<List<Address>> liveList(final RoomSQLiteQuery _statement) {
    return db.getInvalidationTracker().createLiveData(new String[]{"addresses"}, false, new Callable<List<Address>>() {
      @Override
      public List<Address> call() throws Exception {
        // No cancellation signal is passed, so a running re-query cannot be cancelled. The
        // statement is not released here because every re-run reuses it.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(toEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private Address toEntity(final Cursor _cursor) {
    // Indices are looked up again for every row. getColumnIndexOrThrow throws if a column is
    // absent, so any query that feeds this method must return all twelve columns, as select *
    // does; created_date is selected but not read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
    final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
    final int _cursorIndexOfStaircase = CursorUtil.getColumnIndexOrThrow(_cursor, "staircase");
    final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
    final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
    final int _cursorIndexOfIntercom = CursorUtil.getColumnIndexOrThrow(_cursor, "intercom");
    final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
    final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
    final int _cursorIndexOfStreetId = CursorUtil.getColumnIndexOrThrow(_cursor, "streetId");
    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
    final Address _item = new Address();
    _item.setId(_cursor.getLong(_cursorIndexOfId));
    _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
    _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
    _item.setBuilding(_cursor.isNull(_cursorIndexOfBuilding) ? null : _cursor.getString(_cursorIndexOfBuilding));
    _item.setStaircase(_cursor.isNull(_cursorIndexOfStaircase) ? null : _cursor.getString(_cursorIndexOfStaircase));
    _item.setFloor(_cursor.isNull(_cursorIndexOfFloor) ? null : _cursor.getString(_cursorIndexOfFloor));
    _item.setRoom(_cursor.isNull(_cursorIndexOfRoom) ? null : _cursor.getString(_cursorIndexOfRoom));
    _item.setIntercom(_cursor.isNull(_cursorIndexOfIntercom) ? null : _cursor.getString(_cursorIndexOfIntercom));
    _item.setLandmark(_cursor.isNull(_cursorIndexOfLandmark) ? null : _cursor.getString(_cursorIndexOfLandmark));
    _item.setDetails(_cursor.isNull(_cursorIndexOfDetails) ? null : _cursor.getString(_cursorIndexOfDetails));
    _item.setStreetId(_cursor.getLong(_cursorIndexOfStreetId));
    _item.setEnabled(_cursor.getInt(_cursorIndexOfEnabled) != 0);
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a long, an int or a String.
    return Collections.emptyList();
  }
}

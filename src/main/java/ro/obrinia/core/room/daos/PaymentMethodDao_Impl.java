/*
 * Stores and reads payment-method rows, each an id, two names, a type and a selected flag, in
 * SQLite through Room. Single-row and batch writes run inside Room transactions on its transaction
 * executor, and insert and update share bindColumns so both fill positions 1 to 5 in the same
 * order. deleteAll reuses one compiled statement held for the life of the DAO, acquiring and
 * releasing it around each call. getAll binds a pooled query and hands it to findList, which maps
 * each row with toEntity and closes the cursor and releases the query in a finally block.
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

import ro.obrinia.core.room.entities.PaymentMethod;

/**
 * Room DAO for the `payment_methods` table; same transaction, conflict and mapping rules as the city DAO.
 * `sequence` is not a PaymentMethod field; it stays 0, so getAll returns the rows in table order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDao_Impl extends PaymentMethodDao {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase db;

  // Built once; when the entity's id already exists, OR REPLACE removes the old row and writes the
  // new one, so insert also overwrites an existing method.
  private final EntityInsertionAdapter<PaymentMethod> insertionAdapter;

  // Matches on id alone; the names, type and flag of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<PaymentMethod> deletionAdapter;

  // Targets the row whose id equals the entity's id and writes that same id back, so an update
  // never renumbers a row.
  private final EntityDeletionOrUpdateAdapter<PaymentMethod> updateAdapter;

  // Compiled once and handed out by acquire; each deleteAll call must release it for the next call
  // to reuse.
  private final SharedSQLiteStatement deleteAllStatement;

  public PaymentMethodDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<PaymentMethod>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `payment_methods` (`id`,`name`,`name_en`,`type`,`selected`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PaymentMethod entity) {
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PaymentMethod>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `payment_methods` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PaymentMethod entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PaymentMethod>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `payment_methods` SET `id` = ?,`name` = ?,`name_en` = ?,`type` = ?,`selected` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PaymentMethod entity) {
        bindColumns(statement, entity);
        // Position 6 is the WHERE id after the five SET values; an entity with id 3 binds 3 at
        // both position 1 and position 6.
        statement.bindLong(6, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        return "delete from payment_methods";
      }
    };
  }

  // Binds the columns 1..5 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final PaymentMethod entity) {
    statement.bindLong(1, entity.getId());
    // Null strings are bound as SQL NULL explicitly because the framework statement rejects null
    // in bindString; toEntity reads NULL back as null.
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getName_en() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName_en());
    }
    if (entity.getType() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getType());
    }
    // The flag is stored as 1 or 0; toEntity treats any nonzero value as true.
    statement.bindLong(5, entity.getSelected() ? 1 : 0);
  }

  @Override
  public Object insert(final PaymentMethod obj, final Continuation<? super Long> p1) {
    // Returns the row id SQLite reports for the written row.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends PaymentMethod> list, final Continuation<? super long[]> p1) {
    // The whole list is written in one transaction, so a failure partway rolls back the earlier
    // rows; the returned ids follow the list order, one per element.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final PaymentMethod[] obj, final Continuation<? super long[]> p1) {
    // Array form of the list insert, with the same all-or-nothing transaction and one id per
    // element.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final PaymentMethod obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // The count of removed rows is dropped, so deleting an id that is not present does nothing
      // and raises no error.
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final PaymentMethod obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // If no row has the entity's id, nothing changes and no error is raised.
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object getAll(final Continuation<? super List<PaymentMethod>> p0) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from payment_methods order by sequence desc", 0);
    return findList(_statement, p0);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(db, true, () -> {
      // Acquired before the transaction opens and released in the finally block, so the statement
      // is handed back even if the delete throws.
      final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
      try {
        return db.runInTransaction(() -> {
          // Removes every row in the table; the affected-row count is dropped.
          _stmt.executeUpdateDelete();
          return Unit.INSTANCE;
        });
      } finally {
        deleteAllStatement.release(_stmt);
      }
    }, p0);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<PaymentMethod>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      // false tells DBUtil not to copy the cursor first; rows are read straight from it.
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // getCount presizes the list; an empty table gives an empty list, not null.
        final List<PaymentMethod> _result = new ArrayList<PaymentMethod>(_cursor.getCount());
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

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private PaymentMethod toEntity(final Cursor _cursor) {
    // getColumnIndexOrThrow throws when the result has no column of that name, so each of the five
    // columns must be present.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
    return new PaymentMethod(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
        _cursor.isNull(_cursorIndexOfNameEn) ? null : _cursor.getString(_cursorIndexOfNameEn),
        _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
        _cursor.getInt(_cursorIndexOfSelected) != 0);
  }

  // Lists no converter classes that must be supplied to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

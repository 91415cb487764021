/*
 * Stores customer records in the `customers` table and reads back the row flagged with `is_logged
 * = 1`. Writes use three adapters built in the constructor, and each call runs as a suspending
 * call inside a transaction. Insert and update share one column binder. The two reads run the same
 * query: one is a one-shot suspending lookup, and the other is a LiveData that re-runs the query
 * when the table changes. Both map at most the first row through the same name-based mapper.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ro.obrinia.core.room.entities.Customer;

/**
 * Room DAO for the `customers` table; same transaction, conflict and mapping rules as the city DAO.
 * `is_logged` is not a Customer field: a stored row is the logged-in customer (logout deletes it),
 * so the column defaults to 1 and the writes leave it alone.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerDao_Impl extends CustomerDao {
  // Database that all adapters and queries of this DAO run against.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Customer> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Customer> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Customer> updateAdapter;

  public CustomerDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Customer>(db) {
      @Override
      protected String createQuery() {
        // The id is bound as given, with no nullif, so the customer's id is the key. Re-inserting
        // the same id replaces the stored row.
        return "INSERT OR REPLACE INTO `customers` (`id`,`customerID`,`firstName`,`lastName`,`email`,`mobilePhone`,`countryCallingCode`,`language`,`active`,`points`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Customer entity) {
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Customer>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `customers` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Customer entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Customer>(db) {
      @Override
      protected String createQuery() {
        // UPDATE OR REPLACE over the ten mapped columns; a uniqueness clash deletes the other row
        // instead of failing.
        return "UPDATE OR REPLACE `customers` SET `id` = ?,`customerID` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`mobilePhone` = ?,`countryCallingCode` = ?,`language` = ?,`active` = ?,`points` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Customer entity) {
        bindColumns(statement, entity);
        // Placeholder 11 is the WHERE id, after the ten SET values.
        statement.bindLong(11, entity.getId());
      }
    };
  }

  // Binds the columns 1..10 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final Customer entity) {
    statement.bindLong(1, entity.getId());
    // Text columns bind SQL NULL when the field is null.
    if (entity.getCustomerID() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getCustomerID());
    }
    if (entity.getFirstName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getFirstName());
    }
    if (entity.getLastName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getLastName());
    }
    if (entity.getEmail() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getEmail());
    }
    if (entity.getMobilePhone() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getMobilePhone());
    }
    // countryCallingCode is a nullable number. A null becomes SQL NULL, and any other value is
    // widened to a long.
    if (entity.getCountryCallingCode() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getCountryCallingCode());
    }
    if (entity.getLanguage() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getLanguage());
    }
    // active and points are plain ints that are always bound and never NULL.
    statement.bindLong(9, entity.getActive());
    statement.bindLong(10, entity.getPoints());
  }

  @Override
  public Object insert(final Customer obj, final Continuation<? super Long> p1) {
    // Runs in a transaction on Room's transaction executor and completes with the written row's
    // id.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends Customer> list, final Continuation<? super long[]> p1) {
    // The whole list goes in one transaction. Ids come back in list order, and any failure rolls
    // back every customer in it.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final Customer[] obj, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final Customer obj, final Continuation<? super Unit> p1) {
    // Deletes by id only and ignores how many rows were removed, so a missing customer is a silent
    // no-op.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final Customer obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // The affected-row count is discarded, so updating a customer that is not stored raises no
      // error.
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object getOne(final Continuation<? super Customer> p0) {
    // No LIMIT: if several rows carry is_logged = 1, findOne maps whichever row SQLite yields
    // first. If none does, the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from customers where is_logged = 1", 0);
    return findOne(_statement, p0);
  }

  @Override
  public LiveData<Customer> getOneLive() {
    // Acquires its own statement per call, because liveOne holds it for the LiveData's life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from customers where is_logged = 1", 0);
    return liveOne(_statement);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findOne(final RoomSQLiteQuery _statement, final Continuation<? super Customer> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument makes this a plain read, not run in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        return _cursor.moveToFirst() ? toEntity(_cursor) : null;
      } finally {
        // The cursor and statement are freed in the finally, even if mapping throws, and the
        // statement may not be used again.
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Re-runs the query whenever `customers` changes. The statement is shared by all re-runs and released
  // only when the LiveData is collected.
  private LiveData<Customer> liveOne(final RoomSQLiteQuery _statement) {
    // Watches only `customers`; each change there re-runs the query and delivers the new result.
    return db.getInvalidationTracker().createLiveData(new String[]{"customers"}, false, new Callable<Customer>() {
      @Override
      public Customer call() throws Exception {
        // With a null cancellation signal, a re-run cannot be aborted midway.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Emits null once no matching row is left, for example after the row is deleted.
          return _cursor.moveToFirst() ? toEntity(_cursor) : null;
        } finally {
          // Only the cursor is closed; the statement stays bound for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at garbage-collector finalization, so the timing is not fixed.
        _statement.release();
      }
    });
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private Customer toEntity(final Cursor _cursor) {
    // These lookups throw IllegalArgumentException if a column is absent from the result.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
    final int _cursorIndexOfCountryCallingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCallingCode");
    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
    final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
    // Positional constructor call, so the arguments must follow Customer's parameter order.
    // countryCallingCode stays null, not 0, when its column is NULL.
    return new Customer(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.isNull(_cursorIndexOfCustomerID) ? null : _cursor.getString(_cursorIndexOfCustomerID),
        _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName),
        _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName),
        _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),
        _cursor.isNull(_cursorIndexOfMobilePhone) ? null : _cursor.getString(_cursorIndexOfMobilePhone),
        _cursor.isNull(_cursorIndexOfCountryCallingCode) ? null : _cursor.getInt(_cursorIndexOfCountryCallingCode),
        _cursor.isNull(_cursorIndexOfLanguage) ? null : _cursor.getString(_cursorIndexOfLanguage),
        _cursor.getInt(_cursorIndexOfActive),
        _cursor.getInt(_cursorIndexOfPoints));
  }

  // Empty list: the columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

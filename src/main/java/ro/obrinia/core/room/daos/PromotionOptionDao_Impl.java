/*
 * Stores links between a promotion and an option value as rows of promotion_options, and each
 * public method takes a Continuation so Kotlin can call it as a suspend function. Insert and
 * update share bindColumns for the three key columns, and update repeats the id for its WHERE
 * clause. Each write runs in db.runInTransaction, which makes batch inserts all or nothing.
 * findByPromotionId builds a pooled query, and findList takes it over, maps each row through
 * toEntity and releases the cursor and the query.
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

import ro.obrinia.core.room.entities.PromotionOption;

/**
 * Room DAO for the `promotion_options` table; same transaction, conflict and mapping rules as the city DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionOptionDao_Impl extends PromotionOptionDao {
  // The database these statements compile against; it also provides the dispatchers and
  // transactions for every call.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PromotionOption> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PromotionOption> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<PromotionOption> updateAdapter;

  // A compiled statement reused across calls; deleteAll pairs each acquire with a release.
  private final SharedSQLiteStatement deleteAllStatement;

  public PromotionOptionDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<PromotionOption>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a repeated id overwrites the stored row instead of raising a conflict.
        return "INSERT OR REPLACE INTO `promotion_options` (`id`,`id_promotion`,`id_value`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PromotionOption entity) {
        // The positions must follow the column list: id, id_promotion, id_value.
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PromotionOption>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `promotion_options` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PromotionOption entity) {
        // Deletes by id alone; the other fields are ignored, and a missing id is a no-op.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PromotionOption>(db) {
      @Override
      protected String createQuery() {
        // The same id is set and matched, so the key does not change; a unique clash deletes the
        // other row instead of aborting.
        return "UPDATE OR REPLACE `promotion_options` SET `id` = ?,`id_promotion` = ?,`id_value` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PromotionOption entity) {
        bindColumns(statement, entity);
        // Position 4 is the WHERE id placeholder, after the three SET values.
        statement.bindLong(4, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        // Has no WHERE clause, so the whole table is cleared.
        return "delete from promotion_options";
      }
    };
  }

  // Binds the columns 1..3 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final PromotionOption entity) {
    // All three values are longs, so nothing is bound as NULL.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getId_promotion());
    statement.bindLong(3, entity.getId_value());
  }

  @Override
  public Object insert(final PromotionOption obj, final Continuation<? super Long> p1) {
    // Runs on the transaction dispatcher, and the result is the inserted rowid.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends PromotionOption> list, final Continuation<? super long[]> p1) {
    // Returns ids in input order; a failing row rolls back the whole list.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final PromotionOption[] obj, final Continuation<? super long[]> p1) {
    // Array form, with the same ordering and all-or-nothing rule.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final PromotionOption obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // The affected-row count is discarded.
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final PromotionOption obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object findByPromotionId(final long promotion_id, final Continuation<? super List<PromotionOption>> p1) {
    // There is no ORDER BY, so SQLite gives no guaranteed row order and callers should not depend
    // on one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from promotion_options where id_promotion = ?", 1);
    _statement.bindLong(1, promotion_id);
    // findList releases this statement, so it must not be touched afterwards.
    return findList(_statement, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(db, true, () -> {
      // Released in finally, even when the delete fails.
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

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<PromotionOption>> p1) {
    // Cancelling the calling coroutine aborts the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction, so the read uses the query dispatcher.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // No matching rows gives an empty list, never null.
        final List<PromotionOption> _result = new ArrayList<PromotionOption>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        // Closes the cursor, then returns the query to the pool, whatever the outcome.
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private PromotionOption toEntity(final Cursor _cursor) {
    // Throws if the column is missing from the result.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIdPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "id_promotion");
    final int _cursorIndexOfIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "id_value");
    // The constructor takes id, id_promotion and id_value in that order; all are longs, so a swap
    // would not be caught at compile time.
    return new PromotionOption(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.getLong(_cursorIndexOfIdPromotion),
        _cursor.getLong(_cursorIndexOfIdValue));
  }

  // Empty because only longs are stored, so no TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

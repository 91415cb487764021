/*
 * Stores links between a promotion and a product as rows of promotion_products, and each public
 * method takes a Continuation so Kotlin can call it as a suspend function. bindColumns fills the
 * three key columns for both insert and update, and update adds the id again at position 4 for its
 * WHERE clause. Each write runs in db.runInTransaction, so a failing row rolls back a whole batch.
 * findByPromotionId builds a pooled query that findList takes over: findList maps each row with
 * toEntity and releases the cursor and the query in every case.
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

import ro.obrinia.core.room.entities.PromotionProduct;

/**
 * Room DAO for the `promotion_products` table; same transaction, conflict and mapping rules as the city DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromotionProductDao_Impl extends PromotionProductDao {
  // The database the statements compile against; it also provides the coroutine dispatchers and
  // transactions.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PromotionProduct> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PromotionProduct> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<PromotionProduct> updateAdapter;

  // A compiled statement reused across calls; deleteAll pairs each acquire with a release in
  // finally.
  private final SharedSQLiteStatement deleteAllStatement;

  public PromotionProductDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<PromotionProduct>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row with an existing id is replaced instead of causing a conflict
        // error.
        return "INSERT OR REPLACE INTO `promotion_products` (`id`,`id_promotion`,`id_product`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PromotionProduct entity) {
        // The positions must follow the column list: id, id_promotion, id_product.
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PromotionProduct>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `promotion_products` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PromotionProduct entity) {
        // Only the id selects the row; deleting an id that is not stored changes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PromotionProduct>(db) {
      @Override
      protected String createQuery() {
        // Setting and matching the same id keeps the key; a unique clash removes the other row
        // instead of aborting.
        return "UPDATE OR REPLACE `promotion_products` SET `id` = ?,`id_promotion` = ?,`id_product` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PromotionProduct entity) {
        bindColumns(statement, entity);
        // Position 4 fills the WHERE id placeholder, after the three SET columns.
        statement.bindLong(4, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        // Has no WHERE clause, so every row is deleted.
        return "delete from promotion_products";
      }
    };
  }

  // Binds the columns 1..3 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final PromotionProduct entity) {
    // All three values are longs, so no NULL branch is needed.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getId_promotion());
    statement.bindLong(3, entity.getId_product());
  }

  @Override
  public Object insert(final PromotionProduct obj, final Continuation<? super Long> p1) {
    // Runs on the transaction dispatcher and returns the inserted rowid.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends PromotionProduct> list, final Continuation<? super long[]> p1) {
    // One id per element, in input order; the batch commits only if every row succeeds.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final PromotionProduct[] obj, final Continuation<? super long[]> p1) {
    // Array form of the batch insert, with the same all-or-nothing rule.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final PromotionProduct obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // The count of deleted rows is discarded.
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final PromotionProduct obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object findByPromotionId(final long id_promotion, final Continuation<? super List<PromotionProduct>> p1) {
    // Orders by product id, highest first: products 2, 9 and 4 come back as 9, 4, 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from promotion_products where id_promotion = ? order by id_product desc", 1);
    _statement.bindLong(1, id_promotion);
    // findList owns and releases the statement from here on.
    return findList(_statement, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(db, true, () -> {
      // Released in finally, so the statement goes back to its holder even on failure.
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
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<PromotionProduct>> p1) {
    // Cancelling the calling coroutine aborts the query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction, so the read runs on the query dispatcher.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // No rows gives an empty list, never null.
        final List<PromotionProduct> _result = new ArrayList<PromotionProduct>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        // Closes the cursor, then returns the query to the pool, in every outcome.
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private PromotionProduct toEntity(final Cursor _cursor) {
    // Throws if the column is missing from the result.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIdPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "id_promotion");
    final int _cursorIndexOfIdProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "id_product");
    // Arguments go by position in the order id, id_promotion, id_product; all are longs, so a swap
    // would compile silently.
    return new PromotionProduct(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.getLong(_cursorIndexOfIdPromotion),
        _cursor.getLong(_cursorIndexOfIdProduct));
  }

  // Empty because only longs are stored, so no TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Persists and reads favorite-product rows, each pairing a row id with a product id, through Room
 * on top of SQLite. Each write runs inside a Room transaction on Room's transaction executor and
 * hands its result back through the Kotlin continuation. Each read binds a pooled query and passes
 * it to findOne or findList, which map rows with toEntity and close the cursor and release the
 * query in a finally block. The three adapters are built once in the constructor against the same
 * database and reuse their compiled statements from call to call.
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

import ro.obrinia.core.room.entities.FavoriteProducts;

/**
 * Room DAO for the `favorite_products` table; same transaction, conflict and mapping rules as the city DAO.
 * The `product_id` column holds FavoriteProducts.id_product.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteProductsDao_Impl extends FavoriteProductsDao {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase db;

  // Built once; when the entity's id already exists, OR REPLACE removes the old row and writes the
  // new one, so insert also overwrites.
  private final EntityInsertionAdapter<FavoriteProducts> insertionAdapter;

  // Matches on id alone; the product id plays no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<FavoriteProducts> deletionAdapter;

  // Bound from the entity's own id in both SET and WHERE, so it rewrites the product id of the row
  // with that id and never moves a row to another id.
  private final EntityDeletionOrUpdateAdapter<FavoriteProducts> updateAdapter;

  public FavoriteProductsDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<FavoriteProducts>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_products` (`id`,`product_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final FavoriteProducts entity) {
        // Shares bindColumns with the update adapter, so both fill positions 1 and 2 the same way.
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FavoriteProducts>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `favorite_products` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final FavoriteProducts entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FavoriteProducts>(db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `favorite_products` SET `id` = ?,`product_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final FavoriteProducts entity) {
        bindColumns(statement, entity);
        // Position 3 is the WHERE placeholder after the two SET values; an entity with id 7 and
        // product 42 binds (7, 42, 7).
        statement.bindLong(3, entity.getId());
      }
    };
  }

  // Binds the columns 1..2 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final FavoriteProducts entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getId_product());
  }

  @Override
  public Object insert(final FavoriteProducts obj, final Continuation<? super Long> p1) {
    // Returns the row id SQLite reports for the written row.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends FavoriteProducts> list, final Continuation<? super long[]> p1) {
    // The whole list is written in one transaction, so a failure partway rolls back the earlier
    // rows; the returned ids follow the list order, one per element.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final FavoriteProducts[] obj, final Continuation<? super long[]> p1) {
    // Array form of the list insert, with the same all-or-nothing transaction and one id per
    // element.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final FavoriteProducts obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // The count of removed rows is dropped, so deleting an id that is not present does nothing
      // and raises no error.
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final FavoriteProducts obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // If no row has the entity's id, nothing changes and no error is raised.
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object findByProductId(final long id, final Continuation<? super FavoriteProducts> p1) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from favorite_products where product_id = ?", 1);
    _statement.bindLong(1, id);
    // Yields null when no favorite has this product id; with several matches only the first row
    // the cursor returns is mapped.
    return findOne(_statement, p1);
  }

  @Override
  public Object findAll(final Continuation<? super List<FavoriteProducts>> p0) {
    // No ORDER BY, so the list order is whatever SQLite returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from favorite_products", 0);
    return findList(_statement, p0);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<FavoriteProducts>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      // false tells DBUtil not to copy the cursor first; rows are read straight from it.
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // getCount presizes the list; an empty result gives an empty list, not null.
        final List<FavoriteProducts> _result = new ArrayList<FavoriteProducts>(_cursor.getCount());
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

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findOne(final RoomSQLiteQuery _statement, final Continuation<? super FavoriteProducts> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        return _cursor.moveToFirst() ? toEntity(_cursor) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private FavoriteProducts toEntity(final Cursor _cursor) {
    // getColumnIndexOrThrow throws when the result has no column of that name.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    // Constructor order is the row id first, then the product id.
    return new FavoriteProducts(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.getLong(_cursorIndexOfProductId));
  }

  // Lists no converter classes that must be supplied to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores Banner rows in SQLite through Room and reads them back in display order for coroutine
 * callers. Inserts, updates and deletes each run in a transaction through a prebuilt statement
 * adapter. Insert and update share bindColumns for the six-column layout. getAll acquires a pooled
 * query, findList runs it off the caller's thread, and toEntity builds each Banner from a cursor
 * row through its constructor.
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

import ro.obrinia.core.room.entities.Banner;

/**
 * Room DAO for the `banners` table; same transaction, conflict and mapping rules as the city DAO.
 * The `priority` column holds Banner.sort.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDao_Impl extends BannerDao {
  // Database that every adapter and query runs against.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Banner> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Banner> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Banner> updateAdapter;

  public BannerDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Banner>(db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, inserting a Banner whose id already exists replaces all of that row's
        // columns instead of failing.
        return "INSERT OR REPLACE INTO `banners` (`id`,`name`,`picture`,`picture_en`,`priority`,`link`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Banner entity) {
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Banner>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `banners` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Banner entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Banner>(db) {
      @Override
      protected String createQuery() {
        // SET id and WHERE id both take entity.getId(), so update never changes a banner's id, and
        // it does nothing if that id has no row.
        return "UPDATE OR REPLACE `banners` SET `id` = ?,`name` = ?,`picture` = ?,`picture_en` = ?,`priority` = ?,`link` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Banner entity) {
        bindColumns(statement, entity);
        // Position 7 is the WHERE placeholder that follows the six SET values.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  // Binds the columns 1..6 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final Banner entity) {
    statement.bindLong(1, entity.getId());
    // Null text fields are bound as SQL NULL, and toEntity maps NULL back to null.
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getPicture() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getPicture());
    }
    if (entity.getPicture_en() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPicture_en());
    }
    // sort is written to the priority column, which getAll orders by.
    statement.bindLong(5, entity.getSort());
    if (entity.getLink() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getLink());
    }
  }

  @Override
  public Object insert(final Banner obj, final Continuation<? super Long> p1) {
    // Runs off the caller's thread on Room's transaction path and resumes with the row id of the
    // inserted row.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends Banner> list, final Continuation<? super long[]> p1) {
    // Returns one row id per element, in list order. All rows share one transaction, so a failure
    // rolls back the whole list.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final Banner[] obj, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final Banner obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // Matches on id only; the other fields of obj are ignored, and a missing id deletes nothing.
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final Banner obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      // Writes every column of the row whose id matches obj's id.
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object getAll(final Continuation<? super List<Banner>> p0) {
    // Ties on priority fall back to id. For example, (priority 1, id 9), (priority 1, id 12) and
    // (priority 2, id 3) come back in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from banners order by priority asc, id asc", 0);
    return findList(_statement, p0);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<Banner>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // An empty table gives an empty list, not null.
        final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        // The query is released to Room's pool here, so each acquired statement serves one call.
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private Banner toEntity(final Cursor _cursor) {
    // getColumnIndexOrThrow throws if a column is missing, so the query must return all six
    // columns, as select * does.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
    final int _cursorIndexOfPictureEn = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_en");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
    // Constructor arguments follow the column order id, name, picture, picture_en, priority, link;
    // priority is read as an int into sort.
    return new Banner(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
        _cursor.isNull(_cursorIndexOfPicture) ? null : _cursor.getString(_cursorIndexOfPicture),
        _cursor.isNull(_cursorIndexOfPictureEn) ? null : _cursor.getString(_cursorIndexOfPictureEn),
        _cursor.getInt(_cursorIndexOfPriority),
        _cursor.isNull(_cursorIndexOfLink) ? null : _cursor.getString(_cursorIndexOfLink));
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a long, an int or a String.
    return Collections.emptyList();
  }
}

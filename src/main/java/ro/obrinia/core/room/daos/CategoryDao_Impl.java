/*
 * Keeps categories in the `categories` table and maps rows back to Category objects through
 * setters. Inserts, updates and single deletes run through adapters built in the constructor,
 * while clearing the table uses a compiled statement shared between calls. Every write is a
 * suspending call inside a transaction. Reads acquire a fresh query statement and pass it to a
 * list helper or a single-row helper, and both map through the same name-based mapper.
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

import ro.obrinia.core.room.entities.Category;

/**
 * Room DAO for the `categories` table; same transaction, conflict and mapping rules as the city DAO.
 * The `sequence` column holds Category.order; the ignored products list is not stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl extends CategoryDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Category> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Category> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Category> updateAdapter;

  // Compiled once and shared between deleteAll calls. acquire hands out the statement, and release
  // makes it available to the next caller.
  private final SharedSQLiteStatement deleteAllStatement;

  public CategoryDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Category>(db) {
      @Override
      protected String createQuery() {
        // Unlike the cart insert, the id is bound as given with no nullif. The caller supplies the
        // key, and an existing category with that id is replaced.
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`name_en`,`picture`,`picture_en`,`sequence`,`onFrontPage`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category entity) {
        bindColumns(statement, entity);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Category>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `categories` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Category>(db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: if the update would clash on a uniqueness constraint, the clashing row is
        // deleted instead of the update failing.
        return "UPDATE OR REPLACE `categories` SET `id` = ?,`name` = ?,`name_en` = ?,`picture` = ?,`picture_en` = ?,`sequence` = ?,`onFrontPage` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Category entity) {
        bindColumns(statement, entity);
        // Placeholder 8 is the WHERE id, after the seven SET values.
        statement.bindLong(8, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        return "delete from categories";
      }
    };
  }

  // Binds the columns 1..7 in the order of the insert and update column lists.
  private void bindColumns(final SupportSQLiteStatement statement, final Category entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    // Each text column is nullable and is written as SQL NULL when absent.
    if (entity.getName_en() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName_en());
    }
    if (entity.getPicture() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPicture());
    }
    if (entity.getPicture_en() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getPicture_en());
    }
    // getAll sorts on this value, highest first.
    statement.bindLong(6, entity.getOrder());
    // onFrontPage is an integer flag; it is stored as a whole number and read back with getInt.
    statement.bindLong(7, entity.getOnFrontPage());
  }

  @Override
  public Object insert(final Category obj, final Continuation<? super Long> p1) {
    // Runs in a transaction on Room's transaction executor and completes with the written row's
    // id.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnId(obj)), p1);
  }

  @Override
  public Object insert(final List<? extends Category> list, final Continuation<? super long[]> p1) {
    // One transaction covers the whole list. Ids come back in list order, and a failure on any
    // category rolls back all of them.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(list)), p1);
  }

  @Override
  public Object insertMultiple(final Category[] obj, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> insertionAdapter.insertAndReturnIdsArray(obj)), p1);
  }

  @Override
  public Object delete(final Category obj, final Continuation<? super Unit> p1) {
    // The deleted-row count is discarded, so deleting a category that is not stored is a silent
    // no-op.
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      deletionAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object update(final Category obj, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(db, true, () -> db.runInTransaction(() -> {
      updateAdapter.handle(obj);
      return Unit.INSTANCE;
    }), p1);
  }

  @Override
  public Object findByName(final String category, final Continuation<? super Category> p1) {
    // Names need not be unique. order by id desc with limit 1 picks the matching row with the
    // highest id; for example, of ids 3 and 9 with the same name, it picks row 9. Completes with
    // null when none matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from categories where name = ? order by id desc limit 1", 1);
    _statement.bindString(1, category);
    return findOne(_statement, p1);
  }

  @Override
  public Object getAll(final Continuation<? super List<Category>> p0) {
    // Highest sequence comes first; rows with equal sequence come in no defined order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from categories order by sequence desc", 0);
    return findList(_statement, p0);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(db, true, () -> {
      // The shared statement is taken outside the transaction and returned in the finally, so it
      // is released even when the delete throws.
      final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
      try {
        return db.runInTransaction(() -> {
          // Removes every row. The count is not returned, and an empty table raises no error.
          _stmt.executeUpdateDelete();
          return Unit.INSTANCE;
        });
      } finally {
        deleteAllStatement.release(_stmt);
      }
    }, p0);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findList(final RoomSQLiteQuery _statement, final Continuation<? super List<Category>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction wraps the read.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(toEntity(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
        // Released in the finally, so each finder must acquire a new statement per call.
        _statement.release();
      }
    }, p1);
  }

  // Reads off the caller's thread; cancelling the calling coroutine cancels the query.
  private Object findOne(final RoomSQLiteQuery _statement, final Continuation<? super Category> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, () -> {
      final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
      try {
        // An empty result gives null; only the first row is mapped.
        return _cursor.moveToFirst() ? toEntity(_cursor) : null;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }, p1);
  }

  // Maps the current row. Columns are found by name, so their order in the table does not matter.
  private Category toEntity(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
    final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
    final int _cursorIndexOfPictureEn = CursorUtil.getColumnIndexOrThrow(_cursor, "picture_en");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
    final int _cursorIndexOfOnFrontPage = CursorUtil.getColumnIndexOrThrow(_cursor, "onFrontPage");
    // Built with the no-argument constructor and setters, so any field not set below keeps
    // whatever value Category's constructor gives it.
    final Category _item = new Category();
    _item.setId(_cursor.getLong(_cursorIndexOfId));
    _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
    _item.setName_en(_cursor.isNull(_cursorIndexOfNameEn) ? null : _cursor.getString(_cursorIndexOfNameEn));
    _item.setPicture(_cursor.isNull(_cursorIndexOfPicture) ? null : _cursor.getString(_cursorIndexOfPicture));
    _item.setPicture_en(_cursor.isNull(_cursorIndexOfPictureEn) ? null : _cursor.getString(_cursorIndexOfPictureEn));
    // Read with getInt, so order is an int even though it is written through bindLong.
    _item.setOrder(_cursor.getInt(_cursorIndexOfSequence));
    _item.setOnFrontPage(_cursor.getInt(_cursorIndexOfOnFrontPage));
    return _item;
  }

  // Empty list: these columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

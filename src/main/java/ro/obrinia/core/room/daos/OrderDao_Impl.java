/*
 * Stores Order objects in the SQLite table orders through Room and reads them back. Reads come as
 * one-shot suspend calls or as LiveData streams that re-query whenever the table changes. Writes
 * go through three adapters built once in the constructor: insert-or-replace, delete by id, and
 * update-or-replace. The insert and update adapters bind every Order field to numbered
 * placeholders in one shared column order. Every write runs inside its own transaction through
 * CoroutinesRoom.execute. Every read builds a RoomSQLiteQuery and maps each cursor row to a new
 * Order by column name, turning date text back into values through the one shared RoomConvertors
 * instance.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ro.obrinia.core.room.RoomConvertors;
import ro.obrinia.core.room.entities.Order;

/**
 * Concrete OrderDao tied to the single RoomDatabase passed to its constructor. The adapters and
 * the converter are created once per instance and shared by every call on it, so one instance
 * serves all order access for that database.
 */
@SuppressWarnings("unchecked")
public final class OrderDao_Impl extends OrderDao {
  /**
   * Every statement, transaction and invalidation-tracker call goes through this database. The
   * three adapters are bound to it as well, so they belong to this instance and cannot be pointed
   * at another database.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose statement uses INSERT OR REPLACE; the single, list and array insert
   * methods all share it.
   */
  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  /**
   * Delete adapter that matches rows by id alone, so no other field of the Order passed to it has
   * any effect.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __deletionAdapterOfOrder;

  /**
   * Update adapter that rewrites all 27 columns of the row whose id equals the Order's id.
   */
  private final EntityDeletionOrUpdateAdapter<Order> __updateAdapterOfOrder;

  /**
   * One converter object shared by both write adapters and all five readers. It turns the two date
   * fields into strings on the way in and back on the way out. Because it is created here,
   * getRequiredConverters can report that nothing has to be supplied from outside.
   */
  private final RoomConvertors __roomConvertors = new RoomConvertors();

  /**
   * Builds the three adapters against __db. Each adapter keeps its compiled statement and reuses
   * it whenever it is not already in use, which is why they are built once here and not on every
   * call.
   */
  public OrderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL text a single time and bind fills it for each Order. bind sets
    // all 27 placeholders on every call, branching to bindNull instead of skipping a nullable
    // field.
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below: id is 1,
        // id_extern is 2, and so on through used_points at 27. Adding or moving a column means
        // renumbering this bind, the update statement and the update bind to match; otherwise
        // values land in the wrong columns. OR REPLACE means a row that clashes with an existing
        // one on a unique constraint deletes the old row before the new one is written, instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `orders` (`id`,`id_extern`,`date`,`pointsExpirationDate`,`payType`,`deliveryType`,`deliveryStore`,`status`,`total`,`tips`,`transportCost`,`extraTransportCost`,`discount`,`discountName`,`invoice`,`cui`,`company_name`,`comments`,`paymentStatus`,`paymentErrorMessage`,`addressId`,`statuses`,`deliveryTime`,`v2`,`motiv`,`points`,`used_points`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per Order, for single and batch inserts alike, on the thread that runs the
      // surrounding transaction.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Order value) {
        // id is a primitive long bound as it is. The value 0 is therefore written like any other
        // number, and nothing here treats it as a request for a new id.
        stmt.bindLong(1, value.getId());
        // Every nullable text field follows this pattern: SQL NULL when the getter returns null,
        // otherwise the string. The platform's bindString rejects a null argument, so the check
        // has to come first.
        if (value.getId_extern() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId_extern());
        }
        // The date passes through dateToString first, and the null check applies to the
        // converter's result, not to the raw field. Whatever the converter returns therefore
        // decides between NULL and text, and the ORDER BY date in the readers sorts those stored
        // values.
        final String _tmp = __roomConvertors.dateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Same conversion for the points expiration date, written into column 4.
        final String _tmp_1 = __roomConvertors.dateToString(value.getPointsExpirationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getPayType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPayType());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeliveryType());
        }
        if (value.getDeliveryStore() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryStore());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        // The five money fields are primitive doubles bound with no null branch, so these columns
        // always receive a number and never NULL.
        stmt.bindDouble(9, value.getTotal());
        stmt.bindDouble(10, value.getTips());
        stmt.bindDouble(11, value.getTransportCost());
        stmt.bindDouble(12, value.getExtraTransportCost());
        stmt.bindDouble(13, value.getDiscount());
        if (value.getDiscountName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDiscountName());
        }
        // invoice is bound as a whole number. The readers take it back with getInt, so only values
        // inside the int range round-trip unchanged.
        stmt.bindLong(15, value.getInvoice());
        if (value.getCui() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCui());
        }
        if (value.getCompany_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCompany_name());
        }
        if (value.getComments() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getComments());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaymentStatus());
        }
        if (value.getPaymentErrorMessage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPaymentErrorMessage());
        }
        // addressId is a nullable Long. The null check must come first because bindLong takes a
        // primitive, and unboxing a null Long would throw NullPointerException.
        if (value.getAddressId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAddressId());
        }
        if (value.getStatuses() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatuses());
        }
        // deliveryTime, v2, points and used_points are bound with no null branch, so their columns
        // always hold a number.
        stmt.bindLong(23, value.getDeliveryTime());
        stmt.bindLong(24, value.getV2());
        if (value.getMotiv() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMotiv());
        }
        stmt.bindLong(26, value.getPoints());
        // used_points is placeholder 27, the last one in the VALUES list; the count of question
        // marks must stay equal to the column count.
        stmt.bindLong(27, value.getUsed_points());
      }
    };
    // Only the id placeholder is bound. When no row has that id, the statement matches nothing and
    // no error is raised.
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `orders` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Order value) {
        // getId() is the only value read from the Order, so a partly filled Order that carries the
        // right id deletes the whole stored row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      protected String createQuery() {
        // SET also writes id, bound to the same value as the WHERE id, so the row keeps its key.
        // OR REPLACE turns a unique-constraint clash caused by the new values into deletion of the
        // other row instead of an error.
        return "UPDATE OR REPLACE `orders` SET `id` = ?,`id_extern` = ?,`date` = ?,`pointsExpirationDate` = ?,`payType` = ?,`deliveryType` = ?,`deliveryStore` = ?,`status` = ?,`total` = ?,`tips` = ?,`transportCost` = ?,`extraTransportCost` = ?,`discount` = ?,`discountName` = ?,`invoice` = ?,`cui` = ?,`company_name` = ?,`comments` = ?,`paymentStatus` = ?,`paymentErrorMessage` = ?,`addressId` = ?,`statuses` = ?,`deliveryTime` = ?,`v2` = ?,`motiv` = ?,`points` = ?,`used_points` = ? WHERE `id` = ?";
      }

      // This bind must fill 28 placeholders: the 27 SET values in the insert's column order, then
      // the key used by WHERE.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Order value) {
        // Placeholders 1 to 27 mirror the insert binding exactly and must be kept in step with it
        // and with the SET list above.
        stmt.bindLong(1, value.getId());
        if (value.getId_extern() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId_extern());
        }
        // Dates go through the same converter as in insert, so an updated row stores the same text
        // form as a freshly inserted one.
        final String _tmp = __roomConvertors.dateToString(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __roomConvertors.dateToString(value.getPointsExpirationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getPayType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPayType());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeliveryType());
        }
        if (value.getDeliveryStore() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryStore());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        stmt.bindDouble(9, value.getTotal());
        stmt.bindDouble(10, value.getTips());
        stmt.bindDouble(11, value.getTransportCost());
        stmt.bindDouble(12, value.getExtraTransportCost());
        stmt.bindDouble(13, value.getDiscount());
        if (value.getDiscountName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDiscountName());
        }
        stmt.bindLong(15, value.getInvoice());
        if (value.getCui() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCui());
        }
        if (value.getCompany_name() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCompany_name());
        }
        if (value.getComments() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getComments());
        }
        if (value.getPaymentStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaymentStatus());
        }
        if (value.getPaymentErrorMessage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPaymentErrorMessage());
        }
        if (value.getAddressId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAddressId());
        }
        if (value.getStatuses() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getStatuses());
        }
        stmt.bindLong(23, value.getDeliveryTime());
        stmt.bindLong(24, value.getV2());
        if (value.getMotiv() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMotiv());
        }
        stmt.bindLong(26, value.getPoints());
        stmt.bindLong(27, value.getUsed_points());
        // Placeholder 28 is the WHERE id. It repeats the value of placeholder 1, so an update can
        // never move a row to a different id.
        stmt.bindLong(28, value.getId());
      }
    };
  }

  /**
   * Suspends until the insert has run in a write transaction, then yields the row id the insert
   * adapter reports. From Java the suspend function returns Object: either that result or the
   * marker telling the caller that the coroutine suspended, in which case p1 is resumed later.
   */
  @Override
  public Object insert(final Order order, final Continuation<? super Long> p1) {
    // true asks CoroutinesRoom to run the callable as a transaction on Room's transaction
    // executor, so the calling thread is not blocked on disk work.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when the insert returns normally. An exception
        // skips it, endTransaction in finally then rolls back, and the exception reaches the
        // caller's coroutine.
        __db.beginTransaction();
        try {
          // With INSERT OR REPLACE the returned row id belongs to the newly written row, even when
          // that row replaced an older one.
          Long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Inserts every order of the list in one transaction and returns their row ids in list order. An
   * empty list yields an empty array and writes nothing.
   */
  @Override
  public Object insert(final List<? extends Order> orders, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          // If any single insert throws, setTransactionSuccessful is skipped and every row from
          // this call is rolled back, so the list goes in all or nothing. Two orders in one list
          // that clash on a unique constraint leave only the later one, since each replaces
          // whatever is already there.
          long[] _result = __insertionAdapterOfOrder.insertAndReturnIdsArray(orders);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Same as the list insert but takes an array. The adapter walks it in index order, so ids[i]
   * belongs to orders[i].
   */
  @Override
  public Object insertMultiple(final Order[] orders, final Continuation<? super long[]> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        __db.beginTransaction();
        try {
          long[] _result = __insertionAdapterOfOrder.insertAndReturnIdsArray(orders);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Removes the row whose id equals entity's id inside a write transaction and completes with
   * Unit. A missing row is not an error.
   */
  @Override
  public Object delete(final Order entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, and that count is discarded here.
          __deletionAdapterOfOrder.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Overwrites the stored row that has entity's id with all of entity's fields in one transaction,
   * then completes with Unit.
   */
  @Override
  public Object update(final Order entity, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is dropped, so the caller gets the same Unit
          // whether one row changed or none matched the id.
          __updateAdapterOfOrder.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Returns a LiveData of all orders, newest date first. While the LiveData has active observers,
   * it re-runs the query on a background executor whenever Room reports a write to the orders
   * table. Each run builds a new list, so a list already delivered to an observer is never changed
   * afterward.
   */
  @Override
  public LiveData<List<Order>> findAllLiveData() {
    // DESC puts the greatest stored date value first. SQLite sorts NULL below every other value,
    // so orders without a date come last, and orders with equal dates have no fixed order among
    // themselves.
    final String _sql = "SELECT * FROM orders ORDER BY date DESC";
    // The query is taken from Room's statement pool with zero arguments and kept for the whole
    // life of the LiveData, because call() runs again after every invalidation. It goes back to
    // the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which writes trigger a re-query. false means
    // each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"orders"}, false, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        // The cursor is opened with no cancellation signal and is closed in the finally block even
        // when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run instead of being assumed from
          // SELECT *, so the mapping holds whatever order the table's columns have.
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so no
          // field is silently left unmapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdExtern = CursorUtil.getColumnIndexOrThrow(_cursor, "id_extern");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPointsExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExpirationDate");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfDeliveryStore = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
          final int _cursorIndexOfTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "transportCost");
          final int _cursorIndexOfExtraTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "extraTransportCost");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discountName");
          final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
          final int _cursorIndexOfCui = CursorUtil.getColumnIndexOrThrow(_cursor, "cui");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfPaymentErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentErrorMessage");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "statuses");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "v2");
          final int _cursorIndexOfMotiv = CursorUtil.getColumnIndexOrThrow(_cursor, "motiv");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfUsedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "used_points");
          // Sized from the cursor's row count so that filling it needs no regrowth. For an empty
          // table the loop never runs, and an empty list, not null, is emitted.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          // moveToNext starts from the position before the first row and visits each row once, in
          // the ORDER BY order.
          while (_cursor.moveToNext()) {
            final Order _item;
            // A new Order is created per row and filled through setters, so no two rows share an
            // instance.
            _item = new Order();
            // id is read with getLong and no null check, matching the primitive long the writers
            // always bind.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpId_extern;
            // isNull is checked before getString so that a NULL column reaches the setter as null.
            // The same guard repeats for every nullable text column below.
            if (_cursor.isNull(_cursorIndexOfIdExtern)) {
              _tmpId_extern = null;
            } else {
              _tmpId_extern = _cursor.getString(_cursorIndexOfIdExtern);
            }
            _item.setId_extern(_tmpId_extern);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            // The stored date text, or null, is turned back into the date type by fromDate.
            // Whatever fromDate returns for a null input is what the Order receives.
            _item.setDate(__roomConvertors.fromDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPointsExpirationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPointsExpirationDate);
            }
            // pointsExpirationDate takes the same fromDate path as date, so both dates rely on one
            // stored text format.
            _item.setPointsExpirationDate(__roomConvertors.fromDate(_tmp_1));
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _item.setPayType(_tmpPayType);
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            _item.setDeliveryType(_tmpDeliveryType);
            final String _tmpDeliveryStore;
            if (_cursor.isNull(_cursorIndexOfDeliveryStore)) {
              _tmpDeliveryStore = null;
            } else {
              _tmpDeliveryStore = _cursor.getString(_cursorIndexOfDeliveryStore);
            }
            _item.setDeliveryStore(_tmpDeliveryStore);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final double _tmpTotal;
            // The doubles are read without an isNull check. On Android's SQLite cursor a NULL here
            // reads as 0.0, and the insert and update paths never write NULL into these columns.
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            _item.setTotal(_tmpTotal);
            final double _tmpTips;
            _tmpTips = _cursor.getDouble(_cursorIndexOfTips);
            _item.setTips(_tmpTips);
            final double _tmpTransportCost;
            _tmpTransportCost = _cursor.getDouble(_cursorIndexOfTransportCost);
            _item.setTransportCost(_tmpTransportCost);
            final double _tmpExtraTransportCost;
            _tmpExtraTransportCost = _cursor.getDouble(_cursorIndexOfExtraTransportCost);
            _item.setExtraTransportCost(_tmpExtraTransportCost);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final String _tmpDiscountName;
            if (_cursor.isNull(_cursorIndexOfDiscountName)) {
              _tmpDiscountName = null;
            } else {
              _tmpDiscountName = _cursor.getString(_cursorIndexOfDiscountName);
            }
            _item.setDiscountName(_tmpDiscountName);
            final int _tmpInvoice;
            // invoice, deliveryTime, v2, points and used_points are read with getInt, so a stored
            // value outside the int range comes back truncated to its low 32 bits.
            _tmpInvoice = _cursor.getInt(_cursorIndexOfInvoice);
            _item.setInvoice(_tmpInvoice);
            final String _tmpCui;
            if (_cursor.isNull(_cursorIndexOfCui)) {
              _tmpCui = null;
            } else {
              _tmpCui = _cursor.getString(_cursorIndexOfCui);
            }
            _item.setCui(_tmpCui);
            final String _tmpCompany_name;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompany_name = null;
            } else {
              _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompany_name(_tmpCompany_name);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            _item.setComments(_tmpComments);
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            _item.setPaymentStatus(_tmpPaymentStatus);
            final String _tmpPaymentErrorMessage;
            if (_cursor.isNull(_cursorIndexOfPaymentErrorMessage)) {
              _tmpPaymentErrorMessage = null;
            } else {
              _tmpPaymentErrorMessage = _cursor.getString(_cursorIndexOfPaymentErrorMessage);
            }
            _item.setPaymentErrorMessage(_tmpPaymentErrorMessage);
            final Long _tmpAddressId;
            // addressId keeps its null: the isNull branch yields a null Long, and otherwise
            // getLong is boxed. As a result, "no address" and address 0 stay distinct values.
            if (_cursor.isNull(_cursorIndexOfAddressId)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
            }
            _item.setAddressId(_tmpAddressId);
            final String _tmpStatuses;
            if (_cursor.isNull(_cursorIndexOfStatuses)) {
              _tmpStatuses = null;
            } else {
              _tmpStatuses = _cursor.getString(_cursorIndexOfStatuses);
            }
            _item.setStatuses(_tmpStatuses);
            final int _tmpDeliveryTime;
            _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            _item.setDeliveryTime(_tmpDeliveryTime);
            final int _tmpV2;
            _tmpV2 = _cursor.getInt(_cursorIndexOfV2);
            _item.setV2(_tmpV2);
            final String _tmpMotiv;
            if (_cursor.isNull(_cursorIndexOfMotiv)) {
              _tmpMotiv = null;
            } else {
              _tmpMotiv = _cursor.getString(_cursorIndexOfMotiv);
            }
            _item.setMotiv(_tmpMotiv);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            _item.setPoints(_tmpPoints);
            final int _tmpUsed_points;
            _tmpUsed_points = _cursor.getInt(_cursorIndexOfUsedPoints);
            _item.setUsed_points(_tmpUsed_points);
            // The Order is added only after all 27 fields are set, so if a step throws, the list
            // never contains a half-filled item.
            _result.add(_item);
          }
          // The list is handed to the LiveData as it is; a later invalidation builds a new list
          // and does not modify this one.
          return _result;
        } finally {
          // Closing in finally frees the cursor's window both on the normal path and when a
          // mapping step throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected. The LiveData
      // may call call() any number of times and needs the statement each time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the single order with the greatest date, or null when the table is empty. It re-emits on
   * any write to the orders table, including a write that makes another order the latest one.
   */
  @Override
  public LiveData<Order> findLastOrderLiveData() {
    // LIMIT 1 keeps only the first row of the newest-first ordering. Because undated orders sort
    // last, an order without a date is returned only when no order has a date.
    final String _sql = "SELECT * FROM orders ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"orders"}, false, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdExtern = CursorUtil.getColumnIndexOrThrow(_cursor, "id_extern");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPointsExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExpirationDate");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfDeliveryStore = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
          final int _cursorIndexOfTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "transportCost");
          final int _cursorIndexOfExtraTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "extraTransportCost");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discountName");
          final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
          final int _cursorIndexOfCui = CursorUtil.getColumnIndexOrThrow(_cursor, "cui");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfPaymentErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentErrorMessage");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "statuses");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "v2");
          final int _cursorIndexOfMotiv = CursorUtil.getColumnIndexOrThrow(_cursor, "motiv");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfUsedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "used_points");
          final Order _result;
          // moveToFirst returns false on an empty result, which takes the else branch and emits
          // null, so observers must accept a null value.
          if (_cursor.moveToFirst()) {
            _result = new Order();
            // This single-row mapping matches the list mapping in findAllLiveData field for field.
            // A new column has to be added to all five readers in the same way.
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpId_extern;
            if (_cursor.isNull(_cursorIndexOfIdExtern)) {
              _tmpId_extern = null;
            } else {
              _tmpId_extern = _cursor.getString(_cursorIndexOfIdExtern);
            }
            _result.setId_extern(_tmpId_extern);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(__roomConvertors.fromDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPointsExpirationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPointsExpirationDate);
            }
            _result.setPointsExpirationDate(__roomConvertors.fromDate(_tmp_1));
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _result.setPayType(_tmpPayType);
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            _result.setDeliveryType(_tmpDeliveryType);
            final String _tmpDeliveryStore;
            if (_cursor.isNull(_cursorIndexOfDeliveryStore)) {
              _tmpDeliveryStore = null;
            } else {
              _tmpDeliveryStore = _cursor.getString(_cursorIndexOfDeliveryStore);
            }
            _result.setDeliveryStore(_tmpDeliveryStore);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            _result.setTotal(_tmpTotal);
            final double _tmpTips;
            _tmpTips = _cursor.getDouble(_cursorIndexOfTips);
            _result.setTips(_tmpTips);
            final double _tmpTransportCost;
            _tmpTransportCost = _cursor.getDouble(_cursorIndexOfTransportCost);
            _result.setTransportCost(_tmpTransportCost);
            final double _tmpExtraTransportCost;
            _tmpExtraTransportCost = _cursor.getDouble(_cursorIndexOfExtraTransportCost);
            _result.setExtraTransportCost(_tmpExtraTransportCost);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _result.setDiscount(_tmpDiscount);
            final String _tmpDiscountName;
            if (_cursor.isNull(_cursorIndexOfDiscountName)) {
              _tmpDiscountName = null;
            } else {
              _tmpDiscountName = _cursor.getString(_cursorIndexOfDiscountName);
            }
            _result.setDiscountName(_tmpDiscountName);
            final int _tmpInvoice;
            _tmpInvoice = _cursor.getInt(_cursorIndexOfInvoice);
            _result.setInvoice(_tmpInvoice);
            final String _tmpCui;
            if (_cursor.isNull(_cursorIndexOfCui)) {
              _tmpCui = null;
            } else {
              _tmpCui = _cursor.getString(_cursorIndexOfCui);
            }
            _result.setCui(_tmpCui);
            final String _tmpCompany_name;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompany_name = null;
            } else {
              _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _result.setCompany_name(_tmpCompany_name);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            _result.setComments(_tmpComments);
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            _result.setPaymentStatus(_tmpPaymentStatus);
            final String _tmpPaymentErrorMessage;
            if (_cursor.isNull(_cursorIndexOfPaymentErrorMessage)) {
              _tmpPaymentErrorMessage = null;
            } else {
              _tmpPaymentErrorMessage = _cursor.getString(_cursorIndexOfPaymentErrorMessage);
            }
            _result.setPaymentErrorMessage(_tmpPaymentErrorMessage);
            final Long _tmpAddressId;
            if (_cursor.isNull(_cursorIndexOfAddressId)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
            }
            _result.setAddressId(_tmpAddressId);
            final String _tmpStatuses;
            if (_cursor.isNull(_cursorIndexOfStatuses)) {
              _tmpStatuses = null;
            } else {
              _tmpStatuses = _cursor.getString(_cursorIndexOfStatuses);
            }
            _result.setStatuses(_tmpStatuses);
            final int _tmpDeliveryTime;
            _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            _result.setDeliveryTime(_tmpDeliveryTime);
            final int _tmpV2;
            _tmpV2 = _cursor.getInt(_cursorIndexOfV2);
            _result.setV2(_tmpV2);
            final String _tmpMotiv;
            if (_cursor.isNull(_cursorIndexOfMotiv)) {
              _tmpMotiv = null;
            } else {
              _tmpMotiv = _cursor.getString(_cursorIndexOfMotiv);
            }
            _result.setMotiv(_tmpMotiv);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            _result.setPoints(_tmpPoints);
            final int _tmpUsed_points;
            _tmpUsed_points = _cursor.getInt(_cursorIndexOfUsedPoints);
            // used_points is the last field mapped; after it the Order carries all 27 columns the
            // insert writes.
            _result.setUsed_points(_tmpUsed_points);
          } else {
            // null here means the query ran and found no row, not that it failed.
            _result = null;
          }
          // Computed on Room's executor and then handed to the LiveData, which delivers it to
          // observers on the main thread.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each run and is released together with the callable, for the same
        // reason as in findAllLiveData.
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspend read of every order, newest date first. It runs once and does not follow
   * later changes to the table.
   */
  @Override
  public Object findAll(final Continuation<? super List<Order>> p1) {
    final String _sql = "SELECT * FROM orders ORDER BY date DESC";
    // Acquired per call because this query runs only once; the finally block below returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which cancels it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction and is dispatched to Room's query
    // executor instead of the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Order>>() {
      @Override
      public List<Order> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups are repeated on every call because each call opens a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdExtern = CursorUtil.getColumnIndexOrThrow(_cursor, "id_extern");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPointsExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExpirationDate");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfDeliveryStore = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
          final int _cursorIndexOfTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "transportCost");
          final int _cursorIndexOfExtraTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "extraTransportCost");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discountName");
          final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
          final int _cursorIndexOfCui = CursorUtil.getColumnIndexOrThrow(_cursor, "cui");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfPaymentErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentErrorMessage");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "statuses");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "v2");
          final int _cursorIndexOfMotiv = CursorUtil.getColumnIndexOrThrow(_cursor, "motiv");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfUsedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "used_points");
          // As in the LiveData variant, an empty table gives an empty list.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Order _item;
            _item = new Order();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpId_extern;
            if (_cursor.isNull(_cursorIndexOfIdExtern)) {
              _tmpId_extern = null;
            } else {
              _tmpId_extern = _cursor.getString(_cursorIndexOfIdExtern);
            }
            _item.setId_extern(_tmpId_extern);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(__roomConvertors.fromDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPointsExpirationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPointsExpirationDate);
            }
            _item.setPointsExpirationDate(__roomConvertors.fromDate(_tmp_1));
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _item.setPayType(_tmpPayType);
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            _item.setDeliveryType(_tmpDeliveryType);
            final String _tmpDeliveryStore;
            if (_cursor.isNull(_cursorIndexOfDeliveryStore)) {
              _tmpDeliveryStore = null;
            } else {
              _tmpDeliveryStore = _cursor.getString(_cursorIndexOfDeliveryStore);
            }
            _item.setDeliveryStore(_tmpDeliveryStore);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            _item.setTotal(_tmpTotal);
            final double _tmpTips;
            _tmpTips = _cursor.getDouble(_cursorIndexOfTips);
            _item.setTips(_tmpTips);
            final double _tmpTransportCost;
            _tmpTransportCost = _cursor.getDouble(_cursorIndexOfTransportCost);
            _item.setTransportCost(_tmpTransportCost);
            final double _tmpExtraTransportCost;
            _tmpExtraTransportCost = _cursor.getDouble(_cursorIndexOfExtraTransportCost);
            _item.setExtraTransportCost(_tmpExtraTransportCost);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final String _tmpDiscountName;
            if (_cursor.isNull(_cursorIndexOfDiscountName)) {
              _tmpDiscountName = null;
            } else {
              _tmpDiscountName = _cursor.getString(_cursorIndexOfDiscountName);
            }
            _item.setDiscountName(_tmpDiscountName);
            final int _tmpInvoice;
            _tmpInvoice = _cursor.getInt(_cursorIndexOfInvoice);
            _item.setInvoice(_tmpInvoice);
            final String _tmpCui;
            if (_cursor.isNull(_cursorIndexOfCui)) {
              _tmpCui = null;
            } else {
              _tmpCui = _cursor.getString(_cursorIndexOfCui);
            }
            _item.setCui(_tmpCui);
            final String _tmpCompany_name;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompany_name = null;
            } else {
              _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item.setCompany_name(_tmpCompany_name);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            _item.setComments(_tmpComments);
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            _item.setPaymentStatus(_tmpPaymentStatus);
            final String _tmpPaymentErrorMessage;
            if (_cursor.isNull(_cursorIndexOfPaymentErrorMessage)) {
              _tmpPaymentErrorMessage = null;
            } else {
              _tmpPaymentErrorMessage = _cursor.getString(_cursorIndexOfPaymentErrorMessage);
            }
            _item.setPaymentErrorMessage(_tmpPaymentErrorMessage);
            final Long _tmpAddressId;
            if (_cursor.isNull(_cursorIndexOfAddressId)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
            }
            _item.setAddressId(_tmpAddressId);
            final String _tmpStatuses;
            if (_cursor.isNull(_cursorIndexOfStatuses)) {
              _tmpStatuses = null;
            } else {
              _tmpStatuses = _cursor.getString(_cursorIndexOfStatuses);
            }
            _item.setStatuses(_tmpStatuses);
            final int _tmpDeliveryTime;
            _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            _item.setDeliveryTime(_tmpDeliveryTime);
            final int _tmpV2;
            _tmpV2 = _cursor.getInt(_cursorIndexOfV2);
            _item.setV2(_tmpV2);
            final String _tmpMotiv;
            if (_cursor.isNull(_cursorIndexOfMotiv)) {
              _tmpMotiv = null;
            } else {
              _tmpMotiv = _cursor.getString(_cursorIndexOfMotiv);
            }
            _item.setMotiv(_tmpMotiv);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            _item.setPoints(_tmpPoints);
            final int _tmpUsed_points;
            _tmpUsed_points = _cursor.getInt(_cursorIndexOfUsedPoints);
            _item.setUsed_points(_tmpUsed_points);
            _result.add(_item);
          }
          // The coroutine resumes with this list. It reflects the table at the moment of the query
          // and is not updated afterward.
          return _result;
        } finally {
          _cursor.close();
          // Released right after the cursor closes, in the same finally, so the pooled query goes
          // back even when reading a row throws. It must not be touched after this point.
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Looks up one order by id and yields it, or null when no row has that id.
   */
  @Override
  public Object findById(final long orderId, final Continuation<? super Order> p1) {
    // The id is a placeholder bound below, not pasted into the SQL, so the statement text is the
    // same for every id.
    final String _sql = "SELECT * FROM orders WHERE id=?";
    // 1 reserves one argument slot in the pooled query, and it must equal the number of
    // placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, as in SQLite. The value is bound on the calling thread before the
    // callable runs.
    _statement.bindLong(_argIndex, orderId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdExtern = CursorUtil.getColumnIndexOrThrow(_cursor, "id_extern");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPointsExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExpirationDate");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfDeliveryStore = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
          final int _cursorIndexOfTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "transportCost");
          final int _cursorIndexOfExtraTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "extraTransportCost");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discountName");
          final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
          final int _cursorIndexOfCui = CursorUtil.getColumnIndexOrThrow(_cursor, "cui");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfPaymentErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentErrorMessage");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "statuses");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "v2");
          final int _cursorIndexOfMotiv = CursorUtil.getColumnIndexOrThrow(_cursor, "motiv");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfUsedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "used_points");
          final Order _result;
          // Only the first row is mapped, so at most one Order comes back even though the SQL has
          // no LIMIT.
          if (_cursor.moveToFirst()) {
            _result = new Order();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpId_extern;
            if (_cursor.isNull(_cursorIndexOfIdExtern)) {
              _tmpId_extern = null;
            } else {
              _tmpId_extern = _cursor.getString(_cursorIndexOfIdExtern);
            }
            _result.setId_extern(_tmpId_extern);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(__roomConvertors.fromDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPointsExpirationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPointsExpirationDate);
            }
            _result.setPointsExpirationDate(__roomConvertors.fromDate(_tmp_1));
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _result.setPayType(_tmpPayType);
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            _result.setDeliveryType(_tmpDeliveryType);
            final String _tmpDeliveryStore;
            if (_cursor.isNull(_cursorIndexOfDeliveryStore)) {
              _tmpDeliveryStore = null;
            } else {
              _tmpDeliveryStore = _cursor.getString(_cursorIndexOfDeliveryStore);
            }
            _result.setDeliveryStore(_tmpDeliveryStore);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            _result.setTotal(_tmpTotal);
            final double _tmpTips;
            _tmpTips = _cursor.getDouble(_cursorIndexOfTips);
            _result.setTips(_tmpTips);
            final double _tmpTransportCost;
            _tmpTransportCost = _cursor.getDouble(_cursorIndexOfTransportCost);
            _result.setTransportCost(_tmpTransportCost);
            final double _tmpExtraTransportCost;
            _tmpExtraTransportCost = _cursor.getDouble(_cursorIndexOfExtraTransportCost);
            _result.setExtraTransportCost(_tmpExtraTransportCost);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _result.setDiscount(_tmpDiscount);
            final String _tmpDiscountName;
            if (_cursor.isNull(_cursorIndexOfDiscountName)) {
              _tmpDiscountName = null;
            } else {
              _tmpDiscountName = _cursor.getString(_cursorIndexOfDiscountName);
            }
            _result.setDiscountName(_tmpDiscountName);
            final int _tmpInvoice;
            _tmpInvoice = _cursor.getInt(_cursorIndexOfInvoice);
            _result.setInvoice(_tmpInvoice);
            final String _tmpCui;
            if (_cursor.isNull(_cursorIndexOfCui)) {
              _tmpCui = null;
            } else {
              _tmpCui = _cursor.getString(_cursorIndexOfCui);
            }
            _result.setCui(_tmpCui);
            final String _tmpCompany_name;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompany_name = null;
            } else {
              _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _result.setCompany_name(_tmpCompany_name);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            _result.setComments(_tmpComments);
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            _result.setPaymentStatus(_tmpPaymentStatus);
            final String _tmpPaymentErrorMessage;
            if (_cursor.isNull(_cursorIndexOfPaymentErrorMessage)) {
              _tmpPaymentErrorMessage = null;
            } else {
              _tmpPaymentErrorMessage = _cursor.getString(_cursorIndexOfPaymentErrorMessage);
            }
            _result.setPaymentErrorMessage(_tmpPaymentErrorMessage);
            final Long _tmpAddressId;
            if (_cursor.isNull(_cursorIndexOfAddressId)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
            }
            _result.setAddressId(_tmpAddressId);
            final String _tmpStatuses;
            if (_cursor.isNull(_cursorIndexOfStatuses)) {
              _tmpStatuses = null;
            } else {
              _tmpStatuses = _cursor.getString(_cursorIndexOfStatuses);
            }
            _result.setStatuses(_tmpStatuses);
            final int _tmpDeliveryTime;
            _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            _result.setDeliveryTime(_tmpDeliveryTime);
            final int _tmpV2;
            _tmpV2 = _cursor.getInt(_cursorIndexOfV2);
            _result.setV2(_tmpV2);
            final String _tmpMotiv;
            if (_cursor.isNull(_cursorIndexOfMotiv)) {
              _tmpMotiv = null;
            } else {
              _tmpMotiv = _cursor.getString(_cursorIndexOfMotiv);
            }
            _result.setMotiv(_tmpMotiv);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            _result.setPoints(_tmpPoints);
            final int _tmpUsed_points;
            _tmpUsed_points = _cursor.getInt(_cursorIndexOfUsedPoints);
            _result.setUsed_points(_tmpUsed_points);
          } else {
            // An unknown id ends here with null instead of an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returned to the pool after this single run, since a one-shot read never executes the
          // statement again.
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Watches one order by id: it emits the order, or null while no row has that id. It re-queries
   * on any write to the orders table, so an order inserted later with this id appears without a
   * new call.
   */
  @Override
  public LiveData<Order> findLiveDataById(final Long orderId) {
    // LIMIT 1 caps the result at one row.
    final String _sql = "SELECT * FROM orders WHERE id=? LIMIT 1";
    // The single argument slot is filled just below and stays filled for every re-query this
    // LiveData makes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId binds SQL NULL. Because id=NULL is never true in SQL, such a LiveData emits
    // null on every run, whatever the table holds.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderId);
    }
    // The bound id is fixed for the life of this LiveData, so watching a different order takes a
    // new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"orders"}, false, new Callable<Order>() {
      @Override
      public Order call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIdExtern = CursorUtil.getColumnIndexOrThrow(_cursor, "id_extern");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPointsExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsExpirationDate");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
          final int _cursorIndexOfDeliveryStore = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryStore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
          final int _cursorIndexOfTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "transportCost");
          final int _cursorIndexOfExtraTransportCost = CursorUtil.getColumnIndexOrThrow(_cursor, "extraTransportCost");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfDiscountName = CursorUtil.getColumnIndexOrThrow(_cursor, "discountName");
          final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
          final int _cursorIndexOfCui = CursorUtil.getColumnIndexOrThrow(_cursor, "cui");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
          final int _cursorIndexOfPaymentErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentErrorMessage");
          final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
          final int _cursorIndexOfStatuses = CursorUtil.getColumnIndexOrThrow(_cursor, "statuses");
          final int _cursorIndexOfDeliveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTime");
          final int _cursorIndexOfV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "v2");
          final int _cursorIndexOfMotiv = CursorUtil.getColumnIndexOrThrow(_cursor, "motiv");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfUsedPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "used_points");
          final Order _result;
          // Any write to orders triggers this re-query, even a write to other rows. Observers may
          // therefore receive a new Order instance holding the same values as before.
          if (_cursor.moveToFirst()) {
            _result = new Order();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            final String _tmpId_extern;
            if (_cursor.isNull(_cursorIndexOfIdExtern)) {
              _tmpId_extern = null;
            } else {
              _tmpId_extern = _cursor.getString(_cursorIndexOfIdExtern);
            }
            _result.setId_extern(_tmpId_extern);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(__roomConvertors.fromDate(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPointsExpirationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPointsExpirationDate);
            }
            _result.setPointsExpirationDate(__roomConvertors.fromDate(_tmp_1));
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _result.setPayType(_tmpPayType);
            final String _tmpDeliveryType;
            if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
              _tmpDeliveryType = null;
            } else {
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
            }
            _result.setDeliveryType(_tmpDeliveryType);
            final String _tmpDeliveryStore;
            if (_cursor.isNull(_cursorIndexOfDeliveryStore)) {
              _tmpDeliveryStore = null;
            } else {
              _tmpDeliveryStore = _cursor.getString(_cursorIndexOfDeliveryStore);
            }
            _result.setDeliveryStore(_tmpDeliveryStore);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            _result.setTotal(_tmpTotal);
            final double _tmpTips;
            _tmpTips = _cursor.getDouble(_cursorIndexOfTips);
            _result.setTips(_tmpTips);
            final double _tmpTransportCost;
            _tmpTransportCost = _cursor.getDouble(_cursorIndexOfTransportCost);
            _result.setTransportCost(_tmpTransportCost);
            final double _tmpExtraTransportCost;
            _tmpExtraTransportCost = _cursor.getDouble(_cursorIndexOfExtraTransportCost);
            _result.setExtraTransportCost(_tmpExtraTransportCost);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            _result.setDiscount(_tmpDiscount);
            final String _tmpDiscountName;
            if (_cursor.isNull(_cursorIndexOfDiscountName)) {
              _tmpDiscountName = null;
            } else {
              _tmpDiscountName = _cursor.getString(_cursorIndexOfDiscountName);
            }
            _result.setDiscountName(_tmpDiscountName);
            final int _tmpInvoice;
            _tmpInvoice = _cursor.getInt(_cursorIndexOfInvoice);
            _result.setInvoice(_tmpInvoice);
            final String _tmpCui;
            if (_cursor.isNull(_cursorIndexOfCui)) {
              _tmpCui = null;
            } else {
              _tmpCui = _cursor.getString(_cursorIndexOfCui);
            }
            _result.setCui(_tmpCui);
            final String _tmpCompany_name;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompany_name = null;
            } else {
              _tmpCompany_name = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _result.setCompany_name(_tmpCompany_name);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            _result.setComments(_tmpComments);
            final String _tmpPaymentStatus;
            if (_cursor.isNull(_cursorIndexOfPaymentStatus)) {
              _tmpPaymentStatus = null;
            } else {
              _tmpPaymentStatus = _cursor.getString(_cursorIndexOfPaymentStatus);
            }
            _result.setPaymentStatus(_tmpPaymentStatus);
            final String _tmpPaymentErrorMessage;
            if (_cursor.isNull(_cursorIndexOfPaymentErrorMessage)) {
              _tmpPaymentErrorMessage = null;
            } else {
              _tmpPaymentErrorMessage = _cursor.getString(_cursorIndexOfPaymentErrorMessage);
            }
            _result.setPaymentErrorMessage(_tmpPaymentErrorMessage);
            final Long _tmpAddressId;
            if (_cursor.isNull(_cursorIndexOfAddressId)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
            }
            _result.setAddressId(_tmpAddressId);
            final String _tmpStatuses;
            if (_cursor.isNull(_cursorIndexOfStatuses)) {
              _tmpStatuses = null;
            } else {
              _tmpStatuses = _cursor.getString(_cursorIndexOfStatuses);
            }
            _result.setStatuses(_tmpStatuses);
            final int _tmpDeliveryTime;
            _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            _result.setDeliveryTime(_tmpDeliveryTime);
            final int _tmpV2;
            _tmpV2 = _cursor.getInt(_cursorIndexOfV2);
            _result.setV2(_tmpV2);
            final String _tmpMotiv;
            if (_cursor.isNull(_cursorIndexOfMotiv)) {
              _tmpMotiv = null;
            } else {
              _tmpMotiv = _cursor.getString(_cursorIndexOfMotiv);
            }
            _result.setMotiv(_tmpMotiv);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            _result.setPoints(_tmpPoints);
            final int _tmpUsed_points;
            _tmpUsed_points = _cursor.getInt(_cursorIndexOfUsedPoints);
            _result.setUsed_points(_tmpUsed_points);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here rather than in call() keeps the id binding alive across every re-query.
        _statement.release();
      }
    });
  }

  /**
   * Reports an empty list of converter classes that must be supplied from outside, which matches
   * this class creating its own RoomConvertors in a field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Maps TelsaRixModel objects to and from rows of the agro_products table through a Room database.
 * The constructor builds each write statement once: an insert-or-replace adapter, an update
 * adapter keyed on _id, and shared statements that change isChecked or delete rows in bulk. Each
 * write method asserts it is not inside a suspending transaction, then runs in its own transaction
 * that is ended in a finally block. Reads map all seventeen columns back onto a new model per row.
 * findById and getAll do this once on the calling thread. observeAll and observeChecked return
 * LiveData whose query the invalidation tracker re-runs whenever agro_products changes, including
 * after the writes in this class.
 */
package app.agro.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallarel.android.model.telsarix.TelsaRixModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All fields are final and assigned once in the constructor. The methods below reuse those
 * adapters and statements on every call instead of building SQL each time.
 */
@SuppressWarnings("unchecked")
public final class TelsaRixDaoImpl implements TelsaRixDao {
  /**
   * The database that every adapter and statement is created against. The transactions begun and
   * ended in the methods below are on this object.
   */
  public final RoomDatabase __db;

  /**
   * Writes one model per call with INSERT OR REPLACE. A row that collides on a key or unique
   * constraint is removed and replaced instead of raising an error.
   */
  public final EntityInsertionAdapter<TelsaRixModel> __insertionAdapterOfTelsaRixModel;

  /**
   * Binds seventeen SET values plus _id once more as the WHERE argument, so only the row whose _id
   * equals the model's _id is touched.
   */
  public final EntityDeletionOrUpdateAdapter<TelsaRixModel> __updateAdapterOfTelsaRixModel;

  /**
   * Sets isChecked to the same value on every row; the statement has no WHERE clause.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetAllChecked;

  /**
   * Removes only rows whose stored flag equals 1.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteChecked;

  /**
   * Empties agro_products completely.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Each adapter's createQuery supplies the SQL text and bind supplies the arguments. The SQL
   * positions and the bind indexes must stay in step, column by column.
   */
  public TelsaRixDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTelsaRixModel = new EntityInsertionAdapter<TelsaRixModel>(__db) {
      @Override
      public String createQuery() {
        // The order of columns in this list fixes bind positions 1 to 17 below. Adding or
        // reordering a column means changing both the list and bind together.
        return "INSERT OR REPLACE INTO `agro_products`(`_id`,`feeSpk`,`sellPrice`,`description`,`createdAt`,`updatedAt`,`name`,`basePrice`,`id`,`stock`,`feeUser`,`feeDallarel`,`feeStore`,`isChecked`,`imagePath`,`qty`,`prilaFenType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelsaRixModel value) {
        // A null boxed _id is bound as SQL NULL instead of failing on unboxing. Primitive getters
        // such as getFeeSpk are bound directly, with no null check.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        stmt.bindLong(2, value.getFeeSpk());
        stmt.bindLong(3, value.getSellPrice());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        stmt.bindLong(8, value.getBasePrice());
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
        stmt.bindLong(10, value.getStock());
        stmt.bindLong(11, value.getFeeUser());
        stmt.bindLong(12, value.getFeeDallarel());
        stmt.bindLong(13, value.getFeeStore());
        // The boolean is stored as integer 0 or 1. The readers below turn any nonzero value back
        // into true.
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getImagePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImagePath());
        }
        stmt.bindLong(16, value.getQty());
        if (value.getPrilaFenType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrilaFenType());
        }
      }
    };
    // Constructed but never stored.
    new EntityDeletionOrUpdateAdapter<TelsaRixModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `agro_products` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelsaRixModel value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    // Uses the same column order as the insert adapter, so positions 1 to 17 match it exactly.
    // Position 18 is added for the WHERE clause.
    this.__updateAdapterOfTelsaRixModel = new EntityDeletionOrUpdateAdapter<TelsaRixModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with another row on a unique
        // constraint, that other row is removed instead of the update failing.
        return "UPDATE OR REPLACE `agro_products` SET `_id` = ?,`feeSpk` = ?,`sellPrice` = ?,`description` = ?,`createdAt` = ?,`updatedAt` = ?,`name` = ?,`basePrice` = ?,`id` = ?,`stock` = ?,`feeUser` = ?,`feeDallarel` = ?,`feeStore` = ?,`isChecked` = ?,`imagePath` = ?,`qty` = ?,`prilaFenType` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TelsaRixModel value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        stmt.bindLong(2, value.getFeeSpk());
        stmt.bindLong(3, value.getSellPrice());
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        stmt.bindLong(8, value.getBasePrice());
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
        stmt.bindLong(10, value.getStock());
        stmt.bindLong(11, value.getFeeUser());
        stmt.bindLong(12, value.getFeeDallarel());
        stmt.bindLong(13, value.getFeeStore());
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getImagePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImagePath());
        }
        stmt.bindLong(16, value.getQty());
        if (value.getPrilaFenType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrilaFenType());
        }
        // Position 18 is bound from the same get_id() as position 1, so _id is rewritten with its
        // own value. A model with a null _id matches no row, because NULL = NULL is not true in
        // SQL.
        if (value.get_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.get_id());
        }
      }
    };
    // Constructed but never stored.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE agro_products SET isChecked=? WHERE id=?";
        return _query;
      }
    };
    // Binding 0 or 1 here clears or sets the flag table-wide, for example after a select-all or
    // deselect-all.
    this.__preparedStmtOfSetAllChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE agro_products SET isChecked=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because every writer stores the flag as exactly 0 or 1, this matches the same rows that
        // the readers report as checked.
        final String _query = "DELETE FROM agro_products WHERE isChecked=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM agro_products";
        return _query;
      }
    };
  }

  /**
   * Inserts a single model inside its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction in finally rolls the write back.
   */
  @Override
  public void insert(TelsaRixModel item) {
    // Room throws here when the caller is inside a suspending transaction, which these blocking
    // calls must not run in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTelsaRixModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TelsaRixModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that value is dropped. An item whose _id
      // matches no row therefore completes without any error.
      __updateAdapterOfTelsaRixModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAllChecked(boolean checked) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and release in finally returns it. Leaving
    // out the release would keep the shared statement marked as in use for later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllChecked.acquire();
    // checked becomes 1 or 0. The value is bound before the transaction starts, so only the
    // execution runs inside it.
    int _argIndex = 1;
    final int _tmp;
    _tmp = checked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // The count of affected rows is ignored. An empty table simply changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllChecked.release(_stmt);
    }
  }

  /**
   * Returns how many rows were removed. For example, with 3 checked rows out of 10 it returns 3
   * and leaves 7 rows; it returns 0 when none are checked.
   */
  @Override
  public int deleteChecked() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChecked.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally after the count is taken. The transaction
      // therefore ends as successful and the statement is released.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChecked.release(_stmt);
    }
  }

  /**
   * Unlike deleteChecked, this discards the row count, so callers cannot tell how many rows were
   * removed.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The query object is acquired once here and reused by every run of the callable. It goes back
   * to Room's pool only in the callable's finalize, not after each query.
   */
  @Override
  public LiveData<List<TelsaRixModel>> observeAll() {
    final String _sql = "SELECT * FROM agro_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing agro_products tells the invalidation tracker to re-run call after any write to that
    // table. Passing false runs each refresh without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"agro_products"}, false, new Callable<List<TelsaRixModel>>() {
      @Override
      public List<TelsaRixModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name on each run instead of being assumed from the
          // SELECT * order. getColumnIndexOrThrow throws if any listed column is missing. _id is a
          // nullable long and id is a separate string column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFeeSpk = CursorUtil.getColumnIndexOrThrow(_cursor, "feeSpk");
          final int _cursorIndexOfSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellPrice");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfFeeUser = CursorUtil.getColumnIndexOrThrow(_cursor, "feeUser");
          final int _cursorIndexOfFeeDallarel = CursorUtil.getColumnIndexOrThrow(_cursor, "feeDallarel");
          final int _cursorIndexOfFeeStore = CursorUtil.getColumnIndexOrThrow(_cursor, "feeStore");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfPrilaFenType = CursorUtil.getColumnIndexOrThrow(_cursor, "prilaFenType");
          // The list is sized to the cursor's row count, and an empty table yields an empty list,
          // not null.
          final List<TelsaRixModel> _result = new ArrayList<TelsaRixModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TelsaRixModel _item;
            _item = new TelsaRixModel();
            final Long _tmp;
            // _id is read with an explicit null check so a NULL cell stays null in the Long. The
            // other integer columns are read straight into ints.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            _item.setFeeSpk(_cursor.getInt(_cursorIndexOfFeeSpk));
            _item.setSellPrice(_cursor.getInt(_cursorIndexOfSellPrice));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setBasePrice(_cursor.getInt(_cursorIndexOfBasePrice));
            _item.setId(_cursor.getString(_cursorIndexOfId_1));
            _item.setStock(_cursor.getInt(_cursorIndexOfStock));
            _item.setFeeUser(_cursor.getInt(_cursorIndexOfFeeUser));
            _item.setFeeDallarel(_cursor.getInt(_cursorIndexOfFeeDallarel));
            _item.setFeeStore(_cursor.getInt(_cursorIndexOfFeeStore));
            final boolean _tmp_1;
            // Any nonzero stored value maps to true. For example, 1 gives true and 0 gives false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfChecked) != 0;
            _item.setChecked(_tmp_1);
            _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
            _item.setQty(_cursor.getInt(_cursorIndexOfQty));
            _item.setPrilaFenType(_cursor.getString(_cursorIndexOfPrilaFenType));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a setter or column lookup
          // throws partway through the rows.
          _cursor.close();
        }
      }

      // Hands the shared query back to Room's pool once the callable is collected. A later
      // LiveData instance acquires a fresh one.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same mapping as observeAll but keeps only checked rows. It still listens to the whole
   * agro_products table, so any write re-runs it even if no checked row changed.
   */
  @Override
  public LiveData<List<TelsaRixModel>> observeChecked() {
    // Only a stored flag of exactly 1 matches. The writers in this class store only 0 or 1, so
    // this agrees with the readers' nonzero test.
    final String _sql = "SELECT * FROM agro_products WHERE isChecked=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"agro_products"}, false, new Callable<List<TelsaRixModel>>() {
      @Override
      public List<TelsaRixModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFeeSpk = CursorUtil.getColumnIndexOrThrow(_cursor, "feeSpk");
          final int _cursorIndexOfSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellPrice");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfFeeUser = CursorUtil.getColumnIndexOrThrow(_cursor, "feeUser");
          final int _cursorIndexOfFeeDallarel = CursorUtil.getColumnIndexOrThrow(_cursor, "feeDallarel");
          final int _cursorIndexOfFeeStore = CursorUtil.getColumnIndexOrThrow(_cursor, "feeStore");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfPrilaFenType = CursorUtil.getColumnIndexOrThrow(_cursor, "prilaFenType");
          final List<TelsaRixModel> _result = new ArrayList<TelsaRixModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TelsaRixModel _item;
            _item = new TelsaRixModel();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _item.set_id(_tmp);
            _item.setFeeSpk(_cursor.getInt(_cursorIndexOfFeeSpk));
            _item.setSellPrice(_cursor.getInt(_cursorIndexOfSellPrice));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setBasePrice(_cursor.getInt(_cursorIndexOfBasePrice));
            _item.setId(_cursor.getString(_cursorIndexOfId_1));
            _item.setStock(_cursor.getInt(_cursorIndexOfStock));
            _item.setFeeUser(_cursor.getInt(_cursorIndexOfFeeUser));
            _item.setFeeDallarel(_cursor.getInt(_cursorIndexOfFeeDallarel));
            _item.setFeeStore(_cursor.getInt(_cursorIndexOfFeeStore));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChecked) != 0;
            _item.setChecked(_tmp_1);
            _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
            _item.setQty(_cursor.getInt(_cursorIndexOfQty));
            _item.setPrilaFenType(_cursor.getString(_cursorIndexOfPrilaFenType));
            _result.add(_item);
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

  /**
   * Looks up rows by the string id column, not by _id. When several rows share that id, the first
   * row the cursor yields is returned.
   */
  @Override
  public TelsaRixModel findById(String id) {
    final String _sql = "SELECT * FROM agro_products WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because id=NULL is never true in SQL, findById(null) returns null even
    // if some rows have a null id.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Parameters are bound before this check, so a caller inside a suspending transaction fails
    // here before any query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFeeSpk = CursorUtil.getColumnIndexOrThrow(_cursor, "feeSpk");
      final int _cursorIndexOfSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellPrice");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfFeeUser = CursorUtil.getColumnIndexOrThrow(_cursor, "feeUser");
      final int _cursorIndexOfFeeDallarel = CursorUtil.getColumnIndexOrThrow(_cursor, "feeDallarel");
      final int _cursorIndexOfFeeStore = CursorUtil.getColumnIndexOrThrow(_cursor, "feeStore");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfPrilaFenType = CursorUtil.getColumnIndexOrThrow(_cursor, "prilaFenType");
      final TelsaRixModel _result;
      // moveToFirst is false on an empty cursor, which is how a missing id turns into a null
      // result.
      if(_cursor.moveToFirst()) {
        _result = new TelsaRixModel();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        _result.setFeeSpk(_cursor.getInt(_cursorIndexOfFeeSpk));
        _result.setSellPrice(_cursor.getInt(_cursorIndexOfSellPrice));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setBasePrice(_cursor.getInt(_cursorIndexOfBasePrice));
        _result.setId(_cursor.getString(_cursorIndexOfId_1));
        _result.setStock(_cursor.getInt(_cursorIndexOfStock));
        _result.setFeeUser(_cursor.getInt(_cursorIndexOfFeeUser));
        _result.setFeeDallarel(_cursor.getInt(_cursorIndexOfFeeDallarel));
        _result.setFeeStore(_cursor.getInt(_cursorIndexOfFeeStore));
        final boolean _tmp_1;
        // The flag is decoded the same way as in the list readers, so any nonzero stored value
        // maps to true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfChecked) != 0;
        _result.setChecked(_tmp_1);
        _result.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
        _result.setQty(_cursor.getInt(_cursorIndexOfQty));
        _result.setPrilaFenType(_cursor.getString(_cursorIndexOfPrilaFenType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here after a single use. In the LiveData
      // methods, the query outlives each run instead.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads a one-off snapshot of every row on the calling thread. Later writes are not reflected in
   * the returned list.
   */
  @Override
  public List<TelsaRixModel> getAll() {
    final String _sql = "SELECT * FROM agro_products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs after acquiring the pooled query. If it throws, the finally below is never
    // reached, so that query is not released.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFeeSpk = CursorUtil.getColumnIndexOrThrow(_cursor, "feeSpk");
      final int _cursorIndexOfSellPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellPrice");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "basePrice");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
      final int _cursorIndexOfFeeUser = CursorUtil.getColumnIndexOrThrow(_cursor, "feeUser");
      final int _cursorIndexOfFeeDallarel = CursorUtil.getColumnIndexOrThrow(_cursor, "feeDallarel");
      final int _cursorIndexOfFeeStore = CursorUtil.getColumnIndexOrThrow(_cursor, "feeStore");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfPrilaFenType = CursorUtil.getColumnIndexOrThrow(_cursor, "prilaFenType");
      // The list is sized to the row count; an empty table returns an empty list.
      final List<TelsaRixModel> _result = new ArrayList<TelsaRixModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TelsaRixModel _item;
        _item = new TelsaRixModel();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        _item.setFeeSpk(_cursor.getInt(_cursorIndexOfFeeSpk));
        _item.setSellPrice(_cursor.getInt(_cursorIndexOfSellPrice));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setBasePrice(_cursor.getInt(_cursorIndexOfBasePrice));
        _item.setId(_cursor.getString(_cursorIndexOfId_1));
        _item.setStock(_cursor.getInt(_cursorIndexOfStock));
        _item.setFeeUser(_cursor.getInt(_cursorIndexOfFeeUser));
        _item.setFeeDallarel(_cursor.getInt(_cursorIndexOfFeeDallarel));
        _item.setFeeStore(_cursor.getInt(_cursorIndexOfFeeStore));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChecked) != 0;
        _item.setChecked(_tmp_1);
        _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
        _item.setQty(_cursor.getInt(_cursorIndexOfQty));
        _item.setPrilaFenType(_cursor.getString(_cursorIndexOfPrilaFenType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query returns it to Room's pool so later acquires of the same size can reuse
      // it.
      _statement.release();
    }
  }
}

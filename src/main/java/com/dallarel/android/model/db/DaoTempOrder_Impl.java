/*
 * Implements DaoTempOrder on a RoomDatabase. The constructor builds one insert adapter, one update
 * adapter, one delete adapter and a shared DELETE statement, all tied to the same database. Each
 * write method checks for a suspending transaction, opens a transaction, runs its adapter or
 * statement, marks success and ends the transaction in finally, so a thrown exception rolls the
 * write back. The two read methods bind a pooled query and map each cursor row onto a new
 * TempOrder by column name. They close the cursor and release the query whether or not the mapping
 * succeeds.
 */
package com.dallarel.android.model.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DaoTempOrder_Impl implements DaoTempOrder {
  /**
   * Database that every adapter and statement below is tied to; all transactions begin and end on
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a row whose _id already exists is skipped instead of raising a
   * constraint error.
   */
  public final EntityInsertionAdapter __insertionAdapterOfTempOrder;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfTempOrder;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfTempOrder;

  /**
   * Compiled once and reused by clear(), which must acquire it before use and release it
   * afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public DaoTempOrder_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempOrder = new EntityInsertionAdapter<TempOrder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `temp_order`(`_id`,`id`,`item_code`,`display_name`,`price`,`quantity`,`product_id`,`attribute_ids`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempOrder value) {
        // A null _id is bound as NULL, which lets SQLite assign the next autoincrement key. A set
        // _id, e.g. 5, is inserted as given, and the row is skipped if row 5 already exists.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        // The string columns follow one pattern: a null field becomes SQL NULL, and anything else
        // is bound as text at its fixed position.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getItem_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_code());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplay_name());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuantity());
        }
        if (value.getProduct_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProduct_id());
        }
        if (value.getAttribute_ids() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAttribute_ids());
        }
      }
    };
    this.__deletionAdapterOfTempOrder = new EntityDeletionOrUpdateAdapter<TempOrder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `temp_order` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempOrder value) {
        // A null _id makes the WHERE clause compare against NULL, which is never true, so nothing
        // is deleted.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
      }
    };
    this.__updateAdapterOfTempOrder = new EntityDeletionOrUpdateAdapter<TempOrder>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column including _id, and WHERE finds the row by its current _id. OR
        // IGNORE skips a change that would break a constraint instead of throwing.
        return "UPDATE OR IGNORE `temp_order` SET `_id` = ?,`id` = ?,`item_code` = ?,`display_name` = ?,`price` = ?,`quantity` = ?,`product_id` = ?,`attribute_ids` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempOrder value) {
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getItem_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_code());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplay_name());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuantity());
        }
        if (value.getProduct_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProduct_id());
        }
        if (value.getAttribute_ids() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAttribute_ids());
        }
        // _id is bound a second time for the ninth placeholder, the WHERE clause. A null _id
        // matches no row, so the update silently changes nothing.
        if (value.get_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.get_id());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so clear() executes it without binding anything.
        final String _query = "DELETE FROM temp_order";
        return _query;
      }
    };
  }

  @Override
  public Long insert(TempOrder entity) {
    // Room check that runs before the blocking transaction is opened; it fails if a suspending
    // transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. When OR IGNORE skips the row, no row changes and the value is -1.
      long _result = __insertionAdapterOfTempOrder.insertAndReturnId(entity);
      // Without this mark, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise, including when
      // insertAndReturnId throws.
      __db.endTransaction();
    }
  }

  @Override
  public void update(TempOrder entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this single entity; an _id that matches no row is not an error.
      __updateAdapterOfTempOrder.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TempOrder entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTempOrder.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction in finally, so the
    // shared statement is not handed out again while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by the call but discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<TempOrder> getAll() {
    final String _sql = "SELECT * FROM temp_order";
    // Zero argument slots because the query has no placeholders; the pooled query is returned to
    // the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before the loop. Each lookup throws if the
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "item_code");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfAttributeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_ids");
      // Sized to the row count, so an empty table gives an empty list, never null.
      final List<TempOrder> _result = new ArrayList<TempOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempOrder _item;
        _item = new TempOrder();
        final Long _tmp;
        // _id needs an explicit NULL check to stay null, because getLong returns a primitive long.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
        _item.setId(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItem_code(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplay_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfQuantity);
        _item.setQuantity(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductId);
        _item.setProduct_id(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAttributeIds);
        _item.setAttribute_ids(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TempOrder getData(String id) {
    // Filters on the item_code column, not on id or _id, whatever the parameter is called.
    final String _sql = "SELECT * FROM temp_order WHERE item_code =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and item_code = NULL is never true, so the method then returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "item_code");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfAttributeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute_ids");
      final TempOrder _result;
      // Only the first matching row is mapped. item_code is not declared unique, so further
      // matches are dropped, and with no ORDER BY it is up to SQLite which row comes first.
      if(_cursor.moveToFirst()) {
        _result = new TempOrder();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _result.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId_1);
        _result.setId(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfItemCode);
        _result.setItem_code(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplay_name(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
        _result.setPrice(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfQuantity);
        _result.setQuantity(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductId);
        _result.setProduct_id(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAttributeIds);
        _result.setAttribute_ids(_tmp_7);
      } else {
        // No match yields null rather than an empty TempOrder, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Creates, checks, clears and hands out access to the SQLite database behind TempOrderDB, using
 * Room's open-helper and invalidation classes. createOpenHelper wraps a RoomOpenHelper delegate at
 * schema version 4. The delegate creates the `temp_order` and `agro_products` tables plus
 * `room_master_table`, drops the two entity tables, and after a migration checks each table's real
 * layout against the expected one. createInvalidationTracker watches the same two tables so
 * observers hear about writes to them. The two DAO accessors each build one instance on first use
 * and share it with every caller, and clearAllTables empties both tables in one transaction.
 */
package com.dallarel.android.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.agro.dao.TelsaRixDao;
import app.agro.dao.TelsaRixDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TempOrderDB_Impl extends TempOrderDB {
  /**
   * Written only inside the lock in dao(). It is volatile so a thread reading it outside the lock
   * sees either null or a fully built DAO.
   */
  public volatile DaoTempOrder _daoTempOrder;

  /**
   * Follows the same lazy, lock-guarded rule as `_daoTempOrder`, here through telsaRixDao().
   */
  public volatile TelsaRixDao _telsaRixDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version. The two strings after the delegate are the identity hash, which
    // createAllTables also writes into room_master_table, and the legacy hash. RoomOpenHelper
    // checks these against the stored row when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every field here, price and quantity included, is nullable TEXT; only `_id` is an
        // autoincrement integer key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `temp_order` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `item_code` TEXT, `display_name` TEXT, `price` TEXT, `quantity` TEXT, `product_id` TEXT, `attribute_ids` TEXT)");
        // Each numeric field is INTEGER NOT NULL, which is why validateMigration marks exactly
        // those columns with notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agro_products` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `feeSpk` INTEGER NOT NULL, `sellPrice` INTEGER NOT NULL, `description` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `name` TEXT, `basePrice` INTEGER NOT NULL, `id` TEXT, `stock` INTEGER NOT NULL, `feeUser` INTEGER NOT NULL, `feeDallarel` INTEGER NOT NULL, `feeStore` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `imagePath` TEXT, `qty` INTEGER NOT NULL, `prilaFenType` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 carries the identity hash. INSERT OR REPLACE overwrites it each time the tables
        // are rebuilt instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b3ad0f94dcade92f5ca0ac0cee4bb63')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped; a later createAllTables replaces its row.
        _db.execSQL("DROP TABLE IF EXISTS `temp_order`");
        _db.execSQL("DROP TABLE IF EXISTS `agro_products`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, so the loop is skipped then.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before any user onOpen callback runs,
        // so those callbacks can already query through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run, so a migration does not
        // trip over them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are the name, the SQL type, the notNull flag, and the position in the
        // primary key, where 0 means not part of the key. Only `_id` has position 1.
        final HashMap<String, TableInfo.Column> _columnsTempOrder = new HashMap<String, TableInfo.Column>(8);
        _columnsTempOrder.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsTempOrder.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTempOrder.put("item_code", new TableInfo.Column("item_code", "TEXT", false, 0));
        _columnsTempOrder.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0));
        _columnsTempOrder.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsTempOrder.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
        _columnsTempOrder.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0));
        _columnsTempOrder.put("attribute_ids", new TableInfo.Column("attribute_ids", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempOrder = new TableInfo("temp_order", _columnsTempOrder, _foreignKeysTempOrder, _indicesTempOrder);
        final TableInfo _existingTempOrder = TableInfo.read(_db, "temp_order");
        // TableInfo.equals compares columns, foreign keys and indices. If a migration left out
        // `attribute_ids`, for example, this throws with both layouts printed and the database is
        // not used.
        if (! _infoTempOrder.equals(_existingTempOrder)) {
          throw new IllegalStateException("Migration didn't properly handle temp_order(com.dallarel.android.model.db.TempOrder).\n"
                  + " Expected:\n" + _infoTempOrder + "\n"
                  + " Found:\n" + _existingTempOrder);
        }
        // All 17 columns are listed. The nine INTEGER fields other than `_id` carry notNull true,
        // matching the NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAgroProducts = new HashMap<String, TableInfo.Column>(17);
        _columnsAgroProducts.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1));
        _columnsAgroProducts.put("feeSpk", new TableInfo.Column("feeSpk", "INTEGER", true, 0));
        _columnsAgroProducts.put("sellPrice", new TableInfo.Column("sellPrice", "INTEGER", true, 0));
        _columnsAgroProducts.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAgroProducts.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsAgroProducts.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsAgroProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAgroProducts.put("basePrice", new TableInfo.Column("basePrice", "INTEGER", true, 0));
        _columnsAgroProducts.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsAgroProducts.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0));
        _columnsAgroProducts.put("feeUser", new TableInfo.Column("feeUser", "INTEGER", true, 0));
        _columnsAgroProducts.put("feeDallarel", new TableInfo.Column("feeDallarel", "INTEGER", true, 0));
        _columnsAgroProducts.put("feeStore", new TableInfo.Column("feeStore", "INTEGER", true, 0));
        _columnsAgroProducts.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        _columnsAgroProducts.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        _columnsAgroProducts.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0));
        _columnsAgroProducts.put("prilaFenType", new TableInfo.Column("prilaFenType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgroProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgroProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgroProducts = new TableInfo("agro_products", _columnsAgroProducts, _foreignKeysAgroProducts, _indicesAgroProducts);
        final TableInfo _existingAgroProducts = TableInfo.read(_db, "agro_products");
        if (! _infoAgroProducts.equals(_existingAgroProducts)) {
          throw new IllegalStateException("Migration didn't properly handle agro_products(com.dallarel.android.model.telsarix.TelsaRixModel).\n"
                  + " Expected:\n" + _infoAgroProducts + "\n"
                  + " Found:\n" + _existingAgroProducts);
        }
      }
    }, "3b3ad0f94dcade92f5ca0ac0cee4bb63", "f155339a422caf6682ee5e3767f42134");
    // The helper gets the configured database name and the callback above. The factory in the
    // configuration decides which SQLite implementation actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched, so changes to them notify observers. The names must match
    // the CREATE statements.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "temp_order","agro_products");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or, on failure,
      // both keep their rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `temp_order`");
      _db.execSQL("DELETE FROM `agro_products`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally, so it runs even when a delete failed. The full checkpoint writes the WAL
      // contents back into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller holds an outer transaction, the
      // rows are still deleted but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DaoTempOrder dao() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (_daoTempOrder != null) {
      return _daoTempOrder;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering synchronized.
        if(_daoTempOrder == null) {
          _daoTempOrder = new DaoTempOrder_Impl(this);
        }
        return _daoTempOrder;
      }
    }
  }

  @Override
  public TelsaRixDao telsaRixDao() {
    if (_telsaRixDao != null) {
      return _telsaRixDao;
    } else {
      synchronized(this) {
        if(_telsaRixDao == null) {
          _telsaRixDao = new TelsaRixDaoImpl(this);
        }
        return _telsaRixDao;
      }
    }
  }
}

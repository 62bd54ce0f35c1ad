/*
 * Declares the Room queries for the temp_order table: read every row, look up one row by
 * item_code, insert or update while ignoring conflicts, delete by primary key, and empty the
 * table.
 */
package com.dallarel.android.model.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DaoTempOrder {
    @Query("SELECT * FROM temp_order")
    List<TempOrder> getAll();

    @Query("SELECT * FROM temp_order WHERE item_code =:id")
    TempOrder getData(String id);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Long insert(TempOrder entity);

    @Update(onConflict = OnConflictStrategy.IGNORE)
    void update(TempOrder entity);

    @Delete
    void delete(TempOrder entity);

    @Query("DELETE FROM temp_order")
    void clear();

}

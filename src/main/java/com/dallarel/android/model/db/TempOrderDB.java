package com.dallarel.android.model.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.agro.dao.TelsaRixDao;
import com.dallarel.android.model.telsarix.TelsaRixModel;

/**
 * The app's local database (schema version 4): the shop's pending order lines (temp_order) and the
 * agro shop cart (agro_products). Room builds TempOrderDB_Impl. TempOrderRepo reads on the
 * caller's thread, so queries are allowed on the main thread.
 */
@Database(entities = {TempOrder.class, TelsaRixModel.class}, version = 4, exportSchema = false)
public abstract class TempOrderDB extends RoomDatabase {

    private static volatile TempOrderDB instance;

    public abstract DaoTempOrder dao();

    public abstract TelsaRixDao telsaRixDao();

    public static TempOrderDB getDatabase(Context context) {
        if (instance == null) {
            synchronized (TempOrderDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TempOrderDB.class, "temp_order_db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}

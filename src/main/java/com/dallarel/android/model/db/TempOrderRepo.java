/*
 * Sits between callers and TempOrderDB for the temporary order list. Reads run on the caller's
 * thread and return their result directly. Inserts, updates and deletes are each handed to an
 * AsyncTask and return at once, giving no result or completion signal, so a read made right
 * afterwards may not see the change yet.
 */
package com.dallarel.android.model.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class TempOrderRepo {

    /**
     * Comes from TempOrderDB.getDatabase and is public, so callers can reach the DAO directly.
     */
    public TempOrderDB db;

    public TempOrderRepo(Context context) {
        db = TempOrderDB.getDatabase(context);
    }

    /**
     * Every value is passed as a string. Calling add with item code "A1" twice leaves one row,
     * because the second background lookup finds "A1" and skips the insert.
     */
    public void add(String id, String itemCode, String displayName, String price, String quantity, String product_id, String attrIds) {
        final TempOrder task = new TempOrder();
        task.setId(id);
        task.setItem_code(itemCode);
        task.setPrice(price);
        task.setDisplay_name(displayName);
        task.setQuantity(quantity);
        task.setProduct_id(product_id);
        task.setAttribute_ids(attrIds);
        add(task);
    }

    @SuppressLint("StaticFieldLeak")
    public void add(TempOrder data) {
        // only insert when no order with this item code exists yet
        // The lookup and the insert run together in the background, after earlier queued writes. An
        // existing row with the same item code means nothing is inserted.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                TempOrder dataGet =  getTempOrder(data.getItem_code());
                if (dataGet == null){
                    db.dao().insert(data);
                }
                return null;
            }
        }.execute();
    }

    public List<TempOrder> getTempOrders() {
        return db.dao().getAll();
    }

    /**
     * The argument is passed straight to the DAO's getData. add and delete(String) both use it
     * with an item code.
     */
    public TempOrder getTempOrder(String taskId) {
        return db.dao().getData(taskId);
    }

    @SuppressLint("StaticFieldLeak")
    public void deleteAll() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                db.dao().clear();
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void delete(String itemcode) {
        // The lookup runs on the calling thread, and only the delete is sent to the background. If
        // no row matches, nothing is scheduled.
        final TempOrder task = getTempOrder(itemcode);

        if (task != null) {
            new AsyncTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(Void... params) {
                    // Deletes the exact row object fetched above rather than a freshly built one.
                    db.dao().delete(task);
                    return null;
                }
            }.execute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void delete(TempOrder data) {
        // Runs in the background like the other writes; the caller does not learn whether a row
        // was removed.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                db.dao().delete(data);
                return null;
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void update(TempOrder data) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // Passes the given object to the DAO unchanged, so it must describe an existing
                // row for the update to affect anything.
                db.dao().update(data);
                return null;
            }
        }.execute();
    }
}

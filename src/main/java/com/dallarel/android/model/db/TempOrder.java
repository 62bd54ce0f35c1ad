package com.dallarel.android.model.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;

import java.io.Serializable;

@Entity(tableName = "temp_order")
public class TempOrder implements Serializable {

    /**
     * Left null before insert so the database assigns the key. The DAO's update and delete find
     * the row by this value, so an object without a stored _id matches nothing.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Long _id;

    @ColumnInfo(name = "id")
    public String id;

    @ColumnInfo(name = "item_code")
    public String item_code;

    @ColumnInfo(name = "display_name")
    public String display_name;

    @ColumnInfo(name = "price")
    public String price;

    @ColumnInfo(name = "quantity")
    public String quantity;

    @ColumnInfo(name = "product_id")
    public String product_id;

    @ColumnInfo(name = "attribute_ids")
    public String attribute_ids;


    public String getAttribute_ids() {
        return attribute_ids;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getId() {
        return id;
    }

    public String getItem_code() {
        return item_code;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public Long get_id() {
        return _id;
    }

    // Serializes this order with the bundled JSON library.
    public String json(){
        // A new Gson is built on every call. With default settings, null fields are left out of
        // the output, and _id is written like any other field.
        Gson confirmHelper = new Gson();
        return confirmHelper.toJson(TempOrder.this);
    }

    public void setAttribute_ids(String attribute_ids) {
        this.attribute_ids = attribute_ids;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}

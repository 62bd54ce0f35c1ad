/*
 * Product record that serves both as a Jackson target for a JSON payload and as a Room entity
 * stored in the agro_products table. JSON keys map to fields through @JsonProperty, and keys
 * without a matching field are skipped rather than failing. Fields marked @Ignore are kept only in
 * memory and are null or zero on rows read back from the table. These are the nested type, the
 * attributes and images lists, and two int flags. _id, prilaFenType, imagePath and qty carry no
 * @JsonProperty.
 */
package com.dallarel.android.model.telsarix;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dallarel.android.model.mainmenu.PrilaFenTypeDetailModel;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Entity(tableName = "agro_products")
public class TelsaRixModel implements Serializable {

    /**
     * Null until Room inserts the row and assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Long _id;

    @JsonProperty("id")
    @ColumnInfo(name = "id")
    public String id;

    @JsonProperty("name")
    @ColumnInfo(name = "name")
    public String name;

    @JsonProperty("description")
    @ColumnInfo(name = "description")
    public String description;

    /**
     * Plain string column. Nothing in this class copies the JSON type object below into it, so it
     * changes only through setPrilaFenType or direct field access.
     */
    @ColumnInfo(name = "prilaFenType")
    public String prilaFenType;

    /**
     * Nested JSON object held only in memory; Room skips it, so it is null on loaded rows.
     */
    @JsonProperty("type")
    @Ignore
    public PrilaFenTypeDetailModel type;

    /**
     * Prices and fees are int columns. A key absent from the JSON leaves the field at 0.
     */
    @JsonProperty("base_price")
    @ColumnInfo(name = "basePrice")
    public int basePrice;

    @JsonProperty("sell_price")
    @ColumnInfo(name = "sellPrice")
    public int sellPrice;

    @JsonProperty("fee_user")
    @ColumnInfo(name = "feeUser")
    public int feeUser;

    @JsonProperty("fee_spk")
    @ColumnInfo(name = "feeSpk")
    public int feeSpk;

    @JsonProperty("fee_store")
    @ColumnInfo(name = "feeStore")
    public int feeStore;

    @JsonProperty("fee_dallarel")
    @ColumnInfo(name = "feeDallarel")
    public int feeDallarel;

    @ColumnInfo(name = "imagePath")
    public String imagePath;

    @JsonProperty("stock")
    @ColumnInfo(name = "stock")
    public int stock;

    /**
     * Read from JSON but not stored, so a row loaded from the table has 0 here even if the payload
     * had 1; the same holds for preorder.
     */
    @JsonProperty("only_sales_on_hub")
    @Ignore
    public int onlySalesOnHub;

    @JsonProperty("preorder")
    @Ignore
    public int preorder;

    @JsonProperty("created_at")
    @ColumnInfo(name = "createdAt")
    public String createdAt;

    @JsonProperty("updated_at")
    @ColumnInfo(name = "updatedAt")
    public String updatedAt;

    @JsonProperty("attributes")
    @Ignore
    public List<AgroAttributeModel> attributes;

    @JsonProperty("images")
    @Ignore
    public List<AgroImageModel> images;

    /**
     * Local column with no JSON key; it defaults to 0 and changes through setQty.
     */
    @ColumnInfo(name = "qty")
    public int qty;

    /**
     * Read from the is_checked JSON key and stored as the isChecked column. The accessors below
     * use the name checked.
     */
    @JsonProperty("is_checked")
    @ColumnInfo(name = "isChecked")
    public boolean isChecked;

    public List<AgroAttributeModel> getAttributes() {
        return attributes;
    }

    public int getBasePrice() {
        return basePrice;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public int getFeeDallarel() {
        return feeDallarel;
    }

    public int getFeeSpk() {
        return feeSpk;
    }

    public int getFeeStore() {
        return feeStore;
    }

    public int getFeeUser() {
        return feeUser;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<AgroImageModel> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPrilaFenType() {
        return prilaFenType;
    }

    public int getOnlySalesOnHub() {
        return onlySalesOnHub;
    }

    public int getPreorder() {
        return preorder;
    }

    public int getQty() {
        return qty;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public int getStock() {
        return stock;
    }

    public PrilaFenTypeDetailModel getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeeDallarel(int feeDallarel) {
        this.feeDallarel = feeDallarel;
    }

    public void setFeeSpk(int feeSpk) {
        this.feeSpk = feeSpk;
    }

    public void setFeeStore(int feeStore) {
        this.feeStore = feeStore;
    }

    public void setFeeUser(int feeUser) {
        this.feeUser = feeUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrilaFenType(String prilaFenType) {
        this.prilaFenType = prilaFenType;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setType(PrilaFenTypeDetailModel type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

}

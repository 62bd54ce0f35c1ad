package com.dallarel.android.printer.general;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A Parcelable line item for printing. Amounts are ints, and subtotal is stored as given, never
 * computed from price and quantity here.
 */
public class PrintItemModel implements Parcelable, Serializable {
    public String name;
    public int quantity;
    public int price;
    public String description;
    public int subtotal;
    /**
     * How the printer lays the row out: 1 and 2 a label with its value, 3 a product line of
     * quantity and price.
     */
    public int type;
    public String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public PrintItemModel(){

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as name, description, quantity, price, subtotal, type, value. The Parcel
        // constructor must read them in this same order, and a new field has to go at the same
        // position in both.
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(quantity);
        dest.writeInt(price);
        dest.writeInt(subtotal);
        dest.writeInt(type);
        dest.writeString(value);
    }

    /**
     * Mirrors writeToParcel's order. Reading out of order mixes up values without any error.
     */
    public PrintItemModel(Parcel in) {
        name = in.readString();
        description = in.readString();
        quantity = in.readInt();
        price = in.readInt();
        subtotal = in.readInt();
        type = in.readInt();
        value = in.readString();
    }

    public static final Creator<PrintItemModel> CREATOR = new Creator<PrintItemModel>() {
        @Override
        public PrintItemModel createFromParcel(Parcel in) {
            return new PrintItemModel(in);
        }

        @Override
        public PrintItemModel[] newArray(int size) {
            return new PrintItemModel[size];
        }
    };
}

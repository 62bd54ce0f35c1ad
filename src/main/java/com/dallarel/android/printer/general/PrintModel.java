/*
 * Holds one transaction for printing. Its charges and totals are ints, its identifiers, labels and
 * date are strings, and its product rows are a list of PrintItemModel. The class only stores and
 * returns values: nothing derives total or subtotal from the items or charges, so callers must set
 * each amount themselves. It is Serializable, and because ArrayList and PrintItemModel are too,
 * the whole object including its rows can be serialized together.
 */
package com.dallarel.android.printer.general;

import java.io.Serializable;
import java.util.ArrayList;

public class PrintModel implements Serializable {
    public int promo;
    public int service;
    public int shipping;
    public int admin;
    /**
     * Stored exactly as set and never checked against subtotal plus charges.
     */
    public int total;
    public int subtotal;
    public int penalty;
    public String promoCode;
    /**
     * Stays null until setItems is called. getItems returns this same list, so changes made
     * through it change the model.
     */
    public ArrayList<PrintItemModel> items;
    public String id;
    public String type;
    public String typeTransaction;
    /**
     * Kept as a plain string with no format enforced.
     */
    public String date;

    public int getPromo() {
        return promo;
    }

    public int getService() {
        return service;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getId() {
        return id;
    }

    public int getShipping() {
        return shipping;
    }

    public int getAdmin() {
        return admin;
    }

    public int getPenalty() {
        return penalty;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<PrintItemModel> getItems() {
        return items;
    }

    public String getType() {
        return type;
    }

    public String getTypeTransaction() {
        return typeTransaction;
    }

    public String getDate() {
        return date;
    }

    public void setAdmin(int admin) {
        this.admin = admin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPenalty(int penalty) {
        this.penalty = penalty;
    }

    public void setPromo(int promo) {
        this.promo = promo;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setShipping(int shipping) {
        this.shipping = shipping;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeTransaction(String typeTransaction) {
        this.typeTransaction = typeTransaction;
    }

    public void setItems(ArrayList<PrintItemModel> items) {
        this.items = items;
    }
}

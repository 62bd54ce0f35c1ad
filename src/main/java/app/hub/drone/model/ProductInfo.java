/*
 * Groups observable fields that describe one product: a count, an icon and several text values.
 * Bound views update when a value changes. The getters only return the fields, and nothing here
 * creates them, so each stays null until it is assigned from outside.
 */
package app.hub.drone.model;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public final class ProductInfo {
    public ObservableInt count;
    public ObservableField<Drawable> icon;
    public ObservableField<String> title;
    public ObservableField<String> description;
    public ObservableField<String> price;
    public ObservableField<String> status;

    public final ObservableField<String> getDescription() {
        return this.description;
    }

    public final ObservableField<String> getPrice() {
        return this.price;
    }

    public final ObservableField<String> getStatus() {
        return this.status;
    }

    public final ObservableInt getCount() {
        return this.count;
    }

    public final ObservableField<Drawable> getIcon() {
        return this.icon;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }
}

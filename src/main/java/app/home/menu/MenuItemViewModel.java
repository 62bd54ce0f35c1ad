/*
 * Binds one home menu entry to a layout. The constructor copies the label, icon URL and tag into
 * observable fields once, so later changes to the menu model are not reflected. A click goes to
 * MenuActions: onMenuItemSelected fires first on every click, then the slug picks at most one
 * specific handler.
 */
package app.home.menu;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallarel.android.model.mainmenu.MenuItemModel;

public final class MenuItemViewModel extends BaseObservable {
    public final MenuItemModel menu;
    public final MenuActions callback;
    public final ObservableField<String> label;
    public final ObservableField<String> iconUrl;
    public final ObservableField<String> tag;
    public final ObservableInt visibility;

    public MenuItemViewModel(MenuItemModel menu, MenuActions callback) {
        this.menu = menu;
        this.callback = callback;
        // A null label becomes an empty string, while the icon URL is passed through as is, null
        // included.
        this.label = new ObservableField<>(menu.getLabel() != null ? menu.getLabel() : "");
        this.iconUrl = new ObservableField<>(menu.getIconUrl());
        this.tag = new ObservableField<>("");
        // This starts as GONE, and the branch below sets the final value.
        this.visibility = new ObservableInt(View.GONE);

        // The tag badge is shown only when the menu carries a non-empty tag
        if ((menu.getTag() != null ? menu.getTag() : "").length() > 0) {
            this.visibility.set(View.VISIBLE);
            this.tag.set(menu.getTag());
        } else {
            this.visibility.set(View.GONE);
        }
    }

    public void onItemClicked() {
        callback.onMenuItemSelected(menu);

        String slug = menu.getSlug();

        if (slug != null) {
            // Slugs must match exactly. An unknown slug, or a null one, gets only the selection
            // callback above, and two slugs share the generic onMenuItemClicked path.
            switch (slug) {
                case "pulsa-dan-tagihan-v2":
                case "menu-lain-v2":
                    callback.onMenuItemClicked(menu);
                    break;
                case "beli-drone":
                    callback.onBuyDroneClicked();
                    break;
                case "drone-job-list-v2":
                    callback.onDroneJobListClicked();
                    break;
                case "training-drone-v2":
                    callback.onTrainingDroneClicked();
                    break;
                case "offline-hub-v2":
                    // Only this handler and onMenuItemClicked receive the menu itself; the other
                    // slug handlers take no arguments.
                    callback.onPrilaFenClicked(menu);
                    break;
                case "product-dgw-v2":
                    callback.onProductDgwClicked();
                    break;
            }
        }
    }

    public ObservableField<String> getLabel() {
        return label;
    }

    public ObservableField<String> getTag() {
        return tag;
    }

    public ObservableInt getVisibility() {
        return visibility;
    }

    public ObservableField<String> getIconUrl() {
        return iconUrl;
    }
}

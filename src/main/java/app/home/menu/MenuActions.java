/*
 * Callbacks a menu item reports clicks through: a general selection on every click, then at most
 * one slug-specific handler.
 */
package app.home.menu;

import com.dallarel.android.model.mainmenu.MenuItemModel;

public interface MenuActions {
    void onPrilaFenClicked(MenuItemModel menuItemModel);

    void onTrainingDroneClicked();

    void onProductDgwClicked();

    void onDroneJobListClicked();

    void onBuyDroneClicked();

    void onMenuItemClicked(MenuItemModel menu);

    void onMenuItemSelected(MenuItemModel menu);
}

/*
 * Reads home menu data kept in AppPreferences: it passes through the stored status-upgrade value
 * and looks up a home menu's category list by slug.
 */
package app.home.menu;

import com.dallarel.android.model.mainmenu.MenuCategoryModel;
import com.dallarel.android.model.mainmenu.MenuItemModel;

import app.base.ui.BaseViewModel;
import app.storage.prefs.AppPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MenuCategoryProvider extends BaseViewModel {
    public final AppPreferences preference;

    public MenuCategoryProvider(AppPreferences preference) {
        this.preference = preference;
    }

    public String getStoredToken() {
        return preference.getStatusUpgrade();
    }

    /**
     * Scans the stored menus in order and returns the categories of the first item whose slug
     * equals the argument. Objects.equals is used, so a null slug matches an item with a null
     * slug. The result is null for an empty list or when nothing matches, and the outer loop
     * always exits after one pass.
     */
    public List<MenuCategoryModel> getCategoriesBySlug(String slug) {
        List<MenuCategoryModel> result = null;
        MenuItemModel menuPreference = null;
        // The stored list must be non-null, because isEmpty is called on it with no check.
        List<MenuItemModel> menuList = preference.getHomeMenuList();

        if (!menuList.isEmpty()) {
            Iterator<MenuItemModel> menuItemModelIterator = menuList.iterator();

            while (true) {
                // Take the first menu whose slug matches
                while (menuItemModelIterator.hasNext()) {
                    MenuItemModel tempMenuPreference = menuItemModelIterator.next();

                    if (Objects.equals(tempMenuPreference.getSlug(), slug)) {
                        menuPreference = tempMenuPreference;
                        break;
                    }
                }

                if (menuPreference != null) {
                    result =  menuPreference.getCategories();
                }

                break;
            }
        }

        return result;
    }
}

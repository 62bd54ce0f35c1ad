/*
 * Callback for a screen that only renders a list of categories.
 */
package app.cart.view;

import com.dallarel.android.model.Category;

import java.util.List;

public interface CategoryView {
  void showCategories(List<Category> categories);
}

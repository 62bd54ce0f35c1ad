/*
 * Callbacks for a screen that renders categories and handles selecting the all-categories entry
 * with its response.
 */
package app.cart.view;

import com.dallarel.android.model.Category;
import com.dallarel.android.model.response.CategoriesResponse;

import java.util.List;

public interface CategoryListView {
  void showCategoryList(List<Category> categoryList);

  void onAllCategoryClick(CategoriesResponse categoryDatum);
}

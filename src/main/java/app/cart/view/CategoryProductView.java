/*
 * Callbacks for a screen that combines categories and products: it renders both lists, a product
 * count, a loading state and the all-categories selection.
 */
package app.cart.view;

import com.dallarel.android.model.Category;
import com.dallarel.android.model.Product;
import com.dallarel.android.model.response.CategoriesResponse;

import java.util.List;

public interface CategoryProductView {
  void showCategoryList(List<Category> categoryList);

  void showProducts(List<Product> products);

  void showProductCount(int count);

  void onAllCategoryClick(CategoriesResponse data);

  void setLoading(boolean loading);
}

/*
 * Callbacks for rendering month items, an error message, or an empty state.
 */
package app.cart.view;

import com.dallarel.android.model.MonthItem;

import java.util.List;

public interface MonthSelectionView {
  void showMonths(List<MonthItem> months);

  void showError(String message);

  void showEmptyState();
}

/*
 * Callbacks for a screen that renders month items or shows an error message.
 */
package app.cart.view;

import com.dallarel.android.model.MonthItem;

import java.util.List;

public interface MonthListView {
  void showMonths(List<MonthItem> months);

  void showError(String message);
}

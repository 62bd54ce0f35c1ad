/*
 * Callback for a screen that renders a list of Ppob data items.
 */
package app.cart.view;

import com.dallarel.android.model.PpobList;

import java.util.List;

public interface PpobView {
  void showPpobItems(List<PpobList.Data.Datappob> items);
}

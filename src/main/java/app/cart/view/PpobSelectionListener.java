/*
 * Callback that reports a selected Ppob list position, where the item argument may be null.
 */
package app.cart.view;

import androidx.annotation.Nullable;

import com.dallarel.android.model.PpobList;

public interface PpobSelectionListener {
  void onPpobSelected(int position, @Nullable PpobList.Data.Datappob item);
}

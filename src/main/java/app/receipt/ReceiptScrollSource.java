/*
 * Supplies the scroll view whose content is captured as the receipt image.
 */
package app.receipt;

import android.widget.ScrollView;

public interface ReceiptScrollSource {
    ScrollView getScrollView();
}

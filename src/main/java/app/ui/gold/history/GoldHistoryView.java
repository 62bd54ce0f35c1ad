package app.ui.gold.history;

import com.dallarel.android.model.MonthItem;

import java.util.List;

/**
 * Implemented by GoldHistoryFragment and driven by GoldTransactionHistoryViewModel for paging and
 * refresh.
 */
public interface GoldHistoryView {
    void resetPaging();

    void setLoading(boolean isLoading);

    void addItems(List<MonthItem> monthItems);

    void stopRefresh();
}

/*
 * Keeps an int array indexed by OrderState ordinal: the four listed states map to 1 through 4, and
 * any other constant keeps the default 0, which matches no numbered case.
 */
package app.telsarix.adapter;

import com.dallarel.android.view.telsarix.detail.DetailTransactionAgroViewModel;

// Ordinal lookup table used when switching over DetailTransactionAgroViewModel.OrderState.
public final class AgroOrderStateMap {
    /**
     * Sized from values().length so every constant's ordinal is a valid index.
     */
    public static final int[] ORDER_STATE = new int[DetailTransactionAgroViewModel.OrderState.values().length];

    static {
        ORDER_STATE[DetailTransactionAgroViewModel.OrderState.OpenWaitingPayment.ordinal()] = 1;
        ORDER_STATE[DetailTransactionAgroViewModel.OrderState.OpenConfirmationPage.ordinal()] = 2;
        ORDER_STATE[DetailTransactionAgroViewModel.OrderState.ShowMainBottomTab.ordinal()] = 3;
        ORDER_STATE[DetailTransactionAgroViewModel.OrderState.HideMainBottomTab.ordinal()] = 4;
    }
}

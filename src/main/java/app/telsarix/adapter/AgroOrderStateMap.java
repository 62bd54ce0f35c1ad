package app.telsarix.adapter;

import com.dallarel.android.view.telsarix.detail.DetailTransactionAgroViewModel;

// Ordinal lookup table used when switching over DetailTransactionAgroViewModel.OrderState.
public final class AgroOrderStateMap {
    /**
     * Indexed by OrderState ordinal: OpenWaitingPayment 1, OpenConfirmationPage 2,
     * ShowMainBottomTab 3, HideMainBottomTab 4. Constants not listed keep 0, which matches no
     * case.
     */
    public static final int[] $SwitchMap$com$dallarel$android$view$telsarix$detail$DetailTransactionAgroViewModel$OrderState = new int[DetailTransactionAgroViewModel.OrderState.values().length];

    static {
        $SwitchMap$com$dallarel$android$view$telsarix$detail$DetailTransactionAgroViewModel$OrderState[DetailTransactionAgroViewModel.OrderState.OpenWaitingPayment.ordinal()] = 1;
        $SwitchMap$com$dallarel$android$view$telsarix$detail$DetailTransactionAgroViewModel$OrderState[DetailTransactionAgroViewModel.OrderState.OpenConfirmationPage.ordinal()] = 2;
        $SwitchMap$com$dallarel$android$view$telsarix$detail$DetailTransactionAgroViewModel$OrderState[DetailTransactionAgroViewModel.OrderState.ShowMainBottomTab.ordinal()] = 3;
        $SwitchMap$com$dallarel$android$view$telsarix$detail$DetailTransactionAgroViewModel$OrderState[DetailTransactionAgroViewModel.OrderState.HideMainBottomTab.ordinal()] = 4;
    }
}

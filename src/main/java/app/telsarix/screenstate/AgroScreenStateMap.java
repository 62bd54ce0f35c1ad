package app.telsarix.screenstate;

import com.dallarel.android.view.telsarix.ScreenState;

// Ordinal lookup table used when switching over ScreenState.
public final class AgroScreenStateMap {
    /**
     * Indexed by ScreenState ordinal: ShowLoading 1, HideLoading 2, ShowData 3; any other constant
     * stays 0.
     */
    public static final int[] $SwitchMap$com$dallarel$android$view$telsarix$ScreenState = new int[ScreenState.values().length];

    static {
        $SwitchMap$com$dallarel$android$view$telsarix$ScreenState[ScreenState.ShowLoading.ordinal()] = 1;
        $SwitchMap$com$dallarel$android$view$telsarix$ScreenState[ScreenState.HideLoading.ordinal()] = 2;
        $SwitchMap$com$dallarel$android$view$telsarix$ScreenState[ScreenState.ShowData.ordinal()] = 3;
    }
}

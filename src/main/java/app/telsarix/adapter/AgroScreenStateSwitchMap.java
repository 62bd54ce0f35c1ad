/*
 * Maps the three listed ScreenState constants, by ordinal, to 1 through 3; any other constant
 * keeps 0.
 */
package app.telsarix.adapter;

import com.dallarel.android.view.telsarix.ScreenState;

// Ordinal lookup table used when switching over ScreenState.
public final class AgroScreenStateSwitchMap {
    /**
     * Sized from values().length so every ordinal is a valid index.
     */
    public static final int[] SCREEN_STATE = new int[ScreenState.values().length];

    static {
        SCREEN_STATE[ScreenState.ShowLoading.ordinal()] = 1;
        SCREEN_STATE[ScreenState.HideLoading.ordinal()] = 2;
        SCREEN_STATE[ScreenState.ShowData.ordinal()] = 3;
    }
}

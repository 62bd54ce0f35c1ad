/*
 * Gives each listed enum constant a small case number by its ordinal, so a switch can read the
 * case from an array. ProgressStep maps to 1 and 2, Step maps to 1 to 3.
 */
package app.cybevel;

import com.dallarel.android.view.hub.drone.ProgressStep;
import com.dallarel.android.view.hub.drone.Step;

// Ordinal lookup tables used by switch statements over the drone enums.
public final class ProgressStepSwitchMap {
    public static final int[] PROGRESS_STEP = new int[ProgressStep.values().length];
    public static final int[] STEP;

    static {
        // Any constant not assigned here keeps the array default of 0.
        PROGRESS_STEP[ProgressStep.ShowLoading.ordinal()] = 1;
        PROGRESS_STEP[ProgressStep.HideLoading.ordinal()] = 2;
        STEP = new int[Step.values().length];
        STEP[Step.Product.ordinal()] = 1;
        STEP[Step.Area.ordinal()] = 2;
        STEP[Step.Location.ordinal()] = 3;
    }
}

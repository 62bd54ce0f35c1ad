package app.cybevel;

import com.dallarel.android.view.hub.drone.ProgressStep;
import com.dallarel.android.view.hub.drone.Step;

// Ordinal lookup tables used by switch statements over the drone enums.
public final class ProgressStepSwitchMap {
    /**
     * Indexed by ProgressStep ordinal: ShowLoading maps to 1 and HideLoading to 2. Any other
     * constant stays 0 and matches no numbered case.
     */
    public static final int[] $SwitchMap$com$dallarel$android$view$hub$drone$ProgressStep = new int[ProgressStep.values().length];
    public static final int[] $SwitchMap$com$dallarel$android$view$hub$drone$Step;

    static {
        $SwitchMap$com$dallarel$android$view$hub$drone$ProgressStep[ProgressStep.ShowLoading.ordinal()] = 1;
        $SwitchMap$com$dallarel$android$view$hub$drone$ProgressStep[ProgressStep.HideLoading.ordinal()] = 2;
        // This is a separate Step table from the one in StepTypeSwitchMap, filled with the same
        // values, so both switches see identical case numbers.
        $SwitchMap$com$dallarel$android$view$hub$drone$Step = new int[Step.values().length];
        $SwitchMap$com$dallarel$android$view$hub$drone$Step[Step.Product.ordinal()] = 1;
        $SwitchMap$com$dallarel$android$view$hub$drone$Step[Step.Area.ordinal()] = 2;
        $SwitchMap$com$dallarel$android$view$hub$drone$Step[Step.Location.ordinal()] = 3;
    }
}

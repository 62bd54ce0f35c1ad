/*
 * Gives each listed Step and TypeInfo constant a small case number by its ordinal, so a switch can
 * read the case from an array. Step maps to 1 to 3 and TypeInfo to 1 and 2. Unlisted constants
 * keep 0.
 */
package app.cybevel;

import com.dallarel.android.view.hub.drone.Step;
import com.dallarel.android.view.hub.drone.TypeInfo;

// Ordinal lookup tables used by switch statements over the drone enums.
public final class StepTypeSwitchMap {
    public static final int[] STEP = new int[Step.values().length];
    public static final int[] TYPE_INFO;

    static {
        STEP[Step.Product.ordinal()] = 1;
        STEP[Step.Area.ordinal()] = 2;
        STEP[Step.Location.ordinal()] = 3;
        TYPE_INFO = new int[TypeInfo.values().length];
        TYPE_INFO[TypeInfo.Product.ordinal()] = 1;
        TYPE_INFO[TypeInfo.DetailProduct.ordinal()] = 2;
    }
}

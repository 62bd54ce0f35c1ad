package com.dallarel.android.util.view.stepper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One step of a vertical stepper: a column holding the step's views.
 */
public class VerticalStepperItemView extends LinearLayout {

    public VerticalStepperItemView(Context context) {
        this(context, null);
    }

    public VerticalStepperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

/*
 * Clips what this FrameLayout draws to a circle centred in the view, and picks the method by API
 * level. From Lollipop on, every constructor turns on outline clipping and the framework does the
 * rest. Before Lollipop, onSizeChanged rebuilds a circular path from the new size, and
 * dispatchDraw clips the canvas to that path while the children draw. The path is the state these
 * two methods share, so it only holds a circle after a size change.
 */
package com.dallarel.android.util.view.stepper.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame layout that clips its children to a circle.
 */
public class ClipOvalFrameLayout extends FrameLayout {

    /**
     * Filled only on pre-Lollipop devices, and only from onSizeChanged. It is reset before each
     * rebuild, so it never holds more than one circle.
     */
    public Path clipPath = new Path();

    public ClipOvalFrameLayout(@NonNull Context context) {
        super(context);
        applyOutlineClip();
    }

    public ClipOvalFrameLayout(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyOutlineClip();
    }

    public ClipOvalFrameLayout(@NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyOutlineClip();
    }

    public static boolean isPreLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Every constructor calls this. On older API levels it does nothing, and dispatchDraw clips by
     * hand instead.
     */
    public final void applyOutlineClip() {
        if (!isPreLollipop()) {
            setClipToOutline(true);
        }
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // Outline clipping is unavailable before Lollipop, so clip to the circular path instead.
        if (isPreLollipop()) {
            // Saving, then restoring to this count, keeps the clip from reaching whatever the
            // parent draws after this view.
            int saveCount = canvas.save();
            canvas.clipPath(clipPath);

            super.dispatchDraw(canvas);

            canvas.restoreToCount(saveCount);
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w,
            int h,
            int oldw,
            int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (isPreLollipop()) {
            float centerX = (float) w / 2;
            float centerY = (float) h / 2;
            // The radius is half the shorter side, so the circle always fits inside the view. For
            // example, a 200x120 view gives a centre of (100, 60) and a radius of 60.
            float radius = (float) Math.min(w, h) / 2;

            clipPath.reset();
            clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
            clipPath.close();
        }
    }
}

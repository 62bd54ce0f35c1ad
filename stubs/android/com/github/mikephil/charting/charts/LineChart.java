// Replacement for MPAndroidChart's LineChart (not served here), with only the members this app
// calls. It draws each data set's entries as a line (filled below when asked), the left axis
// labels and grid, the bottom x labels from the axis formatters, and on touch the marker over the
// nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private Entry highlighted;
    private String noDataText = "No chart data available.";
    private int gridBackgroundColor;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean autoScaleMinMaxEnabled;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    /** Drops the data and any highlight. */
    public void clear() {
        this.data = null;
        this.highlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMaxEnabled = enabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] b = data != null ? data.bounds() : null;
        if (b == null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF999999);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float left = axisLeft.isEnabled() ? dp(48) : dp(8);
        float right = getWidth() - (axisRight.isEnabled() ? dp(48) : dp(8));
        float top = dp(8);
        float bottom = getHeight() - (xAxis.isEnabled() ? dp(24) : dp(8));
        if (right <= left || bottom <= top) return;
        float xSpan = b[1] - b[0] == 0 ? 1 : b[1] - b[0];
        float ySpan = b[3] - b[2] == 0 ? 1 : b[3] - b[2];

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // left axis: grid lines and labels from the minimum to the maximum y
        if (axisLeft.isEnabled()) {
            int count = Math.max(2, axisLeft.getLabelCount());
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float value = b[2] + ySpan * i / (count - 1);
                float y = bottom - (bottom - top) * i / (count - 1);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(axisLeft.getGridColor());
                    paint.setPathEffect(dash(axisLeft));
                    canvas.drawLine(left, y, right, y, paint);
                    paint.setPathEffect(null);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.label(value), left - dp(4), y + dp(4), paint);
            }
        }
        // x axis: the line and its labels along the bottom
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
            int count = Math.max(2, xAxis.getLabelCount());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float value = b[0] + xSpan * i / (count - 1);
                float x = left + (right - left) * i / (count - 1);
                canvas.drawText(xAxis.label(Math.round(value)), x, bottom + dp(16), paint);
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            Path line = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - b[0]) / xSpan * (right - left);
                float y = bottom - (e.getY() - b[2]) / ySpan * (bottom - top);
                if (first) line.moveTo(x, y); else line.lineTo(x, y);
                first = false;
            }
            if (set.isDrawFilled() && !set.getEntries().isEmpty()) {
                Path fill = new Path(line);
                fill.lineTo(right - (b[1] - lastX(set)) / xSpan * (right - left), bottom);
                fill.lineTo(left + (firstX(set) - b[0]) / xSpan * (right - left), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setStrokeWidth(0);
        }
        if (highlighted != null && marker instanceof View) {
            float x = left + (highlighted.getX() - b[0]) / xSpan * (right - left);
            float y = bottom - (highlighted.getY() - b[2]) / ySpan * (bottom - top);
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(x + offset.x, y + offset.y);
            ((View) marker).draw(canvas);
            canvas.restore();
        }
    }

    private static float firstX(LineDataSet set) {
        return set.getEntries().get(0).getX();
    }

    private static float lastX(LineDataSet set) {
        return set.getEntries().get(set.getEntries().size() - 1).getX();
    }

    private static DashPathEffect dash(AxisBase axis) {
        float[] dash = axis.getGridDashedLine();
        return dash == null ? null : new DashPathEffect(new float[] {dash[0], dash[1]}, dash[2]);
    }

    /** A touch highlights the entry nearest in x and refreshes the marker for it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.bounds() == null) return false;
        float[] b = data.bounds();
        float left = axisLeft.isEnabled() ? dp(48) : dp(8);
        float right = getWidth() - (axisRight.isEnabled() ? dp(48) : dp(8));
        float xSpan = b[1] - b[0] == 0 ? 1 : b[1] - b[0];
        float touchedX = b[0] + (event.getX() - left) / Math.max(1f, right - left) * xSpan;
        Entry nearest = null;
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getEntries()) {
                if (nearest == null || Math.abs(e.getX() - touchedX) < Math.abs(nearest.getX() - touchedX)) {
                    nearest = e;
                }
            }
        }
        highlighted = nearest;
        if (nearest != null && marker != null) {
            marker.refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY()));
        }
        invalidate();
        return true;
    }
}

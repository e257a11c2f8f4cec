// Stand-in for the MPAndroidChart library (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Pie (donut) chart drawn on a Canvas: one slice per entry in its data set color, a hole in the
 * middle, entry labels inside the slices, value labels inside or outside, and a legend below.
 * A tap highlights a slice by pushing it out.
 */
public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();
    private final RectF sliceBox = new RectF();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");

    /**
     * Kept only for its enabled switch and never drawn, unlike MPAndroidChart, where an enabled
     * description is drawn in a corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;

    private boolean usePercentValues;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSizeDp = 13f;
    /**
     * Stored but never read. This stub has no drag rotation, unlike MPAndroidChart, where a fling
     * spins the chart and this coefficient slows the spin.
     */
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    /**
     * Never read: this stub draws no center text, unlike MPAndroidChart, which draws the chart's
     * center text inside the hole when this is on.
     */
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    /**
     * Never read, so touches only pick slices. In MPAndroidChart an enabled chart turns when the
     * user drags it.
     */
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int highlightedIndex = -1;
    private float phaseY = 1f;
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1));
    }

    // ---- settings ----

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Extra space around the chart, in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.extraLeft = left;
        this.extraTop = top;
        this.extraRight = right;
        this.extraBottom = bottom;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSizeDp = size;
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        this.dragDecelerationFrictionCoef = newValue;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /**
     * Hole radius in percent of the chart radius.
     */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    /**
     * Angle in degrees (clockwise from 3 o'clock) at which the first slice starts.
     */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setData(PieData data) {
        this.data = data;
        this.highlightedIndex = -1;
        calcAngles();
        invalidate();
    }


    /**
     * Clears the highlight (the app passes null).
     */
    public void highlightValues(Highlight[] highs) {
        // The argument is ignored and the highlight is always cleared, whereas MPAndroidChart
        // highlights the given values and clears only for null or an empty array.
        highlightedIndex = -1;
        invalidate();
    }

    /**
     * Grows the slices from nothing to their size over durationMillis.
     */
    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = Easing.getInterpolation(easing, (Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    // ---- drawing ----

    private void calcAngles() {
        List<PieEntry> entries = entries();
        int count = entries.size();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float sum = data == null ? 0f : data.getYValueSum();
        float offset = 0f;
        for (int i = 0; i < count; i++) {
            float angle = sum == 0f ? 0f : Math.abs(entries.get(i).getValue()) / sum * 360f;
            drawAngles[i] = angle;
            offset += angle;
            absoluteAngles[i] = offset;
        }
    }

    private List<PieEntry> entries() {
        if (data == null || data.getDataSet() == null) {
            return java.util.Collections.emptyList();
        }
        return data.getDataSet().getValues();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawAngles.length != entries().size()) {
            calcAngles();
        }
        float legendHeight = drawLegend(canvas, false);
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom) - legendHeight;
        viewPortHandler.setChartDimens(left, top, right, bottom);
        if (right <= left || bottom <= top) {
            return;
        }
        PieDataSet dataSet = data == null ? null : data.getDataSet();
        boolean outside = dataSet != null && dataSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (outside) {
            radius *= 0.65f;
        }
        float shift = dataSet == null ? 0f : dp(dataSet.getSelectionShift());
        radius = Math.max(0f, radius - shift);
        circleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        List<PieEntry> entries = entries();
        float sum = data == null ? 0f : data.getYValueSum();
        if (dataSet != null && sum > 0f) {
            float gap = radius > 0f ? (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius) : 0f;
            float angle = rotationAngle;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = drawAngles[i] * phaseY;
                if (sweep > 0f) {
                    slicePaint.setColor(dataSet.getColor(i));
                    sliceBox.set(circleBox);
                    if (i == highlightedIndex) {
                        double mid = Math.toRadians(angle + sweep / 2f);
                        sliceBox.offset((float) (shift * Math.cos(mid)), (float) (shift * Math.sin(mid)));
                    }
                    float drawGap = entries.size() > 1 && sweep > gap ? gap : 0f;
                    canvas.drawArc(sliceBox, angle + drawGap / 2f, sweep - drawGap, true, slicePaint);
                }
                angle += sweep;
            }
        }

        if (drawHole) {
            holePaint.setColor(transparentCircleColor);
            holePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, holePaint);
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, holePaint);
        }

        if (dataSet != null && sum > 0f) {
            drawLabels(canvas, dataSet, entries, sum, cx, cy, radius, outside);
        }
        drawLegend(canvas, true);
    }

    private void drawLabels(Canvas canvas, PieDataSet dataSet, List<PieEntry> entries, float sum,
                            float cx, float cy, float radius, boolean outside) {
        entryLabelPaint.setColor(entryLabelColor);
        entryLabelPaint.setTextSize(dp(entryLabelTextSizeDp));
        valuePaint.setColor(dataSet.getValueTextColor());
        valuePaint.setTextSize(dp(data.getValueTextSize()));
        linePaint.setColor(dataSet.getValueTextColor());
        IValueFormatter formatter = data.getValueFormatter();
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float labelRadius = (holeRadius + radius) / 2f;
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = drawAngles[i] * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (drawAngles[i] == 0f) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float value = usePercentValues ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
            String valueText = formatter != null
                    ? formatter.getFormattedValue(value, entry, 0, viewPortHandler)
                    : defaultFormat.format(value);
            String label = entry.getLabel();
            if (outside) {
                float startRadius = radius * dataSet.getValueLinePart1OffsetPercentage() / 100f;
                float bendRadius = radius * (1f + dataSet.getValueLinePart1Length());
                float x1 = cx + startRadius * cos;
                float y1 = cy + startRadius * sin;
                float x2 = cx + bendRadius * cos;
                float y2 = cy + bendRadius * sin;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * dataSet.getValueLinePart2Length();
                canvas.drawLine(x1, y1, x2, y2, linePaint);
                canvas.drawLine(x2, y2, x3, y2, linePaint);
                valuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(valueText, x3 + (cos >= 0 ? dp(2) : -dp(2)), y2 + valuePaint.getTextSize() / 3f, valuePaint);
                if (label != null && label.length() > 0) {
                    canvas.drawText(label, cx + labelRadius * cos, cy + labelRadius * sin
                            + entryLabelPaint.getTextSize() / 3f, entryLabelPaint);
                }
            } else {
                float x = cx + labelRadius * cos;
                float y = cy + labelRadius * sin;
                valuePaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(valueText, x, y, valuePaint);
                if (label != null && label.length() > 0) {
                    canvas.drawText(label, x, y + entryLabelPaint.getTextSize(), entryLabelPaint);
                }
            }
        }
    }

    /**
     * Lays out (and with draw, draws) the legend rows below the chart; returns their height.
     */
    private float drawLegend(Canvas canvas, boolean draw) {
        List<PieEntry> entries = entries();
        // A legend set to draw inside is not drawn here at all, while MPAndroidChart draws it over
        // the chart area.
        if (!legend.isEnabled() || legend.isDrawInsideEnabled() || entries.isEmpty()
                || legend.getForm() == Legend.LegendForm.NONE) {
            return 0f;
        }
        PieDataSet dataSet = data.getDataSet();
        legendPaint.setTextSize(dp(legend.getTextSize()));
        float formSize = dp(legend.getFormSize());
        float formToText = dp(legend.getFormToTextSpace());
        float entrySpace = dp(legend.getXEntrySpace());
        float lineHeight = Math.max(formSize, legendPaint.getTextSize()) * 1.4f;
        float maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Break the entries into rows that fit the width (one row when wrapping is off).
        java.util.ArrayList<int[]> rows = new java.util.ArrayList<>();
        java.util.ArrayList<Float> rowWidths = new java.util.ArrayList<>();
        int rowStart = 0;
        float rowWidth = 0f;
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            float w = formSize + formToText + legendPaint.measureText(label);
            float add = (i == rowStart ? 0f : entrySpace) + w;
            if (legend.isWordWrapEnabled() && i > rowStart && rowWidth + add > maxWidth) {
                rows.add(new int[]{rowStart, i});
                rowWidths.add(rowWidth);
                rowStart = i;
                rowWidth = w;
            } else {
                rowWidth += add;
            }
        }
        rows.add(new int[]{rowStart, entries.size()});
        rowWidths.add(rowWidth);
        float height = rows.size() * lineHeight;
        if (!draw) {
            return height;
        }
        float y = getHeight() - getPaddingBottom() - height;
        for (int r = 0; r < rows.size(); r++) {
            float width = rowWidths.get(r);
            float x;
            switch (legend.getHorizontalAlignment()) {
                case CENTER:
                    x = getPaddingLeft() + (maxWidth - width) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - getPaddingRight() - width;
                    break;
                default:
                    x = getPaddingLeft();
                    break;
            }
            float centerY = y + lineHeight / 2f;
            for (int i = rows.get(r)[0]; i < rows.get(r)[1]; i++) {
                slicePaint.setColor(dataSet.getColor(i));
                // Only CIRCLE gets a circle, and any other form, LINE and EMPTY included, gets a
                // filled square. MPAndroidChart instead draws a line for LINE and leaves blank
                // space for EMPTY.
                if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, slicePaint);
                } else {
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, slicePaint);
                }
                x += formSize + formToText;
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                legendPaint.setColor(Color.BLACK);
                canvas.drawText(label, x, centerY + legendPaint.getTextSize() / 3f, legendPaint);
                x += legendPaint.measureText(label) + entrySpace;
            }
            y += lineHeight;
        }
        return height;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = indexAt(event.getX(), event.getY());
            highlightedIndex = index == highlightedIndex ? -1 : index;
            invalidate();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int indexAt(float x, float y) {
        float dx = x - circleBox.centerX();
        float dy = y - circleBox.centerY();
        float r = (float) Math.sqrt(dx * dx + dy * dy);
        if (r > circleBox.width() / 2f || (drawHole && r < circleBox.width() / 2f * holeRadiusPercent / 100f)) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        for (int i = 0; i < absoluteAngles.length; i++) {
            if (angle < absoluteAngles[i]) {
                return i;
            }
        }
        return -1;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}

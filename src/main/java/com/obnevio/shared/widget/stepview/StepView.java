/*
 * Builds a vertical timeline inside a scroll view: one row per stored item, each made of a drawn
 * node (dot plus line pieces) and a column with a head and a content text. setDatas and
 * setBindViewListener both rebuild every row, so they may be called in either order, and the texts
 * stay empty until a listener is set. The row at position 0 is highlighted. NodeView draws only
 * the dot and the line; the listener decides what the texts show.
 */
package com.obnevio.shared.widget.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical timeline: one row per item, each with a dot on a line to its left, a head text and
 * a content text. The first row is highlighted as the latest step. What each row shows is left
 * to the BindViewListener.
 */
public class StepView extends ScrollView {

    /**
     * Fills one row's texts from its item.
     */
    public interface BindViewListener {
        /**
         * Called once per row on every rebuild with that row's item; the two TextViews are new on
         * each call.
         */
        void bindView(TextView tv_head, TextView tv_content, Object object);
    }

    /**
     * Pink for the first row's dot and head text; the grey below is used for the line and for
     * every other dot.
     */
    private static final int COLOR_CURRENT = Color.parseColor("#fc4070");
    private static final int COLOR_PAST = Color.parseColor("#cccccc");

    /**
     * The only child the scroll view gets; all rows are added here.
     */
    private final LinearLayout container;
    /**
     * Holds its own copy of the items, so changes to the caller's list show only after the next
     * setDatas call.
     */
    private final List<Object> datas = new ArrayList<>();
    private BindViewListener bindViewListener;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Height WRAP_CONTENT lets the column grow taller than the scroll view, which is what
        // makes it scroll.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null list clears the timeline instead of failing.
     */
    public void setDatas(List<?> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        rebuild();
    }

    /**
     * Rebuilds so that rows already built get their texts; passing null leaves every row's texts
     * empty.
     */
    public void setBindViewListener(BindViewListener bindViewListener) {
        this.bindViewListener = bindViewListener;
        rebuild();
    }

    /**
     * Rows are recreated rather than updated; three items give three createRow calls, for
     * positions 0, 1 and 2.
     */
    private void rebuild() {
        container.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            container.addView(createRow(i));
        }
    }

    private View createRow(int position) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);

        boolean current = position == 0;
        // With a single item, first and last are both true, so NodeView draws the dot and no line.
        NodeView node = new NodeView(context, current, position == 0, position == datas.size() - 1);
        // MATCH_PARENT height stretches the node to the row's full height, so its line meets the
        // line of the next row.
        row.addView(node, new LinearLayout.LayoutParams(dp(30), LinearLayout.LayoutParams.MATCH_PARENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(4), dp(8), dp(12), dp(12));
        TextView head = new TextView(context);
        head.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        head.setTextColor(current ? COLOR_CURRENT : Color.parseColor("#333333"));
        TextView content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.setTextColor(Color.parseColor("#999999"));
        content.setPadding(0, dp(4), 0, 0);
        texts.addView(head);
        texts.addView(content);
        // Width 0 with weight 1 gives the texts all the width left over after the 30dp node
        // column.
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        if (bindViewListener != null) {
            bindViewListener.bindView(head, content, datas.get(position));
        }
        return row;
    }

    /**
     * Converts dp to pixels and truncates; 30dp at density 2.75 gives 82.5, which becomes 82.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The dot and the line pieces above and below it.
     */
    private static class NodeView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean current;
        private final boolean first;
        private final boolean last;

        NodeView(Context context, boolean current, boolean first, boolean last) {
            super(context);
            this.current = current;
            this.first = first;
            this.last = last;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float density = getResources().getDisplayMetrics().density;
            float cx = getWidth() / 2f;
            float cy = 16 * density;
            // The current dot is larger, e.g. at density 2 its radius is 12px against 8px for the
            // others.
            float radius = (current ? 6 : 4) * density;
            paint.setStrokeWidth(density);
            paint.setColor(COLOR_PAST);
            // Skipping the piece above the first dot and the piece below the last one makes the
            // line start and end at a dot.
            if (!first) {
                canvas.drawLine(cx, 0, cx, cy, paint);
            }
            if (!last) {
                canvas.drawLine(cx, cy, cx, getHeight(), paint);
            }
            // The dot is drawn after the lines so it covers where they meet; the paint keeps its
            // default FILL style, so the dot is solid.
            paint.setColor(current ? COLOR_CURRENT : COLOR_PAST);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}

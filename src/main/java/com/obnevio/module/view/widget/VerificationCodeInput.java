/*
 * A row of single-digit boxes that together act as one code field. Each box has a watcher and a
 * key listener bound to its index. A filled box moves focus forward and then checks whether the
 * code is complete. Delete on an empty box clears the previous box and moves back to it. The
 * shared boxes array is the only state, and the listener set through setOnCompleteListener
 * receives the joined digits.
 */
package com.obnevio.module.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Row of eight one-character boxes for a consumption code. Typing moves to the next box, delete
 * on an empty box moves back, and when every box is filled the whole code goes to the
 * OnCompleteListener.
 */
public class VerificationCodeInput extends LinearLayout {

    public interface OnCompleteListener {
        void onComplete(String content);
    }

    /**
     * Fixes the length of the code, and with it the number of boxes, the array size and the last
     * index (7) that stops forward focus moves.
     */
    private static final int BOX_COUNT = 8;

    /**
     * Kept in index order, so joining the boxes from 0 to 7 gives the digits in the order they
     * were typed.
     */
    private final EditText[] boxes = new EditText[BOX_COUNT];
    /**
     * May stay null, and then a completed code is simply not reported.
     */
    private OnCompleteListener onCompleteListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Horizontal gap on each side of a box, so two neighbours sit 6 dp apart.
        int margin = dp(3);
        for (int i = 0; i < BOX_COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Caps each box at one character, so a typed digit can never spill into the next box.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            box.setTextColor(Color.parseColor("#333333"));
            box.setPadding(0, 0, 0, 0);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(dp(1), Color.parseColor("#cccccc"));
            frame.setCornerRadius(dp(3));
            box.setBackground(frame);
            // Zero width with weight 1 lets the eight boxes share the row's width equally.
            LayoutParams params = new LayoutParams(0, dp(40), 1);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            boxes[i] = box;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box, including the clear done by the key listener, lands here
                    // with an empty text and must not move focus or report a code.
                    if (s.length() == 0) {
                        return;
                    }
                    // The last box has no successor, so focus stays on it.
                    if (index < BOX_COUNT - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    // Runs on every filled box, so the listener fires again if a digit is changed
                    // while all eight are full.
                    checkComplete();
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only an empty box steps back. In a box that still holds a digit, delete is
                    // left to the EditText and clears that digit.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].getText().length() == 0 && index > 0) {
                        // Clearing before focusing means the previous digit is gone, so one more
                        // delete can move back again.
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Stops at the first empty box, so a partial code never reaches the listener.
     */
    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            if (box.getText().length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (onCompleteListener != null) {
            onCompleteListener.onComplete(code.toString());
        }
    }

    /**
     * Converts dp to pixels and truncates the result, e.g. dp(3) at density 2.0 gives 6.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

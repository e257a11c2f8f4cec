/*
 * Builds its whole view tree in code: a 280 dp white card with rounded corners, a fixed title, an
 * optional message line and a row of two equal buttons. Each button comes from button(), whose
 * click handler forwards the tapped view together with that button's id constant, so one listener
 * method serves both buttons. Every size goes through dp(), so the card scales with screen
 * density.
 */
package com.obnevio.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yiyanjia.dsdorg.R;

/**
 * 预约提示框. Reports which button was pressed: 0 for 取消, 1 for 立即预约. It does not close
 * itself; the listener decides.
 */
public class SubscribeDialog extends Dialog {

    /**
     * These ids are handed to OnSubscribeListener.onClick and are the only thing that tells the
     * two buttons apart, so they must stay distinct.
     */
    public static final int BUTTON_CANCEL = 0;
    public static final int BUTTON_SUBSCRIBE = 1;

    public interface OnSubscribeListener {
        void onClick(View view, int buttonId);
    }

    private final String message;
    private final OnSubscribeListener listener;

    /**
     * @param message text shown under the title; an empty text hides the line
     */
    public SubscribeDialog(Context context, String message, OnSubscribeListener listener) {
        super(context, R.style.CustomDialog);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText("预约提醒");
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // TextUtils.isEmpty is also true for null, so a null message leaves out the whole line,
        // including its 12 dp top padding.
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.parseColor("#666666"));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(0, dp(12), 0, 0);
            root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(20), 0, 0);
        // A width of 0 with weight 1 on both buttons splits the row's width evenly, whatever the
        // label lengths; each button is 40 dp high.
        buttons.addView(button("取消", Color.parseColor("#999999"), BUTTON_CANCEL), new LinearLayout.LayoutParams(0, dp(40), 1));
        buttons.addView(button("立即预约", Color.parseColor("#fc4070"), BUTTON_SUBSCRIBE), new LinearLayout.LayoutParams(0, dp(40), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap outside does nothing, so closing the card is left to the buttons' listener.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Builds one button. The click handler captures id, so each button reports its own constant.
     */
    private TextView button(String text, int color, final int id) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the buttons still take taps but do nothing.
                if (listener != null) {
                    listener.onClick(v, id);
                }
            }
        });
        return view;
    }

    private int dp(float value) {
        // Converts density-independent pixels with the current display metrics and drops any
        // fraction: at density 1.33, 20 dp is 26.6 px and becomes 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}

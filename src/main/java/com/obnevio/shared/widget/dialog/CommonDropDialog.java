/*
 * A bottom dialog that shows an optional title and up to four text items, and reports the 1-based
 * position of the tapped item to an OnItemSelectedListener. onCreate inflates the layout and binds
 * the annotated fields through ButterKnife. Only after that does it fill them in setupItems,
 * because the fields are null before binding. isClick receives taps from the bound views, reports
 * the position and dismisses; the cancel view only dismisses.
 */
package com.obnevio.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class CommonDropDialog extends Dialog {

    @BindView(R.id.tv_dialog_info1)
    TextView tv_dialog_info1;
    @BindView(R.id.tv_dialog_info1_text)
    TextView tv_dialog_info1_text;
    @BindView(R.id.tv_dialog_info2)
    TextView tv_dialog_info2;
    @BindView(R.id.tv_dialog_info2_text)
    TextView tv_dialog_info2_text;
    @BindView(R.id.tv_dialog_info3)
    TextView tv_dialog_info3;
    @BindView(R.id.tv_dialog_info3_text)
    TextView tv_dialog_info3_text;
    @BindView(R.id.tv_dialog_info4)
    TextView tv_dialog_info4;
    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    private Context context;
    private List<String> items = new ArrayList<>();
    private String title = "";
    private OnItemSelectedListener listener;

    /**
     * items must not be null, because setupItems reads its size. Only the reference is stored, so
     * the list's contents are read when onCreate runs, not at construction.
     */
    public CommonDropDialog(@NonNull Context context, String title, List<String> items, OnItemSelectedListener listener) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.items = items;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        ButterKnife.bind(this);
        UiUtils.setWindowGravity(getWindow(), Gravity.BOTTOM);
        // A tap outside the window closes the dialog, and no callback is made.
        setCanceledOnTouchOutside(true);
        setupItems();
    }

    private void setupItems() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);

        // When UiUtils.isEmpty reports the title empty, the title view is removed from the layout;
        // otherwise it shows the title.
        if (UiUtils.isEmpty(title)) {
            tv_dialog_title.setVisibility(View.GONE);
        } else {
            tv_dialog_title.setText(title);
        }
        // Only sizes one to four are handled; any other size leaves every row with its layout text
        // and visibility. Each infoN_text view stays visible only while row N+1 is shown. With
        // three items, for example, info1_text and info2_text show and info3_text is hidden.
        if (items.size() == 1) {
            tv_dialog_info1.setText(items.get(0));

            tv_dialog_info1_text.setVisibility(View.GONE);
            tv_dialog_info2_text.setVisibility(View.GONE);
            tv_dialog_info3_text.setVisibility(View.GONE);
            tv_dialog_info2.setVisibility(View.GONE);
            tv_dialog_info3.setVisibility(View.GONE);
            tv_dialog_info4.setVisibility(View.GONE);

        } else if (items.size() == 2) {
            tv_dialog_info1.setText(items.get(0));
            tv_dialog_info2.setText(items.get(1));

            tv_dialog_info2_text.setVisibility(View.GONE);
            tv_dialog_info3_text.setVisibility(View.GONE);
            tv_dialog_info3.setVisibility(View.GONE);
            tv_dialog_info4.setVisibility(View.GONE);
        } else if (items.size() == 3) {
            tv_dialog_info1.setText(items.get(0));
            tv_dialog_info2.setText(items.get(1));
            tv_dialog_info3.setText(items.get(2));

            tv_dialog_info3_text.setVisibility(View.GONE);
            tv_dialog_info4.setVisibility(View.GONE);
        } else if (items.size() == 4) {
            tv_dialog_info1.setText(items.get(0));
            tv_dialog_info2.setText(items.get(1));
            tv_dialog_info3.setText(items.get(2));
            tv_dialog_info4.setText(items.get(3));

        }


    }

    /**
     * The reported index matches the row's position in items: a tap on the third row reports 3,
     * which is items.get(2). tv_cancle dismisses without reporting anything.
     */
    @OnClick({R.id.tv_dialog_info1, R.id.tv_dialog_info2, R.id.tv_dialog_info3, R.id.tv_dialog_info4, R.id.tv_cancle})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_info1:
                listener.onItemSelected(1);
                dismiss();
                break;
            case R.id.tv_dialog_info2:
                listener.onItemSelected(2);
                dismiss();
                break;
            case R.id.tv_dialog_info3:
                listener.onItemSelected(3);
                dismiss();
                break;
            case R.id.tv_dialog_info4:
                listener.onItemSelected(4);
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }

    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public interface OnPairSelectedListener {
        void onPairSelected(int fIndex, int sIndex);
    }
}

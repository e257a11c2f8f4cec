/*
 * Shows `items` as a grid of checkboxes and tracks the checked ones in `selectedValues`, keyed by
 * list position. A comma-separated `preselected` string checks the matching items when the views
 * are first set up. Both the confirm and the cancel button forward to
 * `PromptDialog.OnPromptClickListener.onClick2`. The caller tells them apart by view id and reads
 * the result with `getSelectedValues`.
 */
package com.obnevio.shared.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 *
 *         <p>
 *         多选提示框
 */
public class MultiSelectDialog extends Dialog implements View.OnClickListener {

    private String title;

    PromptDialog.OnPromptClickListener listener;

    private RecyclerView recyclerView;

    private TextView titleView;
    private TextView confirmView;
    private TextView cancelView;

    private Context context;

    private ServiceAdapter adapter;

    /**
     * Maps a row position to its item text. A position is present only while its box is checked,
     * so duplicate item texts at different positions stay separate entries.
     */
    private HashMap<Integer, String> selectedValues = new HashMap<>();



    public class ServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ServiceAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item, final int position) {
            helper.setText(R.id.check, item);

            final CheckBox checkBox = (CheckBox) helper.getView(R.id.check);

            // The row state comes from selectedValues, which is seeded from the preselected list.
            checkBox.setOnCheckedChangeListener(null);
            final boolean checked = selectedValues.containsKey(position);
            checkBox.setChecked(checked);
            checkBox.setTextColor(context.getResources().getColor(checked ? R.color.error_text_color : R.color.text_color_mid_black));
            // The listener is attached after the stored state is applied, so that setChecked
            // does not reach it.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The position and item are captured in `final`s at bind time, so each
                        // listener updates only its own row's entry.
                        selectedValues.put(position, item);
                        checkBox.setTextColor(context.getResources().getColor(R.color.error_text_color));
                    } else {
                        selectedValues.remove(position);
                        checkBox.setTextColor(context.getResources().getColor(R.color.text_color_mid_black));
                    }
                }
            });
        }

    }

    /**
     * `items` must be non-null, because `initViews` reads its length and wraps it for the adapter.
     */
    public MultiSelectDialog(Context context,String title, String[] items, String preselected, PromptDialog.OnPromptClickListener listener) {

        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.title = title;
        this.preselected = preselected;
    }

    private String[] items;
    private String preselected;
    private List<String> selectedItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addservice);

        UiUtils.setDialogLayout(getWindow(), Gravity.CENTER);

        setCanceledOnTouchOutside(true);

        initViews();
    }

    private void initViews() {

        // `preselected` is split on "," without trimming, so an item matches only when its text is
        // exactly equal. For example, items {"A","B","C"} with preselected "C,A" give {0:"A",
        // 2:"C"}, but "C, A" would not match "A".
        if(!UiUtils.isEmpty(preselected)){
            selectedItems = Arrays.asList(preselected.split(","));
            for (int i = 0; i < items.length; i++) {
                if (selectedItems.contains(items[i])) {
                    selectedValues.put(i, items[i]);
                }
            }
        }

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);

        recyclerView = (RecyclerView) findViewById(R.id.rv);

        // `Arrays.asList` gives a fixed-size list backed by `items`, so the grid always shows
        // exactly the given items.
        adapter = new ServiceAdapter(R.layout.gride_adapter_layout, Arrays.asList(items));

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(context, recyclerView, adapter, 3);

        confirmView = (TextView) findViewById(R.id.Dlg_Yes);
        cancelView = (TextView) findViewById(R.id.Dlg_No);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }

    /**
     * 获取选择的项.<br/>
     *
     * @return String 选中的项,用,分开
     */
    public String getSelectedValues() {
        // The values come out in `HashMap` iteration order, which is not necessarily the order in
        // which boxes were checked.
        final Iterator<String> it = selectedValues.values().iterator();
        String result = "";
        while (it.hasNext()) {
            result += it.next() + ",";
        }
        // Removes the trailing comma, so {0:"A", 2:"C"} gives "A,C". With nothing selected the
        // loop adds nothing and the method returns "".
        if (!UiUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Both buttons land here and nothing dismisses the dialog, so closing it is up to the
        // listener.
        listener.onClick2(v);
    }
}

/*
 * Shows a bottom-anchored dialog listing the caller's bank cards, with one extra trailing entry
 * for adding a new card. onCreate sets the layout and gravity, then initList builds displayList
 * from items plus a placeholder bean and binds it to a BankCardAdapter. A child click first
 * dismisses the dialog. It then opens AddBankCarActivity for the last row, or passes the card at
 * that position to OnBankSelectListener, so setListener must be called before a card row is
 * tapped.
 */
package com.obnevio.shared.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.responsebean.GetBankEntity;
import com.obnevio.module.view.activity.mine.AddBankCarActivity;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class BankSelectDialog extends Dialog implements View.OnClickListener {

    public OnBankSelectListener listener;
    private RecyclerView recyclerView;
    private BankCardAdapter adapter;
    /**
     * This is the caller's list; the constructor replaces the initial value. It is read but never
     * modified here.
     */
    private List<GetBankEntity.DataBean> items = new ArrayList<>();
    /**
     * The adapter's own list, which holds items in the same order followed by the placeholder.
     * Because of that ordering, an adapter position below the last one indexes straight into
     * items.
     */
    private List<GetBankEntity.DataBean> displayList = new ArrayList<>();
    private Context context;

    public BankSelectDialog(Context context, List<GetBankEntity.DataBean> items) {
        super(context, R.style.Theme_Light_Dialog);
        this.context = context;
        this.items = items;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_applycard_selector);
        UiUtils.setWindowGravity(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        initList();
    }

    private void initList() {
        recyclerView = (RecyclerView) this.findViewById(R.id.rv);
        // A bean with only its name set. BankCardAdapter renders it as the name-only, iconless
        // last row.
        GetBankEntity.DataBean bean = new GetBankEntity.DataBean();
        bean.setBankName("使用新卡提现");
        displayList.addAll(items);
        displayList.add(bean);
        adapter = new BankCardAdapter(R.layout.selectapplycar_adapter_layout, displayList);
        RecyclerViewUtils.setupRecyclerView(context, recyclerView, false, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                // The last row is the placeholder. With 3 cards displayList has size 4, so
                // position 3 opens the add-card screen while positions 0–2 map to items.get(0..2).
                if (position + 1 == displayList.size()) {
                    context.startActivity(new Intent(context, AddBankCarActivity.class));
                } else
                    listener.onBankSelected(items.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnBankSelectListener {
        void onBankSelected(GetBankEntity.DataBean bean);
    }

    public void setListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

}

/*
 * Shows a refund progress screen with a title, a header view and a step list. The list holds three
 * empty strings, so the step adapter draws three rows from its layout and this activity supplies
 * no text for them.
 */
package com.obnevio.module.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class RefundProgressActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    private List<String> items = new ArrayList<>();
    private StepLineAdapter adapter;
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_progress_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();

        tv_title.setText("退款进度");
        stateView = StateView.inject(this);

        // Three empty entries give three rows.
        items.add("");
        items.add("");
        items.add("");
        adapter = new StepLineAdapter(R.layout.refund_progress_adapter_layout, items);
        View head = getLayoutInflater().inflate(R.layout.include_refund_head, null);
        // The header is added before the adapter is attached to rv.
        adapter.addHeaderView(head);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
    }

    /**
     * Public, with a View parameter, which is the form an XML onClick handler needs; it closes the
     * screen.
     */
    public void back(View view) {
        finish();
    }
}

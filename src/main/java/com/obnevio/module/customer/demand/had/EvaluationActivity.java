/*
 * Shows the 评价 screen: onCreate inflates its layout, and initViews writes that fixed title into
 * the bound title view.
 */
package com.obnevio.module.customer.demand.had;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

/**
 *   评价
 *
 */
public class EvaluationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluation_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The title is fixed text; nothing is read from the launching intent.
        tv_title.setText("评价");
    }
}

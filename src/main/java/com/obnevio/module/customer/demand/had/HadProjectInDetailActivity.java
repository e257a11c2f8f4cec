/*
 * Shows the 全息经络详情 screen of a done project: onCreate inflates its layout, and initViews writes
 * that fixed title into the bound title view.
 */
package com.obnevio.module.customer.demand.had;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

/**
 *    已做项目-全息经络详情页
 *
 */
public class HadProjectInDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.had_project_in_detail_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The title is a constant; nothing is taken from the intent that started the screen.
        tv_title.setText("全息经络详情");
    }
}

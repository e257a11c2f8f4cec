/*
 * Sample screen showing how an activity plugs into the demo contract's presenter and model types.
 * initViews sets the title and asks DemoPresenter to load data for type name "1". The outcome
 * comes back through showItem or showEmpty.
 */
package com.obnevio.module.demo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.yiyanjia.dsdorg.R;

public class DemoActivity extends BaseOptimizeActivity<DemoPresenter, DemoModel> implements DemoContract.DemoView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("demo");
        presenter.loadDemoData("1");
    }

    @Override
    public void showItem(Object result, int action) {
    }

    @Override
    public void showEmpty() {
    }
}

package com.obnevio.module.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

/**
 * 最新动态: the "new" entry of the workbench header. It has no content of its own yet, so it
 * shows the empty state under its title.
 */
public class NewDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_detail_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.tv_title)).setText("最新动态");
        ((FrameLayout) findViewById(R.id.fl_content)).addView(new EmptyView(this).getView());
    }

    public void back(View view) {
        finish();
    }
}

/*
 * Screen with a title and a message icon that closes it. It uses the FindKnowledge presenter and
 * model types, but both list callbacks are left empty, so no presenter data is shown. ButterKnife
 * binds the views in onCreate, and initData then fills in the title.
 */
package com.obnevio.module.view.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.yiyanjia.dsdorg.R;

public class LeaveUnusedActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the bound ids up in
        // it.
        setContentView(R.layout.activity_leave_unused);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public void initData() {
        super.initData();
        // Relies on mTvTitle having been bound in onCreate; the title is a fixed string.
        mTvTitle.setText("闲置转让");
    }

    @Override
    public void initListeners() {
        super.initListeners();

    }

    @Override
    public void showKnowledgeTypes(Object data) {

    }

    @Override
    public void showKnowledgeList(Object data) {

    }

    @OnClick(R.id.iv_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
        }
    }
}

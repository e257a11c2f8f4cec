/*
 * Lists the people linked to one store. initData passes the intent's commercialId to the
 * presenter. The presenter calls showMessage when the request starts and showLoading when a result
 * arrives, then either showData with the entries or hideLoading when there is nothing to show. In
 * this activity, showMessage puts the state view into loading mode, showLoading switches it to
 * content, and hideLoading installs an empty view on the adapter.
 */
package com.obnevio.module.myteam.analysis;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnevio.longteng.utils.LogUtil;
import com.obnevio.module.bean.RelativeManEntity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class RelativeManActivity extends BaseMvpActivity<RelativeManPresenter, RelativeManModel> implements RelativeManContract.RelativeManView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private EmptyView loadingHelper;
    private View loadingView;
    private StateView stateView;
    /**
     * The backing list is shared with the adapter. showData appends to it, so entries from each
     * response accumulate.
     */
    private ArrayList<RelativeManEntity.DataBean> relativeMen = new ArrayList<>();
    private RelativeManAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_man);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        mTvTitle.setText("关联人员");
        // The empty view is built once and reused by hideLoading whenever a load yields nothing to
        // show.
        loadingHelper = new EmptyView(this);
        loadingView = loadingHelper.getView();
        adapter = new RelativeManAdapter(R.layout.item_relative_man, relativeMen);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, true, adapter);
    }

    @Override
    public void initData() {
        super.initData();
        String commercialId = getIntent().getStringExtra("commercialId");
        LogUtil.debug("RelativeManActivity", "commercialId=" + commercialId);
        presenter.loadRelativeMen(commercialId);
    }

    @Override
    public void showData(Object data) {
        // The cast is unchecked. The presenter only calls this with a RelativeManEntity whose data
        // list is non-empty.
        RelativeManEntity relativeManEntity = (RelativeManEntity) data;
        relativeMen.addAll(relativeManEntity.getData());
        // setNewData receives the same list instance the adapter was constructed with.
        adapter.setNewData(relativeMen);
    }

    @Override
    public void hideLoading() {
        adapter.setEmptyView(loadingView);
    }

    @Override
    public void showMessage(String message) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    public void back(View view) {
        finish();
    }
}

/*
 * Shows a details screen with a certification image and a bottom list driven by EmptyStringAdapter
 * over a local list of strings. initViews sets up the list and adapter, fills the list with four
 * entries and hands it to the adapter, so four rows built from item_chance_details_bottom_list
 * appear.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.adapter.EmptyStringAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ChanceDetailsActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {
    private static final String TAG = ChanceDetailsActivity.class.getSimpleName();

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set to this activity in onCreate; initViews reads it to set up the list, so it must be
     * assigned before initViews runs.
     */
    private Context context;
    private EmptyStringAdapter adapter;
    //数据
    private List<String> dataList = new ArrayList<>();
    @BindView(R.id.iv_certification)
    ImageView iv_certification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chance_details_layout);
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new EmptyStringAdapter(R.layout.item_chance_details_bottom_list, dataList);

        // Nested scrolling is disabled so the list does not scroll by itself, and an enclosing
        // scroll container moves it as one piece.
        RecyclerViewUtils.setupRecyclerView(context, rv, adapter, 1);
        rv.setNestedScrollingEnabled(false);

        // Child clicks on a row are routed here by view id; the row's root view is the only case
        // listed.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.root:
                        break;
                }
            }
        });
        dataList.add("1");
        dataList.add("1");
        dataList.add("1");
        dataList.add("1");
        // The same list instance given to the adapter is filled and then set again as its data so
        // the rows are drawn.
        adapter.setNewData(dataList);
    }

    @OnClick({R.id.tv_right_img})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_img:
                break;
        }
    }

    /**
     * Takes a View to fit the click-handler signature and closes the screen.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void selectTab(int position) {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showData(Object t) {
    }
}

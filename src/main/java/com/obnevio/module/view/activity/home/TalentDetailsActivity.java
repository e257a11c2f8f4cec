/*
 * Shows a list of strings in a RecyclerView. onCreate sets the layout and binds views. initViews
 * builds a SimpleStringAdapter over items, fills items with six identical "1" entries and hands
 * them to the adapter. The presenter callbacks and the right-image click carry no behaviour, and
 * back closes the screen.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.module.view.adapter.SimpleStringAdapter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 人才招聘详情
 */
public class TalentDetailsActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    private static final String TAG = TalentDetailsActivity.class.getSimpleName();
    private Context context;
    private SimpleStringAdapter adapter;
    /**
     * Backing list shared with the adapter. initViews adds to it and then passes the same list to
     * setNewData.
     */
    private List<String> items  = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_details_layout);
        // Binding follows setContentView so the ids in the layout can be found.
        ButterKnife.bind(this);
        // Kept for the list setup in initViews.
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new SimpleStringAdapter(R.layout.item_talent_details_bottom_list,items);
        RecyclerViewUtils.setupRecyclerView(context,rv,adapter, 1);
        // Turns off the list's own nested scrolling so it moves with its scrolling parent.
        rv.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()){
                    case R.id.root:
                        break;
                }
            }
        });

        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");
        items.add("1");
        adapter.setNewData(items);
    }

    @Override
    public void refreshList() {

    }

    @OnClick({R.id.tv_right_img })
    public void isClick(View view) {
        switch (view.getId()) {
            default:
        }
    }


    @Override
    public void showData(Object data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the screen; it takes a View so it matches the click-handler signature.
     */
    public void back(View view) {
        finish();
    }


    @Override
    public void selectTab(int num) {

    }

}

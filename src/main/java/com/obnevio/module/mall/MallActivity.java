/*
 * A category screen with a list of shop categories on the left and one MallDetailFragment per
 * category in the R.id.rl_menu container, with only the selected fragment visible. initData asks
 * MallPresenter for the categories. The presenter moves the StateView through showMessage,
 * showLoading and hideLoading, and on a non-empty result calls showData. showData appends the
 * categories, creates a fragment per typeId and adds them all in one transaction. Tapping a row
 * marks it selected in MallAdapter, rebinds the list and shows the fragment at the same index.
 * dataList and fragments stay index-aligned, so a row position is also a fragment index.
 */
package com.obnevio.module.mall;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.ShopParent;
import com.obnevio.module.mall.detail.MallDetailFragment;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ToastUtil;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class MallActivity extends BaseMvpActivity<MallPresenter, MallModel> implements MallContract.View2 {

    private MallAdapter adapter;
    /**
     * Entry i describes fragment i in fragments; both lists are only appended to, and only in
     * showData.
     */
    private ArrayList<ShopParent.DataBean> dataList = new ArrayList<>();
    private ArrayList<MallDetailFragment> fragments = new ArrayList<>();
    private StateView stateView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_select)
    EditText et_select;

    @BindView(R.id.tv_right_img)
    TextView tv_right;

    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;

    @BindView(R.id.lv_menu)
    RecyclerView lv_menu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_layout);
        stateView = StateView.create(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setVisibility(View.GONE);
        et_select.setVisibility(View.VISIBLE);
        ll_right_img.setVisibility(View.VISIBLE);
        tv_right.setBackgroundResource(R.mipmap.mall_shopping_cart);

        et_select.setHint("钒钛微晶水光仪");

        adapter = new MallAdapter(R.layout.mall_adapter_layout, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, lv_menu, adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Only starts the request; the categories arrive later through showData on the main
        // thread.
        mPresenter.loadShopType();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored before setNewData so that the rebind paints the tapped
                // row highlighted and every other row plain.
                MallActivity.this.adapter.setSelectedPosition(position);
                MallActivity.this.adapter.setNewData(dataList);
                showFragment(position);
            }
        });
    }

    @OnClick(R.id.ll_right_img)
    public void isClick(View view){

        ToastUtil.showInfo("敬请期待");

    }

    /**
     * Shows the fragment at position and hides every other one in a single transaction, committed
     * when the loop reaches the last index. For example, with 3 fragments and position 1 it hides
     * 0, shows 1, hides 2, then commits. With no fragments the loop never runs and the transaction
     * is not committed.
     */
    private void showFragment(int position) {
        int size = fragments.size();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < size; i++) {
            if (i == position) {
                ft.show(fragments.get(i));
            } else {
                ft.hide(fragments.get(i));
            }
            if(i==size-1){
                ft.commit();
            }
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object data) {
        // The cast holds because loadShopType is the only caller and always passes a ShopParent.
        ShopParent parent = (ShopParent) data;
        // Appends rather than replaces, so every call adds its categories and a fragment for each
        // list entry after those already present.
        dataList.addAll(parent.getData());
        adapter.setNewData(dataList);
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            MallDetailFragment fragment = MallDetailFragment.newInstance(dataList.get(i).getTypeId());
            fragments.add(fragment);
        }
        addFragments();
    }

    /**
     * Adds every fragment to R.id.rl_menu in one transaction, with index 0 shown and the rest
     * hidden. For 3 fragments the steps are add+show 0, add+hide 1, then add+hide 2 and commit. An
     * empty list leaves the transaction uncommitted.
     */
    private void addFragments() {
        int size = fragments.size();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                ft.add(R.id.rl_menu, fragments.get(i)).show(fragments.get(i));
                // a single fragment is also the last one and has to be committed here
                if (size == 1) {
                    ft.commit();
                }
            } else if (i == size - 1) {
                ft.add(R.id.rl_menu, fragments.get(i)).hide(fragments.get(i)).commit();
            } else {
                ft.add(R.id.rl_menu, fragments.get(i)).hide(fragments.get(i));
            }
        }

    }

    @Override
    public void hideLoading() {
        // Reached when the response is unflagged or has no categories; the StateView shows its
        // empty state with a fixed message.
        stateView.showEmpty("暂无数据");
    }

    @Override
    public void showMessage( String message) {
        // The presenter calls this as its request is subscribed; the StateView switches to
        // loading, and message is ignored.
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        // The presenter calls this first in every result and error callback, returning the
        // StateView to its content.
        stateView.showContent();
    }
}

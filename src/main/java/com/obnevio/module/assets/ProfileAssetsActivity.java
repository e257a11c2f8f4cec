/*
 * Shows the user's income asset list and a filter panel that slides in over it. initView builds
 * the list adapter and two 500 ms slide animations, loadData asks the presenter for the list, and
 * onDataLoaded replaces the adapter's rows with the reply. The type and time buttons bring in the
 * panel with one of the two filter groups, and the confirm button hides the panel and brings the
 * list back. Each button leaves exactly one of panel and list visible.
 */
package com.obnevio.module.assets;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.obnevio.module.bean.responsebean.AssetsListEntity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileAssetsActivity extends BaseMvpActivity<AssetsPresenter, AssetsModel> implements AssetsContract.AssetsView{

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.title_back) LinearLayout title_back;
    @BindView(R.id.rv_assets) RecyclerView rv_assets;
    @BindView(R.id.rl_fix) RelativeLayout rl_fix;
    @BindView(R.id.fx_1) FlexboxLayout typeFilterLayout;
    @BindView(R.id.fx_2) FlexboxLayout timeFilterLayout;

    /**
     * Backing list shared with the adapter; onDataLoaded refills it in place.
     */
    private List<AssetsListEntity.DataBean> assets = new ArrayList<>();
    private AssetsListAdapter assetsAdapter;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;
    private View footerView;
    private EmptyView footerHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_assets_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("收益");
        title_back.setVisibility(View.VISIBLE);
        assetsAdapter = new AssetsListAdapter(R.layout.assets_item_layout, assets);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_assets, assetsAdapter);

        footerHelper = new EmptyView(this);
        footerView = footerHelper.getView();
        assetsAdapter.setEmptyView(footerView);

        // Starts one full own width to the left and ends in place, so the view slides in from the
        // left edge.
        slideInAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        slideInAnimation.setDuration(500);

        // The reverse of the slide-in: it moves the view one full width to the left as it is
        // hidden.
        slideOutAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        slideOutAnimation.setDuration(500);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadMessages();
    }

    @Override
    public void onDataLoaded(Object result) {
        // The reply must be a list of AssetsListEntity.DataBean; the cast is unchecked, and the
        // rows are replaced, not appended.
        assets.clear();
        List<AssetsListEntity.DataBean> list = (List<AssetsListEntity.DataBean>) result;
        assets.addAll(list);
        assetsAdapter.setNewData(assets);
    }

    @Override
    public void onLoadMoreFailed() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.ll_type, R.id.ll_time, R.id.tv_sure})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.ll_type:
                showFilterPanel();
                typeFilterLayout.setVisibility(View.VISIBLE);
                timeFilterLayout.setVisibility(View.GONE);
                break;
            case R.id.ll_time:
                showFilterPanel();
                typeFilterLayout.setVisibility(View.GONE);
                timeFilterLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sure:
                // The slide-out plays only if the panel was showing, so confirming twice does not
                // play it again.
                if(rl_fix.getVisibility() == View.VISIBLE){
                    rl_fix.startAnimation(slideOutAnimation);
                }
                rl_fix.setVisibility(View.GONE);
                // Likewise, the list slides in only when it was hidden.
                if(rv_assets.getVisibility() == View.GONE){
                    rv_assets.startAnimation(slideInAnimation);
                }
                rv_assets.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Slides the filter panel in and hides the list.
     */
    private void showFilterPanel() {
        // Both checks keep repeated taps on type or time from restarting the animations while the
        // panel is already open; the caller then chooses which filter group shows.
        if(rl_fix.getVisibility() == View.GONE){
            rl_fix.startAnimation(slideInAnimation);
        }
        rl_fix.setVisibility(View.VISIBLE);
        if(rv_assets.getVisibility() == View.VISIBLE){
            rv_assets.startAnimation(slideOutAnimation);
        }
        rv_assets.setVisibility(View.GONE);
    }

    public void back(View view){
        finish();
    }
}

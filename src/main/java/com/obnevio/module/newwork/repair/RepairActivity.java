/*
 * Shows a user's repair reports in two tabs, in progress and repaired, each a RepairListFragment
 * given its tab index. initViews asks the presenter for the feedback list. onDataLoaded stores the
 * list in the public feedbackList, and hideLoading posts the RepairActivityPost event, which the
 * fragments handle by copying and filtering that list. The Add button opens AddRepairActivity with
 * request code 100, and a RESULT_OK reply starts a fresh load.
 */
package com.obnevio.module.newwork.repair;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.GetFeedbackListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.view.activity.home.CouponPageActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class RepairActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {


    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.tv_right_text)
    TextView tv_right;

    private StateView stateView;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Shared with the fragments, which read it directly when the RepairActivityPost event fires;
     * it is refilled in place, never reassigned.
     */
    public List<GetFeedbackListEntity.DataBean> feedbackList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_page_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("报修管理");
        stateView = StateView.inject(RepairActivity.this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("添加");

        // Unselected tabs show black text, the selected tab pink rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Above the page count of 2, so neither page is destroyed when the user switches tabs.
        my_viewpager.setOffscreenPageLimit(3);

        CouponPageActivity.adjustTabPadding(my_sliding_tabs);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent AddRepairActivity = new Intent(RepairActivity.this, AddRepairActivity.class);
                startActivityForResult(AddRepairActivity, 100);
            }
        });
        // First load; its data reaches onDataLoaded, and the fragments refresh when hideLoading
        // posts the event.
        presenter.getFeedback();

        LogUtils.debug("RepairActivity","post");
    }


    public void back(View view) {
        finish();
    }

    @Override
    public void hideLoading() {
        stateView.showContent();
        // Fragments rebuild from feedbackList when this arrives, so the list must already hold the
        // new data; the posted value is only logged by the receiver.
        presenter.repository.post("RepairActivityPost","2");
    }

    @Override
    public void onDataLoaded(Object data) {
        //获取反馈列表
        GetFeedbackListEntity getBillListEntity = (GetFeedbackListEntity) data;
        feedbackList.clear();
        feedbackList.addAll(getBillListEntity.getData());
        LogUtils.debug("RepairActivity","loadData:"+feedbackList.size());
    }


    @Override
    public void showMessage(String message) {
        // Only restores the content view; the message text is not shown.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }


    public class FragmentTabAdapter extends FragmentPagerAdapter {


        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        //这个方法用来告诉ViewPager有几个切换页
        @Override
        public int getCount() {
            // Two pages; getItem and getPageTitle handle positions 0 and 1.
            return 2;
        }

        //这个方法用来实例化页卡
        @Override
        public Fragment getItem(int position) {
            // Position becomes the fragment's list type: 0 keeps entries with disposeStart "0", 1
            // keeps those with "1".
            return RepairListFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case 0:
                    title = "修理中";
                    break;
                case 1:
                    title = "已修理";
                    break;
            }
            // Any other position gets an empty title.
            return title;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddRepairActivity returns RESULT_OK after submitting, so the list is fetched again.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            presenter.getFeedback();
        }
    }
}

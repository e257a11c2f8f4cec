/*
 * Hosts the find screen: a top bar with message, scan and search icons, and a TabLayout tied to a
 * three-page ViewPager. onCreateView runs initViews before initParams, so the tab titles exist
 * before the pager adapter that shares the same list is created and the tabs read their titles.
 * refreshBadge recomputes the message badge from session counters, and the message and scan icons
 * send users without a session token to login.
 */
package com.obnevio.module.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.messages.MessagesActivity2;
import com.obnevio.module.view.activity.LoginActivity;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class FindFragment extends BaseFrameFragment<FindPresenter, FindModel> implements FindContract.View2
{
    /**
     * Cached across onCreateView calls so the layout is inflated once and reused.
     */
    private View rootView = null;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tb)
    TabLayout mTb;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_top)
    RelativeLayout mLlTop;
    @BindView(R.id.vp)
    ViewPager mVp;

    private FindPagerAdapter pagerAdapter;
    private ArrayList<String> tabTitles = new ArrayList<>();
    private Badge badgeView;
    private StateView stateView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = View.inflate(getContext(), R.layout.fragment_find, null);
        }

        // A reused root may still be attached to a previous container; detaching it first avoids
        // adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
        {
            parent.removeView(rootView);
        }
        stateView = StateView.attach(getActivity());
        bindViews(rootView);
        initViews();
        initParams();
        initListeners();
        return rootView;
    }


    @Override
    public void initParams()
    {
        super.initParams();
        badgeView = new QBadgeView(getContext()).bindTarget(mIvMessage);
        // The adapter keeps a reference to tabTitles rather than a copy, and it is built on the
        // activity's fragment manager, not the child one.
        pagerAdapter = new FindPagerAdapter(getContext(), getActivity().getSupportFragmentManager(), tabTitles);
        mVp.setAdapter(pagerAdapter);

        //设置TabLayout标签的文字颜色
        mTb.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        mTb.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        mTb.setupWithViewPager(mVp);
        mTb.setTabMode(TabLayout.MODE_FIXED);
        mVp.setOffscreenPageLimit(3);


    }

    @Override
    public void initViews()
    {
        super.initViews();
        // Clearing first keeps the list at three entries when onCreateView runs again on the
        // cached root; FindPagerAdapter.getCount is fixed at 3 and indexes this list directly.
        tabTitles.clear();
        tabTitles.add("好品");
        tabTitles.add("课程");
        tabTitles.add("资讯");
    }

    @OnClick({R.id.iv_message, R.id.iv_scan, R.id.iv_search})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_message:
                // An empty session token means no one is logged in, so the login screen opens and
                // the message screen is not started.
                if (UiUtils.isEmpty(AppSession.getToken()))
                {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                //跳转消息页
                Intent intent = new Intent(getContext(), MessagesActivity2.class);
                // Started from the activity with request code 333, so the result is delivered to
                // the activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 333);
                break;
            case R.id.iv_scan:
                if (UiUtils.isEmpty(AppSession.getToken()))
                {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                //跳转到二维码扫描页
                startActivity(new Intent(getContext(), CaptureActivity.class));
                break;

            default:
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Only on becoming visible: restores light status bar mode and the white header drawable.
        if (!hidden)
        {
            UiUtils.setStatusBarLightMode(getActivity(), true);

            UiUtils.setStatusBarDrawable(getActivity(), R.drawable.shape_comm_head_bg_white);
        }
    }

    public void refreshBadge()
    {
        // The badge shows the sum of two session counters, for example 2 and 3 show 5; a sum of 0
        // or less clears the text, which hides the badge. badgeView is created in initParams, so
        // this must not be called before onCreateView.
        int size = AppSession.spareInt + AppSession.pendingInt;
        if (size > 0)
        {
            Log.i("refurbishBadge", "refurbishBadge-2");
            badgeView.setBadgeText(size + "");
            badgeView.setBadgeTextSize(24.0F, false);
        } else
        {
            badgeView.setBadgeText(null);
        }

    }

    @Override
    public void showMessage(String msg)
    {

    }

    @Override
    public void updateItem(Object obj, int resultCode)
    {

    }

    @Override
    public void showLoading()
    {

    }
}

/*
 * Shows one course, with a cover image or a video player on top and a tab pager from
 * BandPagerAdapter built with the course id and description from the Intent. initViews starts with
 * the cover visible and the player hidden. It then subscribes to the "BandpageDetailLogFragment"
 * channel of the presenter's subscribeHelper. A GdEntity.DataBean on that channel switches to the
 * player, loads its catalogContent and starts playback; any other object switches back to the
 * cover. Videos are released in onPause, and back presses go to the player first.
 */
package com.obnevio.module.mall.bandhomepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.obnevio.module.bean.responsebean.GdEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.view.activity.home.CouponPageActivity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.widget.MyJiaoZiVideoPlayer;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import rx.functions.Action1;

/**
 * 课程详情
 */

public class BandpageDetailActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.View2 {

    @BindView(R.id.videoplayer)
    MyJiaoZiVideoPlayer jzVideoPlayerStandard;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private BandPagerAdapter pagerAdapter;
    private String courseId;
    private String courseDescription;
    private StateView detailStateView;


    /**
     * 课程详情
     */
    public static void startBandpageDetailActivity(Activity context, String courseId, String courseDescription, String coverIcon) {
        Intent intent = new Intent(context, BandpageDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseDescription", courseDescription);
        intent.putExtra("coverIcon", coverIcon);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.konwledge_other_detail_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        disableStatusBarDark();

        detailStateView = StateView.attach(this);

        courseId = getIntent().getStringExtra("courseId");
        courseDescription = getIntent().getStringExtra("courseDescription");

        // Cover comes first: the player stays invisible until a catalog entry is selected.
        iv_top.setVisibility(View.VISIBLE);
        jzVideoPlayerStandard.setVisibility(View.INVISIBLE);
        String coverIcon = getIntent().getStringExtra("coverIcon");
        ImageLoader2.loadImageSource(BandpageDetailActivity.this, coverIcon, iv_top, R.drawable.default_image, R.drawable.default_image);

        //设置选中和非选中的文字颜色
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        //指示线的颜色
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        // The course description and id are handed to the pager adapter here; setupWithViewPager
        // takes the tab titles from that adapter.
        pagerAdapter = new BandPagerAdapter(getSupportFragmentManager(), courseDescription, courseId);
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);
        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Keeps up to three pages on each side of the current one alive, so tabs within that
        // distance are not recreated when switching.
        my_viewpager.setOffscreenPageLimit(3);

        CouponPageActivity.adjustTabPadding(my_sliding_tabs);

        // 目录中选中视频时切换为播放器，否则显示封面
        presenter.subscribeHelper.subscribe("BandpageDetailLogFragment", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof GdEntity.DataBean) {
                    GdEntity.DataBean dataBean = (GdEntity.DataBean) o;
                    LogUtils.debug("BandpageDetailLogFragment", " content:" + dataBean.getCatalogContent() + " title:" + dataBean.getCourseTitle());

                    iv_top.setVisibility(View.INVISIBLE);
                    jzVideoPlayerStandard.setVisibility(View.VISIBLE);
                    // catalogContent is used as the video source and the course title replaces the
                    // screen title.
                    jzVideoPlayerStandard.setUp(dataBean.getCatalogContent(), 0, "");
                    tvTitle.setText(dataBean.getCourseTitle());
                    // FIT_XY stretches the thumbnail to fill the player bounds.
                    jzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    jzVideoPlayerStandard.startVideo();
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                    jzVideoPlayerStandard.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    public void onSuccess(Object s, int whichApi) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, for example by leaving
        // fullscreen; in that case the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video when the screen leaves the foreground, so playback does not
        // continue behind another screen.
        JZVideoPlayer.releaseAllVideos();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Bound to iv_back through the binding class; like back(View), it only finishes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}

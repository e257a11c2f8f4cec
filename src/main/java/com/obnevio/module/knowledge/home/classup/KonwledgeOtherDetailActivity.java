/*
 * Runs the course detail screen, with a video player on top and a tab pager below holding the
 * catalog and the description. initViews reads courseId, title, courseDescription and path from
 * the intent, requests the catalog through the presenter, and sets up an empty player and the
 * pager. When the presenter delivers a CoursecatalogEntity to showData, its entries are appended
 * to courseList, the first entry's video and title are loaded, the cover image from path is shown,
 * and a post on the repository under this class's simple name tells ClassLogFragment to copy the
 * list. playVideoAt is how the catalog fragment and adapter switch videos, by index into
 * courseList.
 */
package com.obnevio.module.knowledge.home.classup;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.obnevio.module.bean.responsebean.CoursecatalogEntity;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.module.view.activity.home.CouponPageActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.widget.MyJiaoZiVideoPlayer;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class KonwledgeOtherDetailActivity extends BaseMvpActivity<DiscoverPresenter, DiscoverModel> implements DiscoverContract.DiscoverView {

    @BindView(R.id.videoplayer)
    MyJiaoZiVideoPlayer jzVideoPlayerStandard;
    @BindView(R.id.my_sliding_tabs)
    TabLayout my_sliding_tabs;
    @BindView(R.id.my_viewpager)
    ViewPager my_viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right_share)
    LinearLayout ll_right_share;
    private ClassPagerAdapter pagerAdapter;
    private String courseId;
    private StateView stateView;
    /**
     * getCourseList hands out this same list object; ClassLogFragment copies from it when the
     * repository post arrives, which showData sends only after filling it.
     */
    private List<CoursecatalogEntity.DataBean> courseList = new ArrayList<>();
    private String courseDescription;
    /**
     * Image address shown as the player's thumbnail in showData.
     */
    private String path = "";
    private String title = "";
    /**
     * Nothing in this class assigns a new value, so the share dialog receives an empty string as
     * its content.
     */
    private String shareContent = "";

    public List<CoursecatalogEntity.DataBean> getCourseList() {
        return courseList;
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
        courseId = getIntent().getStringExtra("courseId");
        title = getIntent().getStringExtra("title");
        courseDescription = getIntent().getStringExtra("courseDescription");
        path = getIntent().getStringExtra("path");
        LogUtils.debug("courseDescription", "KonwledgeOtherDetailActivity courseDescription:" + courseDescription);
        // The catalog result comes back through showData.
        presenter.getCourseLog(courseId);

        // The player starts with an empty URL and title; showData replaces them with the first
        // course's video once the catalog arrives.
        jzVideoPlayerStandard.setUp("", 0, "");
        stateView = StateView.inject(this);

        // Unselected tab text is black, and the selected tab text is rgb(252, 64, 112).
        my_sliding_tabs.setTabTextColors(Color.BLACK, Color.rgb(252, 64, 112));
        my_sliding_tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));

        pagerAdapter = new ClassPagerAdapter(getSupportFragmentManager(), courseDescription);
        my_viewpager.setAdapter(pagerAdapter);
        my_sliding_tabs.setupWithViewPager(my_viewpager);

        my_sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 3 exceeds the two pages, so both fragments stay in memory while the user
        // switches tabs.
        my_viewpager.setOffscreenPageLimit(3);
        CouponPageActivity.adjustTabPadding(my_sliding_tabs);

        jzVideoPlayerStandard.setStartVidioListener(new MyJiaoZiVideoPlayer.StartVideoListener() {
            @Override
            public void onStartVideo() {
                // Each video start reports "couresTime" together with the course id to the
                // presenter.
                presenter.updateCourse(KonwledgeOtherDetailActivity.this, "couresTime", courseId);
            }
        });


    }


    @OnClick({R.id.iv_back, R.id.ll_right_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_right_share:
                // The share target is a fixed page address with courseId appended as a query
                // parameter, and title is passed for two of the dialog's text arguments.
                String shareAim = "https://www.course-share.example/shop/knowledge.html?courseId=" + this.courseId;
                ShareSelectorDialog shareSelectorDialog = new ShareSelectorDialog(this, shareAim, this.title, this.title, shareContent);
                shareSelectorDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(Object pojo) {
        if (pojo instanceof CoursecatalogEntity) {
            List<CoursecatalogEntity.DataBean> dataBeans = ((CoursecatalogEntity) pojo).getData();
            // Entries are appended; when getData returns an empty list, the player and title keep
            // their state from initViews, but the thumbnail is still loaded and the post still
            // sent.
            this.courseList.addAll(dataBeans);
            if (!courseList.isEmpty()) {
                jzVideoPlayerStandard.setUp(courseList.get(0).getVideoPath(), 0, "");
                tvTitle.setText(courseList.get(0).getCourseTitle());
            }
            jzVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The thumbnail is scaled to fill the player area and then loaded from path.
            ImageLoader2.loadImage(this, this.path, jzVideoPlayerStandard.thumbImageView);
            // notify the catalog fragment that the course list is ready
            presenter.repository.post(KonwledgeOtherDetailActivity.class.getSimpleName(), "");
        } else if (pojo instanceof String) {

        }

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
    public void showError(String uiErrorCode) {

    }

    @Override
    public void release() {

    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, the activity stays open; otherwise the
        // default handling runs.
        if (JZVideoPlayer.backPress()) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every video is released whenever the screen is paused, so playback stops and has to be
        // started again.
        JZVideoPlayer.releaseAllVideos();
    }

    public void playVideoAt(int position) {
        // position indexes courseList, the list that ClassLogFragment copies and shows, so a row
        // index maps directly to a video: tapping row 2 loads courseList.get(2)'s path and title.
        // An index outside the list throws IndexOutOfBoundsException.
        jzVideoPlayerStandard.setUp(courseList.get(position).getVideoPath(), 0, courseList.get(position).getCourseTitle());
        jzVideoPlayerStandard.startVideo();
    }
}

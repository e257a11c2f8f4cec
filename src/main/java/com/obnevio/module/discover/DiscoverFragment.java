/*
 * Builds the discover tab. onCreateView reuses one inflated root view, then runs initViews,
 * initListeners and initData in that order. initViews fills the fixed four-entry top menu and the
 * empty tips list, and hides the course card; initData asks the presenter for the course and the
 * beauty list. The presenter's answers come back through showData, which tells them apart by type
 * and fills the course card, refills tipsList in place, or shows a toast. Clicks on the menu,
 * tips, like, share and entry images start other screens or presenter calls, and like and share
 * read the course that showData stored.
 */
package com.obnevio.module.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.normalbean.DiscoverTopEntity;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.module.bean.responsebean.CourseIntroduceEntity;
import com.obnevio.module.knowledge.KnowledgeIndexActivity;
import com.obnevio.module.topten.ToptenIndexActivity;
import com.obnevio.module.view.activity.home.FindInformationActivity;
import com.obnevio.module.view.activity.home.FindInstrumentActivity;
import com.obnevio.module.view.activity.home.FindKnowledgeActivity;
import com.obnevio.module.view.activity.home.FindTalenterActivity;
import com.obnevio.module.view.activity.home.PrefectureActivity;
import com.obnevio.shared.bannerLayout.BannerLayout;
import com.obnevio.shared.mvpframe.base.BaseFrameFragment;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发现：the top entries, today's course (like and share), the beauty tips and the entries to the
 * discount, special-offer and top-10 pages.
 */
public class DiscoverFragment extends BaseFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View {

    @BindView(R.id.recycler)
    BannerLayout recyclerBanner;
    @BindView(R.id.rv_top_select)
    RecyclerView rv_top_select;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.common_class)
    LinearLayout common_class;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.cv_tips)
    CardView cv_tips;
    @BindView(R.id.rv_tips)
    RecyclerView rv_tips;
    @BindView(R.id.tv_mou)
    TextView tv_mou;
    @BindView(R.id.tv_day)
    TextView tv_day;

    /**
     * Kept across onCreateView calls, so the layout is inflated only once and reused whenever the
     * fragment's view is created again.
     */
    private View rootView;
    private DiscoverTopAdapter topAdapter;
    private BeautyListAdapter tipsAdapter;
    private List<DiscoverTopEntity> topList = new ArrayList<>();
    private List<BeautyListEntity.DataBean> tipsList = new ArrayList<>();
    /** Today's course: the first one the course list answers with. */
    private CourseIntroduceEntity.DataBean course;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discover, container, false);
        }
        // A reused root may still be attached to its former container, and a view can have only
        // one parent, so it is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call, reused root included. The order matters: initListeners uses
        // the adapters that initViews creates, and initData's answers need those adapters and
        // lists in place.
        bindViews(rootView);
        initViews();
        initListeners();
        initData();
        return rootView;
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("发现");
        title_back.setVisibility(View.GONE);
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3, shown as 3月; the day of month is
        // already 1-based.
        tv_mou.setText((today.get(Calendar.MONTH) + 1) + "月");
        tv_day.setText(String.valueOf(today.get(Calendar.DAY_OF_MONTH)));

        // Cleared first because initViews runs again on each onCreateView while topList lives on
        // with the fragment; without it the menu would gain four more entries each time.
        topList.clear();
        topList.add(topEntity(R.mipmap.home_find_instrument, "找仪器"));
        topList.add(topEntity(R.mipmap.home_menu03, "找知识"));
        topList.add(topEntity(R.mipmap.home_menu04, "找人才"));
        topList.add(topEntity(R.mipmap.home_menu06, "找资讯"));
        topAdapter = new DiscoverTopAdapter(R.layout.item_discover_top, topList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv_top_select, false, topAdapter, 4);

        tipsAdapter = new BeautyListAdapter(R.layout.item_discover_tips, tipsList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv_tips, false, tipsAdapter);
        // Nested scrolling is turned off, so the list moves with its container instead of
        // scrolling on its own.
        rv_tips.setNestedScrollingEnabled(false);
        // The course card stays hidden until showData receives a course.
        ll_class.setVisibility(View.GONE);
    }

    private static DiscoverTopEntity topEntity(int img, String name) {
        DiscoverTopEntity entity = new DiscoverTopEntity();
        entity.setImg(img);
        entity.setName(name);
        return entity;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is routed by the entry's name, so these strings must match the ones
                // added in initViews exactly; a name that matches none of them does nothing.
                String name = topList.get(position).getName();
                if ("找仪器".equals(name)) {
                    Intent intent = new Intent(getActivity(), FindInstrumentActivity.class);
                    intent.putExtra("typeId", "1001");
                    startActivity(intent);
                } else if ("找知识".equals(name)) {
                    startActivity(new Intent(getActivity(), FindKnowledgeActivity.class));
                } else if ("找人才".equals(name)) {
                    startActivity(new Intent(getActivity(), FindTalenterActivity.class));
                } else if ("找资讯".equals(name)) {
                    startActivity(new Intent(getActivity(), FindInformationActivity.class));
                }
            }
        });
        tipsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped tip's title and description as text, passing null fields as
                // empty strings.
                com.obnevio.shared.widget.webview.TextWebviewActivity.start(getActivity(),
                        UiUtils.nullToEmpty(tipsList.get(position).getCourseTitle()),
                        UiUtils.nullToEmpty(tipsList.get(position).getContentDesc()));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests go out here, and showData tells their answers apart by type.
        presenter.getCourse("", "", "");
        presenter.getBeautyList("", 0);
    }

    @OnClick({R.id.tv_like, R.id.tv_share, R.id.cv_tips, R.id.iv_zk, R.id.iv_th, R.id.btn_topten})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_like:
                // Like and share do nothing until showData has stored a course.
                if (course != null) {
                    // The answer to this call reaches showData as a String and only becomes a
                    // toast; the like count on screen is not changed by it.
                    presenter.updateCourse(getActivity(), "collectTime", course.getCourseId());
                }
                break;
            case R.id.tv_share:
                if (course != null) {
                    new ShareSelectorDialog(getActivity(), "https://www.course-share.example/shop/knowledge.html?courseId=" + course.getCourseId(),
                            UiUtils.nullToEmpty(course.getCourseTitle()), UiUtils.nullToEmpty(course.getCourseDescription()),
                            course.getCoverIcon()).show();
                }
                break;
            case R.id.cv_tips:
                // The third page of the knowledge index is the beauty tips.
                Intent tipsIntent = new Intent(getActivity(), KnowledgeIndexActivity.class);
                tipsIntent.putExtra("position", 2);
                startActivity(tipsIntent);
                break;
            case R.id.iv_zk:
                Intent discountIntent = new Intent(getActivity(), PrefectureActivity.class);
                discountIntent.putExtra("typeId", "1005");
                discountIntent.putExtra("labelId", "ZK666661");
                startActivity(discountIntent);
                break;
            case R.id.iv_th:
                Intent preferenceIntent = new Intent(getActivity(), PrefectureActivity.class);
                preferenceIntent.putExtra("typeId", "1006");
                preferenceIntent.putExtra("labelId", "ZK666662");
                startActivity(preferenceIntent);
                break;
            case R.id.btn_topten:
                startActivity(new Intent(getActivity(), ToptenIndexActivity.class));
                break;
            default:
        }
    }

    @Override
    public void showData(Object data) {
        if (data instanceof CourseIntroduceEntity) {
            // Only the first course in the answer is kept and shown, and it becomes the target of
            // later like and share clicks.
            course = ((CourseIntroduceEntity) data).getData().get(0);
            ll_class.setVisibility(View.VISIBLE);
            tv_name.setText(UiUtils.nullToEmpty(course.getCourseTitle()));
            tv_time.setText(DateUtils2.formatDate(course.getCreateDate(), "yyyy/MM/dd"));
            // Shows the collectTime value as it was at load time; it changes only when a new
            // course answer arrives.
            tv_like.setText(String.valueOf(course.getCollectTime()));
            ImageLoader2.loadImageSource(getActivity(), UiUtils.nullToEmpty(course.getCoverIcon()), iv,
                    R.drawable.default_image, R.drawable.default_image);
        } else if (data instanceof BeautyListEntity) {
            // The list is refilled in place because the adapter holds this same list object;
            // assigning a new list would leave the adapter showing the old entries.
            tipsList.clear();
            tipsList.addAll(((BeautyListEntity) data).getData());
            tipsAdapter.notifyDataSetChanged();
        } else if (data instanceof String) {
            // The answer to a like: the server's message.
            Toast.makeText(getActivity(), (String) data, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This screen shows no loading indicator and no messages, so these three callbacks are left
     * empty.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
    }
}

/*
 * Shows a company's courses under a banner carousel inside a NestedScrollView, with the title
 * chosen from typeId. initViews reads companyId, typeId and brandsId from the Intent and builds
 * the adapter over courseList. It then installs scroll-to-bottom paging and requests the first
 * page and the banners. Every presenter result arrives in showKnowledgeTypes, which dispatches by
 * type to banner setup, like/share counters or page appending. pageIndex, loadingMore,
 * likePosition and sharePosition are shared between the click handlers, the scroll listener and
 * that callback.
 */
package com.obnevio.module.view.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.bean.responsebean.FindInstumentFirstEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeListAdapter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FindPrefectureTrainingActivity extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {
    private Context mContext;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    private StateView pageStateView;
    private EmptyView emptyViewHelper;
    private View emptyView;
    private KnowledgeListAdapter adapter;
    /**
     * Number of the next page to request. It starts at 0 and goes up after each page arrives;
     * while it is 0, an arriving page replaces the list instead of extending it.
     */
    private int pageIndex;
    /**
     * Rows shown by the adapter; each change here is followed by notifyDataSetChanged.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> courseList = new ArrayList<>();
    private String typeId;
    private String companyId;
    // -1 means no pending like/share request
    private int likePosition = -1;
    private int sharePosition = -1;
    private String brandsId;
    private Activity activity;
    /**
     * Set when a bottom-of-scroll request goes out. It is cleared by a page result or by
     * hideLoading, so only one paging request is pending at a time.
     */
    private boolean loadingMore = false;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ArrayList<FindInstumentFirstEntity.DataBean> bannerList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prefeture_training_layout);
        mContext = this;
        activity = this;

    }

    @Override
    public void initViews() {
        super.initViews();
        companyId = getIntent().getStringExtra("companyId");
        typeId = getIntent().getStringExtra("typeId");
        brandsId = getIntent().getStringExtra("brandsId");

        // The constant comes first, so a missing typeId extra (null) falls through to the other
        // title without throwing.
        if("1005".equals(typeId)){
        tv_title.setText("专业培训");}
        else{
            tv_title.setText("视频教学");
        }
        pageStateView = StateView.inject(this);
        adapter = new KnowledgeListAdapter(R.layout.item_findknowledge_fragment_home, courseList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter, 1);
        emptyViewHelper = new EmptyView(this);
        emptyView = emptyViewHelper.getView();
        // Shown by the adapter whenever courseList has no rows, including before the first page
        // arrives.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean item = courseList.get(position);
                Intent intent = new Intent(mContext, KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", item.getCourseId());
                intent.putExtra("courseDescription", item.getCourseDescription());
                intent.putExtra("path", item.getCoverIcon());
                startActivity(intent);
            }
        });

        // With nested scrolling off, the list scrolls with the outer NestedScrollView, so the
        // bottom check below can rely on that view's scroll position.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals child height minus viewport height.
                // For example, a 3000 px child in an 1800 px viewport fires at scrollY 1200. Each
                // exact hit sends another request with the current pageIndex, unless one is still
                // pending.
                if (!loadingMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    loadingMore = true;
                    presenter.loadUserInfo(typeId, companyId, pageIndex);
                }

            }
        });
        // Dispatches by the tapped child's id. root opens the course detail. ll_like and ll_share
        // send an update for that course and record the row position, which showKnowledgeTypes
        // reads when the result arrives.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                final FindKnowledgeHomeListEntity.DataBean item = courseList.get(position);
                if (view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean course = courseList.get(position);
                    Intent intent = new Intent(activity, KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", course.getCourseId());
                    intent.putExtra("courseDescription", course.getCourseDescription());
                    intent.putExtra("path", course.getCoverIcon());
                    startActivity(intent);

                } else if (view.getId() == R.id.ll_like) {
                    presenter.updateKnowledge(activity, item.getCourseId(), "1", "0", 0);
                    likePosition = position;
                } else if (view.getId() == R.id.ll_share) {
                    sharePosition = position;
                    presenter.updateKnowledge(activity, item.getCourseId(), "0", "1", 0);
                }

            }
        });
        // First page request, with pageIndex still 0, and the banner request for brandsId.
        presenter.loadUserInfo(typeId, companyId, pageIndex);
        presenter.loadBanner(this, brandsId);

    }

    @Override
    public void initListeners() {
        super.initListeners();

    }


    public void back(View view) {
        finish();
    }


    @Override
    public void showKnowledgeTypes(Object object) {
        // The banner list is kept in bannerList because the click listener in setupBanner reads
        // that field.
        if (object instanceof FindInstumentFirstEntity) {
            bannerList = (ArrayList) ((FindInstumentFirstEntity) object).getData();
            setupBanner(bannerList);
        } else if (object instanceof UpdateFindKnowledgeEntity) {
            // A like result adds 1 to that row's collect count, so 7 becomes 8. The position is
            // then reset to -1 so a later update result does not add again.
            if (likePosition >= 0) {
                ToastHelper.showSuccessToast("收藏成功");
                int count = courseList.get(likePosition).getCollectTime();
                courseList.get(likePosition).setCollectTime(count + 1);
                adapter.notifyDataSetChanged();
                likePosition = -1;
            }
            // The share case works the same way, on the forward count.
            if (sharePosition >= 0) {
                ToastHelper.showSuccessToast("分享成功");
                int count = courseList.get(sharePosition).getForwardTime();
                courseList.get(sharePosition).setForwardTime(count + 1);
                adapter.notifyDataSetChanged();
                sharePosition = -1;
            }

        } else {
            // Any other result is cast to a course page. Example: pages 0 and 1 of 10 rows each
            // leave 20 rows and pageIndex 2, and the next bottom hit requests page 2.
            if (pageIndex == 0) {
                courseList.clear();
            }
            FindKnowledgeHomeListEntity typeListEntity = (FindKnowledgeHomeListEntity) object;
            pageIndex = pageIndex + 1;
            // Clearing the flag lets the next bottom-of-scroll hit request the following page.
            loadingMore = false;
            courseList.addAll(typeListEntity.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // Every request ends here, a failed one included, so a failed page does not stop paging.
        loadingMore = false;
        super.hideLoading();
    }

    @Override
    public void showKnowledgeList(Object object) {

    }

    /**
     * iv_message is the only bound click target, and it closes this screen.
     */
    @OnClick(R.id.iv_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                finish();
                break;
        }
    }

    /**
     * Same carousel setup as the company information screen: 5000 ms slides, and autoplay only for
     * a non-empty list.
     */
    private void setupBanner(ArrayList<FindInstumentFirstEntity.DataBean> lable) {

        //设置样式
        mBanner.setBannerStyle(4);
        //设置指示器位置
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(true);
        // 设置轮播时间
        mBanner.setDelayTime(5000);
        // For a null or empty list, the earlier isAutoPlay(true) call is followed by isAutoPlay(false).
        if (lable == null || lable.size() == 0) {
            mBanner.isAutoPlay(false);
        }
        mBanner.setImages(lable, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object path) {
                System.out.println("加载中");
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader2.loadImageDefault(MyApplication.getAppContext(), ((FindInstumentFirstEntity.DataBean) path).getImgPath(), imageView, R.drawable.default_image, R.drawable.default_image);
                System.out.println("加载完");
            }
        });
        mBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                try {
                    // The click position is treated as 1-based, so position 1 reads
                    // bannerList.get(0); an out-of-range index is caught below.
                    String link = bannerList.get(position - 1).getLinkPath();

                    JSONObject json = new JSONObject (link);
                    link =  json.getString("android");
                    // An http or https value opens WebActivity; any other value opens
                    // GoodsShowActivity2 as a shop id.
                    if ((link != null && link.contains("http://")) || link.contains("https://")) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("linkPath", link);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, GoodsShowActivity2.class);
                        intent.putExtra("shopId", link);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

}

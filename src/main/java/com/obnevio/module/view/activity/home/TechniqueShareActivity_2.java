/*
 * Lists technique-sharing courses for a fixed category id in one RecyclerView inside a
 * NestedScrollView, and loads further pages when the scroll view reaches its bottom. initViews
 * sets up the adapter and the bottom-of-scroll trigger and requests page 0. The contract callbacks
 * then drive paging: showKnowledgeTypes appends a page and advances pageIndex, showKnowledgeList
 * stops further paging, and hideLoading clears isLoading so the next bottom scroll can request
 * again. Tapping an item's root opens the course detail screen.
 */
package com.obnevio.module.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeCourseAdapter2;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 技术分享
 * </pre>
 */
public class TechniqueShareActivity_2 extends BaseOptimizeActivity<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Activity reference used for the Intents built inside the anonymous listeners.
     */
    private Context context;
    private StateView pageStateView;
    private EmptyView loadingHelper;
    private View contentView;
    private KnowledgeCourseAdapter2 videoAdapter;
    private List<FindKnowledgeHomeListEntity.DataBean> dataList = new ArrayList<>();
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    /**
     * Next page to request; it starts at 0 and rises by one for each page delivered to
     * showKnowledgeTypes.
     */
    private int pageIndex = 0;
    /**
     * True while a page request is pending; false once a response or error arrives.
     */
    private boolean isLoading = false;
    /**
     * Set once a page comes back empty, so no further pages are requested.
     */
    private boolean noMoreData = false;
    /**
     * Category id sent with every list request.
     */
    private String categoryId = "1020";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technique_share_2);
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        pageStateView = StateView.inject(this);
        videoAdapter = new KnowledgeCourseAdapter2(R.layout.item_video_share_fragment_home_2, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, videoAdapter, 1);

        loadingHelper = new EmptyView(this);
        contentView = loadingHelper.getView();
        // This listener is replaced by the one set further down, because the adapter keeps a
        // single item child click listener.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean entity = dataList.get(position);
                Intent intent = new Intent(context, KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", entity.getCourseId());
                intent.putExtra("courseDescription", entity.getCourseDescription());
                intent.putExtra("path", entity.getCoverIcon());
                startActivity(intent);
            }
        });

        // The RecyclerView does not scroll by itself. The outer NestedScrollView scrolls the whole
        // content, so its position is the one checked for reaching the bottom.
        rv.setNestedScrollingEnabled(false);
        //上拉加载
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Grab the child of the ScrollView, we need it to determinate the bottom position.
                View view = v.getChildAt(0);
                // Calculate the scrolldiff
                int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
                // if scrollY equals diff, then the bottom has been reached
                if (scrollY == diff && !isLoading && !noMoreData) {
                    // Fires when scrollY lands exactly on the bottom and no request is pending; for
                    // example, a 3000px child in a 1200px view triggers at scrollY 1800.
                    isLoading = true;
                    presenter.loadHomeList(categoryId, pageIndex);
                }
            }
        });

        // Only clicks on the child with id root open the detail screen, which gets the course id,
        // description and title, plus the cover icon under both "path" and "CoverIcon".
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean entity = dataList.get(position);
                //点击条目根布局时打开详情
                if (view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean bean = dataList.get(position);
                    Intent intent = new Intent(context, KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", bean.getCourseId());
                    intent.putExtra("courseDescription", bean.getCourseDescription());
                    intent.putExtra("path", bean.getCoverIcon());
                    intent.putExtra("title", bean.getCourseTitle());
                    intent.putExtra("CoverIcon", bean.getCoverIcon());
                    startActivity(intent);
                }
            }
        });
        // Marks the first request pending before sending it, so a bottom scroll in the meantime
        // does not request page 0 again.
        isLoading = true;
        presenter.loadHomeList(categoryId, pageIndex);
    }

    @Override
    public void initListeners() {
    }

    @OnClick({R.id.iv_message})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_message) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showKnowledgeTypes(Object obj) {
        // Page 0 replaces the list and later pages append. For example, the first response clears
        // the list, adds its items and sets pageIndex to 1, so the next bottom scroll asks for
        // page 1.
        if (pageIndex == 0) {
            dataList.clear();
        }
        FindKnowledgeHomeListEntity entity = (FindKnowledgeHomeListEntity) obj;
        pageIndex++;
        dataList.addAll(entity.getData());
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showKnowledgeList(Object obj) {
        // An empty page ends paging.
        noMoreData = true;
        // Tells the adapter's load-more footer that the list has ended.
        videoAdapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String msg) {
        // Any message switches the page to the retry state; the text itself is not shown.
        pageStateView.showRetry();
    }

    @Override
    public void hideLoading() {
        // Every response and error ends the pending request.
        super.hideLoading();
        isLoading = false;
    }

    @Override
    public void showLoading() {
        // Shows the content, sets the view to show when the list has no items and ends the
        // adapter's load-more state.
        pageStateView.showContent();
        videoAdapter.setEmptyView(contentView);
        videoAdapter.loadMoreComplete();
    }
}

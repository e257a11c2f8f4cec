/*
 * Shows a paged list of FindKnowledgeHomeListEntity.DataBean items and opens detail screens from
 * clicks on their child views. onCreateView reuses a cached root view, binds rv and
 * mNestedScrollView, and calls initParams. That method wires the adapter to items, the scroll
 * listener and a click handler. The handler sends the root child view to TalentDetailsActivity and
 * every other child view to a course-detail launcher. lazyLoad asks the presenter for the page
 * numbered by pageCount. showKnowledgeTypes either appends that page or, for an
 * UpdateFindKnowledgeEntity, adds one to the collect or forward count of a pending item.
 */
package com.obnevio.module.view.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.activity.home.TalentDetailsActivity;
import com.obnevio.module.view.adapter.KnowledgeHomeAdapter1;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyInformationFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    private View rootView;
    private final static String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private String timelineType = "";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private StateView pageStateView;
    private KnowledgeHomeAdapter1 adapter;
    private List<FindKnowledgeHomeListEntity.DataBean> items = new ArrayList<>();
    /**
     * Pages received so far, and also the page number sent with the next request.
     */
    private int pageCount = 0;

    /**
     * Positions in items whose collect and forward counts rise by one on the next
     * UpdateFindKnowledgeEntity; -1 means nothing is pending.
     */
    private int pendingCollectIndex;
    private int pendingForwardIndex;

    private boolean reachedBottom = false; //是否到达底部
    private EmptyView emptyStateHelper; //空状态
    private View emptyView; //空布局

    public static MyInformationFragment newInstance(String timelineType) {
        final Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, timelineType);
        MyInformationFragment fragment = new MyInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_my_information_layout, null);
        }

        // A reused rootView must leave its earlier parent before it can be attached again.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        pageStateView = StateView.attach(getActivity());
        adapter = new KnowledgeHomeAdapter1(R.layout.item_my_information_fragment_home, items);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);

        emptyStateHelper = new EmptyView(getActivity());
        emptyView = emptyStateHelper.getView();

        // Opens the course detail screen and is reused by the click handler below for every child
        // id other than root.
        final BaseQuickAdapter.OnItemChildClickListener courseDetailListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into items.
                FindKnowledgeHomeListEntity.DataBean dataBean = items.get(position);
                Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                // Course id, description and cover icon path travel as the extras courseId,
                // courseDescription and path.
                intent.putExtra("courseId", dataBean.getCourseId());
                intent.putExtra("courseDescription", dataBean.getCourseDescription());
                intent.putExtra("path", dataBean.getCoverIcon());
                startActivity(intent);
            }
        };

        // Nested scrolling is off so the outer NestedScrollView scrolls the list together with the
        // rest of the page.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom means scrollY equals content height minus viewport height: a 1800 px
                // child in a 700 px view reaches it at scrollY 1100.
                if (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() == scrollY)
                    reachedBottom = true;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean dataBean = items.get(position);
                // Only the root child id opens TalentDetailsActivity, with no extras; all other
                // ids go to courseDetailListener.
                switch (view.getId()) {
                    case R.id.root:
                        Intent intent = new Intent(getActivity(), TalentDetailsActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        courseDetailListener.onItemChildClick(adapter, view, position);
                        break;
                }
            }
        });
    }

    @Override
    public void showKnowledgeTypes(Object model) {
        // An update result adjusts the pending items in place instead of carrying a page of data.
        if (model instanceof UpdateFindKnowledgeEntity) {
            // Example: with pendingCollectIndex 2 and that item's collectTime 4, item 2 becomes 5
            // and the index returns to -1, so a repeated update does not count it twice.
            if (pendingCollectIndex >= 0) {
                FindKnowledgeHomeListEntity.DataBean bean = items.get(pendingCollectIndex);
                int collectTime = bean.getCollectTime();
                items.get(pendingCollectIndex).setCollectTime(collectTime + 1);
                adapter.notifyDataSetChanged();
                pendingCollectIndex = -1;
            }

            // Checked independently of the collect index, so one update can raise both counts.
            if (pendingForwardIndex >= 0) {
                FindKnowledgeHomeListEntity.DataBean dataBean = items.get(pendingForwardIndex);
                int forwardTime = dataBean.getForwardTime();
                items.get(pendingForwardIndex).setForwardTime(forwardTime + 1);
                adapter.notifyDataSetChanged();
                pendingForwardIndex = -1;
            }
        } else {
            // The first page replaces the list and later pages append to it; any non-update model
            // must be a FindKnowledgeHomeListEntity, or the cast throws.
            if (pageCount == 0) {
                items.clear();
            }
            FindKnowledgeHomeListEntity entity = ((FindKnowledgeHomeListEntity) model);
            pageCount++;
            items.addAll(entity.getData());

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showKnowledgeList(Object model) {
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String msg) {
        pageStateView.showLoadFail();
    }

    @Override
    public void showLoading() {
        pageStateView.showLoading();

        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    @Override
    public void lazyLoad() {
        // Sends the current pageCount, so before any result arrives this requests page 0.
        presenter.loadHomeList(timelineType, pageCount);
    }
}

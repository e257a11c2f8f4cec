/*
 * Shows a paged list of FindKnowledgeHomeListEntity.DataBean items in a RecyclerView inside a
 * NestedScrollView. onCreateView reuses a cached root view and binds rv and mNestedScrollView, and
 * initParams wires the adapter to items and installs the scroll and child-click listeners. When
 * the base class calls lazyLoad, the presenter is asked for the page numbered by pageCount. Its
 * result comes back through showKnowledgeTypes, which appends the page and advances pageCount.
 * showLoading, showMessage and showKnowledgeList drive the loading, failure and end-of-list
 * states.
 */
package com.obnevio.module.view.fragment.mine;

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
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeCourseAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    private View rootView;
    private final static String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private String timelineType = "";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private StateView pageStateView;
    private KnowledgeCourseAdapter adapter;
    /**
     * The adapter holds this same list, so entries added here show after notifyDataSetChanged.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> items = new ArrayList<>();
    /**
     * Pages received so far, and also the page number sent with the next request.
     */
    private int pageCount = 0;

    private boolean reachedBottom = false; //是否到达底部
    private EmptyView emptyStateHelper; //空状态
    private View emptyView; //空布局

    public static MyEvaluateFragment newInstance(String timelineType) {
        final Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, timelineType);
        MyEvaluateFragment fragment = new MyEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_my_evaluate_layout, null);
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
        adapter = new KnowledgeCourseAdapter(R.layout.item_my_evaluate_fragment_home, items);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);

        emptyStateHelper = new EmptyView(getActivity());
        emptyView = emptyStateHelper.getView();

        // Nested scrolling is off so the outer NestedScrollView scrolls the list together with the
        // rest of the page.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom means scrollY equals content height minus viewport height: a 1500 px
                // child in a 600 px view reaches it at scrollY 900.
                if (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() == scrollY)
                    reachedBottom = true;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root:
                        break;
                }
            }
        });
    }

    @Override
    public void showKnowledgeTypes(Object model) {
        // A first-page result replaces the list and later ones append; with pageCount 0, a page of
        // 10 leaves 10 items and pageCount 1, and the next page of 10 gives 20 items and pageCount
        // 2.
        if (pageCount == 0) {
            items.clear();
        }

        // The model must be a FindKnowledgeHomeListEntity, or the cast throws ClassCastException.
        FindKnowledgeHomeListEntity entity = ((FindKnowledgeHomeListEntity) model);
        pageCount++;
        items.addAll(entity.getData());

        adapter.notifyDataSetChanged();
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

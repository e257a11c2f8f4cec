/*
 * Shows a list of strings in a RecyclerView inside a NestedScrollView, with a loading and failure
 * overlay attached to the activity. onCreateView reuses a cached root view and binds rv and
 * mNestedScrollView. Then initParams wires the adapter to items, installs the scroll and
 * child-click listeners and seeds three placeholder rows. Presenter callbacks then drive the list:
 * showLoading shows the overlay and empty view, showKnowledgeTypes counts a received page and
 * refreshes the adapter, and showKnowledgeList tells the adapter no more pages follow.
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
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.PlainTextAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyChance_workItemFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    private View rootView;

    private final static String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private String timelineType = "";

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private StateView pageStateView;
    private PlainTextAdapter adapter;
    /**
     * The adapter is built on this same list, so changes here appear after a notify call.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Pages received so far; 0 means the next page result is the first.
     */
    private int pageCount = 0;

    /**
     * Set to true once the scroll view reaches its bottom and not reset in this class.
     */
    private boolean reachedBottom = false; //是否到达底部
    private EmptyView emptyStateHelper; //空状态
    private View emptyView; //空布局

    public static MyChance_workItemFragment newInstance(String timelineType) {
        final Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, timelineType);
        MyChance_workItemFragment fragment = new MyChance_workItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_my_chance_work_item_layout, null);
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
        adapter = new PlainTextAdapter(R.layout.item_my_chance_work_fragment_home, items);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);

        emptyStateHelper = new EmptyView(getActivity());
        emptyView = emptyStateHelper.getView();

        // The RecyclerView sits inside a NestedScrollView, so its own nested scrolling is turned
        // off and the outer view scrolls the whole content.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height;
                // a 2000 px child in an 800 px view reaches it at scrollY 1200.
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

        // Only while the list is empty and no page has arrived are three "0" rows added so entries
        // show at once; a recreated view skips this because items is kept.
        if (items.isEmpty() && pageCount == 0) {
            items.add("0");
            items.add("0");
            items.add("0");
        }
    }

    @Override
    public void showKnowledgeTypes(Object model) {
        // An UpdateFindKnowledgeEntity changes nothing here; any other model must be a
        // FindKnowledgeHomeListEntity, or the cast below throws ClassCastException.
        if (model instanceof UpdateFindKnowledgeEntity) {

        } else {
            // The first page result clears items, placeholder rows included.
            if (pageCount == 0) {
                items.clear();
            }

            FindKnowledgeHomeListEntity entity = ((FindKnowledgeHomeListEntity) model);

            pageCount++;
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

        // The adapter shows this empty view whenever the list has no rows.
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    @Override
    public void lazyLoad() {

    }
}

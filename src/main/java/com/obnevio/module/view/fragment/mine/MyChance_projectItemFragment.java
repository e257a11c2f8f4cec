/*
 * Shows a list of placeholder rows under a NestedScrollView, used as one tab of the project host.
 * Each onCreateView reuses a cached root view and runs initParams, which binds BlankTextAdapter to
 * dataList and fills that list with four "1" strings, while lazyLoad requests nothing. A scroll to
 * the bottom only sets reachedBottom, and a list result passed to showKnowledgeTypes clears
 * dataList on page 0 and advances page without adding rows.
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
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.BlankTextAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyChance_projectItemFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    private View rootView;
    private BlankTextAdapter adapter;
    private StateView pageStateView;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private String timelineType = "";
    /**
     * Shared with the adapter, so changes here show once the adapter is notified.
     */
    private List<String> dataList = new ArrayList<>();
    /**
     * Count of list results handled; while it is 0, the next one clears dataList.
     */
    private int page = 0;
    private boolean reachedBottom = false;
    private EmptyView emptyView;
    private View emptyViewLayout;
    public MyChance_projectItemFragment() {
    }

    public static MyChance_projectItemFragment newInstance(String timelineType) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TIMELINE_TYPE, timelineType);
        MyChance_projectItemFragment fragment = new MyChance_projectItemFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and kept; a kept root is detached from its old parent before being
        // returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_chance_project_item_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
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
        pageStateView = StateView.inject(getActivity());
        // The adapter takes dataList itself, so the entries added at the end of this method are
        // the rows it shows.
        adapter = new BlankTextAdapter(R.layout.item_my_chance_project_fragment_home, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);
        emptyView = new EmptyView(getActivity());
        emptyViewLayout = emptyView.getView();
        // Turning off nested scrolling lets the outer NestedScrollView scroll all content, which
        // the bottom check below measures.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                // At the bottom, scrollY equals the child's height minus the viewport's; for
                // example, a 2000 px child in a 1200 px view matches at 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    reachedBottom = true;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (view.getId() == R.id.root) {
                }
            }
        });
        // initParams runs on every onCreateView, so dataList is cleared before its four entries are added.
        dataList.clear();
        dataList.add("1");
        dataList.add("1");
        dataList.add("1");
        dataList.add("1");
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showKnowledgeTypes(Object response) {
        // Update results are skipped; any other response is taken as a list result.
        if (!(response instanceof UpdateFindKnowledgeEntity)) {
            // Page 0 marks the first result, which drops the four placeholder rows.
            if (page == 0) {
                dataList.clear();
            }
            FindKnowledgeHomeListEntity entity = (FindKnowledgeHomeListEntity) response;
            // Advances once per list result, so only the first result clears the list.
            page++;
        }
    }

    @Override
    public void showKnowledgeList(Object response) {
        // Tells the adapter's load-more footer that no more data follows.
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        // The message is ignored; the injected state view shows its error state.
        pageStateView.showError();
    }

    @Override
    public void showLoading() {
        // Besides the loading state, the adapter gets its empty view and its load-more footer is
        // marked complete.
        pageStateView.showLoading();
        adapter.setEmptyView(emptyViewLayout);
        adapter.loadMoreComplete();
    }
}

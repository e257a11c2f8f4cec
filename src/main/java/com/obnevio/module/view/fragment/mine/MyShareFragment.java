/*
 * Shows shared entries that the presenter loads page by page; tapping a row's R.id.root view opens
 * the article detail screen. onCreateView inflates and caches the layout, reads the type from
 * newInstance's arguments, and binds views before initParams sets up the adapter and the scroll
 * listener. lazyLoad requests page loadedPages, and showKnowledgeTypes appends each returned page
 * to dataList, the list the adapter renders. Update results are dropped, and the remaining View2
 * callbacks only switch the state view and the load-more footer.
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
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeHomeAdapter4;
import com.obnevio.module.view.activity.mine.MyArticleDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyShareFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {


    /**
     * Key under which newInstance stores the type that onCreateView reads back.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private String timelineType = "";
    /**
     * Inflated once and reused on later onCreateView calls.
     */
    private View rootView;
    private StateView pageStateView;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private KnowledgeHomeAdapter4 adapter;

    private EmptyView emptyHelper;
    private View emptyView;
    /**
     * Passed to the adapter as the same instance, so in-place changes plus notifyDataSetChanged
     * update the screen.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Pages received so far, and the zero-based index of the next page to request; 0 makes the
     * next result replace the rows.
     */
    private int loadedPages = 0;

    /**
     * Set to true once the scroll view reaches its bottom; never cleared in this class.
     */
    private boolean reachedBottom = false;


    /**
     * onCreateView reads the type from these arguments, so use this factory to create the
     * fragment.
     */
    public static MyShareFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, pageName);

        MyShareFragment fragment = new MyShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_share_layout, null);
        }
        // A cached root can still belong to a previous container; it is removed first because a
        // view may have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);


        rootView.setLayoutParams(params);


        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);

        // Views are bound before initParams uses rv and mNestedScrollView.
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

        adapter = new KnowledgeHomeAdapter4(R.layout.item_my_share_fragment_home, dataList);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),
                rv,
                adapter,
                1);

        //空页面处理
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();

        // Hands scrolling to the outer NestedScrollView so the list moves with the page.
        rv.setNestedScrollingEnabled(false);


        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Matches the maximum scroll offset; for example, 1800 px of content in a 700 px
                // viewport is at the bottom when scrollY is 1100.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    reachedBottom = true;
                }
            }
        });



        // Only R.id.root reacts: it opens the article screen with no extras taken from the row,
        // and taps on other child views do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean item = dataList.get(position);
                switch (view.getId()) {
                    case R.id.root:

                        Intent articleIntent = new Intent(getActivity(), MyArticleDetailsActivity.class);
                        getActivity().startActivity(articleIntent);
                        break;

                }
            }
        });
    }


    @Override
    public void showKnowledgeTypes(Object resultBean) {
        // Update results hold nothing this list shows, so they return before the cast below, which
        // would fail on them.
        if (resultBean instanceof UpdateFindKnowledgeEntity) {
            return;
        }
        // The first page replaces existing rows; later pages append.
        if (loadedPages == 0) {
            dataList.clear();
        }
        FindKnowledgeHomeListEntity listEntity = (FindKnowledgeHomeListEntity) resultBean;

        // Trace: the first result moves loadedPages from 0 to 1, so the next lazyLoad requests
        // page 1.
        loadedPages++;
        dataList.addAll(listEntity.getData());
        adapter.notifyDataSetChanged();

    }


    /**
     * Ends the adapter's load-more; the result object is ignored.
     */
    @Override
    public void showKnowledgeList(Object resultBean) {
        adapter.loadMoreEnd();
    }


    /**
     * Ignores the message and shows the error state.
     */
    @Override
    public void showMessage(String message) {
        pageStateView.showError();
    }


    /**
     * Shows the content state, sets the empty placeholder and completes the pending load-more.
     */
    @Override
    public void showLoading() {
        pageStateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }


    /**
     * Loads the next page, indexed by loadedPages.
     */
    @Override
    public void lazyLoad() {

        presenter.loadHomeList(timelineType, loadedPages);
    }

}

/*
 * A paged list of TrumpEntity items loaded through MallPresenter and shown via TrumpAdapter.
 * onCreateView reuses one inflated root, binds rv, builds the adapter and calls prepareLoad, while
 * lazyLoad and the load-more listener both ask the presenter for the page held in the page
 * counter. The presenter answers through the MallContract.View2 callbacks: showData appends a page
 * and advances the counter, showLoading and hideLoading drive load-more state, and showMessage
 * switches to a retry state. dataList is shared with the adapter, so it is changed only here and
 * then announced with notifyDataSetChanged.
 */
package com.obnevio.module.mall.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.TrumpEntity;
import com.obnevio.module.mall.MallContract;
import com.obnevio.module.mall.MallModel;
import com.obnevio.module.mall.MallPresenter;
import com.obnevio.module.mall.bandhomepage.BandHomePageActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class TrumpFragment extends BaseLazyFrameFragment<MallPresenter, MallModel> implements MallContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    private StateView stateView;
    private String timelineType = "";
    private TrumpAdapter adapter;
    private List<TrumpEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Counts the pages received so far and also serves as the index of the next page to request.
     * The first request therefore asks for page 0.
     */
    private int page = 0;
    private View headerView;
    private EmptyView headerHelper;

    /**
     * The fragment must be created through this factory, because onCreateView reads getArguments()
     * without a null check.
     */
    public static TrumpFragment newInstance(String timelineType) {
        Bundle args = new Bundle();
        args.putString("ARG_TIMELINE_TYPE", timelineType);
        TrumpFragment fragment = new TrumpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is reused, so detach it from any previous parent first
        if (rootView == null) {
            // Inflated without a parent, which is why the layout params are set explicitly below.
            // The same root is returned on later calls, so it is first detached from its old
            // parent.
            rootView = inflater.inflate(R.layout.mall_etail_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        timelineType = getArguments().getString("ARG_TIMELINE_TYPE");
        // Views must be bound before initParams, because it hands rv to the RecyclerView setup.
        bindViews(rootView);
        initParams();
        initListener();
        prepareLoad();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.inject(getActivity());
        // The adapter is given dataList itself, so showData's changes followed by
        // notifyDataSetChanged are what update the screen.
        adapter = new TrumpAdapter(R.layout.reprot_adapter_layout, R.layout.mall_list_header, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 4);
        headerHelper = new EmptyView(getActivity());
        headerView = headerHelper.getView();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into dataList. The clicks come from R.id.root,
                // which TrumpAdapter.convert registers.
                BandHomePageActivity.startBandHomePageActivity(getActivity(), dataList.get(position));
            }
        });
        // When the view is rebuilt after pages have already loaded, the new adapter needs its
        // load-more listener again. On the first load, showData registers it instead.
        if (page != 0) {
            setupLoadMore();
        }
    }

    @Override
    public void showData(Object entity) {
        // Page 0 marks the first response, so old rows are dropped and load-more is wired up only
        // once.
        if (page == 0) {
            dataList.clear();
            setupLoadMore();
        }
        TrumpEntity entity1 = (TrumpEntity) entity;
        // Advanced before the next request. For example, after the first response page is 1, so
        // load-more asks for page 1.
        page++;
        dataList.addAll(entity1.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Marks load-more as ended in the adapter whenever the presenter reports that loading has
        // finished.
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        // The message text itself is not shown; the state view switches to its retry state.
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
        // The EmptyView's view is shown by the adapter whenever dataList has no rows.
        adapter.setEmptyView(headerView);
        adapter.loadMoreComplete();
    }

    @Override
    public void lazyLoad() {
        presenter.loadTrump(page, true);
    }

    // Registers the load-more listener that requests the next page
    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is read when the callback fires rather than when it is registered, so each
                // request uses the current counter.
                presenter.loadTrump(page, true);
            }
        }, rv);
    }

}

/*
 * Shows a paged list of tutor entries inside a NestedScrollView and opens TutorHomepageActivity2
 * with the clicked entry. lazyLoad asks the presenter for the current page. The scroll listener
 * asks for the next page each time the view reaches its exact bottom. Responses arrive in
 * showTalenterTypes, which fills dataList and advances pageIndex. loadingMore is shared by the
 * scroll listener and the response and error callbacks, so scrolling sends no second request while
 * one is pending.
 */
package com.obnevio.module.view.fragment.home;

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
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.contract.home.FindTalenterContract;
import com.obnevio.module.model.home.FindTalenterModel;
import com.obnevio.module.presenter.home.FindTalenterPresenter;
import com.obnevio.module.tutor.TutorHomepageActivity2;
import com.obnevio.module.view.adapter.TalenterHomeAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindTalenterFragment extends BaseLazyFrameFragment<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;


    private StateView stateView;
    private EmptyView emptyHelper;

    private View emptyView;
    private TalenterHomeAdapter adapter;
    private String timelineType = "";
    private List<FindTalenterHomeListEntity.DataBean> dataList = new ArrayList<>();


    private View rootView;
    /**
     * Starts at 1 and is raised only by a successful response, so each request asks for the page
     * after the last one received; the response to page 1 clears dataList first.
     */
    private int pageIndex = 1;//家教加载页码

    /**
     * Set when the scroll listener sends a request and cleared by a response or an error; while it
     * is set, reaching the bottom sends nothing.
     */
    private boolean loadingMore = false;

    /**
     * onCreateView reads the type back from ARG_TIMELINE_TYPE, so the fragment needs arguments
     * built this way.
     */
    public static FindTalenterFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("ARG_TIMELINE_TYPE", type);
        FindTalenterFragment fragment = new FindTalenterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root is inflated once per instance and reused later, so a reused root must first be
        // removed from its previous parent, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_findlenterfragment_layout, null);
        }


        //复用已创建的根视图，先从旧的父容器中移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout
                .LayoutParams.MATCH_PARENT));

        timelineType = getArguments().getString("ARG_TIMELINE_TYPE");

        bindViews(rootView);

        // Runs on every onCreateView call, so the adapter, empty view and listeners are rebuilt
        // each time around the kept dataList.
        initParams();
        initViews();
        initListeners();
        return rootView;
    }


    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.attach(getActivity());

        adapter = new TalenterHomeAdapter(R.layout.item_findtalenter_fragment_home, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 2);


        //初始化EmptyView
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TutorHomepageActivity2.class);
                // The cast requires DataBean to be Serializable; position indexes dataList, the
                // same list the adapter displays.
                intent.putExtra("entity", (Serializable) dataList.get(position));
                getActivity().startActivity(intent);
            }
        });

        rv.setNestedScrollingEnabled(false);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //两个参数分别对应滚动view当前滚动的位置  以及内容试图的measuredHeight
//如果 getChildAt(0).getMeasuredHeight()>scrollView.getMeasuredHeight()就说明当前scrollview可以滚动
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // for example 2000 - 800 = 1200. The match must be exact, and the check is skipped
                // while a request is pending.
                if (!loadingMore && (scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()))) { //说明已经拉到底了
                    loadingMore = true;
                    presenter.loadHomeList(timelineType, pageIndex);
                }
            }
        });
    }

    @Override
    public void showTalenterTypes(Object response) {
        loadingMore = false;
        if (pageIndex == 1) {
            dataList.clear();
        }


        FindTalenterHomeListEntity entity = (FindTalenterHomeListEntity) response;


        pageIndex += 1;
        dataList.addAll(entity.getData());

        adapter.notifyDataSetChanged();

    }

    @Override
    public void showTalenterList(Object response) {
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String msg) {
        stateView.showContent();
    }

    @Override
    public void showError(String message) {
        // Clearing the flag lets the next scroll to the bottom retry the same pageIndex, which a
        // failed request never advanced.
        loadingMore = false;
        super.showError(message);
    }


    @Override
    public void showLoading() {
        stateView.showContent();
        adapter.setEmptyView(emptyView);

        adapter.loadMoreComplete();
    }

    @Override
    public void lazyLoad() {
        //首次显示，网络请求
        presenter.loadHomeList(timelineType, pageIndex);
    }
}

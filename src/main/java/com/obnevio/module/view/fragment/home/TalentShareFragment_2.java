/*
 * Shows a paged list of talent entries in one RecyclerView inside a NestedScrollView and fetches
 * further pages as the user scrolls to the bottom. lazyLoad requests the first page and the scroll
 * listener requests each following one. showTalenterTypes appends each result and advances
 * pageIndex. The loading flag, shared by these methods and showError, stops the scroll listener
 * from starting a request while another is pending. A tapped entry opens TutorHomepageActivity2
 * with that entry.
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
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.FindTalenterHomeListEntity;
import com.obnevio.module.contract.home.FindTalenterContract;
import com.obnevio.module.model.home.FindTalenterModel;
import com.obnevio.module.presenter.home.FindTalenterPresenter;
import com.obnevio.module.tutor.TutorHomepageActivity2;
import com.obnevio.module.view.adapter.TalenterDescAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalentShareFragment_2 extends BaseLazyFrameFragment<FindTalenterPresenter, FindTalenterModel> implements FindTalenterContract.View2{

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private TalenterDescAdapter adapter;
    private String timelineType = "";
    private List<FindTalenterHomeListEntity.DataBean> dataList = new ArrayList<>();

    private View rootView;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private StateView stateView;

    /**
     * Number of the next page to request; it starts at 1 and rises by one after each response that
     * reaches showTalenterTypes.
     */
    private int pageIndex=1;

    /**
     * True from the moment a request is sent until showTalenterTypes or showError runs.
     */
    private boolean loading = false;

    private View headerView;
    private EmptyView headerHelper;

    public static TalentShareFragment_2 newInstance(String timelineType) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, timelineType);
        TalentShareFragment_2 fragment = new TalentShareFragment_2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_talent_share_layout_2, null);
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

        stateView = StateView.attach(getActivity());
        adapter = new TalenterDescAdapter(R.layout.item_talent_share_fragment_home_2,dataList);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 2);
        // The EmptyView's view is kept so showLoading can hand it to the adapter as its empty
        // view.
        headerHelper = new EmptyView(getActivity());
        headerView = headerHelper.getView();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), TutorHomepageActivity2.class);
                intent.putExtra("entity",(Serializable) dataList.get(position));
                getActivity().startActivity(intent);
            }
        });

        rv.setNestedScrollingEnabled(false);
        // load the next page once the scroll view reaches its bottom
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. With content 3000 px tall in a 1200 px view, a request fires at scrollY
                // 1800.
                if(!loading && scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                    loading=true;
                    presenter.loadHomeList(timelineType,pageIndex);
                }
            }
        });
    }

    @Override
    public void showTalenterTypes(Object response) {
        // Only the response to page 1 clears the list, because this check runs before pageIndex is
        // raised. Later pages append, so two pages of 10 entries each leave 20 entries.
        if(pageIndex==1){
            dataList.clear();
        }
        FindTalenterHomeListEntity entity=(FindTalenterHomeListEntity) response;
        pageIndex++;
        dataList.addAll(entity.getData());
        // Resetting the flag here lets the next bottom scroll request the following page.
        loading = false;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTalenterList(Object response) {
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void showError(String message) {
        // Without this reset, a failed request would leave loading true and block every later
        // scroll load.
        loading = false;
        super.showError(message);
    }

    @Override
    public void showLoading() {
        stateView.showContent();
        // Gives the adapter the EmptyView's view to show while the list has no entries.
        adapter.setEmptyView(headerView);
        adapter.loadMoreComplete();
    }

    @Override
    public void lazyLoad() {
        // Marks a request as in flight so the scroll listener cannot ask for page 1 again before
        // the first answer arrives.
        loading = true;
        presenter.loadHomeList(timelineType,pageIndex);
    }
}

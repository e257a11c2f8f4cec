/*
 * Shows a paged list of course entries for one timeline value in a RecyclerView inside a
 * NestedScrollView, and opens a detail or talent screen when a child view of a row is tapped.
 * newInstance stores the timeline string in the arguments, and onCreateView reads it back and
 * builds the adapter over dataList. lazyLoad then asks the presenter for page pageNumber. Results
 * come back through showKnowledgeTypes, which either raises a counter on one row or replaces or
 * appends a page of rows. dataList is shared by the adapter, both click listeners and these
 * callbacks.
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
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeHomeAdapter6;
import com.obnevio.module.view.activity.home.TalentDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyVideoFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    /**
     * Bundle key that newInstance writes the timeline under and onCreateView reads it from.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private View rootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private KnowledgeHomeAdapter6 videoAdapter;
    private EmptyView emptyStateView;
    private View emptyView;
    private StateView pageStateView;
    private String timelineType = "";
    private List<FindKnowledgeHomeListEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Next page to request; while it is 0, the next list response replaces the rows instead of
     * adding to them.
     */
    private int pageNumber = 0;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    private boolean reachedBottom = false;

    /**
     * Create the fragment through this factory so that onCreateView finds the timeline in
     * getArguments; with no arguments set, the getString call in onCreateView fails on null.
     */
    public static MyVideoFragment newInstance(String timeline){
        Bundle args=new Bundle();
        args.putString(ARG_TIMELINE_TYPE,timeline);
        MyVideoFragment fragment=new MyVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Rows whose collect or forward count goes up by one when an update response arrives; a
     * negative value means no row is pending, and both start at 0.
     */
    private int collectIndex;
    private int forwardIndex;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so it is first detached from any earlier parent,
        // because Android lets a view have only one parent.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_my_video_layout,null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle bundle = getArguments();
        timelineType = bundle.getString(ARG_TIMELINE_TYPE);
        // Views must be bound before initParams, which uses rv and mNestedScrollView.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        pageStateView = StateView.create(getActivity());
        // Rows are bound from dataList; every callback below changes that list and then calls
        // notifyDataSetChanged.
        videoAdapter = new KnowledgeHomeAdapter6(R.layout.item_my_video_fragment_home,dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),rv,videoAdapter, 1);
        emptyStateView = new EmptyView(getActivity());
        emptyView = emptyStateView.getView();
        // Opens the course detail screen for the tapped row, passing its course id, description
        // and cover icon path.
        final BaseQuickAdapter.OnItemChildClickListener detailListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean dataBean=dataList.get(position);
                Intent detailIntent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                detailIntent.putExtra("courseId",dataBean.getCourseId());
                detailIntent.putExtra("courseDescription",dataBean.getCourseDescription());
                detailIntent.putExtra("path",dataBean.getCoverIcon());
                startActivity(detailIntent);
            }
        };
        videoAdapter.setOnItemChildClickListener(detailListener);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, and the
        // bottom check below relies on that.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; for example, 3000 px of content in a 1000 px view reaches
                    // the bottom at scrollY 2000.
                    reachedBottom = true;
                }
            }
        });
        // Registered after detailListener. Taps on a row's root view open the talent screen with
        // no extras, and taps on any other child fall through to detailListener.
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean dataBean=dataList.get(position);
                switch (view.getId()){
                    case R.id.root:
                        Intent talentIntent = new Intent(getActivity(),TalentDetailsActivity.class);
                        startActivity(talentIntent);
                        break;
                    default:
                        detailListener.onItemChildClick(adapter, view, position);
                        break;
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Requests the page in pageNumber; the counter only moves forward when a list response
        // reaches showKnowledgeTypes.
        presenter.loadHomeList(timelineType,pageNumber);
    }

    @Override
    public void showKnowledgeTypes(Object response) {
        // An update response raises the collect and/or forward count of the pending row by one. It
        // then marks that row handled with -1, so a repeated response changes nothing.
        if(response instanceof UpdateFindKnowledgeEntity){
            if(collectIndex>=0){
                int collectTime = dataList.get(collectIndex).getCollectTime();
                dataList.get(collectIndex).setCollectTime(collectTime + 1);
                videoAdapter.notifyDataSetChanged();
                collectIndex=-1;
            }

            if(forwardIndex>=0){
                int forwardTime = dataList.get(forwardIndex).getForwardTime();
                dataList.get(forwardIndex).setForwardTime(forwardTime + 1);
                videoAdapter.notifyDataSetChanged();
                forwardIndex=-1;
            }
            return;
        }
        // On page 0 the list is cleared before adding, so a reload replaces the rows. For example,
        // after pages 0 and 1, pageNumber is 2 and the list holds the rows of both pages.
        if(pageNumber == 0){
            dataList.clear();
        }
        // Any response that is not an update is treated as a list page; an object of another type
        // throws ClassCastException here.
        FindKnowledgeHomeListEntity entity=(FindKnowledgeHomeListEntity)response;
        pageNumber++;
        dataList.addAll(entity.getData());
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showKnowledgeList(Object response) {
        // Marks loading more as finished on the adapter.
        videoAdapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String msg) {
        // Any presenter message switches the state view to its error state; the message text
        // itself is not shown.
        pageStateView.showError();
    }

    @Override
    public void showLoading() {
        // Shows the content, installs the empty view for when the list has no rows, and ends the
        // current load-more round.
        pageStateView.showContent();
        videoAdapter.setEmptyView(emptyView);
        videoAdapter.loadMoreComplete();
    }

}

/*
 * Shows one timeline type's course entries as a paged list inside a NestedScrollView, loaded
 * lazily through the presenter. newInstance stores the type, and onCreateView reads it and binds
 * views before initParams builds the adapter over the shared dataList. lazyLoad then requests page
 * pageIndex. Results return through the View2 callbacks, which bump collect and forward counts,
 * append a page, or switch the StateView and the adapter's load-more state.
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
import com.obnevio.module.view.adapter.EmptyKnowledgeHomeAdapter;
import com.obnevio.module.view.activity.home.TalentDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyTalentFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {
    /**
     * Bundle key written by newInstance and read back in onCreateView.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    private String timelineType = "";
    @BindView(R.id.rv)
    RecyclerView rv;
    private EmptyKnowledgeHomeAdapter adapter;
    /**
     * Passed to the adapter by reference, so clearing or appending here and then calling
     * notifyDataSetChanged is what changes the screen.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Item index whose collect count the next update raises; -1 means none is pending.
     */
    private int collectPosition;
    private int forwardPosition;
    /**
     * At 0 the next list result replaces dataList; each list result raises it by one.
     */
    private int pageIndex = 0;
    private EmptyView emptyHelper;
    private View emptyView;
    private StateView stateView;
    private boolean scrolledToBottom = false;

    /**
     * Create the fragment through this method, because onCreateView reads getArguments() with no
     * null check.
     */
    public static MyTalentFragment newInstance(String timelineType) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, timelineType);
        MyTalentFragment fragment = new MyTalentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root is kept across view recreations. It is inflated with a null parent, which is
        // why layout params are set below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_talent_layout, null);
        }
        // A View can have only one parent, so a cached root is detached from its old container
        // before the framework adds it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        // Binding comes first because initParams reads rv and mNestedScrollView. This sequence
        // reruns on every call, so each call builds a new adapter over the same dataList.
        bindViews(rootView);
        initParams();
        initViews();
        initListeners();
        return rootView;
    }

    private View rootView;

    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.inject(getActivity());
        adapter = new EmptyKnowledgeHomeAdapter(R.layout.item_my_talent_fragment_home, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // position must lie within dataList or get throws IndexOutOfBoundsException.
                FindKnowledgeHomeListEntity.DataBean dataBean = dataList.get(position);

                Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", dataBean.getCourseId());
                intent.putExtra("courseDescription", dataBean.getCourseDescription());
                intent.putExtra("path", dataBean.getCoverIcon());
                startActivity(intent);
            }
        });
        // Turning off the list's own nested scrolling lets the outer NestedScrollView scroll the
        // whole list.
        rv.setNestedScrollingEnabled(false);

        // Example: 2400 px of content in a 1600 px viewport is at the bottom at scrollY 800; only
        // an exact match sets the flag, and nothing in this class clears it.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                //判断是否自动到底
                if (scrollY == ((v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()))) {
                    scrolledToBottom = true;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean dataBean = dataList.get(position);
                // Only the view with id root is handled; clicks on other child ids do nothing
                // here.
                switch (view.getId()) {
                    case R.id.root:
                        Intent intent = new Intent(getActivity(), TalentDetailsActivity.class);
                        startActivity(intent);
                        break;
                }

            }
        });
    }


    @Override
    public void showKnowledgeTypes(Object data) {
        // A collect or forward update raises the stored item's count by one in place and redraws
        // the list without fetching again.
        if (data instanceof UpdateFindKnowledgeEntity) {
            if (collectPosition >= 0) {
                int collectCount = dataList.get(collectPosition).getCollectTime();
                dataList.get(collectPosition).setCollectTime(collectCount + 1);
                adapter.notifyDataSetChanged();
                // Reset so that a later update does not count the same item twice.
                collectPosition = -1;
            }
            if (forwardPosition >= 0) {
                int forwardCount = dataList.get(forwardPosition).getForwardTime();
                dataList.get(forwardPosition).setForwardTime(forwardCount + 1);
                adapter.notifyDataSetChanged();
                forwardPosition = -1;
            }
        } else {
            // Example: at pageIndex 0 the list is cleared, page 0 is appended and pageIndex
            // becomes 1, so the next lazyLoad asks for page 1 and that result is appended.
            if (pageIndex == 0) {
                dataList.clear();
            }
            // Any other data must be a FindKnowledgeHomeListEntity or this cast throws
            // ClassCastException.
            FindKnowledgeHomeListEntity entity = (FindKnowledgeHomeListEntity) data;
            pageIndex++;
            dataList.addAll(entity.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showKnowledgeList(Object data) {
        // The data is not read; the adapter is only told that no further pages follow.
        adapter.loadMoreEnd();
    }


    @Override
    public void showMessage(String message) {
        // The message is ignored; the StateView shows its retry display.
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        // Shows the content state, lets the adapter display emptyView while dataList is empty, and
        // ends the current load-more round.
        stateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }


    @Override
    public void lazyLoad() {
        // Requests the current pageIndex for timelineType.
        presenter.loadHomeList(timelineType, pageIndex);
    }


}

/*
 * Lists product entries that the presenter loads page by page, and opens a detail screen when a
 * row's child view is tapped. onCreateView inflates and caches the layout once, reads the type set
 * by newInstance, then binds views before initParams configures them. lazyLoad requests page
 * loadedPages, and showKnowledgeTypes appends the returned rows to dataList, which the adapter
 * renders directly. An UpdateFindKnowledgeEntity result instead bumps the collect or forward count
 * of a remembered row. The other View2 callbacks only drive the state view and the load-more
 * footer.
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
import com.obnevio.module.view.adapter.KnowledgeHomeAdapter3;
import com.obnevio.module.view.activity.home.TalentDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyProductFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    /**
     * Type passed to every presenter load; replaced by the argument value in onCreateView.
     */
    private String timelineType = "";
    /**
     * Cached so repeated onCreateView calls reuse one inflated layout.
     */
    private View rootView;
    private StateView pageStateView;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private KnowledgeHomeAdapter3 adapter;

    private EmptyView emptyHelper;
    private View emptyView;
    /**
     * Shared with the adapter as the same instance, so rows are added and cleared in place, each
     * change followed by notifyDataSetChanged.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Number of pages received so far and the zero-based index of the next one to request; 0 makes
     * the next list result replace the rows.
     */
    private int loadedPages = 0;

    /**
     * Index of the row whose collect count the next update result increments; -1 means none
     * pending.
     */
    private int collectPosition;
    /**
     * Index of the row whose forward count the next update result increments; -1 means none
     * pending.
     */
    private int forwardPosition;
    /**
     * Becomes true when the outer scroll view reaches its bottom, and is never reset in this
     * class.
     */
    private boolean reachedBottom = false;


    /**
     * onCreateView depends on the arguments set here, so the fragment should be created through
     * this method.
     */
    public static MyProductFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, pageName);

        MyProductFragment fragment = new MyProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_product_layout, null);
        }
        // A reused root may still be attached to an earlier container; removing it first lets the
        // new container add it, since a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);


        rootView.setLayoutParams(params);


        // Re-read on each onCreateView so the type always reflects the fragment arguments.
        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);

        // bindViews must run before initParams, which uses rv and mNestedScrollView.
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

        adapter = new KnowledgeHomeAdapter3(R.layout.item_my_product_fragment_home, dataList);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),
                rv,
                adapter,
                1);

        //空页面处理
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();

        // Starts the course detail screen with the row's course id, description and cover icon. It
        // is held in a final local so the later listener can delegate to it.
        final BaseQuickAdapter.OnItemChildClickListener courseDetailListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean item = dataList.get(position);

                Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", item.getCourseId());
                intent.putExtra("courseDescription", item.getCourseDescription());
                intent.putExtra("path", item.getCoverIcon());
                startActivity(intent);

            }
        };
        // Superseded by the registration below, which calls this listener for any child id other
        // than R.id.root.
        adapter.setOnItemChildClickListener(courseDetailListener);

        // The outer NestedScrollView does the scrolling, so the list scrolls together with the
        // page.
        rv.setNestedScrollingEnabled(false);


        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom is reached when scrollY equals the content height minus the viewport
                // height; for example, 1500 px of content in a 600 px viewport gives 900.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    reachedBottom = true;
                }
            }
        });



        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean item = dataList.get(position);
                // R.id.root opens the talent detail screen; other ids open the course detail screen.
                switch (view.getId()) {
                    case R.id.root:

                        Intent talentIntent = new Intent(getActivity(), TalentDetailsActivity.class);

                        startActivity(talentIntent);
                        break;
                    default:
                        courseDetailListener.onItemChildClick(quickAdapter, view, position);
                        break;

                }
            }
        });
    }


    /**
     * Receives both kinds of presenter result. UpdateFindKnowledgeEntity adjusts counters; any
     * other object is cast to FindKnowledgeHomeListEntity as the next page.
     */
    @Override
    public void showKnowledgeTypes(Object resultBean) {
        if (resultBean instanceof UpdateFindKnowledgeEntity) {
            // For example, collect count 3 becomes 4. The position then drops to -1 so the same
            // update is not applied twice.
            if (collectPosition >= 0) {
                int kstv = dataList.get(collectPosition).getCollectTime();
                dataList.get(collectPosition).setCollectTime(kstv + 1);

                adapter.notifyDataSetChanged();
                collectPosition = -1;
            }

            // The forward count follows the same rule, separately from the collect count.
            if (forwardPosition >= 0) {
                int kstv = dataList.get(forwardPosition).getForwardTime();
                dataList.get(forwardPosition).setForwardTime(kstv + 1);
                adapter.notifyDataSetChanged();
                forwardPosition = -1;
            }
            return;
        }
        // A zero page count means this is the first page, so earlier rows are discarded.
        if (loadedPages == 0) {
            dataList.clear();
        }
        FindKnowledgeHomeListEntity listEntity = (FindKnowledgeHomeListEntity) resultBean;

        // After the first page loadedPages is 1, so the following lazyLoad requests page 1.
        loadedPages++;
        dataList.addAll(listEntity.getData());
        adapter.notifyDataSetChanged();

    }


    /**
     * Tells the adapter that loading more has ended; the argument is not used.
     */
    @Override
    public void showKnowledgeList(Object resultBean) {
        adapter.loadMoreEnd();
    }


    /**
     * Shows the error state and ignores the message.
     */
    @Override
    public void showMessage(String message) {
        pageStateView.showError();
    }


    /**
     * Shows content rather than a spinner, sets the empty placeholder for an empty list, and marks
     * the current load-more as complete.
     */
    @Override
    public void showLoading() {
        pageStateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }


    /**
     * Asks for the next page, indexed by loadedPages.
     */
    @Override
    public void lazyLoad() {

        presenter.loadHomeList(timelineType, loadedPages);
    }

}

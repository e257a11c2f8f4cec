/*
 * Shows a paged course list for one timeline type inside a scroll view, and lets each row open a
 * detail screen, be liked or be shared. onCreateView reuses one cached root view, reads the type
 * from the arguments and runs the init steps in order; lazyLoad then asks the presenter for the
 * current page. Scrolling to the bottom requests the next page, and list results come back through
 * showKnowledgeTypes, which appends them to dataList, the same list the adapter renders. Like and
 * share clicks record the row position and send an update, and showKnowledgeTypes raises that
 * row's counter when the update result arrives.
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
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeCourseAdapter2;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class VideoShareFragment_2 extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;
    private View rootView;
    private KnowledgeCourseAdapter2 adapter;
    private StateView pageStateView;
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    private String timelineType = "";
    /**
     * Backing list handed to the adapter in initParams; rows change by mutating this list and
     * calling notifyDataSetChanged, so the list object itself must stay the same.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Next page index to request; starts at 0 for lazyLoad and rises by one only when a list
     * result is handled.
     */
    private int page = 0;
    /**
     * Set when a bottom-of-scroll request is sent and cleared when a list result or an error
     * arrives, so scrolling has at most one page request outstanding.
     */
    private boolean reachedBottom = false;
    private EmptyView emptyView;
    private View emptyViewLayout;
    // -1 means no pending like / share
    private int likePosition = -1;
    /**
     * Row waiting for its share count to be raised, with the same -1 convention as likePosition.
     */
    private int sharePosition = -1;
    public VideoShareFragment_2() {
    }

    /**
     * Stores the timeline type in the arguments bundle, where onCreateView reads it back under
     * ARG_TIMELINE_TYPE.
     */
    public static VideoShareFragment_2 newInstance(String timelineType) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TIMELINE_TYPE, timelineType);
        VideoShareFragment_2 fragment = new VideoShareFragment_2();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept, so a recreated view hierarchy reuses the same
        // view objects.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_share_layout_2, null);
        }
        // A reused root may still be attached to its old parent; detaching it first avoids the
        // exception Android raises when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        // Views are bound before initParams, which uses rv and mNestedScrollView straight away.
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
        // The adapter keeps dataList itself, so later adds and clears in showKnowledgeTypes show
        // up after a notify.
        adapter = new KnowledgeCourseAdapter2(R.layout.item_video_share_fragment_home_2, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);
        emptyView = new EmptyView(getActivity());
        emptyViewLayout = emptyView.getView();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean dataBean = dataList.get(position);
                Intent it = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                it.putExtra("courseId", dataBean.getCourseId());
                it.putExtra("courseDescription", dataBean.getCourseDescription());
                it.putExtra("path",dataBean.getCoverIcon());
                startActivity(it);
            }
        });
        // With nested scrolling off, the RecyclerView does not scroll on its own and the outer
        // NestedScrollView scrolls the whole content, which is what the bottom check below
        // measures.
        rv.setNestedScrollingEnabled(false);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                // Bottom is reached when scrollY equals content height minus viewport height. For
                // example, a 2400 px child in a 1600 px view fires at scrollY 800. Page only
                // advances when a result arrives, so no request is sent while one is pending or
                // after an empty page.
                if (!reachedBottom && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    reachedBottom = true;
                    presenter.loadHomeList(timelineType, page);
                }
            }
        });
        // Dispatches on the id of the clicked child: the row root opens the detail screen, the
        // like area sends a like update, and the share area sends a share update and opens a share
        // dialog.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean entity = dataList.get(position);

                if (view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean dataBean = dataList.get(position);
                    Intent it = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                    it.putExtra("courseId", dataBean.getCourseId());
                    it.putExtra("courseDescription", dataBean.getCourseDescription());
                    it.putExtra("path", dataBean.getCoverIcon());
                    it.putExtra("title", dataBean.getCourseTitle());
                    it.putExtra("CoverIcon", dataBean.getCoverIcon());
                    startActivity(it);
                } else if (view.getId() == R.id.ll_like) {
                    // Like sends the flags "1","0" and share below sends "0","1"; either result is
                    // handled in the UpdateFindKnowledgeEntity branch of showKnowledgeTypes.
                    presenter.updateKnowledge(getContext(), entity.getCourseId(), "1", "0",0);
                    likePosition = position;
                } else if (view.getId() == R.id.ll_share) {
                    sharePosition = position;
                    presenter.updateKnowledge(getContext(), entity.getCourseId(), "0", "1",0);
                    // The share link carries only the course id; title and content both take the
                    // course title, and the cover icon is the image.
                    String url ="https://shop.example/shop/knowledge.html?courseId="+entity.getCourseId();
                    String title = entity.getCourseTitle();
                    String content = entity.getCourseTitle();
                    String image =entity.getCoverIcon();
                    new ShareSelectorDialog(getActivity(),url,title,content,image).show();
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        // First load asks for the current page, which is 0 unless results have already advanced
        // it.
        presenter.loadHomeList(timelineType, page);
    }

    @Override
    public void showKnowledgeTypes(Object response) {
        // Update results and list results both arrive through this one callback and are told apart
        // by type.
        if (response instanceof UpdateFindKnowledgeEntity) {
            // Each pending position gets one increment and is then reset to -1, so a repeated
            // update result without a new click changes nothing; for example, a row with
            // collectTime 7 shows 8 after its like result.
            if (likePosition >= 0) {
                int count = dataList.get(likePosition).getCollectTime();
                dataList.get(likePosition).setCollectTime(count + 1);
                adapter.notifyDataSetChanged();
                likePosition = -1;
            }
            if (sharePosition >= 0) {
                int count = dataList.get(sharePosition).getForwardTime();
                dataList.get(sharePosition).setForwardTime(count + 1);
                adapter.notifyDataSetChanged();
                sharePosition = -1;
            }
        } else {
            // Page 0 means the first load, so earlier rows are dropped before the new ones are
            // added instead of being duplicated.
            if (page == 0) {
                dataList.clear();
            }
            FindKnowledgeHomeListEntity entity = (FindKnowledgeHomeListEntity) response;
            // Advancing page and clearing reachedBottom lets the next bottom scroll request the
            // following page; after the first result page is 1, and reaching the bottom asks for
            // page 1, whose rows are appended.
            page++;
            reachedBottom = false;
            dataList.addAll(entity.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showKnowledgeList(Object response) {
        // Tells the adapter's load-more footer that no more data follows.
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; the page-wide state view switches to its error state.
        pageStateView.showError();
    }

    @Override
    public void showError(String message) {
        // Clearing the flag without advancing page means the next bottom scroll retries the same
        // page.
        reachedBottom = false;
        super.showError(message);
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

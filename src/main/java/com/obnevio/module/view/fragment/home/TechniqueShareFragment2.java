/*
 * Lazily loads pages of course entries for the timeline type given in the fragment arguments, and
 * shows them in two lists that share one backing list. Each list response raises pageCount, and a
 * response that arrives while pageCount is 0 replaces the list instead of extending it. An update
 * response instead adds one to the collect or forward count at a pending position. Tapping an item
 * in the first list opens a talent page for the root view, or a course detail page for any other
 * child view.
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
import com.obnevio.module.view.adapter.KnowledgeHomeAdapter7;
import com.obnevio.module.view.adapter.KnowledgeHomeAvatarAdapter;
import com.obnevio.module.view.activity.home.TalentDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class TechniqueShareFragment2 extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.banner)
    Banner mBanner;

    private StateView stateView;

    /**
     * courseAdapter and courseAdapter2 are both built on courseList, so every change to it shows
     * in both lists once each adapter is notified.
     */
    private KnowledgeHomeAdapter7 courseAdapter;

    private KnowledgeHomeAvatarAdapter courseAdapter2;

    private View rootView;

    /**
     * Created in initParams; its view is set as the first list's empty view on each showLoading
     * call.
     */
    private EmptyView listEmptyView;

    private View emptyFooterView;

    private String timelineType = "";
    private List<FindKnowledgeHomeListEntity.DataBean> courseList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and reused when the view is recreated; it is detached from any earlier
        // parent below because a view may have only one parent.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_technique_share_layout_2, null);
        }
        ViewGroup viewGroup = (ViewGroup)rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // This is the value lazyLoad sends to the presenter; if the fragment has no arguments,
        // getArguments() returns null and this line throws.
        timelineType = getArguments().getString("ARG_TIMELINE_TYPE");
        this.bindViews(rootView);
        this.initParams();
        this.initViews();
        this.initListeners();
        return rootView;
    }

    /**
     * Number of list responses received. It is both the page number that lazyLoad asks for and the
     * signal, while it is 0, that the next response starts a fresh list.
     */
    private int pageCount = 0;

    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.inject(getActivity());
        courseAdapter = new KnowledgeHomeAdapter7(R.layout.item_technique_share_fragment_home_2_1, courseList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),rv, courseAdapter, 1);

        listEmptyView = new EmptyView(getActivity());
        emptyFooterView = listEmptyView.getView();

        // Opens the course detail screen for the tapped entry and passes its course id, its
        // description and its cover icon (under "path"). It is declared final so the listener
        // below can call it.
        final BaseQuickAdapter.OnItemChildClickListener courseDetailListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean bean = courseList.get(position);
                Intent intent = new Intent(getActivity(),
                        KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", bean.getCourseId());
                intent.putExtra("courseDescription", bean.getCourseDescription());
                intent.putExtra("path",bean.getCoverIcon());
                startActivity(intent);
            }
        };
        courseAdapter.setOnItemChildClickListener(courseDetailListener);

        rv.setNestedScrollingEnabled(false);

        // remember when the scroll view has reached its bottom
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v,
                                       int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // The bottom is reached when the scroll offset equals the content height minus the
                // viewport height: with content 2400 px tall and a viewport of 800 px, scrollY
                // 1600 sets the flag.
                boolean isSlideToBottom = scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                if (isSlideToBottom == true) {
                    hasScrolledToEnd = true;
                }
            }
        });

        // BaseQuickAdapter keeps one child-click listener, so this replaces courseDetailListener
        // set above; course details stay reachable only through the else branch.
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean bean = courseList.get(position);
                // A tap on the root view opens TalentDetailsActivity with no extras; a tap on any
                // other child view goes to the course detail screen.
                if(view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean clickedBean = courseList.get(position);
                    Intent intent = new Intent(getActivity(), TalentDetailsActivity.class);
                    startActivity(intent);
                } else {
                    courseDetailListener.onItemChildClick(adapter, view, position);
                }
            }
        });


        courseAdapter2 = new KnowledgeHomeAvatarAdapter(R.layout.item_technique_share_fragment_home_2_2, courseList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),rv2, courseAdapter2, 1);
        courseAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv2.setNestedScrollingEnabled(false);

        courseAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean bean = courseList.get(position);
                if(view.getId() == R.id.root) {
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Asks for page pageCount of the timeline type; the first call sends 0.
        mPresenter.loadHomeList(timelineType, pageCount);
    }


    /**
     * Set once the scroll view reaches its bottom; nothing in this class resets it.
     */
    private boolean hasScrolledToEnd = false;

    /**
     * Positions in courseList that wait for an update response; -1 means none is pending.
     */
    private int pendingCollectPos = -1;

    private int pendingForwardPos = -1;


    @Override
    public void showKnowledgeTypes(Object response) {

        if (response instanceof UpdateFindKnowledgeEntity){
            // Each pending count goes up by one and its position returns to -1, so a later update
            // response does not count the same action twice. A position past the end of the list
            // would throw IndexOutOfBoundsException.
            if(this.pendingCollectPos >= 0) {
                int collectTime = courseList.get(this.pendingCollectPos).getCollectTime();
                courseList.get(this.pendingCollectPos).setCollectTime(collectTime + 1);
                courseAdapter.notifyDataSetChanged();
                pendingCollectPos = -1;
            }
            if (this.pendingForwardPos >= 0) {
                int forwardTime = this.courseList.get(this.pendingForwardPos).getForwardTime();
                this.courseList.get(this.pendingForwardPos).setForwardTime(forwardTime + 1);
                courseAdapter.notifyDataSetChanged();
                pendingForwardPos = -1;
            }
            // An update response never touches pageCount or the list contents.
            return;
        }


        // Example: a first response of 10 entries finds pageCount 0, clears the list, and leaves
        // 10 entries with pageCount 1; a second response of 10 appends, giving 20 entries and
        // pageCount 2. Any response type other than the two handled here makes the cast throw
        // ClassCastException.
        if (pageCount == 0){
            courseList.clear();
        }
        FindKnowledgeHomeListEntity findKnowledgeHomeListEntity = (FindKnowledgeHomeListEntity) response;
        pageCount++;
        courseList.addAll(findKnowledgeHomeListEntity.getData());
        courseAdapter.notifyDataSetChanged();
        courseAdapter2.notifyDataSetChanged();


    }

    @Override
    public void showKnowledgeList(Object response) {
        // Marks the first list as having no more pages.
        courseAdapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String msg) {
        stateView.showRetry();
    }


    @Override
    public void showLoading() {
        stateView.showContent();
        // The empty view shows only while courseAdapter has no entries; load-more is marked
        // complete so it can fire again.
        courseAdapter.setEmptyView(emptyFooterView);
        courseAdapter.loadMoreComplete();
    }

}

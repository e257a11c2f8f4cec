/*
 * Shows a paged list of knowledge courses for one timeline type, and lets the user open, like or
 * share each one. lazyLoad makes the first loadHomeList request, and the NestedScrollView listener
 * asks for the next page each time the content is scrolled to its bottom. Pages and like/share
 * acknowledgements both come back through showKnowledgeTypes. The loadingMore flag stops a second
 * page request from starting before the first one answers. Like and share taps record the row
 * position, so the acknowledgement can update that row's counter.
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
import com.obnevio.module.bean.FindKnowledgeHomeListEntity;
import com.obnevio.module.bean.UpdateFindKnowledgeEntity;
import com.obnevio.module.contract.home.FindKnowledgeContract;
import com.obnevio.module.knowledge.home.classup.KonwledgeOtherDetailActivity;
import com.obnevio.module.model.home.FindKnowledgeModel;
import com.obnevio.module.presenter.home.FindKnowledgePresenter;
import com.obnevio.module.view.adapter.KnowledgeListAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class FindKnowledgeFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel>
        implements FindKnowledgeContract.View2 {

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    /**
     * Passed unchanged into every loadHomeList request.
     */
    private String timelineType = "";
    private View rootView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private List<FindKnowledgeHomeListEntity.DataBean> dataList = new ArrayList<>();
    private KnowledgeListAdapter adapter;
    /**
     * Index of the next page to request. It rises only after a page arrives, and while it is 0 the
     * arriving page replaces the list instead of being appended.
     */
    private int page = 0;
    private StateView stateView;
    /**
     * Set when a page request goes out, and cleared when a page arrives or an error is reported.
     */
    private boolean loadingMore = false;
    private EmptyView emptyViewFactory;
    private View emptyView;

    /**
     * Stores the type in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onCreateView can read it back.
     */
    public static FindKnowledgeFragment newInstance(String timelineType) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, timelineType);
        FindKnowledgeFragment fragment = new FindKnowledgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated view across view recreation, so the list and scroll state are not
        // rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_findknowledgefragment_layout, null);
        }
        // A cached view may still be attached to its old container, and Android refuses to add a
        // view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Inflated without a parent, the view has no layout params, so full-size params are set
        // here.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Relies on the fragment having been built through newInstance, because getArguments() is
        // null otherwise.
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
        stateView = StateView.create(getActivity());
        adapter = new KnowledgeListAdapter(R.layout.item_findknowledge_fragment_home, dataList);
        RecyclerViewUtils.setupRecyclerView(getActivity(), rv,adapter,1);

        emptyViewFactory = new EmptyView(getActivity());
        emptyView = emptyViewFactory.getView();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean entity = dataList.get(position);

                Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                intent.putExtra("courseId", entity.getCourseId());
                intent.putExtra("courseDescription", entity.getCourseDescription());
                intent.putExtra("path", entity.getCoverIcon());
                startActivity(intent);
            }
        });

        // The outer NestedScrollView does the scrolling, so its listener below can detect the
        // bottom of the content.
        rv.setNestedScrollingEnabled(false);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // reached the bottom of the scroll content: load the next page
                if(!loadingMore && scrollY == v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()) {
                    // With content 2000px tall in an 800px viewport, this fires at scrollY 1200.
                    // The flag is set before the request, so repeated scroll events at the bottom
                    // do not send the same page twice.
                    loadingMore = true;
                    presenter.loadHomeList(timelineType, page);
                }
            }
        });

        // Dispatches on the id of the tapped child view: the row root opens the detail screen, the
        // like view sends an update, and the share view sends an update and opens the share
        // dialog.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean entity = dataList.get(position);
                if (view.getId() == R.id.root) {
                    FindKnowledgeHomeListEntity.DataBean dataBean = dataList.get(position);
                    Intent intent = new Intent(getActivity(), KonwledgeOtherDetailActivity.class);
                    intent.putExtra("courseId", dataBean.getCourseId());
                    intent.putExtra("courseDescription", dataBean.getCourseDescription());
                    intent.putExtra("path", dataBean.getCoverIcon());
                    intent.putExtra("title", dataBean.getCourseTitle());
                    intent.putExtra("CoverIcon", dataBean.getCoverIcon());
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_like) {
                    // The like branch passes "1","0" and the share branch passes "0","1". The
                    // position is kept so the acknowledgement can bump that row's collect count.
                    presenter.updateKnowledge(getContext(), entity.getCourseId(), "1", "0", 0);
                    likedPosition = position;
                } else if (view.getId() == R.id.ll_share) {
                    sharedPosition = position;
                    presenter.updateKnowledge(getContext(), entity.getCourseId(), "0", "1", 0);
                    String url = "https://www.knowledge-shop.example/shop/knowledge.html?courseId="+entity.getCourseId();
                    String title = entity.getCourseTitle();
                    String description = entity.getCourseTitle();
                    String imgUrl = entity.getCoverIcon();
                    // The dialog opens at once and does not wait for the update request to answer.
                    new ShareSelectorDialog(getActivity(), url, title, description, imgUrl).show();;
                }
            }
        });
    }

    /**
     * An UpdateFindKnowledgeEntity means a like or share was acknowledged; any other value is
     * treated as a FindKnowledgeHomeListEntity page.
     */
    @Override
    public void showKnowledgeTypes(Object knowledgeTypes) {
        if(knowledgeTypes instanceof UpdateFindKnowledgeEntity) {
            // -1 means no like is pending. The position is reset after use, so a repeated
            // acknowledgement does not count twice.
            if (likedPosition >= 0) {
                int likeTime = dataList.get(likedPosition).getCollectTime();
                dataList.get(likedPosition).setCollectTime(likeTime + 1);
                adapter.notifyDataSetChanged();
                likedPosition = -1;
            }

            if (sharedPosition >= 0) {
                int sharedTime = dataList.get(sharedPosition).getForwardTime();
                dataList.get(sharedPosition).setForwardTime(sharedTime + 1);
                adapter.notifyDataSetChanged();
                sharedPosition = -1;
            }
        } else {
            // On the first page, old rows are dropped, so reloading from page 0 does not duplicate
            // entries.
            if(page == 0) {
                dataList.clear();
            }
            FindKnowledgeHomeListEntity listEntity = (FindKnowledgeHomeListEntity) knowledgeTypes;
            loadingMore = false;
            // For example, page 0 arrives, the list is cleared and filled, and page becomes 1, so
            // the next bottom scroll requests page 1.
            page ++;
            dataList.addAll(listEntity.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showKnowledgeList(Object knowledgeList) {
        // Only tells the adapter that no more pages will load; the argument is not read.
        adapter.loadMoreEnd();
    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; only the error state is shown.
        stateView.showError();
    }

    @Override
    public void showError(String message) {
        // page was not advanced, so the next scroll to the bottom asks for the same page again.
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
        // Uses the current page, which is 0 on a fresh instance.
        presenter.loadHomeList(timelineType, page);
    }


    /**
     * Rows waiting for a like or share acknowledgement; -1 when none is pending.
     */
    private int likedPosition = -1, sharedPosition = -1;
}

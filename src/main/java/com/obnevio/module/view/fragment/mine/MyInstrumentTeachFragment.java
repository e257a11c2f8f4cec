/*
 * Shows a list of course entries that the presenter loads page by page, and lets a tap on a row
 * open a detail screen. onCreateView inflates the layout once and caches it, reads the type passed
 * to newInstance, then runs bindViews, initParams, initViews and initListeners in that order.
 * lazyLoad asks the presenter for page loadedPages. The list result comes back through
 * showKnowledgeTypes, which appends to dataList, the very list the adapter draws from. An
 * UpdateFindKnowledgeEntity result instead raises the collect or forward count of a remembered
 * row, and the other View2 callbacks only switch the state view and the adapter's load-more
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
import com.obnevio.module.view.adapter.KnowledgeHomeAdapter2;
import com.obnevio.module.view.activity.home.TalentDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class MyInstrumentTeachFragment extends BaseLazyFrameFragment<FindKnowledgePresenter, FindKnowledgeModel> implements FindKnowledgeContract.View2 {


    /**
     * Bundle key written by newInstance and read back in onCreateView; both must use it for the
     * type to reach the presenter.
     */
    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";
    /**
     * Type sent to the presenter on every load; overwritten from the fragment arguments in
     * onCreateView.
     */
    private String timelineType = "";
    /**
     * Kept across onCreateView calls so the layout is inflated only once per fragment instance.
     */
    private View rootView;
    private StateView pageStateView;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    private KnowledgeHomeAdapter2 adapter;

    private EmptyView emptyHelper;
    private View emptyView;
    /**
     * The same list instance is handed to the adapter in initParams, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<FindKnowledgeHomeListEntity.DataBean> dataList = new ArrayList<>();
    /**
     * Count of list pages already received; it is also the zero-based index of the next page to
     * request, and 0 means the next result replaces the list.
     */
    private int loadedPages = 0;

    /**
     * Row whose collect count the next UpdateFindKnowledgeEntity result raises; -1 means none is
     * pending.
     */
    private int collectPosition;
    /**
     * Row whose forward count the next UpdateFindKnowledgeEntity result raises; -1 means none is
     * pending.
     */
    private int forwardPosition;
    /**
     * Set once the outer scroll view reaches its bottom; this class never clears it.
     */
    private boolean reachedBottom = false;


    /**
     * Create the fragment through this factory: onCreateView reads the type from the arguments set
     * here, and a fragment built without arguments has nothing to read.
     */
    public static MyInstrumentTeachFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString(ARG_TIMELINE_TYPE, pageName);

        MyInstrumentTeachFragment fragment = new MyInstrumentTeachFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_instrument_teach_layout, null);
        }
        // A cached root may still hang under the container of an earlier view, and a view can have
        // only one parent, so it is detached before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);


        rootView.setLayoutParams(params);


        // Read on every onCreateView call, so the type always matches the arguments given to
        // newInstance.
        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);

        // Order matters: bindViews fills rv and mNestedScrollView, which initParams then
        // configures.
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

        adapter = new KnowledgeHomeAdapter2(R.layout.item_my_instrument_teach_fragment_home, dataList);

        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(),
                rv,
                adapter,
                1);

        //空页面处理
        emptyHelper = new EmptyView(getActivity());
        emptyView = emptyHelper.getView();

        // Opens the course detail screen with the row's course id, description and cover icon. It
        // is kept in a final local so the listener registered below can reuse it for every child
        // id except R.id.root.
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
        // The registration further down takes over from this one, so course clicks reach the code
        // above only through that listener's default branch.
        adapter.setOnItemChildClickListener(courseDetailListener);

        // Leaves scrolling to the enclosing NestedScrollView, so the list moves with the rest of
        // the page instead of scrolling on its own.
        rv.setNestedScrollingEnabled(false);


        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The largest scroll offset is the child's height minus the viewport's height; for
                // example, a 2000 px child in an 800 px viewport is at the bottom when scrollY is
                // 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    reachedBottom = true;
                }
            }
        });



        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                FindKnowledgeHomeListEntity.DataBean item = dataList.get(position);
                // A view with id R.id.root opens the talent detail screen; any other id opens the
                // course detail screen.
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
     * Handles every presenter result. An UpdateFindKnowledgeEntity changes counters in place;
     * anything else is cast to FindKnowledgeHomeListEntity and treated as the next page of rows.
     */
    @Override
    public void showKnowledgeTypes(Object resultBean) {
        if (resultBean instanceof UpdateFindKnowledgeEntity) {
            // A collect count of 5 at collectPosition becomes 6, and resetting the position to -1
            // afterwards keeps a repeated update from raising it again.
            if (collectPosition >= 0) {
                int kstv = dataList.get(collectPosition).getCollectTime();
                dataList.get(collectPosition).setCollectTime(kstv + 1);

                adapter.notifyDataSetChanged();
                collectPosition = -1;
            }

            // The forward count is handled like the collect count, independently of it.
            if (forwardPosition >= 0) {
                int kstv = dataList.get(forwardPosition).getForwardTime();
                dataList.get(forwardPosition).setForwardTime(kstv + 1);
                adapter.notifyDataSetChanged();
                forwardPosition = -1;
            }
            return;
        }
        // The first page replaces any stale rows; later pages are appended.
        if (loadedPages == 0) {
            dataList.clear();
        }
        FindKnowledgeHomeListEntity listEntity = (FindKnowledgeHomeListEntity) resultBean;

        // Trace: the first result, with loadedPages 0, clears the list, adds its rows and sets
        // loadedPages to 1, so the next lazyLoad asks for page 1.
        loadedPages++;
        dataList.addAll(listEntity.getData());
        adapter.notifyDataSetChanged();

    }


    /**
     * Marks the adapter's load-more as finished, meaning there are no more pages; the result
     * object is ignored.
     */
    @Override
    public void showKnowledgeList(Object resultBean) {
        adapter.loadMoreEnd();
    }


    /**
     * The message text is ignored; only the error state is shown.
     */
    @Override
    public void showMessage(String message) {
        pageStateView.showError();
    }


    /**
     * Despite its name, this shows the content state, installs the empty view so an empty list
     * shows a placeholder, and completes the adapter's current load-more.
     */
    @Override
    public void showLoading() {
        pageStateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }


    /**
     * Requests the page after those already shown, using loadedPages as the page index.
     */
    @Override
    public void lazyLoad() {

        presenter.loadHomeList(timelineType, loadedPages);
    }

}

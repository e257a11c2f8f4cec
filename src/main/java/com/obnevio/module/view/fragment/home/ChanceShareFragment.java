/*
 * Shows two stacked lists inside a NestedScrollView and fills them in initParams with fixed
 * entries: two in the top list and three in the bottom list. lazyLoad asks the presenter for the
 * current page. showSelectTypes empties the top list on page 0 and advances the page counter. The
 * other callbacks switch the state view and the top adapter's load-more state. Setup follows the
 * same order as the other fragments: bind views, initParams, initViews, then initListeners.
 */
package com.obnevio.module.view.fragment.home;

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
import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.module.contract.home.FindInformationContract;
import com.obnevio.module.model.home.FindInformationModel;
import com.obnevio.module.presenter.home.FindInformationPresenter;
import com.obnevio.module.view.adapter.StringAdapter;
import com.obnevio.module.view.adapter.StringListAdapter2;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ChanceShareFragment extends BaseLazyFrameFragment<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View2 {

    //动态类型
    private String timelineType = "";

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private View rootView;

    private StateView pageStateView;
    private EmptyView emptyViewHelper;
    private View emptyView;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.rv2)
    RecyclerView rv2;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;


    /**
     * items backs the top adapter and bottomItems backs the bottom one. Both are filled in place,
     * so each adapter keeps the same list.
     */
    private List<String> items = new ArrayList<>();
    private List<String> bottomItems = new ArrayList<>();

    /**
     * Page index sent by lazyLoad; it goes up by one in showSelectTypes.
     */
    private int page = 0;

    private StringListAdapter2 adapter;

    private StringAdapter bottomAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Root is inflated once, reused, and detached from any previous parent before it is
        // returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chance_share_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // getArguments() is read without a null check, so this fragment must be created with an
        // arguments bundle.
        timelineType = getArguments().getString(ARG_TIMELINE_TYPE);
        bindViews(rootView);
        this.initParams();
        this.initViews();
        this.initListeners();
        return rootView;
    }


    @Override
    public void initParams() {
        super.initParams();

        pageStateView = StateView.create(getActivity());

        adapter = new StringListAdapter2(R.layout.item_chance_share_fragment_home, items);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);

        emptyViewHelper = new EmptyView(getActivity());
        emptyView = emptyViewHelper.getView();

        // Nested scrolling is turned off on both lists so the outer scroll view moves them
        // together.
        rv.setNestedScrollingEnabled(false);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Same bottom test as the paging fragments: scrollY equals the child's height
                // minus the viewport height.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // 滚动到了底部
                }

            }
        });

        bottomAdapter = new StringAdapter(R.layout.item_chance_share_bottom_list_fragment, bottomItems);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv2, bottomAdapter, 1);
        bottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rv2.setNestedScrollingEnabled(false);
        // The adapter keeps one item-child listener, so this call replaces the one set just above.
        bottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.root) {
                }

            }
        });

        // placeholder entries for both lists
        items.clear();
        // Fixed entries are added so each list has rows to show: two in the top list and three in
        // the bottom list.
        items.add("1");
        items.add("1");
        // Each adapter is given the list it already wraps, which refreshes its rows.
        adapter.setNewData(items);

        bottomItems.clear();
        bottomItems.add("1");
        bottomItems.add("1");
        bottomItems.add("1");
        bottomAdapter.setNewData(bottomItems);

    }

    @Override
    public void initListeners() {
        super.initListeners();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.root) {
                }

            }
        });

    }


    @Override
    public void showSelectTypes(Object data) {

        // On page 0 the top list, fixed entries included, is emptied and the adapter is notified
        // at once.
        if (page == 0) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        // The cast requires a FindInformationHomeListEntity; data of any other type throws
        // ClassCastException here, before page changes.
        FindInformationHomeListEntity responseCourseHomeBean = (FindInformationHomeListEntity) data;

        page++;
    }

    @Override
    public void showInformationList(Object data) {

        adapter.loadMoreEnd();
        pageStateView.showContent();

    }

    @Override
    public void showMessage(String message) {
        // Only the state view changes to its error layout; the message text isn't shown.
        pageStateView.showError();
    }

    @Override
    public void showLoading() {
        // Shows content, attaches the empty view for an empty list, and marks the adapter's
        // current load-more as complete.
        pageStateView.showContent();
        adapter.setEmptyView(emptyView);
        adapter.loadMoreComplete();
    }

    @Override
    public void lazyLoad() {
        // Requests the current page, which stays 0 until showSelectTypes has run.
        presenter.loadHomeList(timelineType, page);
    }

}

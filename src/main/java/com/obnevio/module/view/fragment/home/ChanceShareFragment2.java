/*
 * Shows a paged list of entries in a RecyclerView inside a NestedScrollView, and requests the next
 * page when the scroll view reaches its bottom while no request is pending. showSelectTypes adds
 * each page to items, the list the adapter holds, and advances the counter; page 0 replaces the
 * list. Tapping an entry opens the detail screen with no extras. Tapping its share control opens a
 * share dialog with a link built from the entry's id. The scroll listener sets the loading flag
 * and hideLoading clears it.
 */
package com.obnevio.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.obnevio.module.view.adapter.InformationSimpleAdapter;
import com.obnevio.module.view.activity.home.ChanceDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ChanceShareFragment2 extends BaseLazyFrameFragment<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View2 {

    //动态类型
    private String timelineType = "";

    private static final String ARG_TIMELINE_TYPE = "ARG_TIMELINE_TYPE";

    private View rootView;

    private StateView pageStateView;
    private EmptyView emptyViewHelper;
    private View emptyView;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    /**
     * The adapter is built over this list, and it is changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<FindInformationHomeListEntity.DataBean> items = new ArrayList<>();

    /**
     * Index of the next page to request. It starts at 0 and goes up by one for each page received.
     */
    private int page = 0;

    /**
     * Set only by the scroll listener. lazyLoad sends its request without setting it.
     */
    private boolean loading = false;

    private InformationSimpleAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once and reused. It is detached from any previous parent, because a
        // view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chance_share_layout_2, null);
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

        adapter = new InformationSimpleAdapter(R.layout.item_chance_share_fragment_home_2, items);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);

        emptyViewHelper = new EmptyView(getActivity());
        emptyView = emptyViewHelper.getView();

        // The outer scroll view does all the scrolling, so the bottom check belongs to its
        // listener.
        rv.setNestedScrollingEnabled(false);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For example, a 2400px child in an 800px viewport fires at scrollY 1600, but only
                // when no request is pending.
                if (!loading && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // 滚动到了底部
                    loading = true;
                    presenter.loadHomeList(timelineType, page);
                }

            }
        });

    }

    @Override
    public void initListeners() {
        super.initListeners();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent(getActivity(), ChanceDetailsActivity.class);
                    getActivity().startActivity(intent);
                } else if (view.getId() == R.id.ll_share) {
                    // The entry is looked up by the tapped position, and its blog id becomes the
                    // query value of the share link.
                    FindInformationHomeListEntity.DataBean itemX = items.get(position);
                    String shopId = itemX.getBlogId();
                    String shareUrl = "https://www.shop-site.example/shop/information.html?blogId=" + shopId;
                    Log.i("shareUrl", "---" + shareUrl);
                    String courseTitle = itemX.getCourseTitle();
                    String contentDesc = itemX.getCourseTitle();
                    String coverIcon = itemX.getCoverIcon();
                    new ShareSelectorDialog(getActivity(), shareUrl, courseTitle, contentDesc, coverIcon).show();
                }

            }
        });

    }


    @Override
    public void showSelectTypes(Object data) {

        // Page 0 replaces the list, and later pages are appended.
        if (page == 0) {
            items.clear();
        }
        FindInformationHomeListEntity responseCourseHomeBean = (FindInformationHomeListEntity) data;

        // The counter moves forward before the items are added, so the next bottom scroll requests
        // the following page.
        page++;

        items.addAll(responseCourseHomeBean.getData());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showInformationList(Object data) {

        // Tells the adapter that nothing more will be loaded and switches the state view back to
        // content.
        adapter.loadMoreEnd();
        pageStateView.showContent();

    }

    @Override
    public void showMessage(String message) {
        // Only the state view changes to its error layout; the message text isn't shown.
        pageStateView.showError();
    }

    /**
     * Every answer to a page request, an error too, ends here first; a failed page may then be asked for again.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        loading = false;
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
        // Requests the current page, which stays 0 until a page has arrived.
        presenter.loadHomeList(timelineType, page);
    }

}

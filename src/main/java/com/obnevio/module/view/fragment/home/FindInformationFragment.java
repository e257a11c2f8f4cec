/*
 * Shows one news type's articles, loaded page by page through the presenter. lazyLoad starts again
 * at page 0; scrolling the outer NestedScrollView to its bottom asks for the next page. The
 * loading flag, set before each request and cleared in hideLoading, keeps at most one request open
 * at a time. showSelectTypes adds a page of results and advances the page number;
 * showInformationList handles an answer with nothing in it, showing the empty view only when that
 * is the first page.
 */
package com.obnevio.module.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.FindInformationHomeListEntity;
import com.obnevio.module.contract.home.FindInformationContract;
import com.obnevio.module.model.home.FindInformationModel;
import com.obnevio.module.presenter.home.FindInformationPresenter;
import com.obnevio.module.view.adapter.FindInformationListAdapter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.ShareSelectorDialog;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.webview.TextWebviewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业资讯: the news of one type (a tab of FindInformationActivity), paged as the list scrolls to
 * its end; an item opens the article, its share button shares it.
 */
public class FindInformationFragment extends BaseLazyFrameFragment<FindInformationPresenter, FindInformationModel> implements FindInformationContract.View2 {

    private static final String ARG_TYPE_ID = "ARG_TYPE_ID";

    RecyclerView rv;
    NestedScrollView mNestedScrollView;

    private View rootView;
    private String typeId = "";
    /**
     * Index of the next page to ask for. It rises only when a page with data arrives, so after an
     * empty or failed answer the same page is asked for again.
     */
    private int page = 0;
    private boolean loading = false;
    private FindInformationListAdapter adapter;
    private List<FindInformationHomeListEntity.DataBean> items = new ArrayList<>();
    private View emptyView;

    public static FindInformationFragment newInstance(String typeId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE_ID, typeId);
        FindInformationFragment fragment = new FindInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused; a reused view still attached to an old parent is
        // detached below before it is returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_find_information, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // The type id, views, adapter and listeners are set up again on every onCreateView, and
        // each new adapter is built over the same items list.
        typeId = getArguments().getString(ARG_TYPE_ID);
        rv = (RecyclerView) rootView.findViewById(R.id.rv);
        mNestedScrollView = (NestedScrollView) rootView.findViewById(R.id.sl_root);
        initParams();
        initListeners();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        adapter = new FindInformationListAdapter(R.layout.item_findinformation_fragment_home, items);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), rv, adapter, 1);
        // The list sits inside the NestedScrollView with its own nested scrolling off, so the
        // outer view scrolls and the bottom is detected on that view, not on the list.
        rv.setNestedScrollingEnabled(false);
        emptyView = new EmptyView(getActivity()).getView();
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到了底部: the next page
                if (!loading && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The bottom is reached when scrollY equals the child's height minus the
                    // view's height: a 3000-pixel child in a 1200-pixel view is at the end at
                    // scrollY 1800. The flag is set first so later events at that position send no
                    // second request.
                    loading = true;
                    presenter.loadHomeList(typeId, page);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position indexes the items list the adapter was built on.
                FindInformationHomeListEntity.DataBean item = items.get(position);
                if (view.getId() == R.id.root) {
                    TextWebviewActivity.start(getActivity(), UiUtils.nullToEmpty(item.getCourseTitle()),
                            UiUtils.nullToEmpty(item.getContentDesc()));
                } else if (view.getId() == R.id.ll_share) {
                    // The share address carries the item's blog id.
                    String shareUrl = "https://www.shop-site.example/shop/information.html?blogId=" + item.getBlogId();
                    new ShareSelectorDialog(getActivity(), shareUrl, item.getCourseTitle(), item.getContentDesc(),
                            item.getCoverIcon()).show();
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        // Starting again at page 0 makes the answer replace the list in showSelectTypes instead of
        // being appended.
        page = 0;
        loading = true;
        presenter.loadHomeList(typeId, page);
    }

    @Override
    public void showSelectTypes(Object data) {
        // A page 0 answer replaces the list; later pages are appended.
        if (page == 0) {
            items.clear();
        }
        items.addAll(((FindInformationHomeListEntity) data).getData());
        // After lazyLoad and one answer, page is 1, so the next scroll to the bottom asks for page
        // 1.
        page++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInformationList(Object data) {
        // Nothing (more) for this type.
        if (page == 0) {
            items.clear();
            // The empty view is set only for an empty first page; after a later empty page, the
            // items already shown stay.
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Every answer to a page request, an error too, ends here first; a failed page may then be asked for again.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // Clearing the flag lets the next bottom-of-scroll event send a request.
        loading = false;
    }
}

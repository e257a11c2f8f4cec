/*
 * Search screen that sends typed text and scroll-triggered page requests to the presenter and
 * lists the returned products with a result count. The text watcher, the scroll listener and the
 * result callbacks share pageIndex, isLoadingMore and queuedSearch. isLoadingMore lets one request
 * run at a time, and pageIndex grows by one per delivered page and drops back to 0 for new text.
 * Each result callback first sends any queued text and, if it did, drops the answer, so
 * productList only receives pages for the latest text. Tapping a product opens the goods screen
 * with that product's shop id.
 */
package com.obnevio.module.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.responsebean.SearchProductEntity;
import com.obnevio.module.myteam.FilterAdapter;
import com.obnevio.module.mall.detail.goods.GoodsShowActivity2;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Product search screen. Each non-blank text change starts a new search at page 0, once the search
 * in flight has returned. Reaching the bottom of the scroll view requests the next page for the
 * trimmed search text.
 */
public class GlobalSearchActivity extends BaseOptimizeActivity<GlobalSearchPresenter, GlobalSearchModel> implements GlobalSearchContract.GlobalSearchView {


    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.rv_hot_search)
    RecyclerView mRvHotSearch;
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;
    @BindView(R.id.sl_root)
    NestedScrollView mNestedScrollView;

    /**
     * Backing lists of the two tab adapters. Their click handlers read them by the clicked
     * position.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    private ArrayList<String> categoryList = new ArrayList<>();
    /**
     * The same instance is held by productAdapter. showData mutates it and passes it back to
     * setNewData.
     */
    private List<SearchProductEntity.DataBean> productList = new ArrayList<>();

    private FilterAdapter hotSearchAdapter;
    private FilterAdapter categoryAdapter;
    private SearchProductAdapter productAdapter;

    private EmptyView loadingHelper;
    private View loadingView;
    private StateView stateView;
    /**
     * Next page to request. It is reset to 0 by new text and raised by one in showData after each
     * delivered page.
     */
    private int pageIndex;
    /** Set while a search is in flight, so at most one answer is awaited at a time. */
    private boolean isLoadingMore;
    /**
     * Text typed while a search was in flight. It is searched when that search returns, and that
     * answer, which belongs to the older text, is dropped.
     */
    private String queuedSearch;

    /**
     * Set in onCreate to this activity. It is used for the presenter calls and the Intent target.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.attach(this);

        loadingHelper = new EmptyView(this);
        loadingView = loadingHelper.getView();

        hotSearchAdapter = new FilterAdapter(R.layout.item_search_tab, searchHistory);
        categoryAdapter = new FilterAdapter(R.layout.item_search_tab, categoryList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRvHotSearch, false, hotSearchAdapter, 3);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRvCategory, false, categoryAdapter, 3);

        productAdapter = new SearchProductAdapter(R.layout.item_search_product, productList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, true, productAdapter);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that is empty after trimming starts no search and leaves the shown results
                // as they are. Any non-blank change resets pageIndex to 0, even when it is only
                // queued, so the queued search also starts from the first page.
                if (editable.toString().trim().length() > 0) {
                    pageIndex = 0;
                    if (isLoadingMore) {
                        // Only the latest text is kept. Typing "a", "ab", "abc" during one request
                        // leaves queuedSearch as "abc".
                        queuedSearch = editable.toString();
                    } else {
                        isLoadingMore = true;
                        // The untrimmed text is sent here, whereas the scroll listener sends the
                        // trimmed text.
                        presenter.searchProducts(context, editable.toString(), pageIndex);
                    }
                }
            }
        });

        productAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position indexes productList directly, which matches the adapter because both
                // share that list.
                if (productList != null && productList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("shopId", productList.get(position).getHomeshopId());
                    intent.setClass(context, GoodsShowActivity2.class);
                    startActivity(intent);
                }
            }
        });
        // With the RecyclerView's own nested scrolling off, the outer NestedScrollView does the
        // scrolling that the listener below watches.
        mRv.setNestedScrollingEnabled(false);
        // load the next page once the scroll view reaches its bottom
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom test is exact equality. With a content height of 2400 and a view
                // height of 1800, it fires only at scrollY 600. isLoadingMore blocks a repeat
                // request while a page is in flight.
                if (!isLoadingMore && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    String searchKey = mEtSearch.getText().toString().trim();
                    // A blank search field requests nothing, so scrolling an empty search does not
                    // page.
                    if (!UiUtils.isEmpty(searchKey)) {
                        isLoadingMore = true;
                        presenter.searchProducts(context, searchKey, pageIndex);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        hotSearchAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                String content = searchHistory.get(position);
                ToastHelper.showSuccessToast(content);
            }
        });

        categoryAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                String content = categoryList.get(position);
                ToastHelper.showSuccessToast(content);
            }
        });
    }

    /** Sends the queued text, if any, from page 0; true when the answer in hand is to be dropped. */
    private boolean searchQueued() {
        if (queuedSearch == null) {
            return false;
        }
        // pageIndex was reset to 0 when the text was queued, so the new text starts at its first
        // page. isLoadingMore stays true for this new request.
        presenter.searchProducts(context, queuedSearch, pageIndex);
        queuedSearch = null;
        return true;
    }

    @Override
    public void showData(Object data) {
        // An answer for superseded text is discarded here, before it can touch productList or
        // pageIndex.
        if (searchQueued()) {
            return;
        }
        if (data instanceof SearchProductEntity) {
            List<SearchProductEntity.DataBean> newData = ((SearchProductEntity) data).getData();
            // Page 0 replaces the list and later pages append to it. For example, two pages of 10
            // bring pageIndex to 2 and the label to 20 results.
            if (pageIndex == 0) {
                productList.clear();
            }
            pageIndex++;
            isLoadingMore = false;
            productList.addAll(newData);
            productAdapter.setNewData(productList);
            tv_search_result.setText("共搜到" + productList.size() + "条结果");
            tv_search_result.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (searchQueued()) {
            return;
        }
        // An empty first page shows zero results. An empty later page keeps the list and only ends
        // load-more.
        if (pageIndex == 0) {
            productList.clear();
            tv_search_result.setText("共搜到" + 0 + "条结果");
            tv_search_result.setVisibility(View.VISIBLE);
            productAdapter.setNewData(productList);
        }
        isLoadingMore = false;
        productAdapter.loadMoreEnd();
        stateView.showContent();
    }

    @Override
    public void release() {
        if (searchQueued()) {
            return;
        }
        isLoadingMore = false;
        super.release();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void showError(String message) {
        if (searchQueued()) {
            return;
        }
        isLoadingMore = false;
        super.showError(message);
    }

    @Override
    public void showLoading() {
        // After the base call, the state view is switched to content and the adapter's current
        // load-more is marked complete.
        super.showLoading();
        stateView.showContent();
        productAdapter.loadMoreComplete();
    }

    /**
     * et_search is registered as a click target but has no case, so tapping the field does nothing
     * here.
     */
    @OnClick({R.id.et_search, R.id.iv_scan, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan:
                startActivity(new Intent(GlobalSearchActivity.this, CaptureActivity.class));
                break;
        }
    }
}

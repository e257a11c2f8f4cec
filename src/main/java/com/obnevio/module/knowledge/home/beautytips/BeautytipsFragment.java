/*
 * Shows a paged, searchable list of beauty tips under a header with the date and weekday of the
 * entry at the top. lazyLoad asks the presenter for page pageIndex with the current keyword.
 * showData appends each response; on page 0 it also sets the header and installs the load-more
 * listener. The search button and the keyboard search action both go through refreshData, which
 * empties the list and restarts at page 0.
 */
package com.obnevio.module.knowledge.home.beautytips;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.BeautyListEntity;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.webview.TextWebviewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class BeautytipsFragment extends BaseLazyFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.DiscoverView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.searchTv)
    TextView searchTv;

    private BeautytipsAdapter adapter;
    private List<BeautyListEntity.DataBean> dataList = new ArrayList<>();
    private View stateView5;
    private EmptyView loadingHelper;
    private View rootView;
    /**
     * This is the zero-based page to request next. showData increments it after each response,
     * and refreshData resets it to 0.
     */
    private int pageIndex = 0;

    private InputMethodManager inputMethodManager;
    private int lastVisiblePosition = 0;

    public static BeautytipsFragment newInstance(int timelineType) {
        Bundle args = new Bundle();
        args.putInt("ARG_TIMELINE_TYPE", timelineType);
        BeautytipsFragment fragment = new BeautytipsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated once and reused whenever the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.beauty_tips_fragment_list, null);
        }
        // A View may have only one parent, so the cached root is detached from its old container
        // before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding and initParams rerun on every onCreateView, so the adapter and listeners are
        // rebuilt against the same views and dataList.
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        stateView = StateView.create(getActivity());
        searchEt.setHint("关键词");
        loadingHelper = new EmptyView(getActivity());
        stateView5 = loadingHelper.getView();
        // The adapter shares dataList, so showData and refreshData change the list in place and
        // then notify the adapter.
        adapter = new BeautytipsAdapter(R.layout.beautytipsadapter_layout, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getContext(), rv, adapter);
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                    // The header changes only when the first visible index differs from the last
                    // one shown and lies inside dataList; -1 (no visible item) is skipped.
                    // Example: when item 4 reaches the top, lastVisiblePosition becomes 4 and the
                    // header shows item 4's date and weekday.
                    if (firstVisibleItemPosition != lastVisiblePosition && firstVisibleItemPosition >= 0 && firstVisibleItemPosition < dataList.size()) {
                        lastVisiblePosition = firstVisibleItemPosition;
                        tv_date.setText(DateUtils2.formatDate(dataList.get(lastVisiblePosition).getCreateDate(), "yyyy年MM月dd日"));
                        tv_week.setText(DateUtils2.getWeekdayOfMillis(dataList.get(lastVisiblePosition).getCreateDate()));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                TextWebviewActivity.start(getActivity(), UiUtils.safeString(dataList.get(position).getCourseTitle()), UiUtils.safeString(dataList.get(position).getContentDesc()));
            }
        });

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setOnEditorActionListener((v1, actionId, event) -> {
            // Either the IME search action or a hardware search key restarts the search; returning
            // true consumes the event, and other actions fall through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null &&
                            event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                refreshData();
                hideKeyboard();
                return true;
            }
            return false;
        });
    }

    // 隐藏软键盘
    private void hideKeyboard() {
        // When the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN nothing is done;
        // otherwise the keyboard is hidden through the focused view's window token, if any view
        // has focus.
        if (getActivity().getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {

        } else {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    private void setupLoadMore() {
        // The lambda reads the keyword and pageIndex when it fires, not when it is installed, so
        // it requests the current pageIndex with whatever text is in the box then.
        adapter.setOnLoadMoreListener(() -> {
            presenter.getBeautyList(UiUtils.safeString(searchEt.getText().toString()), pageIndex);
        }, rv);
    }

    @Override
    public void showData(Object obj) {
        BeautyListEntity entity = (BeautyListEntity) obj;
        // Page 0 is a fresh list, so load-more is installed here, including after each refresh.
        // The header reads get(0), so a first page must contain at least one entry.
        if (pageIndex == 0) {
            setupLoadMore();
            tv_date.setText(DateUtils2.formatDate(entity.getData().get(0).getCreateDate(), "yyyy年MM月dd日"));
            tv_week.setText(DateUtils2.getWeekdayOfMillis(entity.getData().get(0).getCreateDate()));
        }
        // Example: the first response moves pageIndex from 0 to 1, so the next load-more requests
        // page 1 and its items are appended after page 0's.
        pageIndex++;
        dataList.addAll(entity.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Puts the adapter's load-more into its ended state whenever the presenter reports that
        // loading finished.
        adapter.loadMoreEnd();
    }

    @Override
    public void lazyLoad() {
        presenter.getBeautyList(UiUtils.safeString(searchEt.getText().toString()), pageIndex);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        adapter.setEmptyView(stateView5);
        adapter.loadMoreComplete();
    }

    @OnClick(R.id.searchTv)
    public void isClick(View v) {
        int id = v.getId();
        if (id == R.id.searchTv) {
            refreshData();
        }
    }

    /**
     * Clearing and notifying first empties the screen at once. Resetting pageIndex makes showData
     * treat the reply as a fresh first page.
     */
    private void refreshData() {
        pageIndex = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        presenter.getBeautyList(UiUtils.safeString(searchEt.getText().toString()), pageIndex);
    }
}

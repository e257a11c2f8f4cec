/*
 * Lists lecturers with a live name search. lazyLoad asks the presenter for lecturers, and showData
 * stores them in allLecturers and copies them into filteredLecturers, which the LecturerAdapter
 * displays. Each text change either rebuilds filteredLecturers from the names containing the text
 * or restores the full list. A tap opens FamousTeacherHomepageActivity with the tapped lecturer
 * from the filtered list. The root view is inflated once and reused across onCreateView calls.
 */
package com.obnevio.module.knowledge.home.famous;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.obnevio.module.bean.LecturerEntity;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class FamousteacherListFragment extends BaseLazyFrameFragment<DiscoverPresenter, DiscoverModel> implements DiscoverContract.View2 {

    private RecyclerView recyclerView;
    private LecturerAdapter lecturerAdapter;
    private View rootView;
    private StateView stateView6;
    /**
     * The full result of the last load. Only showData writes to it; filtering reads from it.
     */
    private List<LecturerEntity.DataBean> allLecturers = new ArrayList<>();
    /**
     * The adapter holds this list by reference, so it is only ever cleared and refilled. That way
     * the adapter and the click handler index the same entries.
     */
    private List<LecturerEntity.DataBean> filteredLecturers = new ArrayList<>();
    private EmptyView emptyViewHelper;
    private View emptyView;
    @BindView(R.id.tv_view)
    TextView tv_view;
    // 搜索框
    private EditText searchEditText;
    private InputMethodManager inputMethodManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once with a null parent; later calls reuse the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_knowledge_home_list, null);
        }
        // A reused root may still be attached to its previous container. Detaching it avoids the
        // IllegalStateException Android throws when a view that already has a parent is attached
        // elsewhere.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // bindViews must run before initParams, because initParams immediately uses the bound
        // tv_view.
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        stateView6 = StateView.inject(getActivity());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.knowledgeListView);
        tv_view.setVisibility(View.GONE);
        searchEditText = (EditText) rootView.findViewById(R.id.searchEt);
        searchEditText.setHint("关键词");
        lecturerAdapter = new LecturerAdapter(R.layout.item_knowledge_famous_teacher, filteredLecturers);
        recyclerView.setAdapter(lecturerAdapter);
        emptyViewHelper = new EmptyView(getActivity());
        emptyView = emptyViewHelper.getView();
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(getActivity(), recyclerView, true, lecturerAdapter);
        lecturerAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), FamousTeacherHomepageActivity.class);
                // i is a position in filteredLecturers, which is what the adapter shows after
                // filtering. Indexing allLecturers here would open the wrong lecturer whenever a
                // keyword is active.
                intent.putExtra("item", filteredLecturers.get(i));
                startActivity(intent);
            }
        });

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or the hardware search key only by hiding
                // the keyboard, since filtering already happens on each text change. Returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        //检测输入值改变
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text, as judged by UiUtils.isEmpty, filters the list; empty text shows
                // every loaded lecturer again.
                if (!UiUtils.isEmpty(searchEditText.getText().toString())) {
                    filterLecturers(searchEditText.getText().toString());
                } else {
                    // 如果搜索框为空，显示所有讲师
                    filteredLecturers.clear();
                    filteredLecturers.addAll(allLecturers);
                    lecturerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps lecturers whose name contains the keyword, using a case-sensitive substring match;
     * lecturers with a null name are dropped. For example, "an" keeps "Dana" and "Ivan" but not
     * "ANNA".
     */
    private void filterLecturers(final String keyword) {
        // 使用 CollectionUtils 过滤
        List<LecturerEntity.DataBean> filtered = CollectionUtils.filter(allLecturers, new com.obnevio.shared.callback.FilterCallback<LecturerEntity.DataBean>() {
            @Override
            public boolean accept(LecturerEntity.DataBean bean) {
                // 根据讲师姓名匹配关键词
                return bean.getLecturerName() != null && bean.getLecturerName().contains(keyword);
            }
        });
        // The result is copied into the adapter's existing list rather than assigned, so the
        // adapter sees the change.
        filteredLecturers.clear();
        filteredLecturers.addAll(filtered);
        lecturerAdapter.notifyDataSetChanged();
    }

    private void hideKeyboard() {
        // 隐藏键盘
        if (getActivity().getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void showData(Object o) {
        // Both lists are reset from the new data, so any keyword still in the search box is not
        // applied again until the text changes.
        allLecturers.clear();
        filteredLecturers.clear();
        // Anything other than a LecturerEntity makes this cast throw a ClassCastException.
        LecturerEntity lists = (LecturerEntity) o;
        allLecturers.addAll(lists.getData());
        filteredLecturers.addAll(allLecturers);
        lecturerAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {
        stateView6.showRetry();
    }

    @Override
    public void showLoading() {
        // The empty view is attached before the load starts, so an empty result shows it instead
        // of a blank list.
        lecturerAdapter.setEmptyView(emptyView);
        stateView6.showLoading();
    }

    @Override
    public void lazyLoad() {
        // Called whenever the lazy-loading base class decides the fragment should fetch its data;
        // the result arrives through showData.
        presenter.getLecturer();
    }
}

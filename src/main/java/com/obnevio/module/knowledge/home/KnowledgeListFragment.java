/*
 * Fragment version of the same searchable entry list: it fetches through DiscoverPresenter, keeps
 * the full reply in allData and the shown subset in displayedData, and opens
 * KnowledgeContentActivity for a tapped row. The root view is inflated once and reused. Each
 * onCreateView detaches it from any old parent, binds views and then rebuilds the adapter and
 * listeners in initParams. The fetch is started from lazyLoad and its reply arrives in showData,
 * while typing in the search box refilters allData into displayedData by substring of the name.
 */
package com.obnevio.module.knowledge.home;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.responsebean.GetBarndEntity;
import com.obnevio.module.discover.DiscoverContract;
import com.obnevio.module.discover.DiscoverModel;
import com.obnevio.module.discover.DiscoverPresenter;
import com.obnevio.module.knowledge.content.KnowledgeContentActivity;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseLazyFrameFragment;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeListFragment extends BaseLazyFrameFragment<DiscoverPresenter,DiscoverModel> implements DiscoverContract.View2{

    private RecyclerView recyclerView;
    private BrandListAdapter listAdapter;
    private View rootView;
    private EditText searchEditText;
    private TextView searchTextView;
    private InputMethodManager inputMethodManager;

    private List<GetBarndEntity.DataBean> allData = new ArrayList<>();
    private List<GetBarndEntity.DataBean> displayedData = new ArrayList<>();
    private StateView stateView3;

    private EmptyView emptyViewHelper;
    private View emptyView;

    /**
     * 初始化Fragment
     */
    public static KnowledgeListFragment newInstance(int timelineType) {
        // The value goes through setArguments, so the platform keeps it in the bundle it restores
        // when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_TIMELINE_TYPE", timelineType);
        KnowledgeListFragment pendingFragment = new KnowledgeListFragment();
        pendingFragment.setArguments(bundle);
        return pendingFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only on the first call, and later calls hand back the same view tree. Inflating
        // with a null root means the layout's own root layout parameters are not resolved against
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_knowledge_home_list, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent, and the framework's addView throws for a child that is
        // still attached, so a reused root is detached first.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Both calls run on every onCreateView, including those that reuse rootView, so the
        // adapter and listeners are set up again each time.
        bindViews(rootView);
        initParams();
        return rootView;
    }

    @Override
    public void initParams() {
        super.initParams();
        // Attached to the host activity, not to rootView.
        stateView3=StateView.attach(getActivity());
        recyclerView=(RecyclerView)rootView.findViewById(R.id.knowledgeListView);
        searchEditText = (EditText) rootView.findViewById(R.id.searchEt);
        searchEditText.setHint("关键词");
        searchTextView=(TextView)rootView.findViewById(R.id.searchTv);
        // Built on displayedData, which is later changed in place and never replaced, so
        // notifyDataSetChanged is enough to refresh the rows.
        listAdapter=new BrandListAdapter(R.layout.item_knowledge_home,displayedData);
        recyclerView.setAdapter(listAdapter);

        emptyViewHelper = new EmptyView(getActivity());
        emptyView=emptyViewHelper.getView();
        listAdapter.setEmptyView(emptyView);

        RecyclerViewUtils.setupRecyclerView(getActivity(), recyclerView, listAdapter,2);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getActivity(), KnowledgeContentActivity.class);
                // The index refers to displayedData, so a filtered list opens the entry actually
                // shown at that row, not the one at the same index in allData.
                intent.putExtra("typeId",displayedData.get(i).getBarndMargessId());
                startActivity(intent);
            }
        });
        //为了控制键盘回车键
        inputMethodManager=(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isHandle = false;
                // Handles the IME search action and a hardware search key alike; event may be null
                // for IME actions. Any other action returns false and keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    //处理事件
                    hideKeyboard();
                    isHandle=true;
                }
                return isHandle;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text runs a filter. An empty box copies all of allData back, so
                // clearing the text restores the full list.
                if (!UiUtils.isEmpty(searchEditText.getText().toString())){
                    filterByKeyword(searchEditText.getText().toString());
                }else{
                    // search text is empty - show all data
                    displayedData.clear();
                    displayedData.addAll(allData);
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void filterByKeyword(final String keyword) {
        // Starts from allData every time, so a shorter keyword widens the result again rather than
        // narrowing the current one.
        List<GetBarndEntity.DataBean> filtered = CollectionUtils.filter(allData, new FilterCallback<GetBarndEntity.DataBean>() {
            @Override
            public boolean accept(GetBarndEntity.DataBean item) {
                // Case-sensitive contains, so keyword ab matches Cabin but not ABC. A null name
                // always fails.
                return item.getBardName() != null && item.getBardName().contains(keyword);
            }
        });

        displayedData.clear();
        displayedData.addAll(filtered);
        listAdapter.notifyDataSetChanged();
    }

    private void hideKeyboard(){
        // The keyboard is hidden only when the window's softInputMode is not
        // SOFT_INPUT_STATE_HIDDEN and the activity has a focused view whose window token can be
        // passed.
        int softInputMode=getActivity().getWindow().getAttributes().softInputMode;
        if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void lazyLoad() {
        // Same empty argument the activity version uses; the reply is handled in showData.
        presenter.getBarnd("");
    }



    @Override
    public void showData(Object o) {
        allData.clear();
        displayedData.clear();
        // An unchecked cast, so a reply of another type throws ClassCastException. Clearing first
        // makes each reply replace the data, and the current search text is not applied to the new
        // list until the box is edited again.
        GetBarndEntity getBarndEntity=(GetBarndEntity)o;
        allData.addAll(getBarndEntity.getData());
        displayedData.addAll(allData);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        stateView3.showLoading();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // The message argument is ignored; the StateView just shows its error state.
        stateView3.showError();
    }
}

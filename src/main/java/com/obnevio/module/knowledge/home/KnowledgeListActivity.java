/*
 * Shows a searchable list of entries fetched through DiscoverPresenter and opens
 * KnowledgeContentActivity for the row tapped. onCreate sets the layout and builds the list,
 * adapter and search listeners in initListView. initViews asks the presenter for data with an
 * empty argument, and the reply reaches showData, which copies it into both allData and
 * displayedData. allData keeps the whole reply, while displayedData is the subset the adapter
 * shows; every edit of the search box refills it in place by substring match on the name.
 */
package com.obnevio.module.knowledge.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.obnevio.module.knowledge.KnowledgeHelpActivity;
import com.obnevio.module.knowledge.content.KnowledgeContentActivity;
import com.obnevio.shared.callback.FilterCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.CollectionUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeListActivity extends BaseMvpActivity<DiscoverPresenter,DiscoverModel> implements View.OnClickListener,DiscoverContract.View2 {

    private RecyclerView knowledgeListView;
    private TextView searchTextView;
    private EditText searchEditText;
    private TextView returnTextView;
    private TextView helpTextView;
    private BrandListAdapter listAdapter;

    private Context activity;
    private StateView stateView;

    private InputMethodManager inputMethodManager;

    /**
     * Full result of the last showData call. It is never shown directly and only serves as the
     * source that filtering reads from.
     */
    private List<GetBarndEntity.DataBean> allData = new ArrayList<>();
    /**
     * The list handed to the adapter. It is only cleared and refilled, never reassigned, so the
     * adapter keeps reading the same list object and click positions index into it.
     */
    private List<GetBarndEntity.DataBean> displayedData = new ArrayList<>();

    private EmptyView emptyViewHelper;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.activity_knowledge_home_list);
        // Must come after setContentView, because every findViewById in initListView looks up
        // views in that layout.
        initListView();
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView=StateView.attach(this);
        // The empty argument is passed as is; showData expects the reply to be a GetBarndEntity.
        presenter.getBarnd("");
    }

    //监听软键盘
    private void initListView(){
        returnTextView = (TextView) findViewById(R.id.returnTv);
        knowledgeListView = (RecyclerView) findViewById(R.id.knowledgeListView);
        searchEditText = (EditText) findViewById(R.id.searchEt);
        searchTextView = (TextView) findViewById(R.id.searchTv);
        searchTextView.setOnClickListener(this);
        listAdapter=new BrandListAdapter(R.layout.item_knowledge_home,displayedData);
        knowledgeListView.setAdapter(listAdapter);

        emptyViewHelper = new EmptyView(this);
        emptyView=emptyViewHelper.getView();
        listAdapter.setEmptyView(emptyView);
        // The adapter and list view must both exist before this call, which also receives 2 as its
        // last argument.
        RecyclerViewUtils.setupRecyclerView(this, knowledgeListView, listAdapter,2);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(activity, KnowledgeContentActivity.class);
                // i is a position in displayedData, so after filtering it picks the row the user
                // sees. Example: with allData [X, Y] and only Y matching, tapping row 0 sends Y's
                // id.
                intent.putExtra("typeId",displayedData.get(i).getBarndMargessId());
                startActivity(intent);
            }
        });
        //为了控制键盘回车键
        inputMethodManager=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isHandle = false;
                // Accepts both the IME search action set above and a hardware search key; event is
                // null for IME actions, hence the null check. Returning true consumes the action,
                // and any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    //处理事件
                    hideKeyboard();
                    isHandle = true;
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
                // Non-empty text filters, and empty text restores every entry, so clearing the box
                // undoes any filter.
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

    /**
     * filter data by keyword
     */
    private void filterByKeyword(final String keyword) {
        // Always filters from allData, never from the current display, so deleting characters
        // widens the result again: typing ab and then deleting b refilters every entry by a.
        List<GetBarndEntity.DataBean> filtered = CollectionUtils.filter(allData, new FilterCallback<GetBarndEntity.DataBean>() {
            @Override
            public boolean accept(GetBarndEntity.DataBean item) {
                // Case-sensitive substring test, and entries without a name never match. Example:
                // keyword ab matches Cabin but not ABC.
                return item.getBardName() != null && item.getBardName().contains(keyword);
            }
        });

        displayedData.clear();
        displayedData.addAll(filtered);
        listAdapter.notifyDataSetChanged();
    }


    private void hideKeyboard(){
        // Hides only when the window's softInputMode differs from SOFT_INPUT_STATE_HIDDEN and some
        // view has focus, since hideSoftInputFromWindow needs that view's window token.
        int isOpen=getWindow().getAttributes().softInputMode;
        if (isOpen != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }



    public void back(View view) {
        finish();
    }
    /**
     * Picks the action by comparing view ids; in the shown code only searchTextView registers this
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==returnTextView.getId()){
            finish();
        }else if (helpTextView != null && v.getId()==helpTextView.getId()){
            startActivity(new Intent(this, KnowledgeHelpActivity.class));
        }else if (v.getId()==searchTextView.getId()){
        }
    }

    @Override
    public void showData(Object o) {
        allData.clear();
        displayedData.clear();
        // Casts without checking, so a reply of any other type throws ClassCastException. Both
        // lists are cleared first, so each reply replaces the data instead of adding to it. Any
        // text already in the search box is not reapplied until it changes again.
        GetBarndEntity getBarndEntity=(GetBarndEntity)o;

        allData.addAll(getBarndEntity.getData());
        displayedData.addAll(allData);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
    }

    /**
     * The message text is not used; only the StateView switches to its error state.
     */
    @Override
    public void showMessage(String message) {
        stateView.showError();
    }

}

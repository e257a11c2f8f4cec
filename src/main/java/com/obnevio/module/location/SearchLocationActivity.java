/*
 * Lists place search results and returns the one the user taps. initData runs a first search with
 * the "title" extra passed in by LocationSettingActivity. After that, every edit of the search
 * field runs a new search with the field's full text. The presenter calls back into showData,
 * showEmpty, showMessage and the loading methods, which switch the StateView or the adapter's
 * list. Tapping a row sends its place fields back with RESULT_OK under the keys that
 * LocationSettingActivity reads, and then finishes.
 */
package com.obnevio.module.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.module.bean.SearchAddress;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class SearchLocationActivity extends BaseMvpActivity<CommomPresenter, CommomModel> implements TextWatcher, BaseQuickAdapter.OnItemClickListener, CommomContract.View2 {

    private EditText searchEdit;
    private RecyclerView listView;
    private SearchAddressAdapter adapter;
    private EmptyView emptyViewHelper;
    private View emptyView;
    private StateView stateView;
    private String city,province,address,title;
    private double latitude, longitude;
    /**
     * The adapter is built over this list. showData later points the field at the list from the
     * response and hands that list to the adapter.
     */
    private ArrayList<SearchAddress.DataBean> addresses=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
    }

    @Override
    public void initView() {
        super.initView();
        searchEdit=findViewById(R.id.et_search);
        listView=findViewById(R.id.rv);
        stateView= StateView.attach(this);
        emptyViewHelper=new EmptyView(this);
        emptyView=emptyViewHelper.getView();
        adapter=new SearchAddressAdapter(R.layout.item_search_address,addresses);
    }

    @Override
    public void initData() {
        super.initData();
        String placeName = getIntent().getStringExtra("title");
        // If the extra is missing, placeName is null and is passed through to the presenter as is.
        presenter.loadSearchAddress(placeName,"");
    }

    @Override
    public void initListener() {
        super.initListener();
        searchEdit.addTextChangedListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showData(Object entity, int requestCode) {
        if (entity != null) {
            SearchAddress address = (SearchAddress) entity;
            // The entity must be a SearchAddress whose getData returns an ArrayList, or the casts
            // throw.
            addresses=(ArrayList<SearchAddress.DataBean>) address.getData();
            RecyclerViewUtils.setupRecyclerView(this, listView, true, adapter);
            adapter.setNewData(addresses);
        }
    }

    @Override
    public void showEmpty() {
        // An empty list makes the adapter show emptyView in place of rows.
        adapter.setNewData(new ArrayList<SearchAddress.DataBean>());
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed. Only the error state of the StateView is shown.
        stateView.showError();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        stateView.showContent();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String search = s.toString();
        // This fires on every edit, including clearing the field, which searches with an empty
        // string.
        presenter.loadSearchAddress(search,"");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter's current data, so the position always indexes the list on
        // screen.
        SearchAddress.DataBean item = (SearchAddress.DataBean) ((ArrayList) adapter.getData()).get(position);
        province = item.getProvince();
        city = item.getCity();
        address = item.getAddress();
        title = item.getTitle();
        SearchAddress.DataBean.LocationBean location = item.getLocation();
        // getLocation must not be null, or this line throws.
        latitude = location.getLat();
        longitude = location.getLng();
        Intent intent = new Intent();
        // "provice" is spelled exactly as LocationSettingActivity reads it. Changing either side
        // breaks the handoff.
        intent.putExtra("provice",province);
        intent.putExtra("city",city);
        intent.putExtra("address",address);
        intent.putExtra("title",title);
        intent.putExtra("latitude",latitude);
        intent.putExtra("longitude",longitude);
        setResult(RESULT_OK,intent);
        finish();
    }
}

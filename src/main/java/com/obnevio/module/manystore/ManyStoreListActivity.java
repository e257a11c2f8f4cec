/*
 * Lists the stores of the region carried by the entity extra. Pages are fetched through
 * presenter.loadAreaStoreCount with the entity's province, city and area names,
 * AppSession.getGrade() and pageIndex, then appended in onDataLoaded. Tapping a store opens
 * ShopPreviewActivity. Tapping a breadcrumb entry returns its index as "type" to the
 * ManyStoreActivity chain, which then unwinds to that level.
 */
package com.obnevio.module.manystore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.responsebean.GetAreaStoreCountEntity;
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.module.newwork.shoppreview.ShopPreviewActivity;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class ManyStoreListActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.CommonView {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private AreaStoreAdapter adapter;

    private List<GetAreaStoreCountEntity.DataBean> areaList = new ArrayList<>();

    private EmptyView loadingView;
    private View emptyView;

    /**
     * Page number sent with each request. At 0 the next response replaces the list, and it grows
     * by one after each page that arrives.
     */
    private int pageIndex = 0;
    /**
     * 1 when opened for an unknown province, 3 when opened from an area row. It only decides the
     * breadcrumb.
     */
    private int type = 0;
    /**
     * Region row passed in by start as a Serializable extra. Its names are both the query filters
     * and the breadcrumb text.
     */
    private GetManyStoreGcnEntity.DataBean entity;

    private TopTitleAdapter topAdapter;
    private List<String> topTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.manystore_activity_area_list_layout);
        entity = (GetManyStoreGcnEntity.DataBean) getIntent().getSerializableExtra("entity");
    }

    /**
     * Request code 101 matches the check in ManyStoreActivity.onActivityResult, so the breadcrumb
     * result reaches the caller.
     */
    public static void start(int type,GetManyStoreGcnEntity.DataBean entity, Activity activity) {
        Intent intent = new Intent(activity, ManyStoreListActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }


    @Override
    public void initViews() {
        super.initViews();

        tv_title.setText("店多多");
        type = getIntent().getIntExtra("type", 0);
        topTitles.add("全国");
        // Type 1 shows ["全国", "未知"], so only 全国 can be tapped, returning 0. Any other type shows
        // four entries; for example, tapping the province returns 1, the type-2 parent forwards it
        // and closes, and the type-1 screen stays.
        if (type == 1) {
            topTitles.add("未知");
        } else {
            topTitles.add(UiUtils.safeString(entity.getProvinceName()));
            topTitles.add(UiUtils.safeString(entity.getCityName()));
            topTitles.add(UiUtils.safeString(entity.getAreaName()));
        }

        topAdapter = new TopTitleAdapter(R.layout.manystore_top_adapter_layout, topTitles);
        RecyclerViewUtils.setupHorizontalRecyclerView(this, rv_top, topAdapter);
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.debug("manyStoreTopAdapter","manyStoreTopAdapter position:"+position);
                Intent intent = new Intent();
                intent.putExtra("type", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        adapter = new AreaStoreAdapter(R.layout.manystore_adapter_layout, areaList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped store's commercial code as "id". This uses a plain
                // startActivity, so nothing comes back here.
                startActivity(new Intent(ManyStoreListActivity.this, ShopPreviewActivity.class).putExtra("id", areaList.get(position).getCommercialCode()));
            }
        });
        // 加载空
        loadingView = new EmptyView(this);
        emptyView = loadingView.getView();
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more repeats the initial query, with the current pageIndex asking for the
                // next page.
                presenter.loadAreaStoreCount(UiUtils.safeString(entity.getProvinceName()), UiUtils.safeString(entity.getCityName()), UiUtils.safeString(entity.getAreaName()), AppSession.getGrade(), pageIndex + "");

            }
        });

        // Load-more stays off until the first page arrives; onDataLoaded turns it on.
        adapter.setEnableLoadMore(false);
        RecyclerViewUtils.setupRecyclerView(this, rv, adapter);

        // 初始化请求
        presenter.loadAreaStoreCount(UiUtils.safeString(entity.getProvinceName()), UiUtils.safeString(entity.getCityName()), UiUtils.safeString(entity.getAreaName()), AppSession.getGrade(), pageIndex + "");
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onDataLoaded(final Object data, final int position) {
        if (data instanceof GetAreaStoreCountEntity) {
            // Only the first page clears the list. Later pages are appended.
            if (pageIndex == 0) {
                areaList.clear();
            }
            GetAreaStoreCountEntity bean = (GetAreaStoreCountEntity) data;
            areaList.addAll(bean.getData());
            // pageIndex advances only after a successful page.
            pageIndex++;
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        // An empty response ends paging, so no further load-more requests are made.
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // On error the base class shows the message, and the footer is set to load-more end.
        adapter.setEnableLoadMore(true);
        adapter.loadMoreEnd();
    }


}

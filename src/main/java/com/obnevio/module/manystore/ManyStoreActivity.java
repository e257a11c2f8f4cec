/*
 * Shows store counts one region level at a time, with an int type giving the depth: 0 for
 * provinces, 1 for one province, 2 for one city. Tapping a row starts a new instance of this
 * activity one level deeper, or ManyStoreListActivity at the last level or for an unknown
 * province, always with request code 101. At type 1 and above, a breadcrumb row lists the parent
 * levels. Tapping a breadcrumb entry returns its index as "type", and onActivityResult keeps
 * finishing deeper screens until the one at that level is reached. Pages come from the presenter
 * and are appended in onDataLoaded, keyed by pageIndex.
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
import com.obnevio.module.bean.responsebean.GetManyStoreGcnEntity;
import com.obnevio.module.common.CommomModel;
import com.obnevio.module.common.CommomPresenter;
import com.obnevio.module.contract.common.CommomContract;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.vondear.rxtool.RxSPTool;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ManyStoreActivity extends BaseOptimizeActivity<CommomPresenter, CommomModel> implements CommomContract.CommonView {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ManyStoreAdapter storeAdapter;

    private List<GetManyStoreGcnEntity.DataBean> storeList = new ArrayList<>();

    private EmptyView loadingView;
    private View emptyView;

    private String provinceName;
    private String cityName;
    /**
     * Page number sent with each request. While it is 0, the next response replaces the list. It
     * grows by one after each page that arrives.
     */
    private int pageIndex = 0;
    /**
     * Depth level read from the intent. It drives the breadcrumb, which name ManyStoreAdapter
     * shows, and where a row tap leads.
     */
    private int type = 0;

    private TopTitleAdapter topAdapter;
    private List<String> topTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manystore_activity_layout);
    }

    /**
     * Request code 101 must match the check in onActivityResult, so the caller can unwind the
     * stack when a breadcrumb is tapped.
     */
    public static void start(int type, String provinceName, String city, Activity activity) {
        Intent intent = new Intent(activity, ManyStoreActivity.class);
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("city", city);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void initViews() {
        super.initViews();

        tv_title.setText("店多多");
        type = getIntent().getIntExtra("type", 0);
        provinceName = getIntent().getStringExtra("provinceName");
        cityName = getIntent().getStringExtra("city");
        // The breadcrumb is ["全国", province] at type 1 and ["全国", province, city] at type 2. Type
        // 0 gets no breadcrumb.
        if (type > 0) {
            topTitles.add("全国");
            topTitles.add(provinceName);
            if (type > 1) {
                topTitles.add(cityName);
            }
            topAdapter = new TopTitleAdapter(R.layout.manystore_top_adapter_layout, topTitles);
            RecyclerViewUtils.setupHorizontalRecyclerView(this, rv_top, topAdapter);
            topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A breadcrumb index equals the type of that level. For example, tapping "全国"
                    // on a type-2 screen returns 0.
                    Intent intent = new Intent();
                    intent.putExtra("type", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
        storeAdapter = new ManyStoreAdapter(R.layout.manystore_adapter_gcn_layout, storeList, type);
        storeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetManyStoreGcnEntity.DataBean bean = storeList.get(position);
                // At type 0, row 0 is the synthetic 全国 row added in onDataLoaded, and tapping it
                // does nothing.
                if (type == 0 && position == 0) {
                    //全国
                } else {
                    // At type 2 the rows are areas, so the next screen is the store list with type
                    // 3 and this row's bean.
                    if (type == 2) {
                        ManyStoreListActivity.start(type + 1,storeList.get(position), ManyStoreActivity.this);
                    } else {
                        // A province that is "未知" or empty skips the city level. It opens the
                        // store list with type 1, which shows the breadcrumb ["全国", "未知"].
                        if (type == 0 && ("未知".equals(storeList.get(position).getProvinceName()) || UiUtils.isEmpty(storeList.get(position).getProvinceName()))) {
                            ManyStoreListActivity.start(type + 1,storeList.get(position), ManyStoreActivity.this);
                        } else {
                            // This goes one level deeper. At type 0 the row's province is passed;
                            // at type 1 both the row's province and city are passed.
                            ManyStoreActivity.start(type + 1, UiUtils.safeString(bean.getProvinceName()), UiUtils.safeString(bean.getCityName()), ManyStoreActivity.this);
                        }

                    }
                }
            }
        });
        // 加载空
        loadingView = new EmptyView(this);
        emptyView = loadingView.getView();
        storeAdapter.setEmptyView(emptyView);
        storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadStores();
            }
        });

        // Load-more stays off until the first page arrives; onDataLoaded turns it on.
        storeAdapter.setEnableLoadMore(false);
        RecyclerViewUtils.setupRecyclerView(this, rv, storeAdapter);

        // 初始化请求
        loadStores();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onDataLoaded(final Object data, final int position) {
        if (data instanceof GetManyStoreGcnEntity) {
            // The first page clears the list. At type 0 it also puts a 全国 row first, whose count
            // is the string stored under "NRB_ADNUMBER" via RxSPTool.
            if (pageIndex == 0) {
                storeList.clear();
                if (type == 0) {
                    GetManyStoreGcnEntity.DataBean bean = new GetManyStoreGcnEntity.DataBean();
                    bean.setProvinceName("全国");
                    bean.setCityCnt(RxSPTool.getContent(this, "NRB_ADNUMBER"));
                    storeList.add(bean);
                }
            }
            GetManyStoreGcnEntity bean = (GetManyStoreGcnEntity) data;
            storeList.addAll(bean.getData());
            if (type == 0) {
                // The whole list is re-sorted after each page. Rows whose province contains "未知"
                // move to the end, and every other pair compares equal, so the stable
                // Collections.sort keeps server order. For example, [全国, 未知, A, B] becomes [全国, A,
                // B, 未知].
                Collections.sort(storeList, new Comparator() {
                    @Override
                    public int compare(Object o, Object o1) {
                        return compareProvinces((GetManyStoreGcnEntity.DataBean) o, (GetManyStoreGcnEntity.DataBean) o1);

                    }

                    public int compareProvinces(GetManyStoreGcnEntity.DataBean provinces, GetManyStoreGcnEntity.DataBean provinces2) {

                        if (!UiUtils.isEmpty(provinces.getProvinceName()) && provinces.getProvinceName().contains("未知")) {
                            return (!UiUtils.isEmpty(provinces2.getProvinceName()) && provinces2.getProvinceName().contains("未知")) ? 0 : 1;
                        } else if (!UiUtils.isEmpty(provinces2.getProvinceName()) && provinces2.getProvinceName().contains("未知")) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });

            }
            // pageIndex advances only here, after a successful page, so the next load-more asks
            // for the following page.
            pageIndex++;
            storeAdapter.setEnableLoadMore(true);
            storeAdapter.loadMoreComplete();
            storeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        // An empty response marks loading as finished, so the adapter stops asking for more pages.
        storeAdapter.loadMoreComplete();
        storeAdapter.loadMoreEnd();
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // On error the base class shows the message, and the footer is set to load-more end.
        storeAdapter.setEnableLoadMore(true);
        storeAdapter.loadMoreEnd();
    }


    private void loadStores() {
        // Filters by this level's province and city, passes an empty third argument, and sends the
        // page number as a string.
        presenter.loadManyStoreGcn(provinceName, cityName, "", pageIndex + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // The default of 99 keeps this screen open when no type is present. A screen deeper
            // than the chosen level passes the same type up and finishes. For example, in the
            // chain 0→1→2 with 全国 tapped, the type-1 screen forwards 0 and closes, while the
            // type-0 screen stays.
            int chosenType = data.getIntExtra("type", 99);
            if (type > chosenType) {
                Intent intent = new Intent();
                intent.putExtra("type", chosenType);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }
}

/*
 * Lets the user pick symptoms inside one test category and submit them. initViews reads the
 * TestingEntity passed as "item" and picks an image set by its name. It fills a four-column strip
 * of its sub-categories and a four-column sectioned list of the chosen sub-category's items.
 * Tapping the strip reloads the list through loadItems, which also clears the selection. Tapping
 * an item toggles it in selected, which DemandTestItemAdapter reads to draw highlighting.
 * Submitting joins the selected names and either sends an InsertreportEntity through the
 * presenter, whose success arrives in onDataLoaded, or opens BeautifulPlantActivity.
 */
package com.obnevio.module.customer.demand.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.InsertreportEntity;
import com.obnevio.module.bean.TestingEntity;
import com.obnevio.module.bean.normalbean.DemandListHelperEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.demand.DemandActivity;
import com.obnevio.module.customer.demand.paln.BeautifulPlantActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class DemandTestContentActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.rv_top)
    RecyclerView rv_top;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private DemandTestItemAdapter itemAdapter;
    private DemandTestTopAdapter topAdapter;
    /**
     * Sub-categories of the passed item; each holds groups, and each group holds selectable items,
     * giving three levels.
     */
    private List<TestingEntity.ListBean> categories = new ArrayList<>();
    private static final int[] beautyImages = new int[]{R.mipmap.menbers_facial, R.mipmap.menbers_eye, R.mipmap.menbers_neck, R.mipmap.menbers_skin_care};
    private static final int[] slimmingImages = new int[]{R.mipmap.menbers_slimming, R.mipmap.menbers_beautiful_bosom, R.mipmap.menbers_hair_removal, R.mipmap.menbers_lose_weight};
    private static final int[] spaImages = new int[]{R.mipmap.menbers_body_skin, R.mipmap.menbers_relief, R.mipmap.menbers_toning};
    /**
     * Chosen in initViews by comparing the item name with three fixed strings; stays null for any
     * other name, and DemandTestTopAdapter indexes it per row.
     */
    private int[] images;
    private StateView stateView;
    /**
     * Shared with itemAdapter as its data list, so loadItems mutates it in place and notifies
     * instead of replacing it.
     */
    private List<DemandListHelperEntity> listItems = new ArrayList<>();

    /**
     * Public so DemandTestItemAdapter can read it through its context; membership is tested with
     * contains and remove.
     */
    public List<DemandListHelperEntity> selected = new ArrayList<>();
    private TestingEntity item;
    /**
     * Mirrors the strip's highlighted index and starts at 0 to match the top adapter's constructor
     * argument and the first loadItems(0).
     */
    private int selectedIndex = 0;
    /**
     * Taken from the footer view, which is always inflated but added to the list only when inner.
     */
    private EditText remarks;
    private CustomerFileListEntity.DataBean fileEntity = new CustomerFileListEntity.DataBean();
    private boolean inner = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demand_test_content_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        // The launcher must supply "item"; DemandTestActivity does so on every tap.
        item = (TestingEntity) getIntent().getSerializableExtra("item");
        tv_title.setText(item.getName());
        categories = item.getList();
        inner = getIntent().getBooleanExtra("inner", false);
        if (inner)
            fileEntity = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("entity");
        if ("美容".equals(item.getName()))
            images = beautyImages;
        else if ("美体".equals(item.getName()))
            images = slimmingImages;
        else if ("SPA".equals(item.getName()))
            images = spaImages;
        topAdapter = new DemandTestTopAdapter(R.layout.demand_test_content_top_adapter_layout, categories, images, 0);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_top, topAdapter, 4);
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already active entry does nothing, so the current picks survive.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    topAdapter.setSelectedIndex(position);
                    loadItems(position);
                }
            }
        });
        // Created before loadItems(0) below, because loadItems notifies itemAdapter.
        itemAdapter = new DemandTestItemAdapter(R.layout.demand_test_item_adapter_layout, R.layout.demand_test_item_adapter_head_layout, listItems);
        View view = getLayoutInflater().inflate(R.layout.demand_test_content_foot_view, null);
        remarks = (EditText) view.findViewById(R.id.et_remarks);
        // The remarks footer appears only on the customer-file path, the one that sends a report
        // with a result text.
        if (inner)
            itemAdapter.addFooterView(view);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv_content, itemAdapter, 4);
        loadItems(0);
        // The footer sits after all data rows and there is no header view, so position indexes
        // listItems directly.
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles membership: tapping the same item twice adds and then removes it.
                // setNewData with the same list rebinds every row so the highlight follows.
                if (selected.contains(listItems.get(position)))
                    selected.remove(listItems.get(position));
                else
                    selected.add(listItems.get(position));
                itemAdapter.setNewData(listItems);
            }
        });


    }

    public void back(View view) {
        finish();
    }


    // Flattens the chosen category into section headers, each followed by its items
    private void loadItems(int position) {
        listItems.clear();
        // Clearing the selection on every reload means a submission only covers items of the
        // sub-category shown at that moment.
        selected.clear();
        // Example: a sub-category with group A holding x and y gives listItems = [header A, x, y],
        // with x and y carrying parent A.
        for (TestingEntity.ListBean childEntity : categories.get(position).getList()) {
            DemandListHelperEntity entity = new DemandListHelperEntity(true, childEntity.getName());
            entity.setName(childEntity.getName());
            listItems.add(entity);
            for (TestingEntity.ListBean listBean : childEntity.getList()) {
                DemandListHelperEntity test = new DemandListHelperEntity(false, listBean.getName());
                test.setName(listBean.getName());
                // Records the group name on each item row; nothing in this class reads it back.
                test.setParent(childEntity.getName());
                listItems.add(test);
            }
        }
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataLoaded(Object response) {
        // The presenter's success response is cast to String and used as the toast text. The
        // customer's demand screen then opens with the same file entity and inner set to true.
        ToastHelper.showSuccessToast((String) response);
        Intent intent = new Intent(this, DemandActivity.class);
        intent.putExtra("entity", fileEntity);
        intent.putExtra("inner", true);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Only restores the content state; the message text itself is not shown.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @OnClick({R.id.tv_cash})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cash:
                // Builds a comma-terminated list; with x and y selected it becomes "x,y,". A
                // trailing comma appears exactly when something is selected, so endsWith(",")
                // serves as the non-empty check.
                String reportProject = "";
                for (DemandListHelperEntity entity : selected) {
                    reportProject += entity.getName() + ",";
                }
                if (reportProject.endsWith(",")) {
                    reportProject.substring(reportProject.length() - 1, reportProject.length());
                    InsertreportEntity insertreportEntity = new InsertreportEntity();
                    // Client id and name come from fileEntity, which holds launcher data only when
                    // inner.
                    insertreportEntity.setClientId(fileEntity.getClientId());
                    insertreportEntity.setClientName(fileEntity.getClientName());
                    insertreportEntity.setReportProject(reportProject);
                    // Blank remarks are sent as an empty string.
                    insertreportEntity.setReportResult(UiUtils.isEmpty(remarks.getText().toString()) ? "" : remarks.getText().toString());
                    if (inner) {
                        presenter.insertReport(insertreportEntity);
                    }else {
                        // Without a customer file, the joined names go to BeautifulPlantActivity
                        // under "reportProject" and no report is sent.
                        Intent mIntent = new Intent(this, BeautifulPlantActivity.class);
                        mIntent.putExtra("reportProject", reportProject);
                        startActivity(mIntent);
                    }
                } else {
                    // Reached when selected is empty.
                    ToastHelper.showErrorToast("请选择症状");
                }
                LogUtils.debug("reportProject", "reportProject:" + reportProject);
                break;
        }
    }
}

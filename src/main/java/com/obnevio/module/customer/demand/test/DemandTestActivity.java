/*
 * Shows the top-level test categories read from a bundled JSON asset and opens a detail screen for
 * the tapped one. initViews reads the optional "inner" flag and customer file entity from the
 * launching Intent. It then parses the asset into TestingEntity objects with Gson and hands them,
 * with a fixed image array, to DemandTestAdapter. The click listener forwards the tapped entity to
 * DemandTestContentActivity, and also the flag and file entity when inner is set; the presenter
 * view callbacks do nothing here.
 */
package com.obnevio.module.customer.demand.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obnevio.module.bean.TestingEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.LogUtils;
import com.yiyanjia.dsdorg.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DemandTestActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private DemandTestAdapter adapter;
    /**
     * Paired with rows by position in DemandTestAdapter, so row n shows imageIds[n] and the
     * asset's entries take these three images in order.
     */
    private static final int[] imageIds = new int[]{R.mipmap.menbers_beauty, R.mipmap.menbers_beautiful_body, R.mipmap.menbers_spa};
    /**
     * Replaced by the parsed asset; if reading or parsing fails it stays the empty list and the
     * screen shows no rows.
     */
    private List<TestingEntity> testings = new ArrayList<>();
    /**
     * Keeps this empty default unless the launch sets inner; it is only forwarded, never read
     * here.
     */
    private CustomerFileListEntity.DataBean fileEntity = new CustomerFileListEntity.DataBean();
    private boolean inner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demand_test_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("需求检测");
        // inner marks a launch from a customer's file, and only then is the "entity" extra read
        // and later passed on.
        inner = getIntent().getBooleanExtra("inner", false);
        if (inner)
            fileEntity = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("entity");
        LogUtils.debug("insertreport", "insertreport inner:" + inner);
        try {
            // Joins the whole asset into one string; readLine drops the line breaks, which JSON
            // does not need.
            InputStreamReader isr = new InputStreamReader(getAssets().open("demand_test_data.json"));
            BufferedReader bufReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
            bufReader.close();
            isr.close();
            // Gson parses a top-level JSON array, and Arrays.asList wraps it as a fixed-size list
            // backed by that array.
            testings = Arrays.asList(new Gson().fromJson(sb.toString(), TestingEntity[].class));
            LogUtils.debug("TestingEntity", "TestingEntity.size" + testings.size());
            for (TestingEntity testingEntity : testings) {
                LogUtils.debug("TestingEntity", "TestingEntity.entity" + new Gson().toJson(testingEntity));
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("areaEntity", "areaEntity.eeeee" + e.toString());

        }
        // Built after parsing so the adapter receives the filled list.
        adapter = new DemandTestAdapter(R.layout.demand_test_adapter_layout, testings, imageIds);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(DemandTestActivity.this, DemandTestContentActivity.class);
                // The adapter has no header, so position indexes testings directly; the entity
                // travels as a Serializable extra that the next screen reads under "item".
                mIntent.putExtra("item", testings.get(position));
                if (inner) {
                    mIntent.putExtra("inner", true);
                    mIntent.putExtra("entity", fileEntity);
                }
                startActivity(mIntent);
            }
        });
    }


    @Override
    public void onDataLoaded(Object response) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Takes a View so it can serve as a click handler, and closes the screen.
     */
    public void back(View view) {
        finish();
    }
}

/*
 * Shows a grid of report images passed in by the caller, and opens a full-screen photo viewer at
 * the tapped image. The caller supplies the screen title under "title" and the image list under
 * "lists". No presenter data is used.
 */
package com.obnevio.module.mall.bandhomepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class ReportListActivity extends BaseOptimizeActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ArrayList<String> reportList = new ArrayList<>();
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_list_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText(getIntent().getStringExtra("title"));
        // getStringArrayListExtra returns null when "lists" was not put, so callers must supply
        // it.
        reportList = getIntent().getStringArrayListExtra("lists");
        adapter = new ImageAdapter(R.layout.reprot_adapter_layout, reportList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, adapter, 3);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The viewer gets the whole list plus the tapped index, so it opens on that image
                // and can page to the rest. save is passed as true.
                startActivity(new Intent(ReportListActivity.this, ViewPagerPhotoViewActivity.class)
                        .putExtra("type", 0)
                        .putExtra("position", position)
                        .putExtra("save", true)
                        .putStringArrayListExtra("imgList", reportList));
            }
        });
    }

    /**
     * The contract callbacks are empty, since the list comes only from the intent.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void showData(Object data) {

    }

    /**
     * Finishes the screen. Its View parameter fits a layout click handler.
     */
    public void back(View view) {
        finish();
    }
}

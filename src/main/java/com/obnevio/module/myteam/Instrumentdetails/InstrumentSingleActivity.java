/*
 * Shows one device-use record and its profit-share breakdown. start passes the record, and
 * initViews fills the fixed fields from it and takes its useId. initData asks
 * InstrumentSinglePresenter for that id's share rows. The presenter answers through showData,
 * which appends the rows and hands them to InstrumentDetailAdapter2, or through showNoData, which
 * leaves the screen as it is.
 */
package com.obnevio.module.myteam.Instrumentdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.InstrumentSingleEntity;
import com.obnevio.module.bean.responsebean.GetDeviceUseDetail;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;

public class InstrumentSingleActivity extends BaseOptimizeActivity<InstrumentSinglePresenter, InstrumentSingleModel> implements InstrumentSingleContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private InstrumentDetailAdapter2 adapter;
    private ArrayList<InstrumentSingleEntity.DataBean> dataList = new ArrayList<InstrumentSingleEntity.DataBean>();
    /**
     * Starts empty, is set from the passed record in initViews, and is the query value initData
     * sends.
     */
    private String useId = "";
    private GetDeviceUseDetail.DataBean detailBean;

    public static void start(Activity mActivity, GetDeviceUseDetail.DataBean bean) {
        Intent intent = new Intent(mActivity, InstrumentSingleActivity.class);
        intent.putExtra("dataBean", bean);
        mActivity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instrument_single_activity_layout);
    }

    @Override
    public void initData() {
        super.initData();
        // Sends whatever useId holds at call time; before initViews sets it, that is the empty
        // string.
        presenter.loadShareProfit(useId);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("开机记录明细");
        detailBean = (GetDeviceUseDetail.DataBean) getIntent().getSerializableExtra("dataBean");
        // useId is taken only when a record was passed in.
        if(detailBean!=null){
            useId = detailBean.getUseId();
        }
        tv_code.setText(UiUtils.nullToEmpty(detailBean.getUsedeviceCode()));
        tv_date.setText(DateUtils2.formatDateTime(detailBean.getUseDate()));
        // Concatenating with "" turns getHowMuch into text whatever its type, with no label,
        // unlike the list row, which adds a label.
        tv_money.setText(""+detailBean.getHowMuch());
        tv_name.setText(UiUtils.nullToEmpty(detailBean.getUseuserName()));
        tv_phone.setText(UiUtils.nullToEmpty(detailBean.getUserPhone()));
        tv_remark.setText(UiUtils.nullToEmpty(detailBean.getInfoRemark()));
        adapter = new InstrumentDetailAdapter2(R.layout.item_instrument_single, dataList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, mRv, true, adapter);
    }

    public void back(View v) {
        this.finish();
    }

    @Override
    public void showData(Object object) {
        InstrumentSingleEntity entity = (InstrumentSingleEntity) object;
        // Rows go into dataList, and setNewData then gives the adapter that same list.
        dataList.addAll(entity.getData());
        adapter.setNewData(dataList);
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);

    }

    /**
     * No rows or a failed flag arrive here, and the screen keeps the record fields with an empty
     * list.
     */
    @Override
    public void showNoData() {

    }
}

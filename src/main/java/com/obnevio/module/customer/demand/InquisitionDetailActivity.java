/*
 * Shows one history report in detail. The report arrives as the serializable "item" extra, which
 * InquisitionFragment puts there on a row click. initViews fills the time, result and project
 * texts from it. The presenter view callbacks do nothing here, and back closes the screen.
 */
package com.obnevio.module.customer.demand;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.GetReportEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.UiUtils;
import com.yiyanjia.dsdorg.R;

public class InquisitionDetailActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements  CustomerContract.CustomerView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_reportProject)
    TextView tv_reportProject;
    @BindView(R.id.tv_reportResult)
    TextView tv_reportResult;
    public GetReportEntity.DataBean report;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquisition_detail_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("历史问诊详情");
        // The "item" extra is dereferenced right away, so this screen needs it in the starting
        // intent.
        report = (GetReportEntity.DataBean) getIntent().getSerializableExtra("item");
        tv_time.setText(
                DateUtils2.formatNow(report.getCreateDate()));
        // An empty result, as judged by UiUtils.isEmpty, is shown as "", otherwise the text is
        // shown as it is.
        tv_reportResult.setText(UiUtils.isEmpty(report.getReportResult()) ? "" : report.getReportResult());
        String reportProject = report.getReportProject();
        // Turns the comma-separated project list into one entry per line; for example "a,b,c" is
        // shown as three lines a, b and c. getReportProject must not return null.
        reportProject = reportProject.replace(',', '\n');
        tv_reportProject.setText(reportProject);
    }

    @Override
    public void showData(Object object) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    public void back(View view) {
        finish();
    }
}

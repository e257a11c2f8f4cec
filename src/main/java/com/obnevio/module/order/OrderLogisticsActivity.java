/*
 * Shows courier tracking for a single order passed in as a serializable extra, with the
 * presenter's getQueryLogisticsInfo doing the query by shop order id. showData fills a StepView
 * with the trace list and shows the carrier code and tracking number. hideLoading, release and
 * showError each hide the content and show the empty view with their own message. The visible
 * state is chosen by whichever of these callbacks runs last.
 */
package com.obnevio.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.LogisticsEntity;
import com.obnevio.module.bean.OrderEntity;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.stepview.StepView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_person_name)
    TextView tv_person_name;
    @BindView(R.id.tv_logistics_id)
    TextView tv_logistics_id;
    @BindView(R.id.stepView)
    StepView stepView;
    @BindView(R.id.ct_group)
    Group ct_group;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    @BindView(R.id.empting_text)
    TextView empting_text;
    /**
     * Order received from start, read once in initView and used for its shop order id.
     */
    private OrderEntity.DataBean order;
    private StateView stateView;  //状态view


    /**
     * OrderEntity.DataBean must be Serializable, since it travels as the "Bean" extra that
     * initView reads back.
     */
    public static void start(Context context, OrderEntity.DataBean order) {
        Intent starter = new Intent(context, OrderLogisticsActivity.class);
        starter.putExtra("Bean", order);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_logistic_sactivity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("订单物流");
        stateView = StateView.inject(OrderLogisticsActivity.this);
        // Tracking details stay hidden until showData succeeds.
        ct_group.setVisibility(View.GONE);
        // Requires the activity to have been opened through start, so that the "Bean" extra is
        // present.
        order = (OrderEntity.DataBean) getIntent().getSerializableExtra("Bean");
        presenter.getQueryLogisticsInfo(this, order.getShopOrderId());
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void selectTab(int position) {

    }
    @Override
    public void refreshList() {

    }

    @Override
    public void showData(Object object) {
        empty_view.setVisibility(View.GONE);
        stepView.setVisibility(View.VISIBLE);
        ct_group.setVisibility(View.VISIBLE);
        LogisticsEntity logisticsEntity = (LogisticsEntity) object;
        LogisticsEntity.DataBean data = logisticsEntity.getData();
        // Refills the same list instance that is handed to the step view, instead of creating a
        // new one.
        traces.clear();
        traces.addAll(logisticsEntity.getData().getTraces());
        stepView.setDatas(traces);
        // A carrier code that isEmpty2 reports as empty shows as blank text.
        tv_person_name.setText(UiUtils.isEmpty2(data.getShipperCode()) ? "" : data.getShipperCode());
        tv_logistics_id.setText(UiUtils.isEmpty2(data.getLogisticCode()) ? "" : data.getLogisticCode());
        // For each step, the trace's accept station goes into the head text and its accept time
        // into the content text.
        stepView.setBindViewListener(new StepView.BindViewListener() {
            @Override
            public void bindView(TextView tv_head, TextView tv_content, Object object) {
                LogisticsEntity.DataBean.TracesBean trace = (LogisticsEntity.DataBean.TracesBean) object;
                tv_head.setText(trace.getAcceptStation());
                tv_content.setText(trace.getAcceptTime());
            }
        });
    }

    @Override
    public void hideLoading() {
        // This "no logistics info" empty state replaces any tracking content that showData
        // displayed before.
        ct_group.setVisibility(View.GONE);
        stepView.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);
        empting_text.setText("暂无物流信息");
    }

    @Override
    public void release() {
        // Runs the base release first, then shows the "no network" empty state.
        super.release();
        ct_group.setVisibility(View.GONE);
        stepView.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);
        empting_text.setText("暂无网络");
    }

    @Override
    public void showMessage(String msg) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void showError(String msg) {
        // Runs the base error handling, then swaps the content for the "cannot get logistics info"
        // message.
        super.showError(msg);
        ct_group.setVisibility(View.GONE);
        stepView.setVisibility(View.GONE);
        empty_view.setVisibility(View.VISIBLE);
        empting_text.setText("无法获取物流信息");
    }

    /**
     * This list is initialised at construction, so it is ready before the first showData even
     * though it is declared last.
     */
    private List<LogisticsEntity.DataBean.TracesBean> traces = new ArrayList<>();
}

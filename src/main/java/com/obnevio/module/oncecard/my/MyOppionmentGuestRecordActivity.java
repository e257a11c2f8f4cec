/*
 * Shows the customer booking records of a card, which arrive through the launching intent instead
 * of being fetched. initViews builds the adapter on an empty list, and initData then swaps in the
 * serialized list, so it relies on the adapter already existing. The presenter and the view
 * callbacks do no work on this screen.
 */
package com.obnevio.module.oncecard.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.responsebean.GetcrdetypeEntity;
import com.obnevio.module.bean.responsebean.MyOppionmentGuestRecordEntity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.EmptyView;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约，客户预约记录
 */
public class MyOppionmentGuestRecordActivity extends BaseMvpActivity<MyOppionmentGuestRecordPresenter, MyOppionmentGuestRecordModel> implements MyOppionmentGuestRecordContract.View2 {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_name)
    TextView tv_top_name;
    @BindView(R.id.rv)
    RecyclerView rv;
    private MyOppionmentGuestRecordAdapter adapter;
    private StateView stateView;

    private List<MyOppionmentGuestRecordEntity> entities = new ArrayList<>();
    /**
     * Starts empty so the adapter has a list at construction; initData replaces this reference.
     */
    ArrayList<GetcrdetypeEntity.DataBean.MyOppionmentGuestRecord> records = new ArrayList<>();
    private EmptyView placeholderHelper;
    private View placeholderView;
    private String projectName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_appoinment_guest_record);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        tv_title.setText("预约记录");
        placeholderHelper = new EmptyView(this);
        placeholderView = placeholderHelper.getView();
        adapter = new MyOppionmentGuestRecordAdapter(R.layout.item_my_oppionment_guest_record, records);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(MyOppionmentGuestRecordActivity.this, rv, adapter);
    }

    @Override
    public void initData() {
        super.initData();

        records.clear();
        // Reassigning drops the list the adapter was built on, which is why setNewData below hands
        // it the new one. A missing extra yields null, which the empty check handles.
        records = (ArrayList) this.getIntent().getSerializableExtra("myOppionmentGuestRecordList");
        projectName = this.getIntent().getStringExtra("projectName");
        // The experience-card suffix is added only when the project name itself is TYK.
        if ("TYK".equals(UiUtils.safeText(projectName))) {
            tv_top_name.setText(projectName + " 体验卡");
        } else {
            tv_top_name.setText(UiUtils.safeText(projectName));
        }

        // Null and empty lists both show the placeholder instead of rows.
        if (records == null || records.size() == 0) {
            adapter.setEmptyView(placeholderView);
        } else {
            adapter.setNewData(records);
        }

    }

    /**
     * Left empty, since this screen reads its list from the intent in initData.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showMessage(String str) {
    }

    @Override
    public void showData(Object bean) {

    }
}

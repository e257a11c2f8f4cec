/*
 * Shows the card management screen: three summary figures over a list of published card projects.
 * initData asks the presenter for both, and showData handles each reply by its type, independently
 * of the other. Project clicks open the record screen or the detail screen, while the empty view's
 * button and cv_btn open CardTemplateActivity. Each of these starts under request 100, and any OK
 * result reloads both requests through initData.
 */
package com.obnevio.module.managementcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.RecyclerViewUtils;
import com.obnevio.MyApplication;
import com.obnevio.module.bean.responsebean.CrdeProjectEntity;
import com.obnevio.module.bean.responsebean.GetcrdeorderBIEntity;
import com.obnevio.module.customer.CustomEmptyView;
import com.obnevio.module.managementcard.detail.CardTemplaDetailActivity;
import com.obnevio.module.managementcard.record.CardRecordActivity;
import com.obnevio.module.oncecard.OnceCardContract;
import com.obnevio.module.oncecard.OnceCardModel;
import com.obnevio.module.oncecard.OnceCardPresenter;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManagementCardActivity extends BaseMvpActivity<OnceCardPresenter, OnceCardModel> implements OnceCardContract.OnceCardView {

    @BindView(R.id.tv_projectCnt)
    TextView tv_projectCnt;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_orderMoney)
    TextView tv_orderMoney;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_select)
    EditText et_select;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.person_head)
    ImageView person_head;

    private static final String TAG = ManagementCardActivity.class.getSimpleName();
    private ManagementCardAdapter adapter;
    private View headerView;
    private CustomEmptyView customerHelper;
    private StateView stateView;
    /**
     * Backs the adapter directly, so showData refills this list in place.
     */
    private List<CrdeProjectEntity.DataBean> projects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.management_card_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.attach(this);
        tv_title.setText("卡项管理");

        ImageLoader2.loadCircleImage(this, MyApplication.token, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);

        // With no projects the list shows this custom empty view, whose button opens the template
        // screen under request 100, the same as cv_btn.
        customerHelper = new CustomEmptyView(this);
        adapter = new ManagementCardAdapter(R.layout.management_card_adapter_item, projects);
        RecyclerViewUtils.setupRecyclerView(this, rv, adapter, 2);
        headerView = customerHelper.getView();
        customerHelper.setListener(new CustomEmptyView.EmptyAddListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ManagementCardActivity.this, CardTemplateActivity.class);
                startActivityForResult(intent,100);
            }
        });
        customerHelper.setTitle("暂未发现更多卡项,可尝试发布卡项");
        customerHelper.setButtonText("设置卡项");
        adapter.setEmptyView(headerView);
    }

    @Override
    public void initData() {
        super.initData();
        // Called again from onActivityResult, so both figures and list are refetched after any
        // screen reports a change.
        presenter.getCrdeOrderBI();
        presenter.getCrdeProject(true);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // tv_record opens the sale records for the project's id. The other registered child, the
        // root, opens the detail screen with use set to true and the whole bean as a Serializable
        // extra.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tv_record) {
                    Intent intent = new Intent(ManagementCardActivity.this, CardRecordActivity.class);
                    intent.putExtra("id", projects.get(position).getProjectId());
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(ManagementCardActivity.this, CardTemplaDetailActivity.class);
                    intent.putExtra("use", true);
                    intent.putExtra("item", (Serializable) projects.get(position));
                    startActivityForResult(intent, 100);
                }
            }
        });
    }

    @OnClick({R.id.cv_btn})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.cv_btn:
                Intent intent = new Intent(ManagementCardActivity.this, CardTemplateActivity.class);
                startActivityForResult(intent,100);
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object obj) {
        if (obj instanceof GetcrdeorderBIEntity) {
            // Appending "" turns each figure into a String for setText.
            tv_projectCnt.setText(((GetcrdeorderBIEntity) obj).getData().getProjectCnt() + "");
            tv_orderNumber.setText(((GetcrdeorderBIEntity) obj).getData().getOrderNumber() + "");
            tv_orderMoney.setText(((GetcrdeorderBIEntity) obj).getData().getOrderMoney() + "");
        } else if (obj instanceof CrdeProjectEntity) {
            // The list is cleared and refilled before the adapter is notified, so an empty
            // response shows the empty view.
            projects.clear();
            projects.addAll(((CrdeProjectEntity) obj).getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        // Messages only end the loading state; their text is not shown.
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result under request 100, from the template, record or detail screen, reloads the
        // summary and the list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }
}

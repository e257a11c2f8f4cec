/*
 * Shows a list of projects fetched through the customer presenter and lets the user open one for
 * details or save it as a template. initViews builds the adapter over projectList and asks for the
 * list. handleResult then swaps in the fetched data; when it gets a String instead, it shows that
 * String as a success toast and sends the "android.project.manage" broadcast. Tapping add stores
 * the row index, asks for confirmation, and saveProductTemplate copies that row's fields plus the
 * session's commercial code and user into a ProductDetailEntity for addOrUpdateProject.
 */
package com.obnevio.module.tutor.projectmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.module.bean.ProductDetailEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.tutor.tutorinfo.TutorInfoProjectDetailsActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板列表
 */

public class ProjectManageAddMobanActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2 {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    private StateView stateView;
    private Activity activity;
    private Context context;
    private ProjectListAdapter adapter;
    private List<GetProjectListEntity.DataBean> projectList = new ArrayList<>();
    /**
     * Row index from the last add tap. The confirm callback reads it later, so it must still index
     * the current projectList when the dialog's positive button is pressed.
     */
    private int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_moban_activity_layout);
        // Kept in fields so the anonymous listeners below can use the activity as a Context.
        activity = this;
        context = this;
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("模板列表");
        stateView = StateView.inject(this);
        // The adapter starts on the empty list; handleResult later replaces its data with
        // setNewData.
        adapter = new ProjectListAdapter(R.layout.pro_manager_adapter_layout, projectList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(activity, rv, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.root) {
                    Intent intent = new Intent(context, TutorInfoProjectDetailsActivity.class);
                    // Putting an object extra like this needs DataBean to be Serializable or
                    // Parcelable. The details screen is started with request code 100.
                    intent.putExtra("entity", projectList.get(position));
                    startActivityForResult(intent, 100);
                } else if (view.getId() == R.id.tv_add) {
                    // Stored before the dialog opens, because the positive-button callback runs
                    // later and has no position of its own.
                    selectedPosition = position;
                    new MaterialDialog.Builder(context)
                            .content("确认保存模板？")
                            .positiveText("确定").negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    saveProductTemplate(projectList.get(selectedPosition));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .cancelable(false)
                            .show();
                }
            }
        });
        // Starts the fetch; the list arrives later in handleResult.
        presenter.getProjectList();
    }

    @Override
    public void handleResult(Object obj) {
        if (obj instanceof GetProjectListEntity) {
            // The field is reassigned rather than refilled, and the same list goes to setNewData.
            // The click listeners read the field, so adapter positions keep indexing the list they
            // show.
            projectList = ((GetProjectListEntity) obj).getData();
            adapter.setNewData(projectList);
        } else if (obj instanceof String) {
            // Any String result is taken as a success message.
            ToastHelper.showSuccessToast((String) obj);
            sendBroadcast(new Intent("android.project.manage"));
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; every call switches the state view to its retry layout.
        stateView.showRetry();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    public void back(View view) {
        this.finish();
    }

    /**
     * Builds a new entity from a list row. Owner fields come from AppSession, and the rest are
     * copied one to one. The original and sale prices are turned into their string form by
     * concatenation, because the entity takes them as text.
     */
    private void saveProductTemplate(GetProjectListEntity.DataBean productEntity) {
        ProductDetailEntity entity = new ProductDetailEntity();
        entity.setCommercialCode(AppSession.getCommercialCode());
        entity.setUserId(AppSession.getUserId());
        entity.setUserName(AppSession.getUserName());
        entity.setProjectName(productEntity.getProjectName());
        entity.setProjectNumber(productEntity.getProjectNumber());
        entity.setNumberNuit(productEntity.getNumberNuit());
        entity.setProjectDuration(productEntity.getProjectDuration());
        entity.setProductOriginal(productEntity.getProductOriginal() + "");
        entity.setProductMoney(productEntity.getProductMoney() + "");
        entity.setProductEfficacy(productEntity.getProductEfficacy());
        entity.setUsePart(productEntity.getUsePart());
        entity.setUseProduct(productEntity.getUseProduct());
        entity.setUseFlow(productEntity.getUseFlow());
        entity.setProductIcon(productEntity.getProductIcon());
        entity.setIsOnline(productEntity.getIsOnline());
        entity.setTypeId(productEntity.getTypeId());
        entity.setTypeName(productEntity.getTypeName());
        entity.setProductDescimg(productEntity.getProductDescimg());
        entity.setProjectTypename(productEntity.getProjectTypename());
        // Any exception thrown while copying the project type id is swallowed, so the save still
        // goes ahead without that value.
        try {
            entity.setProjectTypeid(productEntity.getProjectTypeid());
        } catch (Exception e) {
        }
        // Reached only through the dialog's positive button, using the row stored in
        // selectedPosition.
        presenter.addOrUpdateProject(entity, false);
    }
}

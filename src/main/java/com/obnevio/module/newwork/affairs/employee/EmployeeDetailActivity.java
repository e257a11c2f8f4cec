/*
 * Shows an employee record passed in as the serializable "item" extra and offers actions on it.
 * initViews fills each text view from the record, formats timestamps as dates and maps codes to
 * labels. The header menu appears only when the user has manage permission. From that menu the
 * user can open ManageEmployeeActivity to edit the record or, after confirming, ask the presenter
 * to delete it. A successful delete arrives through onDataLoaded, which sets RESULT_OK and closes
 * the screen. A child screen started with request code 100 that returns RESULT_OK also makes this
 * screen return RESULT_OK and close. Calling goes through EmployeeDetailCallPermission, and
 * permission results are passed back to it.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.bean.responsebean.AddGrovedEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.EmployeeOfCustomerActivity;
import com.obnevio.module.tutor.addtutor.AddTutorServiceActivity;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.CommonDropDialog;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工详情
 */
public class EmployeeDetailActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.ll_right_img)
    LinearLayout ll_right_img;
    @BindView(R.id.tv_right_img)
    TextView tv_right_img;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.person_head)
    ImageView person_head;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_dept)
    TextView tv_dept;
    @BindView(R.id.tv_zhicheng)
    TextView tv_zhicheng;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_married)
    TextView tv_married;
    @BindView(R.id.tv_educationLevel)
    TextView tv_educationLevel;
    @BindView(R.id.tv_educationSchool)
    TextView tv_educationSchool;
    @BindView(R.id.tv_netryDate)
    TextView tv_netryDate;
    @BindView(R.id.tv_clerkState)
    TextView tv_clerkState;

    @BindView(R.id.tv_add_service_line)
    TextView tv_add_service_line;
    @BindView(R.id.rl_add_service)
    RelativeLayout rl_add_service;
    /**
     * Read from the intent in initViews and used later by the click handlers. If the "item" extra
     * is absent it stays null, and initViews then throws at the image load.
     */
    private AddGrovedEntity.DataBean dataBean;
    /**
     * Attached in initViews. showLoading and showMessage switch it between the loading and content
     * states.
     */
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_detail_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        // Without manage permission the edit and delete menu is hidden, so neither action can be
        // reached.
        if (!UiUtils.hasManagePermission()) {
            ll_right_img.setVisibility(View.GONE);
        } else {
            ll_right_img.setVisibility(View.VISIBLE);
            tv_right_img.setBackgroundResource(R.mipmap.mentor_editor2);
        }

        dataBean = (AddGrovedEntity.DataBean) getIntent().getSerializableExtra("item");
        // The same default head drawable is used for both the placeholder and the error image.
        ImageLoader2.loadImage(EmployeeDetailActivity.this, dataBean.getClerkIcon(), person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);
        tv_title.setText("主页");
        tv_name.setText(UiUtils.isEmpty(dataBean.getClerkName()) ? "" : dataBean.getClerkName());
        // Only "2" shows female. Any other value, including null or empty, shows male.
        if ("2".equals(dataBean.getClerkSex())) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("男");
        }

        // Empty and "0" values are skipped, which leaves the layout's default text. Any other
        // value must parse as a long, or Long.parseLong throws NumberFormatException.
        if (!UiUtils.isEmpty(dataBean.getClerkDay()) && !"0".equals(dataBean.getClerkDay())) {
            tv_birth.setText(DateUtils2.formatTime(Long.parseLong(dataBean.getClerkDay()), "yyyy年MM月dd日"));
        }

        // Each optional field below is set only when it is non-empty, so empty fields keep the
        // text from the layout.
        if (!UiUtils.isEmpty(dataBean.getClerkPhone())) {
            tv_tel.setText(dataBean.getClerkPhone());
        }
        if (!UiUtils.isEmpty(dataBean.getClerkDept())) {
            tv_dept.setText(dataBean.getClerkDept());
        }

        if (!UiUtils.isEmpty(dataBean.getGroveDuty())) {
            tv_zhicheng.setText(dataBean.getGroveDuty());
        }

        if (!UiUtils.isEmpty(dataBean.getRemark())) {
            tv_remarks.setText(dataBean.getRemark());
        }

        if (!UiUtils.isEmpty(dataBean.getContactAddress())) {
            tv_addr.setText(dataBean.getContactAddress());
        }

        if (!UiUtils.isEmpty(dataBean.getIsMarried())) {
            // "1" shows married, and any other non-empty value shows unmarried.
            tv_married.setText(dataBean.getIsMarried().equals("1") ? "已婚" : "未婚");
        }

        if (!UiUtils.isEmpty(dataBean.getEducationLevel())) {
            tv_educationLevel.setText(dataBean.getEducationLevel());
        }
        if (!UiUtils.isEmpty(dataBean.getEducationSchool())) {
            tv_educationSchool.setText(dataBean.getEducationSchool());
        }

        // Uses the same skip and parse rules as the birth date above.
        if (!UiUtils.isEmpty(dataBean.getNetryDate()) && !"0".equals(dataBean.getNetryDate())) {
            tv_netryDate.setText(DateUtils2.formatTime(Long.parseLong(dataBean.getNetryDate()), "yyyy年MM月dd日"));
        }
        if (!UiUtils.isEmpty(dataBean.getClerkState())) {
            // "1" shows probation, and any other non-empty value shows formal staff.
            tv_clerkState.setText(dataBean.getClerkState().equals("1") ? "试用期" : "正式");
        }
    }

    /**
     * The presenter call made in this class is deleteGroveList, and its result arrives here. data
     * is cast to String for the toast, and the screen then returns RESULT_OK and closes.
     */
    @Override
    public void onDataLoaded(Object data) {
        ToastHelper.showSuccessToast((String) data);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * msg is not shown. The call only takes the StateView out of its loading state.
     */
    @Override
    public void showMessage(String msg) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @OnClick({R.id.ll_right_img, R.id.rl_add_service, R.id.ll_look_customer, R.id.tv_call})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_img:
                List<String> list = new ArrayList<>();
                list.add("编辑员工资料");
                list.add("删除该员工");
                new CommonDropDialog(EmployeeDetailActivity.this, "编辑", list, new CommonDropDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // The cases are 1 for the first entry and 2 for the second. Any other
                        // position, including 0, does nothing.
                        switch (position) {
                            //编辑员工资料
                            case 1:
                                Intent intent4 = new Intent(EmployeeDetailActivity.this, ManageEmployeeActivity.class);
                                intent4.putExtra("edit", true);
                                intent4.putExtra("item", dataBean);
                                // Uses request code 100, which onActivityResult handles.
                                startActivityForResult(intent4, 100);

                                break;
                            //删除员工
                            case 2:
                                // Because cancelable(false) is set, the dialog closes only through
                                // one of its two buttons.
                                new MaterialDialog.Builder(EmployeeDetailActivity.this)
                                        .content("是否删除该员工")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                // The deletion is keyed by CommGroveId, and success
                                                // comes back through onDataLoaded.
                                                presenter.deleteGroveList(dataBean.getCommGroveId());
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }).cancelable(false).show();
                                break;
                            default:
                                break;

                        }
                    }
                }).show();
                break;
            case R.id.rl_add_service:
                //跳转到添加服务页面
                Intent intent = new Intent(this, AddTutorServiceActivity.class);
                // AddTutorServiceActivity gets no extras and shares request code 100, so a
                // RESULT_OK from it also closes this screen.
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_look_customer:
                Intent intent1 = new Intent(this, EmployeeOfCustomerActivity.class);
                // The customer list receives a title built from the clerk's name, plus the user id
                // and commercial code that identify whose customers to show.
                intent1.putExtra("title", dataBean.getClerkName() + "的客户");
                intent1.putExtra("userId", dataBean.getUserId());
                intent1.putExtra("commercialcode", dataBean.getCommercialCode());
                LogUtils.debug("getClient","getClient dataBean.getUserId():"+dataBean.getUserId());
                startActivity(intent1);
                break;
            case R.id.tv_call:
                // The permission check and any request are handled by EmployeeDetailCallPermission
                // rather than here.
                EmployeeDetailCallPermission.requestCallPermission(this);
                break;
            default:
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the edit screen and the add service screen use code 100, so the same handling
        // covers both.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. An empty
     * number returns without doing anything. Any exception is caught and ignored, for example when
     * no app handles the intent.
     */
    private void dialPhone(String phone) {
        try {
            if (UiUtils.isEmpty(phone)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * Package-private, so EmployeeDetailCallPermission in the same package can call it. It uses
     * the phone number of the record shown.
     */
    void callClerk() {
        dialPhone(dataBean.getClerkPhone());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EmployeeDetailCallPermission can act on a granted or denied
        // call permission.
        EmployeeDetailCallPermission.onCallPermissionResult(this, requestCode, grantResults);

    }
}

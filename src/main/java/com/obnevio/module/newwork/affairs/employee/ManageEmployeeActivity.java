/*
 * Lets the user create a new employee record or edit an existing one, then sends it through the
 * presenter. initViews reads the "edit" extra; in edit mode fillFormFromEmployee copies the
 * serialized "item" into the form, and loadRoleList fills roles and roleNames through showData. On
 * save, validateForm gates submission. If a cropped head picture is pending, it is uploaded first
 * and submitForm runs from the upload callback; otherwise submitForm runs at once. The picture is
 * chosen through request 2 (picker) and then request 3 (crop) in onActivityResult, with
 * headImagePath holding the crop target file.
 */
package com.obnevio.module.newwork.affairs.employee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.MyApplication;
import com.obnevio.module.bean.ListCommRoleEntity;
import com.obnevio.module.bean.responsebean.AddGrovedEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.newwork.batchimport.BatchImportActivity;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.CustomDatePicker;
import com.obnevio.shared.widget.OptionPopupWindow;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view side of the customer MVP contract: the presenter reports results through
 * showData, showLoading, hideLoading and showMessage.
 */
public class ManageEmployeeActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.person_head)
    ImageView person_head;
    @BindView(R.id.nickname_edit)
    EditText nickname_edit;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.womanCheck)
    RadioButton womanCheck;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_birthday)
    TextView et_birthday;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ed_dept)
    EditText ed_dept;
    @BindView(R.id.et_zhicheng)
    TextView et_zhicheng;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.et_addr)
    EditText et_addr;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.rb_married)
    RadioButton rb_married;
    @BindView(R.id.rb_unmarried)
    RadioButton rb_unmarried;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.et_clientCntbaby)
    TextView et_clientCntbaby;
    @BindView(R.id.tv_entry_time)
    TextView tv_entry_time;
    @BindView(R.id.tv_job)
    TextView tv_job;

    /**
     * Local path of the cropped head picture waiting to be uploaded; null or empty means no new
     * picture, so saving skips the upload.
     */
    private String headImagePath = null;
    /**
     * Remote head picture URL that gets submitted: empty for a new record, the clerk icon in edit
     * mode, and replaced by the upload result when a new picture is sent.
     */
    private String headImageUrl = "";
    private CustomDatePicker birthdayPicker, entryTimePicker;
    private StateView stateView;
    /**
     * roles and roleNames are parallel lists: roleNames.get(i) is the name of roles.get(i), and
     * the title popup uses the clicked position to index roles.
     */
    private List<ListCommRoleEntity.DataBean> roles = new ArrayList<>();
    private List<String> roleNames = new ArrayList<>();
    /**
     * Role id sent with the record; it starts empty and is set either from the edited employee or
     * from a pick in the title popup.
     */
    private String roleId = "";
    private boolean editMode;
    /**
     * Set only in edit mode; submitForm reads its id only when editMode is true.
     */
    private AddGrovedEntity.DataBean employeeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manageemployee_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Loading overlay shared by showLoading, hideLoading, showMessage and the head picture
        // upload.
        stateView = StateView.attachTo(this);
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);
        editMode = getIntent().getBooleanExtra("edit", false);
        // Male is the default; fillFormFromEmployee checks the woman button only for sex code "2",
        // and that check clears this one inside the radio group.
        man.setChecked(true);
        if (editMode) {
            tv_title.setText("修改员工档案");
            fillFormFromEmployee();
        } else {
            tv_title.setText("新建员工档案");
        }

        // For a new record headImageUrl is empty, so the male placeholder drawable is shown.
        ImageLoader2.loadAuthCircleImage(this, headImageUrl, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);
        initDatePickers();
        // The role list arrives asynchronously in showData; until then roleNames is empty.
        mPresenter.loadRoleList();
    }

    private void fillFormFromEmployee() {
        // The caller must pass the employee under "item" whenever "edit" is true.
        employeeData = (AddGrovedEntity.DataBean) getIntent().getSerializableExtra("item");
        headImageUrl = employeeData.getClerkIcon();
        ImageLoader2.loadAuthCircleImage(this, headImageUrl, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);
        nickname_edit.setText(UiUtils.isEmpty(employeeData.getClerkName()) ? "" : employeeData.getClerkName());
        nickname_edit.setSelection(nickname_edit.length());
        womanCheck.setChecked("2".equals(employeeData.getClerkSex()));
        // Dates are stored as epoch-millisecond strings; an empty value or "0" leaves the field
        // blank, so validateForm will ask for a birthday before saving.
        if (!UiUtils.isEmpty(employeeData.getClerkDay()) && !"0".equals(employeeData.getClerkDay())) {
            et_birthday.setText(DateUtils2.formatDate(Long.parseLong(employeeData.getClerkDay()), "yyyy年MM月dd日"));
        }
        et_phone.setText(UiUtils.isEmpty(employeeData.getClerkPhone()) ? "" : employeeData.getClerkPhone());
        ed_dept.setText(UiUtils.isEmpty(employeeData.getClerkDept()) ? "" : employeeData.getClerkDept());
        et_zhicheng.setText(UiUtils.isEmpty(employeeData.getGroveDuty()) ? "" : employeeData.getGroveDuty());
        // The role id is restored separately because et_zhicheng shows only the duty text, so a
        // save with no changes keeps the original role.
        roleId = employeeData.getCommRoleId();
        et_remarks.setText(UiUtils.isEmpty(employeeData.getRemark()) ? "" : employeeData.getRemark());
        et_addr.setText(UiUtils.isEmpty(employeeData.getContactAddress()) ? "" : employeeData.getContactAddress());

        // Marital code "1" checks married and "2" checks unmarried; any other value leaves both
        // unchecked, and submitForm then sends an empty code.
        String isMarried = employeeData.getIsMarried();
        if ("1".equals(isMarried)) {
            rb_married.setChecked(true);
        } else if ("2".equals(isMarried)) {
            rb_unmarried.setChecked(true);
        }
        tv_education.setText(UiUtils.isEmpty(employeeData.getEducationLevel()) ? "" : employeeData.getEducationLevel());
        et_clientCntbaby.setText(UiUtils.isEmpty(employeeData.getEducationSchool()) ? "" : employeeData.getEducationSchool());
        // The entry date uses the same millisecond handling, but the field stays optional.
        if (!UiUtils.isEmpty(employeeData.getNetryDate()) && !"0".equals(employeeData.getNetryDate())) {
            tv_entry_time.setText(DateUtils2.formatDate(Long.parseLong(employeeData.getNetryDate()), "yyyy年MM月dd日"));
        }
        // Clerk state "1" maps to the 试用期 label and "2" to the 正式 label; submitForm reverses
        // exactly this mapping, so the labels must stay identical.
        String job = "";
        if (!UiUtils.isEmpty((employeeData.getClerkState())) && employeeData.getClerkState().equals("1")) {
            job = "试用期";
        } else if (!UiUtils.isEmpty((employeeData.getClerkState()))&& employeeData.getClerkState().equals("2")) {
            job = "正式";
        }
        tv_job.setText(job);
    }

    /**
     * Both pickers cover 1900 to 2100 and hand back "yyyy-MM-dd HH:mm:ss". Each listener converts
     * that to "yyyy年MM月dd日", which is the format submitForm parses back into milliseconds.
     */
    private void initDatePickers() {
        birthdayPicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                et_birthday.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", time));
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");
        birthdayPicker.setMode(1);
        birthdayPicker.setTimeShown(false);

        entryTimePicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                tv_entry_time.setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", time));
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");
        entryTimePicker.setMode(1);
        entryTimePicker.setTimeShown(false);
    }

    /**
     * Writes the chosen text into the anchor, so the anchor must be a TextView. Only for
     * et_zhicheng does the position also select roleId, which depends on roleNames being in the
     * same order as roles.
     */
    @SuppressLint("NewApi")
    public void showOptionPopup(List<String> list, final View anchor) {
        OptionPopupWindow popup = new OptionPopupWindow(this, list);
        popup.setListener(new OptionPopupWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(String item, int position) {
                ((TextView) anchor).setText(item);
                if (anchor.getId() == R.id.et_zhicheng)
                    roleId = roles.get(position).getCommRoleId();
            }
        });
        popup.showAsDropDown(anchor, 0, 0, 5);
    }

    @OnClick({R.id.person_head, R.id.tv_right_text, R.id.et_birthday, R.id.ll_more, R.id.rl_zhicheng, R.id.rl_job, R.id.tv_entry_time, R.id.rl_education, R.id.improt_contact})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.person_head:
                // Request 2 opens the picture picker; onActivityResult then launches the crop with
                // request 3.
                startActivityForResult(new Intent(this, SelectPersonPicActivity.class), 2);
                break;
            case R.id.tv_right_text:
                if (validateForm()) {
                    // No new picture, so the form is submitted with the current headImageUrl,
                    // which may be empty or the existing icon.
                    if (UiUtils.isEmpty(headImagePath)) {
                        submitForm();
                    } else {
                        List<String> picPaths = new ArrayList<>();
                        picPaths.add(headImagePath);
                        stateView.showLoading();
                        // The upload folder is built from the commercial code plus the phone
                        // number. validateForm has already checked the phone, so that path segment
                        // is never empty.
                        ImageUploader.uploadFiles(false, "commGroved/" + AppSession.getCommercialCode() + "/" + et_phone.getText().toString(),
                                picPaths, new StringMapCallback() {
                                    @Override
                                    public void onMapLoaded(HashMap<String, String> map) {
                                        // The single file is returned under key "file0". If the
                                        // map is empty, headImageUrl keeps its old value and the
                                        // form is still submitted.
                                        if (map != null && map.size() > 0) {
                                            headImageUrl = map.get("file0");
                                        }
                                        LogUtils.debug("headPic", "headPic patch :" + headImageUrl);
                                        submitForm();
                                    }

                                    @Override
                                    public void onFinished() {
                                        stateView.showContent();
                                        ToastHelper.showErrorToast("图片上传失败,请重新尝试");
                                    }
                                });
                    }
                }
                break;
            case R.id.rl_job:
                // These labels must match the strings submitForm maps to clerk state codes.
                List<String> list = new ArrayList<>();
                list.add("正式");
                list.add("试用期");
                showOptionPopup(list, tv_job);
                break;
            case R.id.rl_zhicheng:
                // If the role list has not loaded yet, roleNames is empty and the popup offers
                // nothing.
                showOptionPopup(roleNames, et_zhicheng);
                break;
            case R.id.rl_education:
                List<String> list1 = new ArrayList<>();
                list1.add("本科及以上");
                list1.add("大专");
                list1.add("高中/中专");
                list1.add("初中及以下");
                showOptionPopup(list1, tv_education);
                break;
            case R.id.et_birthday:
                // Seeds the picker from the field converted to "yyyy-MM-dd"; an empty field falls
                // back to 1990年01月01日, which becomes 1990-01-01.
                birthdayPicker.show(DateUtils2.convertDateFormat("yyyy年MM月dd日", "yyyy-MM-dd", UiUtils.isEmpty(et_birthday.getText().toString()) ? "1990年01月01日" : et_birthday.getText().toString()));
                break;
            case R.id.improt_contact:
                // Request 200 imports a contact; onActivityResult copies its name and phone into
                // the form.
                startActivityForResult(new Intent(this, BatchImportActivity.class), 200);
                break;
            case R.id.tv_entry_time:
                // Same seeding as the birthday picker, with 2018-01-01 as the fallback.
                entryTimePicker.show(DateUtils2.convertDateFormat("yyyy年MM月dd日", "yyyy-MM-dd", UiUtils.isEmpty(tv_entry_time.getText().toString()) ? "2018年01月01日" : tv_entry_time.getText().toString()));
                break;
            case R.id.ll_more:
                Animation animationver = AnimationUtils.loadAnimation(this, R.anim.dialog_enter);
                // Toggles the detail section and swaps the arrow icon. Expanding plays the enter
                // animation.
                if (ll_detail.getVisibility() == View.VISIBLE) {
                    iv_more.setBackground(getResources().getDrawable(R.mipmap.work_an));
                    ll_detail.setVisibility(View.GONE);
                } else {
                    iv_more.setBackground(getResources().getDrawable(R.mipmap.work_pack_up));
                    ll_detail.setVisibility(View.VISIBLE);
                    ll_detail.setAnimation(animationver);
                    // Posting defers the scroll until after layout, so fullScroll sees the height
                    // of the section just shown.
                    scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            // 将ScrollView滚动到底
                            scroll.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Checks name, birthday, phone presence, phone format, department and title in that order. The
     * first failure toasts, mostly with that field's hint, and returns false. Example: an empty
     * name shows the name hint and the later fields are not checked.
     */
    private boolean validateForm() {
        if (UiUtils.isEmpty(nickname_edit.getText().toString())) {
            ToastHelper.showErrorToast(nickname_edit.getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(et_birthday.getText().toString())) {
            ToastHelper.showErrorToast(et_birthday.getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(et_phone.getText().toString())) {
            ToastHelper.showErrorToast("请输入客户手机号码");
            return false;
        } else if (AppSession.isInvalidPhone(et_phone.getText().toString())) {
            ToastHelper.showErrorToast("请输入正确的手机号码");
            return false;
        } else if (UiUtils.isEmpty(ed_dept.getText().toString())) {
            ToastHelper.showErrorToast(ed_dept.getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(et_zhicheng.getText().toString())) {
            ToastHelper.showErrorToast(et_zhicheng.getHint().toString());
            return false;
        }
        return true;
    }

    private void submitForm() {
        // Builds a fresh bean from the form instead of editing employeeData, so besides the id
        // only the fields set below are sent.
        AddGrovedEntity.DataBean addGrovedEntity = new AddGrovedEntity.DataBean();
        if (editMode)
            addGrovedEntity.setCommGroveId(employeeData.getCommGroveId());
        // The icon is left unset when no URL exists, for example a new record with no uploaded
        // picture.
        if (!UiUtils.isEmpty(headImageUrl))
            addGrovedEntity.setClerkIcon(headImageUrl);
        addGrovedEntity.setClerkName(nickname_edit.getText().toString());
        // man checked gives "1", otherwise "2"; this is the inverse of the "2" check in
        // fillFormFromEmployee.
        addGrovedEntity.setClerkSex(man.isChecked() ? "1" : "2");
        // validateForm guarantees the birthday text is present, so this always parses displayed
        // text and sends it as a millisecond string.
        addGrovedEntity.setClerkDay(DateUtils2.parseDateToMillis(et_birthday.getText().toString(), "yyyy年MM月dd日") + "");
        addGrovedEntity.setClerkPhone(et_phone.getText().toString());
        addGrovedEntity.setClerkDept(ed_dept.getText().toString());
        addGrovedEntity.setGroveDuty(et_zhicheng.getText().toString());
        addGrovedEntity.setCommRoleId(roleId);
        addGrovedEntity.setRemark(et_remarks.getText().toString());
        addGrovedEntity.setContactAddress(et_addr.getText().toString());
        String isMarried = "";
        if (rb_married.isChecked()) {
            isMarried = "1";
        } else if (rb_unmarried.isChecked()) {
            isMarried = "2";
        }
        addGrovedEntity.setIsMarried(isMarried);
        addGrovedEntity.setEducationLevel(tv_education.getText().toString());
        addGrovedEntity.setEducationSchool(et_clientCntbaby.getText().toString());
        // The entry date is optional; it is left unset when the field is blank.
        if (!UiUtils.isEmpty(tv_entry_time.getText().toString())) {
            addGrovedEntity.setNetryDate(DateUtils2.parseDateToMillis(tv_entry_time.getText().toString(), "yyyy年MM月dd日") + "");
        }
        String clerkState = "";
        // Reverse of the label mapping in fillFormFromEmployee; a blank or unknown job sends an
        // empty state.
        if (!UiUtils.isEmpty(tv_job.getText().toString()) && tv_job.getText().toString().equals("正式")) {
            clerkState = "2";
        }else if (!UiUtils.isEmpty(tv_job.getText().toString()) && tv_job.getText().toString().equals("试用期")) {
            clerkState = "1";
        }
        addGrovedEntity.setClerkState(clerkState);
        addGrovedEntity.setAddUserid(AppSession.getUserId());
        addGrovedEntity.setCommercialCode(AppSession.getCommercialCode());
        // The outcome comes back through showData on success or showMessage on error.
        if (editMode) {
            mPresenter.updateEmployee(addGrovedEntity);
        } else {
            mPresenter.addEmployee(addGrovedEntity);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showData(Object data) {
        if (data instanceof ListCommRoleEntity) {
            roles.clear();
            roleNames.clear();
            // The list is replaced by the response, and roleNames is rebuilt in the same order so
            // popup positions still index roles.
            roles = ((ListCommRoleEntity) data).getData();
            for (ListCommRoleEntity.DataBean role : roles) {
                roleNames.add(role.getCommRoleName());
            }
        } else {
            // Any result that is not a role list counts as a save success: toast the message,
            // return RESULT_OK so the caller can react, and close.
            ToastHelper.showSuccessToast((String) data);
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void hideLoading() {
        stateView.showContent();
    }

    @Override
    public void showMessage(String message) {
        // Errors clear the overlay first so the form stays usable after the toast.
        stateView.showContent();
        ToastHelper.showErrorToast(message);
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.debug("onActivityResult", "requestCode :" + requestCode + "  resultCode:" + resultCode);
        // The picker returns the picture as a URI string in the "uri" extra, and that picture is
        // passed to the crop.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                Uri uri = Uri.parse(data.getStringExtra("uri"));
                cropImage(uri);
            }
        } else if (requestCode == 3 && resultCode != RESULT_OK) {
            headImagePath = null;
            ImageLoader2.loadAuthCircleImage(this, headImageUrl, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);
        } else if (requestCode == 3) {
            try {
                LogUtils.info("PersonSetActivity", "requestCode  mHeadImageView:" + headImagePath);
                File file = new File(headImagePath);
                // Stores a random integer from 0 to 999999 in MyApplication.randomCode before
                // loading the file.
                MyApplication.randomCode = (int) (Math.random() * 1000000);
                ImageLoader2.loadAuthCircleImage(this, file, person_head, R.drawable.personal_head_male, R.drawable.personal_head_male);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.info("PersonSetActivity", "requestCode  Exception:" + e.toString());
            }
        }else if (resultCode==RESULT_OK && requestCode==200){
            nickname_edit.setText(data.getStringExtra("name"));
            nickname_edit.setSelection(nickname_edit.getText().toString().length());
            et_phone.setText(data.getStringExtra("phone"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void cropImage(Uri uri) {
        // Requests a square crop saved as JPEG to a fixed file on external storage instead of
        // returned data. headImagePath is set to that same path first so the request-3 branch and
        // the upload can find the file, and each crop overwrites it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 4);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        headImagePath = Environment.getExternalStorageDirectory().getPath() + "/LadyBang/small_m.jpg";
        intent.putExtra("output", Uri.parse("file://" + Environment.getExternalStorageDirectory().getPath() + "/LadyBang/small_m.jpg"));
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 3);
    }
}

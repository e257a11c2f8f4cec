/*
 * Drives a screen that creates a customer record, or edits one when the "edit" extra is true. In
 * edit mode the record is read from the serialized "item" extra and copied into the form. Clicks
 * go through isClick, which either opens a date picker or starts a child screen for a result.
 * onActivityResult then writes that result back into the fields and the shared state:
 * headImagePath, croppedHeadPath, headIconUrl, lableId and addUserId. Saving validates the form,
 * uploads a newly cropped head image if there is one, then has submitCustomer build an
 * AddCustomerEntity and pass it to the presenter's insert or update. showData closes the screen
 * once the presenter reports success.
 */
package com.obnevio.module.view.activity.work;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obnevio.module.bean.requestbean.AddCustomerEntity;
import com.obnevio.module.bean.responsebean.AddGrovedEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.customer.label.LableActivity;
import com.obnevio.module.newwork.affairs.employee.EmployeeManagementActivity;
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
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * MVP view for CustomerPresenter; the presenter reports success through showData and messages
 * through showMessage.
 */
public class AddCustomerActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.person_head)
    ImageView person_head;
    @BindView(R.id.man)
    RadioButton man;
    @BindView(R.id.womanCheck)
    RadioButton womanCheck;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_guwen)
    TextView tv_guwen;
    /**
     * Local path of the cropped head image. It is set when a crop starts and put back to the last
     * finished crop when a crop is cancelled, and a non-empty value makes save upload the image
     * before submitting.
     */
    private String headImagePath = null;
    /**
     * Path of the last crop that finished with RESULT_OK; it stays null until the first successful
     * crop.
     */
    private String croppedHeadPath = null;
    /**
     * Id of the chosen label; while it is empty, submitCustomer leaves the entity's label id
     * unset.
     */
    private String lableId = "";
    /**
     * Chooses the title, whether fillForm runs, whether the client id is sent, and whether the
     * presenter updates or inserts.
     */
    private boolean editMode = false;
    /**
     * Starts as an empty bean and is replaced by the "item" extra only in edit mode.
     */
    private CustomerFileListEntity.DataBean customerData = new CustomerFileListEntity.DataBean();
    /**
     * Remote head image URL, taken from the record in edit mode or from the upload result key
     * "file0"; while it is non-empty the gender toggle leaves the head background alone.
     */
    private String headIconUrl = "";
    /**
     * User id of the follow-up clerk shown in tv_guwen; it is sent only when tv_guwen has text.
     */
    private String addUserId = "";
    private int defaultHeadRes = R.drawable.work_head_portrait_girl;


    /**
     * fillForm, validateInput and submitCustomer reach these by position (0 name, 1 birthday, 2
     * phone, 3 label, 4 address, 5 remarks), so the id order here must stay fixed.
     */
    @BindViews({R.id.nickname_edit, R.id.et_birthday, R.id.et_phone, R.id.et_label, R.id.et_addr, R.id.et_remarks})
    List<TextView> tv_needs;

    /**
     * These are also read by position; index 4 is the date field that marriedPicker fills, and
     * index 3 is sent as plain text.
     */
    @BindViews({R.id.et_clientOccupation, R.id.et_clientLike, R.id.et_clientFamily, R.id.et_clientCntbaby, R.id.et_clientMarried, R.id.et_clientFreedom})
    List<TextView> ed_selects;



    /**
     * Each picker writes its choice into its own field as yyyy年MM月dd日.
     */
    private CustomDatePicker birthdayPicker;
    private CustomDatePicker marriedPicker;

    /**
     * Clerk returned by request 300; only its name and user id are copied out.
     */
    private AddGrovedEntity.DataBean selectedClerk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addcustomer_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("新建会员档案");
        // The title text is set first and is replaced only when this extra is true.
        editMode = getIntent().getBooleanExtra("edit", false);
        if (editMode) {
            tv_title.setText("修改会员档案");
        } else {
            // This runs before the listener below is attached, so it does not change the head
            // background.
            womanCheck.setChecked(true);
        }
        // Must be set before saving, because the upload path calls showLoading and showContent on
        // it.
        stateView = StateView.inject(this);
        // The permission answer comes back through onRequestPermissionsResult.
        AddCustomerPermissions.requestPermissions(this);

        // headIconUrl is still empty at this point; in edit mode fillForm loads the image again
        // with the record's icon.
        ImageLoader2.loadImage(this, headIconUrl, person_head);

        // This sets the birthday field to today before fillForm runs, so a record whose clientDay
        // is not positive keeps today's date.
        initDatePickers();
        if (editMode) {
            customerData = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");
            fillForm();
        }

        // Swaps between the default drawables only while there is no head URL; an uploaded or
        // existing image is left as it is.
        womanCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (UiUtils.isEmpty(headIconUrl)) {
                    if (isChecked) {
                        person_head.setBackgroundResource(R.drawable.work_head_portrait_girl);
                    } else {
                        person_head.setBackgroundResource(R.drawable.personal_head_male);
                    }
                }

            }
        });
    }

    /**
     * Sex "2" checks the female button; any other value, including null, checks the male one. The
     * two dates are written only when they are positive, so a 0 leaves the birthday at today and
     * the married field empty.
     */
    private void fillForm() {
        headIconUrl = customerData.getClientIcon();
        tv_needs.get(0).setText(UiUtils.isEmpty(customerData.getClientName()) ? "" : customerData.getClientName());
        ((EditText) tv_needs.get(0)).setSelection(tv_needs.get(0).length());//设置光标在末尾
        ImageLoader2.loadImage(this, headIconUrl, person_head);
        man.setChecked(!"2".equals(customerData.getSex()));
        womanCheck.setChecked("2".equals(customerData.getSex()));
        tv_guwen.setText(customerData.getAddUsername());
        addUserId = customerData.getAddUserid();
        // An explicit set is needed because the gender listener is not attached yet when fillForm
        // runs.
        if (!"2".equals(customerData.getSex())) {
            person_head.setBackgroundResource(R.drawable.personal_head_male);
        }

        if (0 < customerData.getClientDay()) {
            tv_needs.get(1).setText(DateUtils2.formatDate(customerData.getClientDay(), "yyyy年MM月dd日"));

        }
        tv_needs.get(2).setText(UiUtils.isEmpty(customerData.getClientPhone()) ? "" : customerData.getClientPhone());
        // Copied so that an unchanged label is sent again with its id on save.
        lableId = customerData.getLableId();
        tv_needs.get(3).setText(UiUtils.isEmpty(customerData.getLableName()) ? "" : customerData.getLableName());
        tv_needs.get(4).setText(UiUtils.isEmpty(customerData.getClientAdd()) ? "" : customerData.getClientAdd());
        tv_needs.get(5).setText(UiUtils.isEmpty(customerData.getRemark()) ? "" : customerData.getRemark());
        ed_selects.get(0).setText(UiUtils.isEmpty(customerData.getClientOccupation()) ? "" : customerData.getClientOccupation());
        ed_selects.get(1).setText(UiUtils.isEmpty(customerData.getClientLike()) ? "" : customerData.getClientLike());
        ed_selects.get(2).setText(UiUtils.isEmpty(customerData.getClientFamily()) ? "" : customerData.getClientFamily());
        // The count is turned into text, so a count of 0 shows as "0".
        ed_selects.get(3).setText("" + customerData.getClientCntbaby());
        if (0 < customerData.getClientMarried())
            ed_selects.get(4).setText(DateUtils2.formatDate(customerData.getClientMarried(), "yyyy年MM月dd日"));

        ed_selects.get(5).setText(UiUtils.isEmpty(customerData.getClientFreedom()) ? "" : customerData.getClientFreedom());


    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    /**
     * Both pickers take dates between 1900 and 2100. They report "yyyy-MM-dd HH:mm:ss", which is
     * converted to the display format; for example "1990-05-20 00:00:00" becomes 1990年05月20日.
     */
    private void initDatePickers() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

        // 设置出生年月日默认为当天
        tv_needs.get(1).setText(sdf.format(new Date()));
        birthdayPicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                tv_needs.get(1).setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss",
                        "yyyy年MM月dd日", time));
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");

        birthdayPicker.setMode(1);
        birthdayPicker.setLoop(false);

        marriedPicker = new CustomDatePicker(this, new CustomDatePicker.DateSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                ed_selects.get(4).setText(DateUtils2.convertDateFormat("yyyy-MM-dd HH:mm:ss",
                        "yyyy年MM月dd日", time));
            }
        }, "1900-01-01 00:00:00", "2100-01-01 00:00:00");

        marriedPicker.setMode(1);
        marriedPicker.setLoop(false);
    }

    /**
     * One handler for every bound click; ll_more reaches the default branch and does nothing.
     */
    @OnClick({R.id.returnTv, R.id.rl_lable, R.id.rl_birthday, R.id.person_head, R.id.saveTv, R.id.rl_married, R.id.improt_contact, R.id.rl_gw, R.id.ll_more})
    public void isClick(View view) {

        switch (view.getId()) {

            case R.id.returnTv:
                finish();
                break;
            case R.id.rl_birthday:
                // Opens the picker at the current birthday; for example 1990年05月20日 becomes
                // "1990-05-20".
                birthdayPicker.show(DateUtils2.convertDateFormat("yyyy年MM月dd日",
                        "yyyy-MM-dd", tv_needs.get(1).getText().toString()));
                break;
            case R.id.rl_lable:
                Intent intent_lable = new Intent(this, LableActivity.class);
                intent_lable.putExtra("select", true);
                // Request 100: onActivityResult reads lableId and lableName from the reply.
                startActivityForResult(intent_lable, 100);
                break;
            case R.id.rl_married:
                // An empty married field opens the picker at a fixed starting date instead of
                // today.
                if (UiUtils.isEmpty(ed_selects.get(4).getText().toString())) {
                    marriedPicker.show(DateUtils2.convertDateFormat("yyyy年MM月dd日",
                            "yyyy-MM-dd", "2018年1月1日"));
                } else {
                    marriedPicker.show(DateUtils2.convertDateFormat("yyyy年MM月dd日",
                            "yyyy-MM-dd", ed_selects.get(4).getText().toString()));
                }
                break;
            case R.id.rl_gw:
                Intent clerkIntent = new Intent(this, EmployeeManagementActivity.class);
                clerkIntent.putExtra("type", 2);
                // Request 300: the reply carries the chosen clerk as the "item" extra.
                startActivityForResult(clerkIntent, 300);
                break;
            case R.id.person_head:
                // Request 2: the reply's "uri" is passed to cropImage, which starts request 3.
                startActivityForResult(new Intent(this, SelectPersonPicActivity.class), 2);
                break;
            case R.id.improt_contact:
                startActivityForResult(new Intent(this, BatchImportActivity.class), 200);
                break;
            case R.id.saveTv:
                if (validateInput()) {
                    // Only a crop sets headImagePath, so without a new image the record is
                    // submitted at once with whatever headIconUrl already holds.
                    if (UiUtils.isEmpty(headImagePath)) {
                        submitCustomer();
                    } else {
                        ArrayList<String> needImgList = new ArrayList<>();
                        needImgList.add(headImagePath);
                        stateView.showLoading();
                        // The upload folder is built from the phone number, e.g. phone 13800000000
                        // gives "commClient/client13800000000".
                        ImageUploader.uploadFiles(false, "commClient" + "/client" +
                                tv_needs.get(2).getText().toString(), needImgList, new StringMapCallback() {
                            @Override
                            public void onMapLoaded(HashMap<String, String> result) {
                                // If the result map is null or empty, headIconUrl keeps its old
                                // value, so an edited record keeps its existing icon.
                                if (null != result && 0 < result.size()) {

                                    headIconUrl = result.get("file0");
                                }
                                LogUtils.debug("headPic", "headPic patch :" + headIconUrl);
                                submitCustomer();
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
            default:
                break;

        }
    }

    /**
     * Builds the request from the form fields. The client id is sent only in edit mode, and the
     * icon and label id only when they are non-empty. Sex is "1" when male is checked and "2"
     * otherwise. Age is worked out from the birthday text. With no clerk shown, the record is
     * assigned to the logged-in user.
     */
    private void submitCustomer() {
        AddCustomerEntity entity = new AddCustomerEntity();
        if (editMode) {
            entity.setClientId(customerData.getClientId());
        }
        if (!UiUtils.isEmpty(headIconUrl)) {
            entity.setClientIcon(headIconUrl);
        }
        entity.setClientName(tv_needs.get(0).getText().toString());
        entity.setSex(man.isChecked() ? "1" : "2");
        entity.setClientDay(DateUtils2.parseDateToMillis(tv_needs.get(1).getText().toString(), "yyyy年MM月dd日"));
        entity.setClientPhone(tv_needs.get(2).getText().toString());
        entity.setClientAge(DateUtils2.getAge(tv_needs.get(1).getText().toString(), "yyyy年MM月dd日"));
        entity.setLableName(tv_needs.get(3).getText().toString());
        if (!UiUtils.isEmpty(lableId)) {
            entity.setLableId(lableId);
        }
        entity.setClientAdd(tv_needs.get(4).getText().toString());
        entity.setRemark(tv_needs.get(5).getText().toString());
        entity.setClientOccupation(ed_selects.get(0).getText().toString());
        entity.setClientLike(ed_selects.get(1).getText().toString());
        entity.setClientFamily(ed_selects.get(2).getText().toString());
        entity.setClientCntbaby(ed_selects.get(3).getText().toString());
        // The married date is optional, so an empty field leaves it unset rather than trying to
        // parse an empty string.
        if (!UiUtils.isEmpty(ed_selects.get(4).getText().toString()))
            entity.setClientMarried(DateUtils2.parseDateToMillis(ed_selects.get(4).getText().toString(), "yyyy年MM月dd日"));
        entity.setClientFreedom(ed_selects.get(5).getText().toString());
        if (UiUtils.isEmpty(tv_guwen.getText().toString())) {
            entity.setAddUsername(AppSession.getUserName());
            entity.setAddUserid(AppSession.getUserId());
        } else {
            entity.setAddUsername(tv_guwen.getText().toString());
            entity.setAddUserid(addUserId);
        }

        entity.setCommercialCode(AppSession.getCommercialCode());
        if (editMode) {
            presenter.updateCustomer(entity);
        } else {
            presenter.insertCustomer(entity);
        }


    }

    /**
     * Checks run in order: name, birthday, phone present, phone format, then address. The first
     * one that fails shows a toast and returns false. Label, remarks and all the ed_selects fields
     * are optional.
     */
    private boolean validateInput() {

        if (UiUtils.isEmpty(tv_needs.get(0).getText().toString())) {
            ToastHelper.showErrorToast(tv_needs.get(0).getHint().toString());

            return false;
        } else if (UiUtils.isEmpty(tv_needs.get(1).getText().toString())) {
            ToastHelper.showErrorToast(tv_needs.get(1).getHint().toString());
            return false;
        } else if (UiUtils.isEmpty(tv_needs.get(2).getText().toString())) {
            ToastHelper.showErrorToast("请输入客户手机号码");
            return false;
        } else if (AppSession.isInvalidPhone(tv_needs.get(2).getText().toString())) {
            ToastHelper.showErrorToast("请输入正确的手机号码");
            return false;
        } else if (UiUtils.isEmpty(tv_needs.get(4).getText().toString())) {
            ToastHelper.showErrorToast(tv_needs.get(4).getHint().toString());
            return false;
        }
        return true;
    }


    /**
     * Called by the presenter after a successful insert or update; the data is ignored, and
     * RESULT_OK tells the caller that a save happened.
     */
    @Override
    public void showData(Object data) {
        ToastHelper.showSuccessToast("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Brings back the content view so the loading state from an upload does not stay on screen.
     */
    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    void onPicturePermissionsGranted() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the answer to the permission helper that made the request in initViews.
        AddCustomerPermissions.onPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Request 3 is handled whatever the result code: a cancelled crop sets headImagePath back to
     * the last finished crop, and a finished one is recorded and shown. The other requests act
     * only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        LogUtils.debug("onActivityResult", "requestCode :" + requestCode + "  resultCode:" + resultCode);
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (intent != null) {

                Uri uri = Uri.parse(intent.getStringExtra("uri"));
                cropImage(uri);
            }

        } else if (requestCode == 3 && resultCode != RESULT_OK) {
            headImagePath = croppedHeadPath;
        } else if (requestCode == 3) {
            croppedHeadPath = headImagePath;
            try {
                LogUtils.info("PersonSetActivity", "requestCode  mHeadImageView:" + headImagePath);
                // Every crop writes to the same file path, so the image is loaded under a fresh
                // random key each time.
                ImageLoader2.loadKeyedCircleImage(this, new File(headImagePath), person_head, R.drawable.default_image,
                        (int) (Math.random() * 1000000) + "");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.info("PersonSetActivity", "requestCode  Exception:" + e.toString());
            }
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            lableId = intent.getStringExtra("lableId");
            LogUtils.debug("onActivityResult", "requestCode :" + requestCode + "  resultCode:" + resultCode + " lableId:" + lableId + " lableName:" + intent.getStringExtra("lableName"));
            tv_needs.get(3).setText(intent.getStringExtra("lableName"));

        } else if (resultCode == RESULT_OK && requestCode == 200) {
            // An imported contact fills the name and phone and puts the cursor after the name.
            tv_needs.get(0).setText(intent.getStringExtra("name"));
            ((EditText) tv_needs.get(0)).setSelection(tv_needs.get(0).getText().toString().length());
            tv_needs.get(2).setText(intent.getStringExtra("phone"));
        } else if (resultCode == RESULT_OK && requestCode == 300) {      //添加跟进人
            selectedClerk = (AddGrovedEntity.DataBean) intent.getSerializableExtra("item");
            tv_guwen.setText(selectedClerk.getClerkName());
            addUserId = selectedClerk.getUserId();
        }


        // Runs after local handling for every request code.
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


    /**
     * Injected in initViews; the save and presenter callbacks switch it between loading and
     * content.
     */
    private StateView stateView;


    /**
     * Starts a square (4:4) crop of the picked image. return-data is false, so the result is not
     * returned in the intent; the crop is written to a fixed file on external storage.
     * headImagePath is set to that path before launch, and onActivityResult(3) keeps it or reverts
     * it.
     */
    private void cropImage(Uri uri) {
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
        intent.putExtra("output", Uri.parse(
                "file://" + Environment.getExternalStorageDirectory().getPath() + "/LadyBang/" + "small_m.jpg"));
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, 3);
    }


}

/*
 * Adds a new project record or edits an existing one through a single form: name, list and sale
 * price, count with unit, duration, efficacy, body part, products used, flow, category, card type,
 * an online flag, and two images (main and detail). In edit mode the form starts from a DataBean
 * passed in the Intent. Each image is tracked by three fields: a pending upload key, a local
 * cropped file path, and an already-remote URL. Only one set of these is live at a time, and the
 * picker, crop, template and remove paths keep that true. Saving validates the form, builds a
 * ProductDetailEntity and hands it to the presenter. When onDataLoaded reports success, any local
 * images are uploaded under their pending keys before a broadcast is sent and the screen closes.
 */
package com.obnevio.module.tutor.projectmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.ProductDetailEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.tutor.addCategory.SelectCategoryActivity;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.ImageUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.ClearEditText;
import com.obnevio.shared.widget.OptionPopupWindow;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.dialog.MultiSelectDialog;
import com.obnevio.shared.widget.dialog.PromptDialog;
import com.obnevio.shared.widget.photoview.ViewPagerPhotoViewActivity;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the CustomerView for CustomerPresenter; the result of addOrUpdateProject comes back
 * through onDataLoaded, and showLoading and showMessage drive the StateView.
 */
public class ProjectManageChangeActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.ed_1)
    ClearEditText ed_1;
    @BindView(R.id.tv_gx)
    TextView tv_gx;
    @BindView(R.id.tv_bw)
    TextView tv_bw;
    @BindView(R.id.ed_2)
    ClearEditText ed_2;
    @BindView(R.id.ed_3)
    ClearEditText ed_3;
    @BindView(R.id.ed_4)
    ClearEditText ed_4;
    @BindView(R.id.tv_select_num)
    TextView tv_select_num;
    @BindView(R.id.ed_5)
    ClearEditText ed_5;
    @BindView(R.id.ed_7)
    ClearEditText ed_7;
    @BindView(R.id.iv_detail)
    ImageView iv_detail;
    @BindView(R.id.iv_detail_2)
    ImageView iv_detail_2;
    @BindView(R.id.iv_main)
    ImageView iv_main;
    @BindView(R.id.iv_main_2)
    ImageView iv_main_2;
    @BindView(R.id.tv_select_category)
    TextView tv_select_category;
    @BindView(R.id.iv_remove)
    ImageView iv_remove;
    @BindView(R.id.iv_remove2)
    ImageView iv_remove2;
    @BindView(R.id.default_check)
    CheckBox default_check;
    @BindView(R.id.ed_useProduct)
    ClearEditText ed_useProduct;
    @BindView(R.id.tv_projectType)
    TextView tv_projectType;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.tv_select_photo)
    TextView tv_select_photo;
    @BindView(R.id.tv_select_photo2)
    TextView tv_select_photo2;

    /**
     * Both dialogs are held as fields so their anonymous listeners can dismiss them and read the
     * selection after show() returns.
     */
    private MultiSelectDialog efficacyDialog, bodyPartDialog;
    private StateView stateView;
    private boolean isEdit;

    /**
     * URL of an image that is already on the server, taken from the edited record or from a
     * template. It is set to null when a fresh crop replaces the image or the image is removed.
     */
    private String remoteIconUrl;
    private String remoteDescUrl;
    /**
     * Record being edited, set only when the "edit" extra is true; save reads its detailId and its
     * original image URLs.
     */
    private GetProjectListEntity.DataBean projectData;
    /**
     * Maps each card-type label offered by the tv_projectType popup to its numeric code; save
     * looks the chosen label up here.
     */
    private HashMap<String, String> cardTypeIds = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_manage_change_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        // With "edit" true, the "entity" extra must hold a GetProjectListEntity.DataBean, because
        // fillFormFromProject reads it without a null check.
        isEdit = getIntent().getBooleanExtra("edit", false);
        stateView = StateView.inject(this);
        tv_right_text.setText("保存");
        tv_right_text.setVisibility(View.VISIBLE);
        // The eight labels match those in the tv_projectType popup list exactly, so any popup
        // choice resolves to a code from 1001 to 1008; text that is not a key gives null.
        cardTypeIds.put("疗程卡", "1001");
        cardTypeIds.put("单次卡", "1002");
        cardTypeIds.put("季度卡", "1003");
        cardTypeIds.put("月卡", "1004");
        cardTypeIds.put("半年卡", "1005");
        cardTypeIds.put("年卡", "1006");
        cardTypeIds.put("体验卡", "1007");
        cardTypeIds.put("储蓄卡", "1008");
        if (isEdit) {
            tv_title.setText("修改项目");
            projectData = (GetProjectListEntity.DataBean) getIntent().getSerializableExtra("entity");
            fillFormFromProject();
        } else {
            tv_title.setText("添加项目");
        }
    }

    /**
     * Copies projectData into the widgets and seeds typeId and typeName, so saving without picking
     * a category again keeps the original one. Each non-null image URL is shown and stored as the
     * remote URL, so save can recognise it as unchanged.
     */
    private void fillFormFromProject() {
        typeName = projectData.getTypeName();
        typeId = projectData.getTypeId();
        tv_select_category.setText(typeName);

        ed_1.setText(projectData.getProjectName());
        // Puts the cursor after the prefilled name.
        ed_1.setSelection(ed_1.getText().toString().length());
        // Only the exact value "Y" checks the box; any other value, null included, leaves the
        // record shown as offline.
        default_check.setChecked("Y".equals(projectData.getIsOnline()));
        ed_2.setText("" + projectData.getProductOriginal());
        ed_3.setText("" + projectData.getProductMoney());
        ed_4.setText(projectData.getProjectNumber());
        tv_select_num.setText(projectData.getNumberNuit());
        ed_5.setText(projectData.getProjectDuration());
        tv_gx.setText(UiUtils.isEmpty(projectData.getProductEfficacy()) ? "" : projectData.getProductEfficacy());
        tv_bw.setText(UiUtils.isEmpty(projectData.getUsePart()) ? "" : projectData.getUsePart());
        ed_7.setText(UiUtils.isEmpty(projectData.getUseFlow()) ? "" : projectData.getUseFlow());
        tv_projectType.setText(UiUtils.isEmpty(projectData.getProjectTypename()) ? "" : projectData.getProjectTypename());
        ed_useProduct.setText(UiUtils.isEmpty(projectData.getUseProduct()) ? "" : projectData.getUseProduct());
        // A null icon leaves the placeholder picker visible and remoteIconUrl null, so validation
        // will ask for a main image before saving.
        if (projectData.getProductIcon() != null) {
            ImageLoader2.loadImageThumb(this, projectData.getProductIcon(), R.drawable.default_image, iv_main_2);
            remoteIconUrl = projectData.getProductIcon();
            iv_remove.setVisibility(View.VISIBLE);
            iv_main.setVisibility(View.GONE);
            iv_main_2.setVisibility(View.VISIBLE);
        }
        if (projectData.getProductDescimg() != null) {
            ImageLoader2.loadImageResized(this, projectData.getProductDescimg(), 600, 600,
                    iv_detail_2, R.drawable.default_image, R.drawable.default_image);
            remoteDescUrl = projectData.getProductDescimg();
            iv_remove2.setVisibility(View.VISIBLE);
            iv_detail.setVisibility(View.GONE);
            iv_detail_2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes without saving and without setting a result.
     */
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.iv_detail, R.id.iv_detail_2, R.id.iv_main, R.id.iv_main_2, R.id.tv_right_text,
            R.id.tv_select_category, R.id.rl_bw, R.id.rl_gx, R.id.iv_remove, R.id.iv_remove2
            , R.id.tv_projectType, R.id.tv_select_num, R.id.tv_select_time, R.id.tv_select_photo, R.id.tv_select_photo2})
    public void isClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Starts the chain picker (102) → crop (104) → detail image state; see
            // onActivityResult.
            case R.id.iv_detail:
                // 项目详情大图
                intent = new Intent(ProjectManageChangeActivity.this, SelectPersonPicActivity.class);
                startActivityForResult(intent, 102);
                break;
            // Preview prefers the freshly cropped local file, opened in an external viewer through
            // a file URI; otherwise it opens the remote URL in the in-app photo pager. With
            // neither set, the tap does nothing.
            case R.id.iv_detail_2:
                ArrayList<String> oKeys = new ArrayList<>();
                if (!UiUtils.isEmpty(localDescPath)) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse("file://" + localDescPath), "image/*");
                    startActivity(intent);
                } else if (!UiUtils.isEmpty(remoteDescUrl)) {
                    oKeys.add(remoteDescUrl);
                    ViewPagerPhotoViewActivity.start(this, 0, 0, oKeys, false);
                }
                break;
            // Starts the chain picker (101) → crop (103) → main image state.
            case R.id.iv_main:
                intent = new Intent(ProjectManageChangeActivity.this, SelectPersonPicActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_main_2:
                ArrayList<String> iKeys = new ArrayList<>();
                if (!UiUtils.isEmpty(localIconPath)) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse("file://" + localIconPath), "image/*");
                    startActivity(intent);
                } else if (!UiUtils.isEmpty(remoteIconUrl)) {
                    iKeys.add(remoteIconUrl);
                    ViewPagerPhotoViewActivity.start(this, 0, 0, iKeys, false);
                }
                break;
            // Clears all three trackers for the main image, so validation again requires a main
            // image and onDataLoaded will not upload one.
            case R.id.iv_remove:
                newIconKey = null;
                localIconPath = null;
                remoteIconUrl = null;
                iv_remove.setVisibility(View.GONE);
                iv_main_2.setVisibility(View.GONE);
                iv_main.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_remove2:
                newDescKey = null;
                localDescPath = null;
                remoteDescUrl = null;
                iv_remove2.setVisibility(View.GONE);
                iv_detail.setVisibility(View.VISIBLE);
                iv_detail_2.setVisibility(View.GONE);
                break;
            case R.id.tv_select_category:
                SelectCategoryActivity.start(this);
                break;
            case R.id.rl_gx:
                // 产品功效
                String[] efficacys = new String[]{"清洁补水", "美白嫩肤", "小气泡", "祛痘祛斑", "瘦身塑形", "手部护理",
                        "胸部保养", "臀部保养", "补水保湿", "抗衰", "美白", "淡斑", "SPA按摩", "艾灸/拔罐", "瘦身纤体",
                        "经络疏通"};
                efficacyDialog = new MultiSelectDialog(this, "产品功效", efficacys, tv_gx.getText().toString(),
                        new PromptDialog.OnPromptClickListener() {
                            @Override
                            public void onClick2(View v) {
                                efficacyDialog.dismiss();
                                // Only the confirm button writes the selection back; any other
                                // button just closes the dialog.
                                if (v.getId() == R.id.Dlg_Yes) {
                                    tv_gx.setText(efficacyDialog.getSelectedValues());
                                }
                            }
                        });
                efficacyDialog.show();
                break;
            case R.id.rl_bw:
                // 服务部位
                String[] bodyParts = new String[]{"全身", "面部", "头部", "肩颈", "背部", "胸部", "腰腹部", "手部", "腿部"};
                bodyPartDialog = new MultiSelectDialog(this, "服务部位", bodyParts, tv_bw.getText().toString(),
                        new PromptDialog.OnPromptClickListener() {
                            @Override
                            public void onClick2(View v) {
                                bodyPartDialog.dismiss();
                                if (v.getId() == R.id.Dlg_Yes) {
                                    tv_bw.setText(bodyPartDialog.getSelectedValues());
                                }
                            }
                        });
                bodyPartDialog.show();
                break;
            case R.id.tv_right_text:
                // Nothing is sent unless every field and both images pass validateInput.
                if (validateInput()) {
                    if (isEdit) {
                        ProductDetailEntity dataBean = new ProductDetailEntity();
                        // detailId identifies which existing record the presenter updates; the add
                        // branch leaves it unset.
                        dataBean.setDetailId(projectData.getDetailId());
                        dataBean.setCommercialCode(AppSession.getCommercialCode());
                        dataBean.setUserId(AppSession.getUserId());
                        dataBean.setUserName(AppSession.getUserName());
                        dataBean.setProjectName(ed_1.getText().toString());
                        dataBean.setProjectNumber(ed_4.getText().toString());
                        dataBean.setNumberNuit(tv_select_num.getText().toString());
                        dataBean.setProjectDuration(ed_5.getText().toString());
                        dataBean.setProductOriginal(ed_2.getText().toString());
                        dataBean.setProductMoney(ed_3.getText().toString());
                        dataBean.setProductEfficacy(tv_gx.getText().toString());
                        dataBean.setUsePart(tv_bw.getText().toString());
                        dataBean.setUseProduct(ed_useProduct.getText().toString());
                        dataBean.setUseFlow(ed_7.getText().toString());
                        dataBean.setTypeId(typeId);
                        dataBean.setTypeName(typeName);
                        dataBean.setIsOnline(default_check.isChecked() ? "Y" : "N");
                        // Main image precedence: the unchanged original URL, then a pending upload
                        // key under the fixed bucket prefix, then another remote URL such as a
                        // template. Example: the original is A and the user picks template B, so
                        // remoteIconUrl is B and not A, newIconKey is null, and the third branch
                        // sends B. After a crop, remoteIconUrl is null and the second branch sends
                        // the prefixed key.
                        if (projectData.getProductIcon() != null && projectData.getProductIcon().equals(remoteIconUrl)) {
                            dataBean.setProductIcon(remoteIconUrl);
                        } else if (!UiUtils.isEmpty(newIconKey)) {
                            // The URL is built from the key before any upload happens; the file
                            // only reaches that key in onDataLoaded, after the presenter reports
                            // success.
                            dataBean.setProductIcon("http://bucket.example/" + newIconKey);
                        } else if (!UiUtils.isEmpty(remoteIconUrl)) {
                            dataBean.setProductIcon(remoteIconUrl);
                        }
                        // Same precedence as the main image, applied to the detail image.
                        if (projectData.getProductDescimg() != null && projectData.getProductDescimg().equals(remoteDescUrl)) {
                            dataBean.setProductDescimg(remoteDescUrl);
                        } else if (!UiUtils.isEmpty(newDescKey)) {
                            dataBean.setProductDescimg("http://bucket.example/" + newDescKey);
                        } else if (!UiUtils.isEmpty(remoteDescUrl)) {
                            dataBean.setProductDescimg(remoteDescUrl);
                        }
                        dataBean.setProjectTypename(tv_projectType.getText().toString());
                        try {
                            // Looks up the card-type code from the label currently shown.
                            dataBean.setProjectTypeid(cardTypeIds.get(tv_projectType.getText().toString()));
                        } catch (Exception e) {
                        }
                        if (!UiUtils.isEmpty(newDescKey) || !UiUtils.isEmpty(newIconKey)
                                || !UiUtils.isEmpty(remoteIconUrl) || !UiUtils.isEmpty(remoteDescUrl)) {
                            // The second argument is true here and false in the add branch.
                            mPresenter.addOrUpdateProject(dataBean, true);
                        }
                    } else {
                        ProductDetailEntity dataBean = new ProductDetailEntity();
                        dataBean.setCommercialCode(AppSession.getCommercialCode());
                        dataBean.setUserId(AppSession.getUserId());
                        dataBean.setUserName(AppSession.getUserName());
                        dataBean.setProjectName(ed_1.getText().toString());
                        dataBean.setProjectNumber(ed_4.getText().toString());
                        dataBean.setNumberNuit(tv_select_num.getText().toString());
                        dataBean.setProjectDuration(ed_5.getText().toString());
                        dataBean.setProductOriginal(ed_2.getText().toString());
                        dataBean.setProductMoney(ed_3.getText().toString());
                        dataBean.setProductEfficacy(tv_gx.getText().toString());
                        dataBean.setUsePart(tv_bw.getText().toString());
                        dataBean.setUseProduct(ed_useProduct.getText().toString());
                        dataBean.setUseFlow(ed_7.getText().toString());
                        dataBean.setIsOnline(default_check.isChecked() ? "Y" : "N");
                        // A new record has no original URLs to compare, so a pending upload key
                        // wins, then a template URL.
                        if (!UiUtils.isEmpty(newIconKey)) {
                            dataBean.setProductIcon("http://bucket.example/" + newIconKey);
                        } else if (!UiUtils.isEmpty(remoteIconUrl)) {
                            dataBean.setProductIcon(remoteIconUrl);
                        }
                        dataBean.setTypeId(typeId);
                        dataBean.setTypeName(typeName);
                        if (!UiUtils.isEmpty(newDescKey)) {
                            dataBean.setProductDescimg("http://bucket.example/" + newDescKey);
                        } else if (!UiUtils.isEmpty(remoteDescUrl)) {
                            dataBean.setProductDescimg(remoteDescUrl);
                        }
                        dataBean.setProjectTypename(tv_projectType.getText().toString());
                        try {
                            dataBean.setProjectTypeid(cardTypeIds.get(tv_projectType.getText().toString()));
                        } catch (Exception e) {
                        }
                        if (!UiUtils.isEmpty(newDescKey) || !UiUtils.isEmpty(newIconKey)
                                || !UiUtils.isEmpty(remoteIconUrl) || !UiUtils.isEmpty(remoteDescUrl)) {
                            mPresenter.addOrUpdateProject(dataBean, false);
                        }
                    }
                }
                break;
            case R.id.tv_projectType:
                // These labels must stay in step with the keys of cardTypeIds, or a chosen label
                // saves a null type id.
                List<String> programmeDatas = new ArrayList<>();
                programmeDatas.add("储蓄卡");
                programmeDatas.add("疗程卡");
                programmeDatas.add("单次卡");
                programmeDatas.add("季度卡");
                programmeDatas.add("月卡");
                programmeDatas.add("半年卡");
                programmeDatas.add("年卡");
                programmeDatas.add("体验卡");
                showPopupList(programmeDatas, tv_projectType);
                break;
            case R.id.tv_select_num:
                // Unit choices for the project count; the choice is written into tv_select_num.
                List<String> nums = new ArrayList<>();
                nums.add("个");
                nums.add("次");
                nums.add("张");
                showPopupList(nums, tv_select_num);
                break;
            case R.id.tv_select_photo:
                // Template picker for the main image; its result arrives under request code 200,
                // and the detail-image picker's under 300.
                intent = new Intent(this, ProjectManageMobanActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_select_photo2:
                intent = new Intent(this, ProjectManageMobanActivity.class);
                startActivityForResult(intent, 300);
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in form order and stops at the first empty one, so the user sees one toast at
     * a time, usually the field's own hint. Each image passes if it has either a pending upload
     * key or a remote URL.
     */
    private boolean validateInput() {
        if (UiUtils.isEmpty(tv_select_category.getText().toString())) {
            ToastHelper.showErrorToast("请选择项目类别");
            return false;
        }
        if (UiUtils.isEmpty(ed_1.getText().toString())) {
            ToastHelper.showErrorToast(ed_1.getHint().toString());
            return false;
        }
        if (UiUtils.isEmpty(tv_projectType.getText().toString())) {
            ToastHelper.showErrorToast("请选择项目类型");
            return false;
        }
        if (UiUtils.isEmpty(ed_2.getText().toString())) {
            ToastHelper.showErrorToast(ed_2.getHint().toString());
            return false;
        }
        if (UiUtils.isEmpty(ed_3.getText().toString())) {
            ToastHelper.showErrorToast(ed_3.getHint().toString());
            return false;
        }
        if (UiUtils.isEmpty(ed_4.getText().toString())) {
            ToastHelper.showErrorToast(ed_4.getHint().toString());
            return false;
        }
        if (UiUtils.isEmpty(ed_5.getText().toString())) {
            ToastHelper.showErrorToast(ed_5.getHint().toString());
            return false;
        }
        if (UiUtils.isEmpty(ed_useProduct.getText().toString())) {
            ToastHelper.showErrorToast(ed_useProduct.getHint().toString());
            return false;
        }
        if (UiUtils.isEmpty(tv_gx.getText().toString())) {
            ToastHelper.showErrorToast(tv_gx.getHint().toString());
            return false;
        }
        if (UiUtils.isEmpty(tv_bw.getText().toString())) {
            ToastHelper.showErrorToast(tv_bw.getHint().toString());
            return false;
        }
        if (UiUtils.isEmpty(ed_7.getText().toString())) {
            ToastHelper.showErrorToast(ed_7.getHint().toString());
            return false;
        }
        if (UiUtils.isEmpty(newIconKey) && UiUtils.isEmpty(remoteIconUrl)) {
            ToastHelper.showErrorToast("请添加项目主图");
            return false;
        }
        if (UiUtils.isEmpty(newDescKey) && UiUtils.isEmpty(remoteDescUrl)) {
            ToastHelper.showErrorToast("请添加项目主图");
            return false;
        }
        return true;
    }

    /**
     * Object-storage key the cropped main image will be uploaded under; set at crop time and
     * cleared when a template is chosen or the image is removed.
     */
    private String newIconKey = "";
    private String newDescKey = "";
    /**
     * Path of the cropped file waiting to be uploaded. These trackers start as "" and are set to
     * null when cleared; the code tests them only through UiUtils.isEmpty.
     */
    private String localIconPath = "";
    private String localDescPath = "";
    /**
     * Category chosen through the category result or copied from the edited record; sent as is on
     * save.
     */
    private String typeId = "";
    private String typeName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 101) {
            String headPicPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "headPicPath uri:" + headPicPath);
            // Crops to a 1:1 ratio into a timestamped file name, and the crop result comes back as
            // request 103.
            ImageUtils.cropImage(ProjectManageChangeActivity.this, Uri.parse(headPicPath),
                    false, 1, 1, System.currentTimeMillis() + "_projectMain.jpg", 103);
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            ImageUtils.cropImage(ProjectManageChangeActivity.this, Uri.parse(data.getStringExtra("uri")), false, 1, 1,
                    System.currentTimeMillis() + "ProductDescimg_.jpg", 104);
        } else if (resultCode == RESULT_OK && requestCode == 103) {
            //  产品主图
            Uri resultUri = UCrop.getOutput(data);
            String localPath = resultUri.getPath();
            ImageLoader2.loadImageThumb(this, localPath, R.drawable.default_image, iv_main_2);
            iv_main.setVisibility(View.GONE);
            iv_remove.setVisibility(View.VISIBLE);
            iv_main_2.setVisibility(View.VISIBLE);
            // Logs the trackers before they are updated for the new crop.
            LogUtils.debug("picpath01", "ProductDescimg:" + newDescKey + " local_ProductDescimg:" + localDescPath
                    + "  ProductIcon:" + newIconKey + " local_ProductIcon:" + localIconPath);
            // Keys are grouped by month, for example
            // "Product/<year-month>/ProductIcon_<millis>.png"; the two separate clock reads can
            // differ by a few milliseconds.
            String filePath = "Product/" + DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM") + "/";
            newIconKey = filePath + "ProductIcon_" + System.currentTimeMillis() + ".png";
            localIconPath = localPath;
            // Clearing the remote URL marks the main image as needing upload, both for the
            // precedence in save and for the check in onDataLoaded.
            remoteIconUrl = null;
        } else if (resultCode == RESULT_OK && requestCode == 104) {
            //  产品详情
            Uri resultUri = UCrop.getOutput(data);
            String localPath = resultUri.getPath();
            ImageLoader2.loadImageResized(this, localPath, 600, 600,
                    iv_detail_2, R.drawable.default_image, R.drawable.default_image);
            iv_detail.setVisibility(View.GONE);
            iv_remove2.setVisibility(View.VISIBLE);
            iv_detail_2.setVisibility(View.VISIBLE);
            //  项目详情大图
            String filePath = "Product/" + DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM") + "/";
            // Same key scheme as the main image, with a ProductDescimg_ prefix.
            newDescKey = filePath + "ProductDescimg_" + System.currentTimeMillis() + ".png";
            localDescPath = localPath;
            remoteDescUrl = null;
            LogUtils.debug("picpath02", "ProductDescimg:" + newDescKey + " local_ProductDescimg:" + localDescPath
                    + "  ProductIcon:" + newIconKey + " local_ProductIcon:" + localIconPath);
        } else if (resultCode == RESULT_OK && requestCode == 166) {
            // 选择类别，返回
            typeName = data.getStringExtra("typeName");
            typeId = data.getStringExtra("typeId");
            tv_select_category.setText(data.getStringExtra("superName") + "  >  " + typeName);

        } else if (resultCode == RESULT_OK && requestCode == 200) {
            // 项目主图，选择模板
            remoteIconUrl = data.getStringExtra("selectUrl");
            newIconKey = null;
            localIconPath = null;
            ImageLoader2.loadImage(this, remoteIconUrl, iv_main_2);
            iv_main.setVisibility(View.GONE);
            iv_remove.setVisibility(View.VISIBLE);
            iv_main_2.setVisibility(View.VISIBLE);
        } else if (resultCode == RESULT_OK && requestCode == 300) {
            // 项目详情大图，选择模板
            remoteDescUrl = data.getStringExtra("selectUrl");
            newDescKey = null;
            localDescPath = null;
            ImageLoader2.loadImage(this, remoteDescUrl, iv_detail_2);
            iv_detail.setVisibility(View.GONE);
            iv_remove2.setVisibility(View.VISIBLE);
            iv_detail_2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageUtils.clearTempFiles(this);
        cardTypeIds = null;
        projectData = null;
        localDescPath = null;
        localIconPath = null;
        newDescKey = null;
        newIconKey = null;
    }

    @SuppressLint("NewApi")
    public void showPopupList(List<String> dropDownListItems, final View anchor) {
        final OptionPopupWindow popupWindow = new OptionPopupWindow(this, dropDownListItems);
        popupWindow.setListener(new OptionPopupWindow.OnItemSelectListener() {
            @Override
            public void onItemSelect(String item, int position) {
                ((TextView) anchor).setText(item);
            }
        });
        popupWindow.showAsDropDown(anchor, 0, 0, 5);
    }

    @Override
    public void onDataLoaded(final Object data) {
        stateView.showContent();
        if (!UiUtils.isEmpty(remoteIconUrl) && !UiUtils.isEmpty(remoteDescUrl)) {
            sendBroadcast(new Intent("android.project.manage"));
            finish();
        } else {
            ArrayList<String> localPaths = new ArrayList<>();
            HashMap<String, String> keys = new HashMap<>();
            if (!UiUtils.isEmpty(localIconPath) && !UiUtils.isEmpty(newIconKey)) {
                localPaths.add(localIconPath);
                keys.put("file0", newIconKey);
            }
            // Example: both images cropped gives file0 = main key and file1 = detail key. Only the
            // detail cropped gives file0 = detail key. Only the main cropped adds no second entry.
            if (!UiUtils.isEmpty(localIconPath) && !UiUtils.isEmpty(newIconKey)
                    && !UiUtils.isEmpty(localDescPath) && !UiUtils.isEmpty(newDescKey)) {
                localPaths.add(localDescPath);
                keys.put("file1", newDescKey);
            } else if (!UiUtils.isEmpty(localDescPath) && !UiUtils.isEmpty(newDescKey)) {
                localPaths.add(localDescPath);
                keys.put("file0", newDescKey);
            }
            // Uploads each local file under the key its save already referenced as a bucket URL.
            ImageUploader.resolveUrls(keys, localPaths, new StringMapCallback() {
                @Override
                public void onMapLoaded(final HashMap<String, String> urls) {
                    LogUtils.debug("getUploadFilePath", "图片上传完毕");
                    // Toasts, sets the result and finishes on the UI thread, so the callback's
                    // thread does not matter.
                    ProjectManageChangeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageUtils.clearTempFiles(ProjectManageChangeActivity.this);
                            // Shows the presenter's returned data as the success text.
                            ToastHelper.showSuccessToast(data.toString());
                            ProjectManageChangeActivity.this.setResult(RESULT_OK);
                            Intent intent = new Intent("android.project.manage");
                            sendBroadcast(intent);
                            finish();
                        }
                    });
                }

                @Override
                public void onFinished() {
                    LogUtils.debug("getUploadFilePath", "图片上传失败");
                    ToastHelper.showErrorToast("图片上传失败");
                    ProjectManageChangeActivity.this.setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void showMessage(String message) {
        stateView.showContent();
    }

    @Override
    public void hideLoading() {
    }
}

/*
 * Screen for adding a follow-up entry for one customer: a plan when type is 1, with a fixed plan
 * date shown, or feedback for any other type. initViews reads the mode and the customer bean from
 * the launch intent. The user types content and may append related project names picked in
 * ProjectManageListActivity. Images are chosen through the picker and preview screens, and their
 * results come back through onActivityResult into imageItems. Saving calls presenter.addFollowUp.
 * onResult then either uploads the images and passes the map to presenter.saveFlowImages, or posts
 * "getCommall" through presenter.repository and finishes with RESULT_OK.
 */
package com.obnevio.module.view.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.bean.requestbean.FlowImgEntity;
import com.obnevio.module.bean.responsebean.BaseEntity;
import com.obnevio.module.bean.responsebean.CustomerFileListEntity;
import com.obnevio.module.bean.responsebean.GetProjectListEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.newwork.worktoday.ImageGridAdapter;
import com.obnevio.module.tutor.projectmanage.ProjectManageListActivity;
import com.obnevio.shared.callback.ImageMapCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddFeedBackActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView, ImageGridAdapter.OnItemClickListener {
    @BindView(R.id.tv_flow_content)
    EditText tv_flow_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImageGridAdapter imageAdapter;
    private ArrayList<ImageItem> imageItems;//存放每次选中的图
    private StateView stateView;
    private int maxImageCount = 3;//允许选择图片最大数
    /**
     * Holds the last list returned by a picker or preview screen. imageItems is rebuilt as a copy
     * of it, and deletions remove from this list first.
     */
    ArrayList<ImageItem> selectedImages = null;
    /**
     * 1 means plan mode. Anything else means feedback mode, including -1 when the extra is
     * missing.
     */
    private int type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String remark = "";
    @BindView(R.id.ed_add)
    EditText ed_add;
    @BindView(R.id.tv_plant_date)
    TextView tv_plant_date;
    /**
     * Replaced in initViews by the "item" extra; its client id and client name are sent with
     * addFollowUp.
     */
    private CustomerFileListEntity.DataBean customerData = new CustomerFileListEntity.DataBean();
    /**
     * Stays empty unless type is 1. When saving, it is parsed with the pattern yyyy-MM-dd.
     */
    private String plantDate = "";  // 计划日期

    /**
     * type 1 添加計劃，其他 添加反饋
     */
    public static void start(Activity context, int type, CustomerFileListEntity.DataBean dataBean, int requestCode) {
        // Started for a result, so the caller learns of a successful save through RESULT_OK.
        Intent starter = new Intent(context, AddFeedBackActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("item", dataBean);
        context.startActivityForResult(starter, requestCode);
    }


    /**
     * Same as start, but also passes the plan date that plan mode shows and saves.
     */
    public static void startWithPlantDate(Activity context, int type, String plantDate, CustomerFileListEntity.DataBean dataBean, int requestCode) {
        Intent starter = new Intent(context, AddFeedBackActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("item", dataBean);
        starter.putExtra("plantDate", plantDate);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_feedback_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        type = getIntent().getIntExtra("type", -1);

        if (type == 1) { //type 1 添加計劃，其他 添加反饋
            tv_title.setText("添加计划");
            tv_flow_content.setHint("请输入计划内容");
            // Only plan mode reads the date extra; feedback mode leaves plantDate as the empty
            // string.
            plantDate = getIntent().getStringExtra("plantDate");
            tv_plant_date.setText("计划时间:" + plantDate);
            tv_plant_date.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("添加反馈");
            tv_flow_content.setHint("请输入反馈内容");
        }

        customerData = (CustomerFileListEntity.DataBean) getIntent().getSerializableExtra("item");

        initImagePicker();
    }

    /**
     * 初始化图片选择列表
     */
    private void initImagePicker() {
        imageItems = new ArrayList<>();
        // The adapter gets the same imageItems list that later updates pass back through setItems,
        // together with the cap maxImageCount.
        imageAdapter = new ImageGridAdapter(this, imageItems, maxImageCount);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, recyclerView, imageAdapter, 4);
        imageAdapter.setListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the ImageGridActivity launch in onItemClick. The list under
        // "extra_result_items" replaces imageItems as a whole, not item by item.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImages != null) {
                    imageItems.clear();
                    imageItems.addAll(selectedImages);
                    imageAdapter.setItems(imageItems);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (selectedImages != null) {
                    imageItems.clear();
                    imageItems.addAll(selectedImages);
                    imageAdapter.setItems(imageItems);
                }
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            try {
                List<GetProjectListEntity.DataBean> selectList = new ArrayList<>();
                selectList.addAll((List<GetProjectListEntity.DataBean>) data.getSerializableExtra("item"));
                String projectNames = "";
                // Names are joined with a trailing comma, which is then cut: projects A and B give
                // "A,B," and then "A,B". An empty list leaves projectNames empty and changes
                // nothing.
                for (GetProjectListEntity.DataBean project : selectList) {
                    projectNames += project.getProjectName() + ",";
                }
                if (projectNames.length() > 0) {
                    projectNames = projectNames.substring(0, projectNames.lastIndexOf(","));
                    // An empty field takes the names as they are. Otherwise a comma separates them
                    // from the existing text, so "X" becomes "X,A,B".
                    if (UiUtils.isEmpty(ed_add.getText().toString())) {
                        ed_add.setText(ed_add.getText().toString() + projectNames);
                    } else {
                        ed_add.setText(ed_add.getText().toString() + "," + projectNames);
                    }
                    // Puts the cursor at the end of the new text.
                    ed_add.setSelection(ed_add.getText().toString().length());
                }
            } catch (Exception e) {
                LogUtils.debug("selectList", " selectList Exception:");
            }
        }
    }

    @Override
    public void onResult(Object data) {
        // A BaseEntity result carries in getData() the key used to name the folder the images are
        // uploaded to.
        if (data instanceof BaseEntity) {
            BaseEntity baseEntity = (BaseEntity) data;
            if (imageItems.size() > 0) {
                String path = baseEntity.getData();
                ArrayList<String> fileList = new ArrayList<>();
                for (ImageItem imageItem : imageItems) {
                    fileList.add(imageItem.path);
                }

                stateView.showLoading();


                // Each local image path is uploaded under "clientVisit/<key>/", and the resulting
                // map is handed to presenter.saveFlowImages.
                ImageUploader.uploadBeans(path, false, "clientVisit/" + path + "/", fileList, new ImageMapCallback() {
                    @Override
                    public void onImagesLoaded(HashMap<String, FlowImgEntity.DataBean> images) {
                        LogUtils.debug("OSS", "OSS:uploadFiles   " + images.size());
                        presenter.saveFlowImages(images);
                    }

                    @Override
                    public void onFinished() {
                        stateView.showContent();
                        ToastHelper.showErrorToast("图片上传失败,请重新尝试");
                    }
                });
            } else {
                presenter.repository.post("getCommall", "");
                ToastHelper.showSuccessToast(baseEntity.getMsg());
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (data instanceof String) {
            presenter.repository.post("getCommall", "");
            ToastHelper.showSuccessToast((String) data);
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override
    public void showMessage(String msg) {
        stateView.showContent();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tv_save, R.id.tv_add})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:

                if (validateContent()) {

                    String flowType = "1001";//1001 反馈, 1005 计划
                    if (type == 1) {
                        flowType = "1005";
                    }


                    // Related projects, when present, are appended to the content in full-width
                    // brackets. For example, content "visit" with projects "A,B" is sent as
                    // "visit（相关项目: A,B）". imageItems.size() is sent as the image count.
                    if (UiUtils.isEmpty(ed_add.getText().toString())) {
                        presenter.addFollowUp(flowType, tv_flow_content.getText().toString(), customerData.getClientId(), customerData.getClientName(), imageItems.size(), DateUtils2.parseDateToMillis(plantDate, "yyyy-MM-dd"));
                    } else {
                        presenter.addFollowUp(flowType, tv_flow_content.getText().toString() + "（相关项目: " + ed_add.getText().toString() + "）", customerData.getClientId(), customerData.getClientName(), imageItems.size(), DateUtils2.parseDateToMillis(plantDate, "yyyy-MM-dd"));
                    }
                }
                break;

            case R.id.tv_add:
                // Opens the project list in selection mode; its reply arrives in onActivityResult
                // as request 102.
                Intent intent = new Intent(AddFeedBackActivity.this, ProjectManageListActivity.class);
                intent.putExtra("select", true);
                startActivityForResult(intent, 102);
                break;

            default:
                break;
        }

    }

    /**
     * Uses the field's hint as the error text, so the message matches the plan or feedback mode
     * set in initViews.
     */
    private boolean validateContent() {
        boolean valid = true;
        if (UiUtils.isEmpty(tv_flow_content.getText().toString())) {
            ToastHelper.showErrorToast(tv_flow_content.getHint().toString());
            valid = false;
        }
        return valid;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The delete icon removes the item at that position from selectedImages, then rebuilds
        // imageItems as a copy so both lists stay in step.
        if (view.getId() == R.id.iv_delete) {
            LogUtils.warning("iv_delete", "iv_delete" + position);
            selectedImages.remove(position);
            imageItems.clear();
            imageItems.addAll(selectedImages);
            imageAdapter.setItems(imageItems);

        } else {
            switch (position) {
                // Position -1 opens ImageGridActivity with the current selection as request 100.
                // Any other position opens the preview at that index as request 101.
                case -1:

                    Intent intent = new Intent(this, ImageGridActivity.class);
                    intent.putExtra("IMAGES", selectedImages);
                    startActivityForResult(intent, 100);
                    break;
                default:
                    Intent previewIntent = new Intent(this, ImagePreviewDelActivity.class);
                    previewIntent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getItems());
                    previewIntent.putExtra("selected_image_position", position);
                    previewIntent.putExtra("extra_from_items", true);
                    startActivityForResult(previewIntent, 101);
                    break;
            }
        }
    }

    public void back(View v) {
        finish();
    }
}

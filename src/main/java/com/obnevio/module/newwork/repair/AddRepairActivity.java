/*
 * Lets a user file a repair report for one scanned device. Scanning a QR code fills deviceInfo
 * through presenter.getDeviceCode. A grid of five fault parts toggles selection, and up to three
 * photos come back from the picker and preview screens into imageItems. On submit, isClick
 * validates the form, builds a FeedBackEntity whose photo URLs come from uploadDir, uploadTime and
 * each file's extension, and calls presenter.insertFeedBack. When the reply reaches onDataLoaded,
 * the same names are rebuilt, the photos are handed to ImageUploader, and the screen finishes with
 * RESULT_OK so the caller can refresh. uploadTime must be set in isClick before that reply, since
 * both sides derive the object names from it.
 */
package com.obnevio.module.newwork.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.bean.RepairPartEntity;
import com.obnevio.module.bean.requestbean.FeedBackEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.bean.responsebean.GetdeviceCodekeyEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.newwork.worktoday.ImageGridAdapter;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 工作报修
 */
public class AddRepairActivity extends BaseOptimizeActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View2, ImageGridAdapter.OnItemClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.ed_desc)
    MaterialEditText ed_desc;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private StateView stateView13;
    /**
     * Backing list of the fault-part grid; the adapter and the child click listener share this
     * same list, so flipping an entry here is what the adapter redraws.
     */
    private List<RepairPartEntity> partList = new ArrayList<>();
    private RepairPartAdapter partAdapter;
    /**
     * Set only in onDataLoaded from the scan lookup; isClick reads its device code and name when
     * building the report.
     */
    private GetdeviceCodekeyEntity.DataBean deviceInfo;
    private ImageGridAdapter imageAdapter;

    /**
     * Passed to ImageGridAdapter as its limit; the naming loops in onDataLoaded and isClick handle
     * only indices 0 to 2, which matches this value.
     */
    private int maxImageCount = 3;
    /**
     * Shown list of photos; the same instance is handed to ImageGridAdapter and refilled in place
     * after each picker or preview result and after a delete.
     */
    private ArrayList<ImageItem> imageItems;
    /**
     * Latest list returned by the picker or preview; null until the first such result, and sent
     * back to the picker as the current selection.
     */
    ArrayList<ImageItem> selectedImages = null;
    /**
     * Static, so the yyyy-MM part is fixed when the class is first initialised and stays the same
     * for the life of the process; the result has the form Repair/<year>-<month>/.
     */
    public static final String uploadDir = "Repair/" + DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM") + "/";
    /**
     * Millisecond timestamp taken on submit; the report URLs and the upload names both use it, so
     * they point to the same objects.
     */
    private long uploadTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_repair_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("添加报修");
        stateView13 = StateView.inject(AddRepairActivity.this);
        initImageGrid();

        // Fixed fault-part choices; the third argument is the id joined into typeId on submit, the
        // first is the name joined into typeName.
        RepairPartEntity entity1 = new RepairPartEntity("探头", R.mipmap.repair_probe, "1001");
        RepairPartEntity entity2 = new RepairPartEntity("显示屏", R.mipmap.repair_display, "1002");
        RepairPartEntity entity3 = new RepairPartEntity("电源线", R.mipmap.repair_power_cord, "1003");
        RepairPartEntity entity4 = new RepairPartEntity("面罩", R.mipmap.repair_mask, "1004");
        RepairPartEntity entity5 = new RepairPartEntity("其他", R.mipmap.repair_other, "1005");
        partList.add(entity1);
        partList.add(entity2);
        partList.add(entity3);
        partList.add(entity4);
        partList.add(entity5);
        partAdapter = new RepairPartAdapter(R.layout.repairimgadapter_layout, partList);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, partAdapter, 4);

        // Fires for child clicks, which RepairPartAdapter enables on the root and mask views, so
        // tapping either flips that part's selection.
        partAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (partList.get(position).isSelect())
                    partList.get(position).setSelect(false);
                else
                    partList.get(position).setSelect(true);

                // Full refresh so convert runs again and shows or hides the mask for the toggled
                // item.
                adapter.notifyDataSetChanged();
            }
        });

    }


    //图片适配器
    private void initImageGrid() {
        // Created before the adapter so the adapter, onItemClick and onActivityResult all work on
        // one shared list.
        imageItems = new ArrayList<>();
        imageAdapter = new ImageGridAdapter(AddRepairActivity.this, imageItems, maxImageCount);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, recyclerView, imageAdapter, 4);
        // Routes delete, add and preview taps from the photo grid to onItemClick.
        imageAdapter.setListener(this);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDataLoaded(Object data) {
        // Reply to the device lookup started after a scan; an empty device code leaves tv_code
        // blank, which makes validateInput reject the form.
        if (data instanceof GetdeviceCodekeyEntity) {
            deviceInfo = ((GetdeviceCodekeyEntity) data).getData();
            tv_code.setText(UiUtils.isEmpty(deviceInfo.getDeviceCode()) ? "" : deviceInfo.getDeviceCode());
        } else if (data instanceof BaseSimpleEntity) {
            if (imageItems.size() == 0)
                finishWithResult();
            else {
                // Map from upload key to object name, plus the local paths in the same order,
                // handed together to ImageUploader.
                HashMap<String, String> urls = new HashMap<>();
                List<String> paths = new ArrayList<>();
                String path = null;
                for (int i = 0; i < imageItems.size(); i++) {
                    path = imageItems.get(i).path;
                    if (i == 0) {
                        // Must equal the name isClick put in file1 of the report; e.g. uploadTime
                        // 123 and path /x/a.jpg give uploadDir + file1_123.jpg under key file0.
                        // The path needs a dot, since lastIndexOf returns -1 otherwise and
                        // substring(-1) throws.
                        urls.put("file0", uploadDir + "file1_" + uploadTime + path.substring(path.lastIndexOf(".")));
                        LogUtils.debug("getUploadFilePath", "path:" + path + "  file1:" + uploadDir + "file1_" + System.currentTimeMillis() + path.substring(path.lastIndexOf(".")));
                    } else if (i == 1) {
                        urls.put("file1", uploadDir + "file2_" + uploadTime + path.substring(path.lastIndexOf(".")));
                    } else if (i == 2) {
                        urls.put("file2", uploadDir + "file3_" + uploadTime + path.substring(path.lastIndexOf(".")));
                    }
                    // Every path is added, but names exist only for the first three, matching
                    // maxImageCount.
                    paths.add(path);
                }
                // Both callbacks close the screen with RESULT_OK, so the screen finishes once the
                // uploader reports through either one.
                ImageUploader.resolveUrls(urls, paths, new StringMapCallback() {
                    @Override
                    public void onMapLoaded(HashMap<String, String> stringStringHashMap) {
                        finishWithResult();
                    }

                    @Override
                    public void onFinished() {
                        finishWithResult();
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps on a photo's delete icon arrive with that view's id; any other view falls through
        // to the position switch.
        switch (view.getId()) {
            case R.id.iv_delete:
                //删除图片操作
                LogUtils.warning("iv_delete", "iv_delete" + position);
                // Removes from selectedImages and copies the result into imageItems, keeping both
                // lists equal; selectedImages is filled only after a picker or preview result.
                selectedImages.remove(position);
                imageItems.clear();
                imageItems.addAll(selectedImages);
                imageAdapter.setItems(imageItems);
                break;
            default:
                switch (position) {
                    // Position -1 is the grid's signal to open the album; the current selection is
                    // passed so the picker starts with it, and the reply comes back under request
                    // code 100.
                    case -1://打开相册
                        Intent intentPreview = new Intent(AddRepairActivity.this, ImageGridActivity.class);
                        intentPreview.putExtra("IMAGES", selectedImages);
                        startActivityForResult(intentPreview, 100);
                        break;
                    default: //查看大图
                        // Opens the deletable preview at the tapped index with the adapter's
                        // current items; the edited list comes back under request code 101.
                        Intent intentImage = new Intent(AddRepairActivity.this, ImagePreviewDelActivity.class);
                        intentImage.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getItems());
                        intentImage.putExtra("selected_image_position", position);
                        intentImage.putExtra("extra_from_items", true);
                        startActivityForResult(intentImage, 101);
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 pairs with request 100 and carries the picked list under
        // extra_result_items; 1005 pairs with request 101 and carries the kept list under
        // extra_image_items; other pairings are ignored.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImages != null) {
                    // Replaces rather than appends, because the returned list is the whole
                    // selection.
                    imageItems.clear();
                    imageItems.addAll(selectedImages);
                    imageAdapter.setItems(imageItems);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (selectedImages != null) {
                    imageItems.clear();
                    imageItems.addAll(selectedImages);
                    imageAdapter.setItems(imageItems);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            String code = data.getStringExtra("code");
            if (!UiUtils.isEmpty(code))
                presenter.getDeviceCode(code);
        }
    }

    @OnClick({R.id.tv_code, R.id.tv_commit})
    public void isClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // validateInput returns false after showing a toast, so nothing is sent until a
                // device, at least one part and a description are present.
                if (validateInput()) {
                    FeedBackEntity feedBackEntity = new FeedBackEntity();
                    feedBackEntity.setUserId(AppSession.getUserId());
                    feedBackEntity.setUserName(AppSession.getUserName());
                    // deviceInfo comes from the scan lookup; this class writes tv_code text only
                    // in the branch that sets deviceInfo, and validateInput has required that
                    // text.
                    feedBackEntity.setDeviceCode(deviceInfo.getDeviceCode());
                    feedBackEntity.setDeviceName(deviceInfo.getDeviceName());
                    feedBackEntity.setFaultDescribe(ed_desc.getText().toString());

                    String typeId = "", typeName = "";
                    List<RepairPartEntity> selectedParts = partAdapter.getSelectedParts();
                    // Joins selected ids and names with ';' in list order; e.g. parts 1001 and
                    // 1003 give 1001;1003; and the trailing ';' is then cut to 1001;1003.
                    for (RepairPartEntity repairPartEntity : selectedParts) {
                        typeId += repairPartEntity.getId() + ";";
                        typeName += repairPartEntity.getName() + ";";
                    }
                    if (typeId.endsWith(";"))
                        typeId = typeId.substring(0, typeId.length() - 1);
                    if (typeName.endsWith(";"))
                        typeName = typeName.substring(0, typeName.length() - 1);
                    feedBackEntity.setTypeId(typeId);
                    feedBackEntity.setTypeName(typeName);
                    LogUtils.debug("feedBackEntity", "typeId:" + typeId + " typeName:" + typeName);

                    // Taken once here and reused in onDataLoaded, so the report URLs and the
                    // uploaded object names share the same timestamp.
                    uploadTime = System.currentTimeMillis();
                    // Slot i maps to file(i+1), and images past the third are not referenced. Each
                    // URL is the fixed host prefix plus the same relative name that onDataLoaded
                    // uploads.
                    for (int i = 0; i < imageItems.size(); i++) {
                        String path = imageItems.get(i).path;
                        if (i == 0) {
                            feedBackEntity.setFile1("http://files.example/" + uploadDir + "file1_" + uploadTime + path.substring(path.lastIndexOf(".")));
                        } else if (i == 1) {
                            feedBackEntity.setFile2("http://files.example/" + uploadDir + "file2_" + uploadTime + path.substring(path.lastIndexOf(".")));
                        } else if (i == 2) {
                            feedBackEntity.setFile3("http://files.example/" + uploadDir + "file3_" + uploadTime + path.substring(path.lastIndexOf(".")));
                        }
                    }
                    // The reply arrives in onDataLoaded as a BaseSimpleEntity, which starts the
                    // photo upload.
                    presenter.insertFeedBack(feedBackEntity);
                }
                break;
            case R.id.tv_code:
                // Opens the scanner with type 3; its result returns under request code 200 to
                // onActivityResult.
                startActivityForResult(new Intent(AddRepairActivity.this, CaptureActivity.class).putExtra("type",3), 200);
                break;
        }
    }

    /**
     * Checks in order and reports only the first failure: empty device code, no selected part,
     * then empty description, whose toast reuses the field's hint text.
     */
    private boolean validateInput() {
        if (UiUtils.isEmpty(tv_code.getText().toString()))
            ToastHelper.showErrorToast("请扫描仪器二维码");
        else if (partAdapter.getSelectedParts().size() == 0)
            ToastHelper.showErrorToast("请选择故障部位");
        else if (UiUtils.isEmpty(ed_desc.getText().toString()))
            ToastHelper.showErrorToast(ed_desc.getHint().toString());
        else
            return true;
        return false;
    }

    private void finishWithResult() {
        // Posts to the UI thread so it works when called from the uploader callbacks as well as
        // from onDataLoaded; RESULT_OK makes RepairActivity reload its list.
        runOnUiThread(new Runnable() {
            public void run() {
                setResult(Activity.RESULT_OK);
                AddRepairActivity.this.finish();
            }
        });
    }
}

/*
 * Lets a user rate a shop order with stars, tags, free text and photos, submit the evaluation, and
 * then upload the photos. start opens it with the shop's JSON description and ids, and initViews
 * fills the header, rating text, tag list and photo grid. The chosen photos are kept in imageItems
 * through the picker and preview screens (onActivityResult, onItemClick). On submit, an
 * Insertevauate is built whose picture URLs are predicted from uploadPath and uploadTime. The
 * presenter's reply reaches showData, which only then uploads the photos under those same names
 * and finishes with RESULT_OK, so uploadPath, uploadTime and imageItems must stay unchanged
 * between submit and reply.
 */
package com.obnevio.module.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.module.bean.Insertevauate;
import com.obnevio.module.bean.ShopDescEntity;
import com.obnevio.module.bean.responsebean.BaseSimpleEntity;
import com.obnevio.module.contract.mine.AddressContract;
import com.obnevio.module.model.mine.AddressModel;
import com.obnevio.module.newwork.worktoday.ImageGridAdapter;
import com.obnevio.module.presenter.mine.AddressPresenter;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.ImageLoader2;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 订单评价
 */
public class OrderEvaluateActivity extends BaseMvpActivity<AddressPresenter, AddressModel> implements AddressContract.View2, ImageGridAdapter.OnItemClickListener {

    private static final String TAG = OrderEvaluateActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.ed)
    MaterialEditText ed;

    @BindView(R.id.check)
    CheckBox check;

    /**
     * Text shown under the stars, indexed by star count minus one; initViews starts with index 4,
     * the five-star entry.
     */
    private String[] ratingTexts = new String[]{"", "不满意，比较差", "一般，还需改善", "", "非常满意，无可挑剔"};

    /**
     * Tag texts handed to labelAdapter when it is created and handed again on every rating change
     * from one to five stars.
     */
    private String[] labels = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};
    private SelectTagAdapter labelAdapter;
    private ImageGridAdapter imageAdapter;

    private String shopId;
    private String shopOrderId;
    private StateView stateView;
    /**
     * Photo limit given to the image grid adapter; showData creates upload keys only for indexes 0
     * to 2.
     */
    private int maxImages = 3;
    /**
     * Last list returned by the picker or the preview; it stays null until one of them returns
     * items, and a delete click edits it before copying it into imageItems.
     */
    ArrayList<ImageItem> selectedImages = null;

    /**
     * Object-store folder for the photos: a fixed prefix plus year and month taken when the
     * instance is created, to which initViews appends the shop id, giving
     * ShopEvaluation/<yyyy-MM>/<shopId>/.
     */
    private String uploadPath = "ShopEvaluation/" + DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM") + "/";
    private ArrayList<ImageItem> imageItems;
    /**
     * One timestamp shared by the URLs sent with the evaluation and the keys used in the later
     * upload, so both name the same objects.
     */
    private long uploadTime;
    private String imageUrls = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_evaluate_activity_layout);
    }

    /**
     * Creates the photo grid adapter over the imageItems list and the photo limit, attaches it to
     * recyclerView, and registers this activity for add, preview and delete clicks.
     */
    private void initImageGrid() {
        imageItems = new ArrayList<>();
        imageAdapter = new ImageGridAdapter(this, imageItems, maxImages);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, recyclerView, imageAdapter, 4);
        imageAdapter.setListener(this);
    }

    /**
     * Opens the screen for a result with request code 100; shopDesc must be JSON for
     * ShopDescEntity, because initViews parses it and reads its URL.
     */
    public static void start(Activity activity, String shopDesc,String shopId, String shopOrderId) {
        Intent intent = new Intent(activity, OrderEvaluateActivity.class);
        intent.putExtra("shopDesc", shopDesc);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopOrderId", shopOrderId);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("");
        stateView = StateView.attach(this);
        tv_desc.setText(ratingTexts[4]);
        tv_right_text.setText("");
        tv_right_text.setVisibility(View.VISIBLE);
        shopId = getIntent().getStringExtra("shopId");
        String shopDesc = getIntent().getStringExtra("shopDesc");
        shopOrderId = getIntent().getStringExtra("shopOrderId");
        // Completes uploadPath with the shop id before any photo name is built from it.
        uploadPath += shopId + "/";

        // The parsed description is used only for the image URL shown in iv.
        ShopDescEntity mShopDescEntity = new Gson().fromJson(shopDesc, ShopDescEntity.class);

        ImageLoader2.loadImageDefault(this, mShopDescEntity.getURL(), iv, R.drawable.default_image, R.drawable.default_image);
        // A rating under one is set back to one. The text is chosen from the integer part, so 3.5
        // stars gives num 3 and ratingTexts[2]; with num 0, the text and tags are left unchanged.
        ratingbar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                if (rating < 1) {
                    ratingbar.setRating(1);
                    ratingBar.setRating(1);
                }
                int num = (int) rating;
                LogUtils.debug("OrderEvaluateActivity", "OrderEvaluateActivity num:" + num);
                if (num >= 1 && num <= 5) {
                    tv_desc.setText(ratingTexts[num - 1]);
                    //设置标签
                    labelAdapter.setNewData(Arrays.asList(labels));
                    labelAdapter.positive = true;
                }

            }
        });

        // The rating listener above reads this field only when the rating changes, after initViews
        // has assigned it.
        labelAdapter = new SelectTagAdapter(R.layout.order_lable_adapter_layout, Arrays.asList(labels), true);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, labelAdapter, 3);
//        图片上传
        initImageGrid();
    }

    /**
     * Closes the screen without setting a result.
     */
    public void back(View v) {
        finish();
    }

    /**
     * Required by AddressContract.View2; this screen gives it no behaviour.
     */
    @Override
    public void selectTab(int index) {

    }

    @Override
    public void refreshList() {

    }

    /**
     * Bound in the ViewBinding to the header's right text, which serves as the submit button.
     */
    @OnClick(R.id.tv_right_text)
    public void isClick(View view) {
        submitEvaluate();
    }

    private void submitEvaluate() {
        if (checkInput()) {
            // One timestamp per submission, kept in a field so showData can rebuild the same
            // object names.
            uploadTime = System.currentTimeMillis();
            imageUrls = "";
            // Builds a comma-joined list of predicted photo URLs from a fixed prefix, uploadPath,
            // file<i+1>_<uploadTime> and the extension after the last dot of the local path. For
            // example, a.jpg and b.png become …file1_T.jpg,…file2_T.png.
            for (int i = 0; i < imageItems.size(); i++) {
                String path = imageItems.get(i).path;
                imageUrls += "http://images.example/" + uploadPath + "file" + (i + 1) + "_" + uploadTime + path.substring(path.lastIndexOf(".")) + ",";
            }
            // Cuts the trailing comma; with no photos the string stays empty.
            if (imageUrls.endsWith(",")) {

                imageUrls = imageUrls.substring(0, imageUrls.length() - 1);
            }

            Insertevauate insertevauate = new Insertevauate();
            insertevauate.setUserName(AppSession.getUserName());

            insertevauate.setUserId(AppSession.getUserId());

            insertevauate.setUserIcon(AppSession.getUserIcon());

            // If the user typed nothing, the current star text is sent as the content.
            insertevauate.setEvaluateCountent(UiUtils.isEmpty(this.ed.getText().toString()) ? tv_desc.getText().toString() : this.ed.getText().toString());

            // Selected tags come joined into one string by the adapter.
            insertevauate.setEvaluateLabel(labelAdapter.joinSelectedTags());

            insertevauate.setEvaluatePicture(imageUrls);

            // The score is the integer part of the rating, raised to at least 1.
            int score = (int) ratingbar.getRating();

            insertevauate.setEvaluateScore(score < 1 ? 1 : score);

            // Visibility is sent as the string 1 when the box is ticked, else 0.
            insertevauate.setIsShow(check.isChecked() ? "1" : "0");

            insertevauate.setShopId(shopId);

            insertevauate.setShopOrderId(shopOrderId);

            LogUtils.verbose(TAG, "isShow=" + insertevauate.getIsShow());

            // The reply is delivered to showData.
            presenter.insertEvaluate(this, insertevauate);

        }
    }

    private boolean checkInput() {
        return true;
    }

    /**
     * Acts only on a BaseSimpleEntity reply. With photos, key fileN maps to the object name with
     * index N+1, built from the same uploadPath and uploadTime as in submitEvaluate, so the
     * uploads match the URLs already saved. Only indexes 0 to 2 get a key, while every local path
     * is added to imagePath.
     */
    @Override
    public void showData(Object o) {
        if (o instanceof BaseSimpleEntity) {

            if (imageItems.size() > 0) {
                HashMap<String, String> imageDesc = new HashMap<>();
                List<String> imagePath = new ArrayList<>();
                for (int i = 0; i < imageItems.size(); i++) {
                    String path = imageItems.get(i).path;
                    if (i == 0) {
                        imageDesc.put("file0", uploadPath + "file1" + "_" + uploadTime + path.substring(path.lastIndexOf(".")));
                        LogUtils.debug("getUploadFilePath", "path:" + path + "  file1:" + uploadPath + "file1" + "_" + uploadTime + path.substring(path.lastIndexOf(".")));
                    } else if (i == 1) {
                        imageDesc.put("file1", uploadPath + "file2" + "_" + uploadTime + path.substring(path.lastIndexOf(".")));
                        LogUtils.debug("getUploadFilePath", "path:" + path + "  file2:" + uploadPath + "file2" + "_" + uploadTime + path.substring(path.lastIndexOf(".")));
                    } else if (i == 2) {
                        imageDesc.put("file2", uploadPath + "file3" + "_" + uploadTime + path.substring(path.lastIndexOf(".")));
                        LogUtils.debug("getUploadFilePath", "path:" + path + "  file3:" + uploadPath + "file3" + "_" + uploadTime + path.substring(path.lastIndexOf(".")));
                    }
                    imagePath.add(path);
                }

                // Both callbacks close the screen with RESULT_OK; only onMapLoaded shows the
                // server's message.
                ImageUploader.resolveUrls(imageDesc, imagePath, new StringMapCallback() {
                    @Override
                    public void onMapLoaded(HashMap<String, String> result) {
                        ToastHelper.showSuccessToast(((BaseSimpleEntity) o).getMsg());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinished() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });

            } else {
                // Without photos there is nothing to upload, so the screen finishes at once.
                ToastHelper.showSuccessToast(((BaseSimpleEntity) o).getMsg());
                setResult(RESULT_OK);
                finish();
            }

        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }


    /**
     * A picker result (request 100, result code 1004, extra extra_result_items) or a preview
     * result (request 101, result code 1005, extra extra_image_items) replaces imageItems with the
     * returned list and pushes it to the adapter. Any other combination, or a null list, leaves
     * the photos unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImages != null) {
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
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The delete icon removes the item at position from selectedImages, and imageItems is
        // rebuilt from that list.
        if (view.getId() == R.id.iv_delete) {
            LogUtils.warning("iv_delete", "iv_delete" + position);
            selectedImages.remove(position);
            imageItems.clear();
            imageItems.addAll(selectedImages);
            imageAdapter.setItems(imageItems);
            return;
        }
        switch (position) {
            // Position -1 is the add cell: it opens the picker with the current selection, and the
            // result returns with request 100.
            case -1:
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", selectedImages);
                startActivityForResult(intent, 100);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getItems());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, 101);
                break;
        }
    }
}

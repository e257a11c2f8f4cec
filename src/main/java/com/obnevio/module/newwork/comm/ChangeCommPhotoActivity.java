/*
 * Lets the user replace a shop's head image and add, replace or delete up to four environment
 * photos shown in a list. Taps on the header, the footer or a list item open
 * SelectPersonPicActivity with request codes 101, 102 or 103, and the picked image is then
 * cropped. For a head crop (code 105), onActivityResult asks the presenter to update the icon; for
 * other crops it uploads the file and inserts or updates a photo record. Presenter results come
 * back through showData, which finishes uploads, deletes replaced files by URL and reloads the
 * list with getCommPicture. The fields imgId, picPath, photoPath and photo carry state between
 * these callbacks.
 */
package com.obnevio.module.newwork.comm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obnevio.module.bean.UpdataCommPhotoEntity;
import com.obnevio.module.bean.requestbean.CommInPhotoEntity;
import com.obnevio.module.bean.requestbean.FlowImgEntity;
import com.obnevio.module.bean.responsebean.CommPhotoEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.obnevio.shared.callback.ImageMapCallback;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.CacheDirUtils;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.ImageUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChangeCommPhotoActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements CustomerContract.CustomerView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Injected over the activity in initViews; showLoading and showMessage switch it to its
     * loading and error states.
     */
    private StateView stateView;
    /**
     * Backing list shared with photoAdapter; showData clears and refills this same instance, and
     * the click handlers index into it by position.
     */
    private List<CommPhotoEntity.DataBean> photoList = new ArrayList<>();
    private CommPhotoAdapter photoAdapter;

    //头像
    private RatioImageView headImage;
    //小门头
    private RatioImageView footImage;
    /**
     * Footer that holds footImage, which starts the add-photo flow; showData attaches it only
     * while fewer than four photos exist.
     */
    private View footView;

    /**
     * Shop id from the launching intent, sent with every presenter call and stored as dataId on
     * uploaded photos.
     */
    private String commId = "";
    /**
     * URL of the current head image; after a successful head upload the old URL is deleted and
     * this field takes the new one, so the next replacement deletes the right file.
     */
    private String photo = "";
    private String storeCode = "";
    /**
     * Id of the list photo being replaced; head and footer clicks clear it, so their upload entity
     * goes out without an id.
     */
    private String imgId = "";
    /**
     * Local path of the last cropped image, kept so showData can upload it after the server
     * answers.
     */
    private String picPath;

    //原图path
    private String photoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_comm_photo_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        storeCode = AppSession.getCommercialCode();
        commId = getIntent().getStringExtra("commId");
        photo = getIntent().getStringExtra("photo");
        LogUtils.debug("commId", "commId:" + commId + "  photo:" + photo);

        stateView = StateView.inject(this);
        tv_title.setText("修改店铺照片");

        //设置头部
        View headerView = View.inflate(this, R.layout.comm_photo_adapter_head_layout, null);
        headImage = headerView.findViewById(R.id.ratio_iv);
        // The header shows the intent's head image as a circle, with default_image as both
        // placeholder and error image.
        ImageLoader2.loadAuthCircleImage(this,photo, headImage, R.drawable.default_image, R.drawable.default_image);

        // photoAdapter renders photoList and reports taps on each item's image and delete views to
        // the child-click listener set in initListeners.
        photoAdapter = new CommPhotoAdapter(R.layout.comm_photo_adapter_layout, photoList);
        photoAdapter.addHeaderView(headerView);
        com.chad.library.adapter.base.util.RecyclerViewUtils.setupRecyclerView(this, rv, photoAdapter);

        //设置FooterView
        footView = View.inflate(this, R.layout.comm_photo_adapter_foot_layout, null);
        footImage = footView.findViewById(R.id.ratio_iv_foot);
        // The footer is created but left detached here; showData attaches it once the photo count
        // is known.
        photoAdapter.removeFooterView(footView);
        // Starts loading the shop's photos of type hj; the answer arrives in showData as a
        // CommPhotoEntity.
        presenter.getCommPicture(commId, "hj");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // initListeners dereferences headImage, footImage and photoAdapter, so it relies on
        // initViews having created them first.
        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing imgId before a new pick keeps an id left from an earlier item tap out
                // of this upload.
                imgId = "";
                Intent picIntent = new Intent(ChangeCommPhotoActivity.this, SelectPersonPicActivity.class);
                startActivityForResult(picIntent, 101);
            }
        });

        footImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgId = "";
                Intent picIntent = new Intent(ChangeCommPhotoActivity.this, SelectPersonPicActivity.class);
                startActivityForResult(picIntent, 102);
            }
        });
        photoAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, final int position) {
                // photoPath is recorded for both replace and delete, so the old file can be
                // removed by URL once the server confirms.
                photoPath = photoList.get(position).getPath();
                LogUtils.debug("SN_photo", "SN_photo:" + photoPath);
                switch (view.getId()) {
                    case R.id.ratio_iv_item:
                        // Replacing keeps the item's imgId, so the uploaded record is sent with
                        // it.
                        imgId = photoList.get(position).getImgId();
                        Intent intent = new Intent(ChangeCommPhotoActivity.this, SelectPersonPicActivity.class);
                        startActivityForResult(intent, 103);
                        break;

                    case R.id.tv_delete:
                        // The dialog is not cancelable, so only its two buttons close it, and only
                        // the positive one calls deleteInIcon with the item's id and position.
                        new MaterialDialog.Builder(ChangeCommPhotoActivity.this)
                                .content("确认删除此照片吗？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();

                                presenter.deleteInIcon(photoList.get(position).getImgId(), position);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).cancelable(false).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch requires RESULT_OK, so cancelled picks or crops do nothing; 101 crops the
        // head at 2:1 into an mddoor file and asks for the result under code 105, which skips the
        // upload branch below.
        if (resultCode == RESULT_OK && requestCode == 101) {
            //头像
            String uriStr = data.getStringExtra("uri");
            LogUtils.debug("picpath", "headPicPath uri:" + uriStr);
            Uri uri = Uri.parse(uriStr);
            ImageUtils.cropImageForResult(this, uri, false, 2, 1, "mddoor" + storeCode + ".jpg", 105);
        } else if (resultCode == RESULT_OK && requestCode == 102) {
            //小门头
            String uriStr = data.getStringExtra("uri");
            LogUtils.debug("picpath", "headPicPath uri:" + uriStr);
            Uri uri = Uri.parse(uriStr);
            // The file names chosen for codes 102 and 103, indoorfoot or indoor plus the store
            // code, are what the REQUEST_CROP branch later tests to choose insert or update.
            ImageUtils.cropImage(this, uri, false, 2, 1, "indoorfoot" + storeCode + ".jpg");
        } else if (resultCode == RESULT_OK && requestCode == 103) {
            String uriStr = data.getStringExtra("uri");
            LogUtils.debug("picpath", "headPicPath uri:" + uriStr);
            Uri uri = Uri.parse(uriStr);
            ImageUtils.cropImage(this, uri, false, 2, 1, "indoor" + storeCode + ".jpg");
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            final String path = resultUri.getPath();
            picPath = path;
            //上传云存储
            String fileDir = "RegStore/" + storeCode + "/" + System.currentTimeMillis();
            // The extension is taken from the last dot, so a path ending in indoorS1.jpg gives
            // .jpg; a path with no dot would make substring throw.
            String fileName = fileDir + "fileup_" + storeCode + path.substring(path.lastIndexOf("."));
            LogUtils.debug("upload", "upload..:" + fileName);

            final ArrayList<String> picPaths = new ArrayList<>();
            picPaths.add(picPath);
            HashMap<String, String> list = new HashMap<>();
            list.put("fileN", fileName);

            ImageUploader.uploadBeans("", false, fileDir, picPaths, new ImageMapCallback() {
                @Override
                public void onImagesLoaded(HashMap<String, FlowImgEntity.DataBean> imgMap) {
                    LogUtils.debug("OSS", "OSS:uploadFiles   " + imgMap.size());
                    Set<Map.Entry<String, FlowImgEntity.DataBean>> entries = imgMap.entrySet();
                    CommInPhotoEntity entity = new CommInPhotoEntity();
                    // One entity is refilled on each pass, so with several entries only the last
                    // entry's values would remain; a single path is uploaded here.
                    for (Map.Entry<String, FlowImgEntity.DataBean> entry : entries) {
                        LogUtils.debug("OSSS", " name:" + entry.getValue().getImgName() + " size:" + entry.getValue().getImgSize() + " type:" + entry.getValue().getImgType() + " path:" + entry.getValue().getPath());
                        // The id is set only when non-empty, so footer uploads leave it unset.
                        if (!UiUtils.isEmpty(imgId))
                            entity.setImgId(imgId);
                        entity.setDataId(commId);
                        entity.setImgName(CacheDirUtils.getFileName(entry.getValue().getPath()));
                        entity.setImgSize(entry.getValue().getImgSize());
                        entity.setImgType("hj");
                        entity.setPath(entry.getValue().getPath());
                        entity.setTableName("my_commercial");
                    }
                    // indoorfoot must be tested first because it also contains indoor:
                    // indoorfootS1.jpg inserts a new record, while indoorS1.jpg updates the
                    // existing one, passing 0.
                    if (path.contains("indoorfoot")) {
                        presenter.insertInIcon(entity);
                    } else if (path.contains("indoor")) {
                        presenter.updateInIcon(entity, 0);
                    }
                }

                @Override
                public void onFinished() {
                    // onFinished shows the failure toast; the branch above shows no success toast,
                    // which is left to showData.
                    ToastHelper.showErrorToast("图片上传失败,请重新尝试");
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == 105) {
            // For a head crop, the storage name is built from the current time, for example
            // RegStore/<millis>/file0_<millis>.jpg, and sent to updateIcon before any upload; the
            // file itself is uploaded in showData's type 0 branch.
            Uri resultUri = UCrop.getOutput(data);
            final String path = resultUri.getPath();
            picPath = path;
            //上传云存储
            String fileDir = "RegStore/" + System.currentTimeMillis() + "/";
            String fileName = fileDir + "file0_" + System.currentTimeMillis() + path.substring(path.lastIndexOf("."));
            LogUtils.debug("upload", "upload..:" + fileName);

            presenter.updateIcon(commId, fileName);
        }
    }

    /**
     * Shows a local file in iv, decoding it with an inSampleSize that AppSession.sizeToLevel picks
     * from the file length; a sample size of 2 decodes at half width and height, which limits
     * memory for large photos. Any failure is logged and leaves the view unchanged, and the stream
     * is closed in finally.
     */
    private void loadLocalImage(String photo, ImageView iv) {
        LogUtils.debug("showCompanyImg", "showCompanyImg:" + photo);
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(photo);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = AppSession.sizeToLevel(new File(photo).length());
            bitmap = BitmapFactory.decodeStream(fis, null, options);

            iv.setImageBitmap(bitmap);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.invalidate();
            LogUtils.debug("showCompanyImg1", "showCompanyImg:" + photo);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("showCompanyImg2", "showCompanyImg:" + e.toString());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears ImageUtils' cache for this context when the screen is destroyed.
        ImageUtils.clearCache(this);
    }

    /**
     * Dispatches presenter results by runtime type: an UpdataCommPhotoEntity by its type code, an
     * Integer, or a CommPhotoEntity for the list.
     */
    @Override
    public void showData(Object data) {
        if (data instanceof UpdataCommPhotoEntity) {
            // Type 0 follows updateIcon: the cropped head file at picPath goes to resolveUrls
            // under key file0, together with the server path from getPatch.
            if (((UpdataCommPhotoEntity) data).getType() == 0) {
                //头像
                final ArrayList<String> picPaths = new ArrayList<>();
                picPaths.add(picPath);
                HashMap<String, String> list = new HashMap<>();
                final String newPhoto = ((UpdataCommPhotoEntity) data).getPatch();
                list.put("file0", newPhoto);
                ImageUploader.resolveUrls(list, picPaths, new StringMapCallback() {
                    @Override
                    public void onMapLoaded(HashMap<String, String> list) {
                        // View updates are posted with runOnUiThread because the callback may
                        // arrive off the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The new head image is shown from the local file instead of being
                                // downloaded.
                                loadLocalImage(picPath, headImage);
                                //刷新数据
                                presenter.repository.post("getCommDetail", "");

                                ToastHelper.showSuccessToast("修改成功");

                                // The previous head URL is deleted before photo takes the new
                                // value, so this delete targets the old file and later
                                // replacements target the new one.
                                ImageUploader.deleteByUrl( photo);
                                photo = newPhoto;
                            }
                        });
                    }

                    @Override
                    public void onFinished() {
                        ToastHelper.showErrorToast("图片上传失败,请重新尝试");
                    }
                });
            } else if (((UpdataCommPhotoEntity) data).getType() == 1) {
                final ArrayList<String> picPaths = new ArrayList<>();
                picPaths.add(picPath);
                HashMap<String, String> list = new HashMap<>();
                list.put("file0", ((UpdataCommPhotoEntity) data).getPatch());
                ImageUploader.resolveUrls(list, picPaths, new StringMapCallback() {
                    @Override
                    public void onMapLoaded(HashMap<String, String> list) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //刷新数据
                                presenter.repository.post("getCommDetail", "getCommDetail");
                                presenter.getCommPicture(commId, "hj");
                                ToastHelper.showSuccessToast("修改成功");

                                ImageUploader.deleteByUrl( photoPath);
                            }
                        });
                    }

                    @Override
                    public void onFinished() {
                        ToastHelper.showErrorToast("图片上传失败,请重新尝试");
                    }
                });
            } else if (((UpdataCommPhotoEntity) data).getType() == 2) {
                // Type 2 only reloads the list.
                presenter.getCommPicture(commId, "hj");
            }
        } else if (data instanceof Integer) {
            // An Integer result refreshes shop details, reloads the list and deletes the file at
            // photoPath, which is the item last tapped.
            presenter.repository.post("getCommDetail", "");
            presenter.getCommPicture(commId, "hj");

            ImageUploader.deleteByUrl( photoPath);
        } else if (data instanceof CommPhotoEntity) {
            // photoList is cleared and refilled in place, so the adapter keeps the same instance
            // it was built with.
            photoList.clear();
            photoList.addAll(((CommPhotoEntity) data).getData());
            photoAdapter.setNewData(photoList);
            // Removing the footer first stops addFooterView from attaching it twice; with 3 photos
            // it is added back, and with 4 or more it stays off, so the user can add at most four
            // photos.
            photoAdapter.removeFooterView(footView);

            if (photoList.size() < 4) photoAdapter.addFooterView(footView);
            else photoAdapter.removeFooterView(footView);
        }
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; the state view just switches to its error layout.
        stateView.showError();
    }
}

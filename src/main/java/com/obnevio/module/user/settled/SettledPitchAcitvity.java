/*
 * The last registration screen. It takes the store details gathered earlier as intent extras,
 * collects a licence image, a store photo and at least two of four indoor photos, and submits
 * everything. The licence picker returns a file path directly. The other photos go through a
 * picker and then a UCrop step, and the crop output's file name decides which slot it fills. On
 * commit, checkInput gates the building of an object-key map, which goes with all the fields to
 * registerStore. On success the presenter calls onResult, which uploads the images under those
 * keys, stores the returned token and moves to MainActivity.
 */
package com.obnevio.module.user.settled;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.SettledEntity;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseOptimizeActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.SelectPicActivity;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettledPitchAcitvity extends BaseOptimizeActivity<SettledPresenter, SettledModel> implements SettledContract.SettledView {

    /**
     * These fields are filled in initViews from the extras written by start. They are only
     * forwarded to registerStore.
     */
    private String invitationCode;
    private String commName;
    private String commAddress;
    private String personName;
    private String commPhone;
    private String password;
    private String province;
    private String city;
    private String district;
    private String storeArea;
    private String staffCount;
    private String roomCount;
    private String userReferrer;
    private String companyId;
    private String companyName;
    private String latitude;
    private String longitude;


    private static final String TAG = SettledPitchAcitvity.class.getSimpleName();

    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;

    @BindView(R.id.iv_mdzp)
    ImageView iv_mdzp;
    @BindView(R.id.iv_snzp_1)
    ImageView iv_snzp_1;
    @BindView(R.id.iv_snzp_2)
    ImageView iv_snzp_2;
    @BindView(R.id.iv_snzp_3)
    ImageView iv_snzp_3;
    @BindView(R.id.iv_snzp_4)
    ImageView iv_snzp_4;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /* 营业执照 */
    private String businessLicensePath = "";
    /* 门店照片 */
    private String storePhotoPath = "";
    /* 室内照片 */
    private List<String> indoorPhotoPaths = new ArrayList<>();

    public void back(View view) {
        finish();
    }


    /**
     * The extra keys here must match the ones read in initViews exactly, including "storeSurare"
     * and "comPanyId". A mismatch leaves that field null without any error.
     */
    public static void start(Activity activity, String invitationCode, String commName, String commAddress,
                             String personName, String commPhone, String password, String province, String city,
                             String district, String storeArea, String staffCount, String roomCount,
                             String userReferrer,
                             String companyId, String companyName, String latitude, String longitude) {
        Intent intent = new Intent(activity, SettledPitchAcitvity.class);
        intent.putExtra("invitationCode", invitationCode);
        intent.putExtra("commName", commName);
        intent.putExtra("commAdd", commAddress);
        intent.putExtra("PersonName", personName);
        intent.putExtra("commPhone", commPhone);
        intent.putExtra("pwd", password);
        intent.putExtra("mProvince", province);
        intent.putExtra("mCity", city);
        intent.putExtra("mDistrict", district);
        intent.putExtra("storeSurare", storeArea);
        intent.putExtra("staffCount", staffCount);
        intent.putExtra("roomCount", roomCount);
        intent.putExtra("userReferrer", userReferrer);
        intent.putExtra("comPanyId", companyId);
        intent.putExtra("comPanyName", companyName);
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settled_layout_3);

    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("注册");
        // Reads back each extra under the key that start used. A screen launched without start
        // gets nulls.
        Intent intent = getIntent();
        invitationCode = intent.getStringExtra("invitationCode");
        commName = intent.getStringExtra("commName");
        commAddress = intent.getStringExtra("commAdd");
        personName = intent.getStringExtra("PersonName");
        commPhone = intent.getStringExtra("commPhone");
        password = intent.getStringExtra("pwd");
        province = intent.getStringExtra("mProvince");
        city = intent.getStringExtra("mCity");
        district = intent.getStringExtra("mDistrict");
        storeArea = intent.getStringExtra("storeSurare");
        staffCount = intent.getStringExtra("staffCount");
        roomCount = intent.getStringExtra("roomCount");
        userReferrer = intent.getStringExtra("userReferrer");
        companyId = intent.getStringExtra("comPanyId");
        companyName = intent.getStringExtra("comPanyName");
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lng");

    }

    @OnClick({R.id.iv_yyzz
            , R.id.iv_mdzp
            , R.id.iv_snzp_1
            , R.id.iv_snzp_2
            , R.id.iv_snzp_3
            , R.id.iv_snzp_4
            , R.id.tv_commit})
    public void isClick(View view) {

        // Request codes: 1 opens SelectPicActivity for the licence, which returns a path. Codes 2
        // to 6 open SelectPersonPicActivity for the store photo and the four indoor slots, which
        // return a URI to crop. onActivityResult branches on the same numbers.
        switch (view.getId()) {
            case R.id.iv_yyzz:

                startActivityForResult(new Intent(this, SelectPicActivity.class), 1);
                break;

            case R.id.iv_mdzp:
                startActivityForResult(new Intent(this, SelectPersonPicActivity.class), 2);

                break;
            case R.id.iv_snzp_1:
                startActivityForResult(new Intent(this, SelectPersonPicActivity.class), 3);

                break;
            case R.id.iv_snzp_2:
                startActivityForResult(new Intent(this, SelectPersonPicActivity.class), 4);

                break;
            case R.id.iv_snzp_3:
                startActivityForResult(new Intent(this, SelectPersonPicActivity.class), 5);

                break;
            case R.id.iv_snzp_4:
                startActivityForResult(new Intent(this, SelectPersonPicActivity.class), 6);

                break;
            case R.id.tv_commit:

                if (checkInput()) {
                    final HashMap<String, String> imageMap = new HashMap<>();
                    // All keys share one folder named by the click time, and each key adds its
                    // slot and a fresh timestamp. For example, folder RegStore/T/ gives a licence
                    // key like RegStore/T/file0_T2.jpg.
                    String path = "RegStore/" + System.currentTimeMillis() + "/";

                    // Every key takes its extension from the licence path. That path must contain
                    // a dot, otherwise lastIndexOf returns -1 and substring throws.
                    String bizLicenceName = path + "file0_" + System.currentTimeMillis() + businessLicensePath.substring
                            (businessLicensePath.lastIndexOf("."));
                    String storeName = path + "file1_" + System.currentTimeMillis() + businessLicensePath.substring
                            (businessLicensePath.lastIndexOf("."));

                    imageMap.put("file0", bizLicenceName);
                    imageMap.put("file1", storeName);
                    // Indoor keys start at file2, so two indoor photos give keys file0 to file3.
                    // They follow the order of indoorPhotoPaths, which onResult repeats when it
                    // lists the paths.
                    for (int i = 0; i < indoorPhotoPaths.size(); i++) {
                        String indoorName = path + "file" + (i + 2) + "_" + System.currentTimeMillis() + businessLicensePath
                                .substring
                                        (businessLicensePath.lastIndexOf("."));
                        imageMap.put("file" + (i + 2), indoorName);
                        LogUtils.debug("upload", "upload..:" + indoorName);
                    }

                    presenter.registerStore(invitationCode, commName, commAddress, personName, commPhone, password, imageMap,
                            province, city, district, storeArea, staffCount, roomCount, userReferrer, companyId, companyName,
                            latitude, longitude);


                }
                break;
            default:
                break;
        }

    }

    /**
     * Checks stop at the first missing item and show its toast, in this order: licence, store
     * photo, then at least two indoor photos.
     */
    private boolean checkInput() {

        if (UiUtils.isEmpty(businessLicensePath)) {

            ToastHelper.showErrorToast("请上传营业执照图片");
            return false;
        }

        if (UiUtils.isEmpty(storePhotoPath)) {

            ToastHelper.showErrorToast("请上传门店照片");
            return false;
        }

        // The list holds distinct cropped paths, so cropping the same slot twice counts once.
        if (indoorPhotoPaths.size() < 2) {
            ToastHelper.showErrorToast("最少上传2张室内照片");
            return false;
        }


        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /* 营业执照 */
        if (resultCode == RESULT_OK && requestCode == 1) {
            // A RESULT_OK reply is assumed to carry data. A null intent here would throw.
            businessLicensePath = data.getStringExtra("photo_path");
            ImageUtils.loadThumbnail(businessLicensePath, iv_yyzz, R.mipmap.set_up_add_images);
        }
        /* 门店照片 */
        else if (resultCode == RESULT_OK && requestCode == 2) {
            String picPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "headPicPath uri:" + picPath);

            // A crop result carries no slot number of its own. The slot is encoded in the output
            // file name, which the REQUEST_CROP branch below matches.
            ImageUtils.startCropDefault(this, Uri.parse(picPath), false, 2, 1, "store.jpg");

        }
        /* 室内照片 */
        else if (resultCode == RESULT_OK && requestCode == 3) {
            String picPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "indoor1 uri:" + picPath);

            ImageUtils.startCropDefault(this, Uri.parse(picPath), false, 2, 1, "indoor1.jpg");

        } else if (resultCode == RESULT_OK && requestCode == 4) {
            String picPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "indoor2 uri:" + picPath);

            ImageUtils.startCropDefault(this, Uri.parse(picPath), false, 2, 1, "indoor2.jpg");

        } else if (resultCode == RESULT_OK && requestCode == 5) {
            String picPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "indoor3 uri:" + picPath);

            ImageUtils.startCropDefault(this, Uri.parse(picPath), false, 2, 1, "indoor3.jpg");

        } else if (resultCode == RESULT_OK && requestCode == 6) {
            String picPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "indoor4 uri:" + picPath);

            ImageUtils.startCropDefault(this, Uri.parse(picPath), false, 2, 1, "indoor4.jpg");

        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //裁剪完成，按文件名区分是哪张照片
            Uri uri = UCrop.getOutput(data);
            // A null output from UCrop would throw here, so every crop started above is expected
            // to yield an output URI.
            String ImgSN = uri.getPath();
            LogUtils.debug("picpath", "ImgSN:" + ImgSN);
            // Names are matched in this order and by substring, so a path containing two of the
            // names goes to the first one tested.
            if (ImgSN.contains("store.jpg")) {
                storePhotoPath = ImgSN;
                ImageUtils.loadImage(ImgSN, iv_mdzp);
            } else if (ImgSN.contains("indoor1.jpg")) {
                // Removing before adding keeps one entry per path when a slot is cropped again to
                // the same path. The entry moves to the end, so the list order follows crop time,
                // not slot number.
                indoorPhotoPaths.remove(ImgSN);
                indoorPhotoPaths.add(ImgSN);
                ImageUtils.loadImage(ImgSN, iv_snzp_1);
            } else if (ImgSN.contains("indoor2.jpg")) {
                indoorPhotoPaths.remove(ImgSN);
                indoorPhotoPaths.add(ImgSN);
                ImageUtils.loadImage(ImgSN, iv_snzp_2);
            } else if (ImgSN.contains("indoor3.jpg")) {
                indoorPhotoPaths.remove(ImgSN);
                indoorPhotoPaths.add(ImgSN);

                ImageUtils.loadImage(ImgSN, iv_snzp_3);
            } else if (ImgSN.contains("indoor4.jpg")) {
                indoorPhotoPaths.remove(ImgSN);
                indoorPhotoPaths.add(ImgSN);
                ImageUtils.loadImage(ImgSN, iv_snzp_4);
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            //裁剪发生错误
            final Throwable cropError = UCrop.getError(data);
            LogUtils.debug("picpath", "cropError:" + cropError.toString());
            ToastHelper.showErrorToast("遇到点小错误，剪裁失败了~");

        }
    }

    /**
     * Called only after the server accepts the registration. The path list is built licence,
     * store, then indoor, the same order in which isClick numbered the keys.
     */
    @Override
    public void onResult(final HashMap<String, String> keyMap, final Object result) {

        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.add(businessLicensePath);
        imagePaths.add(storePhotoPath);
        imagePaths.addAll(indoorPhotoPaths);
        //开始上传图片
        stateView.show();
        // Both outcomes store the token and leave for MainActivity, so an upload failure shows a
        // toast but does not undo the registration. UI work is posted with runOnUiThread whichever
        // thread the uploader calls back on.
        ImageUploader.resolveUrls(keyMap, imagePaths, new StringMapCallback() {
            @Override
            public void onMapLoaded(HashMap<String, String> map2) {
                // The crop cache is cleared only after a successful upload. The failure path keeps
                // the cropped files.
                ImageUtils.clearCropCache(SettledPitchAcitvity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateView.dismiss();
                        // get(0) is reachable because the presenter calls onResult only when the
                        // data list is non-empty.
                        AppSession.setToken(((SettledEntity) result).getData().get(0).getTokenCode());
                        com.vondear.rxtool.RxActivityTool.skipActivity(SettledPitchAcitvity.this, MainActivity.class);
                    }
                });
            }

            @Override
            public void onFinished() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stateView.dismiss();
                        AppSession.setToken(((SettledEntity) result).getData().get(0).getTokenCode());
                        AppSession.saveString("login_phone", commPhone);
                        ToastHelper.showErrorToast("图片上传失败");
                        com.vondear.rxtool.RxActivityTool.skipActivity(SettledPitchAcitvity.this, MainActivity.class);
                    }
                });
            }
        });
    }

    @Override
    public void showItem(Object model, int state) {

    }

    /**
     * The presenter calls showMessage as a request starts and showLoading when it ends (as on
     * SettledActivitty), so the loading state goes away on every answer, a refusal included.
     */
    @Override
    public void showMessage(String title) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    @Override
    public void showEmpty() {

    }

}

/*
 * Runs a store registration form. It collects an invite code (typed or read from a QR scan), shop
 * name, an address filled by Baidu location, a contact person, a phone number, an SMS verification
 * code, a password, and photos: a business license, a store photo and up to four indoor photos.
 * The image pickers, the UCrop cropper and the scanner are started with request codes, and
 * onActivityResult uses the same codes to store each result in the path fields that validateInput
 * checks. Network and status results go to toasts through a main-looper handler. onResult uploads
 * the gathered image paths with ImageUploader.
 */
package com.obnevio.module.user.settled;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.obnevio.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.obnevio.module.MainActivity;
import com.obnevio.module.bean.QRCodeEntity;
import com.obnevio.module.news.NewsList2Activity;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.SelectPicActivity;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

/**
 * 注册
 */

public class SettledActivitty extends BaseMvpActivity<SettledPresenter, SettledModel> implements SettledContract.SettledView{
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_show_view)
    ImageView iv_show_view;
    @BindView(R.id.sv_root)
    ScrollView sv_root;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ed_invite)
    EditText ed_invite;
    @BindView(R.id.tv_p_name)
    EditText tv_p_name;
    @BindView(R.id.tv_comm_name)
    EditText tv_comm_name;
    @BindView(R.id.et_getLoacation)
    EditText et_getLoacation;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.iv_mdzp)
    ImageView iv_mdzp;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.iv_snzp_1)
    ImageView iv_snzp_1;
    @BindView(R.id.iv_snzp_2)
    ImageView iv_snzp_2;
    @BindView(R.id.iv_snzp_3)
    ImageView iv_snzp_3;
    @BindView(R.id.iv_snzp_4)
    ImageView iv_snzp_4;
    @BindView(R.id.saveTv)
    TextView saveTv;
    /**
     * Filled only by a successful send response in sendVerifyCode. Until then it is null, and
     * validateInput's equals check fails for any typed code.
     */
    private String verifyCode;
    /**
     * Created in initViews. showMessage, showLoading and onResult switch it between loading and
     * content.
     */
    private StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settledactivitty_layout);
    }

    /**
     * Asks for location and camera permissions and wires the address callback before any location
     * request can start.
     */
    @Override
    public void initViews() {
        super.initViews();
        stateView = StateView.inject(this);
        SettledPermissionHelper.requestLocationPermission(this);
        SettledPermissionHelper.requestCameraPermission(this);
        tv_title.setText("注册");
        title_back.setVisibility(View.VISIBLE);
        // The shared listener passes address parts to this callback. Null parts become empty
        // before joining, so province "P", city null and area "A" with street "S" give "PAS".
        locationListener.callback = new AddressLocationListener.AddressCallback() {
            @Override
            public void onAddressReceived(String province, String city, String area, String street){
                et_getLoacation.setText(UiUtils.nullToEmpty(province)+UiUtils.nullToEmpty(city)+UiUtils.nullToEmpty(area)+ UiUtils.nullToEmpty(street));
            }
        };
        // Lets the scroll view take focus before its children, so a tap on blank space pulls focus
        // away from the edit texts.
        sv_root.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        sv_root.setFocusable(true);
        sv_root.setFocusableInTouchMode(true);
        sv_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false after taking focus leaves the touch to the ScrollView, so
                // scrolling still works.
                v.requestFocusFromTouch();
                return false;
            }
        });
    }



    @Override
    protected void onDestroy() {
        // Unregisters and stops the client created by the last location tap, and nulls it so it is
        // not reused.
        if(locationClient!=null){
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Empty until the license picker returns. validateInput rejects an empty path, and the upload
     * key extensions are cut from this path.
     */
    private String businessLicensePath = "";
    /**
     * Set only by a crop whose output path contains "store.jpg".
     */
    private String storePhotoPath = "";
    /**
     * Cropped indoor photo paths in completion order. A re-crop of the same slot removes its equal
     * path before adding it again, so each slot counts once. validateInput needs at least two.
     */
    private List<String> indoorPhotoPaths = new ArrayList<>();

    /**
     * Request codes 1 to 6 map to the license, store and four indoor image slots, and 200 maps to
     * the scanner. onActivityResult dispatches on the same numbers.
     */
    @OnClick({
            R.id.fl_scan,
            R.id.tv_getLoacation,
            R.id.iv_yyzz,
            R.id.iv_mdzp,
            R.id.iv_snzp_1,
            R.id.iv_snzp_2,
            R.id.iv_snzp_3,
            R.id.iv_snzp_4,
            R.id.saveTv,
            R.id.timeBtn,
            R.id.tv_xieyi,
            R.id.iv_show_view})
    public void ivClick(View v) {
        LogUtils.debug("timeBtn","View"+v.getId());
        switch (v.getId()) {
            case R.id.fl_scan:
                startActivityForResult(new Intent(this, CaptureActivity.class).putExtra("type",3),200);
                break;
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
            case R.id.saveTv:
                if(validateInput()) {
                    HashMap<String,String> args = new HashMap<>();
                    // Builds upload keys as "RegStore/<millis>/file<n>_<millis><ext>". The
                    // extension is taken from the license path at its last dot, so "/a/b.png"
                    // gives ".png".
                    String path = "RegStore/" + System.currentTimeMillis() + "/";
                    String strType1 = path + "file0" + "_" + System.currentTimeMillis() + businessLicensePath.substring(businessLicensePath.lastIndexOf("."));
                    String strType2 = path + "file1" + "_" + System.currentTimeMillis() + businessLicensePath.substring(businessLicensePath.lastIndexOf("."));
                    args.put("file0", strType1);
                    args.put("file1", strType2);
                    // Indoor photos take keys from file2 up, so two indoor photos give file2 and
                    // file3 after file0 and file1.
                    for(int i=0;i<indoorPhotoPaths.size();i++) {
                        String strImg = path + "file" + (i+2) + "_" + System.currentTimeMillis() + businessLicensePath.substring(businessLicensePath.lastIndexOf("."));
                        args.put("file"+(i+2),strImg);
                        LogUtils.debug("upload","upload..:"+strImg);
                    }

                }
                break;
            case R.id.timeBtn:
                String phoneEtText =  et_phone.getText().toString().trim();
                LogUtils.debug("timeBtn","phoneEtText"+phoneEtText);
                // An invalid phone posts message 1, which shows the "enter a correct phone number"
                // toast. No request is sent.
                if(AppSession.isInvalidPhone(phoneEtText)){
                    postWhat(1);
                }else {
                    sendVerifyCode(phoneEtText);
                }
                break;
            case R.id.tv_getLoacation:
                // Stops any earlier client before replacing it, so only the newest client delivers
                // addresses to the shared listener.
                if(null != locationClient){
                    locationClient.stop();
                }
                locationClient = new LocationClient(getApplicationContext());
                locationClient.registerLocationListener(locationListener);           //注册监听函数
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);//可选，默认false，设置是否需要地址信息，默认不需要
                locationClient.setLocOption(option);
                locationClient.start();
                break;
            case R.id.tv_xieyi:
                // Shows the service agreement from the app's assets in the in-app page.
                startActivity(new Intent(this,NewsList2Activity.class)
                        .putExtra("title", "服务协议")
                        .putExtra("url", "file:///android_asset/server_agreement.html"));
                break;
        }
    }

    /**
     * Checks fields in a fixed order and shows the toast for the first failure only. It returns
     * true only when every check passes. The invite and password checks use the field hint as the
     * message.
     */
    private boolean validateInput() {
        boolean result = false;

        if(UiUtils.isEmpty(ed_invite.getText().toString())) {
            ToastHelper.showErrorToast(ed_invite.getHint().toString());
        } else if(UiUtils.isEmpty(tv_comm_name.getText().toString())){
            ToastHelper.showErrorToast("请输入店铺名称");
        } else if(UiUtils.isEmpty(et_getLoacation.getText().toString())){
            ToastHelper.showErrorToast("请输入店铺地址");
        } else if(UiUtils.isEmpty(tv_p_name.getText().toString())){
            ToastHelper.showErrorToast("请输入法人或负责人姓名");
        } else if(UiUtils.isEmpty(et_phone.getText().toString())){
            ToastHelper.showErrorToast("请输入联系方式");
        } else if (AppSession.isInvalidPhone(et_phone.getText().toString())) {
            ToastHelper.showErrorToast("请输入正确的手机号码");
        } else if(UiUtils.isEmpty(et_count.getText().toString())){
            ToastHelper.showErrorToast("请输入验证码");
        } else if(!et_count.getText().toString().equals(verifyCode)) {
            ToastHelper.showErrorToast("验证码错误，请重新输入");
        } else if(UiUtils.isEmpty(et_pwd.getText().toString())) {
            ToastHelper.showErrorToast(et_pwd.getHint().toString());
        } else if(et_pwd.getText().toString().length() < 6) {
            ToastHelper.showErrorToast("登录密码必须大于6位");
        } else if(UiUtils.isEmpty(businessLicensePath)) {
            ToastHelper.showErrorToast("请上传营业执照图片");
        } else if(UiUtils.isEmpty(storePhotoPath)) {
            ToastHelper.showErrorToast("请上传门店照片");
        } else if(indoorPhotoPaths.size() < 2) {
            ToastHelper.showErrorToast("最少上传2张室内照片");
        }else {
            result = true;
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The license picker returns a file path under "photo_path", which is used as is without
        // cropping.
        if (resultCode == RESULT_OK && requestCode == 1) {
            businessLicensePath = data.getStringExtra("photo_path");
            ImageUtils.loadThumbnail(businessLicensePath, iv_yyzz, R.mipmap.set_up_add_images);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            // The other slots return a "uri" and go through cropping. Each slot gets its own
            // output file name, which later tells the crop result which slot it belongs to.
            String headPicPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "headPicPath uri:" + headPicPath);
            ImageUtils.startCropDefault(this, Uri.parse(headPicPath), false, 2, 1, "store.jpg");
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            String headPicPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "indoor1 uri:" + headPicPath);
            ImageUtils.startCropDefault(this, Uri.parse(headPicPath), false, 2, 1, "indoor1.jpg");
        } else if (resultCode == RESULT_OK && requestCode == 4) {
            String headPicPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "indoor2 uri:" + headPicPath);
            ImageUtils.startCropDefault(this, Uri.parse(headPicPath), false, 2, 1, "indoor2.jpg");
        } else if (resultCode == RESULT_OK && requestCode == 5) {
            String headPicPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "indoor3 uri:" + headPicPath);
            ImageUtils.startCropDefault(this, Uri.parse(headPicPath), false, 2, 1, "indoor3.jpg");
        } else if (resultCode == RESULT_OK && requestCode == 6) {
            String headPicPath = data.getStringExtra("uri");
            LogUtils.debug("picpath", "indoor4 uri:" + headPicPath);
            ImageUtils.startCropDefault(this, Uri.parse(headPicPath), false, 2, 1, "indoor4.jpg");
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            final String ImgSN = resultUri.getPath();
            LogUtils.debug("picpath", "ImgSN:" + ImgSN);
            if (ImgSN.contains("store.jpg")) {
                storePhotoPath = ImgSN;
                ImageUtils.loadImage(ImgSN, iv_mdzp);
            } else if (ImgSN.contains("indoor1.jpg")) {
                // Removing before adding keeps one entry per path, so cropping slot 1 twice still
                // leaves one "indoor1.jpg" path in the list.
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
            LogUtils.debug("picpath", "cropError:" + UCrop.getError(data).toString());
            ToastHelper.showErrorToast("遇到点小错误，剪裁失败了~");
        } else if ((resultCode == RESULT_OK) && (requestCode == 200)) { //返回扫描结果
            String scanResult = data.getStringExtra("code");
            // Only text wrapped as "ZZ" ... "END" is accepted. The wrapper is cut off before
            // decryption, so "ZZabcEND" yields "abc".
            if(scanResult !=null && scanResult.startsWith("ZZ") && scanResult.endsWith("END")){
                String payload = scanResult.substring(2, scanResult.length()-3);
                LogUtils.debug("QRCode", "QRCode00:"+payload);
                try {
                    // The decrypted text is parsed as JSON into QRCodeEntity. Any failure in
                    // decryption, parsing or reading the code falls to the same "invite code not
                    // recognized" toast.
                    String decrypted = CaptureActivity.decryptQrContent(payload);
                    LogUtils.debug("QRCode", "QRCode11:"+decrypted);
                    Gson gson = new Gson();
                    QRCodeEntity qrCodeEntity = gson.fromJson(decrypted,QRCodeEntity.class);
                    ed_invite.setText(qrCodeEntity.getQrinvitationCode());
                    // Puts the cursor after the filled invite code.
                    ed_invite.setSelection(ed_invite.getText().toString().length());
                }catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showSuccessToast("未识别到邀请码");
                }
            }else{
                ToastHelper.showSuccessToast("未识别到邀请码");
            }
        }
    }

    /**
     * Sends a GET request with the phone number and reads a JSON reply. "flag" false posts message
     * 4. True posts message 2 and stores "data" as the expected verification code.
     */
    private void sendVerifyCode(String phone){
        String url = "https://api.example/appMnsTest/send?phone="+phone;
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] responseBody) {
                try {
                    String responseStirng = new String(responseBody, "utf-8");
                    JSONObject json = new JSONObject(responseStirng);
                    Boolean flag = json.getBoolean("flag");
                    // An error reply returns before verifyCode is touched, so any code received
                    // earlier stays valid.
                    if (!flag) {
                        postWhat(4);
                        return;
                    }
                    postWhat(2);

                    String data = json.getString("data");
                    verifyCode = data;
                }catch (Exception e){
                    try {
                        e.printStackTrace();
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                // A transport failure shows the same toast as a false flag.
                postWhat(4);
            }
        });
    }

    Timer timer = new Timer();
    /**
     * Bound to the main looper so toasts and navigation run on the UI thread, whatever thread
     * postWhat is called from. Each what code selects one toast. Code 3 also opens MainActivity
     * and closes this screen, and code 6 shows msg.obj as text.
     */
    private Handler handler = new Handler(Looper.getMainLooper() ) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastHelper.showErrorToast("Login......");
                    break;
                case 1:
                    ToastHelper.showErrorToast("请输入正确的手机号码");
                    break;
                case 2:
                    ToastHelper.showErrorToast("已发向手机发送验证码");
                    break;
                case 3:
                    ToastHelper.showErrorToast("登陆成功");
                    Intent intent = new Intent(SettledActivitty.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 4:
                    ToastHelper.showErrorToast("登陆失败");
                    break;
                case 5:
                    ToastHelper.showErrorToast("用户名或密码不正确");
                    break;
                case 6:
                    ToastHelper.showErrorToast(msg.obj+"");
                    break;
            }
        }
    };
    /**
     * Wraps a bare code in a Message for the handler. No obj is set, so code 6 shows "null" if it
     * is sent this way.
     */
    private void postWhat(int what){
        Message message = new Message();
        message.what = what;
        handler.sendMessage(message);
    }
    public void back(View view) {
        finish();
    }


    /**
     * Replaced on each location tap and released in onDestroy.
     */
    public LocationClient locationClient = null;
    /**
     * One listener instance serves every client. Its callback is set in initViews.
     */
    AddressLocationListener locationListener = new AddressLocationListener();
    void onLocationPermissionGranted() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SettledPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void invokeCallback(PermissionRequest callback) {
        // Continues a pending permission request once the user accepts the rationale.
        callback.proceed();
    }

    void showCameraPermissionTip() {
        // Tells the user to allow the camera in the app permission settings, because photo taking
        // will not work without it.
        ToastHelper.showErrorToast("请到设置-应用权限管理中允许拍照功能，否则将无法使用拍照功能!");
    }

    void onLocationPermissionDenied() {

    }

    void onCameraPermissionGranted() {

    }

    void onLocationPermissionNeverAskAgain() {

    }

    @Override
    public void showMessage(String title) {
        // Switches the state view to loading.
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        // Switches the state view back to its content.
        stateView.showContent();
    }

    @Override
    public void showItem(Object data, int state) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onResult(HashMap<String, String> imgPathMap, Object obj) {
        // Lists the images as license, store photo, then indoor photos. This matches the file0,
        // file1, file2… key order built on save.
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(businessLicensePath);
        imgList.add(storePhotoPath);
        imgList.addAll(indoorPhotoPaths);

        stateView.showLoading();
        // Keeps the loading state until the uploader reports back. Success shows obj, deletes
        // cached crop files and closes the screen. onFinished restores the form and asks the user
        // to try again.
        ImageUploader.resolveUrls(imgPathMap, imgList, new StringMapCallback() {
            @Override
            public void onMapLoaded(HashMap<String, String> imgUrlMap) {
                ToastHelper.showSuccessToast((String) obj);
                ImageUtils.clearCropCache(SettledActivitty.this);
                finish();
            }

            @Override
            public void onFinished() {
                stateView.showContent();
                ToastHelper.showErrorToast("图片上传失败,请重新尝试");
            }
        });
    }
}

/*
 * Edits the signed-in user's profile together with their teacher record. Fields are first filled
 * from the optional "person" and "teacher" intent extras, then refreshed by a direct HTTP call
 * whose result is also copied into AppSession. A new avatar comes through a chain of activity
 * results: the picker returns a uri, the uri goes to the crop step, and the cropped file path is
 * kept in headPicPath. Saving validates the form, uploads that file if there is one, and asks the
 * presenter to update the user; updateItem then starts the teacher save on type 0 and closes the
 * screen on type 2. The region, type, industry, service scope and sex fields are shared state: the
 * pickers write them and submitTeacherInfo reads them.
 */
package com.obnevio.module.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnevio.MyApplication;
import com.obnevio.longteng.utils.myzxing.zxing.utils.BitmapDecoder;
import com.obnevio.module.bean.SelteacherdataResEntity;
import com.obnevio.module.bean.requestbean.UpdateteacheriscancelReqEntity;
import com.obnevio.module.bean.responsebean.UserInfoEntity;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.ImageUtils;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.loopj.android.http.RequestParams;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Profile screen for the user and the teacher record. Saving runs in two steps: user info first,
 * then teacher info once that succeeds (see updateItem).
 */
public class PersonSetActivity extends BaseMvpActivity<UserPresenter, UserModel> implements View.OnClickListener, UserContract.UserView {


    private static final String TAG = PersonSetActivity.class.getName();

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_trade)
    TextView tv_trade;
    @BindView(R.id.et_serve_district)
    EditText et_serve_district;
    @BindView(R.id.et_store)
    EditText et_store;
    private Context context;
    // 头像
    private ImageView headImageView;
    private TextView qrCodeTextView;
    private EditText nicknameEdit;
    private TextView phoneTextView;
    private CheckBox manCheckBox;
    private CheckBox womanCheckBox;
    /**
     * 0 means no choice, 1 comes from the man box and 2 from the woman box. The value goes to
     * updateUserInfo as an int and into the teacher request as a string.
     */
    private int sex;
    /**
     * Starts from the "person" extra and is replaced by the loadUserInfo response. The QR screen
     * and the teacher request's phone number read it.
     */
    private UserInfoEntity.DataBean personInfo;
    private StateView stateView;

    @BindView(R.id.tv_title)
    TextView tv_title;
    private InputMethodManager inputMethodManager;
    /**
     * May be null when the caller sent no "teacher" extra. In that case every teacher field keeps
     * its default.
     */
    private SelteacherdataResEntity.DataBean teacherInfo;
    /**
     * typeId and typeName come from the teacher record or from the request 1000 result, and
     * teacherIndustry from the request 1001 result. submitForm refuses to save while
     * teacherIndustry is empty.
     */
    private String typeId;
    private String typeName;
    private String teacherIndustry;
    /**
     * Remote avatar URL. It is set from the loaded user info or from the upload result, and the
     * teacher request carries it only when it is non-null.
     */
    private String headImageUrl;
    /**
     * Local path of the cropped avatar. While it is null or empty, submitForm skips the upload and
     * sends a null image URL.
     */
    private String headPicPath = null;
    final int initialValue = 1;
    /**
     * Defaults that preselect the picker wheels when no teacher record supplies a region. A
     * teacher record overwrites all three, even with nulls.
     */
    private String province = "广东省";
    private String city = "广州市";
    private String district = "市辖区";
    /**
     * The stored scope from the teacher record. In submitTeacherInfo the service-area text box
     * overrides it whenever that box is non-empty.
     */
    private String serviceScope;
    /**
     * Created with the activity but usable only after init in onCreate. showCityPicker then sets a
     * new config on each call.
     */
    private CityPickerView cityPicker = new CityPickerView();
    @BindView(R.id.et_project)
    EditText et_project;
    @BindView(R.id.et_field)
    EditText et_field;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.activity_person_set);
        // Initialised once here with this activity, before any showCityPicker call configures and
        // shows it.
        cityPicker.init(this);
    }

    @Override
    public void initViews() {
        // Kept for hideKeyboard, which closes the keyboard before the city picker opens.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The state overlay covers the form with a loading view while the avatar uploads.
        stateView = StateView.inject(this);
        tv_title.setText("个人中心");
        headImageView = findViewById(R.id.person_head);
        phoneTextView = findViewById(R.id.phoneTv);
        qrCodeTextView = findViewById(R.id.personal_qr_codeTv);

        Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);//字体样式
        qrCodeTextView.setTypeface(tf);
        headImageView.setOnClickListener(this);
        qrCodeTextView.setOnClickListener(this);
        nicknameEdit = findViewById(R.id.nickname_edit);
        manCheckBox = findViewById(R.id.man);
        womanCheckBox = findViewById(R.id.womanCheck);

        // The two boxes act as one choice. An uncheck resets sex to 0 only when neither box is left
        // checked, so the uncheck caused in the other box changes nothing and does not loop back.
        // sex stays 0 until a box is checked, and submitForm rejects 0.
        manCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // setChecked on a box that is already checked changes nothing, so its listener
                    // does not fire again. Only the setChecked(false) on the other box re-enters a
                    // listener.
                    manCheckBox.setChecked(true);
                    womanCheckBox.setChecked(false);
                    sex = 1;
                } else if (!womanCheckBox.isChecked()) {
                    sex = 0;
                }
            }
        });
        womanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    womanCheckBox.setChecked(true);
                    manCheckBox.setChecked(false);
                    sex = 2;
                } else if (!manCheckBox.isChecked()) {
                    sex = 0;
                }
            }
        });

        //获取用户信息
        Intent intent = getIntent();
        // The extra is optional. Without it the name, phone and sex stay empty until loadUserInfo
        // answers.
        if (intent.getSerializableExtra("person") != null) {

            personInfo = (UserInfoEntity.DataBean) intent.getSerializableExtra("person");
            ImageLoader2.loadAuthCircleImage(context, personInfo.getIocImg(), headImageView, R.drawable.personal_head_male, R.drawable.personal_head_male);
            nicknameEdit.setText(personInfo.getRealName());
            LogUtils.info("appsysnrblogin_getUserInfo", "appsysnrblogin_getUserInfo name:" + personInfo.getRealName() + " phone:" + personInfo.getPhone() + " sex:" + personInfo.getSex());
            nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
            phoneTextView.setText(personInfo.getPhone());
            // Only the strings "1" and "2" select a box. Any other value leaves both boxes
            // unchecked and sex at 0, so submitForm asks the user to choose.
            if ("1".equals(personInfo.getSex())) {
                manCheckBox.setChecked(true);
                sex = 1;
            } else if ("2".equals(personInfo.getSex())) {
                womanCheckBox.setChecked(true);
                sex = 2;
            }
        }

        // Runs whether or not the extra was present. A successful response overwrites the name,
        // phone, avatar and sex shown above.
        loadUserInfo();

        // Casting a missing extra gives null, which the check below handles.
        teacherInfo = (SelteacherdataResEntity.DataBean) intent.getSerializableExtra("teacher");
        if (teacherInfo != null) {
            et_store.setText(UiUtils.nullToEmpty(teacherInfo.getAffiliationInfo()));
            et_address.setText(UiUtils.nullToEmpty(teacherInfo.getNowAdd()));
            // The raw teacher values replace the defaults and may be null. nullToEmpty applies
            // only to the label. For example, "广东省", "广州市" and a null district show as "广东省广州市",
            // and the request builder later skips the null district.
            province = teacherInfo.getProvince();
            city = teacherInfo.getCity();
            district = teacherInfo.getDistrice();
            String trim = (UiUtils.nullToEmpty(province) + UiUtils.nullToEmpty(city) + UiUtils.nullToEmpty(district));
            tv_district.setText(trim);
            tv_position.setText(UiUtils.nullToEmpty(teacherInfo.getTypeName()));
            tv_trade.setText(UiUtils.nullToEmpty(teacherInfo.getTeacherIndustry()));
            typeId = teacherInfo.getTypeId();
            typeName = teacherInfo.getTypeName();
            teacherIndustry = teacherInfo.getTeacherIndustry();
            serviceScope = teacherInfo.getServiceScope();
            et_serve_district.setText(UiUtils.nullToEmpty(serviceScope));
            et_field.setText(UiUtils.nullToEmpty(teacherInfo.getTeacherDesc()));
            et_project.setText(UiUtils.nullToEmpty(teacherInfo.getJobIntend()));
        }
    }

    /**
     * 返回
     */
    public void back(View view) {
        // Result code 1 differs from RESULT_OK (-1), so the caller can tell that the screen closed
        // without saving.
        setResult(1);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info("PersonSetActivity", "requestCode  PersonSetActivity:" + requestCode);
        // Request 2 is the avatar picker. Its "uri" string is parsed and passed to
        // ImageUtils.startCropDefault, and the cropped image returns under UCrop.REQUEST_CROP
        // below.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                String path = data.getStringExtra("uri");
                Uri sourceUri = Uri.parse(path);
                LogUtils.debug("picpath", "headPicPath uri:" + path);
                ImageUtils.startCropDefault(this, sourceUri, true, 1, 1, "headImg.jpg");
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            MyApplication.randomCode = (int) (Math.random() * 1000000);//随机刷新图片
            // A non-empty headPicPath is what makes submitForm upload the file before saving the
            // user.
            headPicPath = resultUri.getPath();
            LogUtils.debug("picpath", "headPicPath:" + headPicPath);
            ImageLoader2.loadAuthCircleImage(context, resultUri, headImageView, R.drawable.personal_head_male, R.drawable.personal_head_male);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            ToastHelper.showErrorToast("遇到点小错误，剪裁失败了~");
        } else if (requestCode == 3) {
            try {
                LogUtils.info("PersonSetActivity", "requestCode  mHeadImageView:" + headPicPath);
                File headImgFile = new File(headPicPath);
                MyApplication.randomCode = (int) (Math.random() * 1000000);//随机刷新图片
                ImageLoader2.loadAuthCircleImage(context, headImgFile, headImageView, R.drawable.personal_head_male, R.drawable.personal_head_male);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.info("PersonSetActivity", "requestCode  Exception:" + e.toString());
            }
        }
        //选择的老师的类型回调
        else if (resultCode == 200 && requestCode == 1000) {
            typeId = data.getStringExtra("id");
            typeName = data.getStringExtra("name");
            tv_position.setText(typeName);
        }
        //选择的老师的行业的回调
        else if (resultCode == 200 && requestCode == 1001) {
            teacherIndustry = data.getStringExtra("name");
            tv_trade.setText(teacherIndustry);
        }

    }

    @Override
    public void onClick(View v) {

        // One listener serves both views, so it compares view ids to tell them apart.
        if (v.getId() == headImageView.getId()) {
            // The permission request is asynchronous, and the picker starts without waiting for
            // it. A denial arrives later in handlePermissionResult, which closes this screen.
            requestStoragePermission();
            startActivityForResult(new Intent(this, SelectPersonPicActivity.class), 2);


        } else if (v.getId() == qrCodeTextView.getId()) {
            Intent intent = new Intent(this, MyPerson_QR_CodeActivity.class);
            intent.putExtra("item", personInfo);
            // Enabling the drawing cache lets getDrawingCache return the avatar as currently
            // drawn. Its bytes go to the QR screen under "bitmap", and the cache is switched off
            // after the start call.
            headImageView.setDrawingCacheEnabled(true);
            Bitmap bitmap = headImageView.getDrawingCache();
            byte[] bytes1 = BitmapDecoder.getInstance().decode(bitmap);
            intent.putExtra("bitmap", bytes1);
            startActivity(intent);
            headImageView.setDrawingCacheEnabled(false);
        }
    }

    private void requestStoragePermission() {
        // Runtime permission checks apply only from API 23. Below that the permission is granted
        // at install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {// 没有写文件的权限
                // 申请写的权限
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, grantResults);
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        // Request code 1 matches requestStoragePermission. An empty grantResults array, as when
        // the request is interrupted, is ignored; a denial shows a toast and finishes with result
        // 1.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ToastHelper.showErrorToast("请在应用管理中打开“相机”访问权限！");
            setResult(1);
            finish();
        }
    }

    @Override
    public void updateItem(Object data, int type) {
        // Changed on every callback type, whether or not the avatar changed.
        MyApplication.randomCode = (int) (Math.random() * 1000000);//随机刷新图片
        // Type 0 means the user update succeeded, so the teacher save starts. submitTeacherInfo
        // passes 2 to installTeacherInfo, the same number as the closing branch below.
        if (type == 0) {
            submitTeacherInfo();
        }
        //老师信息修改成功
        else if (type == 2) {
            presenter.subscribeHelper.save("person_reflesh", "");
            presenter.subscribeHelper.save("person_reflesh_2", "");
            // RESULT_OK tells the caller that both saves went through, unlike the result 1 set by
            // every back path.
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void showMessage(String msg) {
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        stateView.showContent();
    }

    private void loadUserInfo() {
        // A new client is built on every call. It has a 30 second timeout and sends the token both
        // as a header and as a query parameter.
        final com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        client.setTimeout(30000);
        client.addHeader("tokenCode", AppSession.getToken());
        try {


            RequestParams params = new RequestParams();
            params.put("tokenCode", AppSession.getToken());
            client.get("https://api.example/ayzk/appsysnrblogin/getUserInfo", params, new com.loopj.android.http.AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    try {
                        // The body is decoded as UTF-8 and parsed. getBoolean and getString throw
                        // JSONException when "flag" or "data" is missing; the catch below swallows
                        // it, so nothing is applied.
                        String json = new String(binaryData, "utf-8");
                        System.out.println("json=" + json);
                        JSONObject obj = new JSONObject(json);
                        Boolean flag = obj.getBoolean("flag");
                        obj.getString("data");
                        if (flag) {
                            Gson gson = new Gson();
                            UserInfoEntity userInfoEntity = gson.fromJson(json, UserInfoEntity.class);
                            // Only the first element of the data list is used. An empty list
                            // throws inside the try, and the screen keeps the extra's values.
                            personInfo = userInfoEntity.getData().get(0);
                            AppSession.setUserInfo(personInfo);
                            AppSession.setCompanyId(personInfo.getCompanyId());
                            AppSession.setAuthorizationTeamid(personInfo.getAuthorizationTeamid());
                            AppSession.setCompanyName(personInfo.getCompanyName());
                            AppSession.setUserPath(personInfo.getIocImg());
                            AppSession.setInvitCode(personInfo.getInvitationCode());
                            AppSession.setCommercialCode(personInfo.getCommercialCode());
                            AppSession.setUserId(personInfo.getUserId());
                            // Numeric fields such as grade and surplus money are stored as strings
                            // by concatenating them with "".
                            AppSession.setGrade(personInfo.getGrade() + "");
                            AppSession.setUnionid(personInfo.getUnionid());
                            AppSession.setCommRoleId(personInfo.getCommRoleId());
                            AppSession.setBangCoin(personInfo.getBangCoin());
                            //设置我的会员数量
                            AppSession.setMyCnt(personInfo.getMyCnt());
                            AppSession.setSuplusMoney(personInfo.getSurplus_money() + "");
                            AppSession.setUserName(personInfo.getUserName());
                            AppSession.phone = personInfo.getPhone();

                            // The UI update is posted with runOnUiThread, so the views change on
                            // the main thread wherever the response callback runs.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ImageLoader2.loadAuthCircleImage(context, personInfo.getIocImg(), headImageView, R.drawable.personal_head_male, R.drawable.personal_head_male);
                                    nicknameEdit.setText(personInfo.getRealName());
                                    LogUtils.info("appsysnrblogin_getUserInfo", "appsysnrblogin_getUserInfo name:" + personInfo.getRealName() + " phone:" + personInfo.getPhone() + " sex:" + personInfo.getSex());
                                    nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
                                    phoneTextView.setText(personInfo.getPhone());
                                    if ("1".equals(personInfo.getSex())) {
                                        manCheckBox.setChecked(true);
                                        sex = 1;
                                    } else if ("2".equals(personInfo.getSex())) {
                                        womanCheckBox.setChecked(true);
                                        sex = 2;
                                    }
                                    // Recording the URL here lets the teacher request carry the
                                    // current avatar even when no new one is uploaded.
                                    headImageUrl = personInfo.getIocImg();
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // A failed request is ignored, and the fields keep whatever the intent extras
                // supplied.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData,
                              Throwable error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, so the caller
        // receives 1.
        setResult(1);
        super.onBackPressed();
        LogUtils.info("back", "back onBackPressed");
        setResult(1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here, where it sets result 1 and finishes.
        // Repeats from a held key, with repeatCount above 0, go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            LogUtils.info("back", "back onKeyDown");
            setResult(1);
            finish();
            return false;

        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * The bindings come from ButterKnife. Only the commit, district, position and trade ids have
     * their own case here.
     */
    @OnClick({R.id.tv_commit, R.id.rl_district, R.id.rl_position, R.id.rl_trade, R.id.ll_service_area, R.id.ll_teach_field, R.id.ll_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                submitForm();
                break;
            case R.id.rl_district:

                showCityPicker();
                break;
            case R.id.rl_position:
                // The chosen type returns to onActivityResult under request 1000 with result code
                // 200.
                startActivityForResult(new Intent(context, SelectTeatherTypeActivity.class), 1000);
                break;
            case R.id.rl_trade:
                // The chosen industry returns under request 1001 with result code 200.
                startActivityForResult(new Intent(context, SelectTradeActivity.class), 1001);
                break;
            default:
                break;
        }
    }

    private void submitForm() {
        // 姓名
        final String nickname = nicknameEdit.getText().toString().trim();
        // Checks run in the order name, sex, industry, and the first failure shows its toast and
        // stops. For example, a name of only spaces trims to "" and is rejected before sex is
        // checked.
        if ("".equals(nickname)) {
            ToastHelper.showErrorToast("姓名不能为空");
        } else if (sex == 0) {
            ToastHelper.showErrorToast("姓别不能为空");
        } else if (UiUtils.isEmpty2(teacherIndustry)) {
            ToastHelper.showErrorToast("行业不能为空");
        } else if (UiUtils.isEmpty2(headPicPath)) {
            LogUtils.debug("headPic", "headPic null");
            // With no new avatar the user update runs at once with a null image URL.
            presenter.updateUserInfo(nickname, sex, null);
        } else {
            //有本地图片路径
            ArrayList<String> paths = new ArrayList<>();
            paths.add(headPicPath);

            //需要异步上传
            stateView.showLoading();
            // The file is uploaded under the folder "userIcon/" plus the user id. The first path's
            // URL is read from the result map under "file0", and a null or empty map leaves url as
            // "".
            ImageUploader.uploadFiles(false, "userIcon/" + AppSession.getUserId(), paths, new StringMapCallback() {
                @Override
                public void onMapLoaded(HashMap<String, String> map) {
                    LogUtils.debug("headPic", "headPic patch :" + headPicPath);
                    String url = "";
                    if (map != null && map.size() > 0) {
                        url = map.get("file0");
                    }

                    // The crop cache is cleared once an upload result has arrived, before the user
                    // update is sent.
                    ImageUtils.clearCropCache(PersonSetActivity.this);

                    // Storing the new URL makes the later teacher request carry the uploaded
                    // avatar.
                    headImageUrl = url;
                    presenter.updateUserInfo(nickname, sex, url);
                }

                @Override
                public void onFinished() {
                    stateView.showContent();
                    ToastHelper.showErrorToast("图片上传失败,请重新尝试");
                }
            });
        }
    }

    /**
     * 显示城市信息,可以弹出对话框选择
     */
    private void showCityPicker() {
        // The three wheels (province, city, district) open at the current province, city and
        // district values.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择地区")
                .titleTextSize(16)
                .titleTextColor("#535353")
                .titleBackgroundColor("#99ffffff")
                .confirTextColor("#fc4070")
                .confirmTextSize(14)
                .cancelTextColor("#fc4070")
                .cancelTextSize(14)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(5)
                .province(province)
                .city(city)
                .district(district)
                .provinceCyclic(true)
                .cityCyclic(true)
                .drawShadows(false)
                .setLineColor("#f5f8fa")
                .setLineHeigh(5)
                .setShowGAT(true)
                .build();

        cityPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A null province or city keeps the previous value, but a null district becomes
                // "". For example, choosing a province and city with no district shows "广东省广州市",
                // and the empty district is left out of the teacher request.
                if (province != null) {
                    PersonSetActivity.this.province = province.getName();
                }
                if (city != null) {
                    PersonSetActivity.this.city = city.getName();
                }
                if (district != null) {
                    PersonSetActivity.this.district = district.getName();
                } else {
                    PersonSetActivity.this.district = "";
                }
                tv_district.setText(PersonSetActivity.this.province + PersonSetActivity.this.city + PersonSetActivity.this.district);
            }

            @Override
            public void onCancel() {
            }
        });

        // 隐藏输入区
        hideKeyboard();

        //显示
        tv_district.postDelayed(new Runnable() {
            @Override
            public void run() {
                cityPicker.showCityPicker();
            }
        }, 150);
    }

    /**
     * 隐藏输入区
     */
    private void hideKeyboard() {
        // Nothing is hidden when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or no
        // view has focus.
        if ((getWindow().getAttributes().softInputMode) != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 提交老师信息
     */
    private void submitTeacherInfo() {
        // Runs only after the user update reports type 0. It reads the text boxes again along with
        // the shared picker state, so edits made during the upload are included.
        String store = et_store.getText().toString().trim();
        String address = et_address.getText().toString().trim();

        String serveDistrict = et_serve_district.getText().toString().trim();
        String field = et_field.getText().toString().trim();
        String project = et_project.getText().toString().trim();

        String nicknameStr = nicknameEdit.getText().toString().trim();


        UpdateteacheriscancelReqEntity reqBean = new UpdateteacheriscancelReqEntity();

        // Each field is set only when it is non-empty, so blank inputs stay unset in the request
        // and are not sent as empty strings.
        if (!UiUtils.isEmpty2(nicknameStr)) {
            reqBean.setTeacherName(nicknameStr);
        }
        // The logged-in user id from AppSession is used as the record id.
        if (!UiUtils.isEmpty2(AppSession.getUserId())) {
            reqBean.setDataId(AppSession.getUserId());
        }
        if (!UiUtils.isEmpty2(store)) {
            reqBean.setAffiliationInfo(store);
        }
        if (!UiUtils.isEmpty2(province)) {
            reqBean.setProvince(province);
        }
        if (!UiUtils.isEmpty2(city)) {
            reqBean.setCity(city);
        }
        if (!UiUtils.isEmpty2(district)) {
            reqBean.setDistrice(district);
        }
        if (!UiUtils.isEmpty2(address)) {
            reqBean.setNowAdd(address);
        }

        if (!UiUtils.isEmpty2(typeId)) {
            reqBean.setTypeId(typeId);
        }
        if (!UiUtils.isEmpty2(typeName)) {
            reqBean.setTypeName(typeName);
        }
        if (!UiUtils.isEmpty2(teacherIndustry)) {
            reqBean.setTeacherIndustry(teacherIndustry);
        }
        // The stored scope goes in first and the text box value then replaces it. For example, a
        // stored scope with a blank box keeps the stored value, while a non-empty box always wins.
        if (!UiUtils.isEmpty2(serviceScope)) {
            reqBean.setServiceScope(serviceScope);
        }
        if (!UiUtils.isEmpty2(serveDistrict)) {
            reqBean.setServiceScope(serveDistrict);
        }
        if (!UiUtils.isEmpty2(field)) {
            reqBean.setTeacherDesc(field);
        }
        if (!UiUtils.isEmpty2(project)) {
            reqBean.setJobIntend(project);
        }

        // The phone comes from personInfo, which loadUserInfo may have replaced, and not from the
        // phone label.
        if (personInfo != null && personInfo.getPhone() != null) {
            reqBean.setTeacherPhone(personInfo.getPhone());
        }
        if (headImageUrl != null) {
            reqBean.setTeacherImg(headImageUrl);
        }

        // Sex is always sent, as "0", "1" or "2". submitForm has already rejected 0.
        reqBean.setTeacherSex(sex + "");

        // The 2 is the type that updateItem checks to finish the screen.
        presenter.installTeacherInfo(reqBean, 2);
    }
}

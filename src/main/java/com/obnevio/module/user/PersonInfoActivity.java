/*
 * Shows the signed-in user's profile and teacher record, and lets the user publish or withdraw
 * that record or open the edit screen. initViews fills the avatar, nickname, phone and sex boxes
 * from the "person" extra, then starts two asynchronous loads. loadUserInfo is an HTTP GET whose
 * success copies the user into AppSession and repaints those same views. presenter.selTeacherData
 * replies through updateItem with type 1 and fills the teacher fields and buttons. Publish and
 * withdraw send updateTeacherIsCancel with type 2, and updateItem answers type 2 by requesting the
 * teacher data again, so the buttons follow the server state.
 */
package com.obnevio.module.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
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
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.ImageLoader2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.UiUtils;
import com.obnevio.shared.widget.StateView;
import com.loopj.android.http.RequestParams;
import com.yiyanjia.dsdorg.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * @class describe 个人中心页面
 */
public class PersonInfoActivity extends BaseMvpActivity<UserPresenter, UserModel> implements View.OnClickListener, UserContract.UserView {
    private static final String TAG = PersonInfoActivity.class.getName();
    private Context context;
    private StateView stateView;

    private ImageView headImage;//头像
    private UserInfoEntity.DataBean userInfo;
    private EditText nicknameEdit;
    private CheckBox manCheck, womanCheck;
    private TextView phoneText;
    /**
     * Sex code of the shown user: 1 for man, 2 for woman; stays 0 when the code is neither.
     */
    private int sex;

    private TextView qrCodeText;//个人二维码
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_trade)
    TextView tv_trade;
    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_serve_district)
    TextView tv_serve_district;
    @BindView(R.id.tv_field)
    TextView tv_field;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_rescind)
    TextView tv_rescind;
    /**
     * Last teacher record from selTeacherData. It is null until the first reply arrives and also
     * when a reply carries no data; onViewClicked branches on this to fill the publish request.
     */
    private SelteacherdataResEntity.DataBean teacherInfo;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_person_info);
    }

    @Override
    public void initViews() {
        // Overlay that showMessage and showLoading switch between its loading and content states.
        stateView = StateView.inject(this);
        tv_title.setText("个人中心");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("编辑");
        tv_right_text.setTextColor(getResources().getColor(R.color.blue_home));
        headImage = (ImageView) findViewById(R.id.person_head);
        phoneText = (TextView) findViewById(R.id.phoneTv);
        qrCodeText = (TextView) findViewById(R.id.personal_qr_codeTv);
        // Sets the QR-code link in an italic sans-serif face.
        Typeface fakeBoldText = Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC);
        qrCodeText.setTypeface(fakeBoldText);

        // Both listeners lead to onClick, which acts only on the QR-code text.
        headImage.setOnClickListener(this);
        qrCodeText.setOnClickListener(this);

        nicknameEdit = (EditText) findViewById(R.id.nickname_edit);
        manCheck = (CheckBox) findViewById(R.id.man);
        womanCheck = (CheckBox) findViewById(R.id.womanCheck);

        // The passed-in user shows right away. loadUserInfo later overwrites these views if its
        // request succeeds.
        if (getIntent().getSerializableExtra("person") != null) {
            userInfo = (UserInfoEntity.DataBean) getIntent().getSerializableExtra("person");
            ImageLoader2.loadAuthCircleImage(context, userInfo.getIocImg(), headImage, R.drawable.personal_head_male, R.drawable.personal_head_male);
            nicknameEdit.setText(userInfo.getRealName());
            LogUtils.info("appsysnrblogin_getUserInfo", "appsysnrblogin_getUserInfo name:" + userInfo.getRealName() + " phone:" + userInfo.getPhone() + " sex:" + userInfo.getSex());
            // Places the cursor after the last character of the name.
            nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
            phoneText.setText(userInfo.getPhone());

            // Any other code, including null, leaves both boxes as the layout set them and sex
            // unchanged.
            if ("1".equals(userInfo.getSex())) {//1为男,2为女
                manCheck.setChecked(true);
                womanCheck.setChecked(false);
                sex = 1;
            } else if ("2".equals(userInfo.getSex())) {
                womanCheck.setChecked(true);
                manCheck.setChecked(false);
                sex = 2;
            }
        }
        // Both loads are asynchronous, so their results may arrive in either order; each updates
        // only its own views.
        loadUserInfo();
        presenter.selTeacherData(AppSession.getUserId(), 1);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Any post of the "person_reflesh_2" event on the presenter's repository reruns the same
        // two loads as initViews, so changes made elsewhere show here.
        presenter.repository.register("person_reflesh_2", new Action1<Object>() {
            @Override
            public void call(Object o) {
                LogUtils.debug("person_reflesh", "person_reflesh on_2");
                loadUserInfo();
                presenter.selTeacherData(AppSession.getUserId(), 1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        // Opens the QR-code screen with the user and the avatar as currently drawn. The drawing
        // cache is enabled just long enough to read the avatar bitmap, which BitmapDecoder encodes
        // into the "bitmap" extra.
        if (view.getId() == qrCodeText.getId()) {//个人二维码
            Intent intent = new Intent(PersonInfoActivity.this, MyPerson_QR_CodeActivity.class);
            // userInfo is still null here when no "person" extra came and loadUserInfo has not yet
            // succeeded.
            intent.putExtra("item", userInfo);
            headImage.setDrawingCacheEnabled(true);
            Bitmap bitmap = headImage.getDrawingCache();
            intent.putExtra("bitmap", BitmapDecoder.getInstance().encode(bitmap));
            startActivity(intent);
            headImage.setDrawingCacheEnabled(false);

        }
    }

    @OnClick({R.id.tv_right_text, R.id.tv_publish, R.id.tv_rescind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                UpdateteacheriscancelReqEntity publishReq = new UpdateteacheriscancelReqEntity();
                // A known teacher id is reused. With no teacher record at all, the user id, and
                // the real name when known, are sent instead. A record whose id is null sends
                // neither.
                if (teacherInfo != null && teacherInfo.getHomeTeacherId() != null) {
                    publishReq.setHomeTeacherId(teacherInfo.getHomeTeacherId());
                } else if (teacherInfo == null) {
                    publishReq.setHomeTeacherId(AppSession.getUserId());
                    if (userInfo != null && userInfo.getRealName() != null) {
                        publishReq.setTeacherName(userInfo.getRealName());
                    }
                }
                // isCancel "0" means published and "1" withdrawn, the same codes updateItem reads
                // to choose which button shows.
                publishReq.setIsCancel("0");
                // Type 2 makes updateItem reload the teacher data once the update returns.
                presenter.updateTeacherIsCancel(publishReq, 2);
                break;
            case R.id.tv_rescind:
                UpdateteacheriscancelReqEntity req = new UpdateteacheriscancelReqEntity();
                if (teacherInfo != null && teacherInfo.getHomeTeacherId() != null) {
                    req.setHomeTeacherId(teacherInfo.getHomeTeacherId());
                }
                req.setIsCancel("1");
                presenter.updateTeacherIsCancel(req, 2);
                break;
            case R.id.tv_right_text:
                // Request code 9. onActivityResult only calls super, so returning from this screen
                // triggers no reload by itself.
                Intent intent = new Intent(context, PersonSetActivity.class);
                intent.putExtra("person", userInfo);
                intent.putExtra("teacher", teacherInfo);
                startActivityForResult(intent, 9);
                break;
        }

    }

    @Override
    public void updateItem(Object result, int type) {
        // Type 0 stores a new random number below 1,000,000 in MyApplication.randomCode and closes
        // with RESULT_OK. For example, Math.random() = 0.4321 gives 432100.
        if (type == 0) {
            MyApplication.randomCode = (int) (Math.random() * 1000000);
            setResult(RESULT_OK);
            finish();
        } else if (type == 1) {
            // A reply of another class is ignored. A null data part still overwrites teacherInfo
            // with null but leaves the views unchanged.
            if (result instanceof SelteacherdataResEntity) {
                SelteacherdataResEntity selteacherdataResEntity = (SelteacherdataResEntity) result;
                SelteacherdataResEntity.DataBean data = selteacherdataResEntity.getData();
                teacherInfo = data;
                if (teacherInfo != null) {
                    tv_store.setText(UiUtils.safeText(teacherInfo.getAffiliationInfo()));
                    String province = teacherInfo.getProvince();
                    String city = teacherInfo.getCity();
                    String districe = teacherInfo.getDistrice();
                    // Concatenates province, city and district directly, with no separator.
                    String provinceText = UiUtils.safeText(province) + UiUtils.safeText(city) + UiUtils.safeText(districe);
                    tv_district.setText(provinceText);
                    tv_address.setText(UiUtils.safeText(teacherInfo.getNowAdd()));
                    tv_position.setText(UiUtils.safeText(teacherInfo.getTypeName()));
                    tv_trade.setText(UiUtils.safeText(teacherInfo.getTeacherIndustry()));
                    tv_serve_district.setText(UiUtils.safeText(teacherInfo.getServiceScope()));
                    tv_field.setText(UiUtils.safeText(teacherInfo.getTeacherDesc()));
                    tv_project.setText(UiUtils.safeText(teacherInfo.getJobIntend()));
                    // isCancel "0" means published, so only the withdraw button shows. Any other
                    // value, null included, shows only the publish button.
                    if (data != null && "0".equals(data.getIsCancel())) {//发布
                        tv_publish.setVisibility(View.GONE);
                        tv_rescind.setVisibility(View.VISIBLE);
                    } else {
                        tv_publish.setVisibility(View.VISIBLE);
                        tv_rescind.setVisibility(View.GONE);
                    }
                }
            }
        } else if (type == 2) {
            presenter.selTeacherData(AppSession.getUserId(), 1);
        }
    }

    @Override
    public void showMessage(String message) {
        // The presenter calls this as a request starts (as on PersonSetActivity); the message text
        // itself is not shown.
        stateView.showLoading();
    }

    @Override
    public void showLoading() {
        // Switches the overlay back to the content view, ending the loading state that showMessage
        // started.
        stateView.showContent();
    }

    private void loadUserInfo() {
        // Builds a new client on each call with a 30-second timeout, and sends the token both as a
        // header and as a query parameter.
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        client.setTimeout(30000);
        client.addHeader("tokenCode", AppSession.getToken());
        try {
            RequestParams params = new RequestParams();
            params.put("tokenCode", AppSession.getToken());

            client.get("https://api.example/app/getUserInfo", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    // A false flag, a missing field or malformed JSON all end with no change to
                    // the session or views; the catch only prints the trace.
                    try {
                        String json = new String(bytes, "utf-8");
                        System.out.println("json=" + json);
                        JSONObject jsonObject = new JSONObject(json);
                        Boolean flag = jsonObject.getBoolean("flag");
                        // getString throws when "data" is absent, which sends the response to the
                        // catch below.
                        String data = jsonObject.getString("data");
                        if (flag) {
                            UserInfoEntity userInfoEntity = new Gson().fromJson(json, UserInfoEntity.class);

                            // Takes the first entry of the data list. An empty list throws before
                            // anything is written, leaving the session untouched.
                            userInfo = userInfoEntity.getData().get(0);
                            // Copies the fields into AppSession. This includes the user id, which
                            // later selTeacherData calls in this class read.
                            AppSession.setUserInfo(userInfo);
                            /*search user information*/
                            AppSession.setCompanyId(userInfo.getCompanyId());
                            AppSession.setAuthorizationTeamid(userInfo.getAuthorizationTeamid());
                            AppSession.setCompanyName(userInfo.getCompanyName());
                            AppSession.setUserPath(userInfo.getIocImg());
                            AppSession.setInvitCode(userInfo.getInvitationCode());//邀请码
                            AppSession.setCommercialCode(userInfo.getCommercialCode());
                            AppSession.setUserId(userInfo.getUserId());
                            AppSession.setGrade(userInfo.getGrade() + "");
                            AppSession.setUnionid(userInfo.getUnionid());
                            AppSession.setCommRoleId(userInfo.getCommRoleId());
                            AppSession.setBangCoin(userInfo.getBangCoin());
                            AppSession.setMyCnt(userInfo.getMyCnt());
                            AppSession.setSuplusMoney(userInfo.getSurplus_money() + "");
                            AppSession.setUserName(userInfo.getUserName());
                            AppSession.userPhone = userInfo.getPhone();
                            /*search user information*/
                            //ui thread
                            runOnUiThread(new Runnable() {
                                //run()在主线程中执行
                                @Override
                                public void run() {
                                    // Repeats the view filling from initViews inside
                                    // runOnUiThread, so the views are touched from the UI thread
                                    // whichever thread delivers the response.
                                    ImageLoader2.loadAuthCircleImage(context, userInfo.getIocImg(), headImage, R.drawable.personal_head_male, R.drawable.personal_head_male);
                                    nicknameEdit.setText(userInfo.getRealName());
                                    LogUtils.info("appsysnrblogin_getUserInfo", "appsysnrblogin_getUserInfo name:" + userInfo.getRealName() + " phone:" + userInfo.getPhone() + " sex:" + userInfo.getSex());
                                    nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
                                    phoneText.setText(userInfo.getPhone());

                                    if ("1".equals(userInfo.getSex())) {//1为男,2为女
                                        manCheck.setChecked(true);
                                        womanCheck.setChecked(false);
                                        sex = 1;
                                    } else if ("2".equals(userInfo.getSex())) {
                                        womanCheck.setChecked(true);
                                        manCheck.setChecked(false);
                                        sex = 2;
                                    }
                                }
                            });
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.info("back", "back onBackPressed");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated back press finishes the screen directly and returns false.
        // Held-key repeats and all other keys take the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            LogUtils.info("back", "back onKeyDown");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

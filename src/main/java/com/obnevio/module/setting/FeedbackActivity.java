/*
 * Collects a feedback text plus up to three pictures, then submits them through CustomerPresenter.
 * Pictures are picked in SelectPicActivity using request codes 1 to 3; each result stores a path,
 * shows a thumbnail and reveals the next slot. When submitting with pictures, the files are first
 * uploaded through ImageUploader under a "Feedback/yyyy-MM/" prefix. The returned paths are copied
 * into the entity before insertFeedBack runs. The presenter's result comes back through showData,
 * which finishes the screen, or through showMessage.
 */
package com.obnevio.module.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnevio.module.bean.requestbean.FeedBackEntity;
import com.obnevio.module.customer.CustomerContract;
import com.obnevio.module.customer.CustomerModel;
import com.obnevio.module.customer.CustomerPresenter;
import com.obnevio.shared.callback.StringMapCallback;
import com.obnevio.shared.mvpframe.base.BaseMvpActivity;
import com.obnevio.shared.oss.ImageUploader;
import com.obnevio.shared.util.AppSession;
import com.obnevio.shared.util.DateUtils2;
import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.SelectPicActivity;
import com.obnevio.shared.util.ToastHelper;
import com.obnevio.shared.widget.StateView;
import com.yiyanjia.dsdorg.R;
import permissions.dispatcher.PermissionRequest;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseMvpActivity<CustomerPresenter, CustomerModel> implements View.OnClickListener, CustomerContract.View2 {

    private TextView returnView, saveView;
    private EditText feedbackEdit;
    private ImageView feedback1View, feedback2View, feedback3View;
    private Context appContext;
    /**
     * Each path stays null until a picture is picked for its slot; picking again for the same slot
     * replaces it.
     */
    private String photoPath1, photoPath2, photoPath3;
    private StateView stateView;
    /**
     * Set by FeedbackActivity_ViewBinding; it must be bound before initViews sets the title.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        setContentView(R.layout.activity_feedback_explain);
        bindViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("意见反馈");

    }

    public void back(View view) {
        finish();
    }

    private void bindViews() {
        stateView = StateView.inject(this);
        returnView = (TextView) findViewById(R.id.returnTv);
        saveView = (TextView) findViewById(R.id.saveTv);
        feedbackEdit = (EditText) findViewById(R.id.feedbackEt);

        returnView.setOnClickListener(this);

        feedbackEdit = (EditText) findViewById(R.id.feedbackEt);

        feedback1View = (ImageView) findViewById(R.id.feedback1Iv);
        feedback2View = (ImageView) findViewById(R.id.feedback2Iv);
        feedback3View = (ImageView) findViewById(R.id.feedback3Iv);

        feedback1View.setOnClickListener(this);
        feedback2View.setOnClickListener(this);
        feedback3View.setOnClickListener(this);
        saveView.setOnClickListener(this);

        // Asks for the camera permission when the screen is set up, before any slot is tapped.
        CameraPermissions.requestPermissions(this);//6.0动态申请运行时权限
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == returnView.getId()) {
            finish();
        } else if (v.getId() == feedback1View.getId()) {
            // The request codes 1, 2 and 3 match the slot branches in onActivityResult.
            startActivityForResult(new Intent(this, SelectPicActivity.class), 1);
        } else if (v.getId() == feedback2View.getId()) {
            startActivityForResult(new Intent(this, SelectPicActivity.class), 2);
        } else if (v.getId() == feedback3View.getId()) {
            startActivityForResult(new Intent(this, SelectPicActivity.class), 3);
        } else if (v.getId() == saveView.getId()) {
            // The text is trimmed, so input made only of whitespace is rejected as empty.
            String feedback = feedbackEdit.getText().toString().trim();
            if ("".equals(feedback)) {
                ToastHelper.showErrorToast("反馈意见不能为空");
            } else {
                FeedBackEntity feedBackEntity = new FeedBackEntity();
                feedBackEntity.setUserId(AppSession.getUserId());
                feedBackEntity.setUserName(AppSession.getUserName());
                feedBackEntity.setFaultDescribe(feedback);
                // Every submission from this screen carries the fixed type id "1006" and the name
                // "APP反馈".
                feedBackEntity.setTypeId("1006");
                feedBackEntity.setTypeName("APP反馈");
                // The photo branch depends on photoPath1 alone. If slot 1 is empty, any picture in
                // slot 2 or 3 is not sent. With slots 1 and 3 filled, the list is [photoPath1,
                // photoPath3].
                if (photoPath1 != null) { //带照片的反馈
                    ArrayList<String> filesPath = new ArrayList<>();
                    filesPath.add(photoPath1);
                    if (photoPath2 != null) {
                        filesPath.add(photoPath2);
                    }
                    if (photoPath3 != null) {
                        filesPath.add(photoPath3);
                    }

                    stateView.showLoading();
                    //先上传图片到OSS，完成后再提交反馈

                    String relativePath = "Feedback/" + DateUtils2.formatNow("yyyy-MM") + "/";
                    // The loading state set just above stays on through the upload and the later
                    // insertFeedBack call, until a presenter or failure callback restores the
                    // content.
                    ImageUploader.uploadFiles(true, relativePath, filesPath, new StringMapCallback() {
                        @Override
                        public void onMapLoaded(HashMap<String, String> map) {
                            LogUtils.debug("OSS", "OSS:" + "uploadFiles" + "   " + map.size());
                            int i = 0;
                            // Paths are taken in HashMap value order, which need not match the
                            // order of filesPath. The first three go into file1 to file3.
                            for (String path : map.values()) {
                                if (i == 0) {
                                    feedBackEntity.setFile1(path);
                                } else if (i == 1) {
                                    feedBackEntity.setFile2(path);
                                } else if (i == 2) {
                                    feedBackEntity.setFile3(path);
                                }
                                i++;
                            }
                            presenter.insertFeedBack(feedBackEntity);
                        }

                        @Override
                        public void onFinished() {
                            stateView.showContent();
                            ToastHelper.showErrorToast("图片上传失败,请重新尝试");
                        }

                    });

                } else {
                    new HashMap<>();
                    // Without pictures, the feedback is submitted right away with no upload step.
                    presenter.insertFeedBack(feedBackEntity);  //提交反馈
                }
            }
        }
    }

    void onRetry() {
    }
    //接收选择界面返回的照片路径
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picking for slot 1 reveals slot 2, and picking for slot 2 reveals slot 3, so slots fill
        // in order. Cancelled results change nothing.
        if ((resultCode == RESULT_OK) && (requestCode == 1)) {
            photoPath1 = data.getStringExtra("photo_path");
            System.out.println(photoPath1);
            showThumbnail(photoPath1, feedback1View);
            feedback2View.setVisibility(View.VISIBLE);
        } else if ((resultCode == RESULT_OK)  && (requestCode == 2)) {
            photoPath2 = data.getStringExtra("photo_path");
            System.out.println(photoPath2);
            feedback3View.setVisibility(View.VISIBLE);
            showThumbnail(photoPath2, feedback2View);
        } else if ((resultCode == RESULT_OK) && (requestCode == 3)) {
            photoPath3 = data.getStringExtra("photo_path");
            System.out.println(photoPath3);
            showThumbnail(photoPath3, feedback3View);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The thumbnail matches the placeholder drawable's minimum size. inSampleSize is taken from
     * AppSession.sizeToLevel of the file length, to reduce decoding memory for large files.
     * extractThumbnail then center-crops the bitmap to that size. On any exception, the ImageView
     * keeps its previous image.
     */
    private void showThumbnail(String photoPath, ImageView imageView) {
        Drawable drawable = getResources().getDrawable(R.mipmap.set_up_add_images);
        int height = drawable.getMinimumHeight();
        int width = drawable.getMinimumWidth();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(photoPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = AppSession.sizeToLevel(new File(photoPath).length());

            Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, width, height);
            imageView.setImageBitmap(thumbnail);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The stream is closed in finally on both paths; an error while closing is ignored.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Continues a pending permission request after a rationale has been shown.
     */
    void runCallback(PermissionRequest callback) {
        callback.proceed();
    }


    @Override
    public void showMessage(String message) {
        // Reports presenter failures: it clears the loading state and shows the message as an
        // error.
        stateView.showContent();
        ToastHelper.showErrorToast(message);
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        stateView.showContent();
    }

    @Override
    public void showData(Object result) {
        // A successful insert closes the screen.
        ToastHelper.showSuccessToast("提交成功");
        finish();
    }
}

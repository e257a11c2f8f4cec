/*
 * Shows a photo-source dialog and returns the location of the chosen image to the activity that
 * started it. Taking a photo launches a camera app with request code 1 and asks it to write a
 * fixed file on external storage. Picking launches a gallery or content chooser with request code
 * 2. onActivityResult turns either outcome into a string extra "uri" on the launching intent and
 * sends that intent back with RESULT_OK before finishing. Taps on the background, on cancel, or
 * anywhere no child view handles close it without a result.
 */
package com.obnevio.module.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnevio.shared.util.LogUtils;
import com.obnevio.shared.util.ToastHelper;
import com.yiyanjia.dsdorg.R;

import java.io.File;

public class SelectPersonPicActivity extends FragmentActivity implements View.OnClickListener {

    private LinearLayout dialogLayout;
    private TextView takePhotoButton;
    private TextView pickPhotoButton;
    private TextView cancelButton;
    private File photoFile;
    /**
     * The intent that started this activity. It is reused as the result intent, so whatever extras
     * the caller passed come back alongside "uri".
     */
    private Intent requestIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_pic_layout);
        dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
        dialogLayout.setOnClickListener(this);
        takePhotoButton = (TextView) findViewById(R.id.btn_take_photo);
        takePhotoButton.setOnClickListener(this);
        pickPhotoButton = (TextView) findViewById(R.id.btn_pick_photo);
        pickPhotoButton.setOnClickListener(this);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        requestIntent = getIntent();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the outer layout closes the dialog like a tap outside it. Cancel falls into
            // default and does the same.
            case R.id.dialog_layout:
                finish();
                break;
            case R.id.btn_take_photo:
                takePhoto();
                break;
            case R.id.btn_pick_photo:
                pickPhoto();
                break;
            default:
                finish();
                break;
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output extra is set only when external storage is mounted, because the target file
        // lives there. onActivityResult checks the same condition before building that path.
        if (isStorageMounted()) {
            // 将图片地址作为额外数据一起传递
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "temp_photo.jpg")));
        }
        // 确保有相机APP可以处理拍照的Intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // 启动拍照APP
            startActivityForResult(intent, 1);
        } else {
            // Shown when no installed app can handle the capture intent; the dialog then stays
            // open.
            ToastHelper.showErrorToast("\u60a8\u7684\u8bbe\u5907\u4e0d\u652f\u6301");
        }
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 2);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event that reaches the activity without a child view consuming it closes the
        // dialog.
        finish();
        return super.onTouchEvent(event);
    }

    /**
     * 路径返回处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        LogUtils.info("SelectPersonPicActivity", "requestCode  SelectPersonPicActivity:" + requestCode);
        // Only successful results are handled. A canceled camera or picker leaves this dialog open
        // for another choice.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data!= null) {
                //返回从相册选取的图片
                requestIntent.putExtra("uri", data.getData().toString().trim());//uri原始图片地址
                setResult(RESULT_OK, requestIntent);
                finish();
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) { // 判断照相机操作是否成功
            // The camera path rebuilds the same temp_photo.jpg location that takePhoto passed as
            // output, so the returned value is a file uri to that file and not data from the
            // result intent. If storage is no longer mounted, nothing is returned and the dialog
            // stays open.
            if (isStorageMounted()) {
                photoFile = new File(Environment.getExternalStorageDirectory(),
                        "temp_photo.jpg");
                uri = Uri.fromFile(photoFile);// uri原始图片地址

                requestIntent.putExtra("uri", uri.toString().trim());//uri原始图片地址
                setResult(RESULT_OK, requestIntent);
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 外部存储是否已挂载
     */
    private boolean isStorageMounted() {

        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }


}

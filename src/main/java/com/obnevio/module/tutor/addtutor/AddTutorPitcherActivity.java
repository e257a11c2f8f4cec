/*
 * Lets the user pick a head image and up to three background images, crop each one, and show the
 * results. Taps start a picker. onActivityResult then turns each pick into a crop and each
 * finished crop into a displayed image, using the request code to tell the slots apart. Finishing
 * the crop for background slot one makes slot two visible, and finishing slot two makes slot three
 * visible. Crop cache cleanup happens in onDestroy.
 */
package com.obnevio.module.tutor.addtutor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.obnevio.shared.util.ImageUtils;
import com.obnevio.shared.widget.imageviewall.CircleImageView;
import com.obnevio.shared.widget.imageviewall.RatioImageView;
import com.yalantis.ucrop.UCrop;
import com.yiyanjia.dsdorg.R;

public class AddTutorPitcherActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.iv_person)
    ImageView iv_person;//头像
    @BindView(R.id.iv_person_c)
    CircleImageView iv_person_c;//头像图片
    @BindView(R.id.iv_person_b1)
    RatioImageView iv_person_b1;//背景图第一张
    @BindView(R.id.iv_person_b2)
    RatioImageView iv_person_b2;//背景图第二张
    @BindView(R.id.iv_person_b3)
    RatioImageView iv_person_b3;//背景图第三张

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_tutor_pitcher_activity_layout);
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_title.setText("上传照片");
    }

    @OnClick({R.id.iv_person,R.id.iv_person_b1,R.id.iv_person_b2,R.id.iv_person_b3})
    public void isClick(View view){
        switch (view.getId()){
            case R.id.iv_person:
                // No request code is passed here; in onActivityResult, case 2 is the branch that
                // starts the head-image crop.
                ImageUtils.selectPersonPic(this);
                break;
            case R.id.iv_person_b1:
                // Codes 101 to 103 mark background slots one to three. Their crops return as 104
                // to 106, each being the pick code plus 3.
                ImageUtils.selectPersonPicForResult(this,101);
                break;
            case R.id.iv_person_b2:
                ImageUtils.selectPersonPicForResult(this,102);
                break;
            case R.id.iv_person_b3:
                ImageUtils.selectPersonPicForResult(this,103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop stops here, before data is read, so the views keep their
        // current images.
        if (resultCode != RESULT_OK) return;
        switch (requestCode){
            case 2:
                // Takes the picked image from the "uri" extra and crops it into t_headImg.jpg,
                // passing 1,1 where the background slots pass 2,1.
                ImageUtils.startCropDefault(this, Uri.parse(data.getStringExtra("uri")), false,1,1,"t_headImg.jpg");
                break;
            case UCrop.REQUEST_CROP:
                // The cropped file's path is loaded into both the plain and the circular head
                // views, so the two always show the same image.
                String output = UCrop.getOutput(data).getPath();
                ImageUtils.loadThumbnail(output, iv_person,R.mipmap.set_up_add_images);
                ImageUtils.loadThumbnail(output, iv_person_c,R.mipmap.set_up_add_images);
                break;
            case 101:
                // Each slot gets its own output file and result code, so slots do not overwrite
                // one another's crop. For example, slot 2 writes t_bgImg_2.jpg and returns as 105.
                ImageUtils.startCrop(this, Uri.parse(data.getStringExtra("uri")),false,2,1,"t_bgImg_1.jpg",104);
                break;
            case 102:
                ImageUtils.startCrop(this, Uri.parse(data.getStringExtra("uri")),false,2,1,"t_bgImg_2.jpg",105);
                break;
            case 103:
                ImageUtils.startCrop(this, Uri.parse(data.getStringExtra("uri")),false,2,1,"t_bgImg_3.jpg",106);
                break;
            case 104:
                ImageUtils.loadImage(UCrop.getOutput(data).getPath(),iv_person_b1);
                // The next slot is shown only after this one is filled, which keeps background
                // images in order one, two, three.
                iv_person_b2.setVisibility(View.VISIBLE);
                break;
            case 105:
                ImageUtils.loadImage(UCrop.getOutput(data).getPath(),iv_person_b2);
                iv_person_b3.setVisibility(View.VISIBLE);
                break;
            case 106:
                // The third slot is the last one, so nothing further is revealed.
                ImageUtils.loadImage(UCrop.getOutput(data).getPath(),iv_person_b3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cache cleanup is tied to this page's lifetime and runs whether or not any crop finished.
        ImageUtils.clearCropCache(this);
    }

    public void back(View view){
        // Closes the photo page; the basic step that started it gets control back.
        finish();
    }
}

/*
 * Shows a help image stretched to the full screen width, with a text view that closes the screen
 * when tapped. onCreate decodes the image resource only to learn its pixel size. adjustImageHeight
 * then sets the image view's height so that, at screen width, the view keeps the image's
 * height-to-width ratio.
 */
package com.obnevio.module.knowledge;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnevio.shared.mvpframe.base.BaseActivity;
import com.yiyanjia.dsdorg.R;

/**
 * 找知识 -- 使用说明
 */
public class KnowledgeHelpActivity extends BaseActivity implements View.OnClickListener {

    private ImageView helpImageView;
    private TextView returnTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiyt_knowledge_help);
        helpImageView= (ImageView) findViewById(R.id.imageView);
        returnTextView= (TextView) findViewById(R.id.returnTv);
        returnTextView.setOnClickListener(this);

        // The decoded bitmap is used only for its width and height, which feed the height
        // calculation below.
        Bitmap bmp= BitmapFactory.decodeResource(getResources(), R.mipmap.knowledge_help);
        int height=bmp.getHeight();     //获取图片高度
        int width=bmp.getWidth();      //获取图片宽度
        adjustImageHeight(this,helpImageView,width,height);
    }

    /**
     * Scales imageHeight by screenWidth / imageWidth, so a 540×2000 image on a 1080-pixel-wide
     * screen gets a view height of 4000. The ImageView must already have layout params, such as
     * those set by inflation.
     */
    public static void  adjustImageHeight(Activity activity,ImageView iv, float imageWidth, float imageHeight) {
        //计算手机屏幕的宽度
        Display display = activity.getWindowManager().getDefaultDisplay();
        float screenWidth = display.getWidth();

        //根据屏幕宽度和图片宽度比例关系计算屏幕高度应该是多少
        float adjustImageHeight = (screenWidth / imageWidth) * imageHeight;

        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        //设置控件的高度，图片适配后的高度
        layoutParams.height = (int) adjustImageHeight;
        iv.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Only returnTextView registers this listener, so every click here closes the screen.
        finish();
    }
}

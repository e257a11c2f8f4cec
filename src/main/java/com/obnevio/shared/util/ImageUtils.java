/*
 * Opens the uCrop crop screen with one fixed look and decodes local image files into ImageViews.
 * Every crop writes its output into a "crop" folder under the activity's external cache directory,
 * creating that folder first; clearCropCache deletes it again. The crop result returns through the
 * activity's or fragment's onActivityResult under the given request code, and the person-picture
 * screen is started the same way. The remaining public crop and cache methods forward to
 * startCrop, startCropWithFragment, startCropDefault or clearCropCache. Both loaders shrink the
 * decode by a sample size that AppSession.sizeToLevel derives from the file length, and they close
 * the stream in every case.
 */
package com.obnevio.shared.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.obnevio.MyApplication;
import com.obnevio.module.user.SelectPersonPicActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Output goes to destinationPath inside the crop folder, with the box held to
     * aspectRatioX:aspectRatioY. disableRatio only hides the crop frame; the ratio stays fixed by
     * withAspectRatio.
     */
    public static void startCrop(Activity that, Uri sourceUri, boolean disableRatio,int aspectRatioX,int aspectRatioY,String destinationPath,int requestCode) {
        UCrop.Options options = new UCrop.Options();
        LogUtils.debug("startCrop",that.getExternalCacheDir()+"/crop");
        // The folder must exist before uCrop writes the cropped file into it.
        CacheDirUtils.createDir(that.getExternalCacheDir()+"/crop");
        UCrop ucrop = UCrop.of(sourceUri,  Uri.fromFile(new File(that.getExternalCacheDir()+"/crop",destinationPath)));
        ucrop.withAspectRatio(aspectRatioX, aspectRatioY);
        //设置裁剪图片可操作的手势
        options.setAllowedGestures(0, 0, 1);

        options.setToolbarTitle("图片剪裁");
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(5);

        // The user can zoom into the image up to three times its fitted size.
        options.setMaxScaleMultiplier(3);
        // With the bottom controls hidden, the user cannot change the ratio or rotate from them,
        // so only the gestures allowed above remain.
        options.setHideBottomControls(true);
        options.setShowCropGrid(true);
        // Equivalent to !disableRatio: the frame is drawn only when the ratio is not disabled.
        options.setShowCropFrame(disableRatio?false:true);
        //设置标题栏控件颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        //设置透明区域的颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        //设置标题栏和状态栏颜色
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        //设置裁切区域的网格颜色
        options.setCropGridColor(Color.parseColor("#ffffff"));
        options.setCropFrameColor(Color.parseColor("#ffffff"));

        ucrop.withOptions(options);
        // The result arrives in that activity's onActivityResult under requestCode.
        ucrop.start(that,requestCode);
    }


    /**
     * Uses the same settings as startCrop, but start with a fragment sends the result to the
     * fragment's onActivityResult; the activity still supplies the cache directory.
     */
    public static void startCropWithFragment(Activity that,Fragment fragment, Uri sourceUri, boolean disableRatio,int aspectRatioX,int aspectRatioY,String destinationPath,int requestCode) {
        UCrop.Options options = new UCrop.Options();
        LogUtils.debug("startCrop",that.getExternalCacheDir()+"/crop");
        CacheDirUtils.createDir(that.getExternalCacheDir()+"/crop");
        UCrop ucrop = UCrop.of(sourceUri,  Uri.fromFile(new File(that.getExternalCacheDir()+"/crop",destinationPath)));
        ucrop.withAspectRatio(aspectRatioX, aspectRatioY);
        //设置裁剪图片可操作的手势
        options.setAllowedGestures(0, 0, 1);

        options.setToolbarTitle("图片剪裁");
        options.setCropGridStrokeWidth(2);
        options.setCropFrameStrokeWidth(5);

        options.setMaxScaleMultiplier(3);
        options.setHideBottomControls(true);
        options.setShowCropGrid(true);
        options.setShowCropFrame(disableRatio?false:true);
        //设置标题栏控件颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        //设置透明区域的颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        //设置标题栏和状态栏颜色
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        //设置裁切区域的网格颜色
        options.setCropGridColor(Color.parseColor("#ffffff"));
        options.setCropFrameColor(Color.parseColor("#ffffff"));

        ucrop.withOptions(options);
        ucrop.start(that,fragment,requestCode);
    }

    public static void startCropDefault(Activity that, Uri sourceUri, boolean disableRatio,int aspectRatioX,int aspectRatioY,String destinationPath){
        // UCrop.REQUEST_CROP is the code callers must check for in onActivityResult.
        startCrop(that, sourceUri, disableRatio,aspectRatioX,aspectRatioY, destinationPath, UCrop.REQUEST_CROP);
    }

    public static void clearCropCache(Activity that){
        // Removes the whole crop folder, including outputs not yet read, so call it only after the
        // cropped files have been used.
        CacheDirUtils.deleteDir(that.getExternalCacheDir()+"/crop");
    }

    public static void selectPersonPic(Activity activity){
        Intent mIntent = new Intent();
        mIntent.setClass(activity, SelectPersonPicActivity.class);
        // Fixed request code 2 must match in the caller's onActivityResult;
        // selectPersonPicForResult lets the caller choose the code.
        activity.startActivityForResult(mIntent, 2);
    }

    public static void selectPersonPicForResult(Activity activity,int code){
        Intent mIntent = new Intent();
        mIntent.setClass(activity, SelectPersonPicActivity.class);
        activity.startActivityForResult(mIntent, code);
    }

    /**
     * The error drawable only supplies the thumbnail's target size through its minimum width and
     * height; it is not set on the view, even when decoding fails, and the view is then left
     * unchanged.
     */
    public static void loadThumbnail(String imgPath,ImageView ivDisPlay,@DrawableRes int errorImgId){
        Drawable drawable = MyApplication.getAppContext().getResources().getDrawable(errorImgId);
        int targetHeight = drawable.getMinimumHeight();
        int targetWidth = drawable.getMinimumWidth();
        FileInputStream fis = null;
        try {

            fis = new FileInputStream(imgPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size n above 1 makes BitmapFactory decode about 1/n of each dimension, so
            // large files use less memory.
            options.inSampleSize = AppSession.sizeToLevel( new File(imgPath).length());
            Bitmap fullSizeBitmap = BitmapFactory.decodeStream(fis, null, options);

            // The decoded bitmap goes through RxImageTool.compressByQuality with 50, then
            // extractThumbnail scales and center-crops it to the drawable's size.
            Bitmap cropBitMap= ThumbnailUtils.extractThumbnail(com.vondear.rxtool.RxImageTool.compressByQuality(fullSizeBitmap,50),targetWidth,targetHeight);
            ivDisPlay.setImageBitmap(cropBitMap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
    }

    public static void loadImage(String path,ImageView ivDisPlay){
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = AppSession.sizeToLevel( new File(path).length());
            Bitmap bitMap = BitmapFactory.decodeStream(fis,null,options);
            ivDisPlay.setImageBitmap(bitMap);
            // FIT_XY stretches the bitmap to the view's bounds and ignores its aspect ratio.
            ivDisPlay.setScaleType(ImageView.ScaleType.FIT_XY);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
    }

    /**
     * A close error is only printed, so it never replaces the outcome of the load.
     */
    private static void closeQuietly(FileInputStream fis) {
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 裁剪图片，结果回到 UCrop.REQUEST_CROP
     */
    public static void startCrop(Activity that, Uri sourceUri, boolean disableRatio, int aspectRatioX, int aspectRatioY, String destinationPath) {
        // Forwards to startCropDefault.
        startCropDefault(that, sourceUri, disableRatio, aspectRatioX, aspectRatioY, destinationPath);
    }

    /**
     * 裁剪图片，结果回到 fragment
     */
    public static void startCrop(Activity that, Fragment fragment, Uri sourceUri, boolean disableRatio, int aspectRatioX, int aspectRatioY, String destinationPath, int requestCode) {
        startCropWithFragment(that, fragment, sourceUri, disableRatio, aspectRatioX, aspectRatioY, destinationPath, requestCode);
    }

    /**
     * The six-argument cropImage behaves like startCropDefault, while the seven-argument cropImage
     * and cropImageForResult pass the caller's code to startCrop.
     */
    public static void cropImage(Activity that, Uri sourceUri, boolean disableRatio, int aspectRatioX, int aspectRatioY, String destinationPath) {
        startCropDefault(that, sourceUri, disableRatio, aspectRatioX, aspectRatioY, destinationPath);
    }

    public static void cropImage(Activity that, Uri sourceUri, boolean disableRatio, int aspectRatioX, int aspectRatioY, String destinationPath, int requestCode) {
        startCrop(that, sourceUri, disableRatio, aspectRatioX, aspectRatioY, destinationPath, requestCode);
    }

    public static void cropImageForResult(Activity that, Uri sourceUri, boolean disableRatio, int aspectRatioX, int aspectRatioY, String destinationPath, int requestCode) {
        startCrop(that, sourceUri, disableRatio, aspectRatioX, aspectRatioY, destinationPath, requestCode);
    }

    /**
     * 删除裁剪留下的临时图片
     */
    public static void clearCache(Activity that) {
        // clearCache and clearTempFiles both just call clearCropCache.
        clearCropCache(that);
    }

    public static void clearTempFiles(Activity that) {
        clearCropCache(that);
    }
}

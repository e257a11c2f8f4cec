/*
 * A bottom-sheet dialog that shares either a web page (URL, title, description, image URL) or a
 * Bitmap to WeChat friends, WeChat moments or QQ, depending on which constructor built it. onClick
 * reads the mode flags and calls the matching share method, then dismisses the dialog. WeChat
 * requests go through MyApplication.wxApi and carry a JPEG thumbnail made by compressThumbnail. QQ
 * shares use a Tencent instance created at click time and run on a short-lived looper thread. A
 * Bitmap sent to QQ is first written to a JPEG file by saveBitmapToFile.
 */
package com.obnevio.shared.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.obnevio.MyApplication;
import com.obnevio.shared.callback.TextCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yiyanjia.dsdorg.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 分享选择 弹框
 */
public class ShareSelectorDialog extends Dialog implements View.OnClickListener {

    /**
     * initViews binds these buttons from the layout, and onClick tells them apart by view id, so
     * onCreate must have run before any click arrives.
     */
    TextView closeButton;
    protected TextView wechatFriendButton;
    protected TextView wechatMomentsButton;
    protected TextView qqFriendButton;

    /**
     * In web page mode this is the thumbnail source loaded through Glide; in local-image mode it
     * is also the preview source passed to ImageLoader2.
     */
    private String imageUrl = "";
    /**
     * When true, both the preview and the share buttons use the file at localImagePath instead of
     * the URL or the Bitmap.
     */
    private boolean isLocalImageShare = false;
    /**
     * Filled in by the onMessage callback of ImageLoader2.loadAndCacheImage in initViews; it stays
     * empty until that callback has fired.
     */
    private String localImagePath = "";

    private String shareUrl = "";
    private String shareTitle = "";
    private String shareDescription = "";

    private Activity activity;
    /**
     * Set only by the Bitmap constructor. onClick checks it after isLocalImageShare, so it chooses
     * the Bitmap share methods only when the local-image flag is false.
     */
    private boolean isBitmapShare = false;
    /**
     * Recycled by shareBitmapImage once the thumbnail has been made, so nothing may draw from it
     * after a WeChat Bitmap share.
     */
    private Bitmap shareBitmap;
    private boolean showPreviewBitmap = false;

    private ImageView previewImage;


    /**
     * Web page mode: both mode flags stay false, so every button ends up in shareWebpage or
     * shareWebpageToQQ.
     */
    public ShareSelectorDialog(Activity activity, String shareUrl, String shareTitle, String shareDescription, String imageUrl) {
        super(activity, R.style.Theme_Light_Dialog);
        this.activity = activity;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.shareTitle = shareTitle;
        this.shareDescription = shareDescription;
    }

    /**
     * Bitmap mode: no URLs are set, and the bitmap is shown in the preview only when
     * showPreviewBitmap is true.
     */
    public ShareSelectorDialog(Activity activity, Bitmap bitmap, boolean showPreviewBitmap) {
        super(activity, R.style.Theme_Light_Dialog);
        this.activity = activity;
        this.shareBitmap = bitmap;
        this.isBitmapShare = true;
        this.showPreviewBitmap = showPreviewBitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_selector);

        // Pins the dialog window to the bottom of the screen; the dialog closes on an outside
        // touch and after any button click.
        UiUtils.setDialogGravity(getWindow(), Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);

        initViews();
    }

    private void initViews() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        closeButton = (TextView) findViewById(R.id.closeBtn);
        wechatFriendButton = (TextView) findViewById(R.id.wechat_friend);
        wechatMomentsButton = (TextView) findViewById(R.id.wechat_friends);
        qqFriendButton = (TextView) findViewById(R.id.qq_friend);

        closeButton.setOnClickListener(this);
        wechatFriendButton.setOnClickListener(this);
        wechatMomentsButton.setOnClickListener(this);
        qqFriendButton.setOnClickListener(this);

        previewImage = (ImageView) findViewById(R.id.iv);
        // The preview has three cases: local-image mode loads and caches the image from imageUrl,
        // Bitmap mode with the preview flag shows the bitmap, and in every other case the
        // ImageView is left as the layout defines it.
        if(isLocalImageShare){
            previewImage.setVisibility(View.VISIBLE);

            ImageLoader2.loadAndCacheImage(activity, imageUrl, previewImage, new TextCallback() {
                @Override
                public void onMessage(String message) {
                    // The loader reports the cached file path here, and the local-image share
                    // methods later read it from localImagePath.
                    localImagePath = message;
                    LogUtils.info("ShareSelectorDialog", "ShareSelectorDialog:" + localImagePath);
                }

                @Override
                public void onFinished() {
                    LogUtils.info("ShareSelectorDialog", "ShareSelectorDialog:" + "loadFailure");
                    // Reached when the cached load ends without a path; the image is loaded again
                    // with default_image as both the placeholder and the error image.
                    ImageLoader2.loadImageSource(activity, imageUrl, previewImage, R.drawable.default_image, R.drawable.default_image);

                }
            });

        } else if (showPreviewBitmap) {
            previewImage.setImageBitmap(shareBitmap);
        }

    }

    @Override
    public void onClick(View v) {
        // The close branch does nothing itself, because dismiss() at the end of onClick already
        // closes the dialog.
        if (v.getId() == closeButton.getId()) {

        } else if (v.getId() == wechatFriendButton.getId()) {
            if (isLocalImageShare) {
                // Only the friend button checks UiUtils.isImageShareBlocked here; the moments
                // branch below calls shareLocalImage directly.
                if (UiUtils.isImageShareBlocked(localImagePath)) {
                    ToastHelper.showErrorToast("\u8be5\u56fe\u7247\u65e0\u6cd5\u5206\u4eab");
                } else {
                    shareLocalImage(false);

                }
            } else if(isBitmapShare){
                shareBitmapImage(false);
            }else {
                shareWebpage(false);
            }
        } else if (v.getId() == wechatMomentsButton.getId()) {
            if (isLocalImageShare) {
                shareLocalImage(true);
            } else if(isBitmapShare){
                shareBitmapImage(true);
            } else {
                shareWebpage(true);
            }
        } else if (v.getId() == qqFriendButton.getId()) {
            // A new Tencent instance is created on each QQ click and stored in tencentApi. All
            // three QQ share methods read that field, so it must be set before the thread below
            // starts.
            tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                        if (isLocalImageShare) {
                            if (UiUtils.isImageShareBlocked(localImagePath)) {
                                ToastHelper.showErrorToast("\u8be5\u56fe\u7247\u65e0\u6cd5\u5206\u4eab");
                            } else {
                                shareLocalImageToQQ();
                            }
                        } else if (isBitmapShare) {
                             shareBitmapToQQ();
                        } else {
                            shareWebpageToQQ();
                        }
                }
            };

            // 在带 Looper 的子线程中执行 QQ 分享
            new Thread() {
                @Override
                public void run() {
                    // Looper.prepare() must come before new Handler(). The no-argument Handler
                    // binds to the current thread's looper and throws if there is none.
                    // Looper.loop() blocks until the looper quits after the share, and then this
                    // thread ends.
                    Looper.prepare();
                    Handler handler = new Handler();
                    // The share runnable is queued before the quit runnable, so the share runs
                    // first and the looper stops only after it.
                    handler.post(runnable);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // What the share queued by now still runs before the loop ends.
                            Looper.myLooper().quitSafely();
                        }
                    });
                    Looper.loop();
                }
            }.start();
        }

        // Runs on every click, right after the share request is sent or the QQ thread is started,
        // so the QQ share may still be running after the dialog has closed.
        dismiss();
    }

    private void shareWebpage(final boolean isTimeline) {
        // Moments buttons map to WXSceneTimeline and friend buttons to WXSceneSession; the same
        // choice is repeated in the two image share methods.
        final int scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        final WXWebpageObject webpage;
        final WXMediaMessage msg;

        webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDescription;

        // A one-element array, so that the anonymous listener can change it. The fallback request
        // with the banner thumbnail is therefore sent at most once, even if onException fires
        // again.
        final boolean[] fallbackPending = {true};

        // Glide loads imageUrl as a Bitmap. On success the SimpleTarget below sends the request
        // with a thumbnail made from that image; on failure the listener sends it with the bundled
        // message_banner image instead.
        Glide.with(activity).load(imageUrl)
                .asBitmap()
                .placeholder(R.drawable.message_banner)
                .centerCrop()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            if(fallbackPending[0]){
                                //异常后才添加logo
                                Bitmap logo;
                                Bitmap thumbnail;
                                try {
                                    logo = BitmapFactory.decodeResource(activity.getResources(), R.drawable.message_banner);
                                    // The banner is scaled to 150x150 and passed to
                                    // compressThumbnail with needRecycle true, which recycles the
                                    // scaled copy; the original logo is recycled on the next line.
                                    thumbnail = Bitmap.createScaledBitmap(logo, 150, 150, true);
                                    msg.thumbData = compressThumbnail(thumbnail, true);
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = buildTransaction("webpage");
                                    req.message = msg;
                                    req.scene = scene;
                                    MyApplication.wxApi.sendReq(req);
                                    logo.recycle();
                                } catch (Exception e1) {
                                }
                            }
                            fallbackPending[0] = false;
                            // Returning false leaves the failure to Glide's normal handling of the
                            // target.
                            return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false lets Glide deliver the bitmap to the SimpleTarget below,
                        // which is where the success request is sent.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        LogUtils.debug("resource", "resource:" + resource.toString());
                        Bitmap thumbnail = Bitmap.createScaledBitmap(resource, 150, 150, true);
                        msg.thumbData = compressThumbnail(thumbnail, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = scene;
                        MyApplication.wxApi.sendReq(req);
                    }
                });
    }

    /**
     * 微信分享本地图片
     *
     * @param isTimeline
     */
    private void shareLocalImage(boolean isTimeline) {
        // If the file is missing, the exception is only printed and is stays null.
        FileInputStream is = null;
        try {
            is = new FileInputStream(localImagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bmp = BitmapFactory.decodeStream(is);
        // The full-size bitmap goes into the image object, and a 150x150 copy of it becomes the
        // thumbnail.
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        try {
            // The scaled copy must be made before bmp is recycled on the next line, because
            // createScaledBitmap reads pixels from bmp.
            Bitmap thumbnail = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            msg.thumbData = compressThumbnail(thumbnail, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            if (isTimeline) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }

            MyApplication.wxApi.sendReq(req);
        } catch (Exception e) {
            ToastHelper.showErrorToast("\u5206\u4eab\u5931\u8d25");
        }
    }

    /**
     * 微信分享Bitmap图片
     *
     * @param isTimeline
     */
    private void shareBitmapImage(boolean isTimeline) {
        FileInputStream is = null;
        try {
            is = new FileInputStream(localImagePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // shareBitmap is used directly here; the stream opened above plays no part in the message.
        WXImageObject imgObj = new WXImageObject(shareBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // Scaling happens before shareBitmap.recycle(), for the same reason as in shareLocalImage.
        Bitmap thumbnail = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
        shareBitmap.recycle();
        msg.thumbData = compressThumbnail(thumbnail, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (isTimeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        MyApplication.wxApi.sendReq(req);
    }

    /**
     * 生成微信请求的transaction标识
     * @param type
     */
    private String buildTransaction(String type){
        // Appends the current millis to the type, so for type "img" at millis 12345 the result is
        // "img12345"; a null type gives just the millis.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Set in onClick just before the QQ thread starts; the QQ share methods below read it without
     * a null check.
     */
    Tencent tencentApi;

    protected void shareLocalImageToQQ() {
        Bundle params = new Bundle();
        // These methods hand the SDK string-keyed Bundles, with the values taken from this
        // dialog's fields.
        params.putString("imageLocalUrl", localImagePath);
        params.putString("appName", AppUtil.getAppName(activity));
        params.putInt("req_type", 5);
        tencentApi.shareToQQ(activity, params, tencentListener);
    }

    private void shareWebpageToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);// 标题
        params.putString("summary",shareDescription);// 摘要
        params.putString("targetUrl",shareUrl);// 内容地址
        params.putString("appName", "\u5973\u4eba\u5e2e\u5171\u4eab\u5e73\u53f0");// 应用名称
        params.putString("appid", "YOUR_QQ_APP_ID");
        tencentApi.shareToQQ(activity, params, tencentListener);


    }

    /**
     * 分享QQ图片
     */

    private void shareBitmapToQQ() {
        Bundle params = new Bundle();
        // The bitmap is written to a new JPEG file and its path is passed on. If writing fails,
        // saveBitmapToFile returns null and that null is passed as the path.
        params.putString("imageLocalUrl", saveBitmapToFile(activity,shareBitmap));
        params.putString("appName", AppUtil.getAppName(activity));
        params.putInt("req_type", 5);
        tencentApi.shareToQQ(activity, params, tencentListener);
    }


    /**
     * The listener's callbacks are all empty, so QQ share results, errors and cancellations are
     * ignored.
     */
    IUiListener tencentListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    };


    /**
     * 生成一个随机UUID
     *
     * @return
     */
    private static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 将bitmap保存到文件中，并返回文件路径，可供分享使用
     *
     * @param context
     * @param bitmap
     * @return
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap) {
        // 如果有SD卡则在SD卡中建一个存放目录
        String savePath;
        // Writes to the external storage root when its state is MEDIA_MOUNTED; otherwise it writes
        // under the app's internal files directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang/";
        } else {
            // SD卡不可用时保存到应用内部目录
            savePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/Ladybang/pic/";
        }

        File file;
        try {
            // A random UUID file name makes each call create a new file instead of overwriting an
            // earlier one.
            file = new File(savePath + randomUuid() + ".jpg");
            if (!file.exists()) {
                // The parent directories are created before createNewFile, which needs the
                // directory to exist.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The JPEG is written at quality 100, and the finally block closes the stream even
                // if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException while creating or writing the file makes the method return null
            // instead of a path.
            return null;
        }

        LogUtils.info("pitch1", "pitch1:" + file.getAbsolutePath() );

        return file.getAbsolutePath();
    }

    /**
     * Crops a square from the top-left corner of bmp and returns it as JPEG bytes at quality 100.
     * The side is the shorter of width and height: a 200x300 bitmap gives a 200x200 crop, and the
     * 150x150 thumbnails built in this class are kept whole.
     */
    public byte[] compressThumbnail(Bitmap bmp, boolean needRecycle) {
        //裁剪出一个正方形
        int left = 0;
        int top = 0;
        int w, h;
        if (bmp.getHeight() > bmp.getWidth()) {
            w = bmp.getWidth();
            h = bmp.getWidth();
        } else {
            w = bmp.getHeight();
            h = bmp.getHeight();
        }
        // RGB_565 drops the alpha channel and uses two bytes per pixel.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(output);

        while (true) {
            // The source Rect starts at left = top = 0, so the part of bmp beyond the square on
            // the longer side is cut off.
            canvas.drawBitmap(bmp, new Rect(left, top, left + w, top + h), new Rect(0, 0, w, h), null);

            ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
            // Takes 100% as the compression quality
            output.compress(Bitmap.CompressFormat.JPEG, 100, jpegStream);
            // The JPEG bytes are already in jpegStream, so the work bitmap can be recycled here.
            output.recycle();
            byte[] result = jpegStream.toByteArray();
            try {
                // The source bitmap is recycled only when needRecycle is true; every caller in
                // this class passes true.
                if (needRecycle) {
                    bmp.recycle();
                }

                jpegStream.close();
                return result;
            } catch (Exception e) {
                w = bmp.getHeight();
                h = bmp.getHeight();
            }
        }
    }

}

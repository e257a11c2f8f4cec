/*
 * Wraps Glide image requests in static helpers so callers pick a preset by method name: each
 * builds a request for a model, sets placeholder and error drawables, a disk cache strategy,
 * scaling or a crop transformation, then loads into an ImageView. Some helpers add a string
 * signature, so changing MyApplication.randomCode or the given key makes Glide treat the same URL
 * as a new cache entry. The download helpers fetch the image as bytes, write them into a folder on
 * external storage and report through TextCallback: onMessage with the saved path, onFinished on
 * failure. The remaining methods forward to these presets.
 */
package com.obnevio.shared.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obnevio.MyApplication;
import com.obnevio.shared.callback.TextCallback;
import com.yiyanjia.dsdorg.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader2 {

    public static void loadImage(Context context, Object url, ImageView target) {
        // Uses Glide's defaults for caching and scaling, with no placeholder or error drawable.
        com.bumptech.glide.Glide.with(context).load(url).into(target);
    }

    public static void loadImageSource(Context context, String url, ImageView target, int animationId, int errorId) {
        // SOURCE caches the original downloaded data on disk rather than the resized result.
        com.bumptech.glide.Glide.with(context).load(url).placeholder(animationId).error(errorId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
    }

    public static void loadImageFaded(Context context, String url, ImageView target, int animationId, int errorId) {
        // Decodes as a bitmap preferring ARGB_8888 and first shows a thumbnail at 30% of the
        // target size.
        com.bumptech.glide.Glide.with(context).load(url).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).thumbnail(0.3f).fitCenter().placeholder(animationId).error(errorId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
    }

    public static void loadImageNoCache(Context context, String url, ImageView target, int animationId, int errorId) {
        // NONE skips the disk cache, so a load that misses the memory cache fetches the URL again.
        com.bumptech.glide.Glide.with(context).load(url).asBitmap().fitCenter().placeholder(animationId).error(errorId).diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
    }

    public static void loadImageCenterCrop(Context context, String url, ImageView target, int animationId, int errorId) {
        // centerCrop fills the view and trims the excess along one axis.
        com.bumptech.glide.Glide.with(context).load(url).asBitmap().centerCrop().placeholder(animationId).error(errorId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
    }

    public static void loadAuthImage(Context context, String url, ImageView target, int animationId, int errorId) {
        // The signature is part of the cache key, so images cached under an older randomCode are
        // not reused.
        com.bumptech.glide.Glide.with(context).load(url).asBitmap().fitCenter().signature(new com.bumptech.glide.signature.StringSignature("" + MyApplication.randomCode)).placeholder(animationId).error(errorId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
    }

    public static void loadAuthImageCopy(Context context, String url, ImageView target, int animationId, int errorId) {
        // Builds the same request as loadAuthImage.
        com.bumptech.glide.Glide.with(context).load(url).asBitmap().fitCenter().signature(new com.bumptech.glide.signature.StringSignature("" + MyApplication.randomCode)).placeholder(animationId).error(errorId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
    }

    public static void loadResourceImage(Context context, int imageId, ImageView target) {
        // asGif requests an animated GIF drawable, so the resource must hold GIF data for the load
        // to succeed.
        com.bumptech.glide.Glide.with(context).load(Integer.valueOf(imageId)).asGif().into(target);
    }

    public static void loadImageDefault(Context context, String url, ImageView target, int animationId, int errorId) {
        // Forwards to the SOURCE-cached preset.
        loadImageSource(context, url, target, animationId, errorId);
    }

    public static void loadCircleImage(Context context, String url, ImageView target, int animationId, int errorId) {
        // CropCircleTransformation takes its bitmaps from Glide's pool; no disk cache strategy is
        // set here, so Glide's default applies.
        com.bumptech.glide.Glide.with(context).load(url).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(com.bumptech.glide.Glide.get(context).getBitmapPool())}).placeholder(animationId).error(errorId).into(target);
    }

    public static void loadRoundedImage(Context context, String url, ImageView target, int animationId, int errorId, int radius) {
        int margin = 0;
        // A margin of 0 rounds the image's own corners with the given radius.
        com.bumptech.glide.Glide.with(context).load(url).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new RoundedCornersTransformation(com.bumptech.glide.Glide.get(context).getBitmapPool(), radius, margin)}).placeholder(animationId).error(errorId).into(target);
    }

    public static void loadAuthCircleImage(Context context, Object url, ImageView target, int animationId, int errorId) {
        // Combines the randomCode signature with a circular crop.
        com.bumptech.glide.Glide.with(context).load(url).signature(new com.bumptech.glide.signature.StringSignature("" + MyApplication.randomCode)).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(com.bumptech.glide.Glide.get(context).getBitmapPool())}).placeholder(animationId).error(errorId).into(target);
    }

    public static void loadKeyedCircleImage(Context context, Object url, ImageView target, int animationId, String key) {
        // animationId is passed to both placeholder(...) and error(...) here, whereas the other
        // helpers pass errorId to error(...).
        com.bumptech.glide.Glide.with(context).load(url).signature(new com.bumptech.glide.signature.StringSignature(key)).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(com.bumptech.glide.Glide.get(context).getBitmapPool())}).placeholder(animationId).error(animationId).into(target);
    }

    public static void loadImageResized(Context context, String url, int width, int height, ImageView target, int animationId, int errorId) {
        // override requests exactly width by height pixels instead of the view's measured size.
        com.bumptech.glide.Glide.with(context).load(url).override(width, height).placeholder(animationId).error(errorId).into(target);
    }

    public static void loadImageThumb(Context context, String url, int placeHolderId, ImageView target) {
        // Shows a 30% thumbnail first and uses placeHolderId both while loading and on error.
        com.bumptech.glide.Glide.with(context).load(url).thumbnail(0.3f).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(placeHolderId).error(placeHolderId).fitCenter().into(target);
    }

    public static void loadImageThumbFaint(Context context, String url, int placeHolderId, ImageView target) {
        // Like loadImageThumb, but the thumbnail is 10% of the target size.
        com.bumptech.glide.Glide.with(context).load(url).thumbnail(0.1f).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(placeHolderId).error(placeHolderId).fitCenter().into(target);
    }

    public static void loadImageFitWidth(Context context, String url, int placeHolderId, final ImageView target) {
        // Keeps the image's aspect ratio at the view's current width by resizing the view's height
        // once the drawable is ready.
        com.bumptech.glide.Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE ).listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {

            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> glideTarget, boolean isFromMemoryCache, boolean isFirstResource) {
                if (target != null) {
                    // FIT_XY stretches the drawable to the view, which matches the image's ratio
                    // once the height is set below.
                    if (target.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        target.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    android.view.ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                    // Example: a 320 px view with 10 px side padding gives 300; a 600x400 image
                    // scales by 0.5 to a height of 200, plus the vertical padding.
                    int viewWidth = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
                    float scale = (float) viewWidth / (float) resource.getIntrinsicWidth();
                    int imageHeight = Math.round(resource.getIntrinsicHeight() * scale);
                    layoutParams.height = imageHeight + target.getPaddingTop() + target.getPaddingBottom();
                    target.setLayoutParams(layoutParams);
                }
                // Returning false lets Glide still put the drawable into the view.
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> glideTarget, boolean isFirstResource) {
                return false;
            }
        }).placeholder(placeHolderId).error(placeHolderId).into(target);
    }


    /**
     * Downloads the image as bytes, shows those bytes in targetView and saves them under the URL's
     * last path segment.
     */
    public static void loadAndCacheImage(final Context context, String imageUrl, final ImageView targetView, final TextCallback callback) {
        // Text after the last '/': 'img/cat.png' gives 'cat.png', and a string without '/' is used
        // whole.
        final String name = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
        com.bumptech.glide.Glide.with(context).load(imageUrl).asBitmap().toBytes().listener(new com.bumptech.glide.request.RequestListener<String, byte[]>() {
            @Override
            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFirstResource) {
                // A failed download still ends the caller's flow through onFinished.
                callback.onFinished();
                return false;
            }

            @Override
            public boolean onResourceReady(byte[] resource, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // false keeps the normal delivery to the SimpleTarget below.
                return false;
            }
        }).into(new com.bumptech.glide.request.target.SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] image, com.bumptech.glide.request.animation.GlideAnimation<? super byte[]> glideAnimation) {
                try {
                    // Loads the bytes already in hand, so the view does not trigger a second
                    // download.
                    com.bumptech.glide.Glide.with(context).load(image).placeholder(R.drawable.default_image).dontAnimate().into(targetView);
                    // Errors while saving land in the catch below and report onFinished.
                    saveFileToSdCard(name, image, callback);
                } catch (Exception e) {
                    callback.onFinished();
                    e.printStackTrace();
                }

            }
        });
    }


    public static void downloadImage(final Context context, String imageUrl, final TextCallback callback) {
        final String name = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
        com.bumptech.glide.Glide.with(context).load(imageUrl).asBitmap().toBytes().listener(new com.bumptech.glide.request.RequestListener<String, byte[]>() {
            @Override
            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFirstResource) {
                callback.onFinished();
                return false;
            }

            @Override
            public boolean onResourceReady(byte[] resource, String model, com.bumptech.glide.request.target.Target<byte[]> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).into(new com.bumptech.glide.request.target.SimpleTarget<byte[]>() {
            @Override
            public void onResourceReady(byte[] image, com.bumptech.glide.request.animation.GlideAnimation<? super byte[]> glideAnimation) {
                try {
                    // Saves the bytes without displaying them, then hands the file to the scan
                    // step.
                    saveFileAndScan(context, name, image, callback);
                } catch (Exception e) {
                    callback.onFinished();
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Writes the bytes into a fixed folder on external storage, creating it if needed; a file with
     * the same name is overwritten. Calls onMessage with the full path, or onFinished when storage
     * is not mounted; I/O errors propagate to the caller.
     */
    public static void saveFileToSdCard(String filename, byte[] image, TextCallback callback) throws Exception {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang";
            LogUtils.debug("savaFileToSD", "savaFileToSD:" + sdCardPath);
            File dir = new File(sdCardPath);
            if (!dir.exists())
                dir.mkdirs();
            filename = sdCardPath + "/" + filename;
            LogUtils.debug("savaFileToSD", "filename:" + filename);
            // The finally block closes the stream even when write fails.
            FileOutputStream fos = new FileOutputStream(filename);
            try {
                fos.write(image);
            } finally {
                fos.close();
            }
            callback.onMessage(filename);
        } else {
            callback.onFinished();
        }
    }


    /**
     * Same save as saveFileToSdCard, then passes the saved file to UiUtils.scanFile; onMessage
     * runs before that call.
     */
    public static void saveFileAndScan(Context context, String filename, byte[] image, TextCallback callback) throws Exception {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LadyBang";
            LogUtils.debug("savaFileToSD", "savaFileToSD:" + sdCardPath);
            File dir = new File(sdCardPath);
            if (!dir.exists())
                dir.mkdirs();
            filename = sdCardPath + "/" + filename;
            LogUtils.debug("savaFileToSD", "filename:" + filename);
            FileOutputStream fos = new FileOutputStream(filename);
            try {
                fos.write(image);
            } finally {
                fos.close();
            }
            callback.onMessage(filename);
            UiUtils.scanFile(context, new File(filename), filename);
        } else {
            callback.onFinished();
        }
    }

    /**
     * 保存方法
     */
    public static void saveBitmapToGallery(Bitmap bitmap, Context context, String picName, TextCallback callback) {
        // mkdirs also creates DCIM/Camera when it does not exist yet.
        String dir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "LadyBang" + File.separator;
        String fileName = null;
        File file = null;
        // Declared outside the try so the finally block can close fos and the broadcast after it
        // can use file.
        FileOutputStream fos = null;
        try {
            File appDir = new File(dir);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            // The name always gets a .jpg suffix, matching the JPEG encoding below.
            file = new File(dir, picName + ".jpg");
            fileName = file.toString();
            fos = new FileOutputStream(fileName);
            if (null != fos) {
                // Quality 90 on the 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            // The success toast and onMessage run only when nothing above threw.
            ToastHelper.showSuccessToast("图片保存成功");
            callback.onMessage(fileName);
        } catch (Exception e) {
            e.getStackTrace();
            LogUtils.verbose("图片保存", e.getMessage());
            ToastHelper.showErrorToast("图片保存失败");
            callback.onFinished();
            // Returning here skips the media scan broadcast for a failed save.
            return;
        } finally {
            // Closed in finally on both paths; a failing close is only logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 最后通知图库更新: the scan adds the saved file to the gallery once
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    // ***************************************
    // * 其它调用名：占位图与失败图
    // ***************************************

    public static void loadImage(Context context, Object url, ImageView target, int animationId, int errorId) {
        // Same request as loadImageSource but accepts any model type Glide can load, such as a
        // Uri, File or resource id.
        com.bumptech.glide.Glide.with(context).load(url).placeholder(animationId).error(errorId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(target);
    }

    public static void displayImage(Context context, String url, ImageView target, int animationId, int errorId) {
        // Forwards to the SOURCE-cached preset.
        loadImageSource(context, url, target, animationId, errorId);
    }

    public static void loadIconImage(Context context, String url, ImageView target, int animationId, int errorId) {
        // Forwards to the SOURCE-cached preset.
        loadImageSource(context, url, target, animationId, errorId);
    }

    public static void loadBannerImage(Context context, String url, ImageView target, int animationId, int errorId) {
        // Banners use the center-crop preset.
        loadImageCenterCrop(context, url, target, animationId, errorId);
    }

    /**
     * Fills a view whose size the caller has already set.
     */
    public static void loadSizedImage(Context context, String url, ImageView target, int animationId, int errorId) {
        // Center crop fills that fixed size without distortion.
        loadImageCenterCrop(context, url, target, animationId, errorId);
    }

    public static void loadPortrait(Context context, String url, ImageView target, int animationId, int errorId) {
        // Forwards to the SOURCE-cached preset.
        loadImageSource(context, url, target, animationId, errorId);
    }

    /**
     * 封面缩略图
     */
    public static void loadCover(Context context, String url, int placeHolderId, ImageView target) {
        // Covers use the 30% thumbnail preset.
        loadImageThumb(context, url, placeHolderId, target);
    }
}

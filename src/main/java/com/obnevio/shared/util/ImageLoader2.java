package com.obnevio.shared.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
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

/**
 * Static helpers that start Glide loads into an ImageView or save downloaded bytes to external
 * storage. Methods taking a TextCallback report onMessage(path) after a file is written and
 * onFinished() when nothing was saved.
 */
public class ImageLoader2 {

    public static void loadImage(Context context, Object url, ImageView target) {
        com.bumptech.glide.i.b(context).a(url).a(target);
    }

    public static void loadImageSource(Context context, String url, ImageView target, int animationId, int errorId) {
        com.bumptech.glide.i.b(context).a(url).a(animationId).b(errorId).a(DiskCacheStrategy.SOURCE).a(target);
    }

    public static void loadImageFaded(Context context, String url, ImageView target, int animationId, int errorId) {
        com.bumptech.glide.i.b(context).a(url).j().a(DecodeFormat.PREFER_ARGB_8888).a(0.3f).b().a(animationId).b(errorId).a(DiskCacheStrategy.SOURCE).a(target);
    }

    public static void loadImageNoCache(Context context, String url, ImageView target, int animationId, int errorId) {
        com.bumptech.glide.i.b(context).a(url).j().b().a(animationId).b(errorId).a(DiskCacheStrategy.NONE).a(target);
    }

    public static void loadImageCenterCrop(Context context, String url, ImageView target, int animationId, int errorId) {
        com.bumptech.glide.i.b(context).a(url).j().a().a(animationId).b(errorId).a(DiskCacheStrategy.SOURCE).a(target);
    }

    public static void loadAuthImage(Context context, String url, ImageView target, int animationId, int errorId) {
        // The string built from MyApplication.randomCode goes with every request; "" + turns it
        // into a String whatever its type.
        com.bumptech.glide.i.b(context).a(url).j().b().a(new com.bumptech.glide.e.c_2("" + MyApplication.randomCode)).a(animationId).b(errorId).a(DiskCacheStrategy.SOURCE).a(target);
    }

    /**
     * Same chain as loadAuthImage; keep the two in step.
     */
    public static void loadAuthImageCopy(Context context, String url, ImageView target, int animationId, int errorId) {
        com.bumptech.glide.i.b(context).a(url).j().b().a(new com.bumptech.glide.e.c_2("" + MyApplication.randomCode)).a(animationId).b(errorId).a(DiskCacheStrategy.SOURCE).a(target);
    }

    public static void loadResourceImage(Context context, int imageId, ImageView target) {
        com.bumptech.glide.i.b(context).a(Integer.valueOf(imageId)).k().a(target);
    }

    public static void loadImageDefault(Context context, String url, ImageView target, int animationId, int errorId) {
        // Only delegates, so caching follows loadImageSource and uses DiskCacheStrategy.SOURCE.
        loadImageSource(context, url, target, animationId, errorId);
    }

    public static void loadCircleImage(Context context, String url, ImageView target, int animationId, int errorId) {
        com.bumptech.glide.i.b(context).a(url).a(new com.bumptech.glide.load.f[]{new CropCircleTransformation(context)}).a(animationId).b(errorId).a(target);
    }

    public static void loadRoundedImage(Context context, String url, ImageView target, int animationId, int errorId, int radius) {
        // All four corners use the same radius, with no inset.
        int margin = 0;
        com.bumptech.glide.i.b(context).a(url).a(new com.bumptech.glide.load.f[]{new RoundedCornersTransformation(context, radius, margin, RoundedCornersTransformation.CornerType.ALL)}).a(animationId).b(errorId).a(target);
    }

    public static void loadAuthCircleImage(Context context, Object url, ImageView target, int animationId, int errorId) {
        com.bumptech.glide.i.b(context).a(url).a(new com.bumptech.glide.e.c_2("" + MyApplication.randomCode)).a(new com.bumptech.glide.load.f[]{new CropCircleTransformation(context)}).a(animationId).b(errorId).a(target);
    }

    public static void loadKeyedCircleImage(Context context, Object url, ImageView target, int animationId, String key) {
        // animationId is passed to both a(...) and b(...) here, whereas the other helpers pass
        // errorId to b(...).
        com.bumptech.glide.i.b(context).a(url).a(new com.bumptech.glide.e.c_2(key)).a(new com.bumptech.glide.load.f[]{new CropCircleTransformation(context)}).a(animationId).b(animationId).a(target);
    }

    public static void loadImageResized(Context context, String url, int width, int height, ImageView target, int animationId, int errorId) {
        com.bumptech.glide.i.b(context).a(url).a(width, height).a(animationId).b(errorId).a(target);
    }

    public static void loadImageThumb(Context context, String url, int placeHolderId, ImageView target) {
        com.bumptech.glide.i.b(context).a(url).a(0.3f).a().a(DiskCacheStrategy.SOURCE).a(placeHolderId).b(placeHolderId).b().a(target);
    }

    public static void loadImageThumbFaint(Context context, String url, int placeHolderId, ImageView target) {
        // Differs from loadImageThumb only in the 0.1f argument.
        com.bumptech.glide.i.b(context).a(url).a(0.1f).a().a(DiskCacheStrategy.SOURCE).a(placeHolderId).b(placeHolderId).b().a(target);
    }

    public static void loadImageFitWidth(Context context, String url, int placeHolderId, final ImageView target) {
        com.bumptech.glide.i.b(context).a(url).a(DiskCacheStrategy.SOURCE ).a(new com.bumptech.glide.request.c_2<String, com.bumptech.glide.load.resource.b.b_2>() {

            @Override
            public boolean a(com.bumptech.glide.load.resource.b.b_2 resource, String model, com.bumptech.glide.request.b.j<com.bumptech.glide.load.resource.b.b_2> glideTarget, boolean isFromMemoryCache, boolean isFirstResource) {
                // Sets the view's height so the image keeps its aspect ratio at the view's content
                // width. Example: content width 1080 and a 540x300 image give scale 2.0, so the
                // height is 600 plus vertical padding. The view must already be laid out, since
                // getWidth() is 0 before that.
                if (target != null) {
                    if (target.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        // FIT_XY stretches the image to the new bounds; the height already matches
                        // the ratio, so the image is not distorted.
                        target.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    android.view.ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                    int vw = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
                    float scale = (float) vw / (float) resource.getIntrinsicWidth();
                    int vh = Math.round(resource.getIntrinsicHeight() * scale);
                    layoutParams.height = vh + target.getPaddingTop() + target.getPaddingBottom();
                    target.setLayoutParams(layoutParams);
                }
                return false;
            }

            @Override
            public boolean a(Exception e, String model, com.bumptech.glide.request.b.j<com.bumptech.glide.load.resource.b.b_2> glideTarget, boolean isFirstResource) {
                return false;
            }
        }).a(placeHolderId).b(placeHolderId).a(target);
    }


    public static void loadAndCacheImage(final Context context, String imageUrl, final ImageView targetView, final TextCallback callback) {
        // The file name is the text after the last '/': ".../img/p.jpg" gives "p.jpg", and a URL
        // with no '/' is used whole.
        final String name = imageUrl.substring(imageUrl.lastIndexOf('/') + 1);
        com.bumptech.glide.i.b(context).a(imageUrl).j().i().a(new com.bumptech.glide.request.c_2<String, byte[]>() {
            @Override
            public boolean a(Exception e, String model, com.bumptech.glide.request.b.j<byte[]> target, boolean isFirstResource) {
                callback.onFinished();
                return false;
            }

            @Override
            public boolean a(byte[] resource, String model, com.bumptech.glide.request.b.j<byte[]> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).b(new com.bumptech.glide.request.b.g<byte[]>() {
            @Override
            public void a(byte[] image, com.bumptech.glide.request.a.c_2<? super byte[]> glideAnimation) {
                // Any exception while displaying or writing is reported as onFinished(); a
                // successful write reports the path through onMessage.
                try {
                    com.bumptech.glide.i.b(context).a(image).a(R.drawable.default_image).d().a(targetView);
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
        com.bumptech.glide.i.b(context).a(imageUrl).j().i().a(new com.bumptech.glide.request.c_2<String, byte[]>() {
            @Override
            public boolean a(Exception e, String model, com.bumptech.glide.request.b.j<byte[]> target, boolean isFirstResource) {
                callback.onFinished();
                return false;
            }

            @Override
            public boolean a(byte[] resource, String model, com.bumptech.glide.request.b.j<byte[]> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).b(new com.bumptech.glide.request.b.g<byte[]>() {
            @Override
            public void a(byte[] image, com.bumptech.glide.request.a.c_2<? super byte[]> glideAnimation) {
                try {
                    saveFileAndScan(context, name, image, callback);
                } catch (Exception e) {
                    callback.onFinished();
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Writes to <external storage>/LadyBang, overwriting any file with the same name. If storage
     * is not mounted, nothing is written and onFinished() is called. Write errors propagate to the
     * caller.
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
            FileOutputStream fos = new FileOutputStream(filename);
            fos.write(image);
            fos.close();
            callback.onMessage(filename);
        } else {
            callback.onFinished();
        }
    }


    /**
     * Same as saveFileToSdCard, then passes the written file to UiUtils.scanFile.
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
            fos.write(image);
            fos.close();
            // The path is reported before UiUtils.scanFile runs.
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
        // mkdir creates only the last level, so DCIM/Camera must already exist for the write to
        // succeed.
        String dir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "LadyBang" + File.separator;
        String fileName = null;
        File file = null;
        FileOutputStream fos = null;
        try {
            File appDir = new File(dir);
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            file = new File(dir, picName + ".jpg");
            fileName = file.toString();
            fos = new FileOutputStream(fileName);
            if (null != fos) {
                // JPEG at quality 90; ".jpg" is always appended to picName.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            ToastHelper.showSuccessToast("图片保存成功");
            callback.onMessage(fileName);
        } catch (Exception e) {
            e.getStackTrace();
            LogUtils.verbose("图片保存", e.getMessage());
            ToastHelper.showErrorToast("图片保存失败");
            callback.onFinished();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //保存到本地相册
        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, fileName, null);
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}

package com.obnevio.module.newwork.worktoday;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.i;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.yiyanjia.dsdorg.R;

import java.io.File;

/**
 * Image-picker loader that always treats path as a local file path, wrapping it in a file Uri
 * before handing it to Glide.
 */
public class GlideImageLoader implements ImageLoader {

  @Override
  public void a(Activity activity, String path, ImageView imageView, int width, int height) {
    i.a(activity).a(Uri.fromFile(new File(path)))
         .b(R.drawable.default_image)
        .a(R.drawable.default_image)
         .a(DiskCacheStrategy.ALL)
         .a(imageView);
  }

  /**
   * Same load as a(...) but without the default_image drawables.
   */
  @Override
  public void b(Activity activity, String path, ImageView imageView, int width, int height) {
    i.a(activity)
         .a(Uri.fromFile(new File(path)))
         .a(DiskCacheStrategy.ALL)
         .a(imageView);
  }
}

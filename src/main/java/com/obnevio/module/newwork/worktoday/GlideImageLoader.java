/*
 * Gives the image picker a Glide-backed loader: both methods turn the given local path into a file
 * Uri and load it into the target view with all disk caching enabled. Neither method uses the
 * width and height arguments.
 */
package com.obnevio.module.newwork.worktoday;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.yiyanjia.dsdorg.R;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

  @Override
  public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
    // new File(path) needs a non-null path; a null path throws NullPointerException before Glide
    // is reached.
    Glide.with(activity).load(Uri.fromFile(new File(path)))
         .error(R.drawable.default_image)
        .placeholder(R.drawable.default_image)
         .diskCacheStrategy(DiskCacheStrategy.ALL)
         .into(imageView);
  }

  /**
   * Same load as displayImage(...) but without the default_image drawables.
   */
  @Override
  public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
    Glide.with(activity)
         .load(Uri.fromFile(new File(path)))
         .diskCacheStrategy(DiskCacheStrategy.ALL)
         .into(imageView);
  }
}

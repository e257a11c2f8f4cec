/*
 * Inflates a page layout into itself and loads the given image URL into its image view, passing
 * the same default drawable for both fallback slots. The URL is read only once, during
 * construction.
 */
package com.obnevio.module.work.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnevio.shared.util.ImageLoader2;
import com.yiyanjia.dsdorg.R;

public class PageLinelayout extends LinearLayout {
    private static final String TAG = PageLinelayout.class.getSimpleName();
    private String imageUrl;

    public PageLinelayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr,String imageUrl) {
        super(context, attrs, defStyleAttr);
        // Must be stored before initView runs, because initView reads it to load the image.
        this.imageUrl=imageUrl;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_page, this);

        ImageView imageView=  (ImageView) findViewById(R.id.imageView);

        ImageLoader2.loadImageDefault(context,imageUrl,imageView,R.drawable.default_image,R.drawable.default_image);
    }
}

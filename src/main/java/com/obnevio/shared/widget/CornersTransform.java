/*
 * A Glide transformation that rounds a bitmap's corners with a fixed radius. transform ignores the
 * requested output size and returns a bitmap the same size as the source. That bitmap is taken
 * from Glide's pool when one matches, and the source is painted into it through a clamped shader
 * inside a rounded rectangle. getId returns the class name as the cache key.
 */
package com.obnevio.shared.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CornersTransform extends BitmapTransformation {

    /**
     * Measured in source-bitmap pixels, not dp, so on larger images the corners look relatively
     * smaller.
     */
    private float radius = 10;

    public CornersTransform(final Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                       int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        Bitmap result = null;
        if (source == null) {
            // A missing source gives a null result rather than an exception.
            return null;
        }
        result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The pool returns null when it holds no bitmap of this size and config, hence the fresh
        // allocation.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the area inside the rounded rectangle is painted. The corners keep the result's
        // existing pixels, which are transparent in a newly created ARGB_8888 bitmap.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Every instance shares this key, which matches their fixed, identical radius.
        return getClass().getName();
    }
}

/*
 * Crops the source to its centred square, paints that square through a bitmap shader as a full
 * circle on a pooled bitmap, then strokes the border circle over its edge. The border width is
 * turned from dp to pixels once in the constructor, with the system display density. equals,
 * hashCode and updateDiskCacheKey all rest on the same two values, width and colour, so Glide
 * treats instances with equal settings as one transformation in its caches.
 */
package com.norronex.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation: crops the picture to a circle and rings it with a border of the given
 * width (dp) and colour.
 */
public class GlideCircleWithBorder extends BitmapTransformation {

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // e.g. 2 dp at a density of 3.0 gives a 6 px border.
        this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The shorter side sets the square: a 300×200 picture gives size 200, x 50 and y 0,
        // cutting 50 px from each side.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(toTransform, x, y, size, size);
        // The result is size by size with an alpha channel, so pixels outside the circle can stay
        // transparent.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle lies wholly inside the square, so CLAMP never stretches edge pixels into
        // view.
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        border.setColor(borderColor);
        // A stroke is centred on its path, so the radius shrinks by half the width to keep the
        // ring inside the bitmap: size 200 and width 6 give radius 97, the ring spanning 94 to
        // 100.
        canvas.drawCircle(r, r, r - borderWidth / 2, border);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleWithBorder && ((GlideCircleWithBorder) o).borderWidth == borderWidth
                && ((GlideCircleWithBorder) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Uses the float's bit pattern so equal widths hash alike, in step with the == test in
        // equals.
        return 31 * Float.floatToIntBits(borderWidth) + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Width and colour go into the key so an image cached with one border is not served for
        // another.
        messageDigest.update(("GlideCircleWithBorder" + borderWidth + borderColor).getBytes());
    }
}

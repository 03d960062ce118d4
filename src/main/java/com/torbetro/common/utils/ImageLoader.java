/*
 * Loads images from a URL into an ImageView with Glide, either unchanged, cropped to a centred
 * circle, or centre-cropped with rounded corners. Each holder overload takes its context from the
 * row's item view and passes the call on. The two private transformations share draw(), which
 * paints the source through a clamped BitmapShader into a round rectangle on a new ARGB_8888
 * bitmap.
 */
package com.torbetro.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide loading into an ImageView: as is, cropped to a circle, or centre-cropped with rounded
 * corners. A list row may pass its holder instead of a context.
 */
public class ImageLoader {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Uses the item view's context, so Glide's load follows the lifecycle of the screen that holds
     * the list.
     */
    public static void loadImageView(RecyclerView.ViewHolder holder, String url, ImageView imageView) {
        loadImageView(holder.itemView.getContext(), url, imageView);
    }

    public static void loadImageViewCircleCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleTransformation(context)).into(imageView);
    }

    /**
     * @param defaultImage shown while loading and when the image cannot be loaded
     */
    public static void loadImageViewCircleCrop(RecyclerView.ViewHolder holder, String url, ImageView imageView,
                                               int defaultImage) {
        Context context = holder.itemView.getContext();
        // The same drawable serves as both placeholder and error image, so a row never shows a
        // stale or empty frame while it loads or after it fails.
        Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage)
                .transform(new CircleTransformation(context)).into(imageView);
    }

    /**
     * @param radius corner radius in pixels
     */
    public static void loadImageViewFillet(Context context, String url, ImageView imageView, int radius) {
        // Order matters: CenterCrop first brings the bitmap to the view's size, and then the
        // corners are rounded on that result; in the other order the rounded corners would be
        // cropped away.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new RoundTransformation(context, radius)).into(imageView);
    }

    public static void loadImageViewFillet(RecyclerView.ViewHolder holder, String url, ImageView imageView, int radius) {
        loadImageViewFillet(holder.itemView.getContext(), url, imageView, radius);
    }

    /**
     * Draws the bitmap through a shader into the given shape.
     */
    private static Bitmap draw(BitmapPool pool, Bitmap source, int width, int height, float radius) {
        // Reuses a bitmap from Glide's pool when one of this size and config is free, and
        // otherwise allocates a new one. ARGB_8888 keeps the alpha channel that the transparent
        // corners need.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Only the round rectangle is painted, so the area outside it keeps the target's alpha.
        // With radius equal to half of a square's side, the shape is a full circle.
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    private static class CircleTransformation extends BitmapTransformation {
        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Crops the centred square on the shorter side. For example, a 300×200 source gives
            // size 200, a crop starting at x=50, y=0, and a 200×200 circle with radius 100.
            // outWidth and outHeight are not used.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            Bitmap square = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2,
                    (toTransform.getHeight() - size) / 2, size, size);
            return draw(pool, square, size, size, size / 2f);
        }

        @Override
        public String getId() {
            // Glide uses this id to keep differently transformed results apart in its cache.
            return "ImageLoader.Circle";
        }
    }

    public static class RoundTransformation extends BitmapTransformation {
        private final int radius;

        public RoundTransformation(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The radius is in bitmap pixels and is applied at the bitmap's own size, which after
            // CenterCrop is the requested output size.
            return draw(pool, toTransform, toTransform.getWidth(), toTransform.getHeight(), radius);
        }

        @Override
        public String getId() {
            // The radius is part of the id, so images rounded with different radii do not share a
            // cache entry.
            return "ImageLoader.Round" + radius;
        }
    }
}

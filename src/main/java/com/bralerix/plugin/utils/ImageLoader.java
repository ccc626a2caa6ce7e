/*
 * Loads an image URL through Glide as a Bitmap and passes it to a caller-supplied Callback, which
 * doubles as the Glide target; onSuccess runs only once a bitmap is ready.
 */
package com.bralerix.plugin.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ikeyboard.emoji.emotionalemoji.R;

public class ImageLoader {
    public static void load(Context context, String url, final Callback<Bitmap> callback) {
        Glide.with(context).load(url).asBitmap().placeholder(R.drawable.transparent).into(callback);
    }

    /**
     * With no size given, SimpleTarget asks Glide for the image at its original size.
     */
    public static abstract class Callback<T> extends SimpleTarget<T> {
        @Override
        public void onResourceReady(T bitmap, GlideAnimation<? super T> glideAnimation) {
            onSuccess(bitmap);
        }

        public abstract void onSuccess(T bitmap);
    }

}

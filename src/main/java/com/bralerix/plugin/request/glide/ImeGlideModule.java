package com.bralerix.plugin.request.glide;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.util.LOG;

public class ImeGlideModule {

    /**
     * Base of the adapters' listeners: logs failures, and returns false so that Glide still sets
     * the image or its error drawable.
     */
    public static class ImeRequestListener<T, R> implements RequestListener<T, R> {
        @Override
        public boolean onException(Exception e, T model, Target<R> target, boolean isFirstResource) {
            // String concatenation prints a null model or exception as null instead of throwing.
            LOG.e("load failed: " + model + ": " + e);
            return false;
        }

        @Override
        public boolean onResourceReady(R resource, T model, Target<R> target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    }
}

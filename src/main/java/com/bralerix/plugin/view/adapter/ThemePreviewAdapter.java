/*
 * Binds Item rows of a RecyclerView list, built on CommonAdapter, to a preview image and a loading
 * view, and loads each image with Glide. convert picks the source: the bundled keyboard preview
 * drawable for the sentinel key, otherwise the item's image URL. The two ByVersion methods then
 * pick the load path by API level: below Lollipop, a Bitmap load into a rounded-corner target;
 * from Lollipop on, a plain drawable load into the ImageView. Every path hides the loading view
 * once Glide reports either success or failure.
 */
package com.bralerix.plugin.view.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.util.LOG;
import com.common.widgets.target.RoundCornerBitmapImageViewTarget;
import com.ikeyboard.emoji.emotionalemoji.R;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.bralerix.plugin.request.glide.ImeGlideModule;
import com.bralerix.plugin.request.model.Item;

import java.util.List;

public class ThemePreviewAdapter extends CommonAdapter<Item> {
    /**
     * Sentinel key: an Item whose key equals this string shows the bundled keyboard preview
     * drawable rather than a downloaded image.
     */
    public static String VIEW_TYPE_ACTIVE_PREVIEW = "VIEW_TYPE_ACTIVE_PREVIEW";

    public ThemePreviewAdapter(Context context, List<Item> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Item item) {
        LOG.e("convert");
        ImageView themePreview = holder.getView(R.id.theme_item_preview);
        View themeLoading = holder.getView(R.id.theme_item_loading);
        // Calling equals on the constant means a null item.key raises no exception and takes the
        // URL branch.
        if (VIEW_TYPE_ACTIVE_PREVIEW.equals(item.key)) {
            setImageResourceByVersion(R.drawable.keyboard_preview, themePreview, themeLoading);
        } else {
            setImageUrlByVersion(item.image, themePreview, themeLoading);
        }
    }

    /**
     * Before API 21 (Lollipop) the resource goes through a rounded-corner Bitmap target, otherwise
     * through a plain drawable load; on API 19, for example, setRoundImageResource runs.
     */
    public void setImageResourceByVersion(int imgRes, ImageView themePreview, View themeLoading) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setRoundImageResource(imgRes, themePreview, themeLoading);
        } else {
            setImageResource(imgRes, themePreview, themeLoading);
        }
    }

    /**
     * Same version split for a URL: setRoundImageUrl below API 21, setImage from API 21 on.
     */
    public void setImageUrlByVersion(String img_url, ImageView themePreview, View themeLoading) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setRoundImageUrl(img_url, themePreview, themeLoading);
        } else {
            setImage(img_url, themePreview, themeLoading);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setImage(String img_url, ImageView themePreview, final View mThemeLoading) {
        Glide.with(mContext)
                .load(img_url).listener(new ImeGlideModule.ImeRequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // The loading view may be null; it is hidden on failure too, so a failed load does
                // not leave the indicator showing.
                if (mThemeLoading != null) {
                    mThemeLoading.setVisibility(View.GONE);
                }
                // The return value comes from ImeRequestListener; in Glide a false return lets
                // Glide carry on with its default handling, while a true return stops it.
                return super.onException(e, model, target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (mThemeLoading != null) {
                    mThemeLoading.setVisibility(View.GONE);
                }
                return super.onResourceReady(glideDrawable, model, target, isFromMemoryCache, isFirstResource);
            }
        }).into(themePreview);
    }


    /**
     * Loads a bundled drawable by resource id; DiskCacheStrategy.NONE keeps the decoded resource
     * out of Glide's disk cache, so only the memory cache can serve repeat loads.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setImageResource(int imgRes, ImageView themePreview, final View mThemeLoading) {
        Glide.with(mContext)
                .load(imgRes)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (mThemeLoading != null) {
                            mThemeLoading.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (mThemeLoading != null) {
                            mThemeLoading.setVisibility(View.GONE);
                        }
                        // Returning false hands the result back to Glide, which then sets the
                        // drawable on themePreview; a true return would leave the view without it.
                        return false;
                    }
                }).into(themePreview);
    }

    /**
     * Loads the URL as a Bitmap so that RoundCornerBitmapImageViewTarget can receive it; that
     * target gets 10 as its third argument here, against 20 in setRoundImageResource.
     */
    @SuppressWarnings("deprecation")
    public void setRoundImageUrl(String img_url, ImageView themePreview, final View mThemeLoading) {
        Glide.with(mContext)
                .load(img_url).asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        if (mThemeLoading != null) {
                            mThemeLoading.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (mThemeLoading != null) {
                            mThemeLoading.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .into(new RoundCornerBitmapImageViewTarget(themePreview, mContext, 10));
    }

    /**
     * Bitmap counterpart of setImageResource for devices below API 21: the resource id is decoded
     * as a Bitmap, kept out of the disk cache and drawn through RoundCornerBitmapImageViewTarget.
     */
    @SuppressWarnings("deprecation")
    public void setRoundImageResource(final int imgRes, ImageView themePreview, final View mThemeLoading) {
        Glide.with(mContext).load(imgRes).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Integer, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<Bitmap> target, boolean isFirstResource) {
                        if (mThemeLoading != null) {
                            mThemeLoading.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Integer model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (mThemeLoading != null) {
                            mThemeLoading.setVisibility(View.GONE);
                        }
                        return false;
                    }
                })
                .into(new RoundCornerBitmapImageViewTarget(themePreview, mContext, 20));

    }
}

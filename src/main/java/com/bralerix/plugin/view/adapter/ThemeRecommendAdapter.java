/*
 * Shows recommended theme Items in a RecyclerView: each row gets a preview image loaded with
 * Glide, a loading indicator that is hidden once the load ends, and a click handler that reports
 * the item to an optional OnItemClickListener. The adapter holds only a list reference and the
 * listener, and the inner ItemViewHolder reads both at click time. Each bind also logs a
 * theme_recommend_show count event unless BuildConfig.EMOJI is set. Image loading uses the same
 * version split as ThemePreviewAdapter: a rounded Bitmap target below Lollipop, a plain drawable
 * load from Lollipop on.
 */
package com.bralerix.plugin.view.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.widgets.target.RoundCornerBitmapImageViewTarget;
import com.ikeyboard.emoji.emotionalemoji.R;
import com.bralerix.event.Tracker;
import com.bralerix.plugin.BuildConfig;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.manager.DataCenter;
import com.bralerix.plugin.request.glide.ImeGlideModule;
import com.bralerix.plugin.request.model.Item;

import im.amomo.loading.LoadingIndicatorView;

import java.util.List;

public class ThemeRecommendAdapter extends RecyclerView.Adapter {

    /**
     * May be null until setItems is called; getItemCount then reports 0.
     */
    protected List<Item> mItems;

    private OnItemClickListener<Item> mOnItemClickListener;

    public ThemeRecommendAdapter() {
    }

    public List<Item> getItems() {
        return mItems;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter, for example with
     * notifyDataSetChanged, before RecyclerView rebinds.
     */
    public void setItems(List<Item> items) {
        mItems = items;
    }

    public void setOnItemClickListener(OnItemClickListener<Item> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_recommend, null);
        return new ItemViewHolder(item, parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).setImageUrlByVersion(mItems.get(position).image);
        // The show event fires on every bind, so a row that scrolls away and back is counted
        // again; the position is sent as a string, so 3 becomes "3".
        if(!BuildConfig.EMOJI){
            Tracker.Extra extra = new Tracker.Extra();
            extra.put("name",mItems.get(position).pkgName);
            extra.put("position",position+"");
            extra.put("groupid",DataCenter.getInstance().groupId);
            com.common.track.Tracker.onCountEvent(App.getContext(),"theme_recommend_show",extra);
        }

    }

    @Override
    public int getItemCount() {
        if (mItems == null)
            return 0;
        return mItems.size();
    }

    /**
     * A non-static inner class, so the click handler can reach the adapter's listener and items.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mThemePreview;

        private LoadingIndicatorView mThemeLoading;

        /**
         * Each holder gets its own listener when it is created; the item is looked up by the
         * holder's current adapter position at click time, not by the position it was bound at.
         */
        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) while a layout is pending or the
                // item is being removed; such a click is ignored.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition(), getItems().get(getAdapterPosition()));
                }
            }
        };

        private Context mContext;

        /**
         * The context comes from the parent view, and every Glide request of this holder is
         * started with it.
         */
        public ItemViewHolder(View itemView, Context context) {
            super(itemView);
            mThemeLoading = itemView.findViewById(R.id.theme_item_loading);
            mThemePreview = itemView.findViewById(R.id.theme_item_preview);
            itemView.setOnClickListener(mOnClickListener);
            mContext = context;
        }

        /**
         * Below API 21 the URL goes to setRoundImageUrl, otherwise to setImage; API 19, for
         * example, takes the rounded Bitmap path.
         */
        public void setImageUrlByVersion(String img_url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setRoundImageUrl(img_url, mThemePreview, mThemeLoading);
            } else {
                setImage(img_url, mThemePreview, mThemeLoading);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void setImage(String img_url, ImageView themePreview, final View mThemeLoading) {
            // Hides the indicator on success or failure, then defers to ImeRequestListener for the
            // return value that tells Glide whether to continue with its default handling.
            Glide.with(mContext)
                    .load(img_url).listener(new ImeGlideModule.ImeRequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    if (mThemeLoading != null) {
                        mThemeLoading.setVisibility(View.GONE);
                    }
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

        @SuppressWarnings("deprecation")
        public void setRoundImageUrl(String img_url, ImageView themePreview, final View mThemeLoading) {
            // Bitmap load for pre-Lollipop devices; both callbacks return false, so Glide still
            // delivers the bitmap to RoundCornerBitmapImageViewTarget, which receives 20 as its
            // third argument.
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
                    .into(new RoundCornerBitmapImageViewTarget(themePreview, mContext, 20));
        }
    }
}

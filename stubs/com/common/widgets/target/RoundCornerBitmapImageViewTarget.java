// Stand-in for the maker's rounded-corner Glide target, which no registry serves: puts the bitmap
// into the view with its corners rounded by radius dp.
package com.common.widgets.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class RoundCornerBitmapImageViewTarget extends BitmapImageViewTarget {
    private final float mRadius;

    public RoundCornerBitmapImageViewTarget(ImageView view, Context context, int radius) {
        super(view);
        mRadius = radius * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void setResource(Bitmap resource) {
        Bitmap rounded = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, resource.getWidth(), resource.getHeight()), mRadius, mRadius, paint);
        view.setImageBitmap(rounded);
    }
}

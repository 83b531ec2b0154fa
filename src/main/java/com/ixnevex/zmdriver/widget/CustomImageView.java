/*
 * Image view whose helpers pass a url or a file path to Glide, tied to this view's lifecycle. The
 * radius variants center-crop first, so the rounded corners fall on the visible frame.
 */
package com.ixnevex.zmdriver.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/**
 * ImageView that loads urls and local files through Glide, optionally with rounded corners (dp).
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url) {
        Glide.with(this).load(url).into(this);
    }

    public void loadImage(String url, int radiusDp) {
        Glide.with(this).load(url).transform(new CenterCrop(), new RoundedCorners(dp2px(radiusDp))).into(this);
    }

    public void loadLocalImage(String path) {
        Glide.with(this).load(new File(path)).into(this);
    }

    public void loadLocalImage(String path, int radiusDp) {
        Glide.with(this).load(new File(path)).transform(new CenterCrop(), new RoundedCorners(dp2px(radiusDp))).into(this);
    }

    private int dp2px(int dp) {
        // Rounded to whole pixels and at least 1, since RoundedCorners rejects a radius of 0; e.g.
        // 8dp at density 2.75 gives 22.
        return Math.max(1, Math.round(dp * getResources().getDisplayMetrics().density));
    }
}

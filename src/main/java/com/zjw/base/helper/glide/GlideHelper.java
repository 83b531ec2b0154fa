/*
 * Loads network images into views, centre-cropped first and then with rounded corners.
 */
package com.zjw.base.helper.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zjw.base.utils.UIUtil;

public enum GlideHelper {

    INSTANCE;

    /**
     * Loads url centre-cropped with corners rounded by radius dp.
     */
    public void loadImage(ImageView imageView, String url, int radius) {
        // The dp radius is converted to pixels and held at 1 or more, since Glide's RoundedCorners
        // rejects a radius that is not positive.
        Glide.with(imageView.getContext())
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, UIUtil.dp2px(radius))))
                .into(imageView);
    }
}

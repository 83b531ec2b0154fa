package com.ixnevex.zmdriver;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/** BitmapFactory as a device answers it: null for a resource that doesn't exist, where Robolectric's throws. */
@Implements(BitmapFactory.class)
public class DeviceBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
        try {
            res.getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
        return ShadowBitmapFactory.decodeResource(res, id, options);
    }
}

/*
 * Lets the banner library load its slide images through Glide. With a null context, or an Activity
 * that is already finishing, nothing is loaded; otherwise path must be a String, because it is
 * cast before loading.
 */
package com.soldavan.android.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (context != null) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                //Activity 已结束时不加载
                return;
            }
            Glide.with(context)
                    .load((String) path)
                    .into(imageView);
        }
    }


}

/*
 * Adapts the banner library's ImageLoader callback to ImageLoader2.loadBanner, casting each banner
 * item to a String path and skipping the load when the context is null.
 */
package com.soldavan.bitz.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import app.util2.ImageLoader2;

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
        	if(context!=null) {
				ImageLoader2.loadBanner(context, imageView, (String) path);
        	}
        }


    }

/*
 * Loads images into ImageViews through Glide, using one shared set of request options that shows
 * the coin_default drawable while loading and on failure.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.soldavan.android.common.R;

import com.bumptech.glide.Glide;

public class GlideImageLoader2  {

    /**
     * Public and shared by both load methods, so changing it alters every later load.
     */
    public static RequestOptions defaultOptions = new RequestOptions()
            .placeholder(R.mipmap.coin_default)
            .error(R.mipmap.coin_default);

    static {
        new RequestOptions().centerCrop()
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        new RequestOptions().centerCrop()
                .placeholder(R.mipmap.banner_default)
                .error(R.mipmap.banner_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        // Glide.with ties the request to the context's lifecycle, so it is paused or cleared along
        // with that activity or fragment.
        Glide.with(context)
                .load(url)
                .apply(defaultOptions)
                .into(view);
    }


    public static void loadImageRes(Context context,int resId, ImageView view) {
        // Same options as loadImage, but the source is a drawable resource id.
        Glide.with(context)
                .load(resId)
                .apply(defaultOptions)
                .into(view);
    }

}

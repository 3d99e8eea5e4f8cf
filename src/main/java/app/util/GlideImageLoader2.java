package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.soldavan.android.common.R;

import app.image.GlideApp;

public class GlideImageLoader2  {

    /**
     * Applied by both loaders below, so changing it affects every image loaded through this class.
     */
    public static RequestOptions defaultOptions = new RequestOptions()
            .c(R.mipmap.coin_default)
            .a(R.mipmap.coin_default);

    static {
        new RequestOptions().b()
                .c(R.mipmap.default_head)
                .a(R.mipmap.default_head)
                .a(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.a)
                .priority(Priority.HIGH);

        new RequestOptions().b()
                .c(R.mipmap.banner_default)
                .a(R.mipmap.banner_default)
                .diskCacheStrategy(DiskCacheStrategy.a)
                .priority(Priority.HIGH);
    }

    /**
     * Glide ties the request to the context's lifecycle. A destroyed Activity makes the load
     * throw.
     */
    public static void loadImage(Context context, String url, ImageView view) {
        GlideApp.with(context)
                .load(url)
                .apply(defaultOptions)
                .into(view);
    }


    /**
     * Uses the same options as URL loading, so resources and remote images are handled
     * identically.
     */
    public static void loadImageRes(Context context,int resId, ImageView view) {
        GlideApp.with(context)
                .load(resId)
                .apply(defaultOptions)
                .into(view);
    }

}

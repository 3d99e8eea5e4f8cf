package app.util2;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bitmy.exchange.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.image.GlideImageLoader2;

public class ImageLoader2 {

    public static RequestOptions coinOptions = new RequestOptions().c(R.mipmap.coin_default).a(R.mipmap.coin_default);
    /**
     * Head images are cropped to a circle and requested at high priority.
     */
    public static RequestOptions headOptions = new RequestOptions().b().c(R.mipmap.default_head).a(R.mipmap.default_head)
            .a(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.a).priority(Priority.HIGH);
    public static RequestOptions bannerOptions = new RequestOptions().b().c(R.mipmap.banner_default).a(R.mipmap.banner_default)
            .diskCacheStrategy(DiskCacheStrategy.a).priority(Priority.HIGH);

    public static void loadCoinIcon(Context context, String url, ImageView imageView) {
        // Coin icons go through GlideImageLoader2 with no activity check, so any context is
        // accepted.
        GlideImageLoader2.with(context).load(url).apply(coinOptions).into(imageView);
    }

    public static void loadHeadImage(Context context, ImageView imageView, String url) {
        // Loads only into a non-finishing Activity; an application or other non-Activity context
        // loads nothing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Glide.with(context).load(url).apply(headOptions).into(imageView);
        }
    }

    public static void loadBanner(Context context, ImageView imageView, String url) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Glide.with(context).load(url).apply(bannerOptions).into(imageView);
        }
    }

}

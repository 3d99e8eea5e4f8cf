/*
 * Loads images into ImageViews with Glide, using three shared option sets for coin icons, head
 * images and banners. The head and banner loaders run only when the context is an Activity that is
 * not finishing; coin icons load for any context.
 */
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


public class ImageLoader2 {

    /**
     * The options are static and built once; a coin icon shows the same default image while
     * loading and on failure, with Glide's default caching.
     */
    public static RequestOptions coinOptions = new RequestOptions().placeholder(R.mipmap.coin_default).error(R.mipmap.coin_default);
    /**
     * Head images get a CircleCrop transform, cache both source and transformed data on disk
     * (ALL), and load at high priority.
     */
    public static RequestOptions headOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.default_head).error(R.mipmap.default_head)
            .transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
    public static RequestOptions bannerOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.banner_default).error(R.mipmap.banner_default)
            .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);

    public static void loadCoinIcon(Context context, String url, ImageView imageView) {
        // There is no activity check here, so the request follows the lifecycle of whatever
        // context is passed in.
        Glide.with(context).load(url).apply(coinOptions).into(imageView);
    }

    public static void loadHeadImage(Context context, ImageView imageView, String url) {
        // An application context or a finishing activity skips the load, so the view keeps its old
        // image and does not even get the placeholder.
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

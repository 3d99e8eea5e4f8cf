package d.s.a;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for the Youth Banner library (not served): its page-animation constant, under the
 * obfuscated name the app uses (Banner.a(b_2.a)).
 */
public class b_2 {

    /** The default page animation: pages slide side by side, untransformed. */
    public static final Class<? extends ViewPager.PageTransformer> a = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}

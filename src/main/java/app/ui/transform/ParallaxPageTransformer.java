package app.ui.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    /**
     * Cancels the pager's horizontal offset and moves the page vertically instead.
     *
     * @param page
     * @param position
     */
    @Override
    public void transformPage(View page, float position) {
        if (!(0 <= position && position <= 1) && -1 < position) {
            int direction = position < 0 ? -1 : (position == 0 ? 0 : 1);
        }
        // Cancelling the pager's own offset keeps the page in place horizontally. At position 1 it
        // is shifted down one full page height.
        page.setTranslationX(-position * page.getWidth());
        page.setTranslationY(position * page.getHeight());

    }
}

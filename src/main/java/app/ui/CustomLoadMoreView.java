/*
 * Supplies the list adapter library's load-more footer with a layout and the ids of its loading,
 * failed and finished views from the common module's resources.
 */
package app.ui;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.soldavan.android.common.R;

public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public boolean isLoadEndGone() {
        // False keeps the finished view shown once all data has loaded, instead of hiding the
        // footer.
        return false;
    }
}

package com.soldavan.bitz.widget.pagerlayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/**
 * Makes a RecyclerView laid out by PagerGridLayoutManager stop on whole pages: a drag settles on
 * the nearest page, a fling moves one page in its direction.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
        }
        return new int[2];
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof PagerGridLayoutManager) {
            return ((PagerGridLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageCount = manager.getTotalPageCount();
        if (pageCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        boolean horizontal = manager.mOrientation == PagerGridLayoutManager.HORIZONTAL;
        int velocity = horizontal ? velocityX : velocityY;
        int offset = horizontal ? manager.mOffsetX : manager.mOffsetY;
        int extent = horizontal ? manager.getUsableWidth() : manager.getUsableHeight();
        if (extent <= 0) {
            return RecyclerView.NO_POSITION;
        }
        // The page the view starts in; a forward fling goes to the one after it.
        int page = offset / extent;
        if (velocity > 0) {
            page++;
        }
        page = Math.max(0, Math.min(pageCount - 1, page));
        return Math.min(page * manager.mOnePageSize, manager.getItemCount() - 1);
    }
}

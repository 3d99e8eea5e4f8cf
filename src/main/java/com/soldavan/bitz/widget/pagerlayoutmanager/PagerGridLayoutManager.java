/*
 * Turns a flat item list into pages of mRows by mColumns cells, each page exactly the padded size
 * of the RecyclerView, laid side by side or stacked according to mOrientation. A single offset,
 * mOffsetX or mOffsetY, holds the scroll state: scroll calls clamp and move it, fill lays out the
 * one or two pages in view at that offset, and updatePageState turns it into a page count and a
 * nearest page for the PageListener. scrollToPosition and size changes set the offset to a page
 * start on the next onLayoutChildren.
 */
package com.soldavan.bitz.widget.pagerlayoutmanager;

import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * Lays the items out in pages of rows x columns that fill the RecyclerView; pages follow each
 * other horizontally (HORIZONTAL) or vertically (VERTICAL). Within a page items run row by row.
 * The page count and the page shown are reported to a PageListener; PagerGridSnapHelper makes the
 * scrolling stop on page boundaries.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public int mRows;
    public int mColumns;
    public int mOrientation;
    public int mOnePageSize;

    /**
     * Scroll position in pixels from the start of the first page.
     */
    public int mOffsetX = 0;
    public int mOffsetY = 0;

    /**
     * -1 until the first layout reports real values, so setPageListener replays only known state
     * and the first updatePageState fires both callbacks.
     */
    public int mPageCount = -1;
    public int mPageIndex = -1;

    public PageListener mPageListener;

    /**
     * Page asked for by scrollToPosition, applied to the offset by the next onLayoutChildren and
     * reset to -1 there.
     */
    private int mPendingPage = -1;
    /**
     * Size at the last layout; a change makes onLayoutChildren move the offset back to the start
     * of the current page.
     */
    private int mLastUsableWidth = 0;
    private int mLastUsableHeight = 0;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.mRows = rows;
        this.mColumns = columns;
        this.mOrientation = orientation;
        this.mOnePageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.mPageListener = pageListener;
        // A listener set after the first layout still learns the current state.
        if (pageListener != null && mPageCount >= 0) {
            pageListener.onPageSizeChanged(mPageCount);
        }
        if (pageListener != null && mPageIndex >= 0) {
            pageListener.onPageSelect(mPageIndex);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getItemWidth() {
        return getUsableWidth() / mColumns;
    }

    public int getItemHeight() {
        return getUsableHeight() / mRows;
    }

    public int getTotalPageCount() {
        int count = getItemCount();
        // Ceiling division: 10 items at 8 per page give (10 + 7) / 8 = 2 pages.
        return count == 0 ? 0 : (count + mOnePageSize - 1) / mOnePageSize;
    }

    public int getMaxScrollX() {
        // The offset of the last page's start: 3 pages of 1000 px allow 2000. With no items the
        // max keeps it at 0.
        return mOrientation == HORIZONTAL ? Math.max(0, (getTotalPageCount() - 1) * getUsableWidth()) : 0;
    }

    public int getMaxScrollY() {
        return mOrientation == VERTICAL ? Math.max(0, (getTotalPageCount() - 1) * getUsableHeight()) : 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the real layout pass does work; the pre-layout pass returns at once.
        if (state.isPreLayout()) {
            return;
        }
        // With no items or no room, all views go and the listener hears 0 pages and page 0.
        if (getItemCount() == 0 || getUsableWidth() <= 0 || getUsableHeight() <= 0) {
            removeAndRecycleAllViews(recycler);
            updatePageState();
            return;
        }
        // A pending page, or the current one when the size changed, puts the offset at that page's
        // start: page 2 at a new width of 800 gives mOffsetX 1600. Otherwise a mid-scroll offset
        // is kept.
        int page = mPendingPage >= 0 ? mPendingPage : mPageIndex;
        if (page >= 0 && (mPendingPage >= 0 || getUsableWidth() != mLastUsableWidth
                || getUsableHeight() != mLastUsableHeight)) {
            mOffsetX = mOrientation == HORIZONTAL ? page * getUsableWidth() : 0;
            mOffsetY = mOrientation == VERTICAL ? page * getUsableHeight() : 0;
        }
        mPendingPage = -1;
        mLastUsableWidth = getUsableWidth();
        mLastUsableHeight = getUsableHeight();
        // Items may have gone since the last layout: the offset stays inside the pages left.
        mOffsetX = Math.min(mOffsetX, getMaxScrollX());
        mOffsetY = Math.min(mOffsetY, getMaxScrollY());
        fill(recycler);
        updatePageState();
    }

    /**
     * Lays out the items of the pages that are in view at the current offset and recycles the
     * rest.
     */
    public final void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        int pageExtent = mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
        int offset = mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
        // Width 1000 and offset 1500 put pages 1 and 2 in view; offset 2000 shows only page 2.
        int firstPage = offset / pageExtent;
        // A page boundary inside the view means the next page shows too.
        int lastPage = (offset + pageExtent - 1) / pageExtent;
        // Item range of those pages: with 8 per page and 20 items, pages 1 and 2 cover positions 8
        // to 19.
        int start = firstPage * mOnePageSize;
        int end = Math.min(count, (lastPage + 1) * mOnePageSize);
        int itemWidth = getItemWidth();
        int itemHeight = getItemHeight();
        for (int i = start; i < end; i++) {
            // Position 13 with 2 rows of 4 is page 1, index 5, row 1, column 1; horizontally at
            // width 1000 and offset 1500 its left is 1000 + 250 - 1500 = -250, partly off screen.
            int page = i / mOnePageSize;
            int index = i % mOnePageSize;
            int row = index / mColumns;
            int column = index % mColumns;
            int left;
            int top;
            if (mOrientation == HORIZONTAL) {
                left = page * getUsableWidth() + column * itemWidth - mOffsetX;
                top = row * itemHeight - mOffsetY;
            } else {
                left = column * itemWidth - mOffsetX;
                top = page * getUsableHeight() + row * itemHeight - mOffsetY;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Each child is forced to exactly one cell; integer division can leave a few pixels
            // unused, 1 px when 1000 is split in 3.
            child.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, getPaddingLeft() + left, getPaddingTop() + top,
                    getPaddingLeft() + left + itemWidth, getPaddingTop() + top + itemHeight);
        }
        // Whatever is still scrapped is out of view.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * Reports a new page count, and the page whose start is nearest to the offset when it
     * changes.
     */
    public final void updatePageState() {
        int pageCount = getTotalPageCount();
        // Callbacks fire only on change, so repeated layouts and scrolls that stay on one page are
        // silent.
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
        int pageIndex = pageCount == 0 ? 0 : getPageIndexByOffset();
        if (pageIndex != mPageIndex) {
            mPageIndex = pageIndex;
            if (mPageListener != null) {
                mPageListener.onPageSelect(pageIndex);
            }
        }
    }

    public int getPageIndexByOffset() {
        if (mOrientation == HORIZONTAL) {
            int width = getUsableWidth();
            // Rounds to the nearest page start: at width 1000 an offset of 1499 is page 1 and 1500
            // is page 2.
            return width <= 0 ? 0 : (mOffsetX + width / 2) / width;
        } else {
            int height = getUsableHeight();
            return height <= 0 ? 0 : (mOffsetY + height / 2) / height;
        }
    }

    public int getPageIndexByPosition(int position) {
        return position / mOnePageSize;
    }

    /**
     * Distance from the current offset to the start of the page holding position.
     */
    public int[] getSnapOffset(int position) {
        // Position 13 at 8 per page is page 1; at width 1000 and offset 1500 the result is -500, a
        // scroll back. Only the scrolling axis is non-zero.
        int page = getPageIndexByPosition(position);
        int[] out = new int[2];
        if (mOrientation == HORIZONTAL) {
            out[0] = page * getUsableWidth() - mOffsetX;
        } else {
            out[1] = page * getUsableHeight() - mOffsetY;
        }
        return out;
    }

    /**
     * First item of the page nearest to the current offset, if it is laid out.
     */
    public View findSnapView() {
        if (getChildCount() == 0 || getItemCount() == 0) {
            return null;
        }
        // Clamped to the last item; findViewByPosition gives null when that item is not laid out.
        int position = Math.min(getPageIndexByOffset() * mOnePageSize, getItemCount() - 1);
        return findViewByPosition(position);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The new offset is clamped to 0 through the maximum and only the distance moved is
        // returned: at 1900 of 2000, dx 300 moves 100; 0 tells RecyclerView the edge is reached.
        int newOffset = Math.max(0, Math.min(getMaxScrollX(), mOffsetX + dx));
        int consumed = newOffset - mOffsetX;
        if (consumed == 0) {
            return 0;
        }
        mOffsetX = newOffset;
        fill(recycler);
        updatePageState();
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(getMaxScrollY(), mOffsetY + dy));
        int consumed = newOffset - mOffsetY;
        if (consumed == 0) {
            return 0;
        }
        mOffsetY = newOffset;
        fill(recycler);
        updatePageState();
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getUsableWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        // Max offset plus one page is all pages end to end, so the scrollbar thumb is one page
        // long.
        return getMaxScrollX() + getUsableWidth();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mOffsetY;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getUsableHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return getMaxScrollY() + getUsableHeight();
    }

    /**
     * Jumps to the page holding position.
     */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int page = getPageIndexByPosition(position);
        // The offset moves at once and the page is also kept pending, so the requested layout
        // keeps it even if the size changed meanwhile.
        mPendingPage = page;
        if (mOrientation == HORIZONTAL) {
            mOffsetX = page * getUsableWidth();
        } else {
            mOffsetY = page * getUsableHeight();
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        // The scroller asks computeScrollVectorForPosition which way to move until the target is
        // laid out.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(targetPosition);
        // Only the direction counts: an offset of -500 becomes -1.
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    /**
     * Called from updatePageState on changes and from setPageListener to replay the current state.
     */
    public interface PageListener {
        /**
         * Number of pages, 0 for no items.
         */
        void onPageSizeChanged(int pageSize);

        /**
         * Index of the page now shown, from 0.
         */
        void onPageSelect(int pageIndex);
    }
}

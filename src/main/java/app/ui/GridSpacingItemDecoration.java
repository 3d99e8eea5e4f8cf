/*
 * Sets per-item offsets for a RecyclerView from the public spacing fields. includeEdge and
 * isLinear choose the branch; isLinear is set only by assigning the field. In grid mode the
 * adapter position modulo spanCount decides whether an item starts a row. Row starts get
 * spacingLeft plus spacingEdge on the right; other items get only top and spacingRight. A
 * spanCount of 0 makes the modulo throw in grid branches.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的分配间距的item修饰符。在item视图间添加空间。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacingLeft;
    public int spacingTop;
    public int spacingRight;
    public int spacingEdge;
    public int spanCount = 1;
    public boolean includeEdge;
    public boolean isLinear;

    /**
     * @param spacingLeft  横向item的间距
     * @param spacingTop   纵向item的间距
     * @param spacingRight 右侧间距
     * @param spanCount    表格的垂直或水平跨度
     */
    public GridSpacingItemDecoration(int spacingLeft, int spacingTop, int spacingRight, int spacingEdge, boolean includeEdge, int spanCount) {
        this.spacingLeft = spacingLeft;
        this.spacingTop = spacingTop;
        this.spacingRight = spacingRight;
        this.spacingEdge = spacingEdge;
        this.includeEdge = includeEdge;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item 的位置
        // In edge mode item 0 gets no offsets at all.
        if (includeEdge) {
            if (isLinear) {
                if (position != 0) {
                    outRect.left = spacingLeft;
                    outRect.top = spacingTop;
                    outRect.right = spacingRight;
                }
            } else {
                if (position != 0) {
                    // A single column treats every later item like the linear case.
                    if (spanCount == 1 && position != 0) {
                        /**
                         * 列数为1，且位置不是第一个
                         */
                        outRect.left = spacingLeft;
                        outRect.top = spacingTop;
                        outRect.right = spacingRight;
                    } else {
                        // Rows are counted as starting at position 1 here, because position 0 is
                        // skipped. With spanCount 3, positions 1, 4 and 7 get left and edge
                        // spacing; 2, 3, 5 and 6 get top and right only.
                        if (position % spanCount == 1) {
                            //第一项
                            outRect.left = spacingLeft; //设置左间隙
                            outRect.top = spacingTop; //设置上间隙
                            outRect.right = spacingEdge; //设置右顶点的间隙
                        } else {
                            outRect.top = spacingTop; //设置上间隙
                            outRect.right = spacingRight; //设置右间隙
                        }
                    }
                }
            }
        } else {
            // Without edge mode, every item, including the first, gets all three offsets.
            if (isLinear) {
                outRect.left = spacingLeft;
                outRect.top = spacingTop;
                outRect.right = spacingRight;
            } else {
                // Here rows start at positions divisible by spanCount: with 3, positions 0, 3 and
                // 6 take left and edge spacing.
                if (position == 0 || position % spanCount == 0) {
                    outRect.left = spacingLeft; //设置左间隙
                    outRect.top = spacingTop; //设置上间隙
                    outRect.right = spacingEdge; //设置右顶点的间隙
                } else {
                    outRect.top = spacingTop; //设置上间隙
                    outRect.right = spacingRight; //设置右间隙
                }
            }

        }
    }


}

/*
 * Sets each RecyclerView item's left, top and right offsets from its adapter position. The result
 * depends on the column count, on whether position 0 is a header, and on whether the layout is
 * staggered. The bottom offset is never set. Items that start a row get leftSpace on the left and
 * middleSpace on the right. Other items get no left offset and rightSpace on the right.
 */
package com.soldavan.bitz.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int leftSpace, topSpace, rightSpace, middleSpace, columnNumber;
    public boolean hasHeader;
    public boolean isStaggered;

    public SpacesItemDecoration(int leftSpace, int topSpace, int rightSpace, int middleSpace, boolean hasHeader, int columnNumber) {
        this.leftSpace = leftSpace;
        this.topSpace = topSpace;
        this.rightSpace = rightSpace;
        this.middleSpace = middleSpace;
        this.hasHeader = hasHeader;
        this.columnNumber = columnNumber;
    }

    public SpacesItemDecoration(int leftSpace, int topSpace, int rightSpace, int middleSpace, boolean hasHeader, int columnNumber, boolean isStaggered) {
        this.leftSpace = leftSpace;
        this.topSpace = topSpace;
        this.rightSpace = rightSpace;
        this.middleSpace = middleSpace;
        this.hasHeader = hasHeader;
        this.columnNumber = columnNumber;
        this.isStaggered = isStaggered;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader) {
            if (isStaggered) {
                // The header at position 0 gets no offsets at all.
                if (position != 0) {
                    rect.left = leftSpace;
                    rect.top = topSpace;
                    rect.right = rightSpace;
                }
            } else {
                if (position != 0) {
                    if (columnNumber == 1) {
                        if (position != 0) {
                            rect.left = leftSpace;
                            rect.top = topSpace;
                            rect.right = rightSpace;
                        }
                    } else if (position % columnNumber == 1) {
                        rect.left = leftSpace;
                        rect.top = topSpace;
                        rect.right = middleSpace;
                    } else {
                        rect.top = topSpace;
                        rect.right = rightSpace;
                    }
                }
            }
        } else {
            if (isStaggered) {
                rect.left = leftSpace;
                rect.top = topSpace;
                rect.right = rightSpace;
            } else {
                // Without a header, rows start at multiples of columnNumber. With 2 columns,
                // positions 0, 2 and 4 get left and middle, while 1 and 3 get top and right.
                // Position 0 short-circuits the test, but any other position with columnNumber 0
                // throws ArithmeticException.
                if (position == 0 || position % columnNumber == 0) {
                    rect.left = leftSpace;
                    rect.top = topSpace;
                    rect.right = middleSpace;
                } else {
                    rect.top = topSpace;
                    rect.right = rightSpace;
                }
            }
        }
    }
}

/*
 * Draws a 3x3 grid of dots and turns a finger stroke over it into an ordered list of cells.
 * onTouchEvent feeds each touch point to addCellAt, which keeps pattern and patternDrawLookup in
 * step, and then asks for a redraw. onDraw reads those same two structures and the finger position
 * to paint the line and the dots. The listener hears onPatternStart on touch down and gets the
 * cells when the finger lifts.
 */
package com.soldavan.bitz.widget.LockPattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bitmy.exchange.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的九宫格：用户在3x3的点阵上连线画出手势。
 * A touch down starts a new drawing (the previous one is cleared and onPatternStart is called),
 * every cell the finger passes is added once, and lifting the finger hands the drawn cells to
 * onPatternComplete. The drawing stays on screen until the next touch or a posted clear.
 */
public class LockPatternView extends View {

    /**
     * How the drawn pattern is shown: DEFAULT in the main colour, ERROR in red.
     */
    public enum DisplayMode {
        DEFAULT,
        ERROR
    }

    /**
     * One point of the 3x3 grid. There is one instance per point, so cells compare by identity.
     */
    public static class Cell {
        /**
         * Filled once by the static block below; of() hands out these shared instances, so a row
         * or column outside 0 to 2 throws ArrayIndexOutOfBoundsException instead of making a new
         * cell.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /**
     * 手势绘制的监听
     */
    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }

    /**
     * The cells in the order drawn, with patternDrawLookup marking the same cells by row and
     * column so membership needs no list search. The two change only together.
     */
    private final List<Cell> pattern = new ArrayList<>(9);
    private final boolean[][] patternDrawLookup = new boolean[3][3];
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private OnPatternListener onPatternListener;
    /**
     * True from touch down until lift or cancel; moves outside that window are ignored.
     * inProgressX and inProgressY hold the latest finger point for the loose end of the line.
     */
    private boolean patternInProgress = false;
    private float inProgressX = -1;
    private float inProgressY = -1;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    private final Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(getResources().getColor(R.color.greydc));
        dotPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /**
     * 设置显示模式（正常/错误），保留已画的手势
     */
    public void setPattern(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * 延时清空手势
     */
    public void postClearPatternRunnable(int delayMillis) {
        // Removing first keeps at most one clear pending; a second call restarts the delay instead
        // of adding another clear.
        removeCallbacks(clearPatternRunnable);
        postDelayed(clearPatternRunnable, delayMillis);
    }

    public void removePostClearPatternRunnable() {
        removeCallbacks(clearPatternRunnable);
    }

    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                patternDrawLookup[i][j] = false;
            }
        }
        displayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The view tends to be square: an unspecified width takes the height, and a height that is
        // not exact takes the width, capped by the offered height under AT_MOST. Width exactly
        // 1080 with height at most 1500 gives 1080 by 1080.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, height) : width;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Each cell is a third of the padded area: a 900 px wide view without padding has 300 px
     * cells, column 1 centres at 450, and square cells give radius() 150.
     */
    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    private float radius() {
        return Math.min(cellWidth(), cellHeight()) / 2f;
    }

    /**
     * The cell whose hit circle holds the point, or null.
     */
    private Cell detectCell(float x, float y) {
        // Only the inner 70% of a cell's radius counts as a hit, 105 px for a 150 px radius, so a
        // finger passing between dots picks up nothing.
        float hitRadius = radius() * 0.7f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float dx = x - centerX(j);
                float dy = y - centerY(i);
                if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                    return Cell.of(i, j);
                }
            }
        }
        return null;
    }

    /**
     * Adds the cell under the point, and a skipped cell lying between it and the last one.
     */
    private void addCellAt(float x, float y) {
        Cell cell = detectCell(x, y);
        // Cells already drawn are skipped, so a pattern never holds a cell twice and has at most
        // 9.
        if (cell == null || patternDrawLookup[cell.getRow()][cell.getColumn()]) {
            return;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.getRow() - last.getRow();
            int dColumn = cell.getColumn() - last.getColumn();
            // A jump of two along a row, a column or a diagonal passes over a middle cell, which
            // is added first if unused. From (0,0) to (2,2) this adds (1,1); from (0,0) to (0,2)
            // it adds (0,1); from (0,0) to (2,1) a delta is 1, so nothing is inserted.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                int middleRow = last.getRow() + dRow / 2;
                int middleColumn = last.getColumn() + dColumn / 2;
                if ((dRow % 2 == 0) && (dColumn % 2 == 0) && !patternDrawLookup[middleRow][middleColumn]) {
                    addCell(Cell.of(middleRow, middleColumn));
                }
            }
        }
        addCell(cell);
    }

    private void addCell(Cell cell) {
        patternDrawLookup[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view leaves the touch unconsumed and draws nothing.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A clear posted after the previous attempt is cancelled first, or it could wipe
                // the new drawing part way through.
                removePostClearPatternRunnable();
                clearPattern();
                patternInProgress = true;
                if (onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                addCellAt(x, y);
                inProgressX = x;
                inProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (patternInProgress) {
                    // Points batched between frames are checked in order too, so a fast swipe over
                    // a dot still adds it.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    addCellAt(x, y);
                    inProgressX = x;
                    inProgressY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (patternInProgress) {
                    addCellAt(x, y);
                    patternInProgress = false;
                    invalidate();
                    // A stroke that touched no cell is not reported. The listener gets this view's
                    // own list, which the next touch or clearPattern empties, so it must copy the
                    // cells to keep them.
                    if (onPatternListener != null && !pattern.isEmpty()) {
                        onPatternListener.onPatternComplete(pattern);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (patternInProgress) {
                    patternInProgress = false;
                    clearPattern();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour is picked on every draw from displayMode, so setPattern only needs to
        // invalidate.
        int color = getResources().getColor(displayMode == DisplayMode.ERROR ? R.color.red : R.color.main_color);
        selectedPaint.setColor(color);
        linePaint.setColor(color);
        float radius = radius();

        if (!pattern.isEmpty()) {
            linePath.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                float cx = centerX(cell.getColumn());
                float cy = centerY(cell.getRow());
                if (i == 0) {
                    linePath.moveTo(cx, cy);
                } else {
                    linePath.lineTo(cx, cy);
                }
            }
            // While the finger is down the line runs on from the last cell to the finger.
            if (patternInProgress) {
                linePath.lineTo(inProgressX, inProgressY);
            }
            canvas.drawPath(linePath, linePaint);
        }

        // Dots are painted after the line so they sit on top of it; a chosen dot uses 0.3 of the
        // radius and a free one 0.15, 45 and 22.5 px for a 150 px radius.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float cx = centerX(j);
                float cy = centerY(i);
                if (patternDrawLookup[i][j]) {
                    canvas.drawCircle(cx, cy, radius * 0.3f, selectedPaint);
                } else {
                    canvas.drawCircle(cx, cy, radius * 0.15f, dotPaint);
                }
            }
        }
    }
}

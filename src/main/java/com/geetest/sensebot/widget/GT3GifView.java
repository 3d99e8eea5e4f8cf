/*
 * A View that plays an animated GIF resource through android.graphics.Movie. The resource comes
 * from the gt3gif attribute or from setGifResource. onMeasure shrinks the movie to fit the measure
 * spec, and onLayout centres it. onDraw draws the frame for the elapsed time and, unless paused,
 * requests another frame while visible. The visibility callbacks keep the visible flag current.
 * resume shifts the start time so playback continues from the frame shown while paused.
 */
package com.geetest.sensebot.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.geetest.sensebot.R;

import java.io.IOException;
import java.io.InputStream;

public class GT3GifView extends View {
    public int gifResId;
    public float offsetX;
    public float offsetY;
    /**
     * While true, onDraw redraws the frame at movieTime and schedules no further frames.
     */
    public volatile boolean paused;
    public Movie movie;
    /**
     * Uptime in ms that counts as playback position 0. A value of 0 means not started yet, so the
     * first playing draw sets it.
     */
    public long movieStartTime;
    /**
     * Playback position in ms within one loop of the movie.
     */
    public int movieTime;
    /**
     * Factor of at most 1 that makes the movie fit the measured bounds.
     */
    public float scale;
    public int scaledHeight;
    public int scaledWidth;
    /**
     * Gates invalidateIfVisible, so a hidden view stops scheduling frames.
     */
    public boolean visible = true;

    public GT3GifView(Context context) {
        this(context, null);
    }

    public GT3GifView(Context context, AttributeSet attrs) {
        this(context, attrs, R.styleable.gt3CustomTheme_gt3gifViewStyle);
    }

    public GT3GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    @SuppressLint({"NewApi"})
    private void invalidateIfVisible() {
        if (this.visible) {
            // Schedules the redraw for the next animation frame where supported, otherwise uses a
            // plain invalidate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    @SuppressLint({"NewApi"})
    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Values fall back to the gt3Widget_GifView style. The resource id defaults to -1, which
        // leaves movie null, so the view measures to its minimum and draws nothing.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.gt3GifView, defStyleAttr, R.style.gt3Widget_GifView);
        this.gifResId = typedArray.getResourceId(R.styleable.gt3GifView_gt3gif, -1);
        this.paused = typedArray.getBoolean(R.styleable.gt3GifView_gt3paused, false);
        typedArray.recycle();
        if (this.gifResId != -1) {
            this.movie = decodeGif(this.gifResId);
        }
    }

    private Movie decodeGif(int resId) {
        InputStream in = getResources().openRawResource(resId);
        try {
            // The stream is closed whether decoding returns or throws. A failure on close is
            // ignored so it cannot replace the decoded result.
            return Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void updateMovieTime() {
        long now = SystemClock.uptimeMillis();
        if (this.movieStartTime == 0L) {
            this.movieStartTime = now;
        }
        int duration = this.movie.duration();
        // A zero duration becomes 1000 ms so the modulo below cannot divide by zero. With 2500 ms
        // elapsed and a 1000 ms duration, movieTime is 500.
        if (duration == 0) {
            duration = 1000;
        }
        this.movieTime = ((int) ((now - this.movieStartTime) % duration));
    }

    public int getGifResource() {
        return this.gifResId;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.movie != null) {
            // While playing, this advances the time, draws and requests the next frame. While
            // paused, it redraws the frozen frame without scheduling more.
            if (!this.paused) {
                updateMovieTime();
                drawFrame(canvas);
                invalidateIfVisible();
            } else {
                drawFrame(canvas);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the scaled movie using sizes from onMeasure, so layout must follow measure. A
        // 300 px wide view with a 200 px movie gets offsetX 50.
        this.offsetX = ((getWidth() - this.scaledWidth) / 2.0F);
        this.offsetY = ((getHeight() - this.scaledHeight) / 2.0F);
        this.visible = getVisibility() == VISIBLE;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.movie != null) {
            int movieWidth = this.movie.width();
            int movieHeight = this.movie.height();
            // shrink the movie so that it fits into the given bounds, never enlarge it
            float widthRatio = 1.0F;
            // Mode 0 is UNSPECIFIED, which sets no limit and keeps ratio 1.
            if (View.MeasureSpec.getMode(widthMeasureSpec) != 0) {
                int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maxWidth) {
                    widthRatio = (float) movieWidth / maxWidth;
                }
            }
            float heightRatio = 1.0F;
            if (View.MeasureSpec.getMode(heightMeasureSpec) != 0) {
                int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maxHeight) {
                    heightRatio = (float) movieHeight / maxHeight;
                }
            }
            // The larger ratio wins so that both dimensions fit. A 400x300 movie limited to
            // 200x200 has ratios 2 and 1.5, giving scale 0.5 and a 200x150 view.
            this.scale = (1.0F / Math.max(widthRatio, heightRatio));
            this.scaledWidth = ((int) (movieWidth * this.scale));
            this.scaledHeight = ((int) (movieHeight * this.scale));
            setMeasuredDimension(this.scaledWidth, this.scaledHeight);
        } else {
            // Without a movie the view takes its suggested minimum size.
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        boolean bool = false;
        // 1 is View.SCREEN_STATE_ON.
        if (screenState == 1) {
            bool = true;
        }
        this.visible = bool;
        invalidateIfVisible();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        boolean bool = false;
        // 0 is View.VISIBLE.
        if (visibility == 0) {
            bool = true;
        }
        this.visible = bool;
        invalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean bool = false;
        if (visibility == VISIBLE) {
            bool = true;
        }
        this.visible = bool;
        invalidateIfVisible();
    }

    public void resume() {
        if (this.paused) {
            this.paused = false;
            // Backdates the start by the paused position so updateMovieTime continues from the
            // same frame. Paused at 700 ms, the next elapsed time begins at 700.
            this.movieStartTime = (SystemClock.uptimeMillis() - this.movieTime);
            invalidate();
        }
    }

    public void setGifResource(int gifResId) {
        this.gifResId = gifResId;
        // Decodes immediately and requests layout so onMeasure recomputes the scale for the new
        // movie's size.
        this.movie = decodeGif(this.gifResId);
        requestLayout();
    }

    private void drawFrame(Canvas canvas) {
        this.movie.setTime(this.movieTime);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.scale(this.scale, this.scale);
        // offsets are in view pixels, the canvas is already scaled
        this.movie.draw(canvas, this.offsetX / this.scale, this.offsetY / this.scale);
        // Restoring keeps the scale from applying to later drawing on this canvas.
        canvas.restore();
    }
}

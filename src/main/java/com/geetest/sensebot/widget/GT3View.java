/*
 * A View that draws a growing loading arc and a check mark, then reports completion. onDraw both
 * draws and advances progress, then requests its own next frame, so the arc grows one step per
 * drawn frame. When progress reaches 800 the OnCompleteListener fires once, and the counter moves
 * past 800. startAnimation resets progress and fades the check mark's alpha from 0 to 255 over 700
 * ms. The animator writes alpha through applyAlpha, and onDraw applies it to mLinePaint.
 */
package com.geetest.sensebot.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.geetest.sensebot.DensityUtil;

public class GT3View extends View {
    /**
     * 圆弧绘图时的画笔
     */
    public Paint mPaint;
    /**
     * 对勾绘图时的画笔
     */
    public Paint mLinePaint;
    /**
     * Check-mark alpha from 0 to 255, written by the animator and applied in onDraw.
     */
    public int alpha;
    /**
     * Frame counter that selects the arc phase. Below 300 it is also the sweep in degrees.
     */
    public int progress;
    /**
     * 圆弧的半径
     */
    public int arcRadius;
    public ValueAnimator mValueAnimator;
    /**
     * 对勾的路径
     */
    public Path mPath;
    /**
     * 加载效果的最终回掉
     */
    public OnCompleteListener mListener;
    public Context context;

    public GT3View(Context context) {
        super(context);
        init(context);
    }



    public GT3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public GT3View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 加载动画完成时的回调
     */
    public interface OnCompleteListener {
        void onComplete();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Recomputed on every draw as 12 dp converted to pixels.
        arcRadius = DensityUtil.dp2px(context, 12.0F);
        // The next frame is requested on every draw, and progress advances once per frame, so the sweep
        // speed follows the frame rate.
        postInvalidate();
        super.onDraw(canvas);
        // Phases of progress: up to 100 in steps of 20, up to 200 in steps of 10, up to 300 in steps of
        // 20, all sweeping progress degrees. Then the full 300 degree arc holds from 310 to 790 in steps
        // of 10. At 800 or more it completes.
        if (progress <= 100) {
            mLinePaint.setAlpha(alpha);
            // Check points in units of arcRadius/22 from the centre, using integer division. With arcRadius=22:
            // (cx-13, cy-2), (cx-2, cy+10), (cx+22, cy-16).
            mPath.moveTo(getWidth() / 2 - arcRadius * 13 / 22, getHeight() / 2 - arcRadius * 2 / 22);
            mPath.lineTo(getWidth() / 2 - arcRadius * 2 / 22, getHeight() / 2 + arcRadius * 10 / 22);
            mPath.lineTo(getWidth() / 2 + arcRadius * 22 / 22, getHeight() / 2 - arcRadius * 16 / 22);

            canvas.drawPath(mPath, mLinePaint);
            // Moves the origin to the view centre so the arc's bounds are symmetric around 0. The
            // check path is drawn first because it uses absolute coordinates.
            canvas.translate(getWidth() / 2, getHeight() / 2);
            // Starts at 300 degrees, and the negative sweep draws progress degrees
            // counter-clockwise.
            canvas.drawArc(new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius), 300, -progress, false, mPaint);
            progress += 20;

        } else if (progress > 100 && progress <= 200) {
            mLinePaint.setAlpha(alpha);
            mPath.moveTo(getWidth() / 2 - arcRadius * 13 / 22, getHeight() / 2 - arcRadius * 2 / 22);
            mPath.lineTo(getWidth() / 2 - arcRadius * 2 / 22, getHeight() / 2 + arcRadius * 10 / 22);
            mPath.lineTo(getWidth() / 2 + arcRadius * 22 / 22, getHeight() / 2 - arcRadius * 16 / 22);

            canvas.drawPath(mPath, mLinePaint);
            canvas.translate(getWidth() / 2, getHeight() / 2);
            canvas.drawArc(new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius), 300, -progress, false, mPaint);
            progress += 10;
        } else if (progress > 200 && progress <= 300) {

            mLinePaint.setAlpha(alpha);
            mPath.moveTo(getWidth() / 2 - arcRadius * 13 / 22, getHeight() / 2 - arcRadius * 2 / 22);
            mPath.lineTo(getWidth() / 2 - arcRadius * 2 / 22, getHeight() / 2 + arcRadius * 10 / 22);
            mPath.lineTo(getWidth() / 2 + arcRadius * 22 / 22, getHeight() / 2 - arcRadius * 16 / 22);

            canvas.drawPath(mPath, mLinePaint);
            canvas.translate(getWidth() / 2, getHeight() / 2);
            canvas.drawArc(new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius), 300, -progress, false, mPaint);
            progress += 20;
        } else if (progress > 300 && progress < 800) {
            mLinePaint.setAlpha(alpha);
            mPath.moveTo(getWidth() / 2 - arcRadius * 13 / 22, getHeight() / 2 - arcRadius * 2 / 22);
            mPath.lineTo(getWidth() / 2 - arcRadius * 2 / 22, getHeight() / 2 + arcRadius * 10 / 22);
            mPath.lineTo(getWidth() / 2 + arcRadius * 22 / 22, getHeight() / 2 - arcRadius * 16 / 22);

            canvas.drawPath(mPath, mLinePaint);
            canvas.translate(getWidth() / 2, getHeight() / 2);
            // The full 300 degree arc holds while only the counter advances.
            canvas.drawArc(new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius), 300, -300, false, mPaint);
            progress += 10;
        } else {
            mPath.moveTo(getWidth() / 2 - arcRadius * 13 / 22, getHeight() / 2 - arcRadius * 2 / 22);
            mPath.lineTo(getWidth() / 2 - arcRadius * 2 / 22, getHeight() / 2 + arcRadius * 10 / 22);
            mPath.lineTo(getWidth() / 2 + arcRadius * 22 / 22, getHeight() / 2 - arcRadius * 16 / 22);

            canvas.drawPath(mPath, mLinePaint);
            canvas.translate(getWidth() / 2, getHeight() / 2);
            canvas.drawArc(new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius), 300, -300, false, mPaint);

            // Phase four ends by stepping 790 to 800, so 800 is reached exactly once per run. The
            // increment here moves past it, so later frames keep drawing the full arc without
            // calling the listener again until startAnimation resets progress.
            if (progress == 800) {
                progress += 10;
                if (mListener != null) {
                    mListener.onComplete();
                }
            }
        }

    }

    public void setGtListener(OnCompleteListener listener) {
        mListener = listener;
    }

    /**
     * 初始化画笔
     */
    private void init(Context context) {
        this.context = context;
        mPath = new Path();
        mPaint = new Paint(1536);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xff80d6ab);
        mPaint.setStrokeWidth(DensityUtil.dp2px(context, 2.0F));
        mPaint.setStyle(Paint.Style.STROKE);
        // Starts nearly transparent, so the check mark barely shows before the fade runs.
        alpha = 1;
        mLinePaint = new Paint(1536);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(0xff80d6ab);
        mLinePaint.setStrokeWidth(DensityUtil.dp2px(context, 3.0F));
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Static setter used by the animator's update listener. It returns the value it stored.
     */
    public static int applyAlpha(GT3View gt3View, int x) {
        gt3View.alpha = x;
        return x;
    }

    public void startAnimation() {

        mValueAnimator = ValueAnimator.ofInt(0, 255);
        mValueAnimator.setDuration(700);
        // Each animation step only stores the alpha. onDraw picks it up on its next self-scheduled
        // frame, so no invalidate is needed here.
        mValueAnimator.addUpdateListener(animation -> applyAlpha(this, (Integer) animation.getAnimatedValue()));

        mValueAnimator.start();
        // Resetting progress restarts the arc sequence from the first phase.
        progress = 0;
    }
}

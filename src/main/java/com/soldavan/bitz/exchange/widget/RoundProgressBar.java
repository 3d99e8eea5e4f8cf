/*
 * Draws a circular progress indicator: a full ring in one colour, a progress arc or filled wedge
 * over it in another, and a percentage label in the middle. The constructor reads colours, sizes,
 * max, text visibility and style from XML attributes, with fixed defaults for any that are
 * missing. onDraw works out everything else from the current width, progress and max on each pass.
 * setProgress and setMax are synchronized, and setProgress calls postInvalidate, so progress can
 * be pushed from a worker thread. The colour, width and text-size setters only store values and do
 * not redraw.
 */
package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.soldavan.bitz.R;

public class RoundProgressBar extends View {
	/*
	 * 画笔对象
	 */
	public Paint paint = new Paint();

	/**
	 * 提示画笔
	 */
	public Paint hintPaint;
	/*
	 * 圆形的颜色
	 */
	public int circleColor;

	/*
	 * 圆环进度的颜色
	 */
	public int circleProgressColor;

	/*
	 * 中间进度百分比的字符串的颜色
	 */
	public int textColor;

	/*
	 * 中间进度百分比的字符串的字号
	 */
	public float textSize;

	/*
	 * 圆环的宽度
	 */
	public float roundWidth;

	/*
	 * 最大进度
	 */
	public int max;

	/*
	 * 当前进度
	 */
	public int progress;

	/*
	 * 是否显示中间的进度
	 */
	public boolean textIsDisplayable;

	/*
	 * 进度的风格，实心或者空心
	 */
	public int style;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		/*
		 * 获取自定义属性和默认值
		 */
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);

		// Defaults when an attribute is absent are a red ring, green progress and gray text; the
		// size defaults 14 and 5 are raw pixels, since getDimension returns pixels.
		circleColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_roundColor, Color.RED);
		circleProgressColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
		textColor = mTypedArray.getColor(
				R.styleable.RoundProgressBar_textColor, Color.GRAY);
		textSize = mTypedArray.getDimension(
				R.styleable.RoundProgressBar_textSize, 14);
		roundWidth = mTypedArray.getDimension(
				R.styleable.RoundProgressBar_roundWidth, 5);
		max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
		textIsDisplayable = mTypedArray.getBoolean(
				R.styleable.RoundProgressBar_textIsDisplayable, true);
		// Style 0 draws a stroked arc and may show a label, while style 1 draws a filled wedge;
		// any other value draws only the background ring and the zero-percent label.
		style = mTypedArray.getInt(R.styleable.RoundProgressBar_style, 0);

		mTypedArray.recycle();

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Both centre coordinates come from the width, so the ring is centred in the top square of
		// the view and the height is ignored.
		int center = getWidth() / 2; // 获取圆心的x坐标
		float centres = getWidth() / 2;
		// Pulling the radius in by half the stroke keeps the stroke, which straddles the path,
		// inside the view: width 100 and roundWidth 10 give radius 45 and an outer edge at 50.
		int radius = (int) (center - roundWidth / 2); // 圆环的半径
		paint.setColor(circleColor); // 设置圆环的颜色
		paint.setStyle(Paint.Style.STROKE); // 设置空心
		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setAntiAlias(true); // 消除锯齿
		canvas.drawCircle(centres, centres, radius, paint); // 画出圆环


		// One paint is reused for the ring, the text and the arc, so each phase sets its own
		// stroke width, colour and style before drawing.
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT); // 设置字体

		// Percent stays 0 without progress. Progress up to 1% shows 1, values in (1, 99] round up,
		// and [99, 100) stay at 99, so 100 appears only at completion. With max 200, progress 1
		// gives 0.5 → 1, 150 → 75, 199 gives 99.5 → 99, and 200 → 100.
		int percent = 0;
		if (progress > 0) {
			if(progress * 100.0f / max <= 1){
				percent = 1;
			}else if(progress * 100.0f / max <=99 && progress * 100.0f / max> 1){
				percent = (int) Math.ceil(progress * 100.0f / max);
			}else if(progress * 100.0f / max <100 && progress * 100.0f / max>= 99){
				percent = 99;
			}else{
				percent = 100;
			}
		}

		// Subtracting half the measured width centres the label horizontally; adding a quarter of
		// the text size lowers the baseline towards the vertical centre.
		float textWidth = paint.measureText(percent + "%");   // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间
		hintPaint = new Paint();

		hintPaint.setColor(Color.GRAY);
		hintPaint.setTextSize(textSize-4);
		hintPaint.setTypeface(Typeface.DEFAULT); // 设置字体
		// A zero label is drawn whatever textIsDisplayable and style are; a nonzero label needs
		// text enabled and style 0.
		if (percent == 0){
			canvas.drawText(percent + "%", centres - textWidth / 2, textSize/4 + centres, paint); // 画出进度百分比
		}

		if (textIsDisplayable && percent != 0 && style == 0) {
			canvas.drawText(percent + "%", centres - textWidth / 2, centres + textSize/4, paint); // 画出进度百分比
		}


		paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		paint.setColor(circleProgressColor); // 设置进度的颜色
		RectF oval = new RectF(center - radius, center - radius, center
				+ radius, center + radius); // 用于定义的圆弧的形状和大小的界限

		switch (style) {
			case 0: // 空心
			{
				paint.setStyle(Paint.Style.STROKE);
				// The sweep starts at -90 degrees, which is 12 o'clock. Any positive angle below 4
				// degrees is drawn as 2: progress 1 of 100 gives 3.6 → 2.
				float angle = progress * 360.0f / max;
				if(angle < 4 && angle > 0){
					canvas.drawArc(oval, -90, 2, false, paint);  // 根据进度画圆弧
				}else{
					canvas.drawArc(oval, -90, angle, false, paint);  // 根据进度画圆弧
				}
				break;
			}
			case 1: // 实心
			{
				paint.setStyle(Paint.Style.FILL_AND_STROKE);
				if(progress !=0)
					canvas.drawArc(oval, 0, 360 * progress / max, true, paint);  // 根据进度画圆弧
				break;
			}
		}

	}

	public int getCricleColor() {
		return circleColor;
	}

	public void setCricleColor(int cricleColor) {
		this.circleColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return circleProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.circleProgressColor = cricleProgressColor;
	}

	public synchronized int getMax() {
		return max;
	}

	/**
	 * 设置进度的最大值
	 */
	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	/**
	 * 获取进度.需要同步
	 */
	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
	 */
	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Progress above max is clamped rather than rejected, so 150 with max 100 stores 100.
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			postInvalidate();
		}

	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setAmount(Double amount) {

	}



	public void setClassName(String className) {

	}
}

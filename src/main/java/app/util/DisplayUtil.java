/*
 * Converts dp and sp to pixels and reads screen and status-bar sizes; the Global and TypedValue
 * variants take metrics from the application held in BaseApplication.instanceRef rather than from
 * a passed context.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.soldavan.android.common.BaseApplication;

import java.lang.reflect.Field;

public class DisplayUtil {

	public static int dipToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, which
		// becomes 28.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
	 */
	public static int dipToPxTypedValue(float dpValue) {
		// The cast truncates instead of rounding, so 10 dp at density 2.75 gives 27 here, one less
		// than dipToPx.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, BaseApplication.instanceRef.get().getResources().getDisplayMetrics());
	}

	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	 */
	public static int spToPxGlobal(float spValue) {
		// scaledDensity includes the user's font-size setting, so sp results grow with it.
		final float fontScale = BaseApplication.instanceRef.get().getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
	 */
	public static int dipToPxGlobal(float dpValue) {
		final float scale = BaseApplication.instanceRef.get().getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	 */
	public static int spToPxTypedValue(Context context, float spValue){
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, BaseApplication.instanceRef.get().getResources().getDisplayMetrics());
	}

	public static int getScreenHeight(Activity context) {
		DisplayMetrics display = new DisplayMetrics();
		display = context.getResources().getDisplayMetrics();
		return display.heightPixels;
	}

	public static int getScreenWidth(Activity context) {
		DisplayMetrics display = new DisplayMetrics();
		display = context.getResources().getDisplayMetrics();
		return display.widthPixels;
	}

	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight() {
		Class<?> c;
		Object obj;
		Field field;
		int x, statusBarHeight = 0;
		try {
			// Reads the platform's internal status_bar_height dimen id by reflection; any failure,
			// such as a missing class or field, is caught and the height stays 0.
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = BaseApplication.getInstance().getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

}

/*
 * Shows a full-width drop-down popup for picking a chart time period and reports the chosen period
 * string to a PeriodSelectListener. The constructor inflates and binds the layout, sets the
 * animation style, and highlights the entry that matches the period passed in. Each click notifies
 * the listener and then dismisses the popup. highlight and onViewClicked use the same strings, so
 * a value the listener receives can be passed to a new popup to highlight it. setListener must be
 * called before any click.
 */
package com.soldavan.bitz.exchange.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;

/**
 * @Desc 分钟级别弹窗
 */
public class ChooseMinutePop extends PopupWindow {
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.onemin)
    public TextView onemin;
    @BindView(R.id.fivemin)
    public TextView fivemin;
    @BindView(R.id.fifteenmin)
    public TextView fifteenmin;
    @BindView(R.id.thirtymin)
    public TextView thirtymin;
    @BindView(R.id.onehour)
    public TextView onehour;
    @BindView(R.id.fourHour)
    public TextView mFourHour;
    @BindView(R.id.oneday)
    public TextView oneday;
    @BindView(R.id.fiveDay)
    public TextView mFiveDay;
    @BindView(R.id.oneweek)
    public TextView mOneweek;
    @BindView(R.id.oneMonth)
    public TextView mOneMonth;

    public Context context;
    /**
     * Called with one of the period strings on every click; it is set through setListener.
     */
    public PeriodSelectListener listener;

    @SuppressLint("InflateParams")
    public ChooseMinutePop(Context context, String period) {
        this.context = context;
        View main = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popupwindow_chooseminute, null);
        // Binding must happen before highlight, because highlight uses these fields.
        ButterKnife.bind(this, main);
        this.setContentView(main);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background drawable below, let a tap
        // outside the popup dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A fully transparent colour, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Show and hide transitions come from the AnimationPreview style.
        this.setAnimationStyle(R.style.AnimationPreview);
        highlight(period);
    }

    /**
     * Only the matching entry is coloured and nothing resets an earlier highlight, so a second
     * call on the same instance can leave two entries coloured.
     */
    public final void highlight(String period) {
        // For example, "15min" colours fifteenmin, "60min" maps to onehour, and "1mon" maps to
        // mOneMonth.
        switch (period) {
            case "time":
                time.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "1min":
                onemin.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "5min":
                fivemin.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "15min":
                fifteenmin.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "30min":
                thirtymin.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "60min":
                onehour.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "4hour":
                mFourHour.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "1day":
                oneday.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "5day":
                mFiveDay.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "1week":
                mOneweek.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            case "1mon":
                mOneMonth.setTextColor(context.getResources().getColor(R.color.main_color));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.time, R.id.onemin, R.id.fivemin, R.id.fifteenmin, R.id.thirtymin, R.id.onehour, R.id.fourHour, R.id.oneday, R.id.fiveDay, R.id.oneweek, R.id.oneMonth})
    public void onViewClicked(View view) {
        // Each id sends the same string that highlight accepts; for example, the fourHour view
        // sends "4hour".
        switch (view.getId()) {
            case R.id.time:
                listener.onPeriodSelected("time");
                break;
            case R.id.onemin:
                listener.onPeriodSelected("1min");
                break;
            case R.id.fivemin:
                listener.onPeriodSelected("5min");
                break;
            case R.id.fifteenmin:
                listener.onPeriodSelected("15min");
                break;
            case R.id.thirtymin:
                listener.onPeriodSelected("30min");
                break;
            case R.id.onehour:
                listener.onPeriodSelected("60min");
                break;
            case R.id.fourHour:
                listener.onPeriodSelected("4hour");
                break;
            case R.id.oneday:
                listener.onPeriodSelected("1day");
                break;
            case R.id.fiveDay:
                listener.onPeriodSelected("5day");
                break;
            case R.id.oneweek:
                listener.onPeriodSelected("1week");
                break;
            case R.id.oneMonth:
                listener.onPeriodSelected("1mon");
                break;
            default:
                break;
        }
        // The popup is dismissed after the listener runs. No highlight change is made here, since
        // the popup closes.
        dismiss();
    }

    /**
     * When hidden, the popup shows under the anchor with no offset; otherwise it is hidden, so one
     * control can toggle it.
     */
    public void toggleDropDown(View view) {
        if (!isShowing()) {
            showAsDropDown(view, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    public interface PeriodSelectListener {
        void onPeriodSelected(String period);
    }

}

/*
 * Shows a full-width drop-down popup of chart indicator choices and reports the chosen name to an
 * IndexSelectListener. The constructor inflates and binds the layout, then highlights the current
 * choices from two integer indexes. A click dismisses the popup, notifies the listener, and for ma
 * and boll swaps their highlight colours. setListener must be called before any option is clicked.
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

public class ChooseIndexPop extends PopupWindow {
    @BindView(R.id.tv_ma)
    public TextView tvMa;
    @BindView(R.id.tv_ema)
    public TextView tvEma;
    @BindView(R.id.tv_boll)
    public TextView tvBoll;
    @BindView(R.id.tv_vol)
    public TextView tvVol;
    @BindView(R.id.tv_macd)
    public TextView tvMacd;
    @BindView(R.id.tv_kdj)
    public TextView tvKdj;


    public Context context;
    /**
     * Receives the indicator name string for each handled click; it is set through setListener.
     */
    public IndexSelectListener listener;

    @SuppressLint("InflateParams")
    public ChooseIndexPop(Context context, int maIndex,int macdIndex) {
        this.context = context;
        View main = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popupwindow_chooseindex, null);
        // Binding must happen before highlight, because highlight uses the bound TextViews.
        ButterKnife.bind(this, main);
        this.setContentView(main);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background drawable set below, let a
        // tap outside the popup dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A fully transparent colour, so only the inflated layout is visible behind the content.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        highlight(maIndex,macdIndex);
    }

    /**
     * Colours are only set here, never reset. ema and vol are never highlighted by this method.
     */
    public final void highlight(int maIndex,int macdIndex) {
        if (maIndex == 1){
            tvMa.setTextColor(context.getResources().getColor(R.color.main_color));
        }else if (maIndex == 2){
            tvBoll.setTextColor(context.getResources().getColor(R.color.main_color));
        }
        if (macdIndex == 1){
            tvMacd.setTextColor(context.getResources().getColor(R.color.main_color));
        }else if (macdIndex == 2){
            tvKdj.setTextColor(context.getResources().getColor(R.color.main_color));
        }
    }

    /**
     * tv_conceal and tv_gone have no bound field and only send their names. tv_ema has no case, so
     * clicking it just closes the popup.
     */
    @OnClick({R.id.tv_ma, R.id.tv_ema, R.id.tv_boll, R.id.tv_vol, R.id.tv_macd, R.id.tv_kdj, R.id.tv_conceal, R.id.tv_gone})
    public void onViewClicked(View view) {
        // The popup is dismissed first, and the switch still runs afterwards to notify the
        // listener.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_boll:
                //boll
                listener.onIndexSelected("boll");
                // ma and boll act as exclusive highlights: choosing one greys the other. The
                // remaining choices leave all colours unchanged.
                tvBoll.setTextColor(context.getResources().getColor(R.color.main_color));
                tvMa.setTextColor(context.getResources().getColor(R.color.grey7d));
                break;
            case R.id.tv_ma:
                //ma
                listener.onIndexSelected("ma");
                tvMa.setTextColor(context.getResources().getColor(R.color.main_color));
                tvBoll.setTextColor(context.getResources().getColor(R.color.grey7d));
                break;
            case R.id.tv_vol:
                //vol
                listener.onIndexSelected("vol");
                break;
            case R.id.tv_macd:
                //macd
                listener.onIndexSelected("macd");
                break;
            case R.id.tv_kdj:
                //kdj
                listener.onIndexSelected("kdj");
                break;
            case R.id.tv_conceal:
                //conceal
                listener.onIndexSelected("conceal");
                break;
            case R.id.tv_gone:
                //gone
                listener.onIndexSelected("gone");
                break;
            default:
                break;
        }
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

    public void setListener(IndexSelectListener listener) {
        this.listener = listener;
    }

    public interface IndexSelectListener {
        void onIndexSelected(String index);
    }

}

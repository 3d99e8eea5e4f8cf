/*
 * A trade row showing values from a NewstDealVo in three text views, with the price coloured by
 * the result of getS().
 */
package com.soldavan.bitz.exchange.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.soldavan.bitz.model.NewstDealVo;

public class NewstDealLayout extends FrameLayout {
    public TextView priceView;
    public TextView amountView;
    public TextView timeView;

    /**
     * Takes an Activity rather than a plain Context, so rows created in code need an Activity.
     */
    public NewstDealLayout(Activity context) {
        super(context);
        init();
    }

    public NewstDealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewstDealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_trade,this,true);
        priceView = view.findViewById(R.id.tv_price);
        amountView = view.findViewById(R.id.tv_amount);
        timeView = view.findViewById(io.rong.imkit.R.id.tv_time);
    }

    public void bindDeal(NewstDealVo dealVo){
        // getS() must not be null. "sell", matched case-sensitively, gets the decreasing colour,
        // and any other value gets the increasing colour.
        if (dealVo.getS().equals("sell")){
            priceView.setTextColor(getResources().getColor(R.color.decreasing_color));
        }else {
            priceView.setTextColor(getResources().getColor(R.color.increasing_color));
        }
        // The results of getP, getN and getT are written as given, with no formatting here.
        priceView.setText(dealVo.getP());
        amountView.setText(dealVo.getN());
        timeView.setText(dealVo.getT());
    }
    /**
     * Returns the price text currently shown, which reflects the last bindDeal call.
     */
    public String getPrice(){
        return priceView.getText().toString();
    }
}

/*
 * A frame that inflates one item layout into itself and lets callers set the text of its label.
 */
package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;

public class HistoryMarketKindLayout extends FrameLayout {
    public Context context;
    public TextView textView;

    public HistoryMarketKindLayout(Context context) {
        super(context);
        // The context is stored before init, because init inflates with this field.
        this.context = context;
        init();
    }

    public HistoryMarketKindLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public HistoryMarketKindLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init(){
        View view =  LayoutInflater.from(context).inflate(R.layout.pop_item_market_content,this,true);
        // setText depends on this id existing in the inflated layout; if it is absent,
        // findViewById leaves textView null.
        textView= view.findViewById(R.id.pop_btn_present_deal);
    }
    public void setText(String text){
        textView.setText(text);
    }
}

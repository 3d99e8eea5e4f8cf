/*
 * Shows one button per market pair whose base coin matches a given coin, laid out in a grid.
 * loadPairs refilters the shared market list and calls renderButtons. renderButtons hides the
 * whole view when nothing matches and otherwise sizes buttons for two or three columns. A click
 * reports the matching pair to the registered listener, if there is one.
 */
package com.soldavan.bitz.account.funds.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.bitmy.exchange.R;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;

import app.util.DisplayUtil;
import app.markets.manager.MarketsManager;

import java.util.ArrayList;
import java.util.List;

public class FundsPairLayout extends FrameLayout {

    public GridLayout gridLayout;
    public List<MarketsDetailVo> pairs;
    public LinearLayout.LayoutParams layoutParams;
    public FundsPairClickListener listener;
    /**
     * Available width taken from the markets manager and divided among the grid columns.
     */
    public int width;

    public interface FundsPairClickListener {
        void onPairClick(MarketsDetailVo pairName);
    }

    public void setOnFundsPairClickListener(FundsPairClickListener listener) {
        this.listener = listener;
    }

    public FundsPairLayout(Context context) {
        super(context);
        initView();
    }

    public FundsPairLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FundsPairLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.layout_fundspair, this, true);
        gridLayout = rootView.findViewById(R.id.gridLayout);
        pairs = new ArrayList<>();
    }

    public void loadPairs(String coin) {
        // Old pairs and buttons are dropped first so that repeated calls do not stack buttons.
        this.pairs.clear();
        gridLayout.removeAllViews();
        List<MarketsDetailVo> list = MarketsManager.getInstance().getMarkets();
        width = MarketsManager.getInstance().getWidth();
        for (MarketsDetailVo items : list) {
            // The base coin is the text before the first underscore and must match exactly,
            // including case: with coin btc, btc_usdt matches but usdt_btc does not.
            if (items.getName().split("_")[0].equals(coin)) {
                pairs.add(items);
            }
        }
        renderButtons();
    }

    public final void renderButtons() {
        if (pairs.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int height = DisplayUtil.dipToPx(getContext(), 35);
        // Exactly two pairs get two wider columns; one pair, or three or more, use three columns,
        // so a single button takes a third of the width.
        if (pairs.size() == 2) {
            gridLayout.setColumnCount(2);
            int widthMargin = DisplayUtil.dipToPx(getContext(), 25);
            // A width of 900 px gives each button 450 px minus the 25 dp margin.
            layoutParams = new LinearLayout.LayoutParams(width / 2 - widthMargin, height);
        } else {
            int widthMargin = DisplayUtil.dipToPx(getContext(), 20);
            layoutParams = new LinearLayout.LayoutParams(width / 3 - widthMargin, height);
            gridLayout.setColumnCount(3);
        }
        layoutParams.gravity = Gravity.CENTER;
        // One params object is given to every button, so any change made to it in this loop
        // reaches all buttons that use it.
        for (int i = 0; i < pairs.size(); i++) {
            if (i != 0) {
                layoutParams.setMarginStart(DisplayUtil.dipToPx(getContext(), 10));
            }
            Button button = new Button(getContext());
            button.setLayoutParams(layoutParams);
            button.setBackgroundColor(getResources().getColor(R.color.greyef));
            button.setTextColor(getResources().getColor(R.color.black4a));
            button.setPadding(0, 0, 0, 5);
            button.setGravity(Gravity.CENTER);
            // btc_usdt is shown as BTC/USDT.
            button.setText(pairs.get(i).getName().replace("_", "/").toUpperCase());
            // A copy of i for the lambda, which can capture only an effectively final local.
            int index = i;
            button.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onPairClick(pairs.get(index));
                }
            });
            gridLayout.addView(button);
        }
    }
}

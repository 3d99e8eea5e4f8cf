/*
 * Shows the latest trades as a fixed list of fifteen rows that are refreshed in place from a
 * realtime feed. initWidget builds the rows once and registers mOrderListener with the
 * OrderDataResponse singleton. Each push then goes through bindData, which copies the list and
 * binds each row to the trade at the same index. The listener is removed in onDestroy, so it
 * delivers only while the fragment exists.
 */
package com.soldavan.bitz.market.kline;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.bitz.data.remote.ws.OrderDataResponse;
import com.soldavan.bitz.exchange.widget.NewstDealLayout;
import com.soldavan.bitz.model.NewstDealVo;

import websocket.data.RealtimeDataSource;
import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class KLineDealFragment extends BaseFragment
{

    @BindView(R.id.ll_container)
    public LinearLayout mLlContainer;
    /**
     * Holds a copy of the latest pushed list; it is cleared and refilled on every update.
     */
    public List<NewstDealVo> mList = new ArrayList<>();
    public int   price_float;

    public static KLineDealFragment newInstance(int price_float){
        Bundle              bundle   = new Bundle();
        KLineDealFragment exchangeFrag = new KLineDealFragment();
        bundle.putInt("price_float", price_float);
        exchangeFrag.setArguments(bundle);
        return exchangeFrag;
    }

    public RealtimeDataSource.DataListener<List<NewstDealVo>> mOrderListener = list -> {
        bindData(list);
    };

    public void bindData(List<NewstDealVo> newstDealVoList) {
        // Updates can arrive after the views are unbound, when the container field is null; such
        // updates are dropped.
        if (mLlContainer == null) return;
        mList.clear();
        mList.addAll(newstDealVoList);

        // Only the first fifteen trades are shown, one per row created in initWidget. For example,
        // 20 trades bind rows 0 to 14, while 8 trades bind rows 0 to 7 and rows 8 to 14 keep
        // whatever they showed before.
        if(mList.size() >= 15){
            for (int i = 0; i < 15; i++){
                 NewstDealLayout dealLayout = (NewstDealLayout) mLlContainer.getChildAt(i);
                 dealLayout.bindDeal(mList.get(i));
            }
        }else{
            for (int i = 0; i < mList.size(); i++){
                NewstDealLayout dealLayout = (NewstDealLayout) mLlContainer.getChildAt(i);
                dealLayout.bindDeal(mList.get(i));
            }
        }
    }

    @Override
    public void initWidget(View view) {
        price_float = getArguments().getInt("price_float");

        // One params object, full width and 24 dp high, is shared by all fifteen rows.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = DisplayUtil.dipToPx(getActivity(), 24);

        for (int i = 0; i < 15; i++) {
            NewstDealLayout dealLayout = new NewstDealLayout(getActivity());
            dealLayout.setLayoutParams(params);
            mLlContainer.addView(dealLayout);
        }
        OrderDataResponse.getInstance().setListener(mOrderListener,getActivity());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OrderDataResponse.getInstance().removeListener(mOrderListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_klinedeal;
    }

}

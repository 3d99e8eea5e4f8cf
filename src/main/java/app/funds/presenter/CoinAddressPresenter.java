/*
 * Loads a coin's deposit address and sends it to a CoinAddressView. It first decides whether the
 * coin is special by using the stored "special_coin_address" setting. It then subscribes a
 * SafeObserver that reports load start, end and error under the "temp" tag. On success it calls
 * showSpecialCoinAddress or showCoinAddress. Call loadCoinAddress after construction. Each call
 * replaces firstObserver and resets specialCoin.
 */
package app.funds.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.bitz.model.CoinAddressVo;

import app.rx.observer.ObserverGroup;
import app.rx.observer.SafeObserver;
import app.funds.address.CoinAddressView;
import app.net.api2.ApiServices;

public class CoinAddressPresenter extends ObserverGroup {

    /**
     * Set on each loadCoinAddress call, and read by the observer when the response arrives.
     */
    public boolean specialCoin;
    public CoinAddressView view;

    public CoinAddressPresenter(CoinAddressView view){
        this.view = view;
    }

    public void loadCoinAddress(String coinName, FragmentActivity activity){
        String address = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("special_coin_address").getValue();
        // Reset first so a coin from an earlier call cannot stay marked special.
        specialCoin = false;
        // 配置值可能是逗号分隔的多个币种
        if (address.contains(",")){
            // Matching is exact and case-sensitive, with no trimming. For "abc,def", coin "def"
            // matches, but with "abc, def" the entry is " def" and does not match.
            String [] strings = address.split(",");
            for (String coin : strings) {
                if (coinName.equals(coin)){
                    specialCoin=true;
                    break;
                }
            }
        }else {
            if (coinName.equals(address)){
                specialCoin=true;
            }
        }

        // disposeFirst runs before firstObserver is replaced, so the new request is the one held
        // in firstObserver.
        disposeFirst();
        firstObserver = new SafeObserver<CoinAddressVo>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Error reports onLoadError and then onLoadEnd, so the view sees the loading state
                // end on failure too.
                view.onLoadError("temp", e);
                view.onLoadEnd("temp");
            }

            @Override
            public void onStart() {
                super.onStart();
                view.onLoadStart("temp");
            }

            @Override
            public void consume(CoinAddressVo coinAddressVo) {
                // Loading ends before the address is shown.
                view.onLoadEnd("temp");
                if (specialCoin){
                    view.showSpecialCoinAddress(coinAddressVo);
                }else {
                    view.showCoinAddress(coinAddressVo);
                }
            }
        };
        // onTerminateDetach drops the upstream and downstream references once the stream ends.
        ApiServices.service.getUserInsideChargeAddress(coinName).onTerminateDetach().subscribe(firstObserver);
    }
}

/*
 * Loads exchange and OTC asset balances and moves an amount between accounts, reporting each
 * result to the view. It also supplies an input filter that limits a typed amount to 8 decimal
 * places and turns a leading "." into "0.".
 */
package com.soldavan.bitz.account.funds.presenter;

import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.otc.model.AssetsVo;
import com.soldavan.android.otc.model.OtcSingleAssetVo;
import com.soldavan.android.otc.model.TransVo;

import app.funds.contract.AssetsContract;
import app.funds.contract.AssetsView;
import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;
import otc.trade.api.OtcApiFactory;

import java.util.List;

public class TransferPresenter extends BasePresenter implements AssetsContract {

    public AssetsView view;
    public FragmentActivity activity;

    /**
     * Returns a new one-element array each time, always holding the same amountFilter.
     */
    public InputFilter[] getFilters() {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = amountFilter;
        return filters;
    }

    /**
     * Returning null accepts the typed text, "" rejects it, and any other string replaces it.
     */
    public InputFilter amountFilter = ((source, start, end, dest, dstart, dend) -> {
        // 以小数点开头时补0
        if (dest.length() == 0 && source.equals(".")) {
            return "0.";
        }
        // 8为小数点后面的位数
        String[] split = dest.toString().split("\\.");
        // If dest is "1.12345678", a digit typed after the point is rejected, but one typed before
        // the point is still accepted.
        if (split.length > 1 && split[1].length() == 8 && dstart > dest.toString().indexOf('.')) {// 如果小数点后面已有8位数，则不能在小数点后再输入数字
            return "";
        }
        return null;
    });


    public TransferPresenter(AssetsView view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }


    public void loadAssets(String type) {

        ApiServices.INSTANCE.getUserCoinsAssets(type).subscribe(new PresenterObserver<AssetsVo>(this) {
            @Override
            public void onResult(AssetsVo assetsVo) {
                view.showAssets(assetsVo);
            }
        });
    }

    public void loadOtcAssets(String type) {

        // The first argument is passed as null. Only type selects the assets.
        OtcApiFactory.api.getOtcCoinAssets(null,type).subscribe(new PresenterObserver<List<OtcSingleAssetVo>>(this) {
            @Override
            public void onResult(List<OtcSingleAssetVo> assets) {
                view.showSingleAssets(assets);
            }
        });
    }

    public void transfer(int type, String coinId, String amount) {

        // ProgressObserver is tied to the activity given at construction.
        OtcApiFactory.api.assetsTransfer(type, coinId, amount).subscribe(new ProgressObserver<TransVo>(this, activity) {
            @Override
            public void onResult(TransVo result) {
                // The request's own type is returned so the view knows which direction finished.
                // The TransVo body is not read.
                view.onTransferDone(type);
            }

        });
    }


}

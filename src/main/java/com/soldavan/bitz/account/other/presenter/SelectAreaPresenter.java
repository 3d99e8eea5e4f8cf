/*
 * Loads the area list from the static table whose version id is cached under "sms_country", parses
 * the returned JSON string into AreaVo objects, and gives the list to the AreaView.
 */
package com.soldavan.bitz.account.other.presenter;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.AreaVo;

import app.net.rx.PresenterObserver;
import app.util.GsonManager;
import app.trade.ConfigCache;
import app.net.api2.ApiServices;
import app.account.AreaView;
import app.account.AreaContract;
import app.area.AreaTypeToken;

import java.util.List;

public class SelectAreaPresenter extends BasePresenter implements AreaContract {

    public AreaView view;
    public SelectAreaPresenter(AreaView view){
        this.view = view;
    }
    public void loadAreas(){
        // The type from AreaTypeToken gives Gson the full List<AreaVo> type, which a raw List
        // class would lose to erasure; the cast just states that result type.
        ApiServices.apiService.getStaticTable(ConfigCache.getInstance().getVersionId("sms_country"))
                .map(s -> (List<AreaVo>) GsonManager.getInstance().getGson().fromJson(s,new AreaTypeToken(this).getType()))
                .subscribe(new PresenterObserver<List<AreaVo>>(this){
                    @Override
                    public void onResult(List<AreaVo> result) {
                        view.showAreas(result);
                    }
                });
    }
}

/*
 * Keeps the local static tables in step with the server. It downloads the server's version list,
 * caches it in ConfigCache, then passes each listed table to syncSetting. syncSetting skips a
 * table whose stored version matches; otherwise it downloads the table, inserts the rows through
 * the matching DAO, and only then saves the new version through loadLocalVersion. The per-table
 * streams are merged by flatMap, so their completion order is not fixed. When every table
 * completes, or on the first failure, AppFlags.enabled is cleared and the optional ResultCallback
 * is told; a failure also posts an EventBus event.
 */
package app.data.sync;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.AppSettingVo;
import com.soldavan.android.common.data.local.database.bean.ErrorVo;
import com.soldavan.android.common.data.local.database.bean.LanguageVo;
import com.soldavan.android.common.data.local.database.bean.MarketPairQueue;
import com.soldavan.android.common.data.local.database.bean.SettingVersion;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcRegionVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcTermVo;
import com.google.gson.reflect.TypeToken;

import app.event.EventBus;
import app.i18n.StringResolver;
import app.rx.observer.Callbacks;
import app.util.GsonManager;
import app.logging.Logger;
import app.trade.AppFlags;
import app.trade.ConfigCache;
import app.net.api2.ApiServices;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StaticDataSyncer implements Callbacks {

    /**
     * May be null; both terminal callbacks check it before reporting.
     */
    public final Callbacks.ResultCallback mView;
    /**
     * Receives the whole version list in syncAllStatic before any table is synced.
     */
    public final ConfigCache mAppService = ConfigCache.getInstance();

    public StaticDataSyncer(ResultCallback callback) {
        this.mView = callback;
    }

    /**
     * The emitted version list is cached as a whole, then split into single SettingVersion items.
     * Each item is mapped to its own sync stream. An error from any table ends the merged stream,
     * so onComplete runs only if every table succeeds.
     */
    public void syncAllStatic() {
        ApiServices.apiService.getInitialVersionList()
                .doOnNext(mAppService::cacheSettingVersions)
                .flatMap(Observable::fromIterable)
                .flatMap(this::syncSetting)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("静态表error");
                        if (mView != null) {
                            mView.onError();
                        }
                        // The flag is cleared on failure as well as on success, so it does not
                        // stay set after either outcome.
                        AppFlags.enabled = false;
                        // notify listeners that the static table sync failed
                        EventBus.getInstance().post(19, false);
                    }

                    @Override
                    public void onComplete() {
                        // The flag is cleared before the callback runs. Unlike onError, this path
                        // posts no EventBus event.
                        AppFlags.enabled = false;
                        if (mView != null) {
                            mView.onSuccess();
                        }
                    }
                });
    }

    /**
     * Returns one stream per table. A skipped table yields just(0L) so the merge in syncAllStatic
     * still sees it complete. getTable() must not be null, because equals and the switch both
     * dereference it.
     */
    public final Observable<Long> syncSetting(SettingVersion dto) {
        final Observable<List<Long>> loadData;
        // This table is always downloaded, even when the stored version already matches the
        // server.
        if (dto.getTable().equals("static_api_settings")) {
            // app settings are reloaded without comparing the stored version
            loadData = syncAppSettings(dto.getInitial_version_id());
        } else {
            String localVersion = BitZDataBase.getInstance().getSettingVersionDao().queryVersion(dto.getTable());
            // A null localVersion means the table has no stored version yet, so it is downloaded.
            // For example, a stored "3" against a server "3" returns at once with no network call.
            if (localVersion != null && localVersion.equals(dto.getVersion())) {
                return Observable.just(0L);
            }
            switch (dto.getTable()) {
                case "coin":
                    loadData = syncCoins();
                    break;
                case "static_lang_error":
                    loadData = syncErrors(dto.getInitial_version_id());
                    break;
                case "static_lang_client":
                    loadData = syncLanguages(dto.getInitial_version_id());
                    break;
                case "coin_pair":
                    loadData = syncCoinPairs();
                    break;
                case "static_trade_area":
                    loadData = syncFavorites();
                    break;
                case "otc_coin":
                    loadData = syncOtcCoins(dto.getInitial_version_id());
                    break;
                case "otc_currency":
                    loadData = syncOtcCurrencies(dto.getInitial_version_id());
                    break;
                case "otc_payment":
                    loadData = syncOtcPayments(dto.getInitial_version_id());
                    break;
                case "otc_region":
                    loadData = syncOtcRegions(dto.getInitial_version_id());
                    break;
                case "otc_term":
                    loadData = syncOtcTerms(dto.getInitial_version_id());
                    break;
                // An unknown table name is neither downloaded nor versioned, so it is checked
                // again on every sync.
                default:
                    return Observable.just(0L);
            }
        }
        // The version is saved only after the load emits. If the download or the insert fails, the
        // old version stays and the table is fetched again on the next sync.
        return loadData.flatMap(c -> loadLocalVersion(dto));
    }

    /**
     * Writes the server's version row on the io scheduler and emits the Long that saveVersion
     * returns; syncAllStatic discards it.
     */
    public final Observable<Long> loadLocalVersion(SettingVersion dto) {
        return Observable.just(dto)
                .subscribeOn(Schedulers.io())
                .map(dto1 -> BitZDataBase.getInstance().getSettingVersionDao().saveVersion(dto1));
    }

    /**
     * getStaticTable returns the table as a JSON string, which is parsed with the type token and
     * bulk-inserted. The insert ids become the stream's value.
     */
    public final Observable<List<Long>> syncAppSettings(String initial_version) {
        return ApiServices.apiService.getStaticTable(initial_version)
                .map(strList ->
                        GsonManager.getInstance().getGson().<List<AppSettingVo>>fromJson(strList, new AppSettingTypeToken(this).getType()))
                .map(appSettings -> BitZDataBase.getInstance().getAppSettingDao().insertAll(appSettings));
    }

    /**
     * The StringResolver cache is cleared only after the new rows are inserted, so later lookups
     * read the fresh strings.
     */
    public final Observable<List<Long>> syncLanguages(String initial_version) {
        return ApiServices.apiService.getStaticTable(initial_version)
                .map(strList ->
                        GsonManager.getInstance().getGson().<List<LanguageVo>>fromJson(strList, new LanguageTypeToken(this).getType()))
                .map(vos -> BitZDataBase.getInstance().getLanguageDao().insertLanguages(vos))
                .doOnNext(dtoList -> StringResolver.clearCache());
    }

    public final Observable<List<Long>> syncErrors(String initial_version) {
        return ApiServices.apiService.getStaticTable(initial_version)
                .map(strList ->
                        GsonManager.getInstance().getGson().<List<ErrorVo>>fromJson(strList, new ErrorTypeToken(this).getType()))
                .map(errorVos -> BitZDataBase.getInstance().getErrorDao().insertAll(errorVos));
    }

    /**
     * Unlike the static-table loads, this endpoint returns typed objects, so no Gson parsing is
     * needed and no version id is sent.
     */
    public final Observable<List<Long>> syncCoins() {
        return ApiServices.apiService.getCoinList()
                .map(coinVos -> BitZDataBase.getInstance().getCoinDao().insertAll(coinVos));
    }

    public final Observable<List<Long>> syncCoinPairs() {
        return ApiServices.apiService.getCoinPairs()
                .map(settings -> BitZDataBase.getInstance().getPairInfoDao().insertPairInfos(settings));
    }

    /**
     * A "favorites" queue entry is added at index 0 before the insert. For example, server areas
     * [A, B] are stored as [favorites, A, B]. The add mutates the emitted list, so that list must
     * be mutable; otherwise the add throws and the sync fails.
     */
    public final Observable<List<Long>> syncFavorites() {
        return ApiServices.apiService.getTradeAreas()
                .doOnNext(queuePairs -> queuePairs.add(0, new MarketPairQueue("favorites", 1, 0L)))
                .map(queuePairs -> BitZDataBase.getInstance().getPairQueueDao().insertPairQueues(queuePairs));
    }

    /**
     * The OTC coin table fills both the coin list (lookups by id and name) and the list of open
     * coins (the pickers).
     */
    public final Observable<List<Long>> syncOtcCoins(String initial_version) {
        // The same JSON payload is parsed twice, once per row type. The open-coin insert runs
        // first as a side effect, and its ids are dropped; only the coin-list insert ids are
        // emitted.
        return ApiServices.apiService.getStaticTable(initial_version)
                .doOnNext(strList -> BitZDataBase.getInstance().getOtcOpenCoinListDao().insertAll(
                        GsonManager.getInstance().getGson().<List<OtcOpenCoinListVo>>fromJson(strList, new TypeToken<List<OtcOpenCoinListVo>>() {}.getType())))
                .map(strList ->
                        GsonManager.getInstance().getGson().<List<OtcCoinListVo>>fromJson(strList, new TypeToken<List<OtcCoinListVo>>() {}.getType()))
                .map(vos -> BitZDataBase.getInstance().getOtcCoinListDao().insertAll(vos));
    }

    /**
     * Same parse-then-insert pattern as the other static tables, for currency rows.
     */
    public final Observable<List<Long>> syncOtcCurrencies(String initial_version) {
        return ApiServices.apiService.getStaticTable(initial_version)
                .map(strList ->
                        GsonManager.getInstance().getGson().<List<OtcCurrencynVo>>fromJson(strList, new TypeToken<List<OtcCurrencynVo>>() {}.getType()))
                .map(vos -> BitZDataBase.getInstance().getOtcCurrencyDao().insertAll(vos));
    }

    /**
     * Same parse-then-insert pattern, for payment rows.
     */
    public final Observable<List<Long>> syncOtcPayments(String initial_version) {
        return ApiServices.apiService.getStaticTable(initial_version)
                .map(strList ->
                        GsonManager.getInstance().getGson().<List<OtcPaymentVo>>fromJson(strList, new TypeToken<List<OtcPaymentVo>>() {}.getType()))
                .map(vos -> BitZDataBase.getInstance().getOtcPaymentDao().insertAll(vos));
    }

    /**
     * Same parse-then-insert pattern, for region rows.
     */
    public final Observable<List<Long>> syncOtcRegions(String initial_version) {
        return ApiServices.apiService.getStaticTable(initial_version)
                .map(strList ->
                        GsonManager.getInstance().getGson().<List<OtcRegionVo>>fromJson(strList, new TypeToken<List<OtcRegionVo>>() {}.getType()))
                .map(vos -> BitZDataBase.getInstance().getOtcRegionDao().insertAll(vos));
    }

    /**
     * Same parse-then-insert pattern, for term rows.
     */
    public final Observable<List<Long>> syncOtcTerms(String initial_version) {
        return ApiServices.apiService.getStaticTable(initial_version)
                .map(strList ->
                        GsonManager.getInstance().getGson().<List<OtcTermVo>>fromJson(strList, new TypeToken<List<OtcTermVo>>() {}.getType()))
                .map(vos -> BitZDataBase.getInstance().getOtcTermDao().insertAll(vos));
    }
}

/*
 * Process-wide singleton that caches per-table setting versions and per-pair info. Its lookups
 * fall back to built-in defaults when nothing is cached. cacheSettingVersions and loadPairInfos
 * must run before the getters return server or database values.
 */
package app.trade;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.android.common.data.local.database.bean.SettingVersion;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigCache {
    public Map<String,SettingVersion> settingVersions;
    public Map<String,PairInfoVo> pairInfos;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public volatile static ConfigCache instance;
    public static ConfigCache getInstance(){
        if(instance==null){
            synchronized (ConfigCache.class){
                if(instance==null){
                    instance = new ConfigCache();
                }
            }
        }
        return instance;
    }
    public void cacheSettingVersions(List<SettingVersion> list){
        // Replaces the whole map; for duplicate table names the later entry wins.
        settingVersions = new HashMap<>();
        for(SettingVersion settingVersion:list){
            settingVersions.put(settingVersion.getTable(),settingVersion);
        }
    }
    public String getVersionId(String table){
        if(settingVersions!=null
                &&settingVersions.get(table)!=null)
            return settingVersions.get(table).getInitial_version_id();
        // Fixed per-table defaults apply when no cached version exists; any other table gets "0".
        switch (table){
            case "coin":
                return "3";
            case "static_trade_area":
                return "2";
            case "coin_pair":
                return "4";
            case "static_api_settings":
                return "6";
            case "static_lang_error":
                return "5";
            case "sms_country":
                return "11";
        }
        return "0";
    }

    public void loadPairInfos(){
        // The empty map is installed before the background load, so until the io-thread query
        // finishes getPairPrice sees no entries and returns 8. synchronizedMap guards the
        // concurrent puts and reads.
        pairInfos = Collections.synchronizedMap(new HashMap<>());
        Schedulers.io().scheduleDirect(() -> {
            List<PairInfoVo> list = BitZDataBase.getInstance().getPairInfoDao().findAll();
            for(PairInfoVo vo : list){
                pairInfos.put(vo.getName(),vo);
            }
        });
    }

    public int getPairPrice(String pairName){
        if(pairInfos!=null&&pairInfos.get(pairName)!=null){
            // price_float must be an integer string, since Integer.valueOf throws
            // NumberFormatException otherwise.
            return Integer.valueOf(pairInfos.get(pairName).getPrice_float());
        }
        return 8;
    }
}

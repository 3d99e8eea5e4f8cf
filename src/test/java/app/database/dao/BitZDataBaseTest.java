package app.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.AppSettingVo;
import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.android.common.data.local.database.bean.ErrorVo;
import com.soldavan.android.common.data.local.database.bean.LanguageVo;
import com.soldavan.android.common.data.local.database.bean.MarketPairQueue;
import com.soldavan.android.common.data.local.database.bean.OnlyVo;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.android.common.data.local.database.bean.SettingVersion;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOrderWarningVo;

import app.database.dao.otc.OtcOrderWarningDao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local tables on Robolectric's SQLite, written and read through BitZDataBase the way
 * StaticDataSyncer and the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class BitZDataBaseTest {

    /** Gives every String field of the row a value of its own, prefixed with the row's key. */
    private static <T> T filled(Class<T> type, String key) throws Exception {
        T row = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                field.set(row, key + "." + field.getName());
            }
        }
        return row;
    }

    private static void assertSameColumns(Object expected, Object actual) throws Exception {
        assertNotNull(actual);
        for (Field field : expected.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertEquals(field.getName(), field.get(expected), field.get(actual));
            }
        }
    }

    @Test
    public void syncedRowsComeBackWithEveryColumnInPlace() throws Exception {
        BitZDataBase db = BitZDataBase.getInstance();

        CoinTable coin = filled(CoinTable.class, "btc");
        coin.name = "btc";
        db.getCoinDao().insertAll(Collections.singletonList(coin));
        assertSameColumns(coin, db.getCoinDao().getCoinByName("btc"));
        assertEquals(coin.coin_url, db.getCoinDao().getCoinUrlByName("btc"));
        assertEquals(coin.display, db.getCoinDao().getDisplayByName("btc"));

        PairInfoVo pair = filled(PairInfoVo.class, "eth_btc");
        pair.name = "eth_btc";
        db.getPairInfoDao().insertPairInfos(Collections.singletonList(pair));
        assertSameColumns(pair, db.getPairInfoDao().findByName("eth_btc"));

        AppSettingVo setting = filled(AppSettingVo.class, "default_coin_pair");
        setting.key = "default_coin_pair";
        db.getAppSettingDao().insertAll(Collections.singletonList(setting));
        assertSameColumns(setting, db.getAppSettingDao().getSettingByKey("default_coin_pair"));
        assertEquals(setting.value, db.getAppSettingDao().getValueByKey("default_coin_pair"));

        ErrorVo error = filled(ErrorVo.class, "-200001");
        error.lang_tag = "-200001";
        db.getErrorDao().insertAll(Collections.singletonList(error));
        assertSameColumns(error, db.getErrorDao().getErrorByKey("-200001"));

        LanguageVo text = filled(LanguageVo.class, "tab_home");
        text.lang_tag = "tab_home";
        db.getLanguageDao().insertLanguages(Collections.singletonList(text));
        assertSameColumns(text, db.getLanguageDao().findByLangTag("tab_home"));

        // Keys nothing was stored under give null, which the callers test for.
        assertNull(db.getCoinDao().getCoinByName("nope"));
        assertNull(db.getCoinDao().getCoinUrlByName("nope"));
        assertNull(db.getPairInfoDao().findByName("nope_btc"));
        assertNull(db.getAppSettingDao().getSettingByKey("nope"));
        assertNull(db.getErrorDao().getErrorByKey("-1"));
        assertNull(db.getLanguageDao().findByLangTag("nope"));
    }

    @Test
    public void aTableVersionIsKeptOncePerTableAndASecondSyncReplacesIt() {
        SettingVersionDao versions = BitZDataBase.getInstance().getSettingVersionDao();
        assertNull(versions.queryVersion("coin"));

        versions.saveVersion(version("7", "coin", "1"));
        versions.saveVersion(version("8", "coin_pair", "4"));
        versions.saveVersion(version("9", "coin", "2"));
        assertEquals("2", versions.queryVersion("coin"));
        assertEquals("4", versions.queryVersion("coin_pair"));
    }

    private static SettingVersion version(String id, String table, String number) {
        SettingVersion v = new SettingVersion();
        v.initial_version_id = id;
        v.table = table;
        v.version = number;
        return v;
    }

    @Test
    public void listsKeepOnlyTheRowsTheirScreenShows() throws Exception {
        BitZDataBase db = BitZDataBase.getInstance();

        // Trade areas: status 1 only, in order_by order, with the favorites tab syncFavorites puts first.
        List<MarketPairQueue> areas = new ArrayList<>(Arrays.asList(
                new MarketPairQueue("usdt", 1, 20), new MarketPairQueue("eth", 0, 5),
                new MarketPairQueue("btc", 1, 10)));
        areas.add(0, new MarketPairQueue("favorites", 1, 0L));
        db.getPairQueueDao().insertPairQueues(areas);
        assertEquals(Arrays.asList("favorites", "btc", "usdt"), db.getPairQueueDao().getActiveNames());

        // Pairs: the ticker shows is_show '1', the new-coin list is_new '1'.
        List<PairInfoVo> pairs = new ArrayList<>();
        for (String[] p : new String[][]{{"a_btc", "1", "0"}, {"b_btc", "0", "1"}, {"c_btc", "1", "1"}}) {
            PairInfoVo vo = filled(PairInfoVo.class, p[0]);
            vo.name = p[0];
            vo.is_show = p[1];
            vo.is_new = p[2];
            pairs.add(vo);
        }
        db.getPairInfoDao().insertPairInfos(pairs);
        assertEquals(Arrays.asList("a_btc", "c_btc"), pairNames(db.getPairInfoDao().findPairInfoSummary()));
        assertEquals(Arrays.asList("b_btc", "c_btc"), pairNames(db.getPairInfoDao().findPairInfoList()));

        // Favorites (ExchangeVM's star): one row per pair, gone once deleted.
        OnlyDao favorites = db.getOnlyDao();
        favorites.insertOnly(new OnlyVo("eth_btc"));
        favorites.insertOnly(new OnlyVo("eth_btc"));
        favorites.insertOnly(new OnlyVo("ltc_btc"));
        assertEquals(2, favorites.findAll().size());
        assertEquals(1, favorites.deleteOnly(favorites.findByPairName("eth_btc")));
        assertNull(favorites.findByPairName("eth_btc"));
        assertEquals("ltc_btc", favorites.findAll().get(0).getPairName());

        // The OTC order warning is shown once per order.
        OtcOrderWarningDao warnings = db.getOtcOrderWarningDao();
        assertEquals(0, warnings.countByOrderId("o-1"));
        warnings.insert(new OtcOrderWarningVo("o-1"));
        warnings.insert(new OtcOrderWarningVo("o-1"));
        assertEquals(1, warnings.countByOrderId("o-1"));
        assertEquals(0, warnings.countByOrderId("o-2"));
    }

    private static List<String> pairNames(List<PairInfoVo> pairs) {
        List<String> names = new ArrayList<>();
        for (PairInfoVo vo : pairs) {
            names.add(vo.name);
        }
        Collections.sort(names);
        return names;
    }
}

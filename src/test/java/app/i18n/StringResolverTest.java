package app.i18n;

import static org.junit.Assert.assertEquals;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.LanguageVo;

import app.locale.LocaleManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Screen text by key: the cache, then the language table synced from the server in the chosen
 * language (English when that column is empty), then a string resource named like the key, then
 * the key itself; "%@" placeholders and the brand name filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class StringResolverTest {

    private static LanguageVo row(String key, String en, String zh, String zhHk, String kr) {
        LanguageVo vo = new LanguageVo();
        vo.s_lang_client_id = key + "-id";
        vo.lang_tag = key;
        vo.en = en;
        vo.zh = zh;
        vo.zh_HK = zhHk;
        vo.kr = kr;
        return vo;
    }

    private static void sync(LanguageVo... rows) {
        // What StaticDataSyncer.syncLanguages does with the rows the server sends.
        BitZDataBase.getInstance().getLanguageDao().insertLanguages(Arrays.asList(rows));
        StringResolver.clearCache();
    }

    @Test
    public void textComesFromTheTableInTheChosenLanguageThenResourcesThenTheKey() {
        sync(row("tab_markets", "Markets", "\u884c\u60c5", "\u884c\u60c5HK", "\uc2dc\uc138"),
                row("only_english", "Only English", "", null, null),
                row("hour", "", "", null, null));
        LocaleManager locale = LocaleManager.getInstance();

        String[][] byLanguage = {
                {"en", "Markets"}, {"zh", "\u884c\u60c5"}, {"zh_HK", "\u884c\u60c5HK"},
                {"ko", "\uc2dc\uc138"}, {"ja", "Markets"},
        };
        for (String[] c : byLanguage) {
            // The row stays cached across the switch: the column is picked on every lookup.
            locale.setLanguage(c[0]);
            assertEquals(c[0], c[1], StringResolver.translate("tab_markets"));
        }

        locale.setLanguage("zh");
        assertEquals("Only English", StringResolver.translate("only_english"));
        // No text in the table: the string resource of that name ("hour"), else the key.
        assertEquals("Hour", StringResolver.translate("hour"));
        assertEquals("Day", StringResolver.translate("day"));
        assertEquals("no_such_key", StringResolver.translate("no_such_key"));
        assertEquals("Exchange", StringResolver.getStringResource("app_name"));
    }

    @Test
    public void aCachedRowIsUsedUntilTheNextSyncClearsTheCache() {
        LocaleManager.getInstance().setLanguage("en");
        sync(row("btn_buy", "Buy", "\u4e70\u5165", null, null));
        assertEquals("Buy", StringResolver.translate("btn_buy"));

        BitZDataBase.getInstance().getLanguageDao().insertLanguages(Arrays.asList(row("btn_buy", "Buy now", null, null, null)));
        assertEquals("Buy", StringResolver.translate("btn_buy"));
        StringResolver.clearCache();
        assertEquals("Buy now", StringResolver.translate("btn_buy"));
    }

    @Test
    public void placeholdersAndTheBrandAreFilledIn() {
        LocaleManager.getInstance().setLanguage("en");
        sync(row("left_of", "%@ of %@ left", null, null, null),
                row("swap", "%2$@ / %1$@ (%1$@)", null, null, null),
                row("welcome", "Welcome to Acme-Ex\\nTrade now", null, null, null));

        assertEquals("3 of 5 left", StringResolver.translate("left_of", "3", "5"));
        assertEquals("b / a (a)", StringResolver.translate("swap", "a", "b"));
        // BitZApplication names the brand at start; the server's text carries the default one and
        // an escaped line break.
        assertEquals("Welcome to Acme-X\nTrade now", StringResolver.translate("welcome"));
        assertEquals("%@ of %@ left", StringResolver.translate("left_of"));
    }
}

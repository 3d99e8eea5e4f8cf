package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.CoinTable;

import java.util.List;

/**
 * 币种的dao
 */
public interface CoinDao {

    List<Long> insertAll(List<CoinTable> users);

    /**
     * The implementation returns null when no coin has this name.
     */
    CoinTable getCoinByName(String name);

    String getCoinUrlByName(String name);

    List<CoinTable> getAllCoins();

    String getDisplayByName(String name);

    /**
     * The coin's icon url (coin_url), looked up by coin name; null when no coin has this name.
     * All these names read the same column as getCoinUrlByName.
     */
    String findByName(String name);

    String findUrlByName(String name);

    String getCoinIcon(String name);

    String getCoinLogo(String name);

    String getIcon(String name);

    String getIconUrl(String name);

    String getLogoUrl(String name);

    String queryIconUrl(String name);

    /**
     * The coin's full name (display), as getDisplayByName.
     */
    String getCoinFullName(String name);

    CoinTable queryCoin(String name);

    List<CoinTable> getAll();

    /**
     * Name of an OTC coin, looked up by its s_otc_coin_id in otccoinlist (the coin table has no
     * OTC ids).
     */
    String getCoinNameById(String s_otc_coin_id);
}

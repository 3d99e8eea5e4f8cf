/*
 * Declares storage for coin rows: batch insert, lookup by name of a whole row, its URL or its
 * display value, and listing every row.
 */
package app.database.dao;

import com.soldavan.android.common.data.local.database.bean.CoinTable;

import java.util.List;

/**
 * 币种的dao
 */
public interface CoinDao {

    List<Long> insertAll(List<CoinTable> users);

    CoinTable getCoinByName(String name);

    String getCoinUrlByName(String name);

    List<CoinTable> getAllCoins();

    String getDisplayByName(String name);

}

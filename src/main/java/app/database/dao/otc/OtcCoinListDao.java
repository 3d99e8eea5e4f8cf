/*
 * Contract for reading otccoinlist rows. It converts between OTC coin IDs, coin IDs, coin names
 * and accuracy, returns whole rows by either ID, and insertAll stores a synced batch of rows.
 */
package app.database.dao.otc;

import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;

import java.util.List;

public interface OtcCoinListDao {
    /**
     * OTCCoinId转SCoinId
     */
    String getSCoinIdByOtcCoinId(String sotcCoinId);

    /**
     * OTCCoinId转精度
     */
    int getAccuracyByOtcCoinId(String sotcCoinId);

    /**
     * 根据币名称拿到ID
     */
    String getSCoinIdByCoinName(String coinName);

    /**
     * 根据OTCCoinId获取OtcCoinListVo
     */
    OtcCoinListVo getOtcCoinListVoByOtcCoinId(String s_otc_coin_id);

    /**
     * SCoinId转OTCCoinId
     */
    String getOtcCoinIdBySCoinId(String sCoinId);

    /**
     * 获取OtcCoinId对应的CoinName
     */
    String getCoinNameByOtcCoinId(String s_otc_coin_id);

    /**
     * OtcCoinListVo of an SCoinId.
     */
    OtcCoinListVo getOtcCoinListVoBySCoinId(String sCoinId);

    /**
     * CoinName of an SCoinId.
     */
    String queryCoinName(String sCoinId);

    List<Long> insertAll(List<OtcCoinListVo> list);
}

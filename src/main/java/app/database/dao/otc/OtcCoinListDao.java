package app.database.dao.otc;

import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;

/**
 * Lookups on otccoinlist by OTC coin ID, coin ID or coin name. Each returns at most one row's
 * value.
 */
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
     * CoinName of an OTCCoinId, as getCoinNameByOtcCoinId.
     */
    String getCoinName(String s_otc_coin_id);

    String getCoinNameById(String s_otc_coin_id);

    String getNameById(String s_otc_coin_id);

    String findNameById(String s_otc_coin_id);

    String findCoinName(String s_otc_coin_id);

    String getCoinSymbol(String s_otc_coin_id);

    /**
     * Accuracy of an OTCCoinId, as getAccuracyByOtcCoinId.
     */
    int getAccuracy(String s_otc_coin_id);

    /**
     * OtcCoinListVo of an OTCCoinId, as getOtcCoinListVoByOtcCoinId.
     */
    OtcCoinListVo findById(String s_otc_coin_id);

    OtcCoinListVo findByCoinCode(String s_otc_coin_id);

    OtcCoinListVo getCoin(String s_otc_coin_id);

    OtcCoinListVo getCoinById(String s_otc_coin_id);

    OtcCoinListVo findByOtcCoinId(String s_otc_coin_id);

    /**
     * OtcCoinListVo of an SCoinId.
     */
    OtcCoinListVo getOtcCoinListVoBySCoinId(String sCoinId);

    OtcCoinListVo getOtcCoin(String sCoinId);

    OtcCoinListVo findOtcCoin(String sCoinId);

    /**
     * SCoinId of a coin name, as getSCoinIdByCoinName.
     */
    String getCoinId(String coinName);

    String findByName(String coinName);

    /**
     * SCoinId (the coin's key) of an OTCCoinId, as getSCoinIdByOtcCoinId.
     */
    String getCoinKey(String s_otc_coin_id);

    /**
     * OTCCoinId of an SCoinId, as getOtcCoinIdBySCoinId.
     */
    String getOtcCoinId(String sCoinId);

    /**
     * CoinName of an SCoinId.
     */
    String queryCoinName(String sCoinId);
}

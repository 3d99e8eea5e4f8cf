/*
 * Holds shared request and result codes, event codes, order-type and sort selectors, and language
 * identifiers as static compile-time constants.
 */
package com.soldavan.android.common;

public class Constants {
    /**
     * 版本号
     */
    public static final String VERSION = "1.0";

    public static final int REQUESTCODE_FUNDS = 0x01;
    /**
     * 登陆请求跳转码
     */
    public static final int REQUESTCODE_LOGIN = 0x02;
    /**
     * 登陆返回码
     */
    public static final int RESULTCODE_LOGIN = 0x03;

    /**
     * 充值记录
     */
    public static final int DEPOSIT_REQUESTCODE = 0x0f;
    /**
     * 接收币种
     */
    public static final int SELECTCOIN_RESULTCODE = 0x10;

    /**
     * EventBus
     */
    public static final int EVENTBUS_CODE = 10000001;

    /* 默认交易方向 */
    public static final int ORDERTYPE_DEFAULT = 1;
    /**
     * Order types run from 1 to 3, with 1 as the default.
     */
    public static final int ORDERTYPE_BUY = 2;
    public static final int ORDERTYPE_SELL = 3;

    // 行情，币币，otc 页币种搜索
    public static final int REQUEST_SEARCH_FROM_MARKET = 10;
    public static final int REQUEST_SEARCH_FROM_EXCHANGE = 12;
    public static final int RESULT_SEARCH = 11;

    // 行情，币币，otc 界面搜索Fragment出现来源，
    public static final int FROM_MARKET = 36;
    public static final int FROM_EXCHANGE = 37;

    // OTC栏目 选择国家
    public static final int REQUEST_SELECT_AREA = 34;
    public static final int RESULT_SELECT_AREA = 35;

    // 币币栏目 选择交易对
    public static final int REQUEST_SELECT_PAIR = 38;
    public static final int RESULT_SELECT_PAIR = 39;

    // 币币交易 K线全屏
    public static final int REQUEST_KLINE = 0x1a;
    public static final int RESULT_KLINE = 0x19;

    //锁仓页面code
    public static final int CHARGERECORD_REQUESTCODE = 15;
    // 启动快速安全检测
    public static final int REQUEST_START_SAFE = 0x20;
    public static final int RESULT_START_SAFE = 0x21;

    public static final int MODIFY_TRADE_PWD =18;
    //设置交易密码
    public static final int SET_TRADE_PWD =17;


    public static final int TABLE_ALL =40;

    public static final int TABLE_OTC =41;

    /**
     * Each sort column takes an odd value for ascending and the next even value for descending,
     * running from 1 through 8.
     */
    public static final int SORT_COIN_RISE=1;  // 币种升序
    public static final int SORT_COIN_DOWN=2;  // 币种降序
    public static final int SORT_PRICE_RISE=3; // 价格升序
    public static final int SORT_PRICE_DOWN=4; // 价格降序
    public static final int SORT_VOLUME_RISE=5; // 成交量升序
    public static final int SORT_VOLUME_DOWN=6; // 成交量降序
    public static final int SORT_CHANGE_RISE=7; // 涨跌幅升序
    public static final int SORT_CHANGE_DOWN=8; // 涨跌幅降序

    /**
     * Language codes take a language or language_REGION form. BaseActivity.attachBaseContext maps
     * "zh" to zh_CN and splits "zh_HK" into zh and HK. LANGUAGE_DEFAULT and
     * LANGUAGE_SIMPLE_CHINESE hold the same value.
     */
    public static final String LANGUAGE_DEFAULT="zh";

    public static final String LANGUAGE_CHINA_HK="zh_HK";
    public static final String LANGUAGE_ENGLISH="en";
    public static final String LANGUAGE_KOREA ="ko";
    public static final String LANGUAGE_SIMPLE_CHINESE ="zh";

    /**
     * Gesture, finger and login-password request codes use 21, 22, 27, 28 and 30; their result
     * codes use 23, 24, 29 and 31.
     */
    public static final int REQUEST_SET_GESTURE =21;
    public static final int REQUEST_VERIFY_GESTURE =22;
    public static final int REQUEST_OPEN_FINGER=27;
    public static final int REQUEST_CLOSE_FINGER=28;
    public static final int REQUEST_MODIFY_LOGINPWD=30;

    public static final int RESULT_SET_GESTURE =23;
    public static final int RESULT_VERIFY_GESTURE=24;
    public static final int RESULT_MODIFY_LOGINPWD=31;


    public static final int RESULT_VERIFY_FINGER=29;

}

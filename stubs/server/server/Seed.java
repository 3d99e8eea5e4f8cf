/*
 * Part of the exchange server stand-in: the data a new install syncs from the server - the table
 * versions, app settings, the language and error-text tables, coins, pairs and trade areas, and the
 * OTC tables (coins, currencies, payment methods, regions, payment terms).
 */
package server;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.LinkedHashMap;
import java.util.Map;

final class Seed {

    private Seed() {
    }

    static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    static void fill(State s) {
        State.Table settings = s.table("static_api_settings", "1");
        settings.rows.add(row("s_api_settings_id", "1", "key", "android_version_company_bitmy", "value", "1.0", "explain", "latest version"));
        settings.rows.add(row("s_api_settings_id", "2", "key", "android_download_company_bitmy", "value", "https://app.primary-host.example/download", "explain", "download page"));
        settings.rows.add(row("s_api_settings_id", "3", "key", "defaultResourceURL", "value", ApiAccount.RESOURCE_URL, "explain", "where uploaded pictures are served"));
        settings.rows.add(row("s_api_settings_id", "4", "key", "vip_big", "value", "500", "explain", "withdrawal limit (BTC) above which an account is a big VIP"));
        settings.rows.add(row("s_api_settings_id", "5", "key", "isOpenFacePP", "value", "1", "explain", "level-2 verification in China by ID-card and face scan"));
        settings.rows.add(row("s_api_settings_id", "6", "key", "special_coin_address", "value", "eos", "explain", "coins deposited to one address with the uid as memo"));
        settings.rows.add(row("s_api_settings_id", "7", "key", "withdrawNumberMustIntegerCoin", "value", "", "explain", "coin whose withdrawal amount must be whole (none)"));
        settings.rows.add(row("s_api_settings_id", "8", "key", "defualt_btcNetWorkFee", "value", "0.0005", "explain", "network fee of a BTC withdrawal unless another is chosen"));
        settings.rows.add(row("s_api_settings_id", "9", "key", "withdrawValueLimit", "value", "100", "explain", "withdrawals worth more (BTC) are reviewed by hand"));
        settings.rows.add(row("s_api_settings_id", "10", "key", "default_coin_pair", "value", "btc_usdt", "explain", "the pair the Exchange tab opens on"));

        State.Table lang = s.table("static_lang_client", "2");
        String[][] texts = {
                // key, en, zh, zh_HK, kr
                {"home", "Home", "首页", "首頁", "홈"},
                {"HomeTitle", "Markets", "行情", "行情", "시세"},
                {"ChangeTitle", "Trade", "交易", "交易", "거래"},
                {"AccountTitle", "Account", "我的", "我的", "내 계정"},
                {"language", "Language", "语言", "語言", "언어"},
                {"LoginTitle", "Log in", "登录", "登錄", "로그인"},
                {"logout", "Log out", "退出登录", "退出登錄", "로그아웃"},
                {"valua", "≈ $%@", "≈ ¥%@", "≈ ¥%@", "≈ ₩%@"},
                {"newDeviceAuthSendEmailTip", "We sent an e-mail to %@. Open its link to allow this device.",
                        "已向 %@ 发送邮件，请打开邮件中的链接授权此设备。", "已向 %@ 發送郵件，請打開郵件中的鏈接授權此設備。",
                        "%@ 으로 메일을 보냈습니다. 메일의 링크를 열어 이 기기를 허용하세요."},
                {"home_newCoins", "New listings", "新币上线", "新幣上線", "신규 상장"},
                {"home_gainers", "Top gainers", "涨幅榜", "漲幅榜", "상승률 상위"},
                {"home_losers", "Top losers", "跌幅榜", "跌幅榜", "하락률 상위"},
                {"marketusdcny", "≈ $%@", "≈ ¥%@", "≈ ¥%@", "≈ $%@"},
                {"kyc_lv2RecognitionReason", "We will check that you are %@: hold the phone in front of your face.",
                        "我们将核实您是否为%@本人，请将手机正对面部。", "我們將核實您是否為%@本人，請將手機正對面部。",
                        "%@ 본인인지 확인합니다. 휴대폰을 얼굴 정면에 두세요."},
                {"rule_url_bitm", "https://app.primary-host.example/terms/en", "https://app.primary-host.example/terms/zh",
                        "https://app.primary-host.example/terms/zh_HK", "https://app.primary-host.example/terms/ko"},
                {"klineusdcny", "$%@", "¥%@", "¥%@", "$%@"},
        };
        int id = 1;
        for (String[] t : texts) {
            lang.rows.add(row("s_lang_client_id", String.valueOf(id++), "lang_tag", t[0], "en", t[1], "zh", t[2], "zh_HK", t[3], "kr", t[4]));
        }

        State.Table errors = s.table("static_lang_error", "3");
        errors.rows.add(row("s_lang_error_id", "1", "lang_tag", "-1", "en", "A required field is missing", "zh", "缺少必填项", "zh_HK", "缺少必填項"));

        State.Table coins = s.table("coin", "4");
        // Status, deposits and withdrawals "0": open. minout / maxout: one withdrawal's range; out_limit:
        // what may leave in 24 hours; mini_fee: the withdrawal fee, in the coin.
        String[][] coinList = {{"1", "btc", "Bitcoin", "0.002", "100", "200", "0.0005"}, {"2", "eth", "Ethereum", "0.02", "2000", "4000", "0.005"},
                {"3", "usdt", "Tether", "10", "500000", "1000000", "2"}, {"4", "ltc", "Litecoin", "0.1", "5000", "10000", "0.001"},
                {"5", "eos", "EOS", "1", "100000", "200000", "0.1"}};
        for (String[] c : coinList) {
            coins.rows.add(row("id", c[0], "name", c[1], "display", c[2], "status", "0", "in_status", "0", "out_status", "0",
                    "minout", c[3], "maxout", c[4], "out_limit", c[5], "rate_out", "0.001", "mini_fee", c[6], "order_by", c[0],
                    "coin_url", "https://app.primary-host.example/coin/" + c[1] + ".png"));
        }

        // The coins that have an OTC account (OtcCoinListVo): s_coin_id is the coin's id in the coin table;
        // accuracy is the number of decimals an OTC amount of the coin has, fee_rate what the platform
        // takes of the ad's side, min_number the smallest order; min/max_premium bound an ad's premium.
        State.Table otcCoins = s.table("otc_coin", "12");
        String[][] otcList = {{"1", "btc", "Bitcoin", "8"}, {"2", "eth", "Ethereum", "8"}, {"3", "usdt", "Tether", "4"}};
        for (String[] c : otcList) {
            Map<String, Object> coin = s.row("coin", "name", c[1]);
            otcCoins.rows.add(row("s_otc_coin_id", c[0], "s_coin_id", String.valueOf(coin.get("id")),
                    "coin_name", c[1], "describe", c[2], "display", c[1].toUpperCase(), "accuracy", Integer.parseInt(c[3]),
                    "status", "1", "in_status", "1", "out_status", "1", "min_number", "0.001", "fee_rate", "0.001",
                    "min_premium", "-20", "max_premium", "20", "weight", c[0], "coin_url", coin.get("coin_url")));
        }
        // The fiat currencies OTC ads are priced in (OtcCurrencynVo): the OTC screens default to "1" USD,
        // or "2" CNY in Chinese.
        State.Table currencies = s.table("otc_currency", "13");
        String[][] currencyList = {{"1", "US Dollar", "USD", "usd"}, {"2", "Chinese Yuan", "CNY", "cny"}, {"3", "Korean Won", "KRW", "krw"}};
        for (String[] c : currencyList) {
            currencies.rows.add(row("s_currency_id", c[0], "name", c[1], "abbreviate", c[2], "logic_name", c[3]));
        }
        // The ways an OTC buyer pays (OtcPaymentVo): the ids are the app's form numbers (1 Alipay ...
        // 7 PayPal) and the names the ones the app matches on for their titles; params names the
        // fields of a receiving account of that kind.
        State.Table payments = s.table("otc_payment", "14");
        String[][] paymentList = {{"1", "支付宝", "name,account,qr_code_url"}, {"2", "微信", "name,account,qr_code_url"},
                {"3", "银行转账", "name,bank,subbranch,account"}, {"4", "西联汇款", "name,surname,country,city"},
                {"5", "MoneyGram", "name,surname,identity_no"}, {"6", "Neteller", "name,account,country"}, {"7", "PayPal", "name,account"}};
        for (String[] p : paymentList) {
            payments.rows.add(row("s_payment_id", p[0], "name", p[1], "params", p[2]));
        }
        // The regions an OTC user trades in (OtcRegionVo), and the terms an OTC order's payment may take
        // (OtcTermVo, cost_time in hours).
        State.Table regions = s.table("otc_region", "15");
        regions.rows.add(row("s_region_id", "1", "name", "Asia", "icon", "", "explain", "", "language", "en"));
        regions.rows.add(row("s_region_id", "2", "name", "Europe", "icon", "", "explain", "", "language", "en"));
        State.Table terms = s.table("otc_term", "16");
        terms.rows.add(row("s_term_id", "1", "cost_time", "1", "status", "1"));
        terms.rows.add(row("s_term_id", "2", "cost_time", "24", "status", "1"));

        State.Table pairs = s.table("coin_pair", "5");
        // id, coin, quote, price decimals, amount decimals, newly listed
        String[][] pairList = {{"1", "btc", "usdt", "2", "4", "0"}, {"2", "eth", "usdt", "2", "4", "0"}, {"3", "ltc", "usdt", "2", "4", "0"},
                {"4", "eos", "usdt", "4", "2", "1"}, {"5", "eth", "btc", "6", "3", "0"}, {"6", "ltc", "btc", "6", "3", "1"}};
        for (String[] p : pairList) {
            pairs.rows.add(row("id", p[0], "name", p[1] + "_" + p[2], "coin_from", p[1], "coin_to", p[2], "display", p[1].toUpperCase(),
                    "display_to", p[2].toUpperCase(), "price_float", p[3], "number_float", p[4], "status", "1", "is_show", "1", "is_new", p[5],
                    "rate", "0.002", "rate_buy", "0.002", "min_trade", "0.0001", "max_trade", "10000", "order_by", p[0]));
        }

        // Trade areas are named in capitals: the market list files pairs under their quote coin upper-cased,
        // and the funds list puts these coins first, leaving out a coin whose upper-cased name is an area.
        State.Table areas = s.table("static_trade_area", "6");
        areas.rows.add(row("name", "USDT", "status", 1, "order_by", "1"));
        areas.rows.add(row("name", "BTC", "status", 1, "order_by", "2"));

        State.Table countries = s.table("sms_country", "11");
        String[][] countryList = {
                // id, iso, iso3, phone code, en, zh, zh_HK, kr
                {"1", "MY", "MYS", "60", "Malaysia", "马来西亚", "馬來西亞", "말레이시아"},
                {"2", "CN", "CHN", "86", "China", "中国", "中國", "중국"},
                {"3", "HK", "HKG", "852", "Hong Kong", "中国香港", "中國香港", "홍콩"},
                {"4", "KR", "KOR", "82", "Korea", "韩国", "韓國", "한국"},
                {"5", "SG", "SGP", "65", "Singapore", "新加坡", "新加坡", "싱가포르"},
                {"6", "GB", "GBR", "44", "United Kingdom", "英国", "英國", "영국"},
                {"7", "US", "USA", "1", "United States", "美国", "美國", "미국"},
        };
        for (String[] c : countryList) {
            countries.rows.add(row("id", c[0], "iso", c[1], "iso3", c[2], "phonecode", c[3], "en", c[4], "zh", c[5], "zh_HK", c[6], "kr", c[7]));
        }
    }

    /**
     * The market's history when the server starts: per pair 24 trades, one an hour over the last
     * day, going from the price a day ago to the last price, and six resting orders a side around
     * the last price. The volumes make ltc's two markets thin (under 10 BTC a day).
     */
    static void market(Market m, long now) {
        // pair, price a day ago, last price, amount traded in the day
        String[][] history = {{"btc_usdt", "60000", "61500", "12"}, {"eth_usdt", "3000", "2910", "260"},
                {"ltc_usdt", "80", "82", "50"}, {"eos_usdt", "0.8", "0.76", "1000000"},
                {"eth_btc", "0.05", "0.0473", "300"}, {"ltc_btc", "0.0013", "0.00133", "100"}};
        BigDecimal[] shares = {new BigDecimal("0.6"), new BigDecimal("1.0"), new BigDecimal("1.4")};
        for (String[] h : history) {
            BigDecimal open = new BigDecimal(h[1]);
            BigDecimal last = new BigDecimal(h[2]);
            BigDecimal perTrade = new BigDecimal(h[3]).divide(new BigDecimal(24), MathContext.DECIMAL64);
            for (int i = 0; i < 24; i++) {
                // A straight path with a small zigzag; the last trade is the last price.
                BigDecimal price = open.add(last.subtract(open).multiply(new BigDecimal(i)).divide(new BigDecimal(23), MathContext.DECIMAL64));
                if (i < 23) {
                    price = price.multiply(BigDecimal.ONE.add(new BigDecimal(i % 2 == 0 ? "0.003" : "-0.003")));
                }
                long time = now - Market.DAY + Market.HOUR / 2 + i * Market.HOUR;
                m.record(h[0], i % 2 == 0 ? "buy" : "sell", price, perTrade.multiply(shares[i % 3]), time);
            }
            for (int k = 1; k <= 6; k++) {
                BigDecimal step = last.multiply(new BigDecimal("0.001")).multiply(new BigDecimal(k));
                BigDecimal amount = perTrade.multiply(new BigDecimal(k)).divide(new BigDecimal(4), MathContext.DECIMAL64);
                m.addOrder(h[0], "buy", last.subtract(step), amount, null);
                m.addOrder(h[0], "sell", last.add(step), amount, null);
            }
        }
    }
}

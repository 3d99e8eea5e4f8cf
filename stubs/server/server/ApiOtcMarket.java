/*
 * Part of the exchange server stand-in: the OTC market - the ads on offer for a coin and currency
 * (V3/Ad/adList, cheapest first for a buyer, dearest first for a seller), one ad with its price now
 * and the advertiser (V3/Ad/safePrice), a coin's market rate in a currency in its 2 decimals
 * (Settings/getMarketRateOne), the OTC service agreement a user accepts once
 * (V3/User/getAppAgreementInfo, updateAgreementStatus), and buying from or selling to an ad
 * (Web/Order/buy, Web/Order/sell), which places an order in OtcState.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.ExchangeServer.ApiError;
import server.ExchangeServer.Call;

final class ApiOtcMarket {

    private ApiOtcMarket() {
    }

    static void register(ExchangeServer server) {
        OtcState otc = OtcState.of(server);

        // type: the side the user takes - 2 buys (from sell ads), 1 sells (to buy ads).
        server.route("/V3/Ad/adList", call -> {
            State.Account a = call.account();
            otc.expire();
            String side = call.need("type");
            String coin = call.need("s_otc_coin_id");
            String currency = call.get("s_currency_id");
            String region = call.get("s_region_id");
            boolean trusted = "1".equals(call.get("is_trust"));
            // What the user means to trade: money when buying, coins when selling.
            String money = call.get("buy_number");
            List<String> payments = ids(call.get("s_payment_id"));
            List<OtcState.Ad> found = new ArrayList<>();
            for (OtcState.Ad ad : otc.ads) {
                if (!OtcState.AD_ACTIVE.equals(ad.status) || !ad.type.equals(side) || !ad.otcCoinId.equals(coin) || ad.left.signum() <= 0
                        || (currency != null && !currency.isEmpty() && !ad.currencyId.equals(currency))
                        || (region != null && !region.isEmpty() && !"1".equals(region))
                        || (trusted && (a == null || !otc.trusts(a.uid, ad.uid)))
                        || (money != null && !money.trim().isEmpty() && !within(otc, ad, money))
                        || (!payments.isEmpty() && payments.stream().noneMatch(ad.payments::contains))) {
                    continue;
                }
                found.add(ad);
            }
            Comparator<OtcState.Ad> byPrice = Comparator.comparing(ad -> price(otc, ad));
            found.sort(OtcState.AD_SELL.equals(side) ? byPrice : byPrice.reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (OtcState.Ad ad : found) {
                list.add(adRow(server, otc, ad, a));
            }
            return Seed.row("notice", "", "adList", ApiFunds.page(call, list), "pageInfo", ApiOtc.pageInfo(call, list.size()));
        });
        server.route("/V3/Ad/safePrice", call -> {
            State.Account a = call.account();
            otc.expire();
            OtcState.Ad ad = otc.ad(call.need("u_ad_id"));
            if (ad == null || !OtcState.AD_ACTIVE.equals(ad.status)) {
                throw new ApiError(-59, "The ad is not on offer");
            }
            Map<String, Object> row = adRow(server, otc, ad, a);
            return Seed.row("adInfo", row, "price", row.get("activity_price"),
                    "roleDealInfo", ApiOtc.dealInfo(server, otc, ad.uid, ad.otcCoinId));
        });
        server.route("/Settings/getMarketRateOne", call -> {
            String coin = call.need("tcur").toLowerCase();
            String fiat = call.need("scur").toLowerCase();
            if (otc.otcCoinByName(coin) == null) {
                throw new ApiError(-36, "This coin has no OTC account");
            }
            return Seed.row("tcur", coin, "scur", fiat, "rate", otc.rate(coin, fiat).setScale(2, RoundingMode.HALF_UP).doubleValue());
        });

        // The agreement: is_agreement "0" until the user accepts it.
        server.route("/V3/User/getAppAgreementInfo", call -> {
            State.Account a = call.login();
            return Seed.row("contents", otc.agreement, "is_agreement", otc.agreed.contains(a.uid) ? "1" : "0");
        });
        server.route("/V3/User/updateAgreementStatus", call -> {
            State.Account a = call.login();
            otc.agreed.add(a.uid);
            return new ArrayList<>();
        });

        // Orders on an ad: the user buys from a sell ad or sells to a buy ad.
        server.route("/Web/Order/buy", call -> {
            State.Account a = call.login();
            OtcState.Ad ad = offered(otc, a, call, OtcState.AD_SELL);
            return orderRow(otc.placeOrder(a.uid, ad.id, call.need("number")));
        });
        server.route("/Web/Order/sell", call -> {
            State.Account a = call.login();
            OtcState.Ad ad = offered(otc, a, call, OtcState.AD_BUY);
            List<String> kinds = ids(call.get("s_payment_id"));
            if (kinds.isEmpty()) {
                throw new ApiError(-54, "Choose a receiving account");
            }
            for (String kind : kinds) {
                if (!ad.payments.contains(kind) || otc.payment(a.uid, kind) == null) {
                    throw new ApiError(-67, "The buyer pays in no such way");
                }
            }
            return orderRow(otc.placeOrder(a.uid, ad.id, call.need("number")));
        });
    }

    /** The ad of the order, which must be of this side, after the user accepted the agreement. */
    private static OtcState.Ad offered(OtcState otc, State.Account a, Call call, String adType) throws ApiError {
        if (!otc.agreed.contains(a.uid)) {
            throw new ApiError(-75, "Accept the OTC service agreement first");
        }
        OtcState.Ad ad = otc.ad(call.need("u_ad_id"));
        if (ad == null || !ad.type.equals(adType)) {
            throw new ApiError(-59, "The ad is not on offer");
        }
        return ad;
    }

    private static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String id : Arrays.asList(list.split(","))) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    /** Whether the ad takes an order of this much: money when the user buys, coins (at the ad's price) when the user sells. */
    private static boolean within(OtcState otc, OtcState.Ad ad, String amount) {
        try {
            BigDecimal m = new BigDecimal(amount.trim());
            if (OtcState.AD_BUY.equals(ad.type)) {
                m = m.multiply(price(otc, ad));
            }
            return m.compareTo(ad.minAmount) >= 0 && m.compareTo(ad.maxAmount) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static BigDecimal price(OtcState otc, OtcState.Ad ad) {
        try {
            return otc.price(ad);
        } catch (ApiError e) {
            return BigDecimal.ZERO;
        }
    }

    /** An ad of the market (OtcAdVo.AdListBean, OtcAdvDealVo.AdInfoBean): the ad, its price now, its advertiser as the viewer sees them. */
    private static Map<String, Object> adRow(ExchangeServer server, OtcState otc, OtcState.Ad ad, State.Account viewer) throws ApiError {
        Map<String, Object> row = ApiOtc.ad(otc, ad);
        Map<String, Object> user = ApiOtc.dealInfo(server, otc, ad.uid, ad.otcCoinId);
        row.putAll(user);
        int good = Integer.parseInt(String.valueOf(user.get("appraise_good_value")));
        int all = Integer.parseInt(String.valueOf(user.get("appraise_value")));
        row.put("good_rate", all == 0 ? "1" : new BigDecimal(good).divide(new BigDecimal(all), 4, BigDecimal.ROUND_DOWN).toPlainString());
        row.put("s_payment_id", ad.payments);
        row.put("activity_price", otc.price(ad).toPlainString());
        row.put("is_self", viewer != null && viewer.uid.equals(ad.uid) ? "1" : "0");
        row.put("is_trust", viewer != null && otc.trusts(viewer.uid, ad.uid) ? "1" : "0");
        row.put("status", ad.status);
        row.put("s_otc_coin_id", ad.otcCoinId);
        return row;
    }

    /** A new order as Web/Order/buy and sell give it back (OtcAdvDealOrderToBuyVo / ToSellVo). */
    private static Map<String, Object> orderRow(OtcState.Order o) {
        return Seed.row("order_id", o.id, "u_order_id", o.id, "u_ad_id", o.ad.id, "u_role_id", o.buyer(), "consume_u_role_id", o.consumer,
                "type", o.type, "status", o.status, "cancel_type", o.cancelType, "amount_money", o.amount.toPlainString(),
                "number", o.number.toPlainString(), "price", o.price.toPlainString(), "fee", o.fee.toPlainString(),
                "fee_rate", o.ad.feeRate.toPlainString(), "s_otc_coin_id", o.ad.otcCoinId, "s_currency_id", o.ad.currencyId,
                "s_payment_id", String.join(",", o.ad.payments), "verif_code", o.verifCode, "remark", o.ad.remark, "is_complete", "0",
                "created_time", String.valueOf(o.created), "updated_time", String.valueOf(o.updated), "payment_time", String.valueOf(o.payDeadline));
    }
}

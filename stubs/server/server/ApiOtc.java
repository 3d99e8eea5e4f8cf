/*
 * Part of the exchange server stand-in: the OTC endpoints of the user's own side - receiving
 * accounts (Web/Payment), the user's ads and their states (Web/User/getAdList, Web/Ad), market
 * rates, trading permissions and limits (V3/User), the user's orders, one order's details, paying,
 * cancelling and releasing the coins (Web/User/getOrderList, Web/Order), unprocessed orders,
 * statistics, evaluations and trust (Web/UserEvaluate), and an order's chat history
 * (Third/getHistoryMessage, fed with what the parties send through the IM stand-in). The state is
 * kept in OtcState.
 */
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

import server.ExchangeServer.ApiError;
import server.ExchangeServer.Call;

final class ApiOtc {

    private ApiOtc() {
    }

    static void register(ExchangeServer server) {
        State state = server.state;
        OtcState otc = OtcState.of(server);

        // Receiving accounts.
        server.route("/Web/Payment/getPayment", call -> {
            State.Account a = call.login();
            List<Map<String, Object>> list = new ArrayList<>();
            for (OtcState.Payment p : otc.paymentsOf(a.uid)) {
                list.add(payment(p));
            }
            return list;
        });
        server.route("/Web/Payment/savePayment", call -> {
            State.Account a = call.login();
            ApiFunds.tradePassword(a, call.get("pwd"));
            String kind = call.need("s_payment_id");
            String[] needed = fields(state, kind);
            for (String field : needed) {
                call.need(field);
            }
            if (contains(needed, "qr_code_url") && !AccountState.of(server).uploads.containsKey(uploadPath(call.get("qr_code_url")))) {
                throw new ApiError(-12, "Upload the picture first");
            }
            OtcState.Payment p = otc.savePayment(a.uid, kind);
            p.name = call.get("name");
            p.bank = call.get("bank");
            p.subbranch = call.get("subbranch");
            p.account = call.get("account");
            p.qrCodeUrl = call.get("qr_code_url");
            p.surname = call.get("surname");
            p.country = call.get("country");
            p.city = call.get("city");
            p.identityNo = call.get("identity_no");
            return Seed.row("message", "");
        });
        server.route("/Web/Payment/getSellerPayment", call -> {
            State.Account a = call.login();
            OtcState.Order o = otc.orderOf(a.uid, call.get("order_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String kind : o.ad.payments) {
                OtcState.Payment p = otc.payment(o.seller(), kind);
                if (p != null) {
                    list.add(payment(p));
                }
            }
            return list;
        });

        // The user's ads.
        server.route("/Web/User/getAdList", call -> {
            State.Account a = call.login();
            otc.expire();
            String type = call.get("type");
            String coin = call.get("s_otc_coin_id");
            String status = call.get("status");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = otc.ads.size() - 1; i >= 0; i--) {
                OtcState.Ad ad = otc.ads.get(i);
                if (ad.uid.equals(a.uid) && any(type, ad.type) && any(coin, ad.otcCoinId) && any(status, ad.status)) {
                    list.add(ad(otc, ad));
                }
            }
            return Seed.row("adList", page(call, list), "pageInfo", pageInfo(call, list.size()));
        });
        server.route("/Web/Ad/operationAdstatus", call -> {
            State.Account a = call.login();
            otc.expire();
            otc.setAdStatus(a.uid, call.need("u_ad_id"), call.need("status"));
            return Seed.row("message", "");
        });
        server.route("/Settings/getMarketRate", call -> {
            Map<String, Object> rates = new LinkedHashMap<>();
            for (Map<String, Object> coin : state.tables.get("otc_coin").rows) {
                for (Map<String, Object> currency : state.tables.get("otc_currency").rows) {
                    String name = String.valueOf(coin.get("coin_name"));
                    String fiat = String.valueOf(currency.get("logic_name"));
                    rates.put(name + "_" + fiat, Seed.row("rate", otc.rate(name, fiat).setScale(4, RoundingMode.HALF_UP).toPlainString()));
                }
            }
            return rates;
        });

        // What the user may do.
        server.route("/V3/User/checkUserAuth", call -> {
            call.login();
            Map<String, Object> coin = otc.otcCoin(call.need("s_coin_id"));
            if (coin == null) {
                throw new ApiError(-36, "This coin has no OTC account");
            }
            int open = "1".equals(coin.get("status")) ? 1 : 0;
            return Seed.row("is_buy", open, "is_sell", open, "is_ad_buy", open, "is_ad_sell", open,
                    "is_otc_bb", "1".equals(coin.get("out_status")) ? 1 : 0, "is_bb_otc", "1".equals(coin.get("in_status")) ? 1 : 0);
        });
        server.route("/V3/User/userLimitInfo", call -> {
            State.Account a = call.login();
            otc.expire();
            int noPayAder = 0;
            int aderCancels = 0;
            for (OtcState.Order o : otc.orders) {
                if (o.advertiser().equals(a.uid) && OtcState.UNPAID.equals(o.status)) {
                    noPayAder++;
                }
                if (o.advertiser().equals(a.uid) && OtcState.CANCELLED.equals(o.status) && o.updated > OtcState.now() - OtcState.DAY) {
                    aderCancels++;
                }
            }
            // Buying is locked after too many cancellations; the server keeps no lock on selling.
            long countDown = call.intOf("type", 1) == 1 ? otc.buyLockSeconds(a.uid) : 0;
            return Seed.row("serverTime", OtcState.now(),
                    "userLimit", Seed.row("message", countDown > 0 ? "Too many cancelled orders today" : "", "countDownTime", countDown),
                    "userCancelNoPayInfo", Seed.row("ader_cancel_num", aderCancels, "no_pay_num_ader", noPayAder,
                            "no_pay_num_cosumer", otc.unpaid(a.uid), "daily_max_num", OtcState.MAX_UNPAID,
                            "consumer_cancel_num", otc.cancelsToday(a.uid).size()));
        });
        server.route("/V3/User/getCancelNoPayNum", call -> {
            State.Account a = call.login();
            otc.expire();
            return Seed.row("consumer_cancel_num", otc.cancelsToday(a.uid).size(), "no_pay_num", otc.unpaid(a.uid));
        });
        server.route("/Web/User/isNeedTradePwd", call -> {
            State.Account a = call.login();
            return Seed.row("is_check", a.tradePassword != null ? 1 : 0);
        });

        // Orders.
        server.route("/V3/Ad/getUnprocessedOrderList", call -> {
            State.Account a = call.login();
            otc.expire();
            List<Map<String, Object>> noPay = new ArrayList<>();
            List<Map<String, Object>> noPutCoin = new ArrayList<>();
            for (OtcState.Order o : otc.orders) {
                if (OtcState.UNPAID.equals(o.status) && o.buyer().equals(a.uid)) {
                    noPay.add(unprocessed(o, a.uid));
                } else if (OtcState.PAID.equals(o.status) && o.seller().equals(a.uid)) {
                    noPutCoin.add(unprocessed(o, a.uid));
                }
            }
            return Seed.row("count", noPay.size() + noPutCoin.size(), "no_pay_count", noPay.size(), "no_put_coin_count", noPutCoin.size(),
                    "no_pay", noPay, "no_put_coin", noPutCoin);
        });
        server.route("/Web/User/getOrderList", call -> {
            State.Account a = call.login();
            otc.expire();
            String status = call.get("status");
            String adId = call.get("u_ad_id");
            String coin = call.get("s_otc_coin_id");
            String type = call.get("type");
            String search = call.get("search") != null ? call.get("search") : call.get("order_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = otc.orders.size() - 1; i >= 0; i--) {
                OtcState.Order o = otc.orders.get(i);
                boolean mine = adId == null || adId.isEmpty() ? o.involves(a.uid) : o.ad.id.equals(adId) && o.advertiser().equals(a.uid);
                if (mine && any(status, o.status) && any(coin, o.ad.otcCoinId) && any(type, o.sideOf(a.uid))
                        && (search == null || search.isEmpty() || o.id.equals(search.trim()))) {
                    list.add(orderRow(state, o, a.uid));
                }
            }
            return Seed.row("orderList", page(call, list), "pageInfo", pageInfo(call, list.size()));
        });
        server.route("/Web/Order/info", call -> {
            State.Account a = call.login();
            OtcState.Order o = otc.orderOf(a.uid, call.get("order_id"));
            Map<String, Object> users = new LinkedHashMap<>();
            users.put(o.advertiser(), dealInfo(server, otc, o.advertiser(), o.ad.otcCoinId));
            users.put(o.consumer, dealInfo(server, otc, o.consumer, o.ad.otcCoinId));
            State.Account peer = state.accounts.get(o.peerOf(a.uid));
            List<String> payable = new ArrayList<>();
            for (String kind : o.ad.payments) {
                if (otc.payment(o.seller(), kind) != null) {
                    payable.add(kind);
                }
            }
            Map<String, Object> info = Seed.row("u_ad_id", o.ad.id, "created_time", String.valueOf(o.created), "cancel_type", o.cancelType,
                    "type", o.type, "u_role_id", o.advertiser(), "consume_u_role_id", o.consumer, "order_id", o.id, "status", o.status,
                    "amount_money", o.amount.toPlainString(), "price", o.price.toPlainString(), "number", o.number.toPlainString(),
                    "u_payment_id", o.paymentId, "s_otc_coin_id", o.ad.otcCoinId, "s_currency_id", o.ad.currencyId,
                    "fee_rate", o.ad.feeRate.toPlainString(), "fee", o.fee.toPlainString(), "remark", o.ad.remark, "verif_code", o.verifCode,
                    "payment_time", String.valueOf(OtcState.UNPAID.equals(o.status) ? o.payDeadline : o.paidAt),
                    "updated_time", String.valueOf(o.updated), "identity", o.sideOf(a.uid),
                    "mobile", peer == null ? null : peer.mobile, "areacode", peer == null ? null : peer.areacode,
                    "is_official_order", "0", "s_payment_id", payable);
            return Seed.row("currentTime", OtcState.now(), "adInfo", ad(otc, o.ad), "userDealList", users, "orderInfo", info,
                    "isOrderTrusted", otc.trusts(a.uid, o.peerOf(a.uid)) ? "1" : "0");
        });
        server.route("/Web/Order/payment", call -> {
            State.Account a = call.login();
            otc.pay(a.uid, call.need("order_id"), call.need("s_payment_id"));
            return Seed.row("message", "");
        });
        server.route("/Web/Order/cancel", call -> {
            State.Account a = call.login();
            otc.cancel(a.uid, call.need("order_id"));
            return Seed.row("consumer_cancel_num", otc.cancelsToday(a.uid).size());
        });
        server.route("/Web/Order/confirm", call -> {
            State.Account a = call.login();
            OtcState.Order o = otc.orderOf(a.uid, call.need("order_id"));
            // With a trade password the release needs it; without, the confirmation alone.
            if (a.tradePassword != null) {
                ApiFunds.tradePassword(a, call.get("pwd"));
            }
            otc.release(a.uid, o.id);
            return Seed.row("message", "");
        });

        // Statistics of finished orders: of one of the user's ads, or of the user's side, coin and
        // currency over a time (of finishing, in seconds).
        server.route("/Web/User/getOrderStats", call -> {
            State.Account a = call.login();
            otc.expire();
            String adId = call.get("u_ad_id");
            List<OtcState.Order> done = new ArrayList<>();
            String coin = null;
            String currency = null;
            if (adId != null && !adId.isEmpty()) {
                OtcState.Ad ad = otc.ad(adId);
                if (ad == null || !ad.uid.equals(a.uid)) {
                    throw new ApiError(-55, "No such ad");
                }
                coin = ad.otcCoinId;
                currency = ad.currencyId;
                for (OtcState.Order o : otc.orders) {
                    if (o.ad == ad && OtcState.DONE.equals(o.status)) {
                        done.add(o);
                    }
                }
            } else {
                String type = call.need("type");
                coin = call.need("s_otc_coin_id");
                currency = call.need("s_currency_id");
                long from = Long.parseLong(call.need("start_time").trim());
                long to = Long.parseLong(call.need("end_time").trim());
                if (from > to) {
                    throw new ApiError(-74, "The start is after the end");
                }
                for (OtcState.Order o : otc.orders) {
                    if (o.involves(a.uid) && OtcState.DONE.equals(o.status) && o.sideOf(a.uid).equals(type)
                            && o.ad.otcCoinId.equals(coin) && o.ad.currencyId.equals(currency) && o.updated >= from && o.updated <= to) {
                        done.add(o);
                    }
                }
            }
            BigDecimal number = BigDecimal.ZERO;
            BigDecimal money = BigDecimal.ZERO;
            BigDecimal fee = BigDecimal.ZERO;
            for (OtcState.Order o : done) {
                number = number.add(o.number);
                money = money.add(o.amount);
                if (o.advertiser().equals(a.uid)) {
                    fee = fee.add(o.fee);
                }
            }
            return Seed.row("order_num", String.valueOf(done.size()), "trade_number", number.toPlainString(),
                    "trade_money", money.setScale(2, RoundingMode.HALF_UP).toPlainString(), "trade_fee", fee.toPlainString(),
                    "s_otc_coin_id", coin, "s_currency_id", currency);
        });

        // Evaluations and trust.
        server.route("/Web/UserEvaluate/getOrderEvaluate", call -> {
            State.Account a = call.login();
            return evaluation(otc, a.uid, otc.orderOf(a.uid, call.get("order_id")));
        });
        server.route("/Web/UserEvaluate/updateEvaluate", call -> {
            State.Account a = call.login();
            OtcState.Order o = otc.orderOf(a.uid, call.need("order_id"));
            otc.evaluate(a.uid, o.id, call.intOf("grade", 0));
            return evaluation(otc, a.uid, o);
        });
        server.route("/Web/UserEvaluate/optTrustRelation", call -> {
            State.Account a = call.login();
            OtcState.Order o = otc.orderOf(a.uid, call.need("order_id"));
            otc.toggleTrust(a.uid, o.id);
            return evaluation(otc, a.uid, o);
        });

        // An order's chat, oldest first (extension: the order id).
        server.route("/Third/getHistoryMessage", call -> {
            State.Account a = call.login();
            OtcState.Order o = otc.orderOf(a.uid, call.get("extension"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (OtcState.ChatMessage m : otc.chat) {
                if (m.orderId.equals(o.id)) {
                    // A picture's content is what ImageMessage reads back: the uploaded file's address.
                    Map<String, Object> content = Seed.row("RC:ImgMsg".equals(m.objectName) ? "imageUri" : "content", m.content, "extra", m.extra);
                    list.add(Seed.row("s_message_type_id", "2", "from_user_id", m.from, "to_user_id", m.to, "extension", o.id,
                            "message_type", m.objectName, "message", m.content, "content", server.gson.toJson(content),
                            "md5", "", "source", "", "duetime", String.valueOf(m.sentMillis), "u_message_id", m.id));
                }
            }
            int size = Math.max(1, call.intOf("page_size", 100));
            int from = Math.max(0, list.size() - size * Math.max(1, call.intOf("page", 1)));
            return Seed.row("duetime", String.valueOf(System.currentTimeMillis()),
                    "messageList", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        });
        // The IM service's message routing: a message a party sends in an order's chat (its extra
        // names the order), a text or a picture, is kept in that order's history.
        RongIM.getInstance().addMessageObserver(new RongIM.MessageObserver() {
            @Override
            public void onMessageChanged(Message m) {
                if (m.getMessageDirection() != Message.MessageDirection.SEND || m.getSentStatus() != Message.SentStatus.SENT) {
                    return;
                }
                String extra;
                String objectName;
                String content;
                if (m.getContent() instanceof TextMessage) {
                    extra = ((TextMessage) m.getContent()).getExtra();
                    objectName = "RC:TxtMsg";
                    content = ((TextMessage) m.getContent()).getContent();
                } else if (m.getContent() instanceof ImageMessage && ((ImageMessage) m.getContent()).getMediaUrl() != null) {
                    // A picture is kept by the address the app uploaded it to.
                    extra = ((ImageMessage) m.getContent()).getExtra();
                    objectName = "RC:ImgMsg";
                    content = ((ImageMessage) m.getContent()).getMediaUrl().toString();
                } else {
                    return;
                }
                synchronized (server) {
                    try {
                        otc.say(m.getSenderUserId(), new JSONObject(extra).getString("value"), objectName, content);
                    } catch (ApiError | JSONException e) {
                        // not a message of one of the sender's orders
                    }
                }
            }

            @Override
            public void onMessagesDeleted(int[] messageIds) {
            }
        });
    }

    /** The fields a receiving account of this kind needs, as the payment table names them. */
    private static String[] fields(State state, String kind) throws ApiError {
        Map<String, Object> row = state.row("otc_payment", "s_payment_id", kind);
        if (row == null) {
            throw new ApiError(-53, "No such payment method");
        }
        return String.valueOf(row.get("params")).split(",");
    }

    private static boolean contains(String[] values, String value) {
        for (String v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String uploadPath(String url) {
        return url.startsWith(ApiAccount.RESOURCE_URL) ? url.substring(ApiAccount.RESOURCE_URL.length()) : url;
    }

    /** A filter value that is missing, empty or "0" lets everything through. */
    private static boolean any(String filter, String value) {
        return filter == null || filter.isEmpty() || "0".equals(filter) || filter.equals(value);
    }

    private static List<Map<String, Object>> page(Call call, List<Map<String, Object>> all) {
        return ApiFunds.page(call, all);
    }

    static Map<String, Object> pageInfo(Call call, int total) {
        int size = Math.max(1, call.intOf("page_size", 100));
        int page = Math.max(1, call.intOf("page", 1));
        return Seed.row("total_count", String.valueOf(total), "page_size", String.valueOf(size), "current_page", String.valueOf(page),
                "page_count", String.valueOf((total + size - 1) / size), "limit", String.valueOf(size), "offest", String.valueOf((page - 1) * size));
    }

    private static Map<String, Object> payment(OtcState.Payment p) {
        return Seed.row("u_payment_id", p.id, "u_role_id", p.uid, "s_payment_id", p.paymentId, "name", p.name, "account", p.account,
                "bank", p.bank, "subbranch", p.subbranch, "qr_code_url", p.qrCodeUrl, "real_qr_code_url", p.qrCodeUrl,
                "surname", p.surname, "country", p.country, "city", p.city, "identity_no", p.identityNo, "count", "0");
    }

    /** An ad as the ad lists and an order's details give it (OtcAdvManageVo.AdListBean, OtcOrderDetailsVo.AdInfoBean). */
    static Map<String, Object> ad(OtcState otc, OtcState.Ad ad) throws ApiError {
        BigDecimal inProgress = BigDecimal.ZERO;
        BigDecimal done = BigDecimal.ZERO;
        for (OtcState.Order o : otc.orders) {
            if (o.ad == ad && (OtcState.UNPAID.equals(o.status) || OtcState.PAID.equals(o.status))) {
                inProgress = inProgress.add(o.number);
            } else if (o.ad == ad && OtcState.DONE.equals(o.status)) {
                done = done.add(o.number);
            }
        }
        return Seed.row("u_ad_id", ad.id, "u_role_id", ad.uid, "type", ad.type, "s_otc_coin_id", ad.otcCoinId, "s_currency_id", ad.currencyId,
                "s_region_id", "1", "s_term_id", "1", "s_payment_id", String.join(",", ad.payments), "s_payment_id_mb", ad.payments,
                "price", otc.price(ad).toPlainString(), "status", ad.status, "commission", String.valueOf(ad.commission),
                "safe_price", ad.safePrice.toPlainString(), "total_num", ad.total.toPlainString(), "num", ad.left.toPlainString(),
                "no_deal_num", ad.left.toPlainString(), "hand_deal_num", inProgress.toPlainString(), "done_deal_num", done.toPlainString(),
                "final_deal_num", done.toPlainString(), "min_deal_num", "0", "min_amount", ad.minAmount.toPlainString(),
                "max_amount", ad.maxAmount.toPlainString(), "fee_rate", ad.feeRate.toPlainString(), "created_time", String.valueOf(ad.created),
                "accuracy", otc.accuracy(ad.otcCoinId), "is_show_mobile", "1", "is_auto_response", "0", "remark", ad.remark,
                "weight", "0", "start_time", "", "end_time", "", "start_opening", "", "end_opening", "");
    }

    /** A row of an order list, its side and the other party's name as the user sees them. */
    private static Map<String, Object> orderRow(State state, OtcState.Order o, String uid) {
        State.Account peer = state.accounts.get(o.peerOf(uid));
        return Seed.row("order_id", o.id, "u_ad_id", o.ad.id, "u_role_id", o.advertiser(), "consume_u_role_id", o.consumer,
                "number", o.number.toPlainString(), "fee", o.fee.toPlainString(), "price", o.price.toPlainString(),
                "amount_money", o.amount.toPlainString(), "cancel_type", o.cancelType, "status", o.status, "verif_code", o.verifCode,
                "remark", o.ad.remark, "payment_time", String.valueOf(OtcState.UNPAID.equals(o.status) ? o.payDeadline : o.paidAt),
                "type", o.sideOf(uid), "s_otc_coin_id", o.ad.otcCoinId, "s_currency_id", o.ad.currencyId,
                "s_payment_id", String.join(",", o.ad.payments), "nick_name", name(peer), "u_payment_id", o.paymentId,
                "created_time", String.valueOf(o.created), "updated_time", String.valueOf(o.updated), "fee_rate", o.ad.feeRate.toPlainString());
    }

    private static Map<String, Object> unprocessed(OtcState.Order o, String uid) {
        return Seed.row("order_id", o.id, "s_otc_coin_id", o.ad.otcCoinId, "s_currency_id", o.ad.currencyId,
                "amount_money", o.amount.toPlainString(), "number", o.number.toPlainString(), "type", Integer.parseInt(o.sideOf(uid)));
    }

    static String name(State.Account a) {
        return a == null ? "" : a.nickname != null ? a.nickname : a.uid;
    }

    /** What one party of an order shows the other: name, real name, orders and their times, evaluations, trust. */
    static Map<String, Object> dealInfo(ExchangeServer server, OtcState otc, String uid, String otcCoinId) {
        State.Account a = server.state.accounts.get(uid);
        int trades = 0;
        int trading = 0;
        BigDecimal coins = BigDecimal.ZERO;
        long payTime = 0;
        int paid = 0;
        long releaseTime = 0;
        int released = 0;
        for (OtcState.Order o : otc.orders) {
            if (!o.involves(uid)) {
                continue;
            }
            if (OtcState.DONE.equals(o.status)) {
                trades++;
                coins = coins.add(o.number);
                if (o.seller().equals(uid)) {
                    releaseTime += o.updated - o.paidAt;
                    released++;
                }
            } else if (!OtcState.CANCELLED.equals(o.status)) {
                trading++;
            }
            if (o.paidAt > 0 && o.buyer().equals(uid)) {
                payTime += o.paidAt - o.created;
                paid++;
            }
        }
        int good = 0;
        int all = 0;
        for (OtcState.Evaluation e : otc.evaluations) {
            if (e.peer.equals(uid)) {
                all++;
                if (e.grade == 3) {
                    good++;
                }
            }
        }
        int trusted = 0;
        for (String t : otc.trust) {
            if (t.endsWith(">" + uid)) {
                trusted++;
            }
        }
        return Seed.row("u_role_id", uid, "s_otc_coin_id", otcCoinId, "nick_name", name(a), "is_online", "1",
                "is_office_verified", a != null && a.level >= 2 ? "1" : "0", "appraise_good_value", String.valueOf(good),
                "appraise_value", String.valueOf(all), "trust_value", String.valueOf(trusted), "status", "1",
                "trade_num", String.valueOf(trades), "trading_num", String.valueOf(trading), "trade_coin_num", coins.toPlainString(),
                "realName", a == null ? "" : KycState.of(server).of(a).firstName, "is_active", "1",
                "avg_put_coin_time", String.valueOf(released == 0 ? 0 : releaseTime / released),
                "avg_payment_time", String.valueOf(paid == 0 ? 0 : payTime / paid));
    }

    /** The user's evaluation of the order's other party, and whether the user trusts them. */
    private static Map<String, Object> evaluation(OtcState otc, String uid, OtcState.Order o) {
        OtcState.Evaluation e = otc.evaluation(uid, o.id);
        return Seed.row("u_evaluation_id", e == null ? 0 : Integer.parseInt(e.id), "u_role_id", uid, "evaluation_u_role_id", o.peerOf(uid),
                "order_id", o.id, "content", "", "grade", e == null ? 0 : e.grade, "is_trust", otc.trusts(uid, o.peerOf(uid)) ? 1 : 0,
                "created_time", e == null ? 0 : (int) e.created, "created_ip", "");
    }
}

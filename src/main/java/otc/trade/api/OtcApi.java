/*
 * Declares the OTC trading HTTP endpoints as a Retrofit service interface. OtcApiFactory turns it
 * into one static OtcApi, built with ApiServices' builder and base URL. Every method is a POST to
 * a fixed path. Methods with parameters are form-encoded, and each @Field becomes one name=value
 * pair of the request body; methods without parameters send no form fields. Each method returns an
 * RxJava Observable of the parsed response type. Many view callbacks in otc.trade.view take these
 * same response types, such as OtcOrderVo, OtcVo and OtcOrderEvaluationVo.
 */
package otc.trade.api;

import com.soldavan.android.otc.model.MyMsgListVo;
import com.soldavan.android.otc.model.OTCCheckAvailableDealResponse;
import com.soldavan.android.otc.model.OTCFundsVo;
import com.soldavan.android.otc.model.OtcAdVo;
import com.soldavan.android.otc.model.OtcAdvDealOrderToBuyVo;
import com.soldavan.android.otc.model.OtcAdvDealOrderToSellVo;
import com.soldavan.android.otc.model.OtcAdvDealVo;
import com.soldavan.android.otc.model.OtcAdvManageVo;
import com.soldavan.android.otc.model.OtcCurrentAssetVo;
import com.soldavan.android.otc.model.OtcCurrentPriceVo;
import com.soldavan.android.otc.model.OtcOrderDetailsOppositePaymentVo;
import com.soldavan.android.otc.model.OtcOrderDetailsVo;
import com.soldavan.android.otc.model.OtcOrderEvaluationVo;
import com.soldavan.android.otc.model.OtcOrderStateVo;
import com.soldavan.android.otc.model.OtcOrderVo;
import com.soldavan.android.otc.model.OtcReadAgreementVo;
import com.soldavan.android.otc.model.OtcReadStateVo;
import com.soldavan.android.otc.model.OtcSingleAssetVo;
import com.soldavan.android.otc.model.OtcStatisticalVo;
import com.soldavan.android.otc.model.OtcUserPermissionsVo;
import com.soldavan.android.otc.model.OtcValuaVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.android.otc.model.TransRecordVo;
import com.soldavan.android.otc.model.TransVo;
import com.soldavan.android.otc.model.ValuationVo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

public interface OtcApi {

    //新增/取消/上架/下架 挂单
    @FormUrlEncoded
    @POST("/Web/Ad/operationAdstatus")
    Observable<OtcVo> operationAdStatus(@Field("status") int code, @Field("u_ad_id") String uAdId);

    //资产划转
    @FormUrlEncoded
    @POST("/V3/Assets/AssetsTransfer")
    Observable<TransVo> assetsTransfer(@Field("type") int type,
                                             @Field("num") String num,
                                             @Field("s_coin_id") String sCoinId);


    //判断是否可售，是否可买
    @Headers("needTime:true")
    @FormUrlEncoded
    @POST("/V3/User/userLimitInfo")
    Observable<OTCCheckAvailableDealResponse> checkAvailableDeal(@Field("type") int type);


    //获取otc资产
    @POST("/Web/User/getOtcAssetsList")
    Observable<OTCFundsVo> getOtcAssets();


    //获取订单列表
    @FormUrlEncoded
    @POST("/Web/User/getOrderList")
    Observable<OtcOrderVo> getOrderList(@Field("page") int page, @Field("status") String status, @Field("u_ad_id") String uAdId, @Field("page_size") int pageSize);


    //订单管理列表列表数据
    @FormUrlEncoded
    @POST("/Web/User/getAdList")
    Observable<OtcAdvManageVo> getAdList(@Field("page") int page,
                                                 @Field("type") String type,
                                                 @Field("s_otc_coin_id") String sOtcCoinId,
                                                 @Field("status") int status,
                                                 @Field("page_size") int pageSize);



    //获取订单列表类型
    @FormUrlEncoded
    @POST("/Web/User/getOrderList")
    Observable<OtcOrderVo> getOrderListByType(@Field("page") int page, @Field("status") String status, @Field("s_otc_coin_id") String sOtcCoinId, @Field("type") String type, @Field("search") String uAdId);

    //获取订单列表ByOrder
    @FormUrlEncoded
    @POST("/Web/User/getOrderList")
    Observable<OtcOrderVo> getOrderListByOrderId(@Field("page") int page,
                                                     @Field("status") String status,
                                                     @Field("s_otc_coin_id") String sOtcCoinId,
                                                     @Field("type") String type,
                                                     @Field("order_id") String uAdId,
                                                     @Field("page_size") int pageSize);


    //获取广告列表
    @FormUrlEncoded
    @POST("/V3/Ad/adList")
    Observable<OtcAdVo> getTradeAdList(@Field("type") int type,
                                      @Field("is_trust") String isTrust,
                                      @Field("buy_number") String buyNumber,
                                      @Field("s_otc_coin_id") String sOtcCoinId,
                                      @Field("s_currency_id") String sCurrencyId,
                                      @Field("s_region_id") String sRegionId,
                                      @Field("s_payment_id") String sPaymentId,
                                      @Field("page") int page,
                                      @Field("page_size") int pageSize);


    //获取订单列评价数据
    @FormUrlEncoded
    @POST("/Web/UserEvaluate/getOrderEvaluate")
    Observable<OtcOrderEvaluationVo> getOrderEvaluate(@Field("order_id") String orderId);


    //获取划转记录
    @Headers({"page_size:100", "page:1"})
    @FormUrlEncoded
    @POST("/Web/User/getAppTransferAssetsLogList")
    Observable<TransRecordVo> getTransRecords(@Field("s_coin_id") String orderId,
                                                  @Field("type") int type);


    //获取消息记录
    @FormUrlEncoded
    @POST("/Third/getHistoryMessage")
    Observable<MyMsgListVo> getMessageHistory(@Field("extension") String extension,
                                                  @Field("s_message_type_id") int sMessageTypeId,
                                                  @Field("page") int page,
                                                  @Field("page_size") int pageSize);


    //获取币种资产
    @FormUrlEncoded
    @POST("/V3/User/getOtcCoinAssets")
    Observable<List<OtcSingleAssetVo>> getOtcCoinAssets(@Field("s_currency_id") String sCurrencyId,
                                                            @Field("s_coin_ids") String sCoinIds);


    //获取最新价格
    @POST("/Settings/getMarketRate")
    Observable<Map<String, OtcCurrentPriceVo>> getMarketRate();

    //取消订单
    @FormUrlEncoded
    @POST("/Web/Order/cancel")
    Observable<OtcVo> cancelOrder(@Field("order_id") String orderId);

    //获取单币种价格
    @FormUrlEncoded
    @POST("/Settings/getMarketRateOne")
    Observable<OtcCurrentAssetVo> getMarketRateOne(@Field("tcur") String type,
                                                       @Field("scur") String type1);

    //获取本人收款
    @POST("/Web/Payment/getPayment")
    Observable<List<OtcAdvDealVo.SelfPaymentBean>> getSelfPayment();

    //判断用户买卖权限
    @FormUrlEncoded
    @POST("/V3/User/checkUserAuth")
    Observable<OtcUserPermissionsVo> getTradePermission(@Field("s_coin_id") String sCoinId);

    //切换app资产otc资产
    @POST("/Web/User/getAppOtcAssetsList")
    Observable<OtcValuaVo> getOtcAppAssets();

    //获取订单统计数据
    @FormUrlEncoded
    @POST("/Web/User/getOrderStats")
    Observable<OtcStatisticalVo> getOrderStats(@Field("type") int type,

                                                   @Field("s_otc_coin_id") String otcCoinId, //币种ID

                                                   @Field("s_currency_id") String currencyId, //国家货币ID

                                                   @Field("start_time") String startTime, //开始时间

                                                   @Field("end_time") String endTime);//结束时间

    //获取指定广告的订单统计数据
    @FormUrlEncoded
    @POST("/Web/User/getOrderStats")
    Observable<OtcStatisticalVo> getAdOrderStats(@Field("u_ad_id") String uAdId);

    //添加信任关系
    @FormUrlEncoded
    @POST("/Web/UserEvaluate/optTrustRelation")
    Observable<OtcOrderEvaluationVo> optTrustRelation(@Field("order_id") String order_id);

    //修改评价
    @FormUrlEncoded
    @POST("/Web/UserEvaluate/updateEvaluate")
    Observable<OtcOrderEvaluationVo> updateEvaluate(@Field("order_id") String orderId,
                                                        @Field("grade") int grade);

    //订单确认付款
    @FormUrlEncoded
    @POST("/Web/Order/payment")
    Observable<OtcVo> payOrder(@Field("order_id") String orderId, @Field("s_payment_id") String paymentId);

    //获取订单详情
    @FormUrlEncoded
    @POST("/Web/Order/info")
    Observable<OtcOrderDetailsVo> getOrderInfo(@Field("order_id") String orderId);

    //获取广告安全价格
    @FormUrlEncoded
    @POST("/V3/Ad/safePrice")
    Observable<OtcAdvDealVo> getSafePrice(@Field("u_ad_id") String uAdId);


    //获取未处理信息
    @POST("/V3/Ad/getUnprocessedOrderList")
    Observable<OtcOrderStateVo> getOrderState();

    //获取对方付款
    @FormUrlEncoded
    @POST("/Web/Payment/getSellerPayment")
    Observable<List<OtcOrderDetailsOppositePaymentVo>> getSellerPayment(@Field("order_id") String orderId);

    //是否需要交易密码
    @POST("/Web/User/isNeedTradePwd")
    Observable<OtcVo> isNeedTradePwd();

    //提币
    @FormUrlEncoded
    @POST("/Web/Order/confirm")
    Observable<OtcVo> putCoin(@Field("order_id") String orderId,
                                       @Field("pwd") String pwd);

    //取消订单判断
    @POST("/V3/User/getCancelNoPayNum")
    Observable<OtcVo> getCancelNoPayNum();

    //更新协议阅读状态
    @POST("/V3/User/updateAgreementStatus")
    Observable<List<OtcReadAgreementVo>> updateAgreementStatus();

    //获取协议信息
    @POST("/V3/User/getAppAgreementInfo")
    Observable<OtcReadStateVo> getAppAgreementInfo();

    //保存收款方式
    @FormUrlEncoded
    @POST("/Web/Payment/savePayment")
    Observable<OtcVo> savePayment(@Field("s_payment_id") String sPaymentId,
                                                @Field("pwd") String pwd,
                                                @Field("name") String name,
                                                @Field("bank") String bank,
                                                @Field("subbranch") String subbranch,
                                                @Field("account") String account,
                                                @Field("qr_code_url") String qrCodeUrl,
                                                @Field("surname") String surname,
                                                @Field("country") String country,
                                                @Field("city") String city,
                                                @Field("identity_no") String identity_no,
                                                @Field("check") int check);



    //法币列表
    @POST("/Settings/getValuation")
    Observable<Map<String, ValuationVo>> getValuation();

    //下买单
    @FormUrlEncoded
    @POST("/Web/Order/buy")
    Observable<OtcAdvDealOrderToBuyVo> buyOrder(@Field("u_ad_id") String uAdId,
                                                                @Field("amount_money") String amountMoney,
                                                                @Field("number") String number,
                                                                @Field("remark") int remark,
                                                                @Field("precisionMoney") String precisionMoney);
    //卖单
    @FormUrlEncoded
    @POST("/Web/Order/sell")
    Observable<OtcAdvDealOrderToSellVo> sellOrder(@Field("u_ad_id") String uAdId,
                                                                     @Field("amount_money") String amountMoney,
                                                                     @Field("number") String number,
                                                                     @Field("s_payment_id") String paymentIds,
                                                                     @Field("precisionMoney") String precisionMoney);



}

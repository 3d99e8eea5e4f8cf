/*
 * Declares the Retrofit endpoints the app uses for signup and login checks, account security
 * settings, assets, deposits and withdrawals, spot orders, messages and static reference tables.
 * Retrofit builds the implementation from the annotations. Each method returns an RxJava
 * Observable that sends its POST only when subscribed, and sends it again for each new
 * subscription. Form-encoded methods put their @Field and @FieldMap values into the request body;
 * the others post an empty or multipart body. Several methods share one path and differ only in
 * headers or in the type the response is read into.
 */
package app.remote.api;

import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.android.common.data.local.database.bean.MarketPairQueue;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.android.common.data.local.database.bean.SettingVersion;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.android.otc.model.AssetsVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.bitz.model.AuthenticationVo;
import com.soldavan.bitz.model.BalanceVo;
import com.soldavan.bitz.model.BannerVo;
import com.soldavan.bitz.model.CancelVo;
import com.soldavan.bitz.model.ChargeRecordVo;
import com.soldavan.bitz.model.CoinAddressVo;
import com.soldavan.bitz.model.CoinVo;
import com.soldavan.bitz.model.DealHisVo;
import com.soldavan.bitz.model.DistriVo;
import com.soldavan.bitz.model.EquipmentVo;
import com.soldavan.bitz.model.InfoVo;
import com.soldavan.bitz.model.NewsVo;
import com.soldavan.bitz.model.OrderDetailVo;
import com.soldavan.bitz.model.OrderTrustVo;
import com.soldavan.bitz.model.PlanTrustVo;
import com.soldavan.bitz.model.PushPictureVo;
import com.soldavan.bitz.model.RandomDigestResponse;
import com.soldavan.bitz.model.RegistVo;
import com.soldavan.bitz.model.RegisterVo;
import com.soldavan.bitz.model.SafeVo;
import com.soldavan.bitz.model.SecretVo;
import com.soldavan.bitz.model.StationMsgVo;
import com.soldavan.bitz.model.WithDrawAddressVo;
import com.soldavan.bitz.model.WithDrawOutCoinVo;
import com.soldavan.bitz.model.WithdrawVideoResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 首页等
 */

public interface AppApi {

    /****注册****/
    @FormUrlEncoded
    @Headers("type:1")
    @POST("/account/sendSmsSignup")
    Observable<List<String>> sendSignupSms(@Field("areacode") String areacode,
                                           @Field("mobile") String mobile
    );

    /****注册****/
    @FormUrlEncoded
    @Headers("type:14")
    @POST("/account/sendSmsSignupDeep")
    Observable<List<String>> sendSignupSmsDeep(@Field("areacode") String areacode,
                                               @Field("mobile") String mobile,
                                               @Field("challenge") String challenge,
                                               @Field("deep_tag") String deep_tag
    );

    /****注册****/
    @FormUrlEncoded
    @POST("/Account/sendSignupMailDeep")
    @Headers("type:14")
    Observable<List<String>> sendSignupEmailDeep(@Field("email") String email,
                                                 @Field("challenge") String challenge,
                                                 @Field("deep_tag") String deep_tag
    );

    /**
     * 短信注册
     */
    @FormUrlEncoded
    @POST("/account/mobileSignup")
    Observable<RegistVo> registerByMobile(@Field("areacode") String areacode,
                                          @Field("mobile") String mobile,
                                          @Field("pwd") String pwd,
                                          @Field("mobile_code") String mobile_code,
                                          @Field("invite_code") String invite_code
    );

    /**
     * 依次为：  国家/地区、证件类型、证件号码、姓氏
     **/
    @FormUrlEncoded
    @POST("/APP/Security/firstLevel")
    Observable<String> submitFirstLevel(@Field("country") String country,
                                        @Field("card_type") int card_type,
                                        @Field("passport") String passport,
                                        @Field("last_name") String last_name
    );

    /**
     * 提交视频
     */
    @FormUrlEncoded
    @POST("video/twoLevelVideo")
    Observable<Object> submitVideoVerification(@Field("photo") String headPhoto,
                                               @Field("backphoto") String backphoto,
                                               @Field("holdphoto") String holdphoto);

    /**
     * 新用户获取视频验证数字
     */
    @FormUrlEncoded
    @POST("/Video/getRandNumber")
    Observable<RandomDigestResponse> getRandomNumber(@Field("type") int type);

    /**
     * Takes no parameters, so Retrofit posts an empty body. The response is read straight into
     * PairInfoVo beans from the local database bean package.
     */
    @POST("/Statice/coinPairList")
    Observable<List<PairInfoVo>> getCoinPairs();

    /**
     * Same empty-body pattern as getCoinPairs; here the list is read into MarketPairQueue beans.
     */
    @POST("/Statice/tradeArea")
    Observable<List<MarketPairQueue>> getTradeAreas();

    /**
     * Same empty-body pattern again; each element of the response list becomes a CoinTable bean.
     */
    @POST("/Statice/getCoins")
    Observable<List<CoinTable>> getCoinList();

    /**
     * Each map entry becomes one form field named by its key. Retrofit rejects a null key or null
     * value with an IllegalArgumentException while building the request, so callers must drop
     * nulls before passing the map. The Object result means the body is not mapped to a model
     * class.
     */
    @FormUrlEncoded
    @POST("/Account/checkSignup")
    Observable<Object> checkSignup(@FieldMap Map<String,String> params);

    /**
     * Follows the same map rules as checkSignup. The path starts with a lowercase "account" while
     * checkSignup uses "Account"; URL paths are case-sensitive, so each spelling must match what
     * the server expects.
     */
    @FormUrlEncoded
    @POST("/account/checkMobileSignup")
    Observable<Object> checkMobileSignup(@FieldMap Map<String,String> params);

    /**
     *  查询谷歌安全码
     */
    @POST("/APP/Security/getGoogleSecret")
    Observable<SecretVo> getGoogleSecret();

    /**
     * The map's keys are the form field names sent as they are, and null keys or values are
     * rejected. This path is separate from setTradePwd, so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/APP/Security/updateTradePwd")
    Observable<List<String>> updateTradePwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/APP/Security/setGoogleCode")
    Observable<Object> setGoogleCode(@FieldMap Map<String,String> map);

    /**
     * Retrofit sends the int as its decimal string, so passing 2 puts "type=2" in the form body.
     */
    @FormUrlEncoded
    @POST("/APP/Third/checkUseFace")
    Observable<Object> checkUseFace(@Field("type") int type);

    /**
     * Reads the user tied to the current session into a UserVo. Its path is shared with
     * getTokenInfoSilent, which differs only by an extra header.
     */
    @POST("/account/tokenInfo")
    Observable<UserVo> getTokenInfo();

    /**
     * Builds the same request as getTokenInfo plus a fixed "ignore: true" header. The body and the
     * result type are the same, so only code that reads that header can tell the two calls apart.
     */
    @Headers("ignore:true")
    @POST("/account/tokenInfo")
    Observable<UserVo> getTokenInfoSilent();

    /**
     * Sends the favorites string as the form field "values" with the fixed headers "key:
     * favorites" and "ignore: true", the same pair getUserSettings sends. The path spells
     * "Setings" while the read path spells "Settings", and each must stay as written for the
     * server to match it.
     */
    @FormUrlEncoded
    @Headers({"key:favorites", "ignore:true"})
    @POST("/APP/UserSettings/setUserSetings")
    Observable<Boolean> setUserSetings(@Field("values") String favorites);

    /**
     * Carries the same header pair as setUserSetings but no form body. The response is read into
     * InfoVo.
     */
    @Headers({"key:favorites", "ignore:true"})
    @POST("/APP/UserSettings/getUserSettings")
    Observable<InfoVo> getUserSettings();

    /**
     * Posts an empty body and reads the response into CoinVo.
     */
    @POST("/Assets/userCoinDay")
    Observable<CoinVo> getUserCoinDay();

    /**
     * 安全设置
     */
    @POST("/Assets/getAssetsInfo")
    Observable<SafeVo> getAssetsInfo();

    /**
     * 设置邮箱
     */
    @FormUrlEncoded
    @POST("/APP/Security/bindEmail")
    Observable<List<String>> bindEmail(@FieldMap Map<String, String> map);

    /**
     * 修改手机号前校验
     */
    @FormUrlEncoded
    @POST("/APP/Security/checkUpdateMobile")
    Observable<List<String>> checkUpdateMobile(@Field("password") String pwd,
                                               @Field("mobile_code") String mobile_code
    );

    @FormUrlEncoded
    @POST("/APP/Security/setTradePwd")
    Observable<List<String>> setTradePwd(@FieldMap Map<String, String> map);

    /**
     * 设置手机号
     */
    @FormUrlEncoded
    @POST("/APP/Security/bindMobile")
    Observable<List<String>> bindMobile(@FieldMap Map<String, String> map);

    /**
     * 我的财产
     */
    @POST("/assets/getUserAssets")
    Observable<BalanceVo> getUserAssets();

    /**
     * 法币单币种交易
     */
    @FormUrlEncoded
    @POST("/assets/getUserCoinsAssets")
    Observable<AssetsVo> getUserCoinsAssets(@Field("coins") String coins);

    /**
     * 币币订单委托查询
     */
    @FormUrlEncoded
    @Headers({"page_size:1000", "page:1"})
    @POST("/Trade/getUserNowEntrustSheet")
    Observable<OrderTrustVo> getUserNowEntrustSheet(@Field("coin_from") String coinFrom,
                                                    @Field("coin_to") String coinTo);

    /**
     * 币币订单历史查询
     */
    @FormUrlEncoded
    @POST("/Trade/getUserHistoryEntrustSheet")
    Observable<OrderTrustVo> getUserHistoryEntrustSheet(@Field("type") String type,
                                                        @Field("coin_from") String coinFrom,
                                                        @Field("coin_to") String coinTo,
                                                        @Field("start_time") String start_time,
                                                        @Field("pagesize") int pagesize,
                                                        @Field("page") int page,
                                                        @Field("status") int status);

    /**
     * 币币订单委托查询
     */
    @FormUrlEncoded
    @Headers({"page_size:1000", "page:1"})
    @POST("/Trade/getUserNowEntrustSheet")
    Observable<OrderTrustVo> getUserNowEntrustSheet(@Field("coin_from") String coinFrom,
                                                    @Field("coin_to") String coinTo,
                                                    @Field("type") String type);

    /**
     * 资产分发
     */
    @FormUrlEncoded
    @Headers({"page_size:1000", "page:1"})
    @POST("/Assets/distributeList")
    Observable<DistriVo> getUserDistriList(@Field("coin") String coin,
                                           @Field("start_time") String start_time);

    /**
     * 委托详情
     */
    @FormUrlEncoded
    @POST("/Trade/getEntrustSheetInfo")
    Observable<OrderDetailVo> getEntrustSheetInfo(@Field("entrust_sheet_id") String entrust_sheet_id,
                                                  @Field("type") String type
    );

    /**
     * 币币历史成交查询
     */
    @FormUrlEncoded
    @Headers({"page_size:1000", "page:1"})
    @POST("/Trade/tradeList")
    Observable<DealHisVo> getUserTradeRecord(@Field("type") String type,
                                             @Field("coin_from") String coinFrom,
                                             @Field("coin_to") String coinTo,
                                             @Field("start_time") String start_time,
                                             @Field("end_time") String end_time
    );

    /**
     * 获取充币地址
     */
    @FormUrlEncoded
    @POST("/assets/rechargeCoin")
    Observable<CoinAddressVo> getUserInsideChargeAddress(@Field("coin") String coin);

    /**
     * 获取BTC网络费列表
     */
    @POST("/APP/UserSettings/getBtcNetworkFeeList")
    Observable<List<String>> getBtcNetworkFeeList();

    /**
     * 获取已添加的地址列表
     */
    @FormUrlEncoded
    @POST("/APP/UserSettings/addressList")
    Observable<List<WithDrawAddressVo>> addressList(@Field("coin") String coin);

    /**
     * 添加提现地址
     */
    @FormUrlEncoded
    @POST("/APP/UserSettings/addAddress")
    Observable<Object> addAddress(@Field("coin") String coin,
                                  @Field("wallet") String wallet,
                                  @Field("name") String name,
                                  @Field("tradepwd") String tradepwd
    );

    /**
     * 删除提现地址
     */
    @FormUrlEncoded
    @POST("/APP/UserSettings/delAddressNoPwd")
    Observable<Object> delAddressNoPwd(@Field("id") String id);

    /**
     * 提币检查
     */
    @FormUrlEncoded
    @POST("/Assets/checkOutCoin")
    Observable<Object> checkOutCoin(@Field("coin") String coin,
                                    @Field("address") String address,
                                    @Field("number") String number,
                                    @Field("tradepwd") String tradepwd,
                                    @Field("network_fee") String network_fee,
                                    @Field("name") String name,
                                    @Field("memo") String memo);

    /**
     * 提币
     */
    @FormUrlEncoded
    @POST("/Assets/outCoin")
    Observable<WithDrawOutCoinVo> withdraw(@Field("coin") String coin,
                                          @Field("address") String address,
                                          @Field("number") String number,
                                          @Field("tradepwd") String tradepwd,
                                          @Field("network_fee") String network_fee,
                                          @Field("name") String name,
                                          @Field("memo") String memo,
                                          @Field("google_code") String google_code,
                                          @Field("mobile_code") String mobile_code
    );

    /**
     * 取消未成交的订单
     */
    @FormUrlEncoded
    @POST("/Trade/cancelEntrustSheet")
    Observable<Object> cancelEntrustSheet(@Field("entrust_sheet_id") String entrust_sheet_id);

    /**
     * 批量取消APP：逗号分隔
     */
    @FormUrlEncoded
    @POST("/Trade/cancelAllEntrustSheet")
    Observable<Object> cancelAllEntrustSheet(@Field("ids") String ids);

    /**
     * 添加交易计划
     */
    @FormUrlEncoded
    @Headers("dialog:true")
    @POST("/Trade/addPlanEntrust")
    Observable<List<String>> addPlanEntrust(@Field("type") int type,
                                            @Field("price") String price,
                                            @Field("number") String number,
                                            @Field("coins") String coins,
                                            @Field("trigger_price") String trigger_price,
                                            @Field("reference_price") String reference_price
    );

    /**
     * 委托添加
     */
    @FormUrlEncoded
    @POST("/Trade/addEntrustSheetNoPwd")
    Observable<List<String>> addEntrustSheetNoPwd(@Field("type") int type,
                                                  @Field("price") String price,
                                                  @Field("number") String number,
                                                  @Field("coins") String coins);

    /**
     * 市价委托
     */
    @FormUrlEncoded
    @Headers("dialog:true")
    @POST("/Trade/addMarketTrade")
    Observable<List<String>> addMarketTrade(@Field("type") int type,
                                            @Field("number") String number,
                                            @Field("coins") String coins
    );


    /**
     * 取消交易计划
     */
    @FormUrlEncoded
    @Headers({"page_size:1000", "page:1"})
    @POST("/Trade/cancelPlanEntrust")
    Observable<List<String>> cancelPlanEntrust(@Field("id") String id);

    /**
     * 计划委托
     */
    @FormUrlEncoded
    @Headers({"page_size:1000", "page:1"})
    @POST("/Trade/planTrustList")
    Observable<PlanTrustVo> planTrustList(@Field("type") String type,
                                          @Field("coin_from") String coin_from,
                                          @Field("coin_to") String coin_to,
                                          @Field("start_time") String start_time,
                                          @Field("end_time") String end_time,
                                          @Field("status") int status
    );

    /**
     * 充币历史
     */
    @FormUrlEncoded
    @Headers({"page_size:100", "page:1"})
    @POST("/Assets/rechargeRecord")
    Observable<ChargeRecordVo> rechargeRecord(@Field("coin") String coin);

    /**
     * 提现历史记录
     */
    @FormUrlEncoded
    @Headers({"page_size:100", "page:1"})
    @POST("/Assets/coinOutRecord")
    Observable<ChargeRecordVo> coinOutRecord(@Field("coin") String coin);

    /**
     * 充币明细
     */
    @FormUrlEncoded
    @POST("/Assets/chargeDetailsApp")
    Observable<ChargeRecordVo.ChargeVo> getChargeDetail(@Field("exchange_id") String exchangeId, @Field("coin") String coin);

    /**
     * 提币明细
     */
    @FormUrlEncoded
    @POST("/Assets/coinOutDetails")
    Observable<ChargeRecordVo.ChargeVo> getChargeDetail2(@Field("exchange_id") String exchangeId, @Field("coin") String coin);

    /**
     * 取消提币
     */
    @FormUrlEncoded
    @POST("/Assets/cancelCoinOut")
    Observable<CancelVo> cancelCoinOut(@Field("id") String id, @Field("coin") String coin);

    /**
     * 重新发送提币邮件
     */
    @FormUrlEncoded
    @POST("/Assets/reSendOutCoinEmail")
    Observable<Object> reSendOutCoinEmail(@Field("id") String id, @Field("coin") String coin);

    /**
     * 首页Banner
     */
    @POST("/News/getBannerList")
    @Headers("type:2")
    Observable<List<BannerVo>> getBannerList();

    /**
     * The map's values are Objects. Retrofit turns each one into its form string through its
     * string conversion, which falls back to toString(), so an Integer 86 is sent as "86". A null
     * key or value still fails the request build.
     */
    @FormUrlEncoded
    @POST("/Account/sendSignupMail")
    Observable<List<String>> sendSignupMail(@FieldMap Map<String, Object> map);

    /**
     * Unlike getBannerList, this call attaches no "type" header. It posts an empty body and reads
     * the response into a list of NewsVo.
     */
    @POST("/News/getNewsList")
    Observable<List<NewsVo>> getNewsList();

    /**
     * 解绑
     */
    @FormUrlEncoded
    @POST("/APP/Security/updateMobile")
    Observable<List<String>> updateMobile(@FieldMap Map<String, String> map);

    /**
     * 谷歌验证
     */
    @FormUrlEncoded
    @Headers("type:1")
    @POST("/account/googleVerify")
    Observable<LoginVo> googleVerify(@Field("token") String token,
                                     @Field("code") String code,
                                     @Field("device_name") String device_name,
                                     @Field("device_type") String device_type
    );

    /**
     * 短信验证
     */
    @FormUrlEncoded
    @POST("/Account/mobileVerify")
    Observable<LoginVo> mobileVerify(@Field("token") String token,
                                     @Field("code") String code,
                                     @Field("mobile") String mobile,
                                     @Field("device_name") String device_name,
                                     @Field("device_type") String device_type
    );

    @FormUrlEncoded
    @POST("/Account/reSendAuthDeviceEmail")
    Observable<Object> reSendAuthDeviceEmail(@Field("token") String token,
                                             @Field("device_id") String device_id,
                                             @Field("device_name") String device_name,
                                             @Field("device_type") String device_type,
                                             @Field("account") String account
    );

    /**
     * Takes the same token, code and device fields as googleVerify, but reads the response into
     * UserVo instead of LoginVo. Callers therefore receive a different object shape for the email
     * step.
     */
    @FormUrlEncoded
    @POST("/account/emailVerify")
    Observable<UserVo> emailVerify(@Field("token") String token,
                                   @Field("code") String code,
                                   @Field("device_name") String device_name,
                                   @Field("device_type") String device_type

    );

    /**
     * 退出登录
     */
    @POST("/account/loginOut")
    Observable<LoginVo> logout();

    /**
     * 重置登录密码
     */
    @FormUrlEncoded
    @POST("/APP/Security/setLoginPwd")
    Observable<List<String>> setLoginPwd(@FieldMap Map<String, String> map);

    /**
     * 重发短信验证码
     */
    @FormUrlEncoded
    @POST("/account/sendSms")
    Observable<List<String>> sendVerifyCode(@Field("areacode") String areaCode,
                                     @Field("mobile") String mobile,
                                     @Field("type") int type);

    /**
     * This differs from sendVerifyCode only in the capital A of the path. HTTP paths are
     * case-sensitive, so these are two distinct URLs as far as the server is concerned.
     */
    @FormUrlEncoded
    @POST("/Account/sendSms")
    Observable<List<String>> sendSms2(@Field("areacode") String areaCode,
                                      @Field("mobile") String mobile,
                                      @Field("type") int type);

    /**
     * Sends only the token and reads the response into EquipmentVo. The path uses a capital
     * "Account".
     */
    @FormUrlEncoded
    @POST("/Account/checkAuthDevice")
    Observable<EquipmentVo> checkAuthDevice(@Field("token") String token);

    /**
     * 重发登录邮件
     *
     * @param type
     */
    @FormUrlEncoded
    @POST("/account/sendEmailCode")
    Observable<List<String>> sendDefaultCode(@Field("type") int type);

    /**
     * Shares its path with sendDefaultCode but adds a token field ahead of type. For example,
     * token "t" and type 1 produce the body "token=t&type=1", while sendDefaultCode with type 1
     * sends only "type=1".
     */
    @FormUrlEncoded
    @POST("/account/sendEmailCode")
    Observable<List<String>> sendEmailCodeWithToken(@Field("token") String token,
                                                    @Field("type") int type);

    /**
     * Unlike loginDeep, which fixes its field names in the signature, this call sends whatever
     * keys the caller puts in the map. Null keys or values are rejected by Retrofit.
     */
    @FormUrlEncoded
    @POST("/account/mobileLoginDeep")
    Observable<LoginVo> mobileLoginDeep(@FieldMap Map<String, String>
                                                params);

    /**
     * Sends seven fixed form fields in parameter order. Any argument passed as null is dropped
     * from the body instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/account/loginDeep")
    Observable<LoginVo> loginDeep(@Field("email") String email,
                                  @Field("password") String passWord,
                                  @Field("challenge") String challenge,
                                  @Field("sa_origin_id") String sa_origin_id,
                                  @Field("device_name") String device_name,
                                  @Field("device_type") String device_type,
                                  @Field("deep_tag") String deep_tag
    );

    /**
     * 邮箱注册
     */
    @FormUrlEncoded
    @POST("/Account/signup")
    Observable<RegisterVo> register(@Field("email") String email, @Field("pwd") String pwd, @Field("email_code") String emailCode, @Field("invite_code") String invite_code);

    /**
     * Takes Object values like sendSignupMail, so each value is sent as its string conversion. A
     * null key or value makes the request build fail.
     */
    @FormUrlEncoded
    @POST("/APP/Security/twoLevel")
    Observable<Object> twoLevel(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("/Message/getUserMessageList")
    Observable<StationMsgVo> getUserMessageList(@Field("page") int page, @Field("page_size") int pagesize);

    /**
     * Builds exactly the same request as getUserMessageList under another name. Changing the
     * request of one without the other makes the two drift apart.
     */
    @FormUrlEncoded
    @POST("/Message/getUserMessageList")
    Observable<StationMsgVo> loadUserMessageList(@Field("page") int page, @Field("page_size") int pagesize);

    /**
     * Sends the single form field notice_id and keeps the response as an untyped Object.
     */
    @FormUrlEncoded
    @POST("/Message/readMessage")
    Observable<Object> readMessage(@Field("notice_id") String noticeId);

    /**
     * 图片上传到服务器
     */
    @POST("/APP/Third/pushPicture")
    Observable<PushPictureVo> uploadPicture(@Body MultipartBody body);

    /**
     * OTC
     * 图片上传到服务器
     */
    @POST("/APP/Third/pushPicture")
    Observable<OtcVo> pushPicture1(@Body MultipartBody body);

    /**
     * Uses the same path and "coins" field as getUserCoinsAssets, but the response is read into
     * CoinVo instead of AssetsVo. The same JSON is mapped onto whichever type the chosen method
     * declares.
     */
    @FormUrlEncoded
    @POST("/assets/getUserCoinsAssets")
    Observable<CoinVo> getUserCoinsAssets2(@Field("coins") String coins);

    /**
     * 提币视频
     */
    @FormUrlEncoded
    @POST("Assets/videoOutCoin")
    Observable<WithdrawVideoResult> videoOutCoin(@Field("code") String code,
                                                 @Field("video_id") String video_id,
                                                 @Field("video_url") String video_url);

    /**
     * 检测数据表版本
     */
    @FormUrlEncoded
    @POST("/Settings/getStaticTableInfo")
    Observable<String> getStaticTable(@Field("initial_version_id") String initialVersionId);

    /**
     * 检测数据表版本
     */
    @POST("/Settings/getInitialVersionList")
    Observable<List<SettingVersion>> getInitialVersionList();

    /**
     * 获取新标签
     */
    @POST("/APP/Statice/getNewCoins")
    Observable<List<String>> getNewCoins();

    /**
     * Posts an empty body with no parameters. The result is left as an untyped Object.
     */
    @POST("/APP/Security/applyBigCustomer")
    Observable<Object> applyBigCustomer();

    /**
     * Posts to getFirstLevelInfo with an empty body and reads the response into AuthenticationVo.
     */
    @POST("/APP/Security/getFirstLevelInfo")
    Observable<AuthenticationVo> getSecurityLevel();

    /**
     * Sends the new name as the single form field nick_name. The response is read as a list of
     * strings.
     */
    @FormUrlEncoded
    @POST("/APP/UserSettings/setNickname")
    Observable<List<String>> setNickname(@Field("nick_name") String nick_name);

    /**
     * Sends only the string given in avatar_url. No image data travels with this call, unlike the
     * multipart upload methods.
     */
    @FormUrlEncoded
    @POST("/APP/UserSettings/setAvatar")
    Observable<List<String>> setAvatar(@Field("avatar_url") String avatar_url);
}

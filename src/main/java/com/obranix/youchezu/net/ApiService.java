package com.obranix.youchezu.net;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.net.repo.LastUnPayRechargeOrderResponse;
import com.obranix.youchezu.net.response.CodeResponse;
import com.obranix.youchezu.net.response.CouponAvailableResponse;
import com.obranix.youchezu.net.response.CouponResponse;
import com.obranix.youchezu.net.response.DeleteAccountBean;
import com.obranix.youchezu.net.response.DeleteOrderResponse;
import com.obranix.youchezu.net.response.DirectPayResponse;
import com.obranix.youchezu.net.response.GetAddressResponse;
import com.obranix.youchezu.net.response.GetCarAllInfoResponse;
import com.obranix.youchezu.net.response.GetCardNumResponse;
import com.obranix.youchezu.net.response.GetCouponNumResponse;
import com.obranix.youchezu.net.response.GetHomeFunctionResponse;
import com.obranix.youchezu.net.response.GetHomeMealNewResponse;
import com.obranix.youchezu.net.response.GetHomeMealResponse;
import com.obranix.youchezu.net.response.GetLimitSellResponse;
import com.obranix.youchezu.net.response.GetNearbyStationResponse;
import com.obranix.youchezu.net.response.GetOilInfoResponse;
import com.obranix.youchezu.net.response.GetOrderInfoResponse;
import com.obranix.youchezu.net.response.GetProcessInfoResponse;
import com.obranix.youchezu.net.response.GetSellResponse;
import com.obranix.youchezu.net.response.GetShoppingDetailsResponse;
import com.obranix.youchezu.net.response.GetShoppingInfoResponse;
import com.obranix.youchezu.net.response.GetSlideResponse;
import com.obranix.youchezu.net.response.GetTypeResponse;
import com.obranix.youchezu.net.response.GroupBuyDetailBean;
import com.obranix.youchezu.net.response.GroupBuyListBean;
import com.obranix.youchezu.net.response.HistoryEventResponse;
import com.obranix.youchezu.net.response.HomeAdvertBean;
import com.obranix.youchezu.net.response.HomeDataBean;
import com.obranix.youchezu.net.response.HomeMealBean;
import com.obranix.youchezu.net.response.HomeNewsResponse;
import com.obranix.youchezu.net.response.IndexResponse;
import com.obranix.youchezu.net.response.LoginResponse;
import com.obranix.youchezu.net.response.MediaCoverageResponse;
import com.obranix.youchezu.net.response.MemberBean;
import com.obranix.youchezu.net.response.MemberOrderListResponse;
import com.obranix.youchezu.net.response.NoticeResponse;
import com.obranix.youchezu.net.response.OrderDetailResponse;
import com.obranix.youchezu.net.response.OrderListResponse;
import com.obranix.youchezu.net.response.PayMealResponse;
import com.obranix.youchezu.net.response.QueryViolationResponse;
import com.obranix.youchezu.net.response.QuestionResponse;
import com.obranix.youchezu.net.response.RegisterResponse;
import com.obranix.youchezu.net.response.SlideNoticeResponse;
import com.obranix.youchezu.net.response.StartupPageResponse;
import com.obranix.youchezu.net.response.SystemCommuniqueResponse;
import com.obranix.youchezu.net.response.UserCardResponse;
import com.obranix.youchezu.net.response.UserInfoResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * api service
 */
public interface ApiService {

    /**
     * 登录
     *
     * @param phone
     * @param pwd
     * @return
     */
    @FormUrlEncoded
    @POST("account/login")
    LiveData<Result<LoginResponse>> login(@Field("type") int type, @Field("mobile") String phone, @Field("vcode") String vcode, @Field("pwd") String pwd, @Field("source") String source);

    /**
     * 一键登录
     * source android
     * mobileToken 移动认证sdk登录后返回的手机号
     */
    @FormUrlEncoded
    @POST("account/flashMobileLogin")
    LiveData<Result<LoginResponse>> onKeyLogin(@Field("mobileToken") String mobileToken,
                                               @Field("source") String source
    );

    /**
     * 是否需要开启注册协议弹框
     *
     * @apiNote 1 开启弹框 0 不开启弹框
     */
    @POST("startupPage/getAndroidStatus")
    LiveData<Result<Integer>> getHuaWeiStatus();

    /**
     * 获取还信id
     *
     * @return
     */
    @GET("account/get/userId")
    LiveData<Result<String>> getHuanXinId();

    /**
     * 注销账号
     */
    @POST("account/cancellation")
    LiveData<Result<DeleteAccountBean>> deleteAccount();

    /**
     * 关于我们
     */
    @GET("account/about_us")
    LiveData<Result<Object>> getAboutUs();

//    注册
//    phone	手机号
//    vcode	验证码
//    pwd	密码
//    source	设备来源 iphone android wechat
@FormUrlEncoded
@POST("account/register")
LiveData<Result<RegisterResponse>> register(@Field("mobile") String phone,
                                            @Field("vcode") String vcode,
                                            @Field("pwd") String pwd,
                                            @Field("source") String source,
                                            @Field("inviterNumber") String inviterNumber
);

    /**
     * 填写注册邀请人
     *
     * @param registerMobilePhone 注册手机号
     * @param invitePhone         邀请人手机号
     */
    @FormUrlEncoded
    @POST("account/fill/register/invitation")
    LiveData<Result<Object>> invitePeople(@Field("registerMobilePhone") String registerMobilePhone,
                                          @Field("invitePhone") String invitePhone
    );

    //    忘记密码
//    phone	手机号
//    vcode	验证码
//    pwd	密码
    @FormUrlEncoded
    @POST("account/forgot/pwd")
    LiveData<Result<Object>> forgot(@Field("mobile") String phone,
                                    @Field("vcode") String vcode,
                                    @Field("pwd") String pwd);

    //    验证码
//    tel	手机号
//    rid	验证码隐藏id
    @FormUrlEncoded
    @POST("account/vcode")
    LiveData<Result<CodeResponse>> sendCode(@Field("tel") String phone,
                                            @Field("rid") String rid

    );


    /**
     * 修改用户昵称
     *
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("account/update/nickname")
    LiveData<Result<Object>> mobileName(@Field("nickName") String name);

    /**
     * 手机修改密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("account/modifyPwd")
    LiveData<Result<Object>> mobilePwd(@Field("oldPwd") String oldPwd,
                                       @Field("newPwd") String newPwd);

    /**
     * 修改用户头像
     *
     * @param body
     * @return
     */
    @POST("account/upload/head")
    LiveData<Result<Object>> setUserHead(@Body RequestBody body);

    //首页数据获取
    //    index	首页数据获取
//    pageNum	页码数
//    pageSise 每页数量
    @FormUrlEncoded
    @POST("slideshow/index")
    LiveData<Result<IndexResponse>> index(@Field("pageNum") int pageNum,
                                          @Field("pageSise") int pageSize
    );
//    新闻咨询
//    indexNews	新闻咨询
//    pageNum	页码数
//    pageSise 每页数量

    @FormUrlEncoded
    @POST("real/time/info/index")
    LiveData<Result<HomeNewsResponse>> getNews(
            @Field("pageNum") int pageNum,
            @Field("pageSise") int pageSize
    );

    /**
     * Startup page content for the given category, sent as a form field; the category values are
     * defined by the server.
     */
    @FormUrlEncoded
    @POST("startupPage/index")
    LiveData<Result<StartupPageResponse>> getStartupPage(@Field("category") int category);


    //    个人信息查询
//    userInfoQuery	个人信息查询
    @POST("account/detail")
    LiveData<Result<UserInfoResponse>> getUserInfo(
    );

    //    系统公告
//    systemBulletin	系统公告
//    系统公告
    @GET("communique/list")
    LiveData<Result<SystemCommuniqueResponse>> getSystemCommunique(
    );

    /**
     * 媒体报道
     */
    @GET("media_report/list")
    LiveData<Result<MediaCoverageResponse>> getMediaCoverage();


    //    历史事件
//    historyEvent	历史事件
//    pageNum	页码数
//    pageSise 每页数量
    @FormUrlEncoded
    @POST("slideshow/indexHistory")
    LiveData<Result<HistoryEventResponse>> getHistoryEvent(@Field("pageNum") int pageNum,
                                                           @Field("pageSise") int pageSize
    );

    //    常见问题
//    problem	常见问题
    @FormUrlEncoded
    @POST("question/problems")
    LiveData<Result<QuestionResponse>> question(@Field("pageNum") int pageNum,
                                                @Field("pageSise") int pageSize
    );

    /**
     * 获取轮播图
     *
     * @return
     */
    @POST("mall/slideshow")
    LiveData<Result<List<GetSlideResponse>>> getSlide();

    /**
     * 获取发布会
     *
     * @return
     */
    @POST("mall/notice")
    LiveData<Result<List<NoticeResponse>>> notice();

    /**
     * 获取发布公告
     *
     * @return
     */
    @POST("slideshow/notice")
    LiveData<Result<List<SlideNoticeResponse>>> slideshow();


    //    分类获取
//    typeGain	分类获取

    @POST("mall/category")
    LiveData<Result<List<GetTypeResponse>>> getShoppingType(
    );


    /**
     * 广告
     *
     * @param category 分类  1: 美团线下码消费   2: 购物车   3: 车险   4: 视频广告
     * @return com.obranix.youchezu.net.response.HomeAdvertBean
     * @apiNote category 分类 1: 美团线下码消费 2: 购物车 3: 车险 4: 视频广告
     */
    @FormUrlEncoded
    @POST("startupPage/activity")
    LiveData<Result<List<HomeAdvertBean>>> homeAdvert(@Field("category") String category);

    /**
     * 首页充值
     *
     * @return com.obranix.youchezu.net.response.HomeDataBean
     * @apiNote 首页充值
     */
    @GET("top/up/show/homePageRecharge")
    LiveData<Result<HomeDataBean>> getHomeDta();

    /**
     * 首页推荐充值
     *
     * @return com.obranix.youchezu.net.response.HomeDataBean
     * @apiNote 首页推荐充值
     */
    @GET("top/up/show/discoverRecharge")
    LiveData<Result<HomeDataBean>> discoverRecharge();

    /**
     * 新首页充值
     *
     * @return com.obranix.youchezu.net.response.HomeMealBean
     * @apiNote 新首页充值
     */
    @GET("top/up/new/show/homePageRecharge")
    LiveData<Result<HomeMealBean>> homeHotMeal();


    /**
     * 首页充值
     *
     * @return com.obranix.youchezu.net.response.GetHomeMealResponse
     * @apiNote 充值套餐
     */
    @POST("top/up/fixed/recharge")
    LiveData<Result<GetHomeMealResponse>> getHomeMeal();

    /**
     * 首页充值
     *
     * @return com.obranix.youchezu.net.response.GetHomeMealNewResponse
     * @apiNote * 新充值套餐
     */
    @POST("top/up/new/fixed/recharge")
    LiveData<Result<List<GetHomeMealNewResponse>>> getHomeMealNew();


    /**
     * 详情获取
     *
     * @param id 商品id
     * @return
     */
    @FormUrlEncoded
    @POST("mall/goods/info/details")
    LiveData<Result<GetShoppingDetailsResponse>> getShoppingDetails(@Field("id") String id);

    /**
     * 地址添加
     *
     * @param id             地址id 为空时添加 不为空时修改
     * @param consignee      收货人
     * @param mobilePhone    收货人电话
     * @param area           地址区域
     * @param detailedAddress 详细地址 门牌号
     * @param postcode       邮编
     * @param tag            是否为默认地址 1：默认 0:否
     */
    @FormUrlEncoded
    @POST("address/add/update")
    LiveData<Result<Object>> addAddress(@Field("id") String id,
                                        @Field("consignee") String consignee,
                                        @Field("mobilePhone") String mobilePhone,
                                        @Field("area") String area,
                                        @Field("detailedAddress") String detailedAddress,
                                        @Field("postcode") String postcode,
                                        @Field("tag") String tag);

    /**
     * 地址获取
     */
    @POST("address/gain")
    LiveData<Result<List<GetAddressResponse>>> getAddress();

    /**
     * 删除地址
     *
     * @param id 地址id
     */
    @FormUrlEncoded
    @POST("address/del")
    LiveData<Result<Object>> delAddress(@Field("id") String id);

    /**
     * 获取默认地址
     */
    @POST("address/gain/default")
    LiveData<Result<GetAddressResponse>> getDefaultAddress();
    //确认订单
//    type	订单类型
//    orderId	订单id

    @FormUrlEncoded
    @POST("mall/confirm")
    LiveData<Result<Object>> orderConfrim(
            @Field("type") String type,
            @Field("orderId") String orderId
    );

    /**
     * 生成预订单
     *
     * @param giId address_id 生成开票详情 invoice_details
     */

    @FormUrlEncoded
    @POST("mall/pay")
    LiveData<Result<Object>> shoppingPay(
            @Field("giId") String giId,
            @Field("addressId") String addressId,
            @Field("payType") String payType
    );

    /**
     * mall / orders
     * 订单列表
     *
     * @param type       订单类型  goods_order 商品订单 amt_buy_recharge 充值订单
     * @param statusType order_status 订单状态 wait_pay 待支付 today 今日 seven_day 7天 one_month 一个月 six_month 六个月 not_paid 未支付 paid 已支付 confirm_goods 确认商品 on_the_way 在路上 wait_cancel 待取消 cancel_success 取消成功 cancel_fail 取消失败 last_confirm_goods 最后确认商品 wait_deliver_goods 等待上架（取货） all 所有订单
     */
    @FormUrlEncoded
    @POST("mall/orders")
    LiveData<Result<List<OrderListResponse>>> getShoppingOrders(@Field("type") String type,
                                                                @Field("statusType") String statusType);

    /**
     * 订单列表，接口地址由调用方传入
     *
     * @param url       接口地址
     * @param stateType 订单状态
     */
    @GET
    LiveData<Result<List<OrderListResponse>>> getOrderInfo(@Url String url,
                                                           @Query("stateType") String stateType);

    /**
     * 订单详情，接口地址由调用方传入
     *
     * @param url       接口地址
     * @param orderId   订单id
     * @param orderType 订单类型
     */
    @GET
    LiveData<Result<OrderDetailResponse>> getOrderInfoDetail(@Url String url,
                                                             @Query("orderId") String orderId,
                                                             @Query("orderType") String orderType);

    /**
     * 旧版订单列表，接口地址由调用方传入
     *
     * @param url       接口地址
     * @param stateType 订单状态
     */
    @GET
    LiveData<Result<List<GetOrderInfoResponse>>> getOrderInfoOld(@Url String url,
                                                                 @Query("stateType") String stateType);

    /**
     * 删除订单
     *
     * @param id   订单id
     * @param type 订单类型
     */
    @FormUrlEncoded
    @POST("order/delete")
    LiveData<Result<DeleteOrderResponse>> deleteOrder(@Field("id") String id,
                                                      @Field("type") String type);

    /**
     * 分类获取
     *
     * @param showType
     * @return
     */
    @FormUrlEncoded
    @POST("mall/sell/column")
    LiveData<Result<List<GetSellResponse>>> getShoppingSell(
            @Field("showType") String showType
    );

    /**
     * 时间限购
     */
    @POST("mall/time/limit/sell")
    LiveData<Result<List<GetLimitSellResponse>>> getShoppingLimitSell();

    /**
     * 商品列表
     *
     * @param categoryId
     * @return
     */
    @FormUrlEncoded
    @POST("mall/goods/info")
    LiveData<Result<List<GetShoppingInfoResponse>>> getShoppingInfo(
            @Field("categoryId") String categoryId
    );

    /**
     * 车辆绑定
     */
    @FormUrlEncoded
    @POST("car/business/add/vehicle")
    LiveData<Result<Object>> addCar(@Field("licensePlateNum") String licensePlateNum,
                                    @Field("licensePlateType") String licensePlateType,
                                    @Field("engineNum") String engineNum,
                                    @Field("carDiscernCode") String carDiscernCode
    );

    /**
     * 车辆信息修改
     *
     */
    @FormUrlEncoded
    @POST("car/business/update/vehicle")
    LiveData<Result<Object>> updateCar(@Field("avId") String avId,
                                       @Field("licensePlateNum") String licensePlateNum,
                                       @Field("licensePlateType") String licensePlateType,
                                       @Field("engineNum") String engineNum,
                                       @Field("carDiscernCode") String carDiscernCode
    );

    /**
     * 删除车辆信息
     */
    @FormUrlEncoded
    @POST("car/business/delete/vehicle")
    LiveData<Result<Object>> deleterCar(@Field("avId") String avId);

    /**
     * 车辆违章查询
     *
     * @param licencePlate       车牌号
     * @param licencePlateType   车牌类型
     * @param engineNumber       发动机号
     * @param frameNumber        车架号
     */
    @FormUrlEncoded
    @POST("jvhePort/violation")
    LiveData<Result<QueryViolationResponse>> queryViolation(@Field("licencePlate") String licencePlate,
                                                            @Field("licencePlateType") String licencePlateType,
                                                            @Field("engineNumber") String engineNumber,
                                                            @Field("frameNumber") String frameNumber
    );

    /**
     * 车辆信息
     */
    @POST("car/business/gain/bind/vehicle")
    LiveData<Result<List<GetCarAllInfoResponse>>> getCarAllInfo();


    /**
     * 车辆违章详情
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("car/business/vehicle/violations/details")
    LiveData<Result<List<GetProcessInfoResponse>>> getProcessInfo(
            @Field("id") String id
    );

    /**
     * 附近加油站
     *
     * @param lon 经度
     * @param lat 纬度
     */
    @FormUrlEncoded
    @POST("car/business/retrieval/petrol/station")
    LiveData<Result<List<GetNearbyStationResponse>>> getNearbyStation(@Field("lon") String lon,
                                                                      @Field("lat") String lat
    );

    /**
     * 我的油卡
     *
     * @param pageNum
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("oil/card/oilCard")
    LiveData<Result<UserCardResponse>> getUserCard(@Field("pageNum") int pageNum,
                                                   @Field("pageSise") int pageSize
    );

    /**
     * 油卡数量
     */
    @POST("oil/card/gain/oilcard/num")
    LiveData<Result<GetCardNumResponse>> getCardNum();

    /**
     * 油卡申请
     */
    @FormUrlEncoded
    @POST("oil/card/card/apply")
    LiveData<Result<Object>> receiveCard(@Field("consignee") String consignee,
                                         @Field("mobilePhone") String mobilePhone,
                                         @Field("area") String area,
                                         @Field("detailedAddress") String detailedAddress,
                                         @Field("postcode") String postcode,
                                         @Field("type") int type,
                                         @Field("rechargeId") String rechargeId,
                                         @Field("couponId") String couponId,
                                         @Field("monthly") int monthly,
                                         @Field("totalPayAmount") String totalPayAmount,
                                         @Field("payType") String payType
    );


    /**
     * 绑定油卡
     *
     * @param cardNo 油卡号
     * @param mobile 手机号
     * @param name   持卡人姓名 姓 + 性别
     * @param type   1 流宇机 2 中石化 3 中石油
     */
    @FormUrlEncoded
    @POST("oil/card/bindOilCard")
    LiveData<Result<Object>> bindCard(@Field("cardNo") String cardNo,
                                      @Field("mobile") String mobile,
                                      @Field("name") String name,
                                      @Field("type") int type
    );

    /**
     * 我的油卡删除
     */
    @FormUrlEncoded
    @POST("oil/card/unBindOilCard")
    LiveData<Result<Object>> delUserCard(@Field("id") String id);

    /**
     * 获取优惠券数量
     *
     * @param topUpType type: 充值分类 AMT_FILLING 油卡 AMT_PHONE 电话 AMT_APRCHARGE 话费
     */
    @FormUrlEncoded
    @POST("coupon/gain/available/appoint/coupon")
    LiveData<Result<List<GetCouponNumResponse>>> getCouponNum(@Field("topUpType") String topUpType);

    /**
     * The user's coupons, paged. The form key "pageSise" is spelled the way the server expects it,
     * as in the other paged calls, so it must not be corrected on the client alone. The status
     * value filters coupons by a server-defined code.
     */
    @FormUrlEncoded
    @POST("coupon/myCoupon")
    LiveData<Result<CouponResponse>> getCoupon(@Field("pageNum") int pageNum,
                                               @Field("pageSise") int pageSize,
                                               @Field("status") int status
    );

    /**
     * 获取可用的优惠券列表
     *
     * @param rechargeId 充值套餐id
     * @param usedAmount 实际使用余额
     */

    @FormUrlEncoded
    @POST("coupon/gain/usable/coupon")
    LiveData<Result<List<CouponAvailableResponse>>> couponAvailable(@Field("rechargeId") String rechargeId, @Field("usedAmount") String usedAmount);

    /**
     * 获取当前时间近期油价
     *  city 市
     */
    @FormUrlEncoded
    @POST("oil/card/today/oil/price")
    LiveData<Result<GetOilInfoResponse>> getOilInfo(@Field("city") String city);

    /**
     * 点击打开油卡卡充值支付
     *
     * @param rechargeId   套餐id
     * @param totalPayment 充值总金额
     * @param monthly      月份 0 12 24 36
     * @param accountOilCardId 使用油卡id
     * @param accountCouponId  使用优惠券id
     * @param payType   支付方式 ALIPAY 支付宝，微信：WECHAT 微信 QIAN_DIAN_QB 1：钱点钱包
     */
    @FormUrlEncoded
    @POST("top/up/oil/ccard/recharge")
    LiveData<Result<Object>> payMoneyMeal(@Field("rechargeId") String rechargeId,
                                          @Field("totalPayment") String totalPayment,
                                          @Field("monthly") int monthly,
                                          @Field("accountOilCardId") String accountOilCardId,
                                          @Field("accountCouponId") String accountCouponId,
                                          @Field("payType") String payType
    );

    /**
     * 点击打开钱点钱包支付
     *
     * @param qbId         钱点id
     * @param totalPayment 充值总金额
     * @param accountOilCardId 使用油卡id
     * @param accountCouponId  使用优惠券id
     * @param payType   支付方式 1钱点钱包
     */
    @FormUrlEncoded
    @POST("top/up/oil/ccard/qb")
    LiveData<Result<Object>> payMoney(@Field("qbId") String qbId,
                                      @Field("totalPayment") String totalPayment,
                                      @Field("accountOilCardId") String accountOilCardId,
                                      @Field("accountCouponId") String accountCouponId,
                                      @Field("payType") String payType
    );

    /**
     * 点击打开钱点钱包支付
     */
    @POST("top/up/show/qb")
    LiveData<Result<List<DirectPayResponse>>> directPay();

    /**
     * 会员充值
     *
     * @param payType
     */
    @FormUrlEncoded
    @POST("member/pay")
    LiveData<Result<Object>> payMember(@Field("payType") String payType);

    /**
     * 会员信息获取
     *
     * @return
     */
    @GET("member/info")
    LiveData<Result<MemberBean>> getMemberInfo();

    /**
     * 会员信息获取
     *
     * @return
     */
    @GET("top/up/show/memberInfo")
    LiveData<Result<HomeMealBean>> getMemberInof();

    /**
     * 会员订单列表
     *
     * @return
     */
    @GET("member/order/list")
    LiveData<Result<List<MemberOrderListResponse>>> getMemberOrderList();

    /**
     * 点击打开立即兑换 弹框
     */
    @POST("top/up/get/Coupon")
    LiveData<Result<Object>> getCoupon();

    /**
     * 首页功能
     */
    @POST("news/dynamic/dynamic/exhibition")
    LiveData<Result<List<GetHomeFunctionResponse>>> getHomeFunction();

    /**
     * 修改手机号
     *
     */
    @FormUrlEncoded
    @POST("account/modify/mobile/phone")
    LiveData<Result<Object>> modifyPhone(@Field("mobile") String mobile,
                                         @Field("vcode") String vcode
    );

    /**
     * 话费接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("top/up/show/recharge")
    LiveData<Result<PayMealResponse>> payMeal(
            @Field("pageNum") int pageNum,
            @Field("pageSise") int pageSize
    );

    /**
     * 话费充值套餐
     *
     * @return
     */
    @FormUrlEncoded
    @POST("top/up/show/cost/recharge")
    LiveData<Result<PayMealResponse>> getPhoneMeal(
            @Field("pageNum") int pageNum,
            @Field("pageSise") int pageSize
    );

    /**
     * 点击打开钱点钱包支付
     */
    @POST("top/up/show/cost/qb")
    LiveData<Result<List<DirectPayResponse>>> phoneDirectPay();

    /**
     * 充值支付
     *
     * @param rechargeId 套餐id
     * @param totalPayment 充值总金额
     * @param monthly  月份 0 12 24 36
     * @param mobile      手机号
     * @param accountCouponId   使用优惠券id
     * @param payType      支付方式ALIPAY 支付宝，微信：WECHAT微信
     *                      QIAN_DIAN_QB 1：钱点钱包
     */
    @FormUrlEncoded
    @POST("top/up/cost/recharge")
    LiveData<Result<Object>> rechargePhoneMeal(@Field("rechargeId") String rechargeId,
                                               @Field("totalPayment") String totalPayment,
                                               @Field("monthly") int monthly,
                                               @Field("mobile") String mobile,
                                               @Field("accountCouponId") String accountCouponId,
                                               @Field("payType") String payType
    );

    /**
     * 点击打开钱点钱包支付
     *
     * @param qbId         钱点id
     * @param totalPayment 充值总金额
     * @param mobile         手机号
     * @param accountCouponId  使用优惠券id
     * @param payType   支付方式 1钱点钱包
     */
    @FormUrlEncoded
    @POST("top/up/cost/qb")
    LiveData<Result<Object>> rechargePhoneDirect(@Field("qbId") String qbId,
                                                 @Field("totalPayment") String totalPayment,
                                                 @Field("mobile") String mobile,
                                                 @Field("accountCouponId") String accountCouponId,
                                                 @Field("payType") String payType
    );

    /**
     * 点击打开立即兑换 弹框
     */
    @FormUrlEncoded
    @POST("coupon/gain/cost/available/appoint/coupon")
    LiveData<Result<List<GetCouponNumResponse>>> getPhoneCouponNum(@Field("topUpType") String topUpType);

    /**
     * 获取可用优惠券
     */
    @FormUrlEncoded
    @POST("coupon/gain/cost/usable/coupon")
    LiveData<Result<List<CouponAvailableResponse>>> getPhoneAvailable(@Field("rechargeId") String rechargeId,
                                                                      @Field("usedAmount") String usedAmount);

    /**
     * 订单再次支付
     *
     * @param id   订单id
     * @param type goods_order 商品订单 amt_buy_recharge  充值订单
     * @param payType   WECHAT 微信支付 ALIPAY 支付宝支付 QIAN_DIAN_QB 钱电钱包支付 group_buy_relation 团购拼单 imprest 团购定金
     */
    @FormUrlEncoded
    @POST("order/again/pay")
    LiveData<Result<Object>> againPayOrder(@Field("id") String id,
                                           @Field("type") String type,
                                           @Field("payType") String payType
    );

    /**
     * Fetches the newest unpaid order. The argument is named pageType here but goes out as the
     * query key "type", so callers pass the order type the server expects under that key.
     */
    @GET("order/newest/notPaid")
    LiveData<Result<LastUnPayRechargeOrderResponse>> getLastUnPayRechargeOrder(@Query("type") String pageType);

    /**
     * 团购信息
     */
    @GET("groupBuying/get")
    LiveData<Result<GroupBuyDetailBean>> getGroupBuyDetail(@Query("groupBuyingId") String groupBuyingId);

    /**
     * 团购列表
     */
    @GET("groupBuying/imprestOrder")
    LiveData<Result<List<GroupBuyListBean>>> getGroupBuyList(@Query("groupBuyingStatus") String groupBuyingStatus);

    /**
     * Pays again for an existing group-buy order. It takes the same id and payType fields as
     * againPayOrder, but calls the group-buying endpoint.
     */
    @FormUrlEncoded
    @POST("groupBuying/againOrderPay")
    LiveData<Result<Object>> groupBuyAgainOrderPay(@Field("id") String id,
                                                   @Field("payType") String payType
    );

    /**
     * 团购定金
     * groupBuyingId	拼团编号
     * totalPayment	充值总金额
     * payType	支付码
     * 1-微信支付：WECHAT
     * 2-支付宝支付：ALIPAY
     * 3-钱电钱包：
     * 钱点钱包余额付款
     */
    @FormUrlEncoded
    @POST("groupBuying/imprestPay")
    LiveData<Result<Object>> groupBuyingImprestPay(@Field("groupBuyingId") String groupBuyingId,
                                                   @Field("totalPayment") String totalPayment,
                                                   @Field("payType") String payType
    );

    /**
     * 团购发起支付
     * rechargeType	充值类型
     * CONSUMPTION_RECHARGE - 流油机消费
     * SHELL_RECHARGE -壳牌
     * SINOPEC_RECHARGE -中国石化
     * PETROCHINA_RECHARGE -中国石油
     * accountOilCardId	邮费
     * groupBuyingId	拼团编号
     * totalPayment	充值总金额
     * payType	支付码
     * 1-微信支付：WECHAT
     * 2-支付宝支付：ALIPAY
     * 3-钱电钱包：
     * 钱点钱包余额付款
     */
    @FormUrlEncoded
    @POST("groupBuying/orderPay")
    LiveData<Result<Object>> groupBuyingPayOilCard(@Field("rechargeType") String rechargeType,
                                                   @Field("accountOilCardId") String accountOilCardId,
                                                   @Field("groupBuyingId") String groupBuyingId,
                                                   @Field("totalPayment") String totalPayment,
                                                   @Field("payType") String payType
    );

    /**
     * 团购上门领卡
     * area	领卡区域
     * consignee	收件人
     * detailedAddress	详细地址
     * mobilePhone	收件人手机号
     * type	邮寄类型
     * OIL_CARD_HOME 上门取卡
     * OIL_CARD_HOME 邮寄到家
     * rechargeType	充值类型
     * CONSUMPTION_RECHARGE - 流油机消费
     * SHELL_RECHARGE -壳牌
     * SINOPEC_RECHARGE -中国石化
     * PETROCHINA_RECHARGE -中国石油
     * groupBuyingId	拼团编号
     * totalPayment	充值总金额
     * payType	支付码
     * 1-微信支付：WECHAT
     * 2-支付宝支付：ALIPAY
     * 3-钱电钱包：
     * 钱点钱包余额付款
     */
    @FormUrlEncoded
    @POST("groupBuying/orderPay")
    LiveData<Result<Object>> groupBuyingPayReceiveOilCard(@Field("rechargeType") String rechargeType,
                                                          @Field("area") String area,
                                                          @Field("consignee") String consignee,
                                                          @Field("detailedAddress") String detailedAddress,
                                                          @Field("mobilePhone") String mobilePhone,
                                                          @Field("type") String type,
                                                          @Field("groupBuyingId") String groupBuyingId,
                                                          @Field("totalPayment") String totalPayment,
                                                          @Field("payType") String payType
    );
}

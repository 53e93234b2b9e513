/*
 * Gives screens one method per backend request, each returning LiveData of Resource. The methods
 * take two shapes. Most wrap the ApiServiceFac service's LiveData<Result> with convertResource,
 * which emits LOADING at once and then SUCCESS when the envelope code is 200, or ERROR with the
 * code and message. The rest delegate to a repository object's method of the same name. The class
 * holds no fields, and each convertResource call builds a new MediatorLiveData, so nothing is
 * cached between calls.
 */
package com.obranix.youchezu.view;

import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.net.ApiServiceFac;
import com.obranix.youchezu.net.repo.HuaWeiStatusRepo;
import com.obranix.youchezu.net.repo.IndexRepo;
import com.obranix.youchezu.net.repo.LastUnPayRechargeOrderRepo;
import com.obranix.youchezu.net.repo.LastUnPayRechargeOrderResponse;
import com.obranix.youchezu.net.repo.LoginRepo;
import com.obranix.youchezu.net.repo.MediaCoverageRepo;
import com.obranix.youchezu.net.repo.MemberOrderListRepo;
import com.obranix.youchezu.net.repo.MobileNickNameRepo;
import com.obranix.youchezu.net.repo.MobilePwdRepo;
import com.obranix.youchezu.net.repo.OilInfoRepo;
import com.obranix.youchezu.net.repo.OrderDetailRepo;
import com.obranix.youchezu.net.repo.OrderInfoRepo;
import com.obranix.youchezu.net.repo.PayMealRepo;
import com.obranix.youchezu.net.repo.PayMemberRepo;
import com.obranix.youchezu.net.repo.PayMoneyMealRepo;
import com.obranix.youchezu.net.repo.PayMoneyRepo;
import com.obranix.youchezu.net.repo.QueryViolationRepo;
import com.obranix.youchezu.net.repo.QuestionRepo;
import com.obranix.youchezu.net.repo.ReceiveCardRepo;
import com.obranix.youchezu.net.repo.ShoppingPayRepo;
import com.obranix.youchezu.net.repo.SystemCommuniqueRepo;
import com.obranix.youchezu.net.repo.UserCardRepo;
import com.obranix.youchezu.net.repo.UserInfoRepo;
import com.obranix.youchezu.net.repo.UserRepo;
import com.obranix.youchezu.net.response.CodeResponse;
import com.obranix.youchezu.net.response.CouponAvailableResponse;
import com.obranix.youchezu.net.response.CouponResponse;
import com.obranix.youchezu.net.response.DirectPayResponse;
import com.obranix.youchezu.net.response.GetAddressResponse;
import com.obranix.youchezu.net.response.GetCouponNumResponse;
import com.obranix.youchezu.net.response.GetHomeMealNewResponse;
import com.obranix.youchezu.net.response.GetLimitSellResponse;
import com.obranix.youchezu.net.response.GetOrderInfoResponse;
import com.obranix.youchezu.net.response.GetOilInfoResponse;
import com.obranix.youchezu.net.response.GetSellResponse;
import com.obranix.youchezu.net.response.GetShoppingDetailsResponse;
import com.obranix.youchezu.net.response.GetShoppingInfoResponse;
import com.obranix.youchezu.net.response.GetTypeResponse;
import com.obranix.youchezu.net.response.GroupBuyDetailBean;
import com.obranix.youchezu.net.response.GroupBuyListBean;
import com.obranix.youchezu.net.response.HistoryEventResponse;
import com.obranix.youchezu.net.response.HomeDataBean;
import com.obranix.youchezu.net.response.HomeMealBean;
import com.obranix.youchezu.net.response.HomeNewsResponse;
import com.obranix.youchezu.net.response.IndexResponse;
import com.obranix.youchezu.net.response.LoginResponse;
import com.obranix.youchezu.net.response.MediaCoverageResponse;
import com.obranix.youchezu.net.response.MemberOrderListResponse;
import com.obranix.youchezu.net.response.OrderDetailResponse;
import com.obranix.youchezu.net.response.OrderListResponse;
import com.obranix.youchezu.net.response.PayMealResponse;
import com.obranix.youchezu.net.response.QueryViolationResponse;
import com.obranix.youchezu.net.response.QuestionResponse;
import com.obranix.youchezu.net.response.RegisterResponse;
import com.obranix.youchezu.net.response.StartupPageResponse;
import com.obranix.youchezu.net.response.SystemCommuniqueResponse;
import com.obranix.youchezu.net.response.UserCardResponse;
import com.obranix.youchezu.net.response.UserInfoResponse;

import java.util.List;

import static com.obranix.youchezu.utils.calladapter.ResourceConvertUtils.convertResource;

/**
 * The screens' requests, each named and typed as its ApiService method. Every call starts a new
 * request, sent when its LiveData is first observed.
 */
public class MainViewModel {

    // account

    public LiveData<Resource<CodeResponse>> sendCode(String phone, String rid) {
        // phone and rid pass through unchanged; the CodeResponse arrives as SUCCESS only for
        // envelope code 200, and a network failure shows up as ERROR 999.
        return convertResource(ApiServiceFac.get().sendCode(phone, rid));
    }

    public LiveData<Resource<LoginResponse>> login(int type, String phone, String vcode, String pwd, String source) {
        // Delegates to LoginRepo instead of convertResource, so the states emitted are whatever
        // that repository produces; the arguments keep their order.
        return LoginRepo.newInstance().login(type, phone, vcode, pwd, source);
    }

    public LiveData<Resource<RegisterResponse>> register(String phone, String vcode, String pwd, String source,
                                                         String inviterNumber) {
        // inviterNumber comes last, after source; both are Strings, so swapping them would still
        // compile.
        return UserRepo.newInstance().register(phone, vcode, pwd, source, inviterNumber);
    }

    public LiveData<Resource<UserInfoResponse>> getUserInfo() {
        // Parameterless; results come from UserInfoRepo rather than convertResource.
        return UserInfoRepo.newInstance().getUserInfo();
    }

    public LiveData<Resource<Object>> mobileName(String name) {
        // Object payload, so callers check the status and can ignore data.
        return MobileNickNameRepo.newInstance().mobileName(name);
    }

    public LiveData<Resource<Object>> mobilePwd(String oldPwd, String newPwd) {
        // oldPwd then newPwd; both are plain Strings, so their order is the only guard against
        // swapping them.
        return MobilePwdRepo.newInstance().mobilePwd(oldPwd, newPwd);
    }

    public LiveData<Resource<Object>> getAboutUs() {
        // To refresh, call again: the adapter's started flag lives in each LiveData, so
        // re-observing an old one does not resend the request.
        return convertResource(ApiServiceFac.get().getAboutUs());
    }

    public LiveData<Resource<Integer>> getHuaWeiStatus() {
        // Integer payload whose values are decided by HuaWeiStatusRepo.
        return HuaWeiStatusRepo.newInstance().getHuaWeiStatus();
    }

    // home and find

    public LiveData<Resource<IndexResponse>> index(int pageNum, int pageSize) {
        // pageNum and pageSize are passed through unchecked, so zero or negative values reach the
        // repository as given.
        return IndexRepo.newInstance().index(pageNum, pageSize);
    }

    public LiveData<Resource<HomeNewsResponse>> getNews(int pageNum, int pageSize) {
        // Same paging pair as index, but through convertResource; an ERROR here also carries the
        // envelope's data, since convertResource passes getData() to Resource.error.
        return convertResource(ApiServiceFac.get().getNews(pageNum, pageSize));
    }

    public LiveData<Resource<StartupPageResponse>> getStartupPage(int category) {
        // category is an int sent as is.
        return convertResource(ApiServiceFac.get().getStartupPage(category));
    }

    public LiveData<Resource<SystemCommuniqueResponse>> getSystemCommunique() {
        // Delegates to SystemCommuniqueRepo; takes no paging arguments, unlike getNews.
        return SystemCommuniqueRepo.newInstance().getSystemCommunique();
    }

    public LiveData<Resource<MediaCoverageResponse>> getMediaCoverage() {
        // Delegates to MediaCoverageRepo with no arguments.
        return MediaCoverageRepo.newInstance().getMediaCoverage();
    }

    public LiveData<Resource<QueryViolationResponse>> queryViolation(String licencePlate, String licencePlateType,
                                                                     String engineNumber, String frameNumber) {
        // The four vehicle fields are forwarded in this order; all are Strings, so a misordered
        // call compiles.
        return QueryViolationRepo.newInstance().queryViolation(licencePlate, licencePlateType, engineNumber, frameNumber);
    }

    public LiveData<Resource<HistoryEventResponse>> getHistoryEvent(int pageNum, int pageSize) {
        // Emits LOADING, then one SUCCESS or ERROR, after which the mediator removes its source
        // and stops listening.
        return convertResource(ApiServiceFac.get().getHistoryEvent(pageNum, pageSize));
    }

    public LiveData<Resource<QuestionResponse>> question(int pageNum, int pageSize) {
        // Paging is forwarded to QuestionRepo unchanged.
        return QuestionRepo.newInstance().question(pageNum, pageSize);
    }

    public LiveData<Resource<HomeDataBean>> getHomeDta() {
        // getHomeDta keeps the ApiService spelling; HomeDataBean is the SUCCESS payload.
        return convertResource(ApiServiceFac.get().getHomeDta());
    }

    public LiveData<Resource<HomeMealBean>> homeHotMeal() {
        // homeHotMeal and getMemberInof both yield HomeMealBean, from different service calls.
        return convertResource(ApiServiceFac.get().homeHotMeal());
    }

    public LiveData<Resource<List<GetHomeMealNewResponse>>> getHomeMealNew() {
        // List payload: SUCCESS data is the envelope's list as parsed, which may be empty.
        return convertResource(ApiServiceFac.get().getHomeMealNew());
    }

    public LiveData<Resource<GetOilInfoResponse>> getOilInfo(String city) {
        // city is forwarded to OilInfoRepo unchanged.
        return OilInfoRepo.newInstance().getOilInfo(city);
    }

    // shop

    public LiveData<Resource<List<GetTypeResponse>>> getShoppingType() {
        // Parameterless list request; the items are GetTypeResponse.
        return convertResource(ApiServiceFac.get().getShoppingType());
    }

    public LiveData<Resource<List<GetSellResponse>>> getShoppingSell(String showType) {
        // showType is a String passed straight through.
        return convertResource(ApiServiceFac.get().getShoppingSell(showType));
    }

    public LiveData<Resource<List<GetLimitSellResponse>>> getShoppingLimitSell() {
        // Parameterless list request through convertResource.
        return convertResource(ApiServiceFac.get().getShoppingLimitSell());
    }

    public LiveData<Resource<List<GetShoppingInfoResponse>>> getShoppingInfo(String categoryId) {
        // categoryId is sent as a String and not parsed here.
        return convertResource(ApiServiceFac.get().getShoppingInfo(categoryId));
    }

    public LiveData<Resource<GetShoppingDetailsResponse>> getShoppingDetails(String id) {
        // id is forwarded unchanged; the payload is a single GetShoppingDetailsResponse, not a
        // list.
        return convertResource(ApiServiceFac.get().getShoppingDetails(id));
    }

    public LiveData<Resource<List<OrderListResponse>>> getShoppingOrders(String type, String statusType) {
        // type and statusType are both Strings, passed in that order.
        return convertResource(ApiServiceFac.get().getShoppingOrders(type, statusType));
    }

    public LiveData<Resource<Object>> shoppingPay(String giId, String addressId, String payType) {
        // With payType last, a lambda binding giId and addressId fits PayUtils.PayCall; PayUtils
        // then expects a String for "0" and a Map for "1".
        return ShoppingPayRepo.newInstance().shoppingPay(giId, addressId, payType);
    }

    public LiveData<Resource<List<GetAddressResponse>>> getAddress() {
        // Returns every address as a list, while getDefaultAddress yields a single
        // GetAddressResponse.
        return convertResource(ApiServiceFac.get().getAddress());
    }

    public LiveData<Resource<GetAddressResponse>> getDefaultAddress() {
        return convertResource(ApiServiceFac.get().getDefaultAddress());
    }

    public LiveData<Resource<Object>> addAddress(String id, String consignee, String mobilePhone, String area,
                                                 String detailedAddress, String postcode, String tag) {
        // The seven Strings keep the service order: id, consignee, mobilePhone, area,
        // detailedAddress, postcode, tag.
        return convertResource(ApiServiceFac.get().addAddress(id, consignee, mobilePhone, area, detailedAddress, postcode, tag));
    }

    public LiveData<Resource<Object>> delAddress(String id) {
        // Object payload; success is told by the status alone.
        return convertResource(ApiServiceFac.get().delAddress(id));
    }

    // oil cards and coupons

    public LiveData<Resource<UserCardResponse>> getUserCard(int pageNum, int pageSize) {
        // The card list comes through UserCardRepo with paging.
        return UserCardRepo.newInstance().getUserCard(pageNum, pageSize);
    }

    public LiveData<Resource<Object>> bindCard(String cardNo, String mobile, String name, int type) {
        // type is an int here, while cardNo, mobile and name are Strings.
        return convertResource(ApiServiceFac.get().bindCard(cardNo, mobile, name, type));
    }

    public LiveData<Resource<Object>> delUserCard(String id) {
        return convertResource(ApiServiceFac.get().delUserCard(id));
    }

    public LiveData<Resource<Object>> receiveCard(String consignee, String mobilePhone, String area, String detailedAddress,
                                                  String postcode, int type, String rechargeId, String couponId,
                                                  int monthly, String totalPayAmount, String payType) {
        // Eleven arguments are forwarded in order; payType is last, so binding the rest in a
        // lambda also gives a PayUtils.PayCall.
        return ReceiveCardRepo.newInstance().receiveCard(consignee, mobilePhone, area, detailedAddress, postcode, type,
                rechargeId, couponId, monthly, totalPayAmount, payType);
    }

    public LiveData<Resource<CouponResponse>> getCoupon(int pageNum, int pageSize, int status) {
        // The three-int overload returns a paged CouponResponse; status is forwarded as given.
        return convertResource(ApiServiceFac.get().getCoupon(pageNum, pageSize, status));
    }

    /**
     * Takes the coupon the home page offers.
     */
    public LiveData<Resource<Object>> getCoupon() {
        // Shares its name with the paged overload; Java picks this one only for a call with no
        // arguments.
        return convertResource(ApiServiceFac.get().getCoupon());
    }

    public LiveData<Resource<List<GetCouponNumResponse>>> getCouponNum(String topUpType) {
        // topUpType is forwarded unchanged.
        return convertResource(ApiServiceFac.get().getCouponNum(topUpType));
    }

    public LiveData<Resource<List<CouponAvailableResponse>>> couponAvailable(String rechargeId, String usedAmount) {
        // usedAmount travels as a String, so no rounding or number formatting happens here.
        return convertResource(ApiServiceFac.get().couponAvailable(rechargeId, usedAmount));
    }

    // top-up and payment

    public LiveData<Resource<PayMealResponse>> payMeal(int pageNum, int pageSize) {
        // Paged list via PayMealRepo.
        return PayMealRepo.newInstance().payMeal(pageNum, pageSize);
    }

    public LiveData<Resource<Object>> payMoneyMeal(String rechargeId, String totalPayment, int monthly,
                                                   String accountOilCardId, String accountCouponId, String payType) {
        // payType is last: binding the five other arguments in a lambda yields a PayUtils.PayCall,
        // and the Object data is then read as a String for "0" or a Map for "1".
        return PayMoneyMealRepo.newInstance().payMoneyMeal(rechargeId, totalPayment, monthly, accountOilCardId, accountCouponId, payType);
    }

    public LiveData<Resource<Object>> payMoney(String qbId, String totalPayment, String accountOilCardId,
                                               String accountCouponId, String payType) {
        // The same pattern as payMoneyMeal, without monthly and with qbId in place of rechargeId.
        return PayMoneyRepo.newInstance().payMoney(qbId, totalPayment, accountOilCardId, accountCouponId, payType);
    }

    public LiveData<Resource<List<DirectPayResponse>>> directPay() {
        // Parameterless list request through convertResource.
        return convertResource(ApiServiceFac.get().directPay());
    }

    public LiveData<Resource<LastUnPayRechargeOrderResponse>> getLastUnPayRechargeOrder(String pageType) {
        // pageType is forwarded to LastUnPayRechargeOrderRepo unchanged.
        return LastUnPayRechargeOrderRepo.newInstance().getLastUnPayRechargeOrder(pageType);
    }

    /**
     * type 1: the oil card orders, any other the cost orders (as OrderInfoRepo and OrderDetailRepo read it).
     */
    public LiveData<Resource<List<GetOrderInfoResponse>>> getOrderInfo(int type, String stateType) {
        // stateType is passed as given.
        return OrderInfoRepo.newInstance().getOrderInfo(type, stateType);
    }

    public LiveData<Resource<OrderDetailResponse>> getOrderInfoDetail(int type, String orderId, String orderType) {
        // type, orderId and orderType go to OrderDetailRepo in that order.
        return OrderDetailRepo.newInstance().getOrderInfoDetail(type, orderId, orderType);
    }

    // membership

    public LiveData<Resource<HomeMealBean>> getMemberInof() {
        // getMemberInof keeps the ApiService spelling and shares HomeMealBean with homeHotMeal.
        return convertResource(ApiServiceFac.get().getMemberInof());
    }

    /**
     * data is the Alipay order string ("0") or the WeChat pay map ("1").
     */
    public LiveData<Resource<Object>> payMember(String payType) {
        // Takes only payType, so a method reference to payMember on a MainViewModel instance fits
        // PayUtils.PayCall directly.
        return PayMemberRepo.newInstance().payMember(payType);
    }

    public LiveData<Resource<List<MemberOrderListResponse>>> getMemberOrderList() {
        // Delegates to MemberOrderListRepo; the payload is a list.
        return MemberOrderListRepo.newInstance().getMemberOrderList();
    }

    // group buying

    public LiveData<Resource<List<GroupBuyListBean>>> getGroupBuyList(String groupBuyingStatus) {
        // groupBuyingStatus is a String forwarded unchanged.
        return convertResource(ApiServiceFac.get().getGroupBuyList(groupBuyingStatus));
    }

    public LiveData<Resource<GroupBuyDetailBean>> getGroupBuyDetail(String groupBuyingId) {
        // Returns a single GroupBuyDetailBean for the given id.
        return convertResource(ApiServiceFac.get().getGroupBuyDetail(groupBuyingId));
    }

    public LiveData<Resource<Object>> groupBuyingImprestPay(String groupBuyingId, String totalPayment, String payType) {
        // Goes through convertResource directly, so SUCCESS data is the envelope's data untouched;
        // with payType last it can back a PayUtils.PayCall.
        return convertResource(ApiServiceFac.get().groupBuyingImprestPay(groupBuyingId, totalPayment, payType));
    }
}

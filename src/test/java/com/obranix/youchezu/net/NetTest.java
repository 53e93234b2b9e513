/*
 * Tests the network layer against the MockWebServer from ApiTestSupport. Each repo or
 * MainViewModel call returns a LiveData whose Resource goes from LOADING to SUCCESS or ERROR. The
 * tests check that outcome and the exact method, path and form body the server received. result
 * observes one LiveData and idles the main looper until the state leaves LOADING. calls queues one
 * answer per call and matches the recorded requests in order. Further tests check the OkHttp
 * client's settings and token header, and the messages and sign-out of ToastUtils.errMake.
 */
package com.obranix.youchezu.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.arch.lifecycle.LiveData;

import com.obranix.youchezu.ApiTestSupport;
import com.obranix.youchezu.common.Resource;
import com.obranix.youchezu.common.Status;
import com.obranix.youchezu.net.repo.*;
import com.obranix.youchezu.net.response.*;
import com.obranix.youchezu.ui.login.LoginTypeSelectActivity;
import com.obranix.youchezu.utils.SharedPreferencesUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.RecordedRequest;

/** The API path: ApiServiceFac → OkHttp → LiveDataCallAdapterFactory → convertResource, and the repos on it. */
@RunWith(RobolectricTestRunner.class)
public class NetTest extends ApiTestSupport {

    /**
     * One view model serves the card and coupon tests; its methods run while the argument lists
     * for calls are built.
     */
    private final MainViewModel vm = new MainViewModel();

    /** Observes until the answer arrives; the first state seen is LOADING. */
    private static <T> Resource<T> result(LiveData<Resource<T>> live) throws Exception {
        // Every emitted Resource is kept, so both the first state and the last can be checked.
        List<Resource<T>> seen = new ArrayList<>();
        live.observeForever(seen::add);
        // Idling the main looper lets an answer delivered from OkHttp's thread reach the observer;
        // the wait ends at the first non-LOADING state.
        await(() -> seen.get(seen.size() - 1).status != Status.LOADING);
        // A LiveData that emits its result without first emitting LOADING fails here.
        assertEquals(Status.LOADING, seen.get(0).status);
        return seen.get(seen.size() - 1);
    }

    /** Rows of (call, "METHOD path", form body), answered in turn (the first with firstData); returns the first's data. */
    private Object calls(String firstData, Object... rows) throws Exception {
        Object first = null;
        // rows is read three at a time: the LiveData, the expected "METHOD path" and the expected
        // body. Eleven calls make 33 arguments, and i steps 0, 3, 6 and so on.
        for (int i = 0; i < rows.length; i += 3) {
            // One answer is queued per call, just before that call is observed. Only the first
            // gets firstData; the rest get data null, which still counts as SUCCESS.
            enqueue(200, i == 0 ? firstData : "null");
            Resource<Object> r = result((LiveData<Resource<Object>>) rows[i]);
            // takeRequest returns requests in the order they arrived, which pairs this call with
            // its request.
            RecordedRequest request = server.takeRequest();
            // substring(5) drops the leading "/api/", so "/api/account/login" becomes
            // "account/login". A GET's query string stays on the path.
            assertEquals(rows[i + 1], request.getMethod() + " " + request.getPath().substring(5));
            // The expected path doubles as the failure message. An expected empty body covers GETs
            // and POSTs that send no fields.
            assertEquals((String) rows[i + 1], rows[i + 2], request.getBody().readUtf8());
            assertEquals(Status.SUCCESS, r.status);
            // Only the first call's data is returned, for the caller to cast and check one parsed
            // field.
            if (i == 0) first = r.data;
        }
        return first;
    }

    @Test
    public void resourceIsLoadingThenSuccessOrErrorCodeOr999() throws Exception {
        // An envelope code of 200 gives SUCCESS with the parsed data; the next answer shows a
        // non-200 code coming back as ERROR with that code.
        enqueue(200, "{\"mobile\":\"138\"}");
        assertEquals("138", result(UserInfoRepo.newInstance().getUserInfo()).data.mobile);
        enqueue(3004, "null");
        Resource<UserInfoResponse> error = result(UserInfoRepo.newInstance().getUserInfo());
        assertEquals("ERROR 3004", error.status + " " + error.errorCode);
        // Port 1 on loopback normally has no listener, so the connection fails. Calling init again
        // makes the factory pick up the changed api.url.
        System.setProperty("api.url", "http://127.0.0.1:1/api/");
        ApiServiceFac.init(RuntimeEnvironment.getApplication());
        // A failure below the HTTP level is reported as errorCode 999 rather than as any envelope
        // code.
        assertEquals(999, result(UserInfoRepo.newInstance().getUserInfo()).errorCode);
    }

    @Test
    public void clientUsesConstantsAndSendsTheStoredToken() throws Exception {
        // A client built fresh from the builder exposes its settings. The constants are in seconds
        // and the client reports milliseconds, hence the * 1000.
        OkHttpClient client = OkHttpUtils.newInstance(RuntimeEnvironment.getApplication()).build();
        assertEquals(Constants.HTTP_CONNECT_TIMEOUT * 1000, client.connectTimeoutMillis());
        assertEquals(Constants.HTTP_READ_TIMEOUT * 1000, client.readTimeoutMillis());
        assertEquals(Constants.HTTP_WRITE_TIMEOUT * 1000, client.writeTimeoutMillis());
        assertEquals(Constants.RESPONSE_CACHE_SIZE, client.cache().maxSize());
        // The token saved under USER_TOKEN is expected on the request as the "token" header.
        SharedPreferencesUtils.saveString(Constants.USER_TOKEN, "tk");
        enqueue(200, "null");
        result(UserInfoRepo.newInstance().getUserInfo());
        assertEquals("tk", server.takeRequest().getHeader("token"));
    }

    @Test
    public void errMakeShowsTheMessageAnd3001SignsOutIsLoginFalse() {
        // A bare Activity is enough as the context for toasts and for starting the login screen.
        Activity a = open(Activity.class, null);
        // 3005 has a message of its own; 4242 has none and falls back to a fixed prefix followed
        // by the code.
        ToastUtils.errMake(a, 3005);
        assertEquals("未找到账号信息", toast());
        ToastUtils.errMake(a, 4242);
        assertEquals("未知错误4242", toast());
        signIn();
        SharedPreferencesUtils.saveString(Constants.IMTOKEN, "im");
        assertTrue(SharedPreferencesUtils.isLogin());
        // 3001 is expected to end the session. It clears the IM token to an empty string, starts
        // LoginTypeSelectActivity and finishes the current activity.
        ToastUtils.errMake(a, 3001);
        assertFalse(SharedPreferencesUtils.isLogin());
        assertEquals("", SharedPreferencesUtils.getString(Constants.IMTOKEN));
        assertEquals(LoginTypeSelectActivity.class.getName(),
                next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void accountRepos() throws Exception {
        // The repos are called while the arguments are built, and each row pairs a call with the
        // request it must send. Optional arguments passed as null, such as login's fourth, are
        // left out of the body.
        LoginResponse login = (LoginResponse) calls("{\"token\":\"tk\"}",
                LoginRepo.newInstance().login(1, "138", "c", null, "android"), "POST account/login", "type=1&mobile=138&vcode=c&source=android",
                OnKeyLoginRepo.newInstance().onKeyLogin("mt", "android"), "POST account/flashMobileLogin", "mobileToken=mt&source=android",
                UserRepo.newInstance().register("138", "c", "p", "android", "139"), "POST account/register", "mobile=138&vcode=c&pwd=p&source=android&inviterNumber=139",
                InvitePeopleRepo.newInstance().invitePeople("138", "139"), "POST account/fill/register/invitation", "registerMobilePhone=138&invitePhone=139",
                UserInfoRepo.newInstance().getUserInfo(), "POST account/detail", "",
                MobileNickNameRepo.newInstance().mobileName("n"), "POST account/update/nickname", "nickName=n",
                MobilePwdRepo.newInstance().mobilePwd("o", "n"), "POST account/modifyPwd", "oldPwd=o&newPwd=n",
                MobilePhoneRepo.newInstance().modifyPhone("138", "c"), "POST account/modify/mobile/phone", "mobile=138&vcode=c",
                UserHeadRepo.newInstance().setUserHead(RequestBody.create(MediaType.parse("image/png"), "img")), "POST account/upload/head", "img",
                HuaWeiStatusRepo.newInstance().getHuaWeiStatus(), "POST startupPage/getAndroidStatus", "",
                MemberinfoRepo.newInstance().getMemberInfo(), "GET member/info", "");
        assertEquals("tk", login.token);
    }

    @Test
    public void contentListRepos() throws Exception {
        // Page arguments go out as pageNum and pageSise, the names the server receives; index(1,
        // 5) sends pageNum=1&pageSise=5.
        IndexResponse index = (IndexResponse) calls("{\"rows\":[{\"title\":\"t\"}]}",
                IndexRepo.newInstance().index(1, 5), "POST slideshow/index", "pageNum=1&pageSise=5",
                QuestionRepo.newInstance().question(1, 2), "POST question/problems", "pageNum=1&pageSise=2",
                NoticeRepo.newInstance().notice(), "POST mall/notice", "",
                SlideShowRepo.newInstance().slideshow(), "POST slideshow/notice", "",
                SystemCommuniqueRepo.newInstance().getSystemCommunique(), "GET communique/list", "",
                MediaCoverageRepo.newInstance().getMediaCoverage(), "GET media_report/list", "",
                OilInfoRepo.newInstance().getOilInfo("bj"), "POST oil/card/today/oil/price", "city=bj");
        assertEquals("t", index.rows.get(0).title);
    }

    @Test
    public void cardRepos() throws Exception {
        // Bodies list every parameter in order, including numbers that are passed through as text,
        // such as type=1 and monthly=12.
        UserCardResponse cards = (UserCardResponse) calls("{\"rows\":[{\"cardNo\":\"123\"}]}",
                UserCardRepo.newInstance().getUserCard(1, 10), "POST oil/card/oilCard", "pageNum=1&pageSise=10",
                ReceiveCardRepo.newInstance().receiveCard("a", "b", "c", "d", "e", 1, "g", "h", 12, "j", "k"), "POST oil/card/card/apply",
                "consignee=a&mobilePhone=b&area=c&detailedAddress=d&postcode=e&type=1&rechargeId=g&couponId=h&monthly=12&totalPayAmount=j&payType=k",
                vm.bindCard("9", "138", "w", 2), "POST oil/card/bindOilCard", "cardNo=9&mobile=138&name=w&type=2",
                vm.delUserCard("c1"), "POST oil/card/unBindOilCard", "id=c1");
        assertEquals("123", cards.rows.get(0).cardNo);
    }

    @Test
    public void couponCalls() throws Exception {
        // getCoupon is overloaded. With page, size and status it posts to coupon/myCoupon; with no
        // arguments it posts to top/up/get/Coupon.
        CouponResponse coupons = (CouponResponse) calls("{\"rows\":[{\"amount\":\"5\"}]}",
                vm.getCoupon(1, 10, 0), "POST coupon/myCoupon", "pageNum=1&pageSise=10&status=0",
                vm.getCoupon(), "POST top/up/get/Coupon", "",
                vm.getCouponNum("AMT_FILLING"), "POST coupon/gain/available/appoint/coupon", "topUpType=AMT_FILLING",
                vm.couponAvailable("r1", "100"), "POST coupon/gain/usable/coupon", "rechargeId=r1&usedAmount=100");
        assertEquals("5", coupons.rows.get(0).amount);
    }

    @Test
    public void orderRepos() throws Exception {
        // The first argument picks the path: 1 gives the oilcard paths and 2 the cost paths, for
        // both lists and details. The data here is a bare JSON array, parsed into a list.
        List<GetOrderInfoResponse> orders = (List<GetOrderInfoResponse>) calls("[{\"title\":\"t\"}]",
                OrderInfoRepo.newInstance().getOrderInfo(1, "s"), "GET order/account/oilcard/order?stateType=s", "",
                OrderInfoRepo.newInstance().getOrderInfo(2, "s"), "GET order/account/cost/order?stateType=s", "",
                OrderDetailRepo.newInstance().getOrderInfoDetail(1, "o", "t"), "GET order/account/oilcard/order/details?orderId=o&orderType=t", "",
                OrderDetailRepo.newInstance().getOrderInfoDetail(2, "o", "t"), "GET order/account/cost/order/details?orderId=o&orderType=t", "",
                OrderConfrimRepo.newInstance().orderConfrim("t", "o"), "POST mall/confirm", "type=t&orderId=o",
                LastUnPayRechargeOrderRepo.newInstance().getLastUnPayRechargeOrder("x"), "GET order/newest/notPaid?type=x", "",
                MemberOrderListRepo.newInstance().getMemberOrderList(), "GET member/order/list", "");
        assertEquals("t", orders.get(0).title);
    }

    @Test
    public void paymentRepos() throws Exception {
        // Oil-card recharges name the card as accountOilCardId, while phone recharges send mobile
        // instead. payType is passed as given, for example ALIPAY or WECHAT.
        PayMealResponse meals = (PayMealResponse) calls("{\"rows\":[{\"id\":\"m1\"}]}",
                PayMealRepo.newInstance().payMeal(1, 10), "POST top/up/show/recharge", "pageNum=1&pageSise=10",
                PayMemberRepo.newInstance().payMember("ALIPAY"), "POST member/pay", "payType=ALIPAY",
                PayMoneyMealRepo.newInstance().payMoneyMeal("r", "100", 12, "c", "k", "WECHAT"), "POST top/up/oil/ccard/recharge",
                "rechargeId=r&totalPayment=100&monthly=12&accountOilCardId=c&accountCouponId=k&payType=WECHAT",
                PayMoneyRepo.newInstance().payMoney("q", "100", "c", "k", "ALIPAY"), "POST top/up/oil/ccard/qb",
                "qbId=q&totalPayment=100&accountOilCardId=c&accountCouponId=k&payType=ALIPAY",
                PhoneDirectPayRepo.newInstance().phoneDirectPay(), "POST top/up/show/cost/qb", "",
                RechargePhoneMealRepo.newInstance().rechargePhoneMeal("r", "100", 12, "138", "k", "WECHAT"), "POST top/up/cost/recharge",
                "rechargeId=r&totalPayment=100&monthly=12&mobile=138&accountCouponId=k&payType=WECHAT",
                RechargePhoneDirectRepo.newInstance().rechargePhoneDirect("q", "100", "138", "k", "ALIPAY"), "POST top/up/cost/qb",
                "qbId=q&totalPayment=100&mobile=138&accountCouponId=k&payType=ALIPAY",
                ShoppingPayRepo.newInstance().shoppingPay("g", "a", "ALIPAY"), "POST mall/pay", "giId=g&addressId=a&payType=ALIPAY");
        assertEquals("m1", meals.rows.get(0).id);
    }

    @Test
    public void carRepos() throws Exception {
        // The violation query names its fields licencePlate and licencePlateType, while updateCar
        // sends the same values as licensePlateNum, licensePlateType, engineNum and
        // carDiscernCode.
        QueryViolationResponse violations = (QueryViolationResponse) calls("{\"lists\":[{\"fen\":\"3\"}]}",
                QueryViolationRepo.newInstance().queryViolation("A1", "02", "e", "f"), "POST jvhePort/violation",
                "licencePlate=A1&licencePlateType=02&engineNumber=e&frameNumber=f",
                UpdateCarRepo.newInstance().updateCar("1", "A1", "02", "e", "f"), "POST car/business/update/vehicle",
                "avId=1&licensePlateNum=A1&licensePlateType=02&engineNum=e&carDiscernCode=f");
        // This response is read through getters rather than public fields.
        assertEquals("3", violations.getLists().get(0).getFen());
    }
}

/*
 * Drives the account screens under Robolectric, with the server answering by path so that several
 * requests can be in flight. Oil cards are listed, managed and unbound, and a new card is bound
 * after the form's checks fire in order. Coupons are shown per tab, and a usable one opens the oil
 * payment screen. Member and order lists open their detail screens, the card application asks for
 * each field in turn, a direct top-up pays through the Alipay choice, and addresses are edited,
 * deleted and picked. Screen texts are compared joined with "|", alongside started screens with
 * their extras, toasts and the requests the server saw.
 */
package com.obranix.youchezu.ui;

import static com.obranix.youchezu.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.obranix.youchezu.R;
import com.obranix.youchezu.event.CleanWechatPayEvent;
import com.obranix.youchezu.ui.fragment.PayOilActivity;
import com.obranix.youchezu.ui.home.*;
import com.obranix.youchezu.ui.shopping.AddressMangerActivity;
import com.obranix.youchezu.ui.user.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends HeSupport {

    @Test
    public void cardsListedManagedDeleted() throws Exception {
        // Even with no cards, tapping position 0 of the list is expected to start AddCardActivity.
        answer("oilCard", "{'rows':[]}");
        ActivityController<OilUserCardActivity> c = Robolectric.buildActivity(OilUserCardActivity.class).setup();
        OilUserCardActivity a = c.get();
        until(() -> "暂无油卡".equals(toast()));
        tap(a, oilRecycler, 0);
        assertEquals(".ui.user.AddCardActivity", started(a));
        // Registering "oilCard" again replaces its data in place, and the LinkedHashMap keeps its
        // original position. Matching is case-sensitive, so ".../unBindOilCard" requests do not
        // hit this key.
        answer("oilCard", "{'rows':[{'id':'c1','type':'0','cardNo':'100011'},{'id':'c2','type':'1','cardNo':'9001'}]}");
        answer("unBindOilCard", "null");
        // Pausing and resuming is expected to reload the list with the new answer.
        c.pause().resume();
        String two = "中石化|100011|中石油|9001|";
        until(() -> shown(a, oilRecycler, addOil).equals(two));
        // Type 0 cards get the 中石化 background and type 1 cards the 中石油 one.
        assertEquals(R.drawable.bg_card_zsh, bg(a, oilRecycler, 0, cardBg));
        assertEquals(R.drawable.bg_card_zsy, bg(a, oilRecycler, 1, cardBg));
        click(a, oilCheckManger);
        // In manage mode each row gains an empty check text, and the buttons read 取消 and 添加油卡.
        assertEquals("中石化|100011||中石油|9001||取消|添加油卡|", shown(a, oilRecycler, oilCheckManger, addOil));
        View check = row(a, oilRecycler, 1).findViewById(cardCheck);
        // While nothing is checked, the bottom button still adds a card.
        click(a, addOil);
        assertEquals(".ui.user.AddCardActivity", started(a));
        // The check is pressed before the click, as a user's tap would leave it.
        check.setPressed(true);
        check.performClick();
        assertEquals("删除油卡|", shown(a, addOil));
        // Clearing asked leaves only the requests from the delete onwards for the checks below.
        asked.clear();
        click(a, addOil);
        until(() -> "删除成功".equals(toast()));
        call("unBindOilCard id=c2");
        call("oilCard");
        click(a, oilCheckManger);
        // Leaving manage mode restores the two rows and the 管理 label.
        assertEquals(two + "管理|", shown(a, oilRecycler, oilCheckManger, addOil));
    }

    @Test
    public void addCardChecksInOrderThenBinds() throws Exception {
        answer("bindOilCard", "null");
        AddCardActivity a = open(AddCardActivity.class, null);
        CheckBox shi = a.findViewById(addCardShi), oil = a.findViewById(addCardOil);
        // 中石化 starts checked and cannot be clicked, and the bind button stays disabled until the
        // agreement box is clicked.
        assertTrue(shi.isChecked() && !shi.isClickable() && !a.findViewById(addCardBtn).isEnabled());
        click(a, addCardRead);
        click(a, addCardOil);
        // The two card kinds work as a pair: checking one unchecks the other, makes it clickable
        // and locks itself.
        assertTrue(oil.isChecked() && !shi.isChecked() && shi.isClickable() && !oil.isClickable());
        String n = "9123456789012345|9123456789012345|";
        // Each case is "num|num2|name|toast", split on "|". Leading empty fields survive the split
        // and every case ends in a message, so f always has four entries. The messages must come
        // in this order; for example, "9|8||" fails on the mismatch.
        for (String k : new String[]{"|||请输入油卡卡号", "9|||请再次输入油卡卡号", "9|8||两次卡号输入不一致", "91|91||卡号输入有误",
                n.replace('9', '8') + "|卡号输入有误", n + "|请输入持卡人姓名", n + "张|请输入手机号"}) {
            String[] f = k.split("\\|");
            set(a, addCardNum, f[0]);
            set(a, addCardNum2, f[1]);
            set(a, addCardName, f[2]);
            click(a, addCardBtn);
            assertEquals(k, f[3], toast());
        }
        // With 中石化 checked again, the same 9… number is rejected; the 19-digit number starting
        // 100011 is then accepted.
        click(a, addCardShi);
        click(a, addCardBtn);
        assertEquals("卡号输入有误", toast());
        set(a, addCardNum, "1000111234567890123");
        set(a, addCardNum2, "1000111234567890123");
        set(a, addCardPhone, "138");
        click(a, addCardBtn);
        until(() -> "绑定成功".equals(toast()) && a.isFinishing());
        // The name left from the last case, 张, is sent with type=0 for 中石化.
        call("bindOilCard cardNo=1000111234567890123&mobile=138&name=张&type=0");
        click(a, addCardRead);
        // Clicking the agreement a second time unticks it, which disables the button again.
        assertFalse(a.findViewById(addCardBtn).isEnabled());
        click(a, registerText);
        assertEquals(".ui.home.WebNewsActivity", started(a));
    }

    @Test
    public void couponTabsAndUsableOnesPay() throws Exception {
        answer("status=2", "{'rows':[]}");
        answer("myCoupon", "{'rows':[{'id':'k','amount':'100','useType':'满减-全场','days':'7','onlyFirst':1,"
                + "'rechargeId':'a','monthlyRefuelingAmount':800}]}");
        CouponUserActivity a = open(CouponUserActivity.class, null);
        // The useType 满减-全场 is shown split into its two parts, and days 7 becomes 有效期7天.
        until(() -> shown(a, couponRecycler).equals("￥|100|满减|全场|有效期7天|"));
        // The usable tab is expected to request page size 100 with status 0.
        call("myCoupon pageNum=1&pageSise=100&status=0");
        assertEquals(R.drawable.ic_yhj_1, bg(a, couponRecycler, 0, cardBg));
        assertEquals(View.VISIBLE, row(a, couponRecycler, 0).findViewById(isaqj).getVisibility());
        row(a, couponRecycler, 0).findViewById(cardBg).performClick();
        // peek leaves the intent queued, so started can still take it below.
        Intent i = shadowOf(a).peekNextStartedActivity();
        // The coupon's id, amount, rechargeId and monthlyRefuelingAmount travel as extras.
        assertEquals(".ui.fragment.PayOilActivity k 100 a 800", started(a, "couponId", "couponPrice", "mealId", "monthlyRefuelingAmount"));
        answer("show/recharge", "{'rows':[" + PayOilActivityTest.A + "]}");
        PayOilActivity p = open(PayOilActivity.class, i);
        until(() -> shown(p, payMoney, payAllPrice, payCouponNum).equals("800|¥2180.0|-100元|"));

        // "status=2" was registered before "myCoupon", so the expired request, which holds both
        // keys, gets the empty list. The used tab falls through to "myCoupon" and shows the same
        // row with the used background.
        click(a, couponYiUse);
        call("status=1");
        until(() -> bg(a, couponRecycler, 0, cardBg) == R.drawable.ic_yhj_2);
        assertFalse(row(a, couponRecycler, 0).findViewById(cardBg).isEnabled());
        click(a, couponExpired);
        until(() -> "暂无优惠券".equals(toast()));
        assertEquals("可使用|已使用|已过期|", shown(a, couponGroup));
    }

    @Test
    public void memberOrdersOpenTheirDetail() throws Exception {
        // payType 1 is expected to read 微信 and 2 to read 支付宝. payTime 0 is formatted in the
        // default time zone, as the screen is expected to do.
        answer("member/order/list", "[{'id':'M1','payMoney':'99','payType':'1','payTime':0},{'id':'M2','payType':'2'}]");
        MemberOrderListActivity a = open(MemberOrderListActivity.class, null);
        until(() -> shown(a, rvOrderList).contains("¥99"));
        tap(a, rvOrderList, 0);
        assertEquals("¥99|M1|微信|" + new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(0L) + "|",
                shown(open(MemberOrderDetailActivity.class, next(a)), tvPayManey, tvOrderId, tvPayType, tvPayTime));
        tap(a, rvOrderList, 1);
        assertEquals("支付宝|", shown(open(MemberOrderDetailActivity.class, next(a)), tvPayType));
        // Opening the detail without an intent is expected to toast 获取订单数据失败.
        open(MemberOrderDetailActivity.class, null);
        assertEquals("获取订单数据失败", toast());
    }

    @Test
    public void orderListsOpenDetail() throws Exception {
        answer("oilcard/order", "[{'id':'o1','title':'油卡','placeOrderTime':'t1','totalPayment':'9','orderType':3}]");
        answer("mall/orders", "[{'id':'g1','title':'机油','placeOrderTime':'t2','totalPayment':'8','orderType':4}]");
        Activity a = open(OrderInfoListActivity.class, new Intent().putExtra("type", 1));
        until(() -> shown(a, rvOrder).equals("油卡|t1|¥9|"));
        tap(a, rvOrder, 0);
        // The phone extra is 1 from the list opened with type 1, and 0 from the shopping list
        // below.
        assertEquals(".ui.user.OrderDetailActivity o1 3 1", started(a, "id", "orderType", "phone"));
        OrderInfoShoppingActivity s = open(OrderInfoShoppingActivity.class, new Intent().putExtra("title", "商品订单"));
        until(() -> shown(s, rvOrder).equals("机油|t2|¥8|"));
        assertEquals("商品订单", s.getSupportActionBar().getTitle());
        // Shopping orders are requested with type=goods_order and statusType=all.
        call("mall/orders type=goods_order&statusType=all");
        tap(s, rvOrder, 0);
        assertEquals(".ui.user.OrderDetailActivity g1 4 0", started(s, "id", "orderType", "phone"));
    }

    @Test
    public void cardApplicationNeedsEveryField() throws Exception {
        answer("card/apply", "null");
        ReceiveOilActivity a = open(ReceiveOilActivity.class, null);
        // Each press reports the first empty field, so filling the fields one by one walks through
        // the five messages in form order.
        String[] msgs = {"请输入收货人", "请输入手机号", "请输入所在地区", "请输入详细地址", "请输入邮编"};
        int[] ids = {receiveName, receivePhone, receiveArea, receiveAddress, receivePostcode};
        for (int i = 0; i < 5; i++) {
            click(a, receiveBtn);
            assertEquals(msgs[i], toast());
            set(a, ids[i], "v" + i);
        }
        click(a, receiveBtn);
        until(() -> "申请成功".equals(toast()) && a.isFinishing());
        call("apply consignee=v0&mobilePhone=v1&area=v2&detailedAddress=v3&postcode=v4&");
    }

    @Test
    public void directTopUpPaysPickedAmount() throws Exception {
        signIn();
        answer("show/qb", "[{'id':'q1','needMoney':98.5,'originalMoney':100.0}]");
        answer("oilCard", PayOilActivityTest.CARD);
        // In answer data ' becomes ", so ccard/qb returns the JSON string "order".
        answer("ccard/qb", "'order'");
        answer("notPaid", "{'id':'o9'}");
        DirectPayActivity a = open(DirectPayActivity.class, null);
        until(() -> shown(a, directCardText, directRecycler).equals("中国石化 100011|100元|售价98.5元|"));
        installAlipay(a);
        tap(a, directRecycler, 0);
        ShadowDialog.getLatestDialog().findViewById(aliPay).performClick();
        // The order sends the picked selling price 98.5 and card c1, an empty coupon and
        // payType=0.
        call("ccard/qb qbId=q1&totalPayment=98.5&accountOilCardId=c1&accountCouponId=&payType=0");
        // The payment is expected to fail in the test, after which the screen opens the newest
        // unpaid order, o9.
        until(() -> "支付失败".equals(toast()) && shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(".ui.user.OrderDetailActivity o9", started(a, "id"));
        // A CleanWechatPayEvent, which WXPayEntryActivity posts for any result other than success,
        // is expected to start another screen here too.
        CleanWechatPayEvent.post();
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    @Test
    public void addressesEditedDeletedPicked() throws Exception {
        answer("address/gain", "[{'id':'d1','consignee':'张三','mobilePhone':'138','area':'北京','detailedAddress':'1号','tag':'1'}]");
        // "address/" catches the update and delete requests; "address/gain" was registered first,
        // so the list request still gets the address.
        answer("address/", "null");
        // With check=true the list is opened for picking, so tapping a row sets a result holding
        // its id and full address.
        AddressMangerActivity a = open(AddressMangerActivity.class, new Intent().putExtra("check", true));
        until(() -> shown(a, rvAddress).equals("张三|138|默认|北京1号|编辑|删除|"));
        click(a, addressAdd);
        // Saving an empty new address stops at the first field, 收货人.
        click(a, addressSave);
        assertEquals("请输入收货人", toast());
        row(a, rvAddress, 0).findViewById(tvAddressEdit).performClick();
        set(a, addressName, "李四");
        click(a, addressSave);
        until(() -> "保存成功".equals(toast()));
        // The edit keeps the other fields and sends the new name with the address's id and tag.
        call("update id=d1&consignee=李四&mobilePhone=138&area=北京&detailedAddress=1号&postcode=&tag=1");
        row(a, rvAddress, 0).findViewById(tvAddressDel).performClick();
        until(() -> "删除成功".equals(toast()));
        call("address/del id=d1");
        tap(a, rvAddress, 0);
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("d1 北京1号", r.getStringExtra("id") + " " + r.getStringExtra("address"));
    }
}

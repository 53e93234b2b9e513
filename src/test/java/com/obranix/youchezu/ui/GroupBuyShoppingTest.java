/*
 * Exercises the group-buy list and detail screens, the mall home and the checkout screen against
 * canned answers, checking shown text, colours, sort orders, request parameters and the screens
 * that taps start. Payments go through payByAlipay, which stops once the app reports Alipay
 * missing, so the tests confirm the order request's parameters while nothing is paid. One test
 * binds the mall column adapter by hand to check how home mode caps each column.
 */
package com.obranix.youchezu.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obranix.youchezu.ApiTestSupport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.GetSellResponse;
import com.obranix.youchezu.ui.adapter.ShoppingTitleAdapter;
import com.obranix.youchezu.ui.groupbuy.GroupBugActivity;
import com.obranix.youchezu.ui.groupbuy.GroupBuyListActivity;
import com.obranix.youchezu.ui.shopping.AddressMangerActivity;
import com.obranix.youchezu.ui.shopping.ShoppingMainActivity;
import com.obranix.youchezu.ui.shopping.ShoppingPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyShoppingTest extends ApiTestSupport {

    /** Taps the dialog's Alipay choice: the order is asked for, and with no Alipay app nothing is paid. */
    private static void payByAlipay(Activity a) throws Exception {
        a.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.aliPay).performClick();
        await(() -> "手机未安装支付宝".equals(toast()));
    }

    /**
     * Lets pending work run, then joins each visible row's homeContent text in order, so 'BCA'
     * means rows B, C, A top to bottom.
     */
    private static String titles(RecyclerView rv) {
        idle();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) s.append(text(rv.getChildAt(i), R.id.homeContent));
        return s.toString();
    }

    @Test
    public void groupBuyListTabsAskTheirStatusAndRowsOpenTheDetail() throws Exception {
        // Answers are keyed per status query: R feeds the first tab, O the ended tab.
        answer("groupBuying/imprestOrder?groupBuyingStatus=R",
                "[{'id':'g1','title':'团A','groupBuyingStatus':'R','imprest':'50','paymentTime':1590000000000}]",
                "groupBuying/imprestOrder?groupBuyingStatus=O", "[{'groupBuyingStatus':'O'}]");
        GroupBuyListActivity a = open(GroupBuyListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        // Status R reads '发布中' and the deposit is shown with its amount.
        assertEquals("团A 参团经费:¥50 发布中", text(row, R.id.tvMealTitle) + " " + text(row, R.id.tvPayMoney) + " "
                + text(row, R.id.tvGroupBuyStatus));
        // paymentTime is epoch milliseconds; only the date prefix is checked because the day
        // depends on the time zone.
        assertTrue(text(row, R.id.tvGroupBuyTime).startsWith("2020-05-2"));
        // Status R text is drawn in #FFFBAA43.
        assertEquals(Color.parseColor("#FFFBAA43"), ((TextView) row.findViewById(R.id.tvGroupBuyStatus)).getCurrentTextColor());
        row.performClick();
        Intent detail = next(a);
        // The row passes its id to the detail screen.
        assertEquals(GroupBugActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("id"));

        // The indicator's first child's first child holds the tab views in tab order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.magicIndicator)).getChildAt(0)).getChildAt(0);
        assertEquals("已结束", ((TextView) tabs.getChildAt(2)).getText().toString());
        // Tapping the third tab loads status O, whose rows read '已结束'.
        tabs.getChildAt(2).performClick();
        await(() -> "已结束".equals(text(rv.getChildAt(0), R.id.tvGroupBuyStatus)));
        // The picked tab takes colorAccent and the others revert to black.
        assertEquals(a.getResources().getColor(R.color.colorAccent), ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
        assertEquals(a.getResources().getColor(R.color.black), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void groupBuyDetailShowsPricesMembersAndAsksForTheDepositOrder() throws Exception {
        // rechargeOriginalCost arrives as a number while the other prices are strings; both show
        // after a yen sign.
        answer("groupBuying/get?groupBuyingId=g1", "{'id':'g1','title':'团A','imprest':'50','rechargeDiscountPrice':'900',"
                + "'rechargeOriginalCost':1000,'maxMember':10,'currentMember':3,'accountMobileList':['138']}",
                "groupBuying/imprestPay", "'order'");
        GroupBugActivity a = open(GroupBugActivity.class, new Intent().putExtra("id", "g1"));
        await(() -> text(a, R.id.tvTitle).equals("团A"));
        assertEquals("拼团价：¥900 原价：¥1000 参团经费：¥50 已参团 3/10 人", text(a, R.id.tvPrice) + " "
                + text(a, R.id.tvOriginalPrice) + " " + text(a, R.id.tvImprest) + " " + text(a, R.id.tvMember));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Each entry of accountMobileList becomes a member row.
        assertEquals("用户138 已参与", text(rv.getChildAt(0), R.id.tvPhoneNum));
        payByAlipay(a);
        // The deposit order carries the group id, the imprest 50 as totalPayment and payType 0 for
        // Alipay.
        assertTrue(asked.contains("groupBuying/imprestPay groupBuyingId=g1&totalPayment=50&payType=0"));
    }

    @Test
    public void mallShowsColumnsLimitedGoodsAndCategoryGoodsInThePickedOrder() throws Exception {
        // Goods come back as B (price 10, sales 5), C (1, 1) and A (3, 9), so each sort gives a
        // distinct order.
        answer("mall/sell/column", "[{'columnTitle':'热卖','sellColumnLinks':[{'id':'s1','title':'油','price':'9','sales':'2'}]}]",
                "mall/time/limit/sell", "[{'id':'l1','title':'限','price':'5','sales':'1'}]",
                "mall/category", "[{'id':'c1','title':'车品'},{'id':'c2','title':'生活'}]",
                "mall/goods/info", "[{'title':'B','price':'10','sales':'5'},{'title':'C','price':'1','sales':'1'},"
                        + "{'title':'A','price':'3','sales':'9'}]");
        ShoppingMainActivity a = open(ShoppingMainActivity.class, null);
        RecyclerView sell = a.findViewById(R.id.rvSell), limit = a.findViewById(R.id.rvLimit);
        RecyclerView categories = a.findViewById(R.id.rvCategory), sorts = a.findViewById(R.id.rvSort);
        RecyclerView goods = a.findViewById(R.id.rvGoods);
        await(() -> goods.getChildCount() == 3 && sell.getChildCount() == 1 && limit.getChildCount() == 1);
        // The first category, c1, is loaded on start, and columns are asked for with showType 0.
        assertTrue(asked.contains("mall/sell/column showType=0") && asked.contains("mall/goods/info categoryId=c1"));
        assertEquals("热卖", text(sell.getChildAt(0), R.id.shoppingTitle));
        View item = ((RecyclerView) sell.getChildAt(0).findViewById(R.id.titleRecycler)).getChildAt(0);
        // Column goods show the price after '¥' and sales as '已售2件', while limited goods use '￥'
        // and no unit.
        assertEquals("油 ¥9 已售2件", text(item, R.id.homeContent) + " " + text(item, R.id.homePrice) + " " + text(item, R.id.homeNum));
        assertEquals("限 ￥5 已售1", text(limit.getChildAt(0), R.id.homeContent) + " "
                + text(limit.getChildAt(0), R.id.homePrice) + " " + text(limit.getChildAt(0), R.id.homeNum));
        // Before any sort is picked, goods keep the server order.
        assertEquals("BCA", titles(goods));
        assertEquals("销量", text(sorts.getChildAt(0), R.id.tv_name));
        // Sorts 0 to 2 give sales descending (A 9, B 5, C 1), price ascending (C 1, A 3, B 10) and
        // price descending (B, A, C).
        String[] orders = {"ABC", "CAB", "BAC"};
        for (int i = 0; i < 3; i++) {
            sorts.getChildAt(i).performClick();
            assertEquals(orders[i], titles(goods));
        }
        assertEquals("生活", text(categories.getChildAt(1), R.id.tv_name));
        // A new answer for the goods path replaces the old one before the second category is
        // picked.
        answer("mall/goods/info", "[{'title':'D','price':'1','sales':'1'}]");
        categories.getChildAt(1).performClick();
        await(() -> titles(goods).equals("D"));
        assertTrue(asked.contains("mall/goods/info categoryId=c2"));
        // The column item found earlier still opens its goods by id, since picking a category
        // leaves the columns in place.
        item.performClick();
        assertEquals("s1", next(a).getStringExtra("id"));
        limit.getChildAt(0).performClick();
        assertEquals("l1", next(a).getStringExtra("id"));
    }

    /** Home mode caps the first two columns at 2 and 6 goods, by position, whichever row a holder showed before. */
    @Test
    public void homeColumnCapsFollowThePositionOnEveryBind() {
        // Eight goods per column, more than either cap, so a capped count differs from an uncapped
        // one.
        String goods = "[{},{},{},{},{},{},{},{}]";
        ShoppingTitleAdapter titles = new ShoppingTitleAdapter(RuntimeEnvironment.getApplication());
        titles.upDate(new Gson().fromJson("[{'sellColumnLinks':" + goods + "},{'sellColumnLinks':" + goods + "},{'sellColumnLinks':"
                + goods + "}]", new TypeToken<List<GetSellResponse>>() {}.getType()));
        titles.setHomePage(true);
        // Held as the raw Adapter type so createViewHolder and bindViewHolder take the holder
        // without generic casts.
        RecyclerView.Adapter adapter = titles;
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // One holder is rebound at every position, so a cap left over from an earlier bind would
        // show as a wrong count.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        RecyclerView inner = holder.itemView.findViewById(R.id.titleRecycler);
        String counts = "";
        for (int position : new int[]{2, 0, 1, 2}) {
            adapter.bindViewHolder(holder, position);
            counts += inner.getAdapter().getItemCount();
        }
        // Positions 2, 0, 1, 2 give 8, 2, 6, 8: the third column stays uncapped even after the
        // holder showed a capped one.
        assertEquals("8268", counts);
    }

    @Test
    public void shoppingPayShowsGoodsAndAddressTakesAnotherAddressAndAsksForTheOrder() throws Exception {
        // Default address d1 shows first; the address list offers only d2.
        answer("mall/goods/info/details", "{'title':'机油','price':'99','describe':'<p>好</p>'}",
                "address/gain/default", "{'id':'d1','consignee':'张三','area':'广州','detailedAddress':'1号'}",
                "address/gain", "[{'id':'d2','consignee':'李四','mobilePhone':'139','area':'深圳','detailedAddress':'2号'}]",
                "mall/pay", "'order'");
        ShoppingPayActivity a = open(ShoppingPayActivity.class, new Intent().putExtra("id", "g9"));
        await(() -> text(a, R.id.tvAddressName).equals("张三") && text(a, R.id.tvTitle).equals("机油"));
        // The describe HTML '<p>好</p>' shows as '好' once trimmed; area and detailed address are
        // joined without a space.
        assertEquals("¥99 好 广州1号", text(a, R.id.tvPrice) + " " + text(a, R.id.tvDescribe).trim() + " " + text(a, R.id.tvAddress));
        assertTrue(asked.contains("mall/goods/info/details id=g9"));

        a.findViewById(R.id.layoutAddress).performClick();
        // The address picker is started for a result; the same intent opens the picker activity so
        // it sees the same extras.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        AddressMangerActivity m = open(AddressMangerActivity.class, pick);
        RecyclerView rv = m.findViewById(R.id.rvAddress);
        await(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        // The picker's result is handed back to checkout by hand, as Robolectric does not route
        // results between activities.
        shadowOf(a).receiveResult(pick, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertEquals("李四 139 深圳2号", text(a, R.id.tvAddressName) + " " + text(a, R.id.tvAddressPhone) + " " + text(a, R.id.tvAddress));
        payByAlipay(a);
        // The order uses goods g9 and the picked address d2 instead of the default.
        assertTrue(asked.contains("mall/pay giId=g9&addressId=d2&payType=0"));
    }
}

/*
 * Drives the discovery screens under Robolectric against canned answers registered by request
 * path. Each test opens one activity, waits for its lists to fill, then checks the shown text, the
 * request strings sent and the screen a tap starts. Location results are injected by calling the
 * screens' AMap listeners directly with fixes built by located, so no real positioning runs. Each
 * test registers its own answers, so no data carries over between tests.
 */
package com.obranix.youchezu.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.obranix.youchezu.ApiTestSupport;
import com.obranix.youchezu.R;
import com.google.gson.Gson;
import com.obranix.youchezu.net.Constants;
import com.obranix.youchezu.net.response.HomeNewsResponse;
import com.obranix.youchezu.ui.adapter.InformationAdapter;
import com.obranix.youchezu.ui.find.*;
import com.obranix.youchezu.ui.home.BannerShareActivity;
import com.obranix.youchezu.ui.home.BannerViewActivity;
import com.obranix.youchezu.ui.home.InformationActivity;
import com.obranix.youchezu.ui.home.WebNewsActivity;
import com.obranix.youchezu.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindScreensTest extends ApiTestSupport {

    /**
     * Oil price answer shared by two tests; the three grades come back as 7.1, 7.6 and 8.5 and the
     * screens are expected to show them in the order 92, 95, 98.
     */
    private static final String OIL = "{'ninety_two':'7.1','ninety_five':'7.6','ninety_eight':'8.5'}";

    /**
     * Builds a fix holding only a province and an AMap error code; tests pass 0 for a usable fix
     * and another code to drive the failure path.
     */
    private static AMapLocation located(String province, int error) {
        AMapLocation location = new AMapLocation("");
        location.setProvince(province);
        location.setErrorCode(error);
        return location;
    }

    /**
     * Compares only the target component's class name, so extras are left to the caller to check.
     */
    private static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * The find tab is the fragment hosted in R.id.layoutContgent; the cast fails if another
     * fragment sits there.
     */
    private FindFragment openFind(FindMainActivity a) {
        return (FindFragment) a.getSupportFragmentManager().findFragmentById(R.id.layoutContgent);
    }

    @Test
    public void findTabShowsBannerOilTickerAndThreeNumberedNotices() throws Exception {
        // Four notices are served but only three are expected on the tab, numbered by position
        // with HTML tags stripped, so '<b>a</b>' in the first row reads '1.a'.
        answer("slideshow/index", "{'rows':[{'cover':'c','link':'share'}]}",
                "communique/list", "{'rows':[{'content':'<b>a</b>'},{},{'content':'c'},{}]}",
                "oil/card/today/oil/price", OIL);
        FindMainActivity a = open(FindMainActivity.class, null);
        FindFragment f = openFind(a);
        // The location client is already started when the tab shows, before any fix arrives.
        assertTrue(f.mLocationClient.isStarted());
        RecyclerView notices = a.findViewById(R.id.rvSystemMsgList);
        await(() -> notices.getChildCount() == 3);
        assertEquals("1.a", text(notices.getChildAt(0), R.id.tvContent));
        assertEquals("3.c", text(notices.getChildAt(2), R.id.tvContent));
        // Tapping a notice opens the full notice list, not that notice.
        notices.getChildAt(2).performClick();
        assertOpened(CommuniqueListActivity.class, next(a));
        assertTrue(asked.contains("slideshow/index pageNum=1&pageSise=5"));

        // The banner's first child is the page container, whose children are the slide views.
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        await(() -> pager.getChildCount() == 1);
        // A slide whose link is 'share' opens the share screen.
        pager.getChildAt(0).performClick();
        assertOpened(BannerShareActivity.class, next(a));
        // Detaching and reattaching rebuilds the fragment's views, so the banner is looked up
        // again and must get a fresh adapter with the same single slide.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        ViewPager again = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        await(() -> again.getAdapter() != null);
        assertEquals(1, again.getAdapter().getCount());

        // The province is sent without its provincial suffix: '广东省' goes out as city=广东 in the
        // price request.
        f.mLocationListener.onLocationChanged(located("广东省", 0));
        ViewGroup marquee = a.findViewById(R.id.findMarquee);
        // The ticker holds one TextView per grade, with the 95 entry in the middle.
        await(() -> marquee.getChildCount() == 3);
        assertEquals("92#汽油  |  7.1", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals("98#汽油  |  8.5", ((TextView) marquee.getChildAt(2)).getText().toString());
        assertTrue(asked.contains("oil/card/today/oil/price city=广东"));
    }

    @Test
    public void findEntriesOpenTheirScreensAndLocationFailuresAreReported() {
        // Empty answers leave banner and notices blank, so only the entry buttons matter here.
        answer("slideshow/index", "{}", "communique/list", "{}");
        FindMainActivity a = open(FindMainActivity.class, null);
        // Signed out, this entry shows a sign-in dialog and starts nothing.
        a.findViewById(R.id.btn_new_strategy).performClick();
        assertEquals("请先登录", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertNull(next(a));
        signIn();
        // Each id pairs with the screen at the same index; once signed in, every entry starts its
        // screen directly.
        int[] ids = {R.id.btn_new_strategy, R.id.tv_find_mtbd, R.id.btn_find_jryj, R.id.imgFindGG, R.id.tv_find_yhj};
        Class<?>[] screens = {NearbyGasActivity.class, MediaCoverageListActivity.class, InformationActivity.class,
                BannerShareActivity.class, WebNewsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertOpened(screens[i], next(a));
        }
        // With the token cleared, the activities entry still opens its page, passing it by the url
        // extra.
        SharedPreferencesUtils.saveString(Constants.USER_TOKEN, "");
        a.findViewById(R.id.tv_find_activitys).performClick();
        assertEquals("http://wap-h5.example/activity0808_consumption", next(a).getStringExtra("url"));

        // A fix with a nonzero error code is logged under the AmapError tag with the code in the
        // message; a null fix instead ends in a toast.
        openFind(a).mLocationListener.onLocationChanged(located(null, 99));
        assertTrue(ShadowLog.getLogsForTag("AmapError").stream().anyMatch(l -> l.msg.contains("ErrCode:99")));
        openFind(a).mLocationListener.onLocationChanged(null);
        assertEquals("定位失败,请查看权限是否开启", toast());
    }

    @Test
    public void noticeListShowsAllNoticesAsHtmlAndOpensTheTappedOnesUrl() throws Exception {
        // All four notices are listed here, unlike the tab's three, including rows with no title
        // or content.
        answer("communique/list", "{'rows':[{'title':'t','content':'<b>x</b>'},{'url':'u2'},{},{}]}");
        CommuniqueListActivity a = open(CommuniqueListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> rv.getChildCount() == 4);
        assertEquals("t", text(rv.getChildAt(0), R.id.tvTitle));
        assertEquals("x", text(rv.getChildAt(0), R.id.tvContent));
        // Row 1 starting below row 0's bottom shows a gap is kept between cards.
        assertTrue(rv.getChildAt(1).getTop() > rv.getChildAt(0).getBottom());
        rv.getChildAt(1).performClick();
        // The tapped notice's url is passed to the web screen unchanged.
        Intent web = next(a);
        assertOpened(WebNewsActivity.class, web);
        assertEquals("u2", web.getStringExtra("url"));
    }

    @Test
    public void activityListLabelsStatusOpensOnlyRunningOnesAndLoadsMore() throws Exception {
        // Status 0 is a running activity with a link; statuses 1 and 2 get labels and cannot be
        // opened.
        answer("slideshow/indexHistory", "{'rows':[{'status':0,'link':'http://x/a'},{'status':1},{'status':2}]}");
        ActiveListActivity a = open(ActiveListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.rvActive);
        await(() -> rv.getChildCount() == 3);
        assertTrue(asked.contains("slideshow/indexHistory pageNum=1&pageSise=10"));
        // Running rows hide the status card.
        assertNotEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.cardStatus).getVisibility());
        assertEquals("已结束", text(rv.getChildAt(1), R.id.tvStatus));
        assertEquals("敬请期待", text(rv.getChildAt(2), R.id.tvStatus));
        rv.getChildAt(1).performClick();
        rv.getChildAt(2).performClick();
        // Taps on ended or upcoming rows start nothing.
        assertNull(next(a));
        rv.getChildAt(0).performClick();
        assertEquals("http://x/a", next(a).getStringExtra("url"));
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        await(() -> asked.contains("slideshow/indexHistory pageNum=3&pageSise=13"));
        // Loading more is served the same three-row answer, so the list is expected to grow from 3
        // to 6 rows.
        await(() -> rv.getAdapter().getItemCount() == 6);
    }

    @Test
    public void informationShowsLocatedProvincePricesAndNews() throws Exception {
        answer("real/time/info/index", "{'rows':[{'title':'n','content':'<i>c</i>','url':'u'}]}",
                "oil/card/today/oil/price", OIL);
        InformationActivity a = open(InformationActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.infoRecycler);
        await(() -> rv.getChildCount() == 1);
        assertTrue(asked.contains("real/time/info/index pageNum=1&pageSise=20"));
        // Content is shown without its HTML tags: '<i>c</i>' reads 'c'.
        assertEquals("n c", text(rv.getChildAt(0), R.id.infoTitle) + " " + text(rv.getChildAt(0), R.id.infoContent));
        rv.getChildAt(0).performClick();
        assertEquals("u", next(a).getStringExtra("url"));
        ((InformationAdapter) rv.getAdapter()).upDate(new Gson().fromJson("{'rows':[{'title':'m'}]}", HomeNewsResponse.class).rows);
        // A row lacking content shows an empty string rather than stale text; row() fetches the
        // row again because the old view may have been rebound.
        assertEquals("", text(row(a, R.id.infoRecycler, 0), R.id.infoContent));

        // Here the listener belongs to the activity itself; one fix fills the three location
        // labels and triggers the price request.
        a.mLocationListener.onLocationChanged(located("广东省", 0));
        // The 98 price lands in the view with id oil97, so waiting on it means all prices are in.
        await(() -> text(a, R.id.oil97).equals("8.5"));
        // Each location label shows the province in square brackets.
        assertEquals("[广东省] [广东省] [广东省] 7.1 7.6", text(a, R.id.location) + " " + text(a, R.id.location1) + " "
                + text(a, R.id.location2) + " " + text(a, R.id.oil92) + " " + text(a, R.id.oil95));
        assertTrue(asked.contains("oil/card/today/oil/price city=广东"));
    }

    @Test
    public void mediaCoverageRowsShowTitleDateAndOpenTheirPage() throws Exception {
        // createTime is epoch milliseconds: 1590000000000 is 2020-05-20 18:40 UTC, which reads as
        // the 20th or the 21st depending on the time zone, hence the prefix check below.
        answer("media_report/list", "{'rows':[{'title':'m','createTime':1590000000000,'url':'u'}]}");
        MediaCoverageListActivity a = open(MediaCoverageListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> rv.getChildCount() == 1);
        assertEquals("m", text(rv.getChildAt(0), R.id.tvTitle));
        assertTrue(text(rv.getChildAt(0), R.id.tvDate).startsWith("2020-05-2"));
        rv.getChildAt(0).performClick();
        Intent web = next(a);
        assertOpened(WebNewsActivity.class, web);
        assertEquals("u", web.getStringExtra("url"));
    }

    @Test
    public void nearbyGasListsTheFoundStationsNumbered() {
        NearbyGasActivity a = open(NearbyGasActivity.class, null);
        a.onLocationChanged(located("广东省", 0));
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem("1", new LatLonPoint(23, 113), "中石化", "天河路1号"));
        pois.add(new PoiItem("2", new LatLonPoint(23, 113), "中石油", "中山路2号"));
        // The search callback is called directly with one page of two stations and code 1000; rows
        // are numbered from 1 in result order.
        a.onPoiSearched(PoiResult.createPagedResult(null, null, null, null, 1, 1, pois), 1000);
        idle();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals("1 中石化 天河路1号", text(rv.getChildAt(0), R.id.tvOilNum) + " "
                + text(rv.getChildAt(0), R.id.tvOilName) + " " + text(rv.getChildAt(0), R.id.tvOilAddress));
        assertEquals("2", text(rv.getChildAt(1), R.id.tvOilNum));
        // A null result with another code ends in the no-stations toast.
        a.onPoiSearched(null, 1802);
        assertEquals("未搜索到附近加油站", toast());
    }

    @Test
    public void violationQueryTakesPickedPrefixAndNumbersAndListsViolations() throws Exception {
        // Two violations: the first has every field and handled 0, the second only handled 1.
        answer("jvhePort/violation", "{'lists':[{'date':'d','act':'闯红灯','fen':'6','money':'200',"
                + "'wzcity':'广州','handled':0},{'handled':1}]}");
        FindViolationQueryActivity a = open(FindViolationQueryActivity.class, null);
        a.findViewById(R.id.btnQuery).performClick();
        assertEquals("请选择车牌归属地", toast());
        a.findViewById(R.id.tvCarBelong).performClick();
        idle();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The picker grid holds 33 prefixes; child 32 lying below child 0 shows the grid wraps
        // into several rows.
        assertEquals(33, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildAt(32).getTop() > grid.getChildAt(0).getTop());
        // Position 26 holds '粤'; picking it closes the dialog and fills the prefix field.
        grid.getChildAt(26).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("粤", text(a, R.id.tvCarBelong));
        set(a, R.id.etPlateNum, "B12345");
        set(a, R.id.etEngineNum, "E1");
        set(a, R.id.etFrameNum, "F1");
        a.findViewById(R.id.btnQuery).performClick();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        await(() -> rv.getChildCount() > 0);
        // The plate is sent as prefix plus typed number, with plate type 02 alongside the engine
        // and frame numbers.
        assertTrue(asked.contains("jvhePort/violation licencePlate=粤B12345&licencePlateType=02&engineNumber=E1&frameNumber=F1"));
        View row = rv.getChildAt(0);
        // handled 0 reads '暂未处理'.
        assertEquals("d 6 200 闯红灯 广州 暂未处理", text(row, R.id.tvTime) + " " + text(row, R.id.tvFen) + " "
                + text(row, R.id.tvMoney) + " " + text(row, R.id.tvAtc) + " " + text(row, R.id.tvAddress) + " "
                + text(row, R.id.tvHandled));
        // The second row may not be laid out yet, so it is scrolled into view before its holder is
        // read; handled 1 reads '已处理'.
        rv.scrollToPosition(1);
        idle();
        assertEquals("已处理", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tvHandled));
    }

    @Test
    public void bannerViewShowsItsImageAndShareOpensTheShareSheet() {
        // The imageId extra picks the drawable the banner screen shows.
        BannerViewActivity v = open(BannerViewActivity.class, new Intent().putExtra("imageId", R.drawable.banner_long));
        ImageView image = v.findViewById(R.id.imgBanner);
        assertEquals(R.drawable.banner_long, shadowOf(image.getDrawable()).getCreatedFromResId());
        BannerShareActivity s = open(BannerShareActivity.class, null);
        s.findViewById(R.id.btnShare).performClick();
        // Share wraps an ACTION_SEND intent with non-empty text in a chooser.
        Intent chooser = next(s);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
    }
}

/*
 * Builds the discovery screen: a rotating banner, a row of entry buttons, a system announcement
 * list and a scrolling marquee of local fuel prices. onCreateView wires up the views, then
 * initData starts three separate flows: the banner request, the announcement request and an AMap
 * location fix. When the fix succeeds, the province name goes to getOilInfo and the prices become
 * colored marquee lines. The images and links lists are filled together in one loop, so the same
 * index in each belongs to one slide, and the banner click handler depends on that pairing.
 */
package com.obranix.youchezu.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.obranix.youchezu.App;
import com.obranix.youchezu.R;
import com.obranix.youchezu.net.response.GetOilInfoResponse;
import com.obranix.youchezu.net.response.IndexResponse;
import com.obranix.youchezu.net.response.SystemCommuniqueResponse;
import com.obranix.youchezu.ui.BaseFragment;
import com.obranix.youchezu.ui.adapter.CommuniqueAdapter2;
import com.obranix.youchezu.ui.home.BannerShareActivity;
import com.obranix.youchezu.ui.home.InformationActivity;
import com.obranix.youchezu.ui.home.WebNewsActivity;
import com.obranix.youchezu.utils.BannerSkipUtils;
import com.obranix.youchezu.utils.DialogLoginUtils;
import com.obranix.youchezu.utils.GlideImageLoader;
import com.obranix.youchezu.utils.SharedPreferencesUtils;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {
    private MainViewModel viewModel;
    /**
     * Cover image URLs in banner order, paired by index with links.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Target links for the banner slides, in the same order and of the same size as images.
     */
    private List<String> links = new ArrayList<>();
    Banner banner;
    MarqueeView marqueeView;
    private RecyclerView rvSystemMsgList;
    private CommuniqueAdapter2 mCommuniqueAdapter2;


    //油价
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new MainViewModel();
        View view = inflater.inflate(R.layout.fragemtn_find, null);
        banner = view.findViewById(R.id.banner);
        marqueeView = view.findViewById(R.id.findMarquee);


        view.findViewById(R.id.tv_find_activitys).setOnClickListener(v ->
                //活动
                startActivity(new Intent(getContext(), WebNewsActivity.class)
                        .putExtra("url", "http://wap-h5.example/activity0808_consumption")));

        view.findViewById(R.id.tv_find_yhj).setOnClickListener(v ->
                //有奖有惊喜
                startActivity(new Intent(getContext(), WebNewsActivity.class)
                        .putExtra("url", "http://wap.example/#/zanyou"))
        );

        view.findViewById(R.id.tv_find_mtbd).setOnClickListener(v ->
                //媒体报道
                ActivityUtils.startActivity(MediaCoverageListActivity.class));

        // This entry needs a signed-in user; otherwise it shows the login dialog instead of
        // opening NearbyGasActivity.
        view.findViewById(R.id.btn_new_strategy).setOnClickListener(v ->
                {

                    if (!SharedPreferencesUtils.isLogin()) {
                        new DialogLoginUtils().dialogLogin(getContext());
                    } else {
                        ActivityUtils.startActivity(NearbyGasActivity.class);
                    }

                });

        view.findViewById(R.id.btn_find_jryj).setOnClickListener(v ->
                ActivityUtils.startActivity(InformationActivity.class));

        view.findViewById(R.id.imgFindGG).setOnClickListener(v ->
                ActivityUtils.startActivity(BannerShareActivity.class));
        rvSystemMsgList = view.findViewById(R.id.rvSystemMsgList);

        mCommuniqueAdapter2 = new CommuniqueAdapter2();
        rvSystemMsgList.setAdapter(mCommuniqueAdapter2);
        rvSystemMsgList.setLayoutManager(new LinearLayoutManager(getContext()));

        // initView and initData run only after banner, marqueeView and the adapter are all
        // assigned, because both methods use them.
        initView();
        initData();

        return view;
    }

    /**
     * The clicked position is the slide index and picks the link at the same index in links, which
     * initViewPager fills.
     */
    private void initView() {
        //Banner轮播点击
        banner.setOnBannerListener(position -> BannerSkipUtils.skip(getContext(),links.get(position)));
    }

    private void initData() {
        initViewPager();
        initLocation();
        // Only a non-empty announcement list replaces the adapter data; a null emission or an
        // empty list changes nothing.
        viewModel.getSystemCommunique().observe(this, resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case LOADING:
                    break;
                case SUCCESS:
                    List<SystemCommuniqueResponse.Rows> rowsList = resource.data.rows;
                    if (rowsList != null && rowsList.size() != 0) {
                        mCommuniqueAdapter2.setNewData(rowsList);
                    }
                    break;
                case ERROR:
                    ToastUtils.errMake(getActivity(), resource.errorCode);
                    break;
            }
        });
    }


    private void initViewPager() {
        // Requests banner entries with 1 and 5 as arguments; each returned row becomes one slide.
        viewModel.index(1, 5).observe(
                this,
                resource -> {
                    if (resource == null) {
                        return;
                    }
                    switch (resource.status) {
                        case SUCCESS:
                            List<IndexResponse.Rows> rowsList = resource.data.rows;
                            if (rowsList != null && rowsList.size() != 0) {
                                // A second success, as after the view is recreated, replaces
                                // what is already in images and links.
                                images.clear();
                                links.clear();
                                for (IndexResponse.Rows row : rowsList) {
                                    images.add(row.cover);
                                    links.add(row.link);
                                }
                                // The banner starts only after both lists are filled, so every
                                // slide has a link at its index.
                                setBanner();
                            }
                            break;
                        case ERROR:
                            ToastUtils.errMake(mActivity, resource.errorCode);
                            break;
                    }
                }
        );
    }

    /**
     * Runs on each successful banner response, applying the settings again and restarting the
     * banner with the current images.
     */
    private void setBanner() {
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置图片资源
        banner.setImages(images);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //开始调用的方法，启动轮播图。
        banner.start();
    }


    /**
     * 初始化  定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(App.getContext());
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 单次定位时获取最近的定位结果
        mLocationOption.setOnceLocationLatest(true);
        // 开启缓存机制
        mLocationOption.setLocationCacheEnable(true);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }


    /**
     * 异步获取定位结果
     */
    public AMapLocationListener mLocationListener = location -> {
        // A null result means no location came back, and the user is shown a hint about
        // permissions.
        if (null != location) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // The province name is cut at its first 省, so 广东省 becomes 广东; a name without that
                // character, such as 北京市, is passed unchanged.
                getLocationOil(location.getProvince().split("省")[0]);
                // Stopping after the first success means later fixes send no further oil price
                // requests.
                mLocationClient.stopLocation();
            } else {
                //定位失败
                Log.e("AmapError",
                        "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
            }
        } else {
            Toast.makeText(getContext(), "定位失败,请查看权限是否开启", Toast.LENGTH_SHORT).show();
        }
    };

    private void getLocationOil(String province) {
        Log.e("province", "province==============" + province);
        // On success, builds one marquee line for each fuel grade from the response.
        viewModel.getOilInfo(province).observe(this, oilInfoResponseResource -> {
            switch (oilInfoResponseResource.status) {
                case SUCCESS:
                    GetOilInfoResponse data = oilInfoResponseResource.data;
                    if (data == null) {
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    // Each label plus its separator, 92#汽油 and then two spaces, a bar and two
                    // spaces, is exactly 10 characters long, which the span range below relies on.
                    list.add("92#汽油  |  " + data.ninety_two);
                    list.add("95#汽油  |  " + data.ninety_five);
                    list.add("98#汽油  |  " + data.ninety_eight);
                    List<SpannableString> spans = new ArrayList<>();
                    // A single span object is applied to every line and colors characters 0 to 10,
                    // the label, white, while the price keeps its default color.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));

                    for (int i = 0; i < list.size(); i++) {
                        String string = list.get(i);
                        // A line of 10 characters or fewer has no value after the separator, so it
                        // is left out of the marquee.
                        if (!TextUtils.isEmpty(string) && string.length() > 10) {
                            SpannableString span = new SpannableString(string);
                            span.setSpan(colorSpan, 0, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spans.add(span);
                        }
                    }
                    // startWithList replaces the marquee contents with these lines.
                    marqueeView.startWithList(spans);
                    break;
                case ERROR:
                    ToastUtils.errMake(getActivity(), oilInfoResponseResource.errorCode);
                    break;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is stopped and destroyed here because initLocation creates a new one each
        // time the view is created.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}

/*
 * A news screen that also shows fuel prices for the user's province. initData starts a one-shot
 * AMap location request and loads the first page of news into the list. When a location succeeds,
 * the listener writes the province into three labels, asks MainViewModel for that province's oil
 * prices and stops locating; the price observer then fills the 92, 95 and 97 fields. onDestroy
 * stops and releases the location client created in initLocation.
 */
package com.obranix.youchezu.ui.home;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obranix.youchezu.App;
import com.obranix.youchezu.R;
import com.obranix.youchezu.databinding.ActivityHomeInformationBinding;
import com.obranix.youchezu.net.response.GetOilInfoResponse;
import com.obranix.youchezu.net.response.HomeNewsResponse;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.InformationAdapter;
import com.obranix.youchezu.utils.ToastUtils;
import com.obranix.youchezu.view.MainViewModel;

public class InformationActivity extends BaseActivity {

    private ActivityHomeInformationBinding informationBinding;
    private MainViewModel viewModel;
    private InformationAdapter adapter;

    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void setContentLayout() {
        informationBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_information);
        // initData uses viewModel, so it has to exist before initData runs.
        viewModel = new MainViewModel();
    }

    @Override
    public void initView() {
        setSupportActionBar(informationBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initData() {
        //初始化定位
        initLocation();
        //资讯列表
        adapter = new InformationAdapter(this);
        informationBinding.infoRecycler.setAdapter(adapter);
        //请求网络
        getNews();
    }

    /**
     * mLocationListener is a field initializer, so it is already set when this runs even though it
     * is declared further down.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(App.getContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix using the latest location; the listener also stops the client
        // after its first success.
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationCacheEnable(true);
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    public AMapLocationListener mLocationListener = location -> {
        if (null != location) {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                String province = location.getProvince();
                informationBinding.location.setText(String.format("[%s]", province));
                informationBinding.location1.setText(String.format("[%s]", province));
                informationBinding.location2.setText(String.format("[%s]", province));
                // Only the part before the first "省" is sent, so "广东省" becomes "广东"; a name
                // without "省" is sent whole.
                getLocationOil(province.split("省")[0]);
                // Stopping here keeps a later callback from requesting the oil prices again.
                mLocationClient.stopLocation(); //停止定位
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        } else {
            // A null location means the SDK returned nothing, which the toast blames on a missing
            // permission.
            Toast.makeText(this, "定位失败,请查看权限是否开启", Toast.LENGTH_SHORT).show();
        }
    };

    //网络获取 根据定位城市获取油价
    private void getLocationOil(String province) {
        viewModel.getOilInfo(province).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    break;
                case SUCCESS:
                    GetOilInfoResponse oilInfo = resource.data;
                    // A success with no body leaves the price fields as they were.
                    if (oilInfo == null) return;
                    informationBinding.oil92.setText(oilInfo.ninety_two);
                    informationBinding.oil95.setText(oilInfo.ninety_five);
                    informationBinding.oil97.setText(oilInfo.ninety_eight);
                    break;
                case ERROR:
                    ToastUtils.errMake(InformationActivity.this, resource.errorCode);
                    break;
            }
        });
    }

    //网络获取 资讯列表
    private void getNews() {
        // Requests page 1 with 20 items; the progress bar shows only while the request is LOADING.
        viewModel.getNews(1, 20).observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    informationBinding.progress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    informationBinding.progress.setVisibility(View.GONE);
                    HomeNewsResponse homeNewsListData = resource.data;
                    if (homeNewsListData == null) return;
                    // The response's rows go straight to the adapter; paging past the first 20
                    // items is not requested.
                    adapter.upDate(homeNewsListData.rows);
                    break;
                case ERROR:
                    informationBinding.progress.setVisibility(View.GONE);
                    ToastUtils.errMake(InformationActivity.this, resource.errorCode);
                    break;
            }
        });
    }

    //销毁定位
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initData having created the client, since the field starts as null.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}

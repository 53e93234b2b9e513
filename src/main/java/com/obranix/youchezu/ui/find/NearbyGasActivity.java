/*
 * Gets one high-accuracy fix from the AMap location client, then runs an asynchronous POI search
 * for 加油站 in that city, bounded to a circle of SEARCH_RADIUS around the fix, and lists the
 * results. The activity is the listener for both steps: onLocationChanged stops locating and
 * starts the search, and onPoiSearched fills the adapter. A null location or a failed search shows
 * a toast, while a location error code is only logged. The client is stopped and destroyed in
 * onDestroy.
 */
package com.obranix.youchezu.ui.find;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obranix.youchezu.App;
import com.obranix.youchezu.R;
import com.obranix.youchezu.ui.BaseActivity;
import com.obranix.youchezu.ui.adapter.NearbyGasAdapter;

/**
 * 附近加油站: locates once, then lists the petrol stations within 5 km.
 */
public class NearbyGasActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * In metres: 5000 gives the 5 km circle.
     */
    private static final int SEARCH_RADIUS = 5000;

    private AMapLocationClient mLocationClient;
    private NearbyGasAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_nearby_gas);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new NearbyGasAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mLocationClient = new AMapLocationClient(App.getContext());
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocationLatest(true);
        option.setLocationCacheEnable(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix is reported to the user as a likely permission problem.
        if (location == null) {
            Toast.makeText(this, "定位失败,请查看权限是否开启", Toast.LENGTH_SHORT).show();
            return;
        }
        // On an error code nothing is shown and locating is not stopped here.
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            Log.e("AmapError", "location Error, ErrCode:" + location.getErrorCode()
                    + ", errInfo:" + location.getErrorInfo());
            return;
        }
        // One good fix is enough for the search.
        mLocationClient.stopLocation();
        // Keyword 加油站 with an empty type, limited to the fix's city; the bound set below narrows
        // it to the circle.
        PoiSearch.Query query = new PoiSearch.Query("加油站", "", location.getCity());
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(location.getLatitude(), location.getLongitude()), SEARCH_RADIUS));
        poiSearch.setOnPoiSearchListener(this);
        // The result arrives in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // A non-success code or a missing result only shows a toast; a result whose POI list is
        // empty still goes to the adapter.
        if (code != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            Toast.makeText(this, "未搜索到附近加油站", Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.setNewData(poiResult.getPois());
    }

    /**
     * Single-POI lookups are never started by this screen, so this stays empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping before destroying ends any locating still running, such as after a fix that
        // came back with an error.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
}

/*
 * Lets the user pick an address on a Baidu map by turning the device location, a typed keyword or
 * a chosen city into a map centre, then reverse-geocoding that centre into a list of nearby places
 * shown under the map. Control runs from loadData into initMap, whose map-loaded callback starts
 * locating. Locating, keyword search and map drags each end in reverseGeocodeAt, whose result is
 * posted to the main thread and turned into Address rows by showPoiResults. currentLatLng is
 * shared state that drag handling compares against, so an unmoved map is not looked up twice.
 * Tapping a row posts the chosen Address on the event bus under the tag ADD_ADDRESS_ACTIVITY and
 * closes the screen.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityPoiSearchBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;
import com.cyvitec.farm_shop.mvp.presenter.PoiSearchPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.AddressAdapter2;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.NoLastLineItemDecoration;

import app.util2.ResourceUtils;
import app.util2.LoadingDialogManager;
import app.util2.LocationUtils;
import app.util2.LocationHelper;
import app.util2.ToastUtils;
import app.dialog.ResultCallback;
import app.di.ActivityComponentFactory;
import shop.mvp.contract.CityDataView;
import app.api.MessageEvent;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/*选择地址
* */
public class PoiSearchActivity extends TBaseActivity<ActivityPoiSearchBinding, PoiSearchPresenter>
        implements CityDataView, BaiduMap.OnMapStatusChangeListener {
    /**
     * Assigned once in initMap and null until then, so moveMapTo and updateMyLocation depend on
     * initMap having run.
     */
    public            BaiduMap     baiduMap;
    /**
     * Backing rows for addressAdapter; showPoiResults clears and refills this instance, and
     * moveToAddress clears it before a new lookup.
     */
    public            List<Address> addressList = new ArrayList<>();
    public            AddressAdapter2 addressAdapter;
    public AlertDialogBuilder      dialog;//定位未开启的弹窗
    /**
     * Passed back into LocationHelper.reverseGeoCode on every lookup and replaced by what it
     * returns, then destroyed in onDestroy.
     */
    public            GeoCoder           geoCoder = null; //地址解析
    /**
     * Last centre looked up; onMapStatusChangeFinish compares the new map target with it before
     * starting another reverse geocode.
     */
    public            LatLng             currentLatLng;
    /**
     * Bound to the main looper in initMap; reverse-geocode results are posted through it, and
     * onDestroy removes anything still pending.
     */
    public            Handler            mainHandler;
    /**
     * Read only by initMap, which hands it to the map view's onCreate; null on a first launch.
     */
    private           Bundle             mSavedState;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131492937;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Kept before super.onCreate, which runs loadData and so initMap.
        mSavedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Registers this activity as the view in the injection graph before injecting its fields.
        ActivityComponentFactory.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void loadData() {
        // Needed for the city-selection and address events below to arrive; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        initMap();
    }

    @Override
    public void initListeners() {
        // The city label and its image both open city selection, while the relocate button,
        // relocate text and locate icon all re-centre on the device; clickListener dispatches by
        // view id.
        mBinding.addressSearch.tvContentSearchText.setOnClickListener(clickListener);
        mBinding.addressSearch.ivContentSearchImage.setOnClickListener(clickListener);
        mBinding.relocateButton.setOnClickListener(clickListener);
        mBinding.relocateText.setOnClickListener(clickListener);
        mBinding.locateIcon.setOnClickListener(clickListener);
        mBinding.addressSearch.cetContentLayoutSearch.setOnClickListener(clickListener);
        mBinding.titleBar.setListener((v, action, extra) -> onTitleBarClicked(v, action, extra));
        // addressAdapter is only assigned in initViews, so it must already exist here or this call
        // throws NullPointerException.
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address item = (Address) adapter.getItem(position);
                // Sends the tapped row under key 3001; this class's own onMessageEvent subscribes
                // to the same tag and handles that key too.
                EventBus.getDefault().post(new MessageEvent(3001, item), "ADD_ADDRESS_ACTIVITY");
                killMyself();
            }
        });
        mBinding.addressSearch.cetContentLayoutSearch.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //软键盘不自动弹起
        mBinding.addressSearch.cetContentLayoutSearch.setFocusableInTouchMode(false);
        mBinding.addressSearch.cetContentLayoutSearch.setFocusable(false);

        //列表
        mBinding.poiList.setLayoutManager(new LinearLayoutManager(this));
        NoLastLineItemDecoration lineItemDecoration = new NoLastLineItemDecoration(this, RecyclerView.VERTICAL);
        lineItemDecoration.setDrawable(ContextCompat.getDrawable(this, 2131231368));
        mBinding.poiList.addItemDecoration(lineItemDecoration);
        mBinding.poiList.addItemDecoration(new ListSpacesItemDecoration(0));

        // Starts empty; showPoiResults later replaces its data with addressList.
        addressAdapter = new AddressAdapter2(new ArrayList<>());
        mBinding.poiList.setAdapter(addressAdapter);

    }

    /**
     * Reads the city label on each click, so both city selection and keyword search start from the
     * city currently shown.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onSingleClick(View v) {
            String city = mBinding.addressSearch.tvContentSearchText.getText().toString().trim();
            if (v.getId() == 2131297730 || v.getId() == 2131296875) {
                //跳转到选择城市
                CitySelectActivity.launch(PoiSearchActivity.this, city);
            } else if (v.getId() == 2131296910 || v.getId() == 2131297964 || v.getId() == 2131296941) {
                // Clears the keyword first, so the field does not keep a search term that no
                // longer matches the re-centred map.
                clearSearchInput();
                //定位到当前位置
                locateCurrentPosition();
            } else if (v.getId() == 2131296665) {
                //输入关键字
                AddressSearchActivity.launch(PoiSearchActivity.this, city, 2, false,-1);
            }
        }
    };

    private void onTitleBarClicked(View v, int action, String extra) {
        // Only action 2 is handled; every other title-bar action is ignored.
        if (action == 2) {
            onBackPressed();
        }
    }

    // 软键盘搜索键：按关键字搜索
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed; returning false for any other action leaves
        // it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = mBinding.addressSearch.cetContentLayoutSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                // An empty or whitespace-only keyword shows a toast and starts no search.
                ToastUtils.show("\u8bf7\u8f93\u5165\u5173\u952e\u5b57");
            } else {
                searchPoi(keyword);
                ResourceUtils.hideKeyboard(mBinding.addressSearch.cetContentLayoutSearch);
            }
            return true;
        }
        return false;
    }

    public final void clearSearchInput() {
        mBinding.addressSearch.cetContentLayoutSearch.setText("");
    }

    //定位到当前位置
    public final void locateCurrentPosition() {
        // With location services off, no fix is attempted; the dialog instead offers to open
        // settings or fall back to a city search.
        if (LocationUtils.isLocationEnabled(this)) {
            LocationHelper.startLocateWithCallback(this, new ResultCallback<Address>() {
                @Override
                public void onResult(Address result) {
                    // A null result, or a latitude equal to Double.MIN_VALUE, counts as a failed
                    // fix and leads to the city fallback in onLocationFailed.
                    if (result != null && result.getBaiduLatitude() != Double.MIN_VALUE) {
                        onAddressSelected(result);
                    } else {
                        onLocationFailed();
                    }

                }
            });
        } else {
            showLocationDialog();
        }
    }


    //初始化地图
    public final void initMap() {
        // Created before the map is set up, so any reverse-geocode callback that follows a load
        // already has a handler to post to.
        mainHandler = new Handler(getMainLooper());
        mBinding.mapView.onCreate(this, mSavedState);
        // The guard stops a second initMap call from registering the load callback again, though
        // the map view's onCreate above still runs each time.
        if (baiduMap == null) {
            mBinding.mapView.showZoomControls(false);
            baiduMap = mBinding.mapView.getMap();
            baiduMap.setMyLocationEnabled(true);
            baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    // Locating waits for the map to load, because a successful result moves the
                    // map and places a marker on it.
                    locateCurrentPosition();
                }
            });
        }
    }

    // 按关键字搜索地点，关键字为空时搜索城市
    public void searchPoi(String s) {
        // Example: with the label showing X and s null, the search looks for X within X, i.e. the
        // city itself; with s set to park, it looks for park within X.
        String city = mBinding.addressSearch.tvContentSearchText.getText().toString().trim();
        String key = TextUtils.isEmpty(s) ? city : s;
        LocationHelper.searchPoi(city, key, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> allAddr = poiResult.getAllPoi();
                // Only the first hit is used: the map jumps there at zoom 16 and the rows come
                // from a reverse geocode of that point, not from the search list; no hits leaves
                // map and list unchanged.
                if (allAddr != null && allAddr.size() > 0) {
                    //更新当前位置
                    currentLatLng = new LatLng(allAddr.get(0).getLocation().latitude, allAddr.get(0).getLocation().longitude);
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(currentLatLng, 16);
                    baiduMap.setMapStatus(update);
                    reverseGeocodeAt(currentLatLng);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });

    }

    @Override
    public ActivityPoiSearchBinding createBinding() {
        return ActivityPoiSearchBinding.inflate(getLayoutInflater());
    }

    public void showLocationDialog() {
        // Keeps a dialog that is already showing rather than stacking a second one when locating
        // is retried.
        if (dialog == null || !dialog.isDialogShowing()) {
            dialog = AlertDialogBuilder.locationPrompt(this)
                    .setPositiveListener(v -> openLocationSettings(v)).setNegativeListener(v -> retrySearch(v))
                    .build().showDialog();
        }
    }

    public final void onLocationFailed() {
        // Falls back to the city cached in App, shows the content area and searches that city by
        // name.
        setSearchText(App.getInstance().getCityName());
        ToastUtils.show("\u5b9a\u4f4d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u5b9a\u4f4d\u662f\u5426\u5f00\u542f");
        setProgressVisible(true);
        searchPoi(null);
    }

    private void openLocationSettings(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The dialog is dismissed first so it is not left open behind the settings screen.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
    }

    private void retrySearch(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Declining the settings prompt searches the label's city instead of the device location.
        searchPoi(null);
    }

    public final void onAddressSelected(Address address) {
        IntegralDataRequester.updateCityName(address.getCityName());
        //更新用户地址
        updateMyLocation(address);
        // Set before the move so the map-status-finish event that follows compares against this
        // point rather than an older one.
        currentLatLng = new LatLng(address.getBaiduLatitude(), address.getBaiduLongitude());
        moveToAddress(address);
        // Hides the content area that onLocationFailed shows.
        setProgressVisible(false);
    }


    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void showCityData(CityData cityData) {
        // The label always takes the city name; only when isMapFlag is false is the keyword
        // cleared and that city searched.
        setSearchText(cityData.getCityName());
        if (!cityData.isMapFlag()) {
            //显示定位
            clearSearchInput();
            searchPoi(null);
        }
    }

    // 回到定位坐标和详细地址
    public void moveToAddress(Address a) {
        // A null address is ignored.
        if (a != null) {
            moveMapTo(new LatLng(a.getBaiduLatitude(), a.getBaiduLongitude()));
            // Old rows are dropped at once, so stale places are not shown while the reverse
            // geocode is pending.
            addressList.clear();
            addressAdapter.notifyDataSetChanged();
        }
    }

    public final void setSearchText(String s) {
        mBinding.addressSearch.tvContentSearchText.setText(s);
    }

    public final void setProgressVisible(boolean visible) {
        if (visible) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);

        } else {
            mBinding.contentLayout.setVisibility(View.GONE);

        }
    }

    public void moveMapTo(LatLng l) {
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(l, 16);
        baiduMap.setMapStatus(update);
        // The drag listener is attached only here, so map drags start lookups only after a
        // successful device locate has moved the map once.
        baiduMap.setOnMapStatusChangeListener(this);
        //更新标记位置
        LocationHelper.showLocationMarker(baiduMap, l);
        reverseGeocodeAt(l);
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    //地图移动结束后按中心点重新检索
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng target = mapStatus.target;
        // Worked case: after locating at A, the move to A ends with target A and nothing happens;
        // a drag to B ends with target B, which becomes currentLatLng and is geocoded.
        if (!LocationHelper.isSameLocation(currentLatLng, target)) {
            currentLatLng = target;
            reverseGeocodeAt(target);
        }
    }

    public final void reverseGeocodeAt(LatLng l) {
        // A null point is ignored, so callers need not check before calling.
        if (l == null) return;
        geoCoder = LocationHelper.reverseGeoCode(geoCoder, l, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Posting through mainHandler keeps the list update on the UI thread, whichever
                // thread delivers the result.
                mainHandler.post(() -> showPoiResults(LocationHelper.getPoiList(reverseGeoCodeResult)));
            }
        });
    }

    // 显示坐标附近的推荐地址
    public final void showPoiResults(List<PoiInfo> infoList) {
        // When no places come back, a toast is shown and the previous rows stay as they were.
        if (infoList == null || infoList.size() == 0) {
            ToastUtils.show("\u6ca1\u6709\u67e5\u5230\u76f8\u5173\u4fe1\u606f");
            return;
        }
        // Rebuilt if null, since the field is public and can be reassigned from elsewhere.
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        addressList.clear();
        for (int i = 0; i < infoList.size(); i++) {
            Address address = new Address();
            address.setPoiTitle(infoList.get(i).getName());
            address.setAddress(infoList.get(i).getAddress());
            address.setBaiduLatitude(infoList.get(i).getLocation().latitude);
            address.setBaiduLongitude(infoList.get(i).getLocation().longitude);
            address.setCityName(infoList.get(i).getCity());
            address.setDistrictName(infoList.get(i).getArea());
            address.setProvinceName(infoList.get(i).getProvince());
            addressList.add(address);

        }
        if (addressList.size() > 0) {
            // Only the first place gets current tag 1, marking it apart from the rest.
            addressList.get(0).setCurrentTag(1);
        }

        addressAdapter.setNewData(addressList);
        // Scrolls to the top so the tagged first row is visible after each refresh.
        mBinding.poiList.scrollToPosition(0);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so that on recreation the map view can restore from it through
        // mSavedState.
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle, so it must receive the resume and pause
        // calls along with the activity.
        mBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed first; then the event bus registration, geocoder, pending
        // main-thread posts and my-location layer are released.
        mBinding.mapView.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_SELECT_CITY")
    public void onUserSelectCityEvent(MessageEvent messageEvent) {
        // The event body must be a String city name; any other type throws ClassCastException.
        String city = (String) messageEvent.getBody();
        setSearchText(city);
        clearSearchInput();
        //显示定位
        searchPoi(null);
    }

    //跟新地址信息
    public final void updateMyLocation(Address address) {
        // Builds from the plain latitude and longitude fields, while onAddressSelected centres the
        // map on the Baidu coordinates.
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(address.getRadius())
                .direction(address.getDirection())
                .latitude(address.getLatitude())
                .longitude(address.getLongitude())
                .build();
        baiduMap.setMyLocationData(data);
    }

    //接收地址
    @Subscriber(mode = ThreadMode.MAIN, tag = "ADD_ADDRESS_ACTIVITY")
    public void onMessageEvent(MessageEvent event) {
        // Only key 3001 is handled, the same key this activity posts on a row tap; it resets the
        // label to the city cached in App.
        switch (event.getKey()) {
            case 3001:
                setSearchText(App.getInstance().getCityName());
                break;
        }
    }
}

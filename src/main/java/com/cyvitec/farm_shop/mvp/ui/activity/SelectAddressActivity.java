/*
 * Builds one scrolling list for choosing a delivery location, made of three sections: the user's
 * saved delivery addresses, the current location and addresses near it. reloadAddresses starts two
 * independent flows. One is the presenter's address request, answered in onAddressLoaded. The
 * other is a location request that, once it succeeds, runs a POI search and a reverse geocode to
 * fill the nearby section. Each flow sets its own ready flag, and refreshAdapterData rebuilds
 * allAddresses only when all three flags are set, so the sections always appear in the same order.
 * Row taps open the first shop of an address or ask the server for the shop nearest a location,
 * and placeholder rows start login, add-address, settings or shop-list screens.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivitySelectAddressBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.presenter.SelectAddressPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.SelectShopAndAddressAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.cyvitec.farm_shop.app.permissions.PermissionsUtil;
import net.shop.NearestShopApi;
import app.api.MessageEvent;
import app.dialog.ResultCallback;
import app.util2.LoadingDialogManager;
import app.util2.LocationHelper;
import app.util2.ScreenUtils2;
import app.util2.ShopAddressHelper;
import app.util2.ToastUtils;
import common.shop.client.di.component.SelectAddressComponent;
import common.shop.client.mvp.contract.SelectAddressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 选择收货地址
 */

@Deprecated
public class SelectAddressActivity extends TBaseActivity<ActivitySelectAddressBinding, SelectAddressPresenter> implements SelectAddressView {

    private SelectShopAndAddressAdapter adapter;

    /**所有的地址列表*/
    private List<Address> allAddresses = new ArrayList<>();

    /**我的收货地址*/
    private List<Address> deliveryAddresses = new ArrayList<>();

    /**当前地址*/
    private List<Address> currentAddresses = new ArrayList<>();

    /**附近地址*/
    private List<Address> nearbyAddresses = new ArrayList<>();
    /**
     * Readiness flags for the delivery, current-location and nearby sections. reloadAddresses and
     * locateCurrent clear them, and each section's loader sets its own flag back to true.
     */
    private boolean deliveryReady = false;
    private boolean locationReady = false;
    private boolean poiReady = false;

    /**
     * Set only by a successful location fix. While it is null, searchPoi skips the search and just
     * marks the nearby section ready.
     */
    private LatLng currentLatLng;
    private String provinceName;
    /**
     * Passed into LocationHelper.reverseGeoCode, which returns the instance to keep for the next
     * call. It is destroyed in onDestroy.
     */
    private GeoCoder geoCoder = null;
    /**
     * Current page of the nearby search. At 1 or below, onNearbyPoiResult replaces the nearby
     * section; higher values append to it.
     */
    private int pageIndex = 1;

    //地址回调
    private Handler handler;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SelectAddressComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {


    }

    @Override
    public ActivitySelectAddressBinding createBinding() {
        return ActivitySelectAddressBinding.inflate(getLayoutInflater());
    }



    @Override
    public void initViews() {
        ((ActivitySelectAddressBinding)mBinding).titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((ActivitySelectAddressBinding)mBinding).refreshLayout.setEnableLoadMore(false);
        ((ActivitySelectAddressBinding)mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivitySelectAddressBinding)mBinding).recyclerView.addItemDecoration(new SpacesItemDecoration(0,ScreenUtils2.dp2px( 8)));
        adapter=new SelectShopAndAddressAdapter(allAddresses);
        ((ActivitySelectAddressBinding)mBinding).recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Registers for the login event handled by onUserLoginEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Created before reloadAddresses starts any search, so the search and geocode callbacks
        // can post onto it and update lists on the thread that ran loadData.
        handler = new Handler();
        reloadAddresses();
    }

    @Override
    public void initListeners() {
        ((ActivitySelectAddressBinding)mBinding).searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts a search, and it restarts from page 1. Returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    pageIndex = 1;
                    searchPoi(pageIndex);
                }
                return false;
            }
        });

        ((ActivitySelectAddressBinding)mBinding).refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //下拉刷新
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                searchPoi(pageIndex);

            }

            //上拉加载更多
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more is switched off in initViews. When it is enabled, this moves to the
                // next page, whose results onNearbyPoiResult appends instead of replacing.
                pageIndex++;
                searchPoi(pageIndex);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = (Address) SelectAddressActivity.this.adapter.getData().get(position);
                // Type 0 rows open their first shop. Type 3 rows, which are the located address
                // and nearby POIs, look up the nearest shop. Title and placeholder rows do nothing
                // on a plain tap.
                if (address.getItemType()==0){
                    openShopList(address);
                } else if (address.getItemType()==3) {
                    confirmAddress(address);
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Address address = (Address) adapter.getData().get(position);
            // The locate buttons re-run location after a permission check. The centre button of a
            // placeholder acts on its noAddressType: 1 starts login, 2 opens add-address, 3 opens
            // this app's settings page and 4 opens the shop list.
            if (view.getId() == R.id.cl_to_location || view.getId() == R.id.cl_add_address){
                //定位
                checkLocationPermission();
            } else if (view.getId() == R.id.tv_selected_persion_center){
                if (address.getNoAddressType()==1){
                    //去登录
                    App.getInstance().ensureLoggedIn();
                } else if (address.getNoAddressType()==2){
                    //去新增
                    goAddAddress();
                } else if (address.getNoAddressType()==3){
                    //跳转开启定位权限
                    Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(mIntent);
                } else if (address.getNoAddressType()==4){
                    //跳转确认门店
                    goShopList();
                }
            }
        });

    }

    /**
     * 检测定位权限
     */
    private void checkLocationPermission() {
        // Requests only ACCESS_FINE_LOCATION. On denial only a toast is shown, and the
        // current-location section stays as it was.
        PermissionsUtil.requestPermissions(this, new PermissionsUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                locateCurrent();
            }

            @Override
            public void onDenied(List<Permission> deniedPermissions) {
                ToastUtils.show("定位权限被拒绝，可前往应用设置里开启");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 打开地址的第一个门店
     *
     * @param address
     */
    private void openShopList(Address address) {
        if (address!=null){
            // Addresses without shops are ignored, so tapping them does nothing.
            if (address.getShopList()!=null&&address.getShopList().size()>0){
                App.getInstance().setSelectedIndex(100);
                ShopAddressHelper.saveAddressAndShop(address,address.getShopList().get(0));
                ShopAddressHelper.navigateToHome(this,1);
            }
        }
    }

    /**
     * 确认选中的地址
     *
     * @param address
     */
    private void confirmAddress(Address address) {
        if (address == null) {
            return;
        }
        // Sends the address's Baidu coordinates, with manualPosition set to 1, to ask for the
        // nearest shop.
        HashMap<String, Object> params = new HashMap<>();
        params.put("longitude", address.getBaiduLongitude());
        params.put("latitude", address.getBaiduLatitude());
        params.put("manualPosition", 1);
        NearestShopApi.fetchNearest(this, params, new NearestShopApi.ResultCallback<AddressAndShop>() {
            @Override
            public void onSuccess(AddressAndShop addressAndShop) {
                // The tapped address is cached only after the shop lookup succeeds, so a failure
                // leaves the cached address unchanged and shows the error text instead.
                App.getInstance().getCache().setAddress(address);
                ShopAddressHelper.chooseShop(SelectAddressActivity.this, addressAndShop);
            }

            @Override
            public void onFailure(Exception e) {
                SelectAddressActivity.this.showMessage(e.getMessage());
            }
        });
    }

    /**
     * 附近地址搜索
     */
    public void searchPoi(int pageIndex) {
        hideKeyboard();
        // With no location fix there is nothing to search around. The nearby section is marked
        // ready with its current contents so the rest of the list can render.
        if(currentLatLng==null){
            dismissRefresh();
            poiReady=true;
            refreshAdapterData();
            return;
        }
        ((ActivitySelectAddressBinding)mBinding).refreshLayout.autoRefresh();
        String city = App.getInstance().getCityName();
        String searchKey = ((ActivitySelectAddressBinding)mBinding).searchInput.getText().toString().trim();
        // An empty search box falls back to the city name, so a blank box searches for the city
        // itself within that city.
        if (TextUtils.isEmpty(searchKey)){
            searchKey=city;
        }
        LocationHelper.searchPoi(city, searchKey, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                List<PoiInfo> poiInfos = poiResult.getAllPoi();
                if (poiInfos!=null&&!poiInfos.isEmpty()){
                    // Only the first POI hit is used. Its coordinates are reverse geocoded, and
                    // the POIs returned for that point become the nearby section. An empty result
                    // is posted as null, which onNearbyPoiResult reports as a failure.
                    LatLng latLng = new LatLng(poiInfos.get(0).getLocation().latitude,poiInfos.get(0).getLocation().longitude);
                    reverseGeocode(latLng);
                } else {
                    handler.post(() -> onNearbyPoiResult(null));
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

    /**
     * 关闭刷新控件
     */
    private void dismissRefresh() {
        // Finishes whichever of the refresh and load-more animations is running.
        if (((ActivitySelectAddressBinding)mBinding).refreshLayout==null){
            return;
        }
        if (((ActivitySelectAddressBinding)mBinding).refreshLayout.isRefreshing()){
            ((ActivitySelectAddressBinding)mBinding).refreshLayout.finishRefresh();
        }
        if (((ActivitySelectAddressBinding)mBinding).refreshLayout.isLoading()){
            ((ActivitySelectAddressBinding)mBinding).refreshLayout.finishLoadMore();
        }
    }


    private void goAddAddress() {
        if (App.getInstance().ensureLoggedIn()){
            // A sticky event with code 3003 is posted before the screen starts, so the add-address
            // screen can still receive it when it subscribes later. Nothing happens when
            // ensureLoggedIn returns false.
            EventBus.getDefault().postSticky(new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
            Intent intent = new Intent(this,AddAddressActivity.class);
            launchActivity(intent);
        }
    }

    private void goShopList() {
        Intent intent = new Intent(this,ShopListActivity.class);
        startActivity(intent);
    }


    /**
     * 定位
     *
     */
    private void locateCurrent() {
        // Clearing both flags holds the list back until the location result and the nearby search
        // that follows it have both reported.
        locationReady = false;
        poiReady = false;

        // With permission, the result arrives later: null goes to showLocationFailure and anything
        // else to applyLocatedAddress. Without permission, the same failure rows are built right
        // here and nearby is marked ready, since no search will run.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationHelper.startLocateWithCallback(this, new ResultCallback<Address>() {
                @Override
                public void onResult(Address address) {
                    if (address == null) {
                        showLocationFailure();
                    } else {
                        applyLocatedAddress(address);
                    }
                }
            });
            return;
        }

        currentAddresses.clear();
        Address titleAddress = new Address();
        titleAddress.setAddress("当前定位地址");
        titleAddress.setItemType(2);
        currentAddresses.add(titleAddress);

        Address failureAddress = new Address();
        failureAddress.setAddress("定位失败");
        failureAddress.setItemType(4);
        // noAddressType 4 makes this row's button open the shop list.
        failureAddress.setNoAddressType(4);
        currentAddresses.add(failureAddress);
        locationReady = true;
        poiReady = true;
        refreshAdapterData();
    }

    private void showLocationFailure() {
        currentAddresses.clear();
        Address titleAddress = new Address();
        titleAddress.setAddress("当前定位地址");
        titleAddress.setItemType(2);
        currentAddresses.add(titleAddress);

        Address failureAddress = new Address();
        failureAddress.setAddress("定位失败");
        failureAddress.setItemType(4);
        failureAddress.setNoAddressType(4);
        currentAddresses.add(failureAddress);
        locationReady = true;
        // No search follows a failed fix, so the nearby section is declared ready here as well.
        poiReady = true;
        refreshAdapterData();
    }

    private void applyLocatedAddress(Address located) {
        currentAddresses.clear();
        // The fix becomes the centre that searchPoi requires before it will search.
        currentLatLng = new LatLng(located.getBaiduLatitude(), located.getBaiduLongitude());
        provinceName = located.getProvinceName();

        Address titleAddress = new Address();
        titleAddress.setAddress("当前定位地址");
        titleAddress.setItemType(2);
        currentAddresses.add(titleAddress);

        // Type 3 makes the located address tappable like a nearby POI, which leads to
        // confirmAddress.
        located.setItemType(3);
        located.setCurrentLocation(true);
        currentAddresses.add(located);

        locationReady = true;
        // poiReady is still false here, so this call does not render yet. The list appears after
        // searchPoi reports.
        refreshAdapterData();

        pageIndex = 1;
        searchPoi(pageIndex);
    }

    private void reloadAddresses() {
        deliveryReady = false;
        locationReady = false;
        poiReady = false;
        // Both loaders start together, and whichever finishes last triggers the render.
        loadDeliveryAddresses();
        locateCurrent();
    }

    private void loadDeliveryAddresses() {
        deliveryAddresses.clear();
        // Logged-out users get a title and a login placeholder at once. Otherwise the presenter
        // fetches the addresses and answers through onAddressLoaded.
        if (!App.getInstance().isLoggedIn()) {
            Address titleAddress = new Address();
            titleAddress.setAddress("我的收货地址");
            titleAddress.setItemType(1);
            deliveryAddresses.add(titleAddress);

            Address loginAddress = new Address();
            loginAddress.setAddress("登录后使用常用收货地址");
            loginAddress.setItemType(4);
            loginAddress.setNoAddressType(1);
            deliveryAddresses.add(loginAddress);
            deliveryReady = true;
            refreshAdapterData();
        } else {
            presenter.getAddressList();
        }
    }

    public void onNearbyPoiResult(List<PoiInfo> poiResult) {
        dismissRefresh();
        // A null list means the search or geocode failed. The section keeps its previous contents
        // and is marked ready so the rest of the list still shows.
        if (poiResult == null) {
            ToastUtils.show("查找附近地址失败，请刷新重试");
            poiReady = true;
            refreshAdapterData();
            return;
        }
        // Page 1 rebuilds the section with its title, and later pages append. For example, page 1
        // with 5 POIs gives 6 rows (the title plus 5), and page 2 with 3 POIs brings the section
        // to 9.
        if (pageIndex <= 1) {
            nearbyAddresses.clear();
            Address nearbyTitle = new Address();
            nearbyTitle.setAddress("附近地址");
            nearbyTitle.setItemType(1);
            nearbyAddresses.add(nearbyTitle);
        }

        for (int i = 0; i < poiResult.size(); i++) {
            Address address = new Address();
            address.setPoiTitle(poiResult.get(i).getName());
            address.setAddress(poiResult.get(i).getAddress());
            // Each POI becomes a type-3 row flagged as a POI address and not the current location.
            // It carries the POI's Baidu coordinates, which confirmAddress later sends.
            address.setDeliveryFlag(5);
            address.setBaiduLatitude(poiResult.get(i).getLocation().latitude);
            address.setBaiduLongitude(poiResult.get(i).getLocation().longitude);
            address.setItemType(3);
            address.setCurrentLocation(false);
            address.setPoiAddress(true);
            nearbyAddresses.add(address);
        }
        poiReady = true;
        refreshAdapterData();
    }

    private void reverseGeocode(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        geoCoder = LocationHelper.reverseGeoCode(geoCoder, latLng, new OnGetGeoCoderResultListener() {
            private void handleReverseResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                List<PoiInfo> poiResult = LocationHelper.getPoiList(reverseGeoCodeResult);
                onNearbyPoiResult(poiResult);
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The geocoder result is posted to the handler, so onNearbyPoiResult changes the
                // lists and views on the handler's thread.
                handler.post(() -> handleReverseResult(reverseGeoCodeResult));
            }
        });
    }

    /**
     *  设置收货地址列表
     * @param addressToBean
     */
    @Override
    public void onAddressLoaded(AddressToBean addressToBean) {
        deliveryAddresses.clear();
        // A null response leaves the delivery section empty, with no title, and marks it ready.
        if (addressToBean==null){
            deliveryReady = true;
            refreshAdapterData();
            return;
        }

        Address titleAddress = new Address();
        titleAddress.setAddress("我的收货地址");
        titleAddress.setItemType(1);
        deliveryAddresses.add(titleAddress);
        if (addressToBean.getPossibleAddress()!=null&&addressToBean.getPossibleAddress().size()!=0){
            deliveryAddresses.addAll(addressToBean.getPossibleAddress());
        } else {
            //无可配送的收货地址
            Address noDeliveryAddress = new Address();
            // When there is no deliverable address, this placeholder carries noAddressType 2, and
            // its button opens the add-address screen.
            noDeliveryAddress.setAddress("当前暂无可配送的收货地址");
            noDeliveryAddress.setItemType(4);
            noDeliveryAddress.setNoAddressType(2);
            deliveryAddresses.add(noDeliveryAddress);
            deliveryReady = true;
            refreshAdapterData();
        }

        //不可用地址
        if (addressToBean.getImpossibleAddress()!=null&&addressToBean.getImpossibleAddress().size()>0){
            Address unAvalibaleAddress = new Address();
            unAvalibaleAddress.setAddress("当前不可用收货地址");
            unAvalibaleAddress.setItemType(1);
            deliveryAddresses.add(unAvalibaleAddress);
            deliveryAddresses.addAll(addressToBean.getImpossibleAddress());
        }

        //判断默认地址
        if (App.getInstance().getAddress()!=null&&App.getInstance().getAddress().getId()!=null){
            for (Address address:deliveryAddresses){
                if (App.getInstance().getAddress().getId().equals(address.getId())){
                    address.setChecked(true);
                }
            }
        }

        deliveryReady = true;
        refreshAdapterData();
    }

    private void refreshAdapterData() {
        // Renders only once all three sections have reported. It rebuilds allAddresses in place
        // because the adapter was created over that same list object.
        if (!deliveryReady || !locationReady || !poiReady) {
            return;
        }

        allAddresses.clear();
        allAddresses.addAll(deliveryAddresses);
        allAddresses.addAll(currentAddresses);
        allAddresses.addAll(nearbyAddresses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "TAG_USER_LOGIN")
    public void onUserLoginEvent(MessageEvent event){
        reloadAddresses();
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard of the search box's window before each search.
        if (imm.isActive()) {
            ((InputMethodManager) ((ActivitySelectAddressBinding) mBinding).searchInput.getContext().getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(((ActivitySelectAddressBinding) mBinding).searchInput.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus, destroys the geocoder and drops pending handler posts, so no
        // late search result updates the list after the activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}

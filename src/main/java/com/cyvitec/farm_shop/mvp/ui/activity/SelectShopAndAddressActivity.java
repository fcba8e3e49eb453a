/*
 * Presents one scrolling list for picking a delivery address or shop, built from three sections
 * that load on their own: the user's saved addresses from the presenter, the device's current
 * location, and nearby points of interest from reverse geocoding. initListeners calls reloadAll,
 * which loads saved addresses and starts locating. A good fix triggers reverse geocoding and a
 * presenter city lookup, and showCityInfo may then restart a POI search. Each section fills its
 * own list and calls refreshList, which joins them into the adapter's displayItems. Event bus
 * messages for login, added addresses and city choice rerun parts of this loading.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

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
import com.cyvitec.farm_shop.app.permissions.PermissionsUtil;
import com.cyvitec.farm_shop.databinding.ActivitySelectShopAndAddressBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.model.entity.CityData;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.presenter.SelectShopAndAddressPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.SelectShopAndAddressAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import com.tbruyelle.rxpermissions2.Permission;
import net.shop.NearestShopApi;
import app.util2.ScreenUtils2;
import app.util2.ShopAddressHelper;
import app.util2.LoadingDialogManager;
import app.util2.LocationHelper;
import app.util2.ToastUtils;
import app.dialog.ResultCallback;
import app.di.DaggerSelectShopAndAddressComponent;
import shop.mvp.contract.AddressView2;
import app.api.MessageEvent;
import common.farm.shop.mvp.ui.widget.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements AddressView2, so the presenter's results come back through showAddress, showCityInfo
 * and showError.
 */
public class SelectShopAndAddressActivity extends TBaseActivity<ActivitySelectShopAndAddressBinding, SelectShopAndAddressPresenter> implements AddressView2 {

    /**
     * Created in initViews over displayItems; loadData and refreshList dereference it, so
     * initViews must already have run.
     */
    public SelectShopAndAddressAdapter addressAdapter;
    /**
     * The adapter's backing list; only refreshList rewrites it, in the order saved addresses,
     * location section, then nearby section.
     */
    public List<Address> displayItems = new ArrayList<>();
    /**
     * Saved-address section, filled by loadUserAddresses or showAddress and always led by a header
     * row.
     */
    public List<Address> deliveryAddresses = new ArrayList<>();
    /**
     * Location section: a title row plus either the located address or a failure placeholder.
     */
    public List<Address> locationItems = new ArrayList<>();
    public List<Address> nearbyItems = new ArrayList<>();
    /**
     * Null until the first reverse geocode; LocationHelper.reverseGeoCode takes the current
     * instance and returns the one to keep, which onDestroy releases.
     */
    public GeoCoder geoCoder = null;
    /**
     * Main-looper handler; geocoder callbacks post through it so the lists and adapter are changed
     * on the main thread.
     */
    public Handler mainHandler;

    /**
     * Set true only by a successful fix; searchPoi does no network search while it is false.
     */
    public boolean locationValid;
    /**
     * Zero means the next nearby result replaces the nearby section; a larger value makes
     * onNearbyPoisLoaded append instead.
     */
    public int pageIndex = 0;
    /**
     * Kept by selectShop so showError can confirm the same address once the presenter replies.
     */
    public Address selectedAddress;

    /**
     * Read from the launch intent and passed on to the search screen and the navigation helpers.
     */
    public int pageTag;

    @Override
    public ActivitySelectShopAndAddressBinding createBinding() {
        return ActivitySelectShopAndAddressBinding.inflate(getLayoutInflater());
    }

    /**
     * The text view and the icon open the city picker, and the search field opens the address
     * search; both get the city text read at click time.
     */
    public final NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            String city = mBinding.addressSearch.tvContentSearchText.getText().toString().trim();
            if (view.getId() == R.id.tv_content_search_text || view.getId() == R.id.iv_content_search_image) {
                CitySelectActivity.launch(SelectShopAndAddressActivity.this, city);
            } else if (view.getId() == R.id.cet_content_layout_search) {
                AddressSearchActivity.launch(SelectShopAndAddressActivity.this, city, 1, false, pageTag);
            }
        }
    };

    /**
     * Button type 2 acts as back and type 3 opens the add-address flow; any other type does
     * nothing.
     */
    private void onBottomBarAction(View radius, int buttonType, String chinese) {
        if (buttonType == 2) {
            onBackPressed();
        } else if (buttonType == 3) {
            openAddAddress();
        }
    }

    /**
     * Child-view clicks on a row: the change and delete views ask for location again, and the
     * action view dispatches on the placeholder's noAddressType.
     */
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Address addressItem = (Address) adapter.getData().get(position);
        if (view.getId() == R.id.tv_change || view.getId() == R.id.iv_delete) {
            requestLocationPermission();
        } else if (view.getId() == R.id.tv_action) {
            // Type 1 is the logged-out placeholder, type 2 the no-deliverable-address placeholder,
            // and type 3 the no-permission placeholder from startLocating.
            if (addressItem.getNoAddressType() == 1) {
                App.getInstance().ensureLoggedIn();
            } else if (addressItem.getNoAddressType() == 2) {
                openAddAddress();
            } else if (addressItem.getNoAddressType() == 3) {
                // Opens this app's system details page, where the location permission can be
                // granted by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    public static void launch(Activity activity, boolean closeCurrent, int pageTag) {
        Intent intent = new Intent(activity, SelectShopAndAddressActivity.class);
        intent.putExtra("pageTag", pageTag);
        activity.startActivity(intent);
        // Finishing after startActivity lets the new screen replace the caller in the back stack.
        if (closeCurrent) {
            activity.finish();
        }
    }

    @Override
    public void loadData() {
        mBinding.addressSearch.tvContentSearchText.setOnClickListener(clickListener);
        mBinding.addressSearch.ivContentSearchImage.setOnClickListener(clickListener);
        mBinding.addressSearch.cetContentLayoutSearch.setOnClickListener(clickListener);

        mBinding.titleBar.setListener(this::onBottomBarAction);

        // Type 0 rows go to selectShop and type 3 rows (the located address and nearby points) go
        // to selectAddress; header and placeholder rows ignore taps.
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address item = addressAdapter.getData().get(position);
                if (item.getItemType() == 0) {
                    selectShop(item);
                } else if (item.getItemType() == 3) {
                    selectAddress(item);
                }
            }
        });
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    public void initListeners() {
        // Registers for the login, add-address and city events before the first load starts.
        EventBus.getDefault().register(this);
        // Must exist before reloadAll, because a successful fix leads to geocoder callbacks that
        // post to this handler.
        mainHandler = new Handler(getMainLooper());
        reloadAll();
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // With focus disabled, a tap on the search field reaches clickListener and opens the
        // search screen instead of a keyboard.
        mBinding.addressSearch.cetContentLayoutSearch.setFocusableInTouchMode(false);
        mBinding.addressSearch.cetContentLayoutSearch.setFocusable(false);
        // Pull to refresh and load more are both off; finishRefresh only stops any indicator that
        // might be showing.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 8 dp converted to pixels, used as vertical spacing between rows.
        int px = ScreenUtils2.dpToPx(8);
        mBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, px));
        // The adapter holds displayItems itself, so refreshList changes it in place and only needs
        // notifyDataSetChanged.
        addressAdapter = new SelectShopAndAddressAdapter(displayItems);
        mBinding.recyclerView.setAdapter(addressAdapter);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // getInt returns 0 when the launch intent carried no pageTag.
        pageTag = extras.getInt("pageTag");
    }

    /**
     * Rebuilds the saved-address section from the presenter's result; a null result leaves the
     * section empty and just redraws.
     */
    @Override
    public void showAddress(AddressToBean addressBean) {
        deliveryAddresses.clear();
        if (addressBean == null) {
            refreshList();
            return;
        }
        Address header = new Address();
        header.setAddress("我的收货地址");
        header.setItemType(1);
        deliveryAddresses.add(header);

        // With no deliverable addresses, a placeholder with noAddressType 2 is added, so its
        // action button opens the add-address flow.
        if (addressBean.getPossibleAddress() == null || addressBean.getPossibleAddress().size() == 0) {
            Address empty = new Address();
            empty.setAddress("当前暂无可配送的收货地址");
            empty.setItemType(4);
            empty.setNoAddressType(2);
            deliveryAddresses.add(empty);
            refreshList();
        } else {
            deliveryAddresses.addAll(addressBean.getPossibleAddress());
        }

        // Unavailable addresses get their own header and are only added when the list is
        // non-empty.
        if (addressBean.getImpossibleAddress() != null && addressBean.getImpossibleAddress().size() > 0) {
            Address unavailableHeader = new Address();
            unavailableHeader.setAddress("当前不可用收货地址");
            unavailableHeader.setItemType(1);
            deliveryAddresses.add(unavailableHeader);
            deliveryAddresses.addAll(addressBean.getImpossibleAddress());
        }

        // Marks as checked every row whose id equals the app's current address id; header rows
        // built here have no id and never match.
        if (App.getInstance().getAddress() != null && App.getInstance().getAddress().getId() != null) {
            for (Address item : deliveryAddresses) {
                if (App.getInstance().getAddress().getId().equals(item.getId())) {
                    item.setChecked(true);
                }
            }
        }
        refreshList();
    }

    /**
     * Asks for fine location; on grant startLocating runs, and on denial only a toast appears and
     * the list stays as it was.
     */
    public final void requestLocationPermission() {
        PermissionsUtil.requestPermissionsDelayed(this, new PermissionsUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                startLocating();
            }

            @Override
            public void onDenied(List<Permission> permissions) {
                ToastUtils.showToast("定位权限被拒绝，可前往应用设置里开启");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public final void clearSearchText() {
        mBinding.addressSearch.cetContentLayoutSearch.setText("");
    }

    /**
     * With permission, the fix comes back through a callback; without it, the location section
     * becomes a title plus a placeholder whose action opens app settings.
     */
    public final void startLocating() {
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationHelper.startLocateWithCallback(this, new ResultCallback<Address>() {
                @Override
                public void onResult(Address address) {
                    // A null result or a latitude equal to Double.MIN_VALUE counts as no fix.
                    if (address == null || address.getBaiduLatitude() == Double.MIN_VALUE) {
                        onLocateFailed();
                    } else {
                        onLocateSucceeded(address);
                    }
                }
            });
        } else {
            locationItems.clear();
            Address title = new Address();
            title.setAddress("当前定位地址");
            title.setItemType(2);
            locationItems.add(title);

            Address fail = new Address();
            fail.setAddress("定位失败");
            fail.setItemType(4);
            fail.setNoAddressType(3);
            locationItems.add(fail);
            refreshList();
        }
    }

    /**
     * Falls back to the app's city name for the search text. Because locationValid is now false,
     * the following restartSearch only redraws the list.
     */
    public final void onLocateFailed() {
        locationValid = false;
        ToastUtils.showToast("定位失败，请检查定位是否开启");
        setSearchText(App.getInstance().getCityName());
        locationItems.clear();
        Address title = new Address();
        title.setAddress("当前定位地址");
        title.setItemType(2);
        locationItems.add(title);
        Address fail = new Address();
        fail.setAddress("定位失败");
        fail.setItemType(4);
        fail.setNoAddressType(4);
        locationItems.add(fail);
        refreshList();
        restartSearch(null);
    }

    /**
     * The fix becomes a type 3 row flagged as current location, so tapping it goes to
     * selectAddress.
     */
    public final void onLocateSucceeded(Address location) {
        locationValid = true;
        locationItems.clear();
        Address title = new Address();
        title.setAddress("当前定位地址");
        title.setItemType(2);
        locationItems.add(title);

        location.setItemType(3);
        location.setCurrentLocation(true);
        locationItems.add(location);
        refreshList();

        // Nearby points are looked up around the fix, and the presenter resolves its city, which
        // answers through showCityInfo.
        reverseGeocodeLocation(new LatLng(location.getBaiduLatitude(), location.getBaiduLongitude()));
        if (presenter != null) {
            presenter.loadCity(location.getCityName());
        }
    }

    /**
     * Resets pageIndex so the result replaces the nearby section instead of adding to it.
     */
    public final void reverseGeocodeLocation(LatLng latLng) {
        pageIndex = 0;
        geoCoder = LocationHelper.reverseGeoCode(geoCoder, latLng, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
                // The geocoder may call back off the main thread, so the list update is posted to
                // mainHandler.
                mainHandler.post(() -> handleReverseResult(result));
            }

            private void handleReverseResult(ReverseGeoCodeResult geoCodeResult) {
                List<PoiInfo> list = LocationHelper.getPoiList(geoCodeResult);
                onNearbyPoisLoaded(list);
            }
        });
    }

    /**
     * Turns geocoder points into nearby rows. For example, with pageIndex 0 and four points,
     * nearbyItems becomes one header plus four type 3 rows, five entries.
     */
    public void onNearbyPoisLoaded(List<PoiInfo> poiInfos) {
        finishRefresh();
        // A null list means the lookup failed: a toast is shown and the existing rows are redrawn
        // unchanged.
        if (poiInfos == null) {
            ToastUtils.showToast("查找附近地址失败，请刷新重试");
            refreshList();
            return;
        }
        if (pageIndex <= 0) {
            nearbyItems.clear();
            Address header = new Address();
            header.setAddress("附近地址");
            header.setItemType(1);
            nearbyItems.add(header);
        }

        for (int i = 0; i < poiInfos.size(); i++) {
            Address item = new Address();
            item.setPoiTitle(poiInfos.get(i).getName());
            item.setAddress(poiInfos.get(i).getAddress());
            // Each point row gets delivery flag 5 and the poi-address flag, with coordinates from
            // the point's location.
            item.setDeliveryFlag(5);
            item.setBaiduLatitude(poiInfos.get(i).getLocation().latitude);
            item.setBaiduLongitude(poiInfos.get(i).getLocation().longitude);
            item.setItemType(3);
            item.setCurrentLocation(false);
            item.setPoiAddress(true);
            nearbyItems.add(item);
        }
        refreshList();
    }

    /**
     * Starts a new search from page zero; a null or empty city makes searchPoi use the search text
     * as the city.
     */
    public final void restartSearch(String newCityName) {
        pageIndex = 0;
        searchPoi(pageIndex, newCityName);
    }

    public void searchPoi(int pageIndex, String newCity) {
        if (!locationValid) {
            refreshList();
            return;
        }
        // The text shown in the search bar is the keyword. If newCity is empty it is also the
        // city, so for a text "X" and a null newCity, both are "X".
        String keyword = mBinding.addressSearch.tvContentSearchText.getText().toString().trim();
        String cityName;
        if (TextUtils.isEmpty(newCity)) {
            cityName = keyword;
        } else {
            cityName = newCity;
        }

        LocationHelper.searchPoi(keyword, cityName, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Only the first point found is used, as the centre for a reverse geocode that
                // fills the nearby section; an empty result changes nothing.
                List<PoiInfo> list = poiResult.getAllPoi();
                if (list != null && !list.isEmpty()) {
                    LatLng ponit = new LatLng(list.get(0).getLocation().latitude, list.get(0).getLocation().longitude);
                    reverseGeocodeAt(ponit);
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
     * Like reverseGeocodeLocation but leaves pageIndex alone, so restartSearch's reset to zero
     * decides whether the nearby section is replaced; a null point is ignored.
     */
    public final void reverseGeocodeAt(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        geoCoder = LocationHelper.reverseGeoCode(geoCoder, latLng, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
                mainHandler.post(() -> handleReverseResult(result));
            }

            private void handleReverseResult(ReverseGeoCodeResult geoCodeResult) {
                List<PoiInfo> list = LocationHelper.getPoiList(geoCodeResult);
                onNearbyPoisLoaded(list);
            }
        });
    }

    /**
     * Stops any refresh or load-more indicator; the null check covers a layout that is not bound.
     */
    public final void finishRefresh() {
        if (mBinding.refreshLayout == null) {
            return;
        }
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh();
        }
        if (mBinding.refreshLayout.isLoading()) {
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Synchronized so that two rebuilds of displayItems cannot interleave. The labels are only
     * updated when the binding exists, but the list is rebuilt either way.
     */
    public final synchronized void refreshList() {
        if (mBinding != null) {
            ShopAddressHelper.showCurrentAddress(mBinding.tvCurrentShop, mBinding.tvCurrentAddress);
        }
        displayItems.clear();
        displayItems.addAll(deliveryAddresses);
        displayItems.addAll(locationItems);
        displayItems.addAll(nearbyItems);
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Full reload: saved addresses first, then a new location attempt, with nearby paging reset.
     */
    public final void reloadAll() {
        pageIndex = 0;
        loadUserAddresses();
        startLocating();
    }

    /**
     * Logged out, the section becomes a header plus a login placeholder (noAddressType 1); logged
     * in, the presenter loads addresses and answers through showAddress.
     */
    public final void loadUserAddresses() {
        deliveryAddresses.clear();
        if (!App.getInstance().isLoggedIn()) {
            Address login = new Address();
            login.setAddress("我的收货地址");
            login.setItemType(1);
            deliveryAddresses.add(login);

            Address empty = new Address();
            empty.setAddress("登录后使用常用收货地址");
            empty.setItemType(4);
            empty.setNoAddressType(1);
            deliveryAddresses.add(empty);
            refreshList();
        } else if (presenter != null) {
            presenter.loadAddress();
        }
    }

    /**
     * Asks the nearest-shop API for a shop at the chosen coordinates, marked as a manual position
     * (manualPosition 1).
     */
    public void selectAddress(final Address address) {
        if (address == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("longitude", address.getBaiduLongitude());
        map.put("latitude", address.getBaiduLatitude());
        map.put("manualPosition", 1);

        NearestShopApi.fetchNearest(this, map, new NearestShopApi.ResultCallback<AddressAndShop>() {
            @Override
            public void onSuccess(AddressAndShop result) {
                // Only after a successful reply is the address cached and the shop result handed
                // on; the screen then closes. On failure it stays open with a message.
                App.getInstance().getCache().setAddress(address);
                ShopAddressHelper.handleShopSelection(SelectShopAndAddressActivity.this, result, pageTag);
                finish();
            }

            @Override
            public void onFailure(Exception error) {
                showMessage(error.getMessage());
            }
        });
    }

    /**
     * Uses the first shop on the row. The coordinates of the shop and the user go to the
     * presenter, whose reply comes back through showError.
     */
    public final void selectShop(Address address) {
        if (address == null || address.getShopList() == null || address.getShopList().isEmpty()) {
            return;
        }
        selectedAddress = address;
        Shop shop = address.getShopList().get(0);
        if (shop != null && presenter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("shopBaiduLongitude", shop.getBaiduLongitude());
            map.put("shopBaiduLatitude", shop.getBaiduLatitude());
            map.put("userBaiduLongitude", address.getBaiduLongitude());
            map.put("userBaiduLatitude", address.getBaiduLatitude());
            presenter.submitAddress(map);
        }
    }

    /**
     * Sets the selected index to 100, saves the address with its first shop, and navigates home
     * using pageTag.
     */
    public final void confirmShopAddress(Address address) {
        if (address == null || address.getShopList() == null || address.getShopList().isEmpty()) {
            return;
        }
        App.getInstance().setSelectedIndex(100);
        ShopAddressHelper.saveAddressAndShop(address, address.getShopList().get(0));
        ShopAddressHelper.navigateToHome(this, pageTag);
    }

    /**
     * Shows the resolved city. When its map flag is false, the search field is cleared and a fresh
     * search runs with the city text.
     */
    @Override
    public void showCityInfo(CityData cityData) {
        if (cityData == null) {
            return;
        }
        setSearchText(cityData.getCityName());
        if (!cityData.isMapFlag()) {
            clearSearchText();
            restartSearch(null);
        }
    }

    public final void setSearchText(String cityName) {
        mBinding.addressSearch.tvContentSearchText.setText(cityName);
    }

    // Receives the riding distance for the selected shop; an empty value blocks the selection
    @Override
    public void showError(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast("骑行距离不能为空");
        } else {
            // Confirms the row stored by selectShop; a null selectedAddress is ignored by
            // confirmShopAddress.
            confirmShopAddress(selectedAddress);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no event handler runs reloads while the screen is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Releases the geocoder and drops posted callbacks, so a late geocode result cannot update
        // the list after destroy.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Logging in changes both the saved addresses and the placeholders, so everything reloads.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_LOGIN")
    public void onUserLoginEvent(MessageEvent event) {
        reloadAll();
    }

    /**
     * A new address only affects the saved-address section, so location and nearby rows stay.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_ADD_ADDRESS")
    public void onUserAddAddressEvent(MessageEvent event) {
        loadUserAddresses();
    }

    /**
     * The event body is cast to String and becomes the city text; no search is started here.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_USER_SELECT_CITY")
    public void onUserSelectCityEvent(MessageEvent event) {
        setSearchText((String) event.getBody());
        clearSearchText();
    }

    /**
     * Does nothing when ensureLoggedIn returns false. The sticky event is posted before the launch
     * so the add-address screen can receive it once it subscribes.
     */
    public final void openAddAddress() {
        if (App.getInstance().ensureLoggedIn()) {
            EventBus.getDefault().postSticky(new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
            launchActivity(new Intent(this, AddAddressActivity.class));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger wiring that supplies the presenter, with this activity as its view.
        DaggerSelectShopAndAddressComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown after a delay, and hideLoading dismisses it.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }
}

/*
 * Shows one shop on a Baidu map with its name, address and distance, and lets the user call it or
 * navigate there with another map app. The shop id arrives as an intent extra. Once the device
 * location is known, that location and the id go to the presenter. The showShopInfo callback then
 * fills the text fields and sets up the map with a shop marker. Navigation needs both
 * currentAddress and shopInfo, while calling needs only shopInfo. The map view is driven by hand
 * through the activity lifecycle, and its saved state is captured in onCreate.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityShopMapBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.farm_shop.mvp.presenter.ShopMapPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.dialog.ResultCallback;
import app.util2.LocationHelper;
import lib.shop.core.app.utils.MapNavigator;
import app.util2.MarkerUtils;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.di.DaggerShopMapComponent;
import shop.mvp.contract.ShopInfoView;
import app.dialog.NaviDialog;
import lib.shop.core.mvp.ui.listener.ClickListener;

public class ShopMapActivity extends TBaseActivity<ActivityShopMapBinding, ShopMapPresenter> implements ShopInfoView {
    /**
     * Read from the shopId extra in handleIntentExtras.
     */
    public String shopId;
    public ShopInfo shopInfo;
    /**
     * A copy of the located address, set only when a valid fix arrives; navigation refuses to
     * start without it.
     */
    public Address currentAddress;
    public LatLng shopLocation;
    /**
     * Set once in initMap; a non-null value means the marker has already been added.
     */
    public BaiduMap baiduMap;
    /**
     * The bundle from onCreate, kept until initMap hands it to the map view.
     */
    private Bundle savedState;

    public final ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            if(v.getId() == R.id.right_icon){
                showMapChooser();
            }else if(v.getId() == R.id.left_icon){
                // Calling works only after shop info has loaded with a non-empty phone number;
                // otherwise the tap does nothing.
                if(shopInfo != null && !TextUtils.isEmpty(shopInfo.getMobile())){
                    ResourceUtils.callPhone(shopInfo.getMobile());
                }
            }
        }
    };

    /**
     * Entry point for other screens; it stores shopId under the key that handleIntentExtras reads.
     */
    public static void launch(Activity activity, String shopId) {
        Intent intent = new Intent(activity, ShopMapActivity.class);
        intent.putExtra("shopId", shopId);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate runs the base setup.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        mBinding.leftIcon.setOnClickListener(clickListener);
        mBinding.rightIcon.setOnClickListener(clickListener);
        mBinding.titleBar.setListener((v,action,extra) -> onBackClick(v,action,extra));
    }

    @Override
    public void initListeners() {
        LocationHelper.startLocateWithCallback(this, new ResultCallback<Address>() {
            @Override
            public void onResult(Address result) {
                // A null result is ignored silently. A latitude equal to Double.MIN_VALUE counts
                // as no fix and only shows the location-failed toast.
                if (result != null) {
                    if (result.getBaiduLatitude() != Double.MIN_VALUE) {
                        // Only the title, the address and the Baidu coordinates are copied into a
                        // fresh Address.
                        currentAddress = new Address();
                        currentAddress.setPoiTitle(result.getPoiTitle());
                        currentAddress.setAddress(result.getAddress());
                        currentAddress.setBaiduLatitude(result.getBaiduLatitude());
                        currentAddress.setBaiduLongitude(result.getBaiduLongitude());
                        
                        // 使用获取的地址信息加载店铺详情
                        presenter.loadShopInfo(
                            shopId,
                            currentAddress.getBaiduLatitude(),
                            currentAddress.getBaiduLongitude()
                        );
                    } else {
                        ToastUtils.showToast("无法获取定位，请确保手机网络良好，定位服务已打开，且已授权。");
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void showShopInfo(ShopInfo shopInfo) {
        // A null reply leaves any earlier info and the map unchanged.
        if(shopInfo == null){
            return;
        }
        this.shopInfo = shopInfo;
        mBinding.thirdText.setText(this.shopInfo.getShopName());
        mBinding.firstText.setText(this.shopInfo.getShopAddress());
        mBinding.secondText.setText(this.shopInfo.getDistanceDesc());
        // initMap runs on every reply, but the marker is added only the first time, while baiduMap
        // is still null.
        initMap();
    }

    public void initMap() {
        // The map view gets onCreate here, once shop data exists, rather than in the activity's
        // onCreate; savedState restores any state saved before.
        mBinding.mapView.onCreate(ShopMapActivity.this, savedState);
        mBinding.mapView.showZoomControls(false);
        if(baiduMap == null){
            baiduMap = mBinding.mapView.getMap();
            addShopMarker();
        }
    }

    public void addShopMarker(){
        // Needs shopInfo and baiduMap to be set; initMap calls this right after assigning
        // baiduMap, from showShopInfo after shopInfo is stored.
        shopLocation = new LatLng(shopInfo.getBaiduLatitude(), shopInfo.getBaiduLongitude());
        baiduMap.setMyLocationEnabled(true);
        //移动地图至中心
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(shopLocation, 16);
        baiduMap.setMapStatus(msu);
        // The marker image is built from a drawable resource plus the shop name, then animated
        // once it is on the map.
        Bitmap locationBitmap = MarkerUtils.createMarkerBitmap(this, 2131231198, shopInfo.getShopName());
        Marker shopMarker = (Marker) MarkerUtils.addBitmapMarker(baiduMap, shopLocation, locationBitmap);
        LocationHelper.animateMarker(shopMarker);
    }

    public void showMapChooser() {
        // The dialog returns the label text of the chosen map app, which navigateWithMapApp
        // matches as a string.
        NaviDialog dialog = new NaviDialog(this, new NaviDialog.NaviSelectListener() {
            @Override
            public void onSelect(String text) {
                navigateWithMapApp(text);
            }
        });
        dialog.show();
    }

    public void navigateWithMapApp(String mapApp) {
        // Navigation waits until a location and the shop info have been received. Until then the
        // user gets a retry toast.
        if (currentAddress == null || shopInfo == null) {
            ToastUtils.showToast("定位中，请稍后再试");
            return;
        }

        // Labels must match the dialog's text exactly, and an unmatched label does nothing. Every
        // branch passes the same origin (current coordinates and POI title) and destination (shop
        // coordinates and name).
        if ("百度地图".equals(mapApp)) {
            MapNavigator.openBaiduMap(this,
                currentAddress.getBaiduLatitude(),
                currentAddress.getBaiduLongitude(),
                currentAddress.getPoiTitle(),
                shopInfo.getBaiduLatitude(),
                shopInfo.getBaiduLongitude(),
                shopInfo.getShopName());
        } else if("高德地图".equals(mapApp)){
            MapNavigator.openAmap(this,
                currentAddress.getBaiduLatitude(),
                currentAddress.getBaiduLongitude(),
                currentAddress.getPoiTitle(),
                shopInfo.getBaiduLatitude(),
                shopInfo.getBaiduLongitude(),
                shopInfo.getShopName());
        } else if("腾讯地图".equals(mapApp)){
            MapNavigator.openTencentMap(this,
                currentAddress.getBaiduLatitude(),
                currentAddress.getBaiduLongitude(),
                currentAddress.getPoiTitle(),
                shopInfo.getBaiduLatitude(),
                shopInfo.getBaiduLongitude(),
                shopInfo.getShopName());
        }
    }

    private void onBackClick(View view, int action, String extra) {
        // 2: left button of the title bar
        if(action == 2){
            onBackPressed();
        }
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // getString gives null when the extra is missing, and that null is later passed to
        // loadShopInfo.
        shopId = extras.getString("shopId");
    }

    @Override
    public ActivityShopMapBinding createBinding() {
        return ActivityShopMapBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Unlike the other screens shown, messages here appear as a snackbar.
        ArmsUtils.snackbarText(message);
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

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShopMapComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        // The map view is torn down before the activity's own onDestroy, while pause and resume
        // reach the map after super.
        mBinding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into outState, which returns through savedState when the
        // activity is recreated.
        mBinding.mapView.onSaveInstanceState(outState);
    }
}

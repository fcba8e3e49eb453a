/*
 * Shows a list of delivery addresses in one of two modes, chosen by sticky EventBus messages: a
 * picker that also locates the device and lists nearby places, and a plain list of saved
 * addresses. Saved addresses come from the presenter and are drawn in refresh(). In picker mode,
 * refresh() then checks location services and the location permission; startLocating() builds a
 * header row plus the located address, and reverseGeocode() hands nearby places to
 * showPoiResults(), which appends them. addressList is shared by these steps and rebuilt on each
 * location result, and each row carries an isTop value marking its place in a group (1 first, 2
 * middle, 3 last, 4 single).
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jess.arms.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityLocationAddressBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.presenter.LocationAddressActivityPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.AddressAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.app.permissions.PermissionsAdvertDialog;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import app.util2.LoadingDialogManager;
import app.util2.LocationUtils;
import app.util2.ResourceUtils;
import app.util2.LocationHelper;
import app.util2.ToastUtils;
import app.dialog.ResultCallback;
import app.util2.PullLoadUtils;
import app.di.LocationAddressComponent2;
import shop.mvp.contract.RefreshView;
import app.api.MessageEvent;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LocationAddressActivity extends TBaseActivity<ActivityLocationAddressBinding, LocationAddressActivityPresenter> implements RefreshView {

    private AddressAdapter addressAdapter;
    private String keyword = null;
    /**
     * Rows built by the location flow: saved addresses, a current-address header, the located
     * address, then a titled block of places. It is cleared at the start of each location result
     * or search.
     */
    private List<Address> addressList = new ArrayList<>();

    private String province;

    /**
     * Both permissions are requested together under request code 100, but only
     * ACCESS_FINE_LOCATION is checked to decide whether locating may start.
     */
    public static final String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * 当前定位的经纬度
     */
    private LatLng currentLatLng;

    /**
     * Created by LocationHelper.reverseGeoCode and passed back in on each call so one instance is
     * reused; destroyed in onDestroy.
     */
    private GeoCoder geoCoder = null;
    /**
     * Main-looper handler created in initListeners, used to move reverse-geocode results onto the
     * UI thread; its pending posts are dropped in onDestroy.
     */
    private Handler handler;
    /**
     * Label of the header row that showPoiResults inserts before a place list; startLocating sets
     * the nearby label and the search action sets the search label.
     */
    String currentTitle;
    /**
     * Kept so a second prompt is not stacked while one is displayed, and so the click handlers can
     * dismiss it.
     */
    private AlertDialogBuilder permissionDialog;
    private AlertDialogBuilder settingsDialog;

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public void loadData() {
        // Action 2 goes back. Action 3 opens the add-address page only after ensureLoggedIn
        // passes, first posting sticky key 3003 with no payload for AddAddressActivity to receive
        // once it registers.
        mBinding.titleBar.setListener((v, action, extra) -> {
            switch (action){
                case 2:
                    onBackPressed();
                    break;
                case 3:
                    if (App.getInstance().ensureLoggedIn()) {
                        EventBus.getDefault().postSticky(new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
                        launchActivity(new Intent(LocationAddressActivity.this, AddAddressActivity.class));
                    }
                    break;
            }
        });

        // Pull-to-refresh reruns the loading logic in onStart, which does nothing until an event
        // has set needRefresh; load-more has no action.
        mBinding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                onStart();
            }

            @Override
            public void onLoadMore() {

            }
        });
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Address address = (Address) adapter.getData().get(position);
            // Item type 1 marks header rows, which are not selectable. Taps on real rows act only
            // in select mode and pass longitude before latitude, as strings.
            if (address.getItemType() == 1) return;
            if (selectMode) {
                presenter.selectAddress(address.getBaiduLongitude() + "", address.getBaiduLatitude() + "", address);
            }
        });

        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tv_add_time child re-runs location; the select icon posts sticky key 3002
            // carrying the tapped address, then opens AddAddressActivity.
            if (view.getId() == com.cyvitec.farm_shop.R.id.tv_add_time) {
                checkLocationPermission();
            }else if (view.getId() == com.cyvitec.farm_shop.R.id.iv_myaddr_select) {
                Address address = (Address) adapter.getData().get(position);
                EventBus.getDefault().postSticky(new MessageEvent(3002, address), "ADD_ADDRESS_ACTIVITY");
                ArmsUtils.startActivity(AddAddressActivity.class);
            }
        });

        mBinding.searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // Focus is switched off after a search is submitted, so these calls make the field
            // focusable again and show the cursor.
            mBinding.searchEditText.requestFocus();
            mBinding.searchEditText.setFocusableInTouchMode(true);
            mBinding.searchEditText.setFocusable(true);
            mBinding.searchEditText.setCursorVisible(true);
        });

        mBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires when text is deleted down to an empty box. Because before counts the
                // removed characters, setting an already-empty box to empty gives 0 and does not
                // re-trigger location.
                if (before > 0 && mBinding.searchEditText.length() == 0) {
                    checkLocationPermission();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search key is consumed; other actions return false so the default
            // handling runs. An empty query is swallowed without searching.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (mBinding.searchEditText.getText() != null && mBinding.searchEditText.getText().length() > 0) {
                    if (addressList != null) {
                        // Dropping the previous rows lets the new results start from an empty
                        // list.
                        addressList.clear();
                    } else {
                        addressList = new ArrayList<>();
                    }
                    currentTitle = "搜索结果";
                    searchPoi(mBinding.searchEditText.getText().toString(), "门牌信息|楼宇|住宅区");
                    ResourceUtils.hideKeyboard(mBinding.searchEditText);
                    mBinding.searchEditText.setFocusableInTouchMode(false);
                    mBinding.searchEditText.setFocusable(false);
                }
                return true;
            }
            return false;
        });
    }

    public void searchPoi(String keyword, String tags) {

    }

    @Override
    public void initListeners() {
        // Sticky registration delivers any pending LOCATION_ADDRESS_ACTIVITY event at once, so the
        // mode is set even when the event was posted before this screen started.
        EventBus.getDefault().registerSticky(this);
        handler = new Handler(getMainLooper());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        // Drops a reverse-geocode result that was posted but has not run yet, so showPoiResults
        // does not touch views after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void initViews() {
        //设置TITLE为粗体
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The adapter starts empty; all later content arrives through setNewData.
        addressAdapter = new AddressAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(addressAdapter);
        mBinding.recyclerView.setLinearLayout();
        PullLoadUtils.setupRefresh(mBinding.recyclerView, true, false);
    }

    public void startLocating() {
        LocationHelper.startLocateWithCallback(this, new ResultCallback<Address>() {
                    @Override
                    public void onResult(Address address) {
                        // A null result leaves the current list as it was.
                        if (address == null) {
                            return;
                        }
                        address.toString();

                        if (addressList != null) {
                            addressList.clear();
                        } else {
                            addressList = new ArrayList<>();
                        }
                        // LatLng takes latitude first; the same point feeds reverseGeocode below.
                        currentLatLng = new LatLng(address.getBaiduLatitude(), address.getBaiduLongitude());
                        province = address.getProvinceName();
                        /**
                         * 创建当前地址
                         */
                        Address localAddress = new Address();
                        localAddress.setAddress("当前地址");
                        // Item type 1 makes this a header row, which item clicks ignore.
                        localAddress.setItemType(1);
                        localAddress.setDeliveryFlag(9999);
                        addressList.add(localAddress);
                        /**
                         * 创建当前地址中的地址
                         */
                        address.setDeliveryFlag(1);
                        address.setItemType(0);
                        // The located address forms a one-row group, hence isTop 4.
                        address.setIsTop(4);
                        /**
                         * 立刻显示当前地址
                         */
                        addressList.add(address);
                        if (addressAdapter != null) {
                            // Setting the data here shows the location before the nearby lookup
                            // returns.
                            addressAdapter.setNewData(addressList);
                            mBinding.recyclerView.setPullLoadMoreCompleted();
                        }
                        //先展示地址
                        if (presenter.addressList != null) {
                            // Saved addresses are inserted at index 0, ahead of the location rows,
                            // after this list has already been given to the adapter.
                            addressList.addAll(0, presenter.addressList);
                        }
                        /**
                         * 创建附近地址
                         */
                        currentTitle = "附近地址";
                        /**
                         * 反向查询当前经纬度所在地址附近的地址
                         */
                        reverseGeocode(currentLatLng);
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component injects the presenter, with this activity as its view.
        LocationAddressComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public ActivityLocationAddressBinding createBinding() {
        return ActivityLocationAddressBinding.inflate(getLayoutInflater());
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
        // Throws on a null intent before anything starts.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    this.finish();
    }

    public void showPoiResults(List<PoiInfo> poiInfoList) {
        // Empty or missing results only show a toast and leave addressList and the adapter
        // unchanged, so no title row is added.
        if (poiInfoList == null || poiInfoList.size() == 0) {
            ToastUtils.show("没有查到相关信息");
            return;
        }
        // Header for the block, labelled with currentTitle. Results are appended after any rows
        // already in addressList.
        Address titlePoi = new Address();
        titlePoi.setAddress(currentTitle);
        titlePoi.setItemType(1);
        titlePoi.setDeliveryFlag(5);
        addressList.add(titlePoi);
        for (int i=0;i<poiInfoList.size();i++){
            Address address = new Address();
            address.setPoiTitle(poiInfoList.get(i).getName());
            address.setAddress(poiInfoList.get(i).getAddress());
            address.setItemType(0);
            address.setDeliveryFlag(5);
            address.setBaiduLatitude(poiInfoList.get(i).getLocation().latitude);
            address.setBaiduLongitude(poiInfoList.get(i).getLocation().longitude);
            // With 3 results the marks are 1, 2, 3. With a single result the loop marks it 1 and
            // the size check below turns it into 4.
            if (i == 0) {
                address.setIsTop(1);
            } else if ((i + 1) == poiInfoList.size()) {
                address.setIsTop(3);
            } else {
                address.setIsTop(2);
            }
            addressList.add(address);
        }
        if (poiInfoList.size() == 1) {
            addressList.get(addressList.size() - 1).setIsTop(4);
        }
        addressAdapter.setNewData(addressList);
        mBinding.recyclerView.setPullLoadMoreCompleted();
    }

    public void showPermissionDialog() {
        // A new prompt is built only when none exists or the last one is no longer displayed.
        // Confirm opens location settings; cancel closes this screen.
        if (permissionDialog == null || !permissionDialog.isDisplayed()) {
            permissionDialog = AlertDialogBuilder.locationPrompt(this)
                    .onConfirm(v -> {
                        onOpenSettingsClick(v);
                    })
                    .onCancel(v -> onDialogCancelClick(v))
                    .build().display();
        }
    }

    public final void checkLocationPermission() {
        // 6.0+ runtime permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android 6.0, permissions are granted at install, so locating starts directly.
            // Otherwise, if permission is missing, an explanation dialog is shown alongside the
            // system request, whose answer arrives in onRequestPermissionsResult with code 100.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionsAdvertDialog.show2(this, 0);
                ActivityCompat.requestPermissions(this, locationPermissions, 100);
            } else {
                startLocating();
            }
        }else {
            startLocating();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // ACCESS_FINE_LOCATION decides, the same permission checkLocationPermission requires.
            if (grantResults.length > 0 && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocating();
            } else {
                // A denial shows the settings prompt and closes the explanation dialog opened in
                // checkLocationPermission.
                showLocationSettingsDialog(ResourceUtils.getString(this, R.string.app_name) + "想访问您的位置，用于获取您周围可供应的商品信息。");
                PermissionsAdvertDialog.dismissCurrent();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 887 is the request code used when opening location settings, so coming back from there
        // rechecks the permission and locates again; resultCode is ignored.
        if (requestCode == 887) {
            checkLocationPermission();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void reverseGeocode(LatLng currentLatLng) {
        if (currentLatLng == null) {
            return;
        }
        // The returned GeoCoder is stored so the next call reuses it and onDestroy can destroy it.
        geoCoder = LocationHelper.reverseGeoCode(geoCoder, currentLatLng, new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Posting to the main-looper handler makes the view updates run on the UI thread,
                // whatever thread delivers the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //清空搜索框
                        if (mBinding.searchEditText != null) {
                            // If the box held text, this fires the text watcher's empty-box
                            // branch, which calls checkLocationPermission and so starts one more
                            // location pass; an already-empty box does not.
                            mBinding.searchEditText.setText("");
                        }
                        //展示附近的地址
                        showPoiResults(LocationHelper.getPoiList(result));
                    }
                });
            }
        });
    }

    /**
     * Closes the prompt and opens system location settings with request code 887, which
     * onActivityResult handles.
     */
    private void onOpenSettingsClick(View p1) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 887);
    }

    /**
     * Declining the prompt closes this screen.
     */
    private void onDialogCancelClick(View v) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        this.finish();
    }

    /**
     * The user reports that location is on, so the permission check runs again.
     */
    private void onSettingsConfirmClick(View p1) {
        if (settingsDialog != null) {
            settingsDialog.dismiss();
        }
        checkLocationPermission();
    }

    private void onSettingsReturnClick(View p1) {
        if (settingsDialog != null) {
            settingsDialog.dismiss();
        }
        killMyself();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "LOCATION_ADDRESS_ACTIVITY")
    public void onLocationAddressMessageEvent(MessageEvent msgEvent) {
        switch (msgEvent.getKey()) {
            case 3004:
                //选择收货地址
                needRefresh = true;
                selectMode = true;
                mBinding.titleBar.getCenterTextView().setText("选择地址");
                // The extra layout is shown only in picking mode.
                mBinding.layout.setVisibility(View.VISIBLE);
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "LOCATION_ADDRESS_ACTIVITY");
                onStart();
                break;
            case 3005:
                needRefresh = true;
                selectMode = false;
                mBinding.layout.setVisibility(View.GONE);
                mBinding.titleBar.getCenterTextView().setText("我的收货地址");
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "LOCATION_ADDRESS_ACTIVITY");
                onStart();
                break;
        }
    }


    /**
     * Both flags stay false until one of the two events arrives, so onStart loads nothing before
     * the mode is known.
     */
    private boolean needRefresh = false;
    private boolean selectMode = false;

    @Override
    public void onStart() {
        super.onStart();
        if (needRefresh) {
            // Logged-in users load from the presenter, with a different loader per mode.
            // Logged-out users go straight to refresh, which draws whatever the presenter already
            // holds.
            if (App.getInstance().isLoggedIn()) {
                if (selectMode) {
                    presenter.loadPossibleAddresses();
                } else {
                    presenter.loadAddresses();
                }
            } else {
                refresh();
            }
        }
    }

    @Override
    public void refresh() {
        addressAdapter.setSelectionMode(selectMode);
        if (presenter.addressList != null) {
            // Index 1 is treated as the first grouped row: for 4 entries the marks are 2, 1, 2, 3,
            // and with exactly 2 entries index 1 becomes a one-row group marked 4.
            for (int i = 0; i < presenter.addressList.size(); i++) {
                if (i == 1) {
                    presenter.addressList.get(i).setIsTop(1);
                } else if ((i + 1) == presenter.addressList.size()) {
                    presenter.addressList.get(i).setIsTop(3);
                } else {
                    presenter.addressList.get(i).setIsTop(2);
                }
            }
            if (presenter.addressList.size() == 2) {
                presenter.addressList.get(1).setIsTop(4);
            }
            addressAdapter.setNewData(presenter.addressList);
        }
        mBinding.recyclerView.setPullLoadMoreCompleted();
        // The empty view with its add-address hint is set only for the plain list.
        if (!selectMode && addressAdapter.getData().isEmpty()) {
            View emptyView = this.getLayoutInflater().inflate(com.cyvitec.farm_shop.R.layout.item_empty_view,
                    (ViewGroup) mBinding.recyclerView.getRecyclerView().getParent(), false);
            ((TextView) emptyView.findViewById(com.cyvitec.farm_shop.R.id.tip_title)).setText("还没有收货地址去添加下吧！");
            addressAdapter.setEmptyView(emptyView);
        }
        // In picking mode, location services being off shows the settings prompt; otherwise the
        // permission check leads into startLocating.
        if (selectMode) {
            if (!LocationUtils.isLocationEnabled(this)) {
                showPermissionDialog();
            } else {
                checkLocationPermission();
            }
        }
    }

    public final void showLocationSettingsDialog(String msg) {
        // The dialog is built only for users who are not logged in, so for others a denial shows
        // nothing more. It attaches to the top activity tracked by AppManager.
        if (!App.getInstance().isLoggedIn()) {
            settingsDialog = AlertDialogBuilder.with(AppManager.getAppManager().getTopActivity())
                    .title("提示")
                    .message(msg)
                    .positiveButton("已开启", v -> {
                        onSettingsConfirmClick(v);
                    })
                    .negativeButton("返回", v -> {
                        onSettingsReturnClick(v);
                    })
                    .animStyle(1)
                    .build().display();
        }

    }


}

/*
 * Screen shown when the user's location can't be determined, offering either to retry locating or
 * to pick a shop from a list. A retry first asks LocationHelper for permission. If granted, it
 * takes a location fix and then has the presenter load the address-and-shop data, which comes back
 * through showShop and goes to ShopAddressHelper. If refused, it opens the app's settings page or
 * the system location settings. On returning from settings it retries once after a short delay and
 * shows a toast if that fails too. The presenter is injected by setupActivityComponent, and the
 * generated binding routes clicks to onViewClicked.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contract.LocationFailViewContract;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.presenter.LocationFailPresenter;

import app.dialog.ResultCallback;
import app.util2.LocationHelper;
import app.util2.LocationUtils;
import app.util2.ShopAddressHelper;
import app.util2.ToastUtils;

import component.ActivityComponentBuilder;

public class LocationFailActivity extends BaseActivity<LocationFailPresenter> implements LocationFailViewContract {
    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task, so this screen starts as the
     * root of a fresh task.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LocationFailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void showShop(AddressAndShop addressAndShop) {
        // Choosing the shop is delegated to ShopAddressHelper, with this activity as its context.
        ShopAddressHelper.chooseShop(this, addressAndShop);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout holds the two buttons that the generated binding wires to
        // onViewClicked.
        return R.layout.activity_location_fail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter, which both
        // location paths rely on.
        ActivityComponentBuilder.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @OnClick({R.id.location_fail_btn_get_location,R.id.location_fail_btn_shop_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_fail_btn_get_location: {
                // The callback's Boolean reports whether locating may go ahead.
                LocationHelper.requestLocation(this, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            LocationHelper.startLocateWithCallback(LocationFailActivity.this, new ResultCallback<Address>() {
                                @Override
                                public void onResult(Address address) {
                                    // The Address passed in is not used, because loadShopData
                                    // reads its coordinates from App's cache instead.
                                    mPresenter.loadShopData();
                                }
                            });
                        } else {
                            Intent intent;
                            // If location services are on, the app's details settings page opens;
                            // if they are off, the system location settings open.
                            if (LocationUtils.isLocationEnabled(LocationFailActivity.this)) {
                                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", LocationFailActivity.this.getPackageName(), null));
                            } else {
                                intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            }
                            // onActivityResult looks for request code 1001 to know it should
                            // retry.
                            startActivityForResult(intent, 1001);
                        }
                    }
                });
                break;
            }
            case R.id.location_fail_btn_shop_list:{
                // Opens the shop list without finishing this screen.
                ArmsUtils.startActivity(ShopListActivity.class);
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings screen: try locating again
        if (requestCode == 1001) {
            // The retry is posted 200 ms later on a Handler for the current thread's looper. It
            // runs whatever resultCode the settings screen returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestLocation();
                }
            },200);
        }
    }

    /**
     * Follows the same flow as the get-location button, except that a second refusal only shows a
     * toast asking for a manual shop choice, so returning from settings never reopens them.
     */
    public final void requestLocation(){
        LocationHelper.requestLocation(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (aBoolean) {
                    LocationHelper.startLocateWithCallback(LocationFailActivity.this, new ResultCallback<Address>() {
                        @Override
                        public void onResult(Address address) {
                            mPresenter.loadShopData();
                        }
                    });
                } else {
                    ToastUtils.showToast("无法获取您的位置，请手动选择门店");
                }
            }
        });
    }
}

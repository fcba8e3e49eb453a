/*
 * Lists shops for one address. handleIntentExtras reads the address from the launch bundle, and
 * loadData asks the presenter for page 1. The result arrives in showShops, which flags the shop
 * App already holds and fills the adapter. The address field ties these together, since both the
 * request and the tap handler use it.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityShopListByAddressBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.model.entity.Shops;
import com.cyvitec.farm_shop.mvp.presenter.ShopListByAddressPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.ShopAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import app.util2.ToastUtils;
import app.util2.ShopAddressHelper;
import common.shop.core.di.component.ShopListByAddressComponent;
import common.shop.core.mvp.view.ShopListByAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop list for one address passed in the launch bundle. Tapping a shop: the address and the
 * shop are saved as the selection and the home tab opens.
 */
@Deprecated
public class ShopListByAddressActivity extends TBaseActivity<ActivityShopListByAddressBinding, ShopListByAddressPresenter> implements ShopListByAddressView {
    public ShopAdapter shopAdapter;
    /**
     * Tells showShops whether a result replaces the list (1) or appends to it; loadData resets it
     * to 1.
     */
    public int pageNum = 1;
    /**
     * Null when the bundle holds nothing under that key; loadShops then sends no request.
     */
    public Address address;

    @Override
    public ActivityShopListByAddressBinding createBinding() {
        return ActivityShopListByAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // Cast from the Serializable stored under "Bean_Address"; a value of another type throws
        // ClassCastException here.
        address = (Address) bundle.getSerializable("Bean_Address");
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));

        shopAdapter = new ShopAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(shopAdapter);
    }

    @Override
    public void loadData() {
        pageNum = 1;
        loadShops(pageNum);
    }

    // Action 2 is the title bar's back button
    private void handleTitleAction(View view, int action, String action1) {
        if (action == 2) {
            onBackPressed();
        }
    }

    @Override
    public void initListeners() {
        mBinding.titleBar.setListener((view, action, action1) -> handleTitleAction(view, action, action1));

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Shop shop = (Shop) adapter.getItem(position);
                // The same launch address is saved with whichever shop is tapped, so the saved
                // selection pairs the shop with the address this screen was opened for.
                ShopAddressHelper.saveAddressAndShop(address, shop);
                ShopAddressHelper.navigateToHome(ShopListByAddressActivity.this, 1);
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ShopListByAddressComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showShops(Shops data) {
        // A null result is ignored and the current rows stay; unlike ShopListActivity, there is no
        // refresh layout to stop and no empty state to show.
        if (data == null) {
            return;
        }

        List<Shop> list = data.getList();

        if (list == null) {
            list = new ArrayList<>();
        }

        Shop selectedShop = App.getInstance().getShop();
        // Flags only the first shop whose ID matches the App-wide selection, so the adapter can
        // show which shop is current.
        if (selectedShop != null && !TextUtils.isEmpty(selectedShop.getShopId())) {// 显示选中
            for (Shop shop : list) {
                if (selectedShop.getShopId().equals(shop.getShopId())) {
                    shop.setSelected(true);
                    break;
                }
            }
        }

        // Page 1 clears the old rows and installs the new list; later pages append.
        if (pageNum == 1) {
            shopAdapter.getData().clear();
            shopAdapter.setNewData(list);
            shopAdapter.notifyDataSetChanged();
        } else {
            shopAdapter.addData(list);
        }
    }


    public final void loadShops(int currentPage) {
        // Without an address, nothing is requested and the list stays empty.
        if (address != null) {
            presenter.requestShops(address, currentPage);
        }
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

}

/*
 * Shows the user's shops in a list and returns the one tapped to the calling screen. initViews
 * builds the adapter over the shared shops list. initListeners reads the user id and current shop
 * id from App and asks the presenter for shops. The presenter answers through showShops, which
 * marks the current shop, puts a header row first and refreshes the list. loadData attaches the
 * tap handler to shopAdapter, so it needs initViews to have run first.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivitySelectShopBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.presenter.SelectShopPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.SelectShopAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import app.util2.ToastUtils;
import app.di.DaggerSelectShopComponent;
import shop.mvp.contract.ShopListView;

import java.util.ArrayList;
import java.util.List;

public class SelectShopActivity extends TBaseActivity<ActivitySelectShopBinding, SelectShopPresenter> implements ShopListView {
    public SelectShopAdapter shopAdapter;
    /**
     * This same list instance is handed to the adapter. showShops changes it in place and then
     * notifies, so putting a new list object in this field would leave the adapter showing the old
     * rows.
     */
    public List<Shop> shops = new ArrayList<>();
    public String userId="";
    public String selectedShopId="";
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectShopComponent.builder().appComponent(appComponent)
                .view(this).build().inject(this);
    }


    private void handleTitleClick(View v, int position, String data) {
        // 2 is the title bar's left (back) button
        if (position == 2) {
            onBackPressed();
        }
    }

    @Override
    public void loadData() {
        mBinding.titleBar.setListener((v, position, data) -> handleTitleClick(v, position, data));

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts rows in the adapter's data, and the header sits at index 0,
                // so real shops begin at position 1.
                Shop shop= (Shop) shopAdapter.getData().get(position);
                // item type 1 is the header entry, which cannot be selected
                if(shop.getItemType()!=1)
                {
                    Intent intent=new Intent();
                    intent.putExtra("Bean_Shop",shop);
                    // Hands the chosen Shop back under the key Bean_Shop with result code 10008,
                    // then closes. Tapping the header closes nothing and returns no result.
                    setResult(10008,intent);
                    finish();
                }

            }
        });
    }







    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(0,1));
        // Created here so that loadData can register its click listener on it.
        shopAdapter = new SelectShopAdapter(shops);

        mBinding.recyclerView.setAdapter(shopAdapter);
    }

    @Override
    public void initListeners() {
        userId = App.getInstance().getAddress().getId();
        selectedShopId = App.getInstance().getShopId();
        // The same selectedShopId is used again in showShops to mark which row is current.
        presenter.loadShops(userId,selectedShopId);
    }





    @Override
    public void handleIntentExtras(Bundle intentExtras) {

    }

    @Override
    public ActivitySelectShopBinding createBinding() {
        return ActivitySelectShopBinding.inflate(getLayoutInflater());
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


    @Override
    public void showShops(List<Shop> shopList) {
        // A null list keeps whatever rows are already shown, header included.
        if(shopList==null)
            return;
        for(Shop shop:shopList)
        {
            // The stored id is on the left, so a shop with a null id gives false instead of
            // throwing.
            if(selectedShopId.equals(shop.getShopId()))
            {
                shop.setSelected(true);
            }
        }
        // Clearing first stops repeated calls from stacking headers. With three shops returned the
        // list holds four rows, and the header is at index 0.
        shops.clear();
       // header entry shown above the shop list
       Shop hClick=new Shop();
       hClick.setShopName("配送和售后门店");
       hClick.setItemType(1);
       shops.add(hClick);

        shops.addAll(shopList);
        shopAdapter.notifyDataSetChanged();
    }


}

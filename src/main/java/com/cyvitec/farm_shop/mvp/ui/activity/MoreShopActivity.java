/*
 * Shows the shops attached to an Address passed in the intent and lets the user pick one as the
 * active shop. handleIntentExtras reads the address, initViews builds the adapter over shopList,
 * and loadData then gives the adapter the address's shops, flagging the one whose id matches the
 * app's current shop. A tap on a row stores the address together with the tapped shop through
 * ShopAddressHelper and returns to the home screen. initViews must run before loadData and
 * initListeners, because both use the adapter it creates.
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
import com.cyvitec.farm_shop.databinding.ActivityMoreShopBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.presenter.MoreShopPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.MoreShopAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import app.util2.ShopAddressHelper;
import app.util2.ToastUtils;
import common.shop.client.di.component.MoreShopComponent;
import common.shop.client.mvp.contract.MoreShopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示更多门店
 */

@Deprecated
public class MoreShopActivity extends TBaseActivity<ActivityMoreShopBinding, MoreShopPresenter> implements MoreShopView {


    private Address address;

    private List<Shop> shopList = new ArrayList<>();

    private MoreShopAdapter adapter;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MoreShopComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // Reads the Serializable stored under "Bean_Address". If it is absent, address stays null
        // and refreshShopList leaves the list empty.
        address=(Address)bundle.getSerializable("Bean_Address");
    }

    @Override
    public ActivityMoreShopBinding createBinding() {
        return ActivityMoreShopBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initViews() {
        ((ActivityMoreShopBinding)mBinding).titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((ActivityMoreShopBinding)mBinding).groupingTitle.text.setText("配送和售后门店");
        ((ActivityMoreShopBinding)mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityMoreShopBinding)mBinding).recyclerView.addItemDecoration(new SpacesItemDecoration(0,1));
        // The adapter starts on the empty shopList. refreshShopList later hands it the address's
        // own list through setNewData.
        adapter=new MoreShopAdapter(shopList);
        ((ActivityMoreShopBinding)mBinding).recyclerView.setAdapter(adapter);

    }

    @Override
    public void loadData() {
        refreshShopList();
    }

    @Override
    public void initListeners() {

        ((ActivityMoreShopBinding)mBinding).titleBar.setListener((view, action, extra) -> {
            // Only title-bar action 2 is handled, and it acts as the back button.
            if (action == 2) {
                onBackPressed();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the field adapter, which is the same adapter the listener
                // was set on. The tapped shop is saved together with the address it came from
                // before navigating home.
                Shop shop = (Shop) MoreShopActivity.this.adapter.getData().get(position);
                if (shop!=null) {
                    ShopAddressHelper.saveAddressAndShop(address,shop);
                    ShopAddressHelper.navigateToHome(MoreShopActivity.this,1);
                }
            }
        });

    }

    /**
     * 刷新地址信息
     */
    private void refreshShopList() {
        // Does nothing when there is no address or it has no shops, so the screen stays on the
        // empty list.
        if (address!=null&&address.getShopList()!=null&&!address.getShopList().isEmpty()){
            // This clears the list the adapter was built with. shopList then becomes the address's
            // own list, so the selected flags below are written onto the address's Shop objects,
            // which are later saved as the selected shop.
            shopList.clear();
            shopList=address.getShopList();
            // Marks each shop whose id equals the current app shop's id. When there is no current
            // shop, nothing is marked.
            if (App.getInstance().getShop()!=null){
                for (Shop shop:shopList){
                    if (App.getInstance().getShop().getShopId().equals(shop.getShopId())){
                        shop.setSelected(true);
                    }
                }

            }
            adapter.setNewData(shopList);
        }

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
}

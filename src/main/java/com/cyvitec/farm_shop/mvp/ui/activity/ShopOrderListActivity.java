/*
 * Lists the commodities of an order in a vertical RecyclerView with dividers between rows. The
 * list arrives as a serializable ArrayList under the info extra. Nothing is loaded through the
 * presenter; the list comes only from the intent. handleIntentExtras must replace commodities
 * before initViews builds the adapter, because the adapter receives the list when it is
 * constructed.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.databinding.ActivityShopOrderListBinding;
import com.cyvitec.farm_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.farm_shop.mvp.presenter.ShopOrderListPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.OrderCommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.NoLastLineItemDecoration;

import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import app.di.DaggerShopOrderListComponent;
import shop.mvp.contract.ShopBaseView;

import java.util.ArrayList;

public class ShopOrderListActivity extends TBaseActivity<ActivityShopOrderListBinding, ShopOrderListPresenter> implements ShopBaseView {

    /**
     * Starts empty; handleIntentExtras swaps in the list from the intent, and getSerializable
     * gives null when the extra is missing.
     */
    public ArrayList<CommoditiesBean> commodities = new ArrayList<>();

    public OrderCommodityAdapter adapter;

    @Override
    public ActivityShopOrderListBinding createBinding() {
        return ActivityShopOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        mBinding.titleBar.setListener((v,action,extra) -> onBackClick(v,action,extra));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.orderList.setLayoutManager(layoutManager);
        // The decoration gets a divider drawable from resources before it is attached to the list.
        NoLastLineItemDecoration itemDecoration = new NoLastLineItemDecoration(this,1);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,2131231368));
        mBinding.orderList.addItemDecoration(itemDecoration);
        // The adapter is built with whatever commodities holds at this point, so the extras must
        // already have been read.
        adapter = new OrderCommodityAdapter(this,commodities);
        mBinding.orderList.setAdapter(adapter);
    }

    private void onBackClick(View view,int action,String extra){
        // 2: left button of the title bar
        if(action == 2){
            onBackPressed();
        }
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // A value that is not an ArrayList throws ClassCastException here; the element type is not
        // checked by the cast.
        commodities = (ArrayList<CommoditiesBean>) extras.getSerializable("info");
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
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
        // Uses the shared LoadingDialogManager singleton, whose dialog hideLoading dismisses.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShopOrderListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}

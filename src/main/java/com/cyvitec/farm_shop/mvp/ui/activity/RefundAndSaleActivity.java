/*
 * Shows refund and after-sale orders as four tabbed fragment pages (all, applying, refunded,
 * cancelled) in a ViewPager driven by a TabPageIndicator. initListeners creates the pages, sets up
 * the pager and indicator, and then styles the tabs. loadData only connects the back action and a
 * page change listener whose callbacks are empty.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityRefundAndSaleBinding;
import com.cyvitec.farm_shop.mvp.presenter.RefundAndSalePresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.BasePagerAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleAllFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleApplyFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleCancelFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.SaleRefundFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.TabPageIndicator;

import lib.shop.farm.di.component.DaggerRefundAndSaleComponent;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import shop.mvp.contract.ExtraView5;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefundAndSaleActivity extends TBaseActivity<ActivityRefundAndSaleBinding, RefundAndSalePresenter> implements ExtraView5 {
    @Override
    public void loadData() {
        mBinding.titleBar.setListener(this::onTopBarAction);
        // Every callback of this listener is empty, so page changes trigger no extra work here.
        mBinding.tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onTopBarAction(View v, int event, String text) {
        // Event 2 from the title bar goes back; other events are ignored.
        if (event == 2) {
            onBackPressed();
        }
    }

    @Override
    public void initListeners() {
        // The page order here matches the tab titles passed to the adapter: all, applying,
        // refunded, cancelled.
        fragments.add(SaleAllFragment.newInstance());
        fragments.add(SaleApplyFragment.newInstance());
        fragments.add(SaleRefundFragment.newInstance());
        fragments.add(SaleCancelFragment.newInstance());

        FragmentManager fm = getSupportFragmentManager();
        BasePagerAdapter adapter = new BasePagerAdapter(fm, fragments, Arrays.asList("全部", "申请中", "已退款", "已取消"));
        mBinding.viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count of 4, so once created, every page stays alive
        // across tab switches.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        mBinding.tabIndicator.setViewPager(mBinding.viewPager);
        mBinding.viewPager.setCurrentItem(0);

        // The tabs are styled after the indicator has been attached to the pager.
        setupTabIndicator();
    }

    /**
     * Filled in initListeners and passed to the pager adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initViews() {
        // Makes the title bar's centre text bold.
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRefundAndSaleComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public ActivityRefundAndSaleBinding createBinding() {
        return ActivityRefundAndSaleBinding.inflate(getLayoutInflater());
    }

    public final void setupTabIndicator() {
        mBinding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        // The indicator and the selected tab text use the same colour resource; unselected text is
        // #333333.
        mBinding.tabIndicator.setIndicatorColor(ResourceUtils.getColor(this, R.color.orange_2EA7FA));
        mBinding.tabIndicator.setTextColorSelected(ResourceUtils.getColor(this, R.color.orange_2EA7FA));
        mBinding.tabIndicator.setTextColor(Color.parseColor("#333333"));
        // Height and text size are converted from dp to pixels with the indicator's own dp2px.
        mBinding.tabIndicator.setIndicatorHeight(mBinding.tabIndicator.dp2px(2.0F));
        mBinding.tabIndicator.setTextSize(mBinding.tabIndicator.dp2px(16.0F));
        // #00000000 has zero alpha, so the underline is fully transparent.
        mBinding.tabIndicator.setUnderlineColor(Color.parseColor("#00000000"));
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
        // Uses the default showLoading from ExtraView5.
        ExtraView5.super.showLoading();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
    }
}

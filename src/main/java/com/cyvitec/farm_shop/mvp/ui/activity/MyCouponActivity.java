/*
 * Shows a pager of three MyCouponFragment pages, one per entry in STATUS_TITLES, with a
 * TabPageIndicator bound to it, plus three text buttons that act as a status filter. A button
 * click stores a status code in the public status field, turns that button green and the other two
 * dark, and reattaches the same pager adapter; the code can then be read through getStatus. Setup
 * is split across the base-class hooks: initViews builds the adapter and indicator, loadData wires
 * the click listener, and initListeners styles the status bar and asks for fine location access.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.permissions.PermissionsUtil;
import com.cyvitec.farm_shop.databinding.ActivityMyCouponBinding;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.MyCouponFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.TabPageIndicator;

import app.util2.ResourceUtils;
import app.util2.StatusBarUtils;
import app.util2.LocationHelper;
import lib.shop.core.mvp.ui.listener.ClickListener;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.List;

public class MyCouponActivity extends TBaseActivity<ActivityMyCouponBinding, BasePresenter> {


    /**
     * Tab titles; the length of this array fixes the page count in CouponPagerAdapter, so adding
     * an entry adds a page.
     */
    public static final String[] STATUS_TITLES = new String[]{"未使用", "已使用", "已过期",};
    public FragmentPagerAdapter pagerAdapter;
    /**
     * Stays null until a filter button is tapped; the three buttons store the texts "null", "1"
     * and "2".
     */
    public String status = null;

    /**
     * Handles the back icon and the three filter buttons. Each filter branch sets status first and
     * then reattaches pagerAdapter, so the pager is given the adapter again only after the code
     * has changed. It relies on the pagerAdapter that initViews creates.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view.getId() == R.id.ic_back) {
                onBackPressed();
            } else if (view.getId() == R.id.tv_title) {
                status = "null";
                mBinding.titleText.setTextColor(Color.parseColor("#63D632"));
                mBinding.emptyText.setTextColor(getResources().getColor(R.color.black_282828));
                mBinding.rightText.setTextColor(getResources().getColor(R.color.black_282828));
                mBinding.viewPager.setAdapter(pagerAdapter);
            } else if (view.getId() == R.id.tv_empty_text) {
                status = "1";
                mBinding.titleText.setTextColor(getResources().getColor(R.color.black_282828));
                mBinding.emptyText.setTextColor(Color.parseColor("#63D632"));
                mBinding.rightText.setTextColor(getResources().getColor(R.color.black_282828));
                mBinding.viewPager.setAdapter(pagerAdapter);
            } else if (view.getId() == R.id.tv_right) {
                status = "2";
                mBinding.titleText.setTextColor(getResources().getColor(R.color.black_282828));
                mBinding.emptyText.setTextColor(getResources().getColor(R.color.black_282828));
                mBinding.rightText.setTextColor(Color.parseColor("#63D632"));
                mBinding.viewPager.setAdapter(pagerAdapter);
            }
        }
    };


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void handleIntentExtras(Bundle bundle) {

    }

    @Override
    public ActivityMyCouponBinding createBinding() {
        return ActivityMyCouponBinding.inflate(getLayoutInflater());
    }

    /**
     * Only registers the shared click listener on the four views; nothing is fetched here.
     */
    @Override
    public void loadData() {
        mBinding.titleText.setOnClickListener(clickListener);
        mBinding.emptyText.setOnClickListener(clickListener);
        mBinding.rightText.setOnClickListener(clickListener);
        mBinding.backIcon.setOnClickListener(clickListener);
    }

    @Override
    public void initListeners() {
        StatusBarUtils.setStatusBarColor(Color.WHITE, this);
        StatusBarUtils.setTranslucent(this);
        // Location is requested each time this hook runs, and the callback below decides what
        // follows.
        requestLocationPermission();
    }

    @Override
    public void initViews() {
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabIndicator.setViewPager(mBinding.viewPager);
        setupIndicator();
    }

    /**
     * On grant, starts LocationHelper for this activity. On denial, only the first denied
     * permission is checked, and the PermissionsUtil rationale dialog is shown only when the
     * system says it would no longer show its own rationale, which Android reports once the user
     * has blocked further prompts. A null or empty denied list does nothing.
     */
    public final void requestLocationPermission() {
        // 请求位置信息权限
        PermissionsUtil.PermissionCallback permissionCallback = new PermissionsUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                LocationHelper.startLocate(MyCouponActivity.this);
            }

            @Override
            public void onDenied(List<Permission> deniedPermissions) {
                if (deniedPermissions != null && deniedPermissions.size() > 0) {
                    Permission permission = deniedPermissions.get(0);
                    if (!permission.shouldShowRequestPermissionRationale) {
                        PermissionsUtil.showRationaleDialog(MyCouponActivity.this, permission, false, false);
                    }
                }
            }
        };
        PermissionsUtil.requestPermissionsDelayed(this, permissionCallback, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public String getStatus() {
        return status;
    }

    /**
     * Styles the indicator that initViews has just bound to the pager; sizes go through dpToPx, so
     * the divider padding is 10 dp, the indicator 2 dp high and the text 16 dp.
     */
    public final void setupIndicator() {
        mBinding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mBinding.tabIndicator.setDividerPadding(mBinding.tabIndicator.dpToPx(10));
        mBinding.tabIndicator.setIndicatorColor(ResourceUtils.getColor(this, R.color.colorPrimary));
        mBinding.tabIndicator.setTextColorSelected(ResourceUtils.getColor(this, R.color.colorPrimary));
        mBinding.tabIndicator.setTextColor(Color.parseColor("#797979"));
        mBinding.tabIndicator.setIndicatorHeight(mBinding.tabIndicator.dpToPx(2));
        mBinding.tabIndicator.setTextSize(mBinding.tabIndicator.dpToPx(16));

    }

    /**
     * Creates a new MyCouponFragment for each position index, 0 to 2.
     */
    public class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return STATUS_TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return MyCouponFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the title array, so position 4 would map to 1
            // instead of throwing.
            position = position % STATUS_TITLES.length;
            return STATUS_TITLES[position].toUpperCase();
        }
    }

}

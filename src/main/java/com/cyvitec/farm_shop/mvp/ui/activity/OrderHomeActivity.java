/*
 * Shows the user's orders as four swipeable tabs (all, awaiting payment, awaiting receipt,
 * awaiting review), each a fragment in a ViewPager driven by a tab indicator. initViews builds the
 * fragment list and a title list in the same order, hands both to BasePagerAdapter, styles the
 * indicator and then jumps to the page index read from the launch extras in handleIntentExtras.
 * loadData hooks the title bar so its back item closes the screen. Activity results are forwarded
 * only to the all-orders and awaiting-payment fragments, which is why those two are also kept in
 * their own fields.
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
import com.cyvitec.farm_shop.databinding.ActivityOrderHomeBinding;
import com.cyvitec.farm_shop.mvp.presenter.OrderHomePresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.BasePagerAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderAllFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDAcceptFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDEvaluateFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderDPayFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.TabPageIndicator;

import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.di.DaggerOrderHomeComponent;
import shop.mvp.contract.UserBaseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderHomeActivity extends TBaseActivity<ActivityOrderHomeBinding, OrderHomePresenter> implements UserBaseView {

    /**
     * Pages in tab order; each index must match the title at the same index in the list given to
     * the adapter, so index 0 is the all-orders page.
     */
    public List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Kept apart from the list so onActivityResult can reach these two pages; both stay null until
     * initViews runs.
     */
    public Fragment allFragment, payFragment;
    /**
     * Page to open on, taken from the "page" extra, with -1 when the extra is missing.
     */
    public int pageIndex;

    /**
     * Title bar callback: position 2 acts as back, and every other position is ignored.
     */
    private void onIndicatorClick(View v, int position, String text) {
        switch (position) {
            case 2:
                onBackPressed();
                break;
        }
    }

    @Override
    public void loadData() {
        mBinding.titleBar.setListener((v, position, text) -> OrderHomeActivity.this.onIndicatorClick(v, position, text));
        // All three callbacks are empty, so page changes trigger no extra work here.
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

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The title passed to each newInstance matches the adapter title at the same index below.
        allFragment = OrderAllFragment.newInstance("全部");
        payFragment = OrderDPayFragment.newInstance("待支付");
        fragments.add(allFragment);
        fragments.add(payFragment);
        fragments.add(OrderDAcceptFragment.newInstance("待收货"));
        fragments.add(OrderDEvaluateFragment.newInstance("待评价"));
        FragmentManager fm = getSupportFragmentManager();
        BasePagerAdapter fragmentPagerAdapter = new BasePagerAdapter(fm, fragments, Arrays.asList(
                "全部", "待支付", "待收货", "待评价"));

        mBinding.contentPager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count (4) keeps every tab's fragment alive while swiping, so
        // moving between tabs does not recreate them.
        mBinding.contentPager.setOffscreenPageLimit(fragments.size());
        mBinding.tabIndicator.setViewPager(mBinding.contentPager);

        initIndicator();
        // Runs after the adapter is set, so the index refers to the four pages; ViewPager clamps
        // out-of-range values, so the -1 default selects page 0.
        mBinding.contentPager.setCurrentItem(pageIndex);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // Only "page" is read; a missing extra gives -1.
        pageIndex = extras.getInt("page", -1);
    }

    @Override
    public ActivityOrderHomeBinding createBinding() {
        return ActivityOrderHomeBinding.inflate(getLayoutInflater());
    }

    public final void initIndicator() {
        // Selected tab text and the indicator share select_color, while unselected text is dark
        // gray (#333333).
        mBinding.tabIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mBinding.tabIndicator.setIndicatorColor(ResourceUtils.getColor(this, R.color.select_color));
        mBinding.tabIndicator.setIndicatorHeight(mBinding.tabIndicator.dp2px(2f));
        mBinding.tabIndicator.setTextColorSelected(ResourceUtils.getColor(this, R.color.select_color));
        mBinding.tabIndicator.setTextColor(Color.parseColor("#333333"));
        mBinding.tabIndicator.setTextSize(mBinding.tabIndicator.dp2px(16));
        // An alpha of 00 makes the underline color fully transparent.
        mBinding.tabIndicator.setUnderlineColor(Color.parseColor("#00000000"));
    }

    @Override
    public void showLoading() {
        // Loading and toasts go through shared helpers instead of the presenter framework's
        // defaults.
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
        // Rejects a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on by hand to these two pages only; the other two tabs do not get
        // them here.
        allFragment.onActivityResult(requestCode, resultCode, data);
        payFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter.
        DaggerOrderHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}

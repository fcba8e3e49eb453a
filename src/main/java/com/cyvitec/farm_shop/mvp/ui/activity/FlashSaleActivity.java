/*
 * Shows a flash-sale screen for the current shop: it requests time-slot tabs, shows them in a
 * three-column grid with a ViewPager of list fragments beneath, and runs a countdown for the
 * selected slot. loadData2 sends the request with the shop id, and the presenter answers through
 * showFlashTabs or showError. showFlashTabs rebuilds tabs and fragments, then calls setupViewPager
 * and selectTab(currentIndex). selectTab marks the chosen tab, moves the pager and starts a
 * countdown whose finish requests the tabs again. The grid adapter, the pager and the countdown
 * all read the shared tabs list, and the cart badge is refreshed at start, on each tab load and on
 * cart events.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityFlashSaleBinding;
import com.cyvitec.farm_shop.mvp.model.entity.FlashTabBean;
import com.cyvitec.farm_shop.mvp.presenter.FlashSalePresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.FlashSaleTabAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.MyFragmentPagerAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.FlashListFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import app.util2.CountDownUtils;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.NavigationUtils;
import app.util2.NetworkUtils;
import app.util2.ResourceUtils;
import app.util2.StatusBarUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import app.di.DaggerFlashSaleComponent;
import shop.mvp.contract.FlashTabView;
import app.api.MessageEvent;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 限时秒杀
 */
public class FlashSaleActivity extends TBaseActivity<ActivityFlashSaleBinding, FlashSalePresenter> implements FlashTabView {
    /**
     * One fragment per tab, index-aligned with tabs. It is cleared and refilled on every
     * showFlashTabs, then handed to a new pager adapter.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced in setupViewPager on every tab load, so it always wraps the current fragments list.
     */
    public MyFragmentPagerAdapter pagerAdapter;
    public FlashSaleTabAdapter tabAdapter;
    /**
     * Replaced and padded in showFlashTabs, so after a non-empty response it holds exactly
     * three entries.
     */
    public List<FlashTabBean> tabs = new ArrayList<>();
    /**
     * Index of the tab the user picked. It survives reloads so showFlashTabs can reselect it, and
     * it stays in range 0..2 because a non-empty response is padded to three tabs.
     */
    public int currentIndex = 0;
    /**
     * Set after the first error page is shown. Later errors only toast and leave the state layout
     * as it is.
     */
    public boolean hasShownError;

    @Override
    public void initViews() {
        mBinding.stateLayout.setEmptyImage(R.drawable.icon_data_empty);
        // The adapter starts on this list, but showFlashTabs may reassign tabs to a subList and
        // passes the new reference back through setNewData.
        tabAdapter = new FlashSaleTabAdapter(tabs);
        // Three columns match the three slots that showFlashTabs always produces.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3);
        mBinding.recyclerView.setLayoutManager(fullyGridLayoutManager);
        mBinding.recyclerView.setAdapter(tabAdapter);
    }

    @Override
    public void loadData() {
        mBinding.firstImage.setOnClickListener(clickListener);
        mBinding.thirdImage.setOnClickListener(clickListener);
        mBinding.secondText.setOnClickListener(clickListener);
        mBinding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRetry() {
                //当点击了错误页面时，再次请求数据
                loadData2();
            }

            @Override
            public void onEmptyAction() {

            }
        });
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Padding tabs carry currentTime 0, so taps on them do nothing. A real tab stores
                // its index and reloads, so it is reselected with fresh server times.
                if (tabs.get(position).getCurrentTime()==0)return;
                currentIndex = position;
                loadData2();
            }
        });
    }

    /**
     * The back image closes the screen. The cart image and the badge text both open the shopping
     * cart.
     */
    public final ClickListener clickListener = new ClickListener() {
        @Override
        public void onClicked(View view) {
            if (view.getId() == mBinding.firstImage.getId()) {
                finish();
            } else if (view.getId() == R.id.third_image || view.getId() == R.id.second_text) {
                NavigationUtils.openShoppingCart(FlashSaleActivity.this, false);
            }
        }
    };

    @Override
    public void initListeners() {
        // Shows the badge before the first request so it is visible while the tabs load.
        StringUtils.setBadgeText(mBinding.secondText, App.getInstance().getPageIndex());
        loadData2();
    }

    @Override
    public void showFlashTabs(List<FlashTabBean> list) {
        tabs.clear();
        tabs.addAll(list);
        // subList keeps the first three entries; for example, five slots become slots 0 to 2.
        if (tabs.size() > 3) {
            tabs = tabs.subList(0, 3);
        }
        // Pads with zero-time placeholders; one real slot gets two placeholders. An empty list is
        // left empty so it reaches the "activity ended" branch below.
        if (!tabs.isEmpty() && tabs.size() < 3) {
            int num = 3 - tabs.size();
            for (int i = 0; i < num; i++) {
                FlashTabBean tab = new FlashTabBean();
                tab.setBeginTime(0);
                tab.setEndTime(0);
                tab.setCurrentTime(0);
                tabs.add(tab);
            }
        }
        // Passes the possibly new list reference, so the adapter and selectTab work on the same
        // objects.
        tabAdapter.setNewData(tabs);
        fragments.clear();
        if (!ListUtils.isEmptyList(tabs)) {
            mBinding.stateLayout.showContent();
            mBinding.group.setVisibility(View.VISIBLE);
            mBinding.thirdText.setText("限时抢购");
            // Offsets are taken from the first slot's server time. For example, begin 1000, end
            // 5000 and current 400 give begin 600 > 0, so the slot gets "5" (not started yet).
            long begin = tabs.get(0).getBeginTime() - tabs.get(0).getCurrentTime();
            long end = tabs.get(0).getEndTime() - tabs.get(0).getCurrentTime();
            //==========需要添加下面的tab========
            for (int i = 0; i < tabs.size(); i++) {
                // Only the first tab gets a type derived from its times ("5", "0" or "10"). Later
                // tabs pass their own index as a string, "1" or "2".
                if (i == 0) {
                    //==============还未开抢=============
                    if (begin > 0) {
                        fragments.add(FlashListFragment.newInstance(tabs.get(i), "5"));
                    } else if (end > 0) {
                        //=============活动进行中==============
                        fragments.add(FlashListFragment.newInstance(tabs.get(i), "0"));
                    } else {
                        //=================活动结束==================
                        fragments.add(FlashListFragment.newInstance(tabs.get(i), "10"));
                    }
                } else {
                    fragments.add(FlashListFragment.newInstance(tabs.get(i), (i + "")));
                }
            }
            StringUtils.setBadgeText(mBinding.secondText, App.getInstance().getPageIndex());
            setupViewPager();
            // Reselects the remembered tab, which also moves the pager and starts its countdown.
            selectTab(currentIndex);
        } else {
            // An empty response hides the tab group and shows the ended message in place of the
            // list.
            mBinding.group.setVisibility(View.GONE);
            mBinding.thirdText.setText("活动结束");
            mBinding.stateLayout.showError(R.drawable.state_empty_official_accounts, "活动已经结束了，下次早点来哦");
        }
    }

    /**
     * Clears every check flag, then sets one, so exactly one tab is highlighted. When called from
     * onPageSelected, setCurrentItem targets the page already shown, so no further page event
     * follows.
     */
    public final void selectTab(int index) {
        for (FlashTabBean tab : tabs) {
            tab.setCheck(false);
        }
        tabs.get(index).setCheck(true);
        tabAdapter.notifyDataSetChanged();
        mBinding.viewPager.setCurrentItem(index);
        //=====开启倒计时=========
        String str = "===FlashSaleUtil====" + tabs.get(index).getCurrentTime();
        // The countdown runs from the selected slot's begin, end and server current times. When it
        // finishes, it re-requests the tabs with the same shop-id map as loadData2, so the grid
        // and pages rebuild with new times.
        CountDownUtils.startCountDown(tabs.get(index).getBeginTime(), tabs.get(index).getEndTime(), tabs.get(index).getCurrentTime(), new CountDownUtils.CountDownListener() {
            @Override
            public void onTime(String text) {
                mBinding.firstText.setText(text);
            }

            @Override
            public void onFinish() {
                //======倒计时结束，重新请求最新数据========
                Map<String, Object> map = new HashMap<>();
                map.put("shopId", App.getInstance().getShopId());
                presenter.requestFlashTabs(map);
            }
        });
    }

    public final void loadData2() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getInstance().getShopId());
        presenter.requestFlashTabs(map);
    }

    public void setupViewPager() {
        // A new adapter is needed because the fragments list was rebuilt. Reusing the old adapter
        // would keep showing the previous pages.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // 设置缓存页面数量
        mBinding.viewPager.setOffscreenPageLimit(tabs.size());
        // Clearing first stops repeated setups from stacking listeners that would each call
        // selectTab.
        mBinding.viewPager.clearOnPageChangeListeners();
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the grid highlight and the countdown in step with the visible
                // page.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message);
        if (!hasShownError) {
            // Picks the error image and text by whether a network connection is available.
            if (NetworkUtils.isNetworkAvailable(this)) {
                mBinding.stateLayout.showError(R.drawable.icon_404, "矮油，加载失败");
            } else {
                mBinding.stateLayout.showError(R.drawable.icon_networkerror, "矮油，信号木有了");
            }
            hasShownError = true;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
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
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown started in selectTab when the screen is destroyed.
        CountDownUtils.cancelCountDown();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFlashSaleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    // -------------------- 购物车改变监听 --------------------

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Only key 5001 is handled: it redraws the cart badge.
        switch (event.getKey()) {
            case 5001: {
                //====购物车数量改了，要改变
                StringUtils.setBadgeText(mBinding.secondText, App.getInstance().getPageIndex());
            }
        }
    }

    @Override
    public ActivityFlashSaleBinding createBinding() {
        return ActivityFlashSaleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        //====设置状态栏颜色======
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(this, R.color.colorPrimary), 0);
        StatusBarUtils.setStatusBarLightMode(this);
    }
}

/*
 * Runs the app's main screen: a content container showing one of five tab pages above a bottom bar
 * of five tab buttons. Tab clicks and EventBus messages both go through selectTab, which applies
 * login checks and then calls showTab. showTab records the static currentTab, highlights the bar,
 * hides every fragment, shows or creates the fragment tagged with the tab id, and caps the
 * previous page at STARTED. About a second after initViews, a timer asks the presenter for version
 * info, and showVersion decides whether to start a forced or a once-a-day update download.
 * Back-key presses share a static flag, so a second press within two seconds exits the app.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.app.update.listener.OnButtonClickListener;
import com.cyvitec.farm_shop.databinding.ActivityMainBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;
import com.cyvitec.farm_shop.mvp.presenter.MainPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.DiscoveryFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.NewCategoryFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import app.ui.privacy.PrivacyGate;
import app.update.listener.OnDownloadListener;
import app.update.config.UpdateConfiguration;
import app.update.manager.DownloadManager;
import app.update.util.ApkUtils;
import lib.shop.core.mvp.ui.listener.ClickListener;
import app.util2.EventPoster;
import app.util2.RxTimer;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.LocationHelper;
import app.util2.ToastUtils;
import app.dialog.ResultCallback;
import app.util2.TextViewUtils;
import app.util2.ListUtils;
import app.util2.DateUtils2;
import app.di.MainActivityComponent;
import app.cache.PrefsStore;
import shop.mvp.contract.VersionView2;
import app.api.MessageEvent;
import app.stats.event.AnalyticsEvent;
import app.stats.event.EventReporter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 主页框架，由内容区和底部Tab分页栏组成
 */
public class MainActivity extends TBaseActivity<ActivityMainBinding, MainPresenter> implements VersionView2, OnDownloadListener, OnButtonClickListener {

    /**
     * Filled in initViews from ResourceUtils.getVersionCode rather than from any measured height;
     * its string form is the only argument onTimerTick passes to presenter.checkVersion.
     */
    public int statusBarHeight;
    /**
     * Created only when initViews schedules the version check. It is disposed after its first tick
     * and again in onDestroy if it exists.
     */
    public RxTimer timer;
    /**
     * Static, so the value is shared by every MainActivity instance and outlives each one. showTab
     * compares against it to skip reselecting the same tab, and trackShoppingCartPage reads it.
     */
    public static String currentTab = "";
    /**
     * The fragment last shown by showTab. On the next switch its max lifecycle is lowered to
     * STARTED.
     */
    public Fragment currentFragment;
    /**
     * Maps the five bar layouts to the tab ids "home", "category", "discovery", "shoppingcart" and
     * "user". A view with any other id is ignored.
     */
    public final ClickListener tabClickListener = new ClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.layout1){
                onTabClick(MainActivity.this, "home");
            }else if(v.getId() == R.id.layout2){
                onTabClick(MainActivity.this, "category");
            }else if(v.getId() == R.id.layout3){
                onTabClick(MainActivity.this, "discovery");
            }else if(v.getId() == R.id.layout4){
                onTabClick(MainActivity.this, "shoppingcart");
            }else if(v.getId() == R.id.layout5){
                onTabClick(MainActivity.this, "user");
            }
        }
    };

    /**
     * Static; true during the two seconds after a first back press, then cleared by a background
     * Timer through setExitPressed.
     */
    public static Boolean exitPressed = Boolean.FALSE;

    /**
     * Assigned each time showUpdateDialog runs.
     */
    public DownloadManager apkDownloader;

    /**
     * Set by showVersion just before showUpdateDialog, which reads it into setForcedUpgrade.
     */
    public boolean mustUpdate;
    /**
     * A plain field, so it is false on every new instance. It becomes true on the first
     * showVersion, and initViews only schedules the check while it is false.
     */
    public boolean versionChecked;

    /**
     * Static entry point that forwards to selectTab, so the same login checks apply as for a bar
     * click.
     */
    public static void onTabClick(MainActivity m, String tString) {
        m.selectTab(tString);
    }

    /**
     * These three accessors all return the same presenter field. Callers cast the result to
     * MainPresenter to reach updateAddress.
     */
    public static IPresenter getPresenterForLocationDenied(MainActivity m) {
        return m.presenter;
    }

    public static IPresenter getPresenterForAddress(MainActivity m) {
        return m.presenter;
    }

    public static IPresenter getPresenterForCallback(MainActivity m) {
        return m.presenter;
    }

    /**
     * Stores the new flag and also returns it. It is called from the Timer thread in
     * handleBackPress.
     */
    public static Boolean setExitPressed(Boolean e) {
        return exitPressed = e;
    }

    /**
     * Posts the message first, then optionally finishes the given activity, and finally calls
     * AppManager.killAll with MainActivity.class.
     */
    public static void exitWithMessage(Activity activity, String message, boolean shouldFinish) {
        EventPoster.postHomeTabChange(message);

        if (shouldFinish) {
            activity.finish();
        }

        AppManager.getAppManager().killAll(MainActivity.class);
    }

    /**
     * Same as exitWithMessage, but no activity is finished directly.
     */
    public static void killAllWithMessage(String ExtraString) {
        EventPoster.postHomeTabChange(ExtraString);
        AppManager.getAppManager().killAll(MainActivity.class);
    }

    /**
     * Runs once: it sends the version request, then disposes the timer so no further ticks arrive.
     * The tick number is not used.
     */
    private void onTimerTick(long number) {
        presenter.checkVersion(statusBarHeight + "");
        timer.dispose();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListeners() {
        mBinding.menuInclude.layout1.setOnClickListener(tabClickListener);
        mBinding.menuInclude.layout2.setOnClickListener(tabClickListener);
        mBinding.menuInclude.layout3.setOnClickListener(tabClickListener);
        mBinding.menuInclude.layout4.setOnClickListener(tabClickListener);
        mBinding.menuInclude.layout5.setOnClickListener(tabClickListener);
    }

    @Override
    public void initViews() {
        // Sticky registration delivers events posted before this point as well. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().registerSticky(this);
        statusBarHeight = ResourceUtils.getVersionCode(getApplicationContext());
        // Takes effect only because currentTab differs from "home" here; onDestroy resets the
        // static to "" for later instances.
        showTab("home");

        //透明状态栏  4.4
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The check is deferred by 1000 ms rather than run inline, and is skipped once showVersion
        // has already run on this instance.
        if (!versionChecked) {
            timer = new RxTimer();
            timer.startTimer(1000, this::onTimerTick);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void handleIntentExtras(Bundle savedInstanceState) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void onProgress(int curLength, int totalLength) {

    }

    @Override
    public void onButtonClick(int progress) {

    }

    @Override
    public void onDone(File apkFile) {

    }

    /**
     * Does nothing while PrivacyGate reports a first launch. Otherwise a granted location request
     * goes on to loadAddress, and a refused one tells the presenter to update with a null address,
     * passing isDYC through.
     */
    public void checkLocationPermission(boolean isDYC) {
        if (!PrivacyGate.isFirstLaunch(this)) {
            LocationHelper.requestLocation(this, new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    if (result) {
                        loadAddress();
                    } else {
                        ((MainPresenter) getPresenterForLocationDenied(MainActivity.this)).updateAddress(null, isDYC);
                    }
                }
            });
        }
    }

    /**
     * Only a non-null Address is forwarded, and only while the presenter is non-null. It always
     * passes true as the second argument, unlike the denied path in checkLocationPermission.
     */
    public void loadAddress() {
        //获取定位成功后
        LocationHelper.startLocateWithCallback(this, new ResultCallback<Address>() {
            @Override
            public void onResult(Address result) {
                if (result != null && getPresenterForAddress(MainActivity.this) != null) {
                    ((MainPresenter) getPresenterForCallback(MainActivity.this)).updateAddress(result, true);
                }
            }
        });
    }

    //显示版本信息
    @Override
    public void showVersion(VersionBean info) {
        // Only NumberFormatException is caught, from the version-code or stored-day parsing here
        // or from parseInt inside showUpdateDialog. In that case no dialog appears and the
        // timestamp is not saved, while versionChecked stays true.
        try {
            versionChecked = true;

            /****
             * 判断是否需要弹出更新
             */
            if (Integer.valueOf(info.getVersionCode()) > ApkUtils.getVersionCode(this) && info.getIsLatest().equals("1")) {//是否需要升级
                // 强制升级
                if (info.getIsMustUpdate().equals("1")) {
                    // A prompt is considered only when the server version code is greater than the
                    // installed one and isLatest is "1". A forced update is then shown every time,
                    // with no daily limit.
                    mustUpdate = true;
                    showUpdateDialog(info);

                } else {
                    // For an optional update the stored "isShow" millisecond string decides: if it
                    // is empty, the update is shown; if it is a time from today, nothing is shown;
                    // if it is an earlier day, the update is shown. Either branch, forced
                    // included, then overwrites "isShow" with the current time. So a prompt at
                    // 9:00 suppresses further optional prompts until the next day.
                    mustUpdate = false;
                    // 非强制升级，每天只提醒一次
                    String day = PrefsStore.getString2(getApplicationContext(), "isShow", null);
                    if (ListUtils.isEmptyString(day)) {
                        showUpdateDialog(info);
                    } else {
                        long dayMillis = Long.parseLong(day);
                        if (DateUtils2.isToday(dayMillis)) {//判断是否是今天
                        } else {
                            showUpdateDialog(info);
                        }
                    }
                }
                // 保存当前天信息
                PrefsStore.putString(getApplicationContext(), "isShow", System.currentTimeMillis() + "");

            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    //更新显示
    public final void showUpdateDialog(VersionBean info) {
        // Passes mustUpdate as the forced flag and registers this activity as both the button and
        // the download listener; those callback methods here have empty bodies.
        UpdateConfiguration updateOptions=new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(-1)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(mustUpdate)//是否为强制更新
                .setButtonClickListener(this)
                .setOnDownloadListener(this);
        // The server version code string is used both as the integer code (parsed) and as the
        // version name. The log message is converted from HTML to plain text for the description.
        apkDownloader = DownloadManager.getInstance(this);
        apkDownloader
                .setApkName("Update.apk")
                .setApkUrl(info.getUrl())
                .setSmallIcon(R.drawable.notification_small_icon)
                .setShowNewerToast(false)
                .setConfiguration(updateOptions)
                .setApkVersionCode(Integer.parseInt(info.getVersionCode()))
                .setApkVersionName(info.getVersionCode())
                .setApkSize(info.getApkSpace())
                .setAuthorities(getPackageName())
                .setApkDescription(ResourceUtils.htmlToPlainText(info.getLogMsg())).download();
    }

    /**
     * 统计：发送进入我的购物车事件
     */
    public final void trackShoppingCartPage() {
        // Reports only while the current tab is the cart. Because showTab calls this after
        // updating currentTab, each switch onto the cart sends one event with fromPageType 1.
        if ("shoppingcart".equals(currentTab)) {
            Map<String, Object> context = new HashMap<>();
            context.put("fromPageType", 1);
            EventReporter.reportEvent(AnalyticsEvent.EVENT_SHOPPING_CART_PAGE, context);
        }
    }

    // 创建Fragment 五分页内容： 首页、分类、发现、购物车、我
    public final Fragment createFragment(String currentId) {
        // Each call builds a new instance; showTab calls it only when no fragment with that tag
        // exists yet. Any id other than the five tab ids returns null.
        if (currentId.equals("home")) {
            return new HomeFragment();

        } else if (currentId.equals("category")) {
            return NewCategoryFragment.newInstance("", "", false, true);
        } else if (currentId.equals("discovery")) {
            return new DiscoveryFragment();

        } else if (currentId.equals("shoppingcart")) {
            return new ShopCartFragment();

        } else if (currentId.equals("user")) {
            return new UserFragment();
        }
        return null;
    }

    public static void startCategory(Activity activity, boolean isBack, String categoryId, String secondCategoryId) {
        // Forwards to CategoryActivity, always passing true as the final argument.
        CategoryActivity.startCategory(activity, isBack, categoryId, secondCategoryId, true);
    }

    //购物车按钮
    public ImageView getShoppingCartIcon() {
        // Exposes the cart icon of the bottom bar to other code.
        return mBinding.menuInclude.imageView4;
    }

    //隐藏所有Fragment
    public final void hideAllFragments() {
        // Hides every fragment the manager holds, one commit per fragment, skipping null entries.
        // commitAllowingStateLoss lets this run even after state has been saved.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Resets all five tabs to the unselected icon and gray text.
     */
    public final void resetTabIcons() {
        //图标恢复
        mBinding.menuInclude.imageView1.setImageResource(R.drawable.ic_home);
        mBinding.menuInclude.textView1.setTextColor(ResourceUtils.getColor(this, R.color.color_999999));
        mBinding.menuInclude.imageView2.setImageResource(R.drawable.ic_category);
        mBinding.menuInclude.textView2.setTextColor(ResourceUtils.getColor(this, R.color.color_999999));
        mBinding.menuInclude.imageView3.setImageResource(R.drawable.ic_discover);
        mBinding.menuInclude.textView3.setTextColor(ResourceUtils.getColor(this, R.color.color_999999));
        mBinding.menuInclude.imageView4.setImageResource(R.drawable.ic_shop_cart);
        mBinding.menuInclude.textView4.setTextColor(ResourceUtils.getColor(this, R.color.color_999999));
        mBinding.menuInclude.imageView5.setImageResource(R.drawable.ic_my);
        mBinding.menuInclude.textView5.setTextColor(ResourceUtils.getColor(this, R.color.color_999999));
    }
    //点亮图标
    public final void highlightTab(String tab) {
        // Resets first so only one tab stays lit. An unknown tab id leaves every tab in the
        // unselected state.
        resetTabIcons();
        if ("home".equals(tab)) {
            mBinding.menuInclude.imageView1.setImageResource(R.drawable.ic_home_s);
            mBinding.menuInclude.textView1.setTextColor(ResourceUtils.getColor(this, R.color.bg_btn_primary));
        } else if ("category".equals(tab)) {
            mBinding.menuInclude.imageView2.setImageResource(R.drawable.ic_category_s);
            mBinding.menuInclude.textView2.setTextColor(ResourceUtils.getColor(this, R.color.bg_btn_primary));
        } else if ("shoppingcart".equals(tab)) {
            mBinding.menuInclude.imageView4.setImageResource(R.drawable.ic_shop_cart_s);
            mBinding.menuInclude.textView4.setTextColor(ResourceUtils.getColor(this, R.color.bg_btn_primary));
        } else if ("user".equals(tab)) {
            mBinding.menuInclude.imageView5.setImageResource(R.drawable.ic_my_s);
            mBinding.menuInclude.textView5.setTextColor(ResourceUtils.getColor(this, R.color.bg_btn_primary));
        } else if ("discovery".equals(tab)) {
            mBinding.menuInclude.imageView3.setImageResource(R.drawable.ic_discover_s);
            mBinding.menuInclude.textView3.setTextColor(ResourceUtils.getColor(this, R.color.bg_btn_primary));
        }
    }
    /**
     * 显示某个Tab对应页，将隐藏其它Tab页
     */
    public final void showTab(String currentId) {
        // Reselecting the current tab is a no-op, so a tab page is never re-added or re-tracked
        // this way.
        if (currentId.equals(currentTab)) {
            return;
        }
        setTitle(currentId);
        currentTab = currentId;
        highlightTab(currentId);
        // Everything is hidden before the target is shown. The tab id doubles as the fragment tag,
        // which is how findFragmentByTag finds a page created earlier.
        hideAllFragments();

        //判断要显示哪个Fragment，使用唯一ID来进行检索
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //判断Fragment容器之前是不是已经被加入到了FragmentManager中
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentId);
        if (fragment == null) {
            fragment = createFragment(currentId);
            // First visit: the page is added to fl_content under its tab id, so later visits take
            // the show branch.
            transaction.add(R.id.fl_content, fragment, currentId);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(fragment);
            // A reused page is raised back to RESUMED, undoing the STARTED cap it received when it
            // was left.
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            transaction.commitAllowingStateLoss();
        }
        trackShoppingCartPage();
        // Caps the page being left at STARTED, so only the visible page is resumed. For example,
        // going from home to the cart leaves home STARTED and the cart RESUMED.
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().setMaxLifecycle(currentFragment, Lifecycle.State.STARTED).commitAllowingStateLoss();
        }
        currentFragment = fragment;
    }

    /* 处理点击事件 */
    public final void selectTab(String tab) {
        // Home and category always switch. Discovery opens VipCardActivity instead of a tab. User
        // and cart switch only when ensureLoggedIn returns true, and otherwise the current tab
        // stays. Other strings are ignored.
        switch (tab) {
            case "home":
            case "category":
                showTab(tab);
                break;
            case "discovery":
                if (App.getInstance().ensureLoggedIn(this)) {
                    startActivity(new Intent(this, VipCardActivity.class));
                }
                break;
            case "user":
            case "shoppingcart":
                if (App.getInstance().ensureLoggedIn(this)) {
                    showTab(tab);
                }
                break;
        }
    }
    /**
     * 跳转
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        // Balances the registerSticky in initViews.
        EventBus.getDefault().unregister(this);
        currentTab = "";// a later MainActivity in the same process must show its first tab again
        if (timer != null) {
            timer.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog through the delayed variant rather than immediately.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
        // Builds the component with this activity as the VersionView and injects into it, which is
        // where the presenter used throughout comes from.
        MainActivityComponent.builder().setAppComponent(component).setVersionView(this).build().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 切换底部Tab
     *
     * @param Key
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_HOME_TAB_CHANGE")
    public void postChangeMainTab(MessageEvent Key) {
        // The event body must be a String. It goes through selectTab, so login checks and
        // unknown-id handling are the same as for a bar click.
        selectTab((String) Key.getBody());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    //监听 购物车消息事件
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent key) {
        String KeyValue = key.getKey() + "";
        //检索key
        if (key.getKey() == 5001) {
            // Only key 5001 updates the cart badge, and for it the body must be an Integer.
            TextViewUtils.setBadgeCount(mBinding.menuInclude.textView6, (Integer) key.getBody());
        }
    }

    //监听 购物车数量刷新通知事件
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_SHOPPING_CART_COUNT_REFRESH")
    public void onShoppingCartCountRefreshEvent(MessageEvent event) {
        // The body must be a non-null Integer for the unboxing cast. The count is shown on the
        // same badge view as the 5001 event.
        int count = (int) event.getBody();
        TextViewUtils.setBadgeCount(mBinding.menuInclude.textView6, count);
    }

    /**
     * 双击退出函数
     */
    public final void handleBackPress() {
        // A second press while the flag is set exits the whole app through AppManager.
        if (exitPressed) {
            AppManager.getAppManager().appExit();
        } else {
            exitPressed = true;
            ToastUtils.show("再按一次退出程序");
            // Each first press starts a new Timer whose task runs on a background thread and
            // clears the flag after 2000 ms.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    setExitPressed(false);
                }
            }, 2000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false without calling super; only the back key is acted on.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBackPress();
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public ActivityMainBinding createBinding() {
        // Supplies the view binding whose menuInclude views hold the bottom bar used throughout.
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

}

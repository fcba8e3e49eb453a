/*
 * Serves as the application entry point that starts the SDKs and holds the session. onCreate
 * stores the instance, runs initApp, then sets the WebView data directory. initApp installs
 * multidex and activity counting, resolves server addresses into AppConfig and the Retrofit
 * "search" domain, and sets up logging, toasts, refresh-layout defaults and Umeng pre-init. It
 * then restores the session, and runs full Umeng and Baidu Map setup only when PrivacyGate says
 * this is not the first launch. Session data lives in the in-memory AppSession; save and clear
 * methods also write to the local caches, and the shop and address getters reload from storage
 * when memory has no id. Start and stop callbacks keep a count of visible activities, and three
 * seconds after it reaches zero a runnable on the main-thread handler asks the icon switcher to
 * act.
 */
package com.cyvitec.farm_shop.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.request.target.ViewTarget;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.AppManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.model.entity.User;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.NewCategoryFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.SmartRefreshFooter;
import com.cyvitec.farm_shop.mvp.ui.widget.SmartRefreshHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import core.common.analytics.AppInfo;
import app.ui.privacy.PrivacyGate;
import app.util2.AppIconSwitcher;
import app.util2.AppLog;
import app.util2.ToastUtils;
import app.cache.AddressCache;
import app.cache.AppSession;
import app.cache.ShopCache;
import app.cache.StringCache;
import app.cache.UserCache;
import app.checkout.codes.LoginType;
import app.api.AppConfig;
import app.velvidor.IpDefaults;
import app.velvidor.manager.EventIpManager;
import app.velvidor.manager.ImageIpManager;
import app.velvidor.manager.IpManager;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.jetbrains.annotations.NotNull;

/**
 * Application 类，应用程序入口。
 * 负责初始化各类 SDK：WebView、Umeng、百度地图、Glide、SmartRefreshLayout、MultiDex 等。
 * 同时维护全局单例（用户信息、地址信息、Token 等）。
 */
public class App extends BaseApplication {
    public static int sentinel = -1;

    /**
     * Assigned in onCreate, so after start-up getInstance returns the application object the
     * system created.
     */
    public static App instance;               // 全局单例
    /**
     * Main-looper handler created in registerLifecycleCallbacks; it delays backgroundRunnable and
     * is emptied in onTerminate.
     */
    public MainHandler handler;
    /**
     * Holds the token, user, shop, address, attribute map, count, title and keyword that the
     * getters and setters below read and write.
     */
    public AppSession cache = new AppSession(); // 全局缓存（内存）
    public long startTime;
    /**
     * Created in registerLifecycleCallbacks; backgroundRunnable is its only caller here.
     */
    public AppIconSwitcher cacheCleaner;  // App 图标切换
    public int pageIndex;
    public String lastUrl;
    /**
     * Raised in onActivityStarted, lowered in onActivityStopped, and clamped so it never stays
     * below zero.
     */
    public int activityCount = 0;             // Activity 计数（判断前后台）
    public boolean foreground = false;        // 是否有 Activity 处于可见状态

    /** 所有 Activity 停止后延迟执行 */
    public final Runnable backgroundRunnable = new Runnable() {
        @Override
        public void run() {
            // The count is checked again when the delay expires, so the switch happens only if no
            // activity has started in those three seconds.
            if (App.this.activityCount <= 0 && App.this.cacheCleaner != null) {
                App.this.cacheCleaner.switchIconIfNeeded();
            }
        }
    };

    public static synchronized App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    /**
     * Returns null when the session or its map is null or the key is absent; since the map is a
     * Hashtable, a null key makes containsKey throw.
     */
    public synchronized String getCachedValue(String key) {
        if (this.cache != null && this.cache.getAttributes() != null) {
            return this.cache.getAttributes().containsKey(key)
                    ? this.cache.getAttributes().get(key)
                    : null;
        } else {
            return null;
        }
    }

    public synchronized String getCachedToken() {
        return this.cache.getToken();
    }


    /** 获取当前选中城市名称，默认上海 */
    public String getCityName() {
        // Reads the same keyword field that setDeviceId writes; a null or empty keyword gives the
        // fixed default city.
        return !TextUtils.isEmpty(this.cache.getKeyword())
                ? this.cache.getKeyword()
                : "上海市";
    }

    // ----------------------------------------------------------------
    // 各 SDK 初始化
    // ----------------------------------------------------------------

    /** 设置统计用户 ID */
    public final void initAnalyticsUser() {
        // Logged in means a non-null user with a non-empty login id; otherwise an empty id is
        // bound.
        if (this.isLoggedIn()) {
            AppInfo.bindUser(this, "8003", this.getCache().getUser().getLoginId());
        } else {
            AppInfo.bindUser(this, "8003", "");
        }
    }

    /** 应用初始化 */
    public final void initApp() {
        // MultiDex is installed first so classes in secondary dex files can load during the init
        // calls that follow.
        MultiDex.install(this);
        registerLifecycleCallbacks();
        initServerUrls();
        initUtils();
        initHelper();
        initSmartRefresh();
        preInitUmeng();

        // Restored before initUmeng so that initAnalyticsUser, called at the end of it, sees the
        // stored user.
        this.restoreSession();

        // 如果隐私弹窗已确认，才初始化百度和友盟
        if (!PrivacyGate.isFirstLaunch(this)) {
            this.initUmeng();
        }

        // Glide stores its request on views under this id instead of the plain view tag, which
        // leaves setTag free for app code.
        ViewTarget.setTagId(R.id.glide_tag_id);
    }

    /** Umeng 完整初始化（与百度地图一起） */
    public void initUmeng() {
        // Map setup runs first; debuggable builds report the channel "Test" and all others
        // "official".
        this.initBaiduMap();
        UMConfigure.init(this, "YOUR_UMENG_APPKEY",
                this.isDebuggable() ? "Test" : "official", 1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Runs last so the analytics user reflects the session restored during initApp.
        this.initAnalyticsUser();
    }

    /** 初始化百度地图 */
    public final void initBaiduMap() {
        // Both privacy flags are set before SDKInitializer.initialize, which follows.
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(this.getApplicationContext(), true);
        // Any exception from map setup is printed and swallowed, so start-up goes on.
        try {
            SDKInitializer.initialize(this.getApplicationContext());
            // Coordinates exchanged with the map SDK are read as BD09LL latitude and longitude.
            SDKInitializer.setCoordType(CoordType.BD09LL); // 百度坐标系
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 从本地恢复 Token、用户、门店和地址到内存缓存 */
    public final void restoreSession() {
        this.restoreToken();
        this.restoreUser();
        this.restoreShop();
        this.restoreAddress();
    }

    /** 初始化所有域名数据源 */
    public final void initServerUrls() {
        // Runs before the three managers are read, so they have values to return on a fresh
        // install.
        IpDefaults.seedIfEmpty(this, "52001");

        String baseIp = IpManager.getCheckedAddress(this);
        String uploadUrl = ImageIpManager.getCheckedAddress(this);
        String sensorsUrl = EventIpManager.getCheckedAddress(this);

        // 未带协议头时补上 http://
        if (!TextUtils.isEmpty(baseIp)) {
            if (!baseIp.contains("http://") && !baseIp.contains("https://")) {
                AppConfig.baseUrl = "http://" + baseIp;
            } else {
                AppConfig.baseUrl = baseIp;
            }
        }
        if (!TextUtils.isEmpty(uploadUrl)) {
            if (!uploadUrl.contains("http://") && !uploadUrl.contains("https://")) {
                AppConfig.uploadUrl = "http://" + uploadUrl + "/restUpload";
            } else {
                AppConfig.uploadUrl = uploadUrl + "/restUpload";
            }
        }
        if (!TextUtils.isEmpty(sensorsUrl)) {
            // The analytics address is passed on as read, with no scheme added.
            AppInfo.setServerUrl(sensorsUrl);
        }

        // The "search" domain follows the base URL whenever one was read; otherwise any earlier
        // mapping is removed.
        if (!TextUtils.isEmpty(baseIp)) {
            this.setSearchDomain(AppConfig.baseUrl);
        } else {
            this.clearSearchDomain();
        }
    }

    /** 初始化日志工具 */
    public final void initUtils() {
        AppLog.plantLogTree();
    }

    /** 配置 SmartRefreshLayout 默认头部/底部样式 */
    public final void initSmartRefresh() {
        // These static factories supply the header and footer for every SmartRefreshLayout that
        // does not set its own, so they must be set before layouts are built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            @NotNull
            public RefreshHeader createRefreshHeader(@NonNull @NotNull Context context, @NonNull @NotNull RefreshLayout layout) {
                return new SmartRefreshHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            @NotNull
            public RefreshFooter createRefreshFooter(@NonNull @NotNull Context context, @NonNull @NotNull RefreshLayout layout) {
                return new SmartRefreshFooter(context);
            }
        });
    }

    /** 初始化 Toast 工具 */
    public final void initHelper() {
        ToastUtils.initLogger(this);

    }

    /** 从本地恢复 Token */
    public final void restoreToken() {
        String token = StringCache.load(this, "string.token", (String) null);
        // A missing token is kept in memory as an empty string, not null.
        this.cache.setToken(token == null ? "" : token);
    }

    /**
     * Umeng 前置初始化（冷启动时即可调用，不需要等隐私确认）。
     */
    public final void preInitUmeng() {
        // Uses the same key and channel rule as initUmeng so the later full init matches.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY",
                this.isDebuggable() ? "Test" : "official");
    }

    /** 从本地恢复用户（取最后一个已登录用户，兼容多账号列表） */
    public final void restoreUser() {
        List<User> users = UserCache.load(this.getApplicationContext());
        if (users != null && users.size() > 0) {
            // With a stored list [A, B], B becomes the session user; a null or empty list clears
            // the user.
            this.cache.mergeUser(users.get(users.size() - 1));
        } else {
            this.cache.mergeUser(null);
        }
    }

    // ----------------------------------------------------------------
    // 生命周期
    // ----------------------------------------------------------------

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before initApp so any code reached during init through getInstance
        // gets this object.
        instance = this;
        this.initApp();
        // Runs after init; WebView.setDataDirectorySuffix must be called before any WebView is
        // created in the process.
        this.configureWebView(this); // Android 9+ WebView 多进程数据目录隔离
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (this.handler != null) {
            // A null token removes every pending callback and message, including
            // backgroundRunnable.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    // ----------------------------------------------------------------
    // 公开工具方法
    // ----------------------------------------------------------------

    public boolean isForeground() {
        // True from the first activity start until the count falls back to zero.
        return this.foreground;
    }

    /**
     * Android 9+ 多进程 WebView 数据目录隔离。
     * 若本进程不是主进程，需要通过 {@link android.webkit.WebView#setDataDirectorySuffix}
     * 设置独立数据目录后缀。
     */
    public void configureWebView(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = this.getCurrentProcessName(context);
            // Only processes whose name differs from the main package name get a suffix, so each
            // secondary process has its own WebView data directory.
            if (!"com.cyvitec.farm_shop".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /** 获取当前进程名（供 WebView 多进程目录隔离使用） */
    public String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        } else {
            // Walks the running processes until one has this process's pid and returns its name;
            // it returns null for a null context or when none matches.
            ActivityManager am = (ActivityManager) context.getSystemService("activity");
            List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = procs.iterator();

            ActivityManager.RunningAppProcessInfo procInfo;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                procInfo = iterator.next();
            } while (procInfo.pid != android.os.Process.myPid());

            return procInfo.processName;
        }
    }

    public boolean isDebuggable() {
        try {
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE; any exception is treated as a release
            // build.
            return (this.getApplicationInfo().flags & 2) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isLoggedIn() {
        return this.cache.getUser() != null && !TextUtils.isEmpty(this.cache.getUser().getLoginId());
    }

    public void logout() {
        // Clears the user, address and shop in memory and in storage, resets the selection, stores
        // an empty token, unbinds the analytics login id and empties the static fragment data.
        this.clearUser();
        this.clearAddress();
        this.clearShop();
        this.clearSelection();
        this.saveToken("");
        AppInfo.setLoginId((String) null);
        HomeFragment.clearHomeData();
        NewCategoryFragment.firstCategories.clear();
        NewCategoryFragment.adList.clear();
    }

    public void login(User user) {
        // The user must be non-null; it is appended to the stored list, whose last entry
        // restoreUser reads on the next start.
        this.cache.mergeUser(user);
        UserCache.add(this, user);
        AppInfo.setLoginId(user.getLoginId());
    }

    public void setStartTime(long start) {
        this.startTime = start;
    }

    public void setSelectedIndex(int index) {
        // Writes the same count field that getBadgeCount reads and clearSelection resets to -1.
        this.cache.setCount(index);
    }


    /** 保存地址到内存和本地 */
    public synchronized void saveAddress(Address address) {
        // Memory always takes the given value, even null; storage keeps it only with a non-empty
        // id and is cleared otherwise.
        this.cache.setAddress(address);
        if (address != null && !TextUtils.isEmpty(address.getId())) {
            AddressCache.save(this.getApplicationContext(), address);
        } else {
            AddressCache.clear(this.getApplicationContext());
        }

    }

    /** 保存门店到内存和本地 */
    public void saveShop(Shop shop) {
        // Same rule as saveAddress: an id-less or null shop clears storage, which is how clearShop
        // works.
        this.cache.setShop(shop);
        if (shop != null && !TextUtils.isEmpty(shop.getShopId())) {
            ShopCache.save(this.getApplicationContext(), shop);
        } else {
            ShopCache.clear(this.getApplicationContext());
        }

    }

    public void setLastUrl(String lastUrl) {
        this.lastUrl = lastUrl;
    }

    public void setAccessKey(String key) {
        // Stored in the title field, which getCachedName returns and clearSelection nulls.
        this.cache.setTitle(key);
    }

    /** Where the current address was last set from (e.g. 100: picked on the order screen). */
    public int addressSource;

    /**
     * Not reset by logout.
     */
    public void setAddressSource(int addressSource) {
        this.addressSource = addressSource;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /** 保存 Token 到内存和本地 */
    public synchronized void saveToken(String token) {
        this.cache.setToken(token);
        // Memory and storage are written together, so restoreToken returns this value on the next
        // start.
        StringCache.save(this, "string.token", token);
    }


    public void setDeviceId(String deviceId) {
        // Goes into the keyword field, which getCityName also reads.
        this.cache.setKeyword(deviceId);
    }

    /** 未登录时从栈顶 Activity 跳转登录页 */
    public synchronized boolean checkLogin() {
        if (!this.isLoggedIn()) {
            // Opens the SMS login screen from the top activity of the framework's AppManager and
            // returns false; no login screen is opened when already logged in.
            LoginActivity.launch(AppManager.getAppManager().getTopActivity(), LoginType.LOGIN_SMS.getCode(), false);
            return false;
        }
        return true;
    }

    public boolean ensureLoggedIn() {
        // Same result as checkLogin, using the top activity.
        return this.checkLogin();
    }

    public boolean ensureLoggedIn(Activity activity) {
        if (this.isLoggedIn()) return true;
        // Starts login from the given activity instead of the top one; unlike checkLogin it is not
        // synchronized.
        LoginActivity.launch(activity, LoginType.LOGIN_SMS.getCode(), false);
        return false;
    }

    public void setSearchDomain(String domain) {
        // RetrofitUrlManager, hooked into OkHttp in GlobalConfiguration, sends requests tagged
        // with the "search" domain to this URL.
        RetrofitUrlManager.getInstance().putDomain("search", domain);
    }

    public void clearSearchDomain() {
        RetrofitUrlManager.getInstance().removeDomain("search");
    }

    public final void clearSelection() {
        this.cache.setCount(-1);
        this.cache.setTitle((String) null);
    }

    /** 清除内存 + 本地的 Address */
    public final synchronized void clearAddress() {
        // Unlike saveAddress(null), this always clears storage, whatever the in-memory address
        // was.
        this.cache.setAddress((Address) null);
        AddressCache.clear(this.getApplicationContext());
    }

    public final void clearShop() {
        this.saveShop((Shop) null);
    }

    public void clearUser() {
        this.cache.mergeUser((User) null);
        UserCache.clear(this);
    }

    public AppSession getCache() {
        return this.cache;
    }

    public synchronized Hashtable<String, String> getCacheMap() {
        return this.cache.getAttributes();
    }

    public long getStartTime() {
        return this.startTime;
    }

    public int getBadgeCount() {
        return this.cache.getCount();
    }

    /** 获取当前地址（内存优先，没有则从本地恢复） */
    public Address getAddress() {
        // A memory address without an id triggers a reload; restoreAddress only replaces it with a
        // stored address that has an id, so null or an id-less address can still be returned.
        Address address = this.cache.getAddress();
        if (address == null || TextUtils.isEmpty(address.getId())) {
            this.restoreAddress();
            address = this.cache.getAddress();
        }

        return address;
    }

    /** 从本地恢复 Address 到内存 */
    public final void restoreAddress() {
        // An empty or id-less stored address leaves the memory value unchanged.
        Address address = AddressCache.load(this.getApplicationContext());
        if (address != null && !TextUtils.isEmpty(address.getId())) {
            this.cache.setAddress(address);
        }

    }

    /** 获取当前地址 ID，无地址时返回空字符串 */
    public String getAddressId() {
        // Reads memory only, with no reload; it returns "" only when no address object is held,
        // otherwise whatever id it has.
        return this.cache.getAddress() != null ? this.cache.getAddress().getId() : "";
    }

    /** 获取当前门店（内存优先，没有则从本地恢复） */
    public Shop getShop() {
        // Same fallback as getAddress: reload from storage when memory holds no shop id.
        Shop shop = this.cache.getShop();
        if (shop == null || TextUtils.isEmpty(shop.getShopId())) {
            this.restoreShop();
            shop = this.cache.getShop();
        }

        return shop;
    }

    public final void restoreShop() {
        Shop shop = ShopCache.load(this.getApplicationContext());
        if (shop != null && !TextUtils.isEmpty(shop.getShopId())) {
            this.cache.setShop(shop);
        }

    }

    /** 获取当前门店 ID */
    public String getShopId() {
        // Goes through getShop, so storage is consulted; the result is "" when no shop with an id
        // is found.
        Shop shop = this.getShop();
        String shopId = shop != null && !TextUtils.isEmpty(shop.getShopId()) ? shop.getShopId() : "";
        return shopId;
    }

    public String getLastUrl() {
        return this.lastUrl;
    }

    public String getCachedName() {
        return this.cache.getTitle();
    }

    /** Activity 生命周期监听器，维护 activityCount，用于判断前后台 */
    public final void registerLifecycleCallbacks() {
        // The handler and switcher exist before the callbacks are registered, because the
        // callbacks and backgroundRunnable use them.
        this.handler = new MainHandler(this);
        this.cacheCleaner = new AppIconSwitcher(this.getApplicationContext());
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (App.this.activityCount < 0) {
                    App.this.activityCount = 0;
                }

                ++App.this.activityCount;
                // Any pending background run is cancelled, so returning within three seconds
                // prevents the icon switch.
                if (App.this.activityCount >= 1) {
                    App.this.foreground = true;
                    App.this.handler.removeCallbacks(App.this.backgroundRunnable);
                }

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                --App.this.activityCount;
                if (App.this.activityCount < 0) {
                    App.this.activityCount = 0;
                }

                // For example, moving from A to B starts B (count 2) and then stops A (count 1),
                // so nothing is posted; pressing Home stops B (count 0) and posts the runnable for
                // 3000 ms.
                if (App.this.activityCount <= 0) {
                    App.this.foreground = false;
                    // Removing before posting keeps at most one pending run.
                    App.this.handler.removeCallbacks(App.this.backgroundRunnable);
                    App.this.handler.postDelayed(App.this.backgroundRunnable, 3000L);
                }

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /** Handler 子类，持有弱引用防止内存泄漏 */
    public static class MainHandler extends Handler {
        /**
         * Holds the App weakly so the handler does not keep it reachable.
         */
        public final WeakReference<App> appRef;

        public MainHandler(App mainApplication) {
            super(Looper.getMainLooper());
            this.appRef = new WeakReference<>(mainApplication);
        }

        @Override
        public void handleMessage(Message msg) {
            if ((App) this.appRef.get() == null) {
                return;
            }
        }
    }
}

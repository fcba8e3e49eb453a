/*
 * Runs the settings screen, where every row of the bound layout goes through one shared click
 * listener. The rows open the account and about screens, ask to clear the cache, open the app
 * store, check the version, or ask to log out. The version check sends the installed version code
 * to the presenter, and the VersionView callbacks showVersion and showVersionError handle the
 * outcome. showVersion either starts an UpdateManager download or reports that the app is current.
 * The two confirmation dialogs share one dialog field, so only one of them can be open at a time.
 * A failed version check ends the session and, through logout, asks for the nearest shop before
 * sending the user to SMS login.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.app.update.listener.OnButtonClickListener;
import com.cyvitec.farm_shop.databinding.ActivitySettingBinding;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.VersionBean;
import com.cyvitec.farm_shop.mvp.presenter.SettingPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import net.shop.NearestShopApi;
import lib.shop.core.app.update.config.UpdateConfig;
import lib.shop.core.app.update.listener.UpdateListener;
import lib.shop.core.app.update.manager.UpdateManager;
import lib.shop.core.app.update.util.VersionHelper;
import app.util2.CacheUtils;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ShopAddressHelper;
import app.util2.ToastUtils;
import app.di.DaggerSettingComponent;
import shop.mvp.contract.VersionView;
import app.checkout.codes.LoginType;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.io.File;

public class SettingActivity extends TBaseActivity<ActivitySettingBinding, SettingPresenter> implements VersionView , UpdateListener, OnButtonClickListener {

    /**
     * Holds whichever confirmation dialog was built last, clear-cache or logout, so both show
     * methods can refuse to stack a second dialog over one still showing.
     */
    public AlertDialogBuilder dialog;


    /**
     * Installed version code, read in initListeners; it stays 0 until that runs, and the version
     * check sends it to the presenter as a decimal string.
     */
    public int versionCode;
    public String versionName;
    /**
     * Each update run replaces this with a new manager created in startAppUpdate.
     */
    public UpdateManager updateManager;


    /**
     * Dispatches on the clicked view's id; an id with no case falls through and nothing happens.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()){
                case R.id.first_layout:
                    startActivity(new Intent(SettingActivity.this,SettingAccountActivity.class));
                    break;
                case R.id.second_layout:
                    showClearCacheDialog();
                    break;
                case R.id.fifth_layout:
                    openAppStore("com.cyvitec.farm_shop");
                    break;
                case R.id.third_layout:
                    // versionCode + "" turns an int such as 104 into the string "104".
                    presenter.checkVersion(versionCode + "");
                    break;
                case R.id.sixth_layout:
                    startActivity(new Intent(SettingActivity.this,SettingAboutActivity.class));
                    break;
                case R.id.first_text:
                    showLogoutDialog();
                    break;
            }
        }
    };

    public void showClearCacheDialog(){
        // A new dialog is built only when none exists or the last one is closed, so repeated taps
        // do not open duplicates.
        if(dialog == null || !dialog.isDialogShowing()){
            dialog = AlertDialogBuilder.create(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage("是否清除缓存")
                    .setPositiveButton("确定",itemView -> {
                        // The button handlers read the field when tapped, so they dismiss the
                        // dialog stored by the assignment above.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // After clearing, the size label is set straight to 0.00M instead of
                        // measuring the cache again.
                        CacheUtils.clearAllCache(getApplicationContext());
                        mBinding.secondText.setText("0.00M");
                    })
                    .setNegativeButton("取消",itemView -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    })
                    .setStyle(1)
                    .build()
                    .showDialog();
        }
    }

    public void showLogoutDialog(){
        if(dialog == null || !dialog.isDialogShowing()){
            dialog = AlertDialogBuilder.create(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage("确定要退出登录吗?")
                    .setPositiveButton("确定",itemView -> {
                        if(dialog != null){
                            dialog.dismiss();
                        }
                        // The dialog is dismissed first, so it is gone before the presenter's
                        // logout work begins.
                        presenter.logout();
                    })
                    .setNegativeButton("取消",itemView -> {
                        if(dialog != null){
                            dialog.dismiss();
                        }
                    })
                    .setStyle(1)
                    .build()
                    .showDialog();
        }
    }

    /**
     * 软件升级
     */
    public void startAppUpdate(VersionBean versionBean){
        // Only the exact value "1" makes the update forced; any other value, such as "0", gives a
        // non-forced update.
        boolean isMust = versionBean.getIsMustUpdate().equals("1");
        UpdateConfig config = new UpdateConfig()
                //设置需要显示下载进度
                .setShowDownloadProgress(true)
                //设置需要显示通知。
                .setShowNotification(true)
                //设置通知的icon
                .setNotificationIcon(-1)
                //设置下载完自动安装
                .setAutoInstall(true)
                //设置是否可以取消弹出框
                .setDismissable(true)
                //设置是否强制更新
                .setForceUpdate(isMust)
                .setContext(this)
                .setButtonClickListener(this);
        updateManager = UpdateManager.create(this);
        // Integer.parseInt throws on a non-numeric code; when reached from showVersion, its catch
        // takes it and start() is never called.
        updateManager.setFileName("App.apk")
                .setUrl(versionBean.getUrl())
                .setTopImage(2131231257)
                .setAutoDownload(true)
                .setConfig(config)
                .setVersionCode(Integer.parseInt(versionBean.getVersionCode()))
                .setVersionName(versionBean.getVersionCode())
                .setApkSpace(versionBean.getApkSpace())
                .setPackageName(getPackageName())
                .setLogMsg(versionBean.getLogMsg())
                .start();
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        try {
            // The local versionCode shadows the field and comes from VersionHelper, not from
            // initListeners.
            int newVersionCode = Integer.valueOf(versionBean.getVersionCode());
            int versionCode = VersionHelper.getCurrentVersionCode(this);
            // The update starts only when the server code is higher and isLatest is "1". Server
            // 105 against installed 104 starts it, while 104 against 104 shows the already-latest
            // toast.
            if(newVersionCode > versionCode && versionBean.getIsLatest().equals("1")){
                startAppUpdate(versionBean);
            }else {
                ToastUtils.showToast("当前已经是最新版本");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVersionError(String error) {
        // Any version-check error ends the session: app-level logout, then cache clearing, then
        // the nearest-shop lookup and the jump to login.
        App.getInstance().logout();
        CacheUtils.clearAllCache(getApplicationContext());
        logout();
    }

    public void logout() {
        // On success, the nearest shop is saved as the shop selection before the login screen
        // opens; on failure the user stays here and sees the error text.
        NearestShopApi.requestNearestShop(this, new NearestShopApi.ResultCallback<AddressAndShop>() {
            @Override
            public void onSuccess(AddressAndShop result) {
                // 保存缓存
                ShopAddressHelper.saveShopSelection(result);
                
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // LoginActivity receives IsToMain=true and the SMS login-type code.
                intent.putExtra("IsToMain", true);
                intent.putExtra("code", LoginType.LOGIN_SMS.getCode());
                ArmsUtils.startActivity(intent);
                // Runs after the login activity is started and closes the main screen instances
                // with the message "home".
                MainActivity.killAllWithMessage("home");
                // mkdirs creates the cache directory and any missing parents, and creates nothing
                // if it already exists.
                App.getInstance().getAppComponent().cacheFile().mkdirs();
            }
            
            @Override
            public void onFailure(Exception e) {
                showMessage(e.getMessage());
            }
        });
    }


    @Override
    public ActivitySettingBinding createBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        // The title bar reports its actions to onNavigationClick, which reacts only to the left
        // button.
        mBinding.titleBar.setListener((v,action,extra) -> onNavigationClick(v,action,extra));
        // first_text is the logout entry; the other five are row layouts, and all six share one
        // listener.
        mBinding.firstText.setOnClickListener(clickListener);
        mBinding.firstLayout.setOnClickListener(clickListener);
        mBinding.thirdLayout.setOnClickListener(clickListener);
        mBinding.sixthLayout.setOnClickListener(clickListener);
        mBinding.fifthLayout.setOnClickListener(clickListener);
        mBinding.secondLayout.setOnClickListener(clickListener);
    }

    @Override
    public void initListeners() {
        // Stored in fields so a later version-check click can send versionCode.
        versionCode = ResourceUtils.getVersionCode(getApplicationContext()) ;
        versionName = ResourceUtils.getVersionName(getApplicationContext());
        mBinding.thirdText.setText("当前版本v"+versionName);
        // If measuring the cache throws, the size label keeps its layout text and the error is
        // only printed.
        try {
            mBinding.secondText.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    private void onNavigationClick(View view,int action,String extra){
        // 2: left button of the title bar
        if(action == 2){
            onBackPressed();
        }
    }

    public void openAppStore(String packageName) {
        try {
            String url = "market://details?id=" + packageName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("打开应用商店失败");
            String url = "http://app.mi.com/detail/YOUR_APP_ID?ref=search";
            openUrl(url);
        }
    }

    //链接
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void initViews() {
        // Only the title is styled here; the row listeners are set in loadData.
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 下载的回调方法开始
     */

    @Override
    public void start() {

    }

    @Override
    public void onProgress(int progress) {
        String s = "" + progress;

    }

    @Override
    public void onUpdateProgress(int current, int total) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onFinish(File file) {
    }





    @Override
    public void showMessage(@NonNull String message) {
        // Messages here are toasts, including nearest-shop failures reported from logout.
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
    public void handleIntentExtras(Bundle extras) {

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
        // Builds the Dagger component from the app-wide component, binds this activity as its
        // view, then injects this activity.
        DaggerSettingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}

/*
 * Runs the launch screen: a privacy gate comes first, and only after agreement does it initialize
 * analytics, optionally locate the device, ask the nearest-shop service for an address and shop,
 * and then ask the presenter for the splash file of the selected shop. The presenter answers
 * through showUploadedFile. With no file the main page opens. Otherwise a cached, MD5-checked
 * image or video is shown if its minimum interval has passed, while a missing or mismatched file
 * is downloaded for a later launch and the main page opens at once. An image runs a three-second
 * countdown, and a video plays at 30% of the music-stream maximum. The volume saved at start is
 * written back in onDestroy, and currentFile holds the shown item for the skip and detail buttons.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jzvd.JZVideoPlayer;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.app.permissions.PermissionsUtil;
import com.cyvitec.farm_shop.databinding.ActivityInitBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.FileInfo;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;
import com.cyvitec.farm_shop.mvp.presenter.InitPresenter;
import com.cyvitec.farm_shop.mvp.tools.video.JZVideoPlayerView2;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.HomeItemUtils;
import app.util2.StatusBarUtils;
import app.util2.ShopAddressHelper;
import app.util2.ResourceUtils;
import app.util2.LocationHelper;
import app.util2.ToastUtils;
import app.dialog.ResultCallback;
import app.shared.core.di.component.DaggerInitComponent;
import shop.mvp.contract.FileUploadView;
import app.shared.core.module.service.download.DownloadConfig;
import app.shared.core.module.service.download.DownloadCallback;
import app.shared.core.module.service.download.Downloader;
import app.shared.core.module.service.download.FileUtils;
import app.stats.event.AnalyticsEvent;
import app.stats.event.EventReporter;
import app.dialog.CommonDialog;
import app.shared.core.module.widget.media.CookbookStats;
import app.cache.FileInfoCache;
import app.ui.privacy.PrivacyGate;
import net.shop.NearestShopApi;
import app.ui.image.ImageLoader2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * ================================================
 * <p>
 * 项目初始化页面
 * <p>
 * ================================================
 */
public class InitActivity extends TBaseActivity<ActivityInitBinding, InitPresenter> implements FileUploadView, CookbookStats.StatsListener, View.OnClickListener {


    /**
     * Obtained in initListeners; each volume helper returns early while it is null.
     */
    public AudioManager audioManager;
    /**
     * Created only in showVideo, where it reports volume changes to onVolumeChanged; unregistered
     * in onDestroy.
     */
    public CookbookStats videoHelper;
    /**
     * Volume shown on the player's sound button: first equal to the saved system volume, then the
     * fraction chosen in setVolumeFraction.
     */
    public int currentVolume;
    /**
     * System music volume captured before playback and written back by restoreVolume.
     */
    public int savedVolume;
    /**
     * At most one timer is kept, because startCountdown cancels the previous one before creating
     * another.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set only when showImage or showVideo displays an item; onClick reads it for analytics and
     * the detail page.
     */
    public FileInfo currentFile;

    /**
     * Only one dialog is kept: showErrorDialog dismisses the old one first, and onDestroy
     * dismisses whatever remains.
     */
    public CommonDialog errorDialog;//错误提示弹窗

    @Override
    public ActivityInitBinding createBinding() {
        return ActivityInitBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter
        // field that requestAddressAndShop later uses.
        DaggerInitComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void handleIntentExtras(Bundle intent) {

    }

    @Override
    public void loadData() {
        // The skip and detail views share one onClick handler, which dispatches by view id.
        mBinding.textFirst.setOnClickListener(this);
        mBinding.textThird.setOnClickListener(this);
        mBinding.textSecond.setOnClickListener(this);

    }

    @Override
    public void initListeners() {

        // Despite its name, this only sets the status bar color and light mode.
        showStartupToast();

        // When the launcher brings an existing task forward, this extra instance closes so the
        // running app resumes without repeating the launch flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;//已被带到前台时直接关闭
        }
        App.sentinel = 1;
        setTheme(2131886092);
        // The privacy gate answers through callbacks, so the location and shop lookup start only
        // from onAgree, not from here.
        showPrivacyCheck();


        //获取设备音频管理
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //保存系统音量
        this.saveVolume();

        // videoHelper is created only in showVideo, so on a fresh start this branch is skipped.
        if (videoHelper != null) {
            videoHelper.register();
        }
    }

    public final void resetAppCache() {
        // Reached only from onAgree, so analytics initialization waits for privacy consent.
        App.getInstance().initUmeng();
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled so its onFinish cannot open the main page after teardown; the
        // player is released before the system volume is put back.
        super.onDestroy();
        cancelCountdown();
        releaseVideoPlayer();
        //恢复设备音量
        restoreVolume();

        if (videoHelper != null) {
            videoHelper.unregister();
        }

        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the latest one.
        setIntent(intent);
    }

    @Override
    public void initViews() {
        // Both media containers and the detail button start hidden; displayMediaByType reveals the
        // one that matches the file.
        mBinding.layoutFirst.setVisibility(View.GONE);
        mBinding.layoutSecond.setVisibility(View.GONE);
        mBinding.textSecond.setVisibility(View.GONE);
    }


    /**
     * 不需要返回数据的跳转
     *
     * @param intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    /**
     * 展示请求结果
     *
     * @param file
     */
    @Override
    public void showUploadedFile(FileInfo file) {

        // A null file means the shop has no splash item, so the app goes straight to the main
        // page.
        if (file == null) {
            gotoMainPage();
        } else {
            checkCacheAndDisplay(file);
        }
    }


    /**
     * 启动倒计时
     */
    public final void startCountdown() {
        // Cancelling first keeps repeated calls from leaving two timers that would each call
        // gotoMainPage.
        cancelCountdown();
        // Runs 3000 ms in total with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;//剩余秒数
                // The +1 offsets the integer division: ticks near 2999, 1999 and 999 ms give 2, 1
                // and 0 seconds, which display as 3S, 2S and 1S.
                mBinding.textFirst.setText((seconds + 1) + "S跳过");
            }

            @Override
            public void onFinish() {
                // With no skip, the end of the countdown opens the main page.
                gotoMainPage();
            }
        }.start();

    }


    /**
     * 取消倒计时
     */
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * 释放视频播放器
     */
    public final void releaseVideoPlayer() {
        // Static call that releases every JZVideoPlayer instance, not only this page's player.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 跳转到首页
     */
    public final void gotoMainPage() {
        // Starts MainActivity and then sends the "home" message through
        // MainActivity.killAllWithMessage; the skip, countdown, no-file and detail paths all leave
        // through here.
        ArmsUtils.startActivity(MainActivity.class);
        MainActivity.killAllWithMessage("home");
    }

    /**
     * 打开详情页
     *
     * @param fileInfo
     */
    public final void openDetailPage(FileInfo fileInfo) {

        // A null file does nothing, so not even the main page opens.
        if (fileInfo == null) {
            return;
        }
        //先退到首页
        gotoMainPage();

        // Copies the target fields into a ModelItem so the home-item click handler can route it
        // like a home-page entry; the main page was started first so it lies underneath the detail
        // page.
        ModelItem imageInfo = new ModelItem();
        imageInfo.setTargetType(fileInfo.getTargetType());
        imageInfo.setPicUrl(fileInfo.getPicUrl());
        imageInfo.setTargetUrl(fileInfo.getTargetTypeUrl());
        imageInfo.setTargetTypeId(fileInfo.getTargetTypeId());
        imageInfo.setFirstLevel(fileInfo.getFirstLevel());
        imageInfo.setSecondLevel(fileInfo.getSecondLevel());

        HomeItemUtils.handleHomeItemClick(InitActivity.this, imageInfo);


    }

    public final void checkLocationPermission() {
        // With fine-location permission, the device is located first and the shop is requested in
        // the callback, whose address is not used; without permission the request is made at once.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationHelper.startLocateWithCallback(this, new ResultCallback<Address>() {
                @Override
                public void onResult(Address address) {
                    requestAddressAndShop();
                }
            });
        } else {
            requestAddressAndShop();
        }
    }

    public final void requestAddressAndShop() {
        NearestShopApi.request(this, new NearestShopApi.ResultCallback<AddressAndShop>() {
            @Override
            public void onSuccess(AddressAndShop data) {
                ShopAddressHelper.handleShopSelection(InitActivity.this, data, 0);
                // The load is skipped when the presenter is null, so no file info is requested; also
                // when the selection closed this page (code 6 opens NoShopActivity), whose splash
                // answer would otherwise open MainActivity over it.
                if (presenter != null && !isFinishing()) {
                    presenter.loadFileInfo(App.getInstance().getShopId());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Network failures and other exceptions both bring up the retry dialog.
                showErrorDialog(e.getMessage());
            }
        });
    }

    public final void showErrorDialog(String message) {
        // Dismissing the old dialog keeps repeated failures from stacking dialogs.
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }

        errorDialog = new CommonDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setConfirmText("刷新")
                .setCancelText("退出")
                .setConfirmListener(this::requestAddressAndShop)
                .setCancelListener(() -> {
                    // Exit logs the user out and closes every activity that AppManager tracks.
                    App.getInstance().logout();
                    AppManager.getAppManager().killAll();
                }).build();

        errorDialog.show();


    }

    @Override
    public void finish() {

        super.finish();
    }

    /**
     * 检查文件信息缓存
     *
     * @param fileInfo
     */
    public final void checkCacheAndDisplay(FileInfo fileInfo) {

        if (fileInfo == null) {
            return;
        }

        // The cache is keyed by the media URL: the video URL for display type 2 and the picture
        // URL otherwise, the same choice downloadFile makes, so a file downloaded there is found
        // here.
        FileInfo cacheFileInfo = FileInfoCache.findByUrl(this, (fileInfo.getDisplayType() == 2 ? fileInfo.getVideoUrl() : fileInfo.getPicUrl()));


        if (cacheFileInfo != null) {

            Timber.d("-----文件信息有缓存");

            //将本次请求响应的信息复制过去，主要是一些动态配置项
            cacheFileInfo.setMinInterval(fileInfo.getMinInterval());
            cacheFileInfo.setTargetType(fileInfo.getTargetType());
            cacheFileInfo.setTargetTypeId(fileInfo.getTargetTypeId());
            cacheFileInfo.setTargetTypeUrl(fileInfo.getTargetTypeUrl());
            cacheFileInfo.setFirstLevel(fileInfo.getFirstLevel());
            cacheFileInfo.setSecondLevel(fileInfo.getSecondLevel());
            cacheFileInfo.setFileMd5(fileInfo.getFileMd5());//服务端的MD5


            // The cached file's location is built from the stored directory and file name.
            File cacheFile = new File(cacheFileInfo.getFilePath(), cacheFileInfo.getFileName());
            if (cacheFile.exists()) {

                Timber.d("-----本地有缓存文件");
                // The hash is compared with the server MD5 that was just copied in, so a file
                // changed on the server fails here and is downloaded again.
                boolean valid = this.verifyFileMd5(cacheFile, cacheFileInfo.getFileMd5());
                if (valid) {

                    Timber.d("-----本地缓存文件MD5校验通过");
                    //检查下次展示时间
                    boolean suitableTime = this.isTimeToShow(cacheFileInfo);
                    if (suitableTime) {
                        Timber.d("-----近期未展示，准备展示。。。");
                        displayMediaByType(cacheFileInfo);
                        // showTime is set after display and persisted by FileInfoCache.add below,
                        // so the next launch measures the interval from this moment.
                        cacheFileInfo.setShowTime(System.currentTimeMillis());

                        Map<String, Object> arguments = new HashMap<>();
                        arguments.put("positionCode", cacheFileInfo.getPositionCode());
                        EventReporter.reportEvent(AnalyticsEvent.EVENT_INIT_PAGE_SHOW, arguments);

                    } else {//本地有缓存且MD5校验通过，但是近期已经展示，直接进入首页
                        Timber.d("-----近期已展示，跳到首页");
                        gotoMainPage();
                    }

                } else {
                    Timber.d("-----本地缓存文件MD5校验失败，准备下载。。。");
                    //重新下载服务端返回的文件，下次进来使用新的文件
                    this.downloadFile(fileInfo);
                    gotoMainPage();
                }

            } else {//本地没有缓存文件
                Timber.d("-----本地无缓存文件，准备下载。。。");

                //重新下载服务端返回的文件，下次进来使用新的文件
                this.downloadFile(fileInfo);
                gotoMainPage();
            }

            //无论任何情况，都把本次响应信息缓存一份，关键是最小时间判断并展示问题
            FileInfoCache.add(getApplicationContext(), cacheFileInfo);
        } else {//没有缓存资源信息，则下载资源，更新信息，但是无法及时展示

            Timber.d("-----文件信息无缓存，准备下载。。。");
            // With no cache entry, nothing can be shown now; the file is fetched for next time and
            // the main page opens.
            this.downloadFile(fileInfo);
            gotoMainPage();
        }
    }


    /**
     * md5校验
     */
    public final boolean verifyFileMd5(@NonNull File file, String remoteMd5) {

        Timber.d("-----后端md5:%s", remoteMd5);

        // An empty server hash counts as a pass, and the file is accepted without hashing it.
        if (TextUtils.isEmpty(remoteMd5)) {
            return true;
        }

        boolean pass = true;
        String localMd5 = FileUtils.getFileMd5(file);

        Timber.d("-----本地md5:%s", localMd5);

        // Hex case is ignored; an empty local hash fails the check.
        if (TextUtils.isEmpty(localMd5) || !localMd5.equalsIgnoreCase(remoteMd5)) {
            pass = false;
        }
        return pass;
    }

    public final boolean isTimeToShow(FileInfo fileInfo) {

        if (fileInfo == null) {
            return false;
        }

        long nextTime = fileInfo.getShowTime();
        // minInterval is in hours: 24 gives 24*60*60*1000 = 86,400,000 ms, and the item shows only
        // if strictly more time has passed since showTime. A showTime of 0 makes the elapsed time
        // the full current epoch time.
        return (System.currentTimeMillis() - nextTime) > (fileInfo.getMinInterval() * 60 * 60 * 1000L);
    }

    /**
     * 下载
     *
     * @param fileInfo
     */
    public final void downloadFile(FileInfo fileInfo) {

        if (fileInfo == null) {
            return;
        }

        // The URL is chosen the same way checkCacheAndDisplay picks its cache key, and the file
        // name is derived from it.
        String url = fileInfo.getDisplayType() == 2 ? fileInfo.getVideoUrl() : fileInfo.getPicUrl();
        fileInfo.setUrl(url);
        fileInfo.setFileName(FileUtils.getFileNameFromUrl(url));


        // Checked after the fields are set, so an empty URL stops before any download starts.
        if (TextUtils.isEmpty(fileInfo.getUrl())) {
            Timber.d("-----can not download,url is null !!!");
            return;
        }


        // These callbacks only log; no cache entry is updated when a download completes.
        DownloadCallback downloadCallback = new DownloadCallback() {

            //将要下载
            @Override
            public void start() {
                Timber.d("-----开始下载:%s", fileInfo.getUrl());
            }

            //正在下载
            @Override
            public void onProgress(int done, int total) {
            }

            //完成下载
            @Override
            public void onComplete(@NonNull File file) {

                Timber.d("-----下载完成:%s", file.getAbsolutePath());

            }

            //失败下载
            @Override
            public void onError(Exception e) {
                Timber.d("-----下载出错");
                e.printStackTrace();
            }

            //取消下载
            @Override
            public void cancel() {

                Timber.d("-----下载取消");
            }


        };

        // Resumes partial downloads, skips the downloader's own file verification and does not
        // force-delete existing files.
        DownloadConfig downloadConfig = new DownloadConfig()
                .setResumable(true)
                .setVerifyFile(false)
                .setForceDelete(false)
                .setCallback(downloadCallback);

        // The FileInfo itself is passed as the download tag.
        Downloader.with(getApplicationContext())
                .url(fileInfo.getUrl())
                .fileName(fileInfo.getFileName())
                .tag(fileInfo)
                .notificationIcon(2131231257)
                .config(downloadConfig)
                .packageName(getPackageName()).start();

    }


    /**
     * 根据文件类型展示资源
     */
    public final void displayMediaByType(FileInfo fileInfo) {

        if (fileInfo == null) {
            return;
        }
        // Target type 10 hides the detail button; any other value shows it.
        if (fileInfo.getTargetType() == 10) {
            mBinding.textSecond.setVisibility(View.GONE);
        } else {
            mBinding.textSecond.setVisibility(View.VISIBLE);
        }

        // Display type 1 shows an image and 2 plays a video; other values display nothing and
        // start no countdown.
        switch (fileInfo.getDisplayType()) {
            case 1:
                showImage(fileInfo);
                break;
            case 2:
                showVideo(fileInfo);
                break;
            default:
                break;
        }

    }

    public final void showImage(FileInfo fileInfo) {

        currentFile = fileInfo;

        mBinding.layoutFirst.setVisibility(View.VISIBLE);
        mBinding.layoutSecond.setVisibility(View.GONE);

        Timber.d("-----showImage:%s", fileInfo.getFullPath());

        // Loads from the local full path, not the remote URL; the countdown starts right after the
        // load is requested.
        ImageLoader2.loadLocalFile(getApplicationContext(), mBinding.imageSecond, fileInfo.getFullPath());
        startCountdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the player's static pause and resume handling.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        JZVideoPlayer.goOnPlayOnResume();
    }

    public final void showVideo(FileInfo fileInfo) {
        currentFile = fileInfo;
        // A new helper is created on each call; onDestroy unregisters the last one.
        videoHelper = new CookbookStats(this);
        videoHelper.setListener(this);
        videoHelper.register();
        mBinding.layoutFirst.setVisibility(View.GONE);
        mBinding.layoutSecond.setVisibility(View.VISIBLE);
        playVideo(fileInfo);
    }


    /**
     * 播放视频
     *
     * @param fileInfo
     */
    public final void playVideo(FileInfo fileInfo) {

        String url = fileInfo.getFullPath();

        Timber.d("-----playVideo:%s", url);

        // Turning off saved progress makes the video start from the beginning.
        JZVideoPlayer.SAVE_PROGRESS = false;
        // Example: a stream maximum of 15 gives (int)(15 * 0.3) = 4.
        setVolumeFraction(0.3f);
        mBinding.videoPlayer.setOnStateChangeListener(new JZVideoPlayerView2.OnStateChangeListener() {
            @Override
            public void onPrepared() {

            }

            @Override
            public void onPlaying() {

            }

            @Override
            public void onError() {
                Timber.d("-----视频播放失败，本地缓存文件可能已损坏，尝试删除：");
                // A playback error removes the cache entry by URL so the next launch downloads
                // again, and then the main page opens.
                FileInfoCache.removeByUrl(InitActivity.this, fileInfo.getUrl());
                gotoMainPage();

            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReleased() {

            }
        });

        // The sound button takes currentVolume, which setVolumeFraction set just above, before the
        // local path is set up and playback starts.
        mBinding.videoPlayer.initPlayer();
        mBinding.videoPlayer.setSoundBtn(currentVolume);
        mBinding.videoPlayer.setUp(url, 0, "");
        mBinding.videoPlayer.startVideo();
        JZVideoPlayer.setJzUserAction(null);
    }


    @Override
    public void onVolumeChanged(int currentVolume) {
        //重置音量
        mBinding.videoPlayer.setSoundBtn(currentVolume);
    }

    public final void restoreVolume() {
        if (this.audioManager != null) {
            // Writes the saved volume back with no flags, so no sound or volume UI accompanies it.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    public final void setVolumeFraction(float f) {
        if (this.audioManager != null) {
            // Stream 3 is the value of AudioManager.STREAM_MUSIC, the same stream that is set
            // below.
            final int streamMaxVolume = audioManager.getStreamMaxVolume(3);
            this.currentVolume = (int) (streamMaxVolume * f);
            // FLAG_PLAY_SOUND plays the system feedback sound for the change.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    public final void saveVolume() {
        if (this.audioManager != null) {
            savedVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            currentVolume = savedVolume;
        }
    }


    /**
     * 首先处理隐私协议
     */
    public final void showPrivacyCheck() {

        // Exit closes this page, agree starts analytics and the shop lookup, and basic mode opens
        // VisitActivity and skips both.
        PrivacyGate.checkPrivacy(this, new PrivacyGate.PrivacyCallback() {
            @Override
            public void onExit() {
                //退出应用
                finish();
            }

            @Override
            public void onAgree() {
                resetAppCache();
                //获取位置信息并选择店铺
                checkLocationPermission();
            }

            @Override
            public void onBasicMode() {
                ArmsUtils.startActivity(VisitActivity.class);
                finish();
            }
        });
    }


    public final void showStartupToast() {
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, 2131100059), 0);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void onClick(View view) {

        //跳过
        if (view.getId() == R.id.textFirst) {
            gotoMainPage();

            Map<String, Object> arguments = new HashMap<>();
            arguments.put("positionCode", currentFile.getPositionCode());
            EventReporter.reportEvent(AnalyticsEvent.EVENT_INIT_PAGE_SKIP, arguments);


        }

        //跳过
        if (view.getId() == R.id.textThird) {
            gotoMainPage();
            Map<String, Object> arguments = new HashMap<>();
            arguments.put("positionCode", currentFile.getPositionCode());
            EventReporter.reportEvent(AnalyticsEvent.EVENT_INIT_PAGE_SKIP, arguments);


        }
        //跳转页面
        if (view.getId() == R.id.textSecond) {

            // The detail button opens the main page and routes to the target through
            // openDetailPage, then reports the detail event.
            openDetailPage(currentFile);
            Map<String, Object> arguments = new HashMap<>();
            arguments.put("positionCode", currentFile.getPositionCode());
            EventReporter.reportEvent(AnalyticsEvent.EVENT_INIT_PAGE_TO_DETAIL, arguments);
        }
    }


}

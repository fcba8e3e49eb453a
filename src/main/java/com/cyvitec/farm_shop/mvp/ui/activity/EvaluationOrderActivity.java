/*
 * Lets a user grade an order on three star scales, tick delivery-option tags, write a comment and
 * attach up to three images, then sends the evaluation through the presenter. The submit click
 * checks that all three grades are non-zero. It then either submits at once, or registers an
 * upload listener and queues each selected image on a thread pool. Each successful response
 * appends a relative URL, and when the URL count equals the selection size the evaluation is
 * submitted. A weak-reference Handler shows or dismisses the loading dialog, and initComponents,
 * called from initListeners, must run first because it creates that handler.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.cyvitec.farm_shop.databinding.ActivityEvaluationOrderBinding;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.presenter.EvaluationOrderPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.GridImageAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.app.permissions.PermissionsAdvertDialog;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.RatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util2.JsonUtils;
import app.util2.SignUtils;
import app.util2.ToastUtils;
import app.farm.shop.common.util.UploadUtils;
import app.di.DaggerEvaluationOrderComponent;
import shop.mvp.contract.DictionaryView;
import app.api.AppConfig;
import app.api.MessageEvent;
import app.ui.adapter.DictionaryTagAdapter;
import app.farm.shop.mvp.ui.helper.PictureImageEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;

/**
 * 订单评价页面
 */
public class EvaluationOrderActivity extends TBaseActivity<ActivityEvaluationOrderBinding, EvaluationOrderPresenter> implements DictionaryView {
    /**
     * Price grade, truncated from the rating bar's float; 0 means not yet rated and blocks
     * submission.
     */
    public int priceGrade;

    /**
     * Quantity grade, set from ratingBarThird; the same zero rule applies.
     */
    public int quantityGrade;

    /**
     * Delivery grade, set from ratingBarFirst; setting it also reveals the delivery-option tags.
     */
    public int tmsGrade;

    /**
     * Created in initViews with the add-tile callback and given selectedMedia; it drives the image
     * grid.
     */
    public GridImageAdapter imageAdapter;
    /**
     * Passed to the picker as the preselection, replaced by the picker result in onActivityResult,
     * shrunk by the delete receiver, and used by the submit click to decide what to upload.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Built in initPictureStyle together with cropStyle; animationStyle is built in
     * initComponents. All three are used when opening the gallery.
     */
    public PictureParameterStyle pictureStyle;
    public PictureCropParameterStyle cropStyle;
    public PictureWindowAnimationStyle animationStyle;

    /**
     * An ActivityHandler created in initComponents; it is null until then, so every message send
     * depends on initComponents having run.
     */
    public Handler handler;

    /**
     * Cleared on each accepted submit click and filled from upload responses; its size compared
     * with selectedMedia's size decides when to submit.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Updated on every text change and sent as-is, so it stays null if the user never types.
     */
    public String comment;

    public View dialogView;
    public Dialog loadingDialog;
    public String orderId;

    /**
     * Time of the last accepted submit click, used for the 2-second debounce.
     */
    public long lastClickTime;

    /**
     * Tells submitEvaluation whether it must show the loading dialog itself (no images) or whether
     * uploadImages already did.
     */
    public boolean noImagesToUpload;

    /**
     * Built in showDictionaries; tmsOptions holds the same items whose selected flags the tags
     * toggle.
     */
    public DictionaryTagAdapter tmsOptionAdapter;
    public List<DictionaryInfo> tmsOptions;

    //图片添加点击事件回调
    public GridImageAdapter.GridAddClickListener addPicListener = new GridImageAdapter.GridAddClickListener() {
        // Opens the gallery in multi-select mode, limited to 3 images, with a camera button.
        // Images of 100 KB or more are compressed at quality 90. The current selection is passed
        // in so it shows as checked, and the result returns to onActivityResult with request code
        // 188.
        @Override
        public void onAddClick() {
            //点击事件处理
            PictureSelector.create(EvaluationOrderActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_WeChat_style)//主题样式设置
                    .setPictureStyle(pictureStyle)//动态自定义相册主题
                    .setPictureCropStyle(cropStyle)//动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(animationStyle)// 自定义相册启动退出动画
                    .loadImageEngine(PictureImageEngine.getInstance())// 图片加载引擎
                    .isOriginalImageControl(false)//是否开启原图功能
                    .isWeChatStyle(false)//设置WeChatStyle 样式（TRUE是，FALSE否）
                    .maxSelectNum(3) // 最大图片选择数量
                    .imageSpanCount(5)// 每行显示个数
                    .isNotPreviewDownload(true)//预览图片长按是否可以下载
                    .isSingleDirectReturn(false)//设置单选模式下是否直接返回
                    .selectionMode(2)//多选模式
                    .previewImage(true)//是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressQuality(90)// 图片压缩后输出质量
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectedMedia)// 传入已选图片
                    .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    /**
     * Holds the activity weakly so queued messages do not keep it in memory. Message 1 shows the
     * loading dialog; 2 (submit success) and 3 (failure) dismiss it. Upload and error paths post
     * messages here instead of touching the dialog directly, so the dialog runs on the thread that
     * created the handler.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference activityRef;

        public ActivityHandler(EvaluationOrderActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EvaluationOrderActivity activity = (EvaluationOrderActivity) activityRef.get();
            switch (msg.what) {
                case 1:
                    activity.showLoadingDialog();
                    break;
                case 2:
                case 3:
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    break;
            }
        }
    }

    //广播监听图片删除操作
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action comes from the delete button of the picture library's external preview.
            String action = intent.getAction();
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    // 外部预览删除按钮回调
                    Bundle extras = intent.getExtras();
                    int position = extras.getInt("position");
                    // The index is used only while it is within the adapter's item count; the
                    // entry is then removed from selectedMedia and the removal is animated at that
                    // position.
                    if (position < imageAdapter.getItemCount()) {
                        selectedMedia.remove(position);
                        imageAdapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    /**
     * Keeps comment in step with the edit text and shows the characters left out of 500. For
     * example, 120 typed characters give remain = 500 - 120 = 380, which is shown as "380/500字".
     */
    public TextWatcher commentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            comment = charSequence.toString();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();

            int remain = 500 - length;

            mBinding.secondText.setText(remain + "/500字");
        }
    };

    /**
     * The order id travels as the "orderId" extra and is read back in handleIntentExtras; when
     * currentActivity is true, the calling activity is finished after the start.
     */
    public static void launch(Activity activity, String orderId, boolean currentActivity) {
        Intent intent = new Intent(activity, EvaluationOrderActivity.class);
        intent.putExtra("orderId", orderId);
        ArmsUtils.startActivity(intent);
        if (currentActivity) activity.finish();
    }

    @Override
    public void loadData() {
        // The title bar's action code goes to onTitleBarAction, which treats only 2 as back.
        mBinding.titleBar.setListener((view, action, extra) -> onTitleBarAction(view, action, extra));
        mBinding.editText.addTextChangedListener(commentWatcher);
        // Tapping a grid image opens onPreviewImage at that position.
        imageAdapter.setItemClickListener((position, v) -> onPreviewImage(position, v));
        mBinding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click within 2000 ms of the last accepted one is dropped; for example, if one
                // is accepted at 10000, a click at 11500 is ignored and one at 12001 is accepted.
                // The time is recorded before the grade check, so a click rejected for missing
                // grades still starts the 2-second window.
                if(System.currentTimeMillis() - lastClickTime > 2000){
                    lastClickTime = System.currentTimeMillis();
                }else {
                    return;
                }

                // Each of the three grades must be at least 1 before anything is uploaded or sent.
                if(priceGrade == 0 || quantityGrade == 0 || tmsGrade == 0 ) {
                    ToastUtils.showToast("请评分!");
                    return;
                }

                //开始上传文件
                imageUrls.clear();
                // Both timeouts are set to 30 s on the shared uploader before any upload is
                // queued.
                UploadUtils.getInstance().setConnectTimeout(30000);
                UploadUtils.getInstance().setReadTimeout(30000);

                // With images, uploadImages shows the dialog and registers the listener that
                // submits once all URLs are in. Without images, submission happens now and
                // submitEvaluation shows the dialog itself.
                if(selectedMedia.size() > 0) {
                    noImagesToUpload = false;
                    uploadImages();
                }else {
                    noImagesToUpload = true;
                    submitEvaluation();
                }

                // Queued once uploadImages has set the listener the results go to. Entries with a
                // compressed copy use the compressed path, others the original path. The list
                // index doubles as the upload's identifier.
                for(int i = 0;i < selectedMedia.size();i++) {
                    if(selectedMedia.get(i).isCompressed()) {
                        uploadImage(selectedMedia.get(i).getCompressPath(),i);//上传压缩图
                    } else {
                        uploadImage(selectedMedia.get(i).getPath(),i);
                    }
                }

            }
        });
        //价格评分
        mBinding.ratingBarSecond.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float is truncated toward zero; for example, 3.5 is stored as 3, and 0.5 as
                // 0, which still counts as unrated.
                priceGrade = (int)RatingCount;
            }
        });
        //配送评分
        mBinding.ratingBarFirst.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                tmsGrade = (int)RatingCount;
                // The tag layout is hidden in initViews; the first delivery rating shows it, and
                // nothing hides it again.
                mBinding.tagFlowLayout.setVisibility(View.VISIBLE);
            }
        });
        //数量评分
        mBinding.ratingBarThird.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                quantityGrade = (int)RatingCount;
            }
        });
    }

    private void onTitleBarAction(View view, int action, String extra) {
        if (action == 2) {
            onBackPressed();
        }
    }

    /**
     * Chooses the preview by the media type code: 2 plays the video, 3 plays the audio, and
     * anything else opens the image pager at the tapped position over the whole selection. Nothing
     * happens when the selection is empty.
     */
    private void onPreviewImage(int position, View v) {
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mimeType) {
                case 2:
                    // 预览视频
                    PictureSelector.create(this)
                            .externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(this)
                            .externalPictureAudio(media.getPath());
                    break;
                default:
                    // 预览图片
                    PictureSelector.create(EvaluationOrderActivity.this)
                            .setPictureStyle(pictureStyle)// 动态自定义相册主题
                            .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                            .loadImageEngine(PictureImageEngine.getInstance())
                            .openExternalPreview(position, selectedMedia);
                    break;
            }
        }
    }

    @Override
    public void initListeners() {
        // initComponents runs first, so the handler exists before the dictionary request can
        // report an error through showDictionaryError.
        initComponents();
        // The "tmsOption" dictionary arrives in showDictionaries and becomes the delivery tags.
        presenter.loadDictionaries("tmsOption");
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Five columns with 8dp spacing, matching the picker's imageSpanCount(5).
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        int spacingPixelSize = ScreenUtils.dip2px(this, 8f);
        mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, spacingPixelSize, true));
        imageAdapter = new GridImageAdapter(this, addPicListener);
        imageAdapter.setMedias(selectedMedia);
        // The same cap of 3 as the picker's maxSelectNum.
        imageAdapter.setMaxSelectNum(3);
        mBinding.recyclerView.setAdapter(imageAdapter);
        // Hidden until the delivery grade is first set.
        mBinding.tagFlowLayout.setVisibility(View.GONE);
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // Stored and later sent unchanged in the "orderId" parameter.
        orderId = bundle.getString("orderId");
    }

    @Override
    public void showDictionaries(List<DictionaryInfo> dictionaries) {
        // Kept so getSelectedTmsOptionIds can read the selected flags when submitting.
        tmsOptions = dictionaries;
        tmsOptionAdapter = new DictionaryTagAdapter(dictionaries, this);
        mBinding.tagFlowLayout.setAdapter(tmsOptionAdapter);
        mBinding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each click flips the item's selected flag; the null check covers getItem
                // returning null. refresh then redraws the tags, and returning true marks the
                // click as handled.
                DictionaryInfo dictionaryInfo = tmsOptionAdapter.getItem(position);
                if (dictionaryInfo != null) {
                    dictionaryInfo.setSelected(!dictionaryInfo.isSelected());
                }
                tmsOptionAdapter.refresh();
                return true;
            }
        });
    }

    @Override
    public void showDictionaryError(String error) {
        // Message 3 dismisses the loading dialog if one exists, then the error is shown as a
        // toast.
        Message message = Message.obtain();
        message.what = 3;
        handler.sendMessage(message);
        ToastUtils.showToast(error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                //图片选择结果回调
                case 188:
                    // Replaces the list object with the picker's result, so the upload loop and
                    // the delete receiver then work on the new list; the adapter is given it and
                    // fully redrawn.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setMedias(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deleteReceiver != null)
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");

        // Drops pending show and dismiss messages so none run after destruction. shutdown lets
        // already queued uploads finish but refuses new tasks.
        handler.removeCallbacksAndMessages(null);
        executor.shutdown();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                    } else {
                        ToastUtils.showToast(getString(R.string.picture_jurisdiction));
                        PermissionsAdvertDialog.dismissCurrent();
                    }
                }
        }
    }

    /**
     * Builds the picker and crop themes used when adding and previewing images, so it must run
     * before either. The crop style reuses the picture style's status-bar font flag.
     */
    public final void initPictureStyle() {
        // 相册主题
        pictureStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        pictureStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        pictureStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏背景色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 相册列表标题栏右侧上拉箭头
        pictureStyle.pictureTitleUpResId = R.drawable.ic_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        pictureStyle.pictureTitleDownResId = R.drawable.ic_arrow_down;
        // 相册文件夹列表选中圆点
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureStyle.pictureLeftBackIcon = R.drawable.ic_arrow_back;
        // 标题栏字体颜色
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.colorPrimary);
        // 相册右侧取消按钮字体颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.colorPrimary);
        // 相册列表勾选图片样式
        pictureStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        // 已选数量圆点背景样式
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, 2131099955);
        // 相册列表已完成色值(已完成 可点击色值)
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_fa632d);
        // 相册列表未完成色值(请选择 不可点击色值)
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, 2131099955);
        // 预览界面底部背景色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 原图按钮勾选样式
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        // 原图文字颜色
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, 2131099679);
        // 外部预览界面删除按钮样式
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_black_delete;
        // 外部预览界面是否显示删除按钮
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 裁剪主题
        cropStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.tab_color_true),
                ContextCompat.getColor(this, R.color.tab_color_true),
                ContextCompat.getColor(this, R.color.colorPrimary),
                pictureStyle.isChangeStatusBarFontColor
        );
    }

    /**
     * Shows the loading dialog only on the no-image path, because uploadImages has already shown
     * it otherwise. On the image path this runs from the upload callback. imageListUrl holds the
     * relative URLs in the order the responses arrived, not the selection order.
     */
    public final void submitEvaluation() {
        if(noImagesToUpload) {
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }

        Map<String,Object> params = new HashMap<>();
        params.put("comment", comment);
        params.put("orderId", orderId);
        params.put("priceGrade", priceGrade);
        params.put("quantityGrade", quantityGrade);
        params.put("tmsGrade", tmsGrade);
        params.put("imageListUrl", imageUrls);
        params.put("tmsOptionIds", getSelectedTmsOptionIds());
        presenter.submitEvaluation(params);
    }

    /**
     * Collects the option values of the selected items, in dictionary order; the list is empty
     * when no dictionary has loaded or nothing is ticked.
     */
    public final List<String> getSelectedTmsOptionIds() {
        List<String> ids = new ArrayList<>();
        if(tmsOptions == null || tmsOptions.isEmpty()) {
            return ids;
        }
        for(DictionaryInfo item : tmsOptions) {
            if(item.isSelected()) {
                ids.add(item.getOptionValue());
            }
        }
        return ids;
    }

    @Override
    public ActivityEvaluationOrderBinding createBinding() {
        // Inflates the page layout into mBinding, which every view access in this class goes
        // through.
        return ActivityEvaluationOrderBinding.inflate(getLayoutInflater());
    }

    /**
     * Up to five uploads run at once, so with at most three images each gets its own thread.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * Signs the current time in milliseconds and appends the timestamp and signature to the upload
     * URL as query parameters. The list index, sent as a string, comes back as the index in the
     * listener callbacks.
     */
    public final void uploadImage(String filePath,int index) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                String params = time + "";
                // 签名 = sign(盐值 + 时间戳)
                String shaParams = "UPLOAD_SIGN_SALT_PLACEHOLDER" + params;
                String signature = SignUtils.sign(shaParams);
                String url = AppConfig.uploadUrl + "?modelType=XD_APP_ORDER_COMMENT&timestamp=" + params + "&signature=" + signature;

                UploadUtils.getInstance().upload(filePath, index + "", url, null);
            }
        });
    }

    /**
     * Builds a new centered, non-cancelable dialog that wraps its content width on every call and
     * replaces the field's reference. It is reached through handler message 1.
     */
    public void showLoadingDialog() {
        loadingDialog = new Dialog(this, R.style.MyDialog);
        loadingDialog.setCancelable(false);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_loading,null);
        loadingDialog.setContentView(dialogView);
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity= Gravity.CENTER;
        lp.width= ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        loadingDialog.show();
    }

    //多图
    public final void uploadImages() {
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessage(message);

        UploadUtils.getInstance().setUploadListener(new UploadUtils.UploadListener() {
            @Override
            public void onStart(int index) {
            }

            @Override
            public void onFinish(int index) {
            }

            @Override
            public void onResponse(int index, String result) {
                if(JsonUtils.getJsonBoolean(result,"success")) {
                    String data = JsonUtils.getJsonString(result,"data");
                    String relativeUrl = JsonUtils.getJsonString(data,"relativeUrl");
                    imageUrls.add(relativeUrl);
                    if(imageUrls.size() == selectedMedia.size()) {
                        submitEvaluation();
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 3;
                    handler.sendMessage(message);
                    showUploadFailed();
                }
            }
        });
    }

    /**
     * The toast is posted to the UI thread because it is called from the upload response callback.
     */
    public void showUploadFailed(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("图片上传失败");

            }
        });

    }

    @Override
    public void onSubmitSuccess(NullBean empity) {
        Message message = Message.obtain();
        message.what = 2;
        handler.sendMessage(message);

        ToastUtils.showToast("评价成功！");

        // 发送通知刷新订单列表
        EventBus.getDefault().post(new MessageEvent(5008,"refresh"), "ORDER_TAB_ACTIVITY");

        //关闭订单详情页
        AppManager.getAppManager().killActivity(OrderDetailActivity.class);

        finish();
    }

    /**
     * 这个方法是用于注入一些公共的组件、比如 {@link AppComponent}
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity's dependencies, including the presenter.
        DaggerEvaluationOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Creates the handler before anything can send to it, then builds the picker styles and the
     * up/down window animation. If storage write permission is held, the picker's cache is cleared
     * at once; otherwise a notice dialog is shown and the permission is requested with code 1. The
     * delete receiver registered here is unregistered in onDestroy.
     */
    public final void initComponents() {
        handler = new ActivityHandler(this);

        initPictureStyle();
        //动画自定义
        animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);

        if (PermissionChecker
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            PermissionsAdvertDialog.show2(this,1);
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);

        }

        // 注册广播
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Left empty; the loading dialog is driven by handler messages instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}

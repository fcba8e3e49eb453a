/*
 * Runs a refund screen in two modes: a form that applies for a refund of one order item or a whole
 * order (type 0), and a read-only view of an existing refund that can be cancelled (type 1).
 * handleIntentExtras picks the type and a load mode. initListeners starts the matching presenter
 * load, and the show* view callbacks fill the shared groups list and the parent adapter. On
 * submit, the chosen images are uploaded on a thread pool. An upload listener collects the
 * returned URLs, and once all of them are back, submitRefund sends one map to the presenter. The
 * submit flow's loading dialog is opened and closed through what codes 1, 2 and 3 posted to a
 * static handler. The suppressLoading flag keeps the presenter's own loading dialog out of that
 * flow.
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
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityRefundApplyBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AllTuiEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ImgBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.ReasonBean;
import com.cyvitec.farm_shop.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.farm_shop.mvp.model.entity.RefundItems;
import com.cyvitec.farm_shop.mvp.model.entity.Result;
import com.cyvitec.farm_shop.mvp.presenter.RefundApplyPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.GridImageAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.IconGridAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.ReasonAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.RefundParentAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.app.permissions.PermissionsAdvertDialog;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import app.util2.JsonUtils;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.NetworkUtils;
import app.util2.SignUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.farm.shop.common.util.UploadUtils;
import app.di.RefundApplyComponent2;
import shop.mvp.contract.RefundView;
import app.api.AppConfig;
import app.api.MessageEvent;
import lib.shop.core.mvp.ui.listener.ClickListener;
import app.farm.shop.mvp.ui.helper.PictureImageEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class RefundApplyActivity extends TBaseActivity<ActivityRefundApplyBinding, RefundApplyPresenter> implements RefundView {

    /**
     * Request code for the picture selector; onActivityResult replaces selectedMedia with the
     * picker's result when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 188;
    /**
     * Request code for the address picker; onActivityResult accepts its answer only with result
     * code 100 and a "Bean_Address" extra.
     */
    private static final int REQUEST_PICKUP_ADDRESS = 10000;

    /**
     * Bottom dialog listing refund reasons, rebuilt from scratch by reasonDialog each time the
     * presenter delivers reasons.
     */
    public Dialog reasonDialog;
    public View reasonView;
    public RecyclerView reasonList;
    public ReasonAdapter reasonAdapter;
    public ImageView reasonCloseView;

    /**
     * Adapter over groups, given the load mode at construction in initViews, so mode must already
     * be set by handleIntentExtras.
     */
    public RefundParentAdapter parentAdapter;
    /**
     * Quantity sent as "returnNumber" in the single-item submission. It starts as the first item's
     * able-return count in showRefundItems and is then overwritten by changeReturnNum.
     */
    public String returnNumber;
    /**
     * 0 means the apply form; any other value shows an existing refund. It is read from the extras
     * bundle in handleIntentExtras.
     */
    public int type;
    /**
     * 0 is a single order item (returnOrderFlag "0"), 1 is a whole order, 2 is the detail of an
     * existing refund. The state layout's refresh uses it to repeat the matching load.
     */
    public int mode;
    /**
     * Set once the error or no-network view is shown, so repeated error callbacks do not redraw
     * it. Each show* callback that shows content clears it.
     */
    public boolean errorShown;
    /**
     * When true, showLoading and hideLoading do nothing. Every presenter request except the
     * submission sets it false first. submitRefund sets it true because its dialog is driven
     * through messageHandler.
     */
    public boolean suppressLoading;
    /**
     * Tells submitRefund whether it must open the loading dialog itself. It is false when
     * uploadImages has already opened the dialog before the uploads.
     */
    public boolean progressShown;
    /**
     * Each inner list is one group of refund items shown by parentAdapter. The info and detail
     * callbacks replace the reference with the entity's own list.
     */
    public List<List<RefundItems>> groups = new ArrayList<>();
    public String detailId;
    /**
     * Item quantity from the extras in single-item mode. When it is 1, a finished submission also
     * tells the order tab to refresh.
     */
    public int itemNum;
    /**
     * Id of the reason picked in the reason dialog, sent as "returnReasonId".
     */
    public String reasonId;
    public PictureParameterStyle pictureStyle;
    public PictureWindowAnimationStyle animationStyle;
    public PictureCropParameterStyle cropStyle;
    public int maxNum;
    public IconGridAdapter iconAdapter;
    /**
     * Images chosen in the picker. The picker result replaces it, and the preview delete broadcast
     * shrinks it. Its size is the number of upload URLs that must arrive before the refund is
     * submitted.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Preview list rebuilt from imgBeans on every tap in the refund detail grid.
     */
    public List<LocalMedia> previewMedia = new ArrayList<>();
    /**
     * Picture URLs of an existing refund, shown by iconAdapter in the detail view.
     */
    public List<ImgBean> imgBeans = new ArrayList<>();
    public GridImageAdapter imageAdapter;
    /**
     * Created in initListeners; what 1 opens loadingDialog, and 2 or 3 dismiss it.
     */
    public Handler messageHandler;
    /**
     * Time of the last accepted tap on the submit/cancel button, used for the 2000 ms debounce.
     */
    public long lastClickTime;
    public String orderId;
    public String detailDesc;
    /**
     * Relative URLs returned by the upload server, appended in the order responses arrive. It is
     * cleared before each submit attempt and sent as "returnOrderImgList".
     */
    public List<String> uploadedUrls = new ArrayList<>();
    /**
     * Loading dialog of the submit flow, separate from the LoadingDialogManager dialog used by
     * showLoading.
     */
    public Dialog loadingDialog;
    public View loadingView;
    /**
     * "0" for a single order item, any other value for the whole order. It is only read from the
     * extras when type is 0.
     */
    public String returnOrderFlag;
    /**
     * Id of the existing refund, set only in the detail view and used for loading and cancelling
     * it.
     */
    public String returnOrderId;
    /**
     * Delivery mode of the loaded order. The value 3 shows the pickup-address row and makes
     * checkInput require an address.
     */
    public int deliveryMode;
    /**
     * Shop id passed to the address picker; when it is empty, the picker is not opened.
     */
    public String shopId;
    public String returnTips;
    /**
     * Pickup address chosen in the address picker. It is cleared after a submission answered with
     * code "1".
     */
    public Address pickupAddress;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the typed length against the 150-character cap set by the LengthFilter in
            // setInputFilter; for example, 12 characters display as "12/150个字".
            mBinding.textView7.setText(s.length() + "/150个字");
        }
    };

    /**
     * Shared by the submit/cancel button, the reason row and the pickup-address row; each branch
     * acts only on the view id it matches.
     */
    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            // textView4 is "申请退款" in the form and "取消退款" for a pending refund, so the same button
            // either submits or cancels.
            if (view.getId() == R.id.textView4) {
                //保证事件处理一次,要不然会重复请求
                if (System.currentTimeMillis() - lastClickTime > 2000) {
                    lastClickTime = System.currentTimeMillis();
                } else {
                    // Returns without touching lastClickTime, so the 2000 ms window counts from
                    // the last accepted tap. For example, a tap accepted at 1000 ms drops a tap at
                    // 2500 ms, and a tap at 3100 ms passes.
                    return;
                }
                if (type == 0) {
                    if (checkInput()) {
                        // 发送请求
                        detailDesc = mBinding.editText.getText().toString();
                        // Clearing matters because the upload listener compares this list's size
                        // with selectedMedia's size. Leftover URLs from an earlier attempt would
                        // trigger the submission too early.
                        uploadedUrls.clear();
                        // The timeouts are set on the shared UploadUtils singleton, so they stay
                        // in force for every later upload in the app.
                        UploadUtils.getInstance().setConnectTimeout(30000);
                        UploadUtils.getInstance().setReadTimeout(30000);
                        // Without images, submitRefund runs at once and opens the dialog itself.
                        // With images, uploadImages opens the dialog and installs the listener,
                        // and submitRefund runs from that listener when the last URL arrives. For
                        // that reason the listener is installed before the upload loop below.
                        if (selectedMedia.isEmpty()){
                            progressShown = true;
                            submitRefund();
                        }else {
                            progressShown = false;
                            uploadImages();
                        }
                        //直接上传文件 (once uploadImages has set the listener the results go to)
                        for (int i = 0; i < selectedMedia.size(); i++) {
                            // Compressed entries are uploaded from their compressed path, others
                            // from their original path. The loop index becomes the upload's file name.
                            if (selectedMedia.get(i).isCompressed()){
                                uploadImage(selectedMedia.get(i).getCompressPath(), i);
                            } else {
                                uploadImage(selectedMedia.get(i).getPath(), i);
                            }
                        }
                    }
                } else {
                    // Cancelling shows the presenter's loading dialog; the presenter's success
                    // answer arrives in showRefundAction.
                    suppressLoading = false;
                    presenter.cancelRefund(returnOrderId);
                }
            } else if (view.getId() == R.id.headerLayout_3) {
                // Reasons are only fetched on the apply form; showRefundReasons turns them into
                // the bottom dialog.
                if (type == 0) {
                    suppressLoading = false;
                    presenter.loadRefundReasons();
                }
            }else if (view.getId() == R.id.layout) {
                if (type == 0) {
                   // The picker gets pageType 1 and the order's shop id; its answer arrives in
                   // onActivityResult under REQUEST_PICKUP_ADDRESS.
                   if (!TextUtils.isEmpty(shopId)){
                       Intent intent = new Intent(RefundApplyActivity.this, AddressToManageActivity.class);
                       intent.putExtra("pageType", 1);
                       intent.putExtra("orderShopId", shopId);
                       startActivityForResult(intent, REQUEST_PICKUP_ADDRESS);
                   }else {
                       ToastUtils.show("未获取到下单门店id，请退出页面重试");
                   }
                }

            }
        }
    };

    /**
     * Opens the gallery for up to five images with compression and a camera entry. It passes
     * selectedMedia so the current choice shows as preselected, and the result returns under
     * REQUEST_IMAGE.
     */
    public GridImageAdapter.GridAddClickListener addImageListener = new GridImageAdapter.GridAddClickListener() {
        @Override
        public void onAddClick() {
            PictureSelector.create(RefundApplyActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropStyle)
                    .setPictureWindowAnimationStyle(animationStyle)
                    .loadImageEngine(PictureImageEngine.getInstance())
                    .isOriginalImageControl(false)
                    .isWeChatStyle(false)
                    .maxSelectNum(5)
                    .imageSpanCount(5)
                    .isNotPreviewDownload(true)
                    .isSingleDirectReturn(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .setOutputCameraPath("/CustomPath")
                    .enableCrop(false)//裁剪
                    .compress(true)//压缩
                    .compressQuality(90)
                    .hideBottomControls(false) //是否隐藏uCrop工具栏
                    .isGif(false)
                    .openClickSound(false)
                    .selectionMedia(selectedMedia)//是否传入已选图片
                    .previewEggs(false)//预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)//小于100kb 不压缩
                    .synOrAsy(true)//同步false或异步true
                    .forResult(REQUEST_IMAGE);//结果回调onActivityResult

        }
    };
    /**
     * Up to five upload tasks run at the same time, matching the picker's cap of five images.
     */
    public ExecutorService uploadExecutor = Executors.newFixedThreadPool(5);

    @Override
    public void handleIntentExtras(Bundle intent) {
        // The type comes from the supplied bundle, while the other extras are read through
        // getIntent(). mode is decided here because initViews passes it to the parent adapter.
        type = intent.getInt("type");
        if (type == 0) {
            returnOrderFlag = getIntent().getStringExtra("returnOrderFlag");
            orderId = getIntent().getStringExtra("orderId");
            // Single-item mode also needs the order item id and quantity. Any other flag value
            // means the whole order, mode 1.
            if (returnOrderFlag.equals("0")) {
                detailId = getIntent().getStringExtra("detailId");
                itemNum = getIntent().getExtras().getInt("num");
                mode = 0;
            } else {
                mode = 1;
            }

        } else {
            // 退款详情
            mode = 2;
            returnOrderId = getIntent().getStringExtra("returnOrderId");
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as the view, which supplies the
        // presenter used by every load and submit below.
        RefundApplyComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public ActivityRefundApplyBinding createBinding() {
        return ActivityRefundApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        //设置标题栏字体加粗
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //stateLayout
        mBinding.stateLayout.setEmptyImage(R.drawable.state_empty);

        // -1 never equals 3, so the pickup row stays hidden until loaded data supply the real
        // delivery mode.
        updateViewsByMode(-1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView2.setLayoutManager(layoutManager);
        // The adapter starts on the still-empty groups list; the show* callbacks later hand it the
        // loaded data through setData.
        parentAdapter = new RefundParentAdapter(this, groups, mode);
        mBinding.recyclerView2.setAdapter(parentAdapter);
    }

    @Override
    public void initListeners() {
        // Created before any request, because the submit flow and showRefundEmpty post to it.
        messageHandler = new RefundMessageHandler(this);

        if (type == 0) {
            mBinding.textView4.setText("申请退款");
            mBinding.relativeLayout1.setVisibility(View.VISIBLE);
            mBinding.textView12.setVisibility(View.GONE);
            mBinding.textView6.setVisibility(View.VISIBLE);
            mBinding.relativeLayout2.setVisibility(View.VISIBLE);
            mBinding.textView5.setVisibility(View.GONE);
            mBinding.imageView2.setVisibility(View.VISIBLE);
            mBinding.imageView1.setVisibility(View.VISIBLE);
            // The image picker is only set up on the form; the detail view reuses recyclerView1
            // for iconAdapter in initIconGrid.
            initImagePicker();
            // Single-item mode loads the item list into showRefundItems; whole-order mode loads
            // the grouped order into showRefundDetail.
            if (returnOrderFlag.equals("0")) {
                suppressLoading = false;
                presenter.loadRefundItems(detailId);
            } else {
                suppressLoading = false;
                presenter.loadRefundDetail(orderId);
            }
        } else {
            mBinding.imageView2.setVisibility(View.GONE);
            mBinding.imageView1.setVisibility(View.GONE);
            mBinding.textView12.setVisibility(View.VISIBLE);
            mBinding.textView6.setVisibility(View.GONE);
            mBinding.relativeLayout2.setVisibility(View.GONE);
            mBinding.textView5.setVisibility(View.VISIBLE);
            suppressLoading = false;
            // The detail view loads the existing refund into showRefundInfo.
            presenter.loadRefundInfo(returnOrderId);
        }
    }

    @Override
    public void loadData() {
        mBinding.textView4.setOnClickListener(clickListener);
        // the reason row (the Group beside it only shows and hides the pick-up address row)
        mBinding.headerLayout.setOnClickListener(clickListener);
        mBinding.layout.setOnClickListener(clickListener);
        mBinding.editText.addTextChangedListener(textWatcher);
        // 设置只能输入汉字、英文、数字

        setInputFilter(mBinding.editText);

        // action 为 2 时返回上一页
        mBinding.titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                onBackPressed();
            }
        });
        // A refresh from the error view repeats the first load of the current mode.
        mBinding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRefresh() {
                switch (mode) {
                    case 0:
                        suppressLoading = false;
                        presenter.loadRefundItems(detailId);
                        break;
                    case 1:
                        suppressLoading = false;
                        presenter.loadRefundDetail(orderId);
                        break;
                    case 2:
                        suppressLoading = false;
                        presenter.loadRefundInfo(returnOrderId);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Delivery mode 3 shows the pickup group. The address block itself always starts hidden here
     * until showPickupAddress fills it. The detail view (type 1) makes the group non-clickable and
     * hides the arrow and the tips. Every other type makes it clickable and shows them. For
     * example, type 0 with mode 3 gives a visible, clickable group with imageView1 shown.
     */
    public final void updateViewsByMode(int deliveryMode) {
        if (type == 1) {
            if (deliveryMode == 3) {
                mBinding.group.setVisibility(View.VISIBLE);
                mBinding.addressLayout.setVisibility(View.GONE);
                mBinding.imageView1.setVisibility(View.GONE);
                mBinding.group.setClickable(false);
            } else {
                mBinding.group.setVisibility(View.GONE);
                mBinding.addressLayout.setVisibility(View.GONE);
            }
            mBinding.tipView.setVisibility(View.GONE);
            mBinding.tipLayout.setVisibility(View.GONE);
        } else {
            if (deliveryMode == 3) {
                mBinding.group.setVisibility(View.VISIBLE);
                mBinding.addressLayout.setVisibility(View.GONE);
                mBinding.imageView1.setVisibility(View.VISIBLE);
                mBinding.group.setClickable(true);
            } else {
                mBinding.group.setVisibility(View.GONE);
                mBinding.addressLayout.setVisibility(View.GONE);
            }
            mBinding.tipView.setVisibility(View.VISIBLE);
            mBinding.tipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new non-cancelable, centred dialog on each call; it only runs from handler message
     * 1, and messages 2 and 3 dismiss the latest one.
     */
    public void loadingDialog() {
        loadingDialog = new Dialog(this, R.style.transparentDialog);
        loadingDialog.setCancelable(false);
        loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        loadingDialog.setContentView(loadingView);
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//设置弹框位置
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        loadingDialog.show();

    }


    /**
     * Builds a bottom dialog 0.4 of the display height and full width; a 2000 px tall display
     * gives 800 px. A tap stores the reason id and writes its name into textView10, the text
     * checkInput later tests.
     */
    public void reasonDialog(List<ReasonBean> reasons) {
        reasonDialog = new Dialog(this, R.style.custom_dialog_style);

        reasonView = LayoutInflater.from(this).inflate(R.layout.dialog_reason_list, null);
        reasonList = reasonView.findViewById(R.id.reason_list);
        reasonCloseView = reasonView.findViewById(R.id.close_image);
        reasonDialog.setContentView(reasonView);

        //获取当前Activity所在的窗体
        Window window = reasonDialog.getWindow();
        // 设置位置
        window.setGravity(Gravity.BOTTOM);
        // 设置对话框的大小
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = (int) (display.getHeight() * 0.4);  // 高度设置为屏幕的0.4
        lp.width = display.getWidth(); //宽度设置为屏幕

        window.setAttributes(lp);
        reasonDialog.show();
        reasonCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonDialog.dismiss();
            }
        });

        // 初始化原因列表
        reasonList.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new ReasonAdapter(this, reasons);
        reasonList.setAdapter(reasonAdapter);
        reasonAdapter.setListener(new ReasonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                reasonId = reasons.get(position).getId();
                mBinding.textView10.setText(reasons.get(position).getOptionName());
                reasonDialog.dismiss();
            }
        });

    }

    @Override
    public void showLoading() {
        // Presenter-driven loading is skipped while the submit flow owns its own dialog.
        if (!suppressLoading) {
            LoadingDialogManager.getInstance().showDialogNow(this);
        }
    }

    @Override
    public void hideLoading() {
        if (!suppressLoading) {
            LoadingDialogManager.getInstance().dismissDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

        ToastUtils.show(message);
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
    public void showRefundItems(List<RefundItems> refundItems) {
        // A null or empty list changes nothing, leaving the previous screen state.
        if (refundItems == null || refundItems.isEmpty()) return;


        // The first item supplies the delivery mode, shop id and tips for the whole screen.
        RefundItems firstItem = refundItems.get(0);
        deliveryMode = firstItem.getDeliveryMode();
        shopId = firstItem.getShopId();

        updateViewsByMode(deliveryMode);

        returnTips = firstItem.getReturnTips();

        // Non-empty return tips replace the textView6 hint with textView12.
        if (ListUtils.isEmptyString(returnTips)) {
            mBinding.textView12.setVisibility(View.GONE);
            mBinding.textView6.setVisibility(View.VISIBLE);
        } else {
            mBinding.textView12.setVisibility(View.VISIBLE);
            mBinding.textView12.setText(returnTips);
            mBinding.textView6.setVisibility(View.GONE);
        }

        mBinding.stateLayout.showContent();
        errorShown = false;
        groups.clear();
        groups.add((ArrayList<RefundItems>) refundItems);

        // Until changeReturnNum runs, the submitted quantity is the first item's able-return
        // count.
        returnNumber = groups.get(0).get(0).getAbleReturnNum();
        parentAdapter.setData(groups);

    }

    @Override
    public void showRefundInfo(RefundInfoEntity refundInfo) {
        if (refundInfo == null) return;

        mBinding.stateLayout.showContent();
        errorShown = false;

        deliveryMode = refundInfo.getDeliveryMode();
        updateViewsByMode(deliveryMode);

        // A null address shows the textView2 placeholder instead of the address block.
        showPickupAddress(refundInfo.getPossibleAddress());

        mBinding.textView10.setText(refundInfo.getReturnReasonName());
        mBinding.textView5.setText(refundInfo.getRemark());

        groups.clear();
        // groups now points at the entity's list, so later reads such as changeReturnNum use that
        // list.
        groups = refundInfo.getApplyReturnCommodityList();
        parentAdapter.setData(groups);
        // "0" is pending: the title, a red badge and a visible cancel button. "1" (refunded) and
        // "2" (cancelled) show a grey badge and hide the button row. Other codes leave the title
        // and button as they were.
        switch (refundInfo.getStatus()) {
            case "0":
                mBinding.titleBar.getCenterTextView().setText("申请中");
                mBinding.textView12.setText(refundInfo.getReturnStatusDesc());
                mBinding.textView12.setTextColor(ContextCompat.getColor(this, R.color.colorFlamingoRed4));
                mBinding.textView12.setBackgroundResource(R.drawable.refund_red);
                mBinding.textView4.setText("取消退款");
                mBinding.relativeLayout1.setVisibility(View.VISIBLE);
                break;
            case "1":
                mBinding.titleBar.getCenterTextView().setText("已退款");
                mBinding.textView12.setText(refundInfo.getReturnStatusDesc());
                mBinding.textView12.setTextColor(ContextCompat.getColor(this, R.color.colorGray7));
                mBinding.textView12.setBackgroundResource(R.drawable.refund_light_gray);
                mBinding.relativeLayout1.setVisibility(View.GONE);
                break;
            case "2":
                mBinding.titleBar.getCenterTextView().setText("已取消");
                mBinding.textView12.setText(refundInfo.getReturnStatusDesc());
                mBinding.textView12.setTextColor(ContextCompat.getColor(this, R.color.colorGray7));
                mBinding.textView12.setBackgroundResource(R.drawable.refund_light_gray);
                mBinding.relativeLayout1.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The picture list is replaced only when the server sent pictures; the grid is rebuilt
        // either way.
        if (!ListUtils.isEmptyList(refundInfo.getReturnPicUrls())) {
            imgBeans.clear();
            imgBeans = refundInfo.getReturnPicUrls();
        }
        initIconGrid();
    }

    @Override
    public void showRefundDetail(AllTuiEntity entity) {
        if (entity == null) return;

        // Whole-order mode takes the delivery mode, shop id and tips from the order entity instead
        // of from an item.
        deliveryMode = entity.getDeliveryMode();
        shopId = entity.getShopId();
        updateViewsByMode(deliveryMode);

        returnTips = entity.getReturnTips();

        if (ListUtils.isEmptyString(returnTips)) {
            mBinding.textView12.setVisibility(View.GONE);
            mBinding.textView6.setVisibility(View.VISIBLE);
        } else {
            mBinding.textView12.setVisibility(View.VISIBLE);
            mBinding.textView12.setText(returnTips);
            mBinding.textView6.setVisibility(View.GONE);
        }

        mBinding.stateLayout.showContent();
        errorShown = false;

        groups.clear();
        // The raw List cast lets the entity's group list serve as groups without copying; element
        // types are not checked here.
        groups = (List<List<RefundItems>>) (List) entity.getReturnCommodityGroups();
        parentAdapter.setData((ArrayList<List<RefundItems>>) groups);
    }

    @Override
    public void showRefundReasons(List<ReasonBean> reasonBeans) {
        // Each call builds a new reason dialog from the delivered list.
        reasonDialog(reasonBeans);
    }

    @Override
    public void showRefundResult(Result result) {
        Message message = Message.obtain();
        message.what = 2;
        // Message 2 dismisses the submit dialog before the outcome is handled, whichever branch
        // follows.
        messageHandler.sendMessage(message);

        // Code "1" keeps the user on the form: its message is toasted and the pickup address is
        // reset. Any other code, or a null result, ends the form.
        if (result != null && "1".equals(result.getCode())) {
            ToastUtils.show(result.getMsg());
            pickupAddress = null;
            showPickupAddress(null);
        } else {
            // The order tab is told to refresh for a whole-order refund, or for a single item
            // whose quantity was 1.
            if (returnOrderFlag.equals("1")) {
                EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
            } else {
                if (itemNum == 1) {
                    EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
                }
            }

            Intent intent = new Intent();
            // Result code 100 tells the calling screen that the form finished.
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void showRefundAction(NullBean o) {
        // After a cancellation, the after-sale tab gets event 5006 before this screen closes.
        EventBus.getDefault().post(new MessageEvent(5006, ""), "SALE_TAB_ACTIVITY");
        finish();
    }

    @Override
    public void showRefundEmpty() {
        Message message = Message.obtain();
        // Message 3 takes the same dismiss path as message 2.
        message.what = 3;
        messageHandler.sendMessage(message);
    }

    @Override
    public void showRefundError(String message, boolean shouldUpdateView) {
        // Shows the error view unless it is already shown; shown content clears errorShown.
        // Calls with shouldUpdateView false change nothing on screen.
        if (shouldUpdateView && !errorShown) {
            // The network check chooses between the generic error view and the no-network view.
            if (NetworkUtils.isNetworkConnected(this)) {
                mBinding.stateLayout.showError();
            } else {
                mBinding.stateLayout.showNoNetwork(R.drawable.state_neterr, "矮油，信号木有了");
            }
            errorShown = true;
        }
    }

    public void initImagePicker() {
        // Grid of 5 columns with 8 dp spacing. The adapter gets selectedMedia, and
        // onActivityResult hands it the new list after each pick. Tapping an item previews it as
        // video, audio or image depending on its MIME type.
        maxNum = 5;
        initPictureStyle();
        //转场动画
        animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);

        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mBinding.recyclerView1.setLayoutManager(layoutManager);
        mBinding.recyclerView1.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(this, 8), true));
        imageAdapter = new GridImageAdapter(this, addImageListener);
        imageAdapter.setMedias(selectedMedia);
        imageAdapter.setMaxSelectNum(5);
        mBinding.recyclerView1.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener((position, v) -> {
            //预览图片 可自定长按保存路径
            if (selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(RefundApplyActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(RefundApplyActivity.this).externalPictureAudio(media.getPath());
                        break;
                    default:
                        // 预览图片 可自定长按保存路径
                        PictureSelector.create(RefundApplyActivity.this)
                                .setPictureStyle(pictureStyle)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(PictureImageEngine.getInstance())
                                .openExternalPreview(position, selectedMedia);
                        break;
                }
            }
        });

        // With storage permission, the picker's cache directory is emptied. Without it, an
        // explainer dialog is shown and the permission is requested with code 1, handled in
        // onRequestPermissionsResult.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 清空图片缓存
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            PermissionsAdvertDialog.show2(this, 1);
            PermissionChecker.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // 注册外部预览图片删除按钮回调
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * Builds the album and crop styles that both the gallery and the previews use. The crop style
     * reuses the album's status-bar font setting.
     */
    public final void initPictureStyle() {
        // 相册主题
        //相册导航栏背景色,状态栏背景色,状态栏字体颜色
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = true;//状态栏字体颜色
        pictureStyle.isOpenCompletedNumStyle = false;//相册数字风格
        pictureStyle.isOpenCheckNumStyle = false;//已选择数字风格

        pictureStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");//状态栏颜色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");//标题栏背景色
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;//上拉箭头
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;//下拉箭头
        pictureStyle.pictureFolderCheckedDotStyle = com.luck.picture.lib.R.drawable.picture_orange_oval;//文件夹点击样式
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;//左返回
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.colorBlack1);//中间文字
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.colorBlack1);//右边取消文字
        pictureStyle.pictureCheckedStyle = com.luck.picture.lib.R.drawable.picture_checkbox_selector;//选择框样式
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.picture_color_fa);//相册底部背景色
        pictureStyle.pictureCheckNumBgStyle = com.luck.picture.lib.R.drawable.picture_num_oval;//选择数字背景样式
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.picture_color_fa632d);//预览字体颜色
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.colorGay6);//预览字体默认颜色
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.picture_color_fa632d);//完成字体颜色
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.colorGay6);//完成字体默认颜色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.colorWhite);//预览页面底部背景
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;//原图样式
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.colorBlack);//原图颜色
        pictureStyle.pictureExternalPreviewDeleteStyle = com.luck.picture.lib.R.drawable.picture_icon_black_delete;//预览外部删除样式
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;

        // 裁剪主题
        cropStyle = new PictureCropParameterStyle(ContextCompat.getColor(this, 2131099691),
                ContextCompat.getColor(this, 2131099691),
                ContextCompat.getColor(this, R.color.colorBlack1), pictureStyle.isChangeStatusBarFontColor);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker result replaces the list, so the adapter must be handed the new list
                // and refreshed.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                imageAdapter.setMedias(selectedMedia);
                imageAdapter.notifyDataSetChanged();
            }
        }else if (requestCode == REQUEST_PICKUP_ADDRESS) {
            // Only result code 100 with an address extra counts; any other result keeps the
            // previous address.
            if (resultCode == 100 && data != null && data.hasExtra("Bean_Address")) {
                pickupAddress = (Address) data.getSerializableExtra("Bean_Address");
                showPickupAddress(pickupAddress);
            }
        }
    }

    /**
     * Checks run in order: a pickup address when delivery mode is 3, then a reason read from
     * textView10's text. The first failure toasts and stops the submission.
     */
    public final boolean checkInput() {
        if (deliveryMode == 3 && pickupAddress == null) {
            ToastUtils.show("请选择取货地址");
            return false;
        }
        if (ListUtils.isEmptyString(mBinding.textView10.getText().toString())) {
            ToastUtils.show("请选择退货原因");
            return false;
        }
        return true;
    }


    /**
     * Static with a weak reference, so queued messages do not hold the activity; onDestroy also
     * removes pending messages. Case 3 shares case 2's dismiss by falling through.
     */
    public static class RefundMessageHandler extends Handler {

        public WeakReference activityRef;

        public RefundMessageHandler(RefundApplyActivity activity) {
            activityRef = new WeakReference<RefundApplyActivity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            RefundApplyActivity activity = (RefundApplyActivity) activityRef.get();
            switch (msg.what) {
                case 1:
                    activity.loadingDialog();
                    break;
                case 2:
                case 3:
                    // The null check covers a dismiss that arrives before any dialog was built,
                    // for example from showRefundEmpty.
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                default:
                    break;
            }
        }
    }

    /**
     * 删除按钮广播
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        // The picker's preview broadcasts the index of a deleted image. The index is checked
        // against the adapter's count before it is removed from selectedMedia.
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    int position = intent.getExtras().getInt("position");
                    // 删除的下标在列表范围内则更新
                    if (position < imageAdapter.getItemCount()) {
                        selectedMedia.remove(position);
                        imageAdapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    /**
     * With null, the address block is hidden and the textView2 prompt is shown. Otherwise the full
     * address and name/phone are filled in.
     */
    public final void showPickupAddress(Address pickupAddress) {
        if (pickupAddress == null) {
            mBinding.addressLayout.setVisibility(View.GONE);
            mBinding.textView2.setVisibility(View.VISIBLE);
        }else {
            mBinding.addressLayout.setVisibility(View.VISIBLE);
            mBinding.textView2.setVisibility(View.GONE);

            StringUtils.setText(mBinding.textView1, pickupAddress.getAllAddress());
            StringUtils.setNameAndPhone(mBinding.textView13, pickupAddress.getReceiveMan(), pickupAddress.getMobile());
        }

    }


    public void initIconGrid() {
        // Builds a read-only 5-column grid of the refund's pictures. A tap opens the picture
        // preview at that position.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mBinding.recyclerView1.setLayoutManager(layoutManager);
        iconAdapter = new IconGridAdapter(this, imgBeans);
        mBinding.recyclerView1.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(this, 8), true));
        mBinding.recyclerView1.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new IconGridAdapter.IconGridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview list is rebuilt on each tap so it matches the current imgBeans; each
                // original-image URL is set as the preview path.
                previewMedia.clear();
                for (int i = 0; i < imgBeans.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setAndroidQToPath(imgBeans.get(i).getOriginalImg());
                    previewMedia.add(localMedia);
                }
                // 预览图片 可自定长按保存路径
                PictureSelector.create(RefundApplyActivity.this)
                        .setPictureStyle(pictureStyle)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(PictureImageEngine.getInstance())
                        .openExternalPreview(position, previewMedia);
            }
        });

    }


    /**
     * Called from the item rows with group and item positions, and only acts on the form. The
     * quantity stays between 1 and the item's able-return count, and the plus/minus icons follow
     * it. With a cap of 3 showing 2: plus gives 3, a grey plus and a black minus, and a further
     * plus returns early. With 2 showing: minus gives 1, a white minus and an orange plus.
     */
    public void changeReturnNum(int rootpos, int pos, ImageView clickedView, ImageView otherView, TextView tvNum) {

        switch (clickedView.getId()) {
            case R.id.button_plus:
                if (type == 0) {
                    int sum = Integer.parseInt(groups.get(rootpos).get(pos).getAbleReturnNum());

                    int plusSum = Integer.parseInt(tvNum.getText().toString());
                    // 不可以再添加
                    if (plusSum >= sum) {
                        return;
                    }
                    plusSum++;
                    if (plusSum >= sum) {
                        clickedView.setImageResource(R.drawable.icon_plus_gray);
                    } else {
                        clickedView.setImageResource(R.drawable.icon_plus_orange);
                    }
                    if (plusSum > 1) {
                        otherView.setImageResource(R.drawable.icon_less_black);
                    } else {
                        otherView.setImageResource(R.drawable.icon_less_white);
                    }
                    // returnNumber is one field, so with several rows it holds the count of the
                    // row changed last.
                    tvNum.setText(returnNumber = plusSum + "");
                }
                break;
            case R.id.button_minus:
                if (type == 0) {
                    int sum = Integer.parseInt(groups.get(rootpos).get(pos).getAbleReturnNum());
                    int plusSum = Integer.parseInt(tvNum.getText().toString());
                    if (plusSum == 1) {
                        // 数量不能小于1
                        return;
                    } else {
                        plusSum--;
                        // 不可以再删减
                        if (plusSum > 1) {
                            clickedView.setImageResource(R.drawable.icon_less_black);
                        } else {
                            clickedView.setImageResource(R.drawable.icon_less_white);
                        }
                        if (plusSum >= sum) {
                            otherView.setImageResource(R.drawable.icon_plus_gray);
                        } else {
                            otherView.setImageResource(R.drawable.icon_plus_orange);
                        }
                        tvNum.setText(returnNumber = plusSum + "");
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * The character class is negated, so find() succeeds on any character outside letters, digits,
     * the CJK range and the listed punctuation. Then the whole inserted chunk is dropped and a
     * toast is shown. Returning null keeps the input. For example, pasting "ab#" inserts nothing,
     * while "ab" is kept. The 150-character LengthFilter applies as well.
     */
    public final void setInputFilter(TextView textView){
        InputFilter chineseAndLetterFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[" + "^a-zA-Z0-9" + "\\u4E00-\\u9FA5" + "\\u3002\\uFF0C\\uFF1B\\uFF1A\\u201C\\u201D\\u2018\\u2019\\uFF08\\uFF09\\u3001\\uFF1F\\u300A\\u300B\\uFF01\\u3010\\u3011\\uFFE5" + "]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Matcher matcher = pattern.matcher(source);
                if(!matcher.find()){
                    return null;
                }else{
                    ToastUtils.show("只能输入汉字、英文、数字");
                    return "";
                }
            }
        };
        textView.setFilters(new InputFilter[]{chineseAndLetterFilter, new InputFilter.LengthFilter(150)});
    }


    /*
         *上传文件
         */
    public final void uploadImage(final String filePath, int fileName) {

        // Each image uploads on the executor. The loop index becomes the file name, and the
        // response comes back with the same index to the listener installed by uploadImages.
        uploadExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The same millisecond timestamp goes into the signed string and into the query.
                String timestamp = System.currentTimeMillis() + "";
                String signature = SignUtils.sign("YOUR_UPLOAD_SALT" + timestamp);
                String uploadUrl = AppConfig.uploadUrl + "?modelType=XD_APP_RETURN&timestamp=" + timestamp + "&signature=" + signature;
                UploadUtils.getInstance().upload(filePath, fileName + "", uploadUrl, null);
            }
        });
    }

    /**
     * 上传图片
     */
    public final void uploadImages() {
        // Message 1 opens the submit loading dialog before any upload runs.
        Message message = Message.obtain();
        message.what = 1;
        messageHandler.sendMessage(message);

        // The listener lives on the shared UploadUtils singleton and is replaced on each submit;
        // onDestroy clears it.
        UploadUtils.getInstance().setUploadListener(new UploadUtils.UploadListener() {

            @Override
            public void onResponse(int fileName, String response) {

                // On success, data.relativeUrl is appended, and the refund is submitted when the
                // count reaches the selection size; with 3 images, the third success submits. A
                // failed upload dismisses the dialog and toasts, and the count can then no longer
                // reach the size for this attempt.
                if (JsonUtils.getJsonBoolean(response, "success")) {
                    String data = JsonUtils.getJsonString(response, "data");
                    String imgUrl = JsonUtils.getJsonString(data, "relativeUrl");

                    uploadedUrls.add(imgUrl);
                    //判断多张图片上传成功
                    if (uploadedUrls.size() == selectedMedia.size()) {
                        submitRefund();
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 3;
                    messageHandler.sendMessage(message);
                    showUploadFailed();
                }

            }

            @Override
            public void onStart(int fileName) {
            }


            @Override
            public void onFinish(int fileName) {

            }
        });
    }

    public void showUploadFailed() {
        // The toast is posted to the UI thread so this can be called from the upload callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("图片上传失败");
            }
        });
    }


    public final void submitRefund() {
        // Only the no-image path opens the dialog here; the upload path opened it in uploadImages.
        if (progressShown) {
            Message message = Message.obtain();
            message.what = 1;
            messageHandler.sendMessage(message);
        }

        // The presenter's loading calls are muted; the handler dialog is dismissed in
        // showRefundResult through message 2.
        suppressLoading = true;
        Map<String, Object> orderInfo = new HashMap<>();
        // Single-item submissions add orderItemId and returnNumber; whole-order submissions omit
        // them and send only the order id.
        if (returnOrderFlag.equals("0")) {
            orderInfo.put("detailDesc", detailDesc);
            orderInfo.put("orderItemId", detailId);
            orderInfo.put("orderId", orderId);
            orderInfo.put("refundType", 1);
            orderInfo.put("returnNumber", returnNumber);
            //图片
            orderInfo.put("returnOrderImgList", uploadedUrls);
            //退款原因id
            orderInfo.put("returnReasonId", reasonId);
            orderInfo.put("returnOrderFlag", returnOrderFlag);
        } else {
            orderInfo.put("detailDesc", detailDesc);
            orderInfo.put("orderId", orderId);
            orderInfo.put("refundType", 1);
            //图片
            orderInfo.put("returnOrderImgList", uploadedUrls);
            //退款原因id
            orderInfo.put("returnReasonId", reasonId);
            orderInfo.put("returnOrderFlag", returnOrderFlag);
        }
        // Pickup fields, the address id and its Baidu coordinates, are only sent for delivery mode
        // 3 with a chosen address.
        if (deliveryMode == 3) {
            if (pickupAddress != null) {
                orderInfo.put("pickupAddressId", pickupAddress.getId());
                orderInfo.put("longitude", pickupAddress.getBaiduLongitude());
                orderInfo.put("latitude", pickupAddress.getBaiduLatitude());
            }
        }
        //提交退款申请
        presenter.submitRefund(orderInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the preview-delete receiver registered in initImagePicker.
        if (deleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver,
                    "com.luck.picture.lib.action.delete_preview_position");
        }

        if (messageHandler != null) {
            // Removes queued dialog messages so none run after destruction.
            messageHandler.removeCallbacksAndMessages(null);
        }
        // Detaches the upload listener so late responses no longer reach this activity.
        UploadUtils.getInstance().setUploadListener(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 is the storage request from initImagePicker. The explainer dialog is closed
            // first, then each grant clears the image cache and each denial toasts.
            case 1:
                //去掉广告
                PermissionsAdvertDialog.dismissCurrent();

                // 存储权限
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // 清空图片缓存
                        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                    } else {
                        ToastUtils.show(getString(R.string.picture_jurisdiction));
                    }
                }
                break;
        }
    }

}

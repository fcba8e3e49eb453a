/*
 * Shows one order's details as a single scrolling RecyclerView. A status-and-actions header with a
 * delivery map comes first, then a delivery or pick-up header, then the goods rows from
 * SpreadAdapter wrapped in WrapRecyclerAdapter, then a price-and-payment footer. refresh asks the
 * presenter for the order named by the "orderId" extra, and the presenter answers through the
 * OrderDetailView callbacks. showOrderDetail hands the bean to bindOrderDetail, which calls
 * updateStatusViews to pick the buttons for the status string, fills every header and footer view,
 * and restarts the payment countdown. Paying goes pay button, then payment methods (cached after
 * the first fetch), then the bottom dialog, then requestNewOrder, then onDetailOrderSubmitted,
 * which stores the chosen type in selectedPayType between the two steps. The map view and the
 * countdown timer follow the activity lifecycle callbacks.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityOrderDetailBinding;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailItems;
import com.cyvitec.farm_shop.mvp.model.entity.OrderProgress;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;
import com.cyvitec.farm_shop.mvp.presenter.OrderDetailPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.PayTypeAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.SpreadAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import com.tbruyelle.rxpermissions3.RxPermissions;
import app.util2.AppUtils;
import app.util2.BitmapUtils;
import app.util2.DistanceUtils;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.LocationUtils;
import app.shop.core.common.util.MapMarkerUtils;
import app.util2.NetworkUtils;
import app.util2.OrderStatusText;
import app.util2.PayUtils;
import app.util2.QrCodeUtils;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.ShoppingCartHelper;
import app.util2.StatusBarUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.di.DaggerOrderDetailComponent;
import shop.mvp.contract.OrderDetailView;
import app.checkout.codes.PayType;
import app.api.MessageEvent;
import app.dialog.OrderProgressDialog;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the single click listener for every header, footer and
 * binding view, so all button handling is routed by view id in onClick.
 */
public class OrderDetailActivity extends TBaseActivity<ActivityOrderDetailBinding, OrderDetailPresenter> implements OrderDetailView, View.OnClickListener {
    private String orderId;
    /**
     * All four are parsed from the bean only when the status is "5", and 0 means "no coordinate".
     * showMap, addRiderMarker and addShopMarker read these fields instead of the bean, so they
     * keep the last values until the next status-"5" bind.
     */
    private double shopLongitude, shopLatitude, riderLongitude, riderLatitude;
    /**
     * Prefix of the distance text on the rider marker; it is set only in the status-"5" branch,
     * just before showMap reads it.
     */
    private String riderLabel;
    private MapView mapView = null;
    private BaiduMap baiduMap;
    /**
     * Bundle from onCreate, kept so that initListeners can pass it to mapView.onCreate and restore
     * the map state saved by onSaveInstanceState.
     */
    private Bundle savedState;
    /**
     * Payment methods cached from the first showDetailPayWays; while the list is empty, the pay
     * button fetches it instead of opening the dialog.
     */
    private List<PayBean> payList = new ArrayList<>();
    private Dialog payDialog;
    private View payDialogView;
    private RecyclerView payRecyclerView;
    private PayTypeAdapter payTypeAdapter;
    private TextView payCancelText;
    /**
     * Chosen when a row in the pay dialog is tapped and read back in onDetailOrderSubmitted, so it
     * must stay unchanged between requestNewOrder and that callback.
     */
    private int selectedPayType;

    //header view
    private View headerView;
    private TextView orderTipsText, compensationText, cancelButton, subTipsText, countDownText, evaluateButton, statusButton;
    private LinearLayout payLayout, compensationLayout;

    private ImageView pointsInfoIcon;
    private RelativeLayout riderMapLayout;
    private ImageView mapRefreshIcon;

    /**
     * Display text of the current status, set in updateStatusViews. bindOrderDetail compares it
     * against the pick-up-pending text to decide whether to show the QR code, so updateStatusViews
     * has to run first.
     */
    private String statusText;

    //配送信息
    private LinearLayout deliveryAddressLayout, pickupInfoLayout, riderLayout;
    private TextView deliveryManText;
    private TextView callRiderText;
    private TextView deliveryTimeText, addressText, receiverText, shopNameText, shopAddressText, mapEntryText;
    private LinearLayout qrCodeLayout;
    private ImageView qrCodeImage;
    private TextView pickupTimeText, pickupReceiverText, pickupShopNameText, pickupShopAddressText, navigateText;


    //footer view
    private View footerView;
    private TextView expandText;
    private TextView originalTotalText, pointsDeductionText, freightFeeText, discountText, couponDiscountText;
    private RelativeLayout packingCostLayout;
    private TextView packingCostText;
    private TextView actualPayText, orderCodeText, copyButton, orderDateText, paymentMethodText;
    private RelativeLayout stockOutLayout;
    private TextView payAmountLabelText;
    private LinearLayout actionLayout;
    private RelativeLayout giftCardLayout;
    private TextView giftCardPayText;
    private LinearLayout tipsContainer;
    private ConstraintLayout remarkLayout;
    private TextView remarkText;
    private TextView stockOutText;
    private TextView invoiceButton;
    private ImageView invoiceIcon;

    //订单商品信息
    private List<OrderDetailItems> orderItems = new ArrayList<>();
    private WrapRecyclerAdapter wrapAdapter = null;
    private SpreadAdapter spreadAdapter = null;
    /**
     * Full copy of the goods and the first three of them. Both are filled only when the order has
     * more than three items; otherwise both stay empty after the clear in bindOrderDetail.
     */
    private List<OrderDetailItems> allItems = new ArrayList<>();
    private List<OrderDetailItems> displayedItems = new ArrayList<>();
    /**
     * True while all goods are listed; the expand text toggles it, and every bind with more than
     * three items resets it to false.
     */
    private boolean expanded;

    /**
     * Passed to SpreadAdapter with every item update; it is 0 when the adapter is built in
     * initViews and takes the bean's value on each bind.
     */
    private int afterSaleTimeout;
    /**
     * At most one countdown runs at a time: bindOrderDetail cancels the old one before starting
     * another, and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Invoice flag from the last bind: "1" opens the invoice info screen, and any other value
     * opens the invoice request screen.
     */
    private String hasInvoice;
    /**
     * Null until the first successful bind; the evaluate, progress and navigation handlers check
     * for null before using it.
     */
    private OrderDetailBean orderDetail;

    /**
     * Rider phone number from the last bind; the call button does nothing while it is empty.
     */
    private String riderPhone;

    /**
     * Kept so that a second tap does not stack another location prompt and so that the prompt's
     * buttons can dismiss it.
     */
    private AlertDialogBuilder permissionDialog;
    /**
     * Set the first time an error page is shown and never cleared here, so each activity instance
     * shows the error page at most once.
     */
    private boolean errorShown;

    /**
     * The currently shown progress dialog, replaced on every showOrderProgress call.
     */
    private OrderProgressDialog progressDialog;


    /**
     * Starts this screen for one order id; with finishCurrent true the calling activity is
     * finished right after the start request.
     */
    public static void launch(Activity activity, String orderId, boolean finishCurrent) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        ArmsUtils.startActivity(intent);
        if (finishCurrent) activity.finish();
    }

    /**
     * Presenter callback for requestOrderProgress; an empty or null list only closes any open
     * progress dialog.
     */
    @Override
    public void showOrderProgress(List<OrderProgress> progress) {
        showProgressDialog(progress);
    }

    /**
     * Wires listeners onto views built in initViews, so spreadAdapter and expandText must already
     * exist when this runs.
     */
    @Override
    public void loadData() {
        mBinding.orderCodeCopyText.setOnClickListener(this);
        mBinding.statusDetailIcon.setOnClickListener(this);
        mBinding.deliveryManIcon.setOnClickListener(this);
        mBinding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRefresh() {
                // The retry action on the error or empty page reloads the same order id.
                refresh();
            }

            @Override
            public void onEmptyAction() {

            }
        });
        spreadAdapter.setItemClickListener(new SpreadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the full orderItems list, which is also what the expanded
                // view shows.
                OrderDetailItems item = orderItems.get(position);
                CommodityActivity.openCommodity(OrderDetailActivity.this, item.getCommodityId(), false);
            }
        });
        spreadAdapter.setButtonClickListener(new SpreadAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {
                // Only the return-goods button is handled; other button ids fall through to the
                // default branch and do nothing.
                OrderDetailItems item = orderItems.get(position);
                if (item == null) return;
                switch (view.getId()) {
                    case R.id.bt_return_goods:
                        // An item flagged as a card product (isCardProduct 1) is refused with a
                        // toast before any count is made.
                        if (item.getIsCardProduct() == 1) {
                            ToastUtils.showToast("卡券商品不支持售后");
                            return;
                        }
                        // Counts the items that can still be returned: items that are not gifts,
                        // whose returnStatus is not "2" and whose ableReturnNum is not "0". For
                        // example, in three items where one is a gift and one has returnStatus
                        // "2", num is 1.
                        int tmpNum = 0;
                        for (OrderDetailItems orderItem : orderItems) {
                            if (orderItem.getIsGift().equals("0") && !orderItem.getReturnStatus().equals("2") && !orderItem.getAbleReturnNum().equals("0"))
                                tmpNum++;
                        }
                        Intent intent = new Intent(OrderDetailActivity.this, RefundApplyActivity.class);
                        Bundle args = new Bundle();
                        args.putString("orderId", orderId);
                        args.putInt("type", 0);
                        args.putString("returnOrderFlag", "0");
                        args.putInt("num", tmpNum);
                        args.putString("detailId", orderItems.get(position).getDetailId());
                        intent.putExtras(args);
                        // Request code 108 makes onActivityResult reload the order when this
                        // screen returns result code 100.
                        startActivityForResult(intent, 108);
                        break;
                    default:
                        break;
                }
            }
        });
        expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing goes back to the first three items with the "还有N种商品" text. For
                // example, with 5 items the text reads 还有2种商品 and the open icon is shown.
                // Expanding lists all items with the total count and the close icon.
                if (expanded) {
                    spreadAdapter.updateItems(displayedItems, allItems, afterSaleTimeout);
                    expandText.setText("还有" + (allItems.size() - displayedItems.size()) + "种商品");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_open1, 0);
                    expanded = false;
                    wrapAdapter.notifyDataSetChanged();
                } else {
                    spreadAdapter.resetItems(allItems, afterSaleTimeout);
                    expandText.setText("总共有" + allItems.size() + "种商品");
                    expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close1, 0);
                    expanded = true;
                    wrapAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept before super.onCreate, which runs initListeners and so creates the map.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs mapView, which initHeaderView assigns, so initViews must have run before this; the
     * first data request is sent from here.
     */
    @Override
    public void initListeners() {
        mapView.onCreate(OrderDetailActivity.this, savedState);
        initStatusBar();
        mBinding.stateLayout.setEmptyImage(R.drawable.empty_order);
        refresh();
    }

    /**
     * The adapters are created before the header and footer views because initHeaderView,
     * initDeliveryView and initFooterView each add their view to wrapAdapter. The status header is
     * added before the delivery header so that it sits above it.
     */
    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.goodsList.setLayoutManager(layoutManager);
        // The list and afterSaleTimeout given here are placeholders until bindOrderDetail replaces
        // them; afterSaleTimeout is still 0 at this point.
        spreadAdapter = new SpreadAdapter(this, orderItems, "", afterSaleTimeout);
        wrapAdapter = new WrapRecyclerAdapter(spreadAdapter);
        mBinding.goodsList.setAdapter(wrapAdapter);
        initHeaderView();
        initDeliveryView();
        initFooterView();
    }


    @Override
    public void handleIntentExtras(@NonNull Bundle extras) {
        // refresh checks this value and shows a toast instead of loading when the extra is missing
        // or empty.
        orderId = extras.getString("orderId");
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        bindOrderDetail(orderDetail);
    }

    /**
     * Inflates the price and payment footer and registers it as the adapter's footer; the copy and
     * invoice views route their clicks through onClick.
     */
    public void initFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_footer, mBinding.goodsList, false);
        expandText = footerView.findViewById(R.id.expand_text);

        originalTotalText = footerView.findViewById(R.id.original_total_text);
        pointsDeductionText = footerView.findViewById(R.id.points_deduction_text);
        freightFeeText = footerView.findViewById(R.id.freight_fee_text);

        packingCostLayout = footerView.findViewById(R.id.packing_cost_layout);
        packingCostText = footerView.findViewById(R.id.packing_cost_text);

        discountText = footerView.findViewById(R.id.discount_text);
        couponDiscountText = footerView.findViewById(R.id.coupon_discount_text);

        actualPayText = footerView.findViewById(R.id.actual_pay_text);
        orderCodeText = footerView.findViewById(R.id.order_code_text);
        copyButton = footerView.findViewById(R.id.click_copy_text);
        orderDateText = footerView.findViewById(R.id.order_date_text);
        paymentMethodText = footerView.findViewById(R.id.payment_method_text);
        payAmountLabelText = footerView.findViewById(R.id.pay_amount_label_text);
        actionLayout = footerView.findViewById(R.id.contact_layout);
        giftCardLayout = footerView.findViewById(R.id.gift_card_layout);
        giftCardPayText = footerView.findViewById(R.id.gift_card_pay_text);

        tipsContainer = footerView.findViewById(R.id.tips_container);
        remarkLayout = footerView.findViewById(R.id.remark_layout);
        stockOutLayout = footerView.findViewById(R.id.stock_out_layout);
        remarkText = footerView.findViewById(R.id.remark_text);
        stockOutText = footerView.findViewById(R.id.stock_out_text);
        invoiceButton = footerView.findViewById(R.id.click_look_invoice_text);
        invoiceIcon = footerView.findViewById(R.id.click_look_invoice_image);

        invoiceButton.setOnClickListener(this);
        invoiceIcon.setOnClickListener(this);

        copyButton.setOnClickListener(this);
        wrapAdapter.addFooterView(footerView);
    }

    /**
     * Inflates the status header; the map view inside it is found here, which is why initListeners
     * can call mapView.onCreate only afterwards.
     */
    public void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_header, mBinding.goodsList, false);
        orderTipsText = headerView.findViewById(R.id.order_tips_text);
        compensationText = headerView.findViewById(R.id.compensation_layout_text);
        cancelButton = headerView.findViewById(R.id.cancel_order_button);
        payLayout = headerView.findViewById(R.id.click_pay_button);
        compensationLayout = headerView.findViewById(R.id.compensation_layout);
        subTipsText = headerView.findViewById(R.id.sub_tips_text);
        countDownText = headerView.findViewById(R.id.count_down_text);
        evaluateButton = headerView.findViewById(R.id.evaluate_order_button);
        statusButton = headerView.findViewById(R.id.order_detail_status_button);

        pointsInfoIcon = headerView.findViewById(R.id.question_icon);
        // The points info icon starts hidden and nothing in this class shows it again.
        pointsInfoIcon.setVisibility(View.GONE);

        riderMapLayout = headerView.findViewById(R.id.rider_map_layout);
        // Hidden until a bind with status "5" makes it visible.
        riderMapLayout.setVisibility(View.GONE);
        mapRefreshIcon = headerView.findViewById(R.id.refresh_map_icon);
        mapView = headerView.findViewById(R.id.map);

        payLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        statusButton.setOnClickListener(this);
        evaluateButton.setOnClickListener(this);
        mapRefreshIcon.setOnClickListener(this);
        wrapAdapter.addHeaderView(headerView);
    }

    /**
     * Holds both the home-delivery and the pick-up layouts; bindOrderDetail shows one of them
     * depending on whether the delivery mode is "3".
     */
    public void initDeliveryView() {
        View deliverView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_delivery, mBinding.goodsList, false);
        deliveryAddressLayout = deliverView.findViewById(R.id.delivery_address_layout);
        pickupInfoLayout = deliverView.findViewById(R.id.pickup_info_layout);
        riderLayout = deliverView.findViewById(R.id.rider_layout);

        deliveryManText = deliverView.findViewById(R.id.delivery_man_text);
        callRiderText = deliverView.findViewById(R.id.call_rider_text);

        deliveryTimeText = deliverView.findViewById(R.id.delivery_time_text);
        addressText = deliverView.findViewById(R.id.address_text);
        receiverText = deliverView.findViewById(R.id.receiver_text);

        shopNameText = deliverView.findViewById(R.id.shop_name_text);
        shopAddressText = deliverView.findViewById(R.id.shop_address_text);

        mapEntryText = deliverView.findViewById(R.id.shop_navigate_button);
        qrCodeLayout = deliverView.findViewById(R.id.qr_code_layout);
        qrCodeImage = deliverView.findViewById(R.id.qr_code_image);
        pickupTimeText = deliverView.findViewById(R.id.pickup_time_text);

        pickupReceiverText = deliverView.findViewById(R.id.pickup_user_info_text);
        pickupShopNameText = deliverView.findViewById(R.id.pickup_shop_name_text);
        pickupShopAddressText = deliverView.findViewById(R.id.pickup_shop_address_text);
        navigateText = deliverView.findViewById(R.id.pickup_navigate_button);
        callRiderText.setOnClickListener(this);
        mapEntryText.setOnClickListener(this);
        navigateText.setOnClickListener(this);
        wrapAdapter.addHeaderView(deliverView);
    }


    /**
     * Reacts only when error is the literal "true". It picks the network-failure image when a
     * network is available and the no-signal image when none is, and it shows either one at most
     * once.
     */
    @Override
    public void showDetailError(String error) {
        if (error.equals("true") && !errorShown) {
            if (NetworkUtils.isNetworkAvailable(OrderDetailActivity.this)) {
                mBinding.stateLayout.showError(R.drawable.empty_network, "矮油，加载失败");
            } else {
                mBinding.stateLayout.showError(R.drawable.empty_signal_error, "矮油，信号木有了");
            }
            errorShown = true;
        }
    }

    /**
     * Places the shop marker at the stored shop coordinates, or at a fixed fallback point when
     * either coordinate is 0.
     */
    public void addShopMarker() {
        LatLng shopLatLng;
        if (shopLatitude != 0 && shopLongitude != 0) {
            shopLatLng = new LatLng(shopLatitude, shopLongitude);
        } else {
            shopLatLng = new LatLng(31.207619, 121.633421);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_rider);
        // Scales the marker bitmap to 93 by 111 pixels before adding it.
        bitmap = BitmapUtils.scale(bitmap, 93, 111);
        MapMarkerUtils.addMarker(baiduMap, shopLatLng, bitmap);
    }

    /**
     * Inserting "50" after "#" turns "#7D7DFF" into "#507D7DFF", an ARGB value with alpha 0x50 (80
     * of 255, about 31% opaque), so the circle fill is translucent while the centre colour is the
     * opaque "#7D7DFF".
     */
    public void addRangeCircle(LatLng center, int radius) {
        StringBuilder builder = new StringBuilder("#7D7DFF");
        builder.insert(1, "50");
        baiduMap.addOverlay(new CircleOptions().center(center).radius(radius).fillColor(Color.parseColor(builder.toString())).setCenterColor(Color.parseColor("#7D7DFF")).setColorWeight(2));
    }

    /**
     * After the presenter reports the cancellation, this screen leaves for MainActivity with the
     * "shoppingcart" message.
     */
    @Override
    public void onDetailCancelled(NullBean empty) {
        MainActivity.exitWithMessage(OrderDetailActivity.this, "shoppingcart", true);
    }


    /**
     * Draws the text marker at the map centre. The distance is measured between the rider and shop
     * coordinates and treated as kilometres: above 1 it prints km, and otherwise it multiplies by
     * 1000 and prints m. For example, 2.5 prints "2.5km". Without rider coordinates, the fixed
     * no-location text is used.
     */
    public void addRiderMarker(LatLng middle) {
        double distance;
        String distanceDesc = "暂时未获取到配送员相关定位信息";
        if (riderLatitude != 0 && riderLongitude != 0) {
            distance = DistanceUtils.distanceBetween(riderLatitude, riderLongitude, shopLatitude, shopLongitude);
            if (distance > 1)
                distanceDesc = riderLabel + " 距您" + distance + "km";
            else
                distanceDesc = riderLabel + " 距您" + distance * 1000 + "m";
        }
        Bitmap infoWindowBitmap = createMarkerBitmap(distanceDesc);
        MapMarkerUtils.addMarker(baiduMap, middle, infoWindowBitmap);
    }


    public void showMap() {
        // The map view is created once in initListeners. The BaiduMap handle is fetched only on
        // the first call and reused afterwards.
        mapView.showZoomControls(false);
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
            baiduMap.setMyLocationEnabled(true);
        }
        // Centres on the rider when both rider coordinates are non-zero, and on the same fallback
        // point as addShopMarker otherwise.
        LatLng middle;
        if (riderLongitude != 0 && riderLatitude != 0)
            middle = new LatLng(riderLatitude, riderLongitude);
        else
            middle = new LatLng(31.207619, 121.633421);
        // Radius 70 is the circle drawn around the centre point.
        moveMapTo(middle, 70);
    }


    /**
     * Renders the rider marker layout with the distance text into a bitmap, because the map marker
     * takes an image rather than a view.
     */
    public Bitmap createMarkerBitmap(String distanceDesc) {
        View inflate = getLayoutInflater().inflate(R.layout.map_marker_view_rider, null);
        TextView mapMarkerNumber = inflate.findViewById(R.id.map_marker_text);
        mapMarkerNumber.setText(distanceDesc);
        Bitmap bitmap = MapMarkerUtils.viewToBitmap(inflate);
        return bitmap;
    }

    @Override
    public ActivityOrderDetailBinding createBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Payment errors from the presenter are only shown as a toast; the screen stays as it is.
     */
    @Override
    public void showDetailPayError(String s) {
        showMessage(s);
    }

    /**
     * Handles the answer to requestNewOrder. If any goods carry warnings, the error dialog is
     * shown and nothing is paid. If the order was fully covered by points ("true"), it goes
     * straight to the pay result screen. Otherwise the payment SDK flow starts with the stored
     * selectedPayType.
     */
    @Override
    public void onDetailOrderSubmitted(NewOrderBean newOrder) {
        if (!ListUtils.isEmptyList(newOrder.getWarningCommodities())) {
            ShoppingCartHelper.showOrderErrorDialog(OrderDetailActivity.this, 1, null, newOrder.getWarningCommodities());
        } else {
            String allPointsPayOk = newOrder.getAllPointsPayOk();
            if (!ListUtils.isEmptyString(allPointsPayOk) && allPointsPayOk.equals("true")) {
                PayResultActivity.startPayResult(OrderDetailActivity.this, false, selectedPayType, orderId);
            } else {
                PayUtils.pay(OrderDetailActivity.this, selectedPayType, newOrder, true);
            }
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    /**
     * Caches the fetched methods, so that later pay taps open the dialog without another request.
     */
    @Override
    public void showDetailPayWays(List<PayBean> list) {
        payList = list;
        showPayDialog();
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

    /**
     * Opens the system location settings with request code 887; onActivityResult only acts on 108,
     * so the return from settings triggers nothing here.
     */
    private void onPermissionSettingsClick(View v) {
        if (permissionDialog != null) permissionDialog.dismiss();
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
    }

    /**
     * Declining the location prompt closes the whole order screen, not just the dialog.
     */
    private void onPermissionCancelClick(View v) {
        if (permissionDialog != null) permissionDialog.dismiss();
        finish();
    }

    /**
     * When location services are off, it prompts the user to enable them. Otherwise it asks for
     * both location permissions and continues in onPermissionResult.
     */
    private void checkLocationAndNavigate() {
        if (!LocationUtils.isLocationEnabled(this)) {
            showLocationPermissionDialog();
        } else {
            new RxPermissions(this)
                    .request(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .subscribe(this::onPermissionResult);
        }
    }

    /**
     * RxPermissions emits true only when every requested permission is granted; the shop map opens
     * only then, and only if an order has already been bound, since the shop id comes from it.
     */
    private void onPermissionResult(Boolean granted) throws Throwable {
        if (granted && orderDetail != null) {
            ShopMapActivity.launch(OrderDetailActivity.this, orderDetail.getShopId());
        } else {
            ToastUtils.showToast("需要定位权限，获取地址.");
        }
    }

    /**
     * Builds a new prompt only when none exists or the previous one is no longer showing, so
     * repeated taps show a single dialog.
     */
    public void showLocationPermissionDialog() {
        if (permissionDialog == null || !permissionDialog.isDialogShowing()) {
            permissionDialog = AlertDialogBuilder.locationPrompt(this).setPositiveListener(v -> onPermissionSettingsClick(v)).setNegativeListener(v -> onPermissionCancelClick(v)).build().showDialog();
        }
    }

    /**
     * Re-centres at zoom level 16 and then redraws all overlays.
     */
    private void moveMapTo(LatLng center, int radius) {
        // Clearing first removes the circle and markers of the previous draw, so each showMap call
        // leaves exactly one set.
        baiduMap.clear();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(center, 16);
        baiduMap.setMapStatus(mapStatusUpdate);

        // The circle and both markers are added 500 ms after the status update, on the map view's
        // message queue.
        mapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                addRangeCircle(center, radius);
                addRiderMarker(center);
                addShopMarker();
            }
        }, 500);
    }


    /**
     * Both the refund request and the invoice request use request code 108; only result code 100
     * from either one reloads the order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 108 && resultCode == 100) {
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_pay_button:
                // The first tap fetches the payment methods, and showDetailPayWays then opens the
                // dialog; later taps reuse the cached list.
                if (ListUtils.isEmptyList(payList)) {
                    presenter.requestPayList();
                } else {
                    showPayDialog();
                }
                break;
            case R.id.order_detail_status_button:
                presenter.requestOrderStatus(orderId);
                break;
            case R.id.back_arrow:
                onBackPressed();
                break;
            case R.id.question_icon:
                ToastUtils.showToast("积分说明");
                break;
            case R.id.click_copy_text:
                // Copies whatever order code the footer currently shows, which is the code from
                // the last bind.
                AppUtils.copyToClipboard(orderCodeText.getText().toString());
                break;
            case R.id.cancel_order_button:
                // Started without a request code, so its return does not reach onActivityResult.
                Intent intent = new Intent(OrderDetailActivity.this, CancelOrderActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.evaluate_order_button:
                // Nothing happens until an order with a non-empty id has been bound.
                if (orderDetail == null || TextUtils.isEmpty(orderDetail.getOrderId())) return;
                EvaluationOrderActivity.launch(OrderDetailActivity.this, orderDetail.getOrderId(), false);
                break;
            case R.id.refresh_map_icon:
                // Redraws the map from the coordinates stored at the last status-"5" bind; no new
                // data is requested.
                showMap();
                break;
            case R.id.call_rider_text:
                // Calls only when the last bind supplied a non-empty rider phone.
                if (!ListUtils.isEmptyString(riderPhone)) {
                    ResourceUtils.callPhone(riderPhone);
                }
                break;
            case R.id.click_look_invoice_image:
            case R.id.click_look_invoice_text:
                // Only the invoice request path waits for a result (108), so a new invoice reloads
                // the order on return.
                if (hasInvoice.equals("1")) {
                    Intent invoiceInfoIntent = new Intent(OrderDetailActivity.this, InvoiceInfoActivity.class);
                    invoiceInfoIntent.putExtra("orderId", orderId);
                    startActivity(invoiceInfoIntent);
                } else {
                    Intent invoiceIntent = new Intent(OrderDetailActivity.this, InvoiceProduceActivity.class);
                    invoiceIntent.putExtra("orderId", orderId);
                    startActivityForResult(invoiceIntent, 108);
                }
                break;
            case R.id.shop_navigate_button:
            case R.id.pickup_navigate_button:
                checkLocationAndNavigate();
                break;
            // Both icons request the same progress list for the bound order, and the answer
            // arrives in showOrderProgress.
            case R.id.delivery_man_icon:
            case R.id.status_detail_icon:
                if (orderDetail != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderId", orderDetail.getOrderId());
                    presenter.requestOrderProgress(map);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Releases the map and cancels a running countdown so that its onFinish cannot call refresh
     * after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Events are delivered on the main thread with the "ORDER_TAB_ACTIVITY" tag; only key 5008
     * reloads the order.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ORDER_TAB_ACTIVITY")
    public void onOrderMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getKey() == 5008) {
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mapView. onPause ()
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * The map view saves its own state into the same bundle, and savedState hands it back to
     * mapView.onCreate on recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Sets the header buttons, rider row, footer action row and amount label for the status
     * string; with a null bean, only the four header buttons are hidden.
     */
    private void updateStatusViews(OrderDetailBean orderDetail) {
        if (orderDetail == null) {
            statusButton.setVisibility(View.GONE);
            payLayout.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            return;
        }
        // The status text depends on both delivery mode and status, and is kept in statusText for
        // the QR check in bindOrderDetail.
        statusText = OrderStatusText.getStatusText(orderDetail.getDeliveryMode(), orderDetail.getStatus());
        mBinding.statusText.setText(statusText);
        String status = orderDetail.getStatus();
        switch (status) {
            case "0":
                riderLayout.setVisibility(View.GONE);
                statusButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                payAmountLabelText.setText("应付金额");
                break;
            // Status "1" is the only one showing both pay and cancel, and it is also the only
            // status for which bindOrderDetail starts the payment countdown.
            case "1":
                riderLayout.setVisibility(View.GONE);
                statusButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                payAmountLabelText.setText("应付金额");
                break;
            // Status "2" keeps cancel visible but drops pay, and the footer label switches from
            // the amount due to the amount paid.
            case "2":
                riderLayout.setVisibility(View.GONE);
                statusButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                payAmountLabelText.setText("实付金额");
                break;
            case "3":
            case "4":
                riderLayout.setVisibility(View.GONE);
                statusButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                payAmountLabelText.setText("实付金额");
                break;
            // Status "5" is the only branch that shows the map and writes the coordinate fields.
            case "5":
                riderLayout.setVisibility(View.VISIBLE);
                statusButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                payAmountLabelText.setText("实付金额");
                // 配送中才显示地图
                riderMapLayout.setVisibility(View.VISIBLE);
                // The four coordinate strings must parse as doubles, and an empty or missing one
                // counts as 0. They are stored before
                // showMap because showMap, addRiderMarker and addShopMarker read the fields rather
                // than the bean.
                riderLatitude = parseCoordinate(orderDetail.getBaiduRiderLatitude());
                riderLongitude = parseCoordinate(orderDetail.getBaiduRiderLongitude());
                shopLatitude = parseCoordinate(orderDetail.getBaiduLatitude());
                shopLongitude = parseCoordinate(orderDetail.getBaiduLongitude());
                // Set before showMap so that the rider marker text has its prefix.
                riderLabel = "快递小哥";
                showMap();
                break;
            case "6":
                // The evaluate button appears only when commentStatus is "0".
                if (orderDetail.getCommentStatus().equals("0"))
                    evaluateButton.setVisibility(View.VISIBLE);
                else
                    evaluateButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                statusButton.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.GONE);
                riderLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);
                payAmountLabelText.setText("实付金额");
                break;
            case "7":
                riderLayout.setVisibility(View.VISIBLE);
                statusButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                payLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                payAmountLabelText.setText("实付金额");
                break;
            // Any other status leaves every view as the previous bind set it.
            default:
                break;
        }
    }

    /**
     * An empty or null string gives 0, which the map code treats as "no coordinate". For example,
     * "31.2" gives 31.2; a non-numeric string makes Double.parseDouble throw
     * NumberFormatException.
     */
    private static double parseCoordinate(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        return Double.parseDouble(value);
    }

    private void initStatusBar() {
        StatusBarUtils.setStatusBarColor(Color.WHITE, this);
    }

    //bind order detail data
    public void bindOrderDetail(OrderDetailBean detail) {
        // A null bean is ignored, leaving the screen in its current state.
        if (detail == null) return;
        mBinding.stateLayout.showContent();
        orderDetail = detail;
        // Runs before the delivery section below, because the pick-up branch hides riderLayout
        // again after updateStatusViews may have shown it, and the QR check reads the statusText
        // set here.
        updateStatusViews(orderDetail);

        afterSaleTimeout = orderDetail.getAfterSaleTimeout();
        orderItems = orderDetail.getItems();
        spreadAdapter.setOrderType(orderDetail.getStatus());
        allItems.clear();
        displayedItems.clear();
        // With more than three items, the first three are listed and the rest sit behind the
        // expand text. For example, with 5 items displayedItems holds items 0 to 2 and the text
        // reads 还有2种商品. With three or fewer, all are listed and the expand text is hidden.
        if (orderItems.size() > 3) {
            int size = orderItems.size();
            for (int i = 0; i < size; i++) {
                allItems.add(orderItems.get(i));
            }
            for (int i = 0; i < 3; i++) {
                displayedItems.add(orderItems.get(i));
            }
            spreadAdapter.updateItems(displayedItems, allItems, afterSaleTimeout);
            expandText.setVisibility(View.VISIBLE);
            expandText.setText("还有" + (orderItems.size() - 3) + "种商品");
            expandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_open1, 0);
            expanded = false;
        } else {
            spreadAdapter.refreshItems(orderItems, afterSaleTimeout);
            expandText.setVisibility(View.GONE);
        }
        wrapAdapter.notifyDataSetChanged();

        orderTipsText.setText(orderDetail.getOrderTips());
        // In pick-up mode ("3"), both the compensation and the sub-tips rows are hidden.
        // Otherwise, non-empty sub-tips take precedence over compensation tips.
        if ("3".equals(orderDetail.getDeliveryMode())) {
            compensationLayout.setVisibility(View.GONE);
            subTipsText.setVisibility(View.GONE);
        } else if (ListUtils.isEmptyString(orderDetail.getOrderSubTips())) {
            // Compensation tips are shown only when non-empty and not announcing zero points
            // ("赠0积分").
            if (orderDetail.getCompensationTips() != null && !orderDetail.getCompensationTips().equals("") && !orderDetail.getCompensationTips().contains("赠0积分")) {
                compensationText.setText(orderDetail.getCompensationTips());
                compensationLayout.setVisibility(View.VISIBLE);
            } else {
                compensationLayout.setVisibility(View.GONE);
            }
            subTipsText.setVisibility(View.GONE);
        } else {
            subTipsText.setText(orderDetail.getOrderSubTips());
            compensationLayout.setVisibility(View.GONE);
            subTipsText.setVisibility(View.VISIBLE);
        }

        // Delivery mode "3" shows the pick-up block and forces the rider row hidden; every other
        // mode shows the delivery address block.
        if ("3".equals(orderDetail.getDeliveryMode())) {
            pickupInfoLayout.setVisibility(View.VISIBLE);
            deliveryAddressLayout.setVisibility(View.GONE);
            riderLayout.setVisibility(View.GONE);
            if ("待提货".equals(statusText)) {
                qrCodeLayout.setVisibility(View.VISIBLE);
                // The QR code encodes the order code at 85 dp square and is generated only while
                // the status text is the pick-up-pending text.
                Bitmap bitmap = QrCodeUtils.createQrCode(orderDetail.getOrderCode(), ScreenUtils2.dp2px(85), ScreenUtils2.dp2px(85), null);
                qrCodeImage.setImageBitmap(bitmap);
            } else
                qrCodeLayout.setVisibility(View.GONE);
            pickupTimeText.setText(orderDetail.getDeliveryTime());
            pickupReceiverText.setText(orderDetail.getReceiverName() + " " + orderDetail.getReceivePhone());
            pickupShopNameText.setText(orderDetail.getShopName());
            pickupShopAddressText.setText(orderDetail.getShopAddress());
        } else {
            pickupInfoLayout.setVisibility(View.GONE);
            deliveryAddressLayout.setVisibility(View.VISIBLE);
            deliveryManText.setText(orderDetail.getDeliveryMan());
            deliveryTimeText.setText(orderDetail.getDeliveryTime());
            addressText.setText(orderDetail.getAddress());
            receiverText.setText(orderDetail.getReceiverName() + " " + orderDetail.getReceivePhone());
            shopNameText.setText(orderDetail.getShopName());
            shopAddressText.setText(orderDetail.getShopAddress());
        }


        // Amounts are shown as the raw strings from the bean, prefixed with "¥" or "-¥".
        originalTotalText.setText("¥" + orderDetail.getOriginTotal());
        pointsDeductionText.setText("-¥" + orderDetail.getPointsDeduction());
        freightFeeText.setText("¥" + orderDetail.getFreightFee());
        // Packing cost counts only when the string is numeric and above zero. For example, "1.50"
        // shows the row as ¥1.50, while "0" or a non-numeric value hides it.
        double packingCost = 0;
        if (StringUtils.isNumeric(orderDetail.getTotalPackingCost()))
            packingCost = Double.parseDouble(orderDetail.getTotalPackingCost());
        if (packingCost <= 0) {
            packingCostText.setText("");
            packingCostLayout.setVisibility(View.GONE);
        } else {
            packingCostLayout.setVisibility(View.VISIBLE);
            packingCostText.setText("¥" + orderDetail.getTotalPackingCost());
        }

        discountText.setText("-¥" + orderDetail.getDiscount());
        // An empty coupon discount is shown as "-¥0" rather than hidden.
        if (ListUtils.isEmptyString(orderDetail.getCouponDiscount())) {
            couponDiscountText.setText("-¥0");
        } else {
            couponDiscountText.setText("-¥" + orderDetail.getCouponDiscount());
        }
        actualPayText.setText("¥" + orderDetail.getActualPay());
        orderCodeText.setText(orderDetail.getOrderCode());
        orderDateText.setText(orderDetail.getOrderDate());
        // The gift card row appears only when an amount is present.
        if (TextUtils.isEmpty(orderDetail.getGiftCardPay())) {
            giftCardLayout.setVisibility(View.GONE);
        } else {
            String s = "-¥" + orderDetail.getGiftCardPay();
            giftCardPayText.setText(s);
            giftCardLayout.setVisibility(View.VISIBLE);
        }
        PayType payType = PayType.fromType(orderDetail.getPayType());
        paymentMethodText.setText(payType.getName());
        if (TextUtils.isEmpty(orderDetail.getOrderRemark())) {
            remarkText.setText("");
            remarkLayout.setVisibility(View.GONE);
        } else {
            remarkText.setText(orderDetail.getOrderRemark());
            remarkLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderDetail.getStockOutTips())) {
            stockOutText.setText("");
            stockOutLayout.setVisibility(View.GONE);
        } else {
            stockOutText.setText(orderDetail.getStockOutTips());
            stockOutLayout.setVisibility(View.VISIBLE);
        }
        // Runs after both the remark and stock-out rows are set, so the tips container is hidden
        // exactly when both are hidden.
        if (remarkLayout.getVisibility() == View.GONE && stockOutLayout.getVisibility() == View.GONE) {
            tipsContainer.setVisibility(View.GONE);
        } else {
            tipsContainer.setVisibility(View.VISIBLE);
        }
        // The invoice button text follows the same "1" test that onClick uses to choose the target
        // screen.
        hasInvoice = orderDetail.getHasInvoice();
        if (hasInvoice.equals("1")) invoiceButton.setText("查看发票信息");
        else invoiceButton.setText("补开发票");
        riderPhone = orderDetail.getDeliveryManPhone();

        // a refresh must not leave an earlier countdown running
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A countdown starts only for status "1" with a non-empty remaining time, which is parsed
        // as milliseconds.
        if (!ListUtils.isEmptyString(orderDetail.getAblePayBalanceTime()) && orderDetail.getStatus().equals("1")) {
            long times = Long.parseLong(orderDetail.getAblePayBalanceTime());
            // One extra second is added to the total. For example, a remaining time of 60,000 ms
            // runs a 61,000 ms timer whose first tick shows "01 : 01".
            countDownTimer = new CountDownTimer(times + 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks that arrive while the activity is finishing are skipped.
                    if (!isFinishing()) {
                        // Splits the remaining time into days, hours, minutes and seconds. For
                        // example, 3,726,000 ms gives 0 days, 1 hour, 2 minutes and 6 seconds.
                        // Days are subtracted before the hours are taken and are not displayed.
                        long days = millisUntilFinished / (24 * 60 * 60 * 1000);
                        long hours = (millisUntilFinished - (days * 24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                        long minutes = (millisUntilFinished - (days * 24 * 60 * 60 * 1000) - hours * 60 * 60 * 1000) / (60 * 1000);
                        long seconds = (millisUntilFinished - (days * 24 * 60 * 60 * 1000) - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;

                        String hoursString = hours < 10 ? "0" + hours : "" + hours;
                        String minutesString = minutes < 10 ? "0" + minutes : "" + minutes;
                        String secondsString = seconds < 10 ? "0" + seconds : "" + seconds;
                        // Hours appear only when non-zero, so 3,726,000 ms shows "01 : 02 : 06"
                        // and 126,000 ms shows "02 : 06"; each part is padded to two digits.
                        if (hours > 0)
                            countDownText.setText(hoursString + " : " + minutesString + " : " + secondsString);
                        else
                            countDownText.setText(minutesString + " : " + secondsString);
                    }
                }

                @Override
                public void onFinish() {
                    refresh();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Central reload used by initListeners, the retry action, activity results, the event bus and
     * the countdown end; it does nothing but toast when no order id was passed.
     */
    private void refresh() {
        if (StringUtils.isEmpty(orderId)) {
            ToastUtils.showToast("订单id为空，请退出页面重试");
            return;
        }
        // The request is skipped if the presenter has not been injected yet.
        if (presenter != null) presenter.requestOrderDetail(orderId);
    }

    /**
     * Always dismisses the previous dialog first, so at most one progress dialog is open; an empty
     * list leaves none shown.
     */
    private void showProgressDialog(List<OrderProgress> orderProgress) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (orderProgress == null || orderProgress.isEmpty()) {
            return;
        }
        progressDialog = new OrderProgressDialog(this, orderProgress);
        progressDialog.show();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter with this activity as its view; refresh checks for a null
        // presenter before using it.
        DaggerOrderDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown after a delay, and hideLoading dismisses it through the same
        // singleton.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Builds a fresh bottom dialog on each call from the cached payList; choosing a row sends the
     * order request and closes the dialog.
     */
    public void showPayDialog() {
        payDialog = new Dialog(this, R.style.full_screen_dialog);
        payDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_ways, null);
        payRecyclerView = payDialogView.findViewById(R.id.pay_type_list);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        payRecyclerView.setLayoutManager(layoutManager);
        payTypeAdapter = new PayTypeAdapter(payList, false);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setType(3)
                .setColor(getResources().getColor(R.color.common_bg))
                .setSize(1.0F)
                .setPadding(10.0F)
                .build();
        payRecyclerView.addItemDecoration(divider);
        payRecyclerView.setAdapter(payTypeAdapter);
        payCancelText = payDialogView.findViewById(R.id.cancel_pay_text);
        payDialog.setContentView(payDialogView);

        Window dialogWindow = payDialog.getWindow();
        // Anchors the dialog to the bottom of the screen and stretches it to the full display
        // width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        payDialog.show();
        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayBean payBean = (PayBean) adapter.getItem(position);
                if (payBean == null) return;
                selectedPayType = payBean.getPayType();
                // If the app for the chosen method is not installed, the dialog stays open and no
                // request is sent; selectedPayType still keeps the chosen value.
                if (!PayUtils.checkPayAppInstalled(OrderDetailActivity.this, selectedPayType)) {
                    return;
                }
                String clientIp = "";
                // clientIp is "wx" only for the WeChat method and empty for all others.
                if (selectedPayType == PayType.PAY_WX.getType()) {
                    clientIp = "wx";
                }
                Map<String, Object> payMap = new HashMap<>();
                payMap.put("orderId", orderId);
                payMap.put("clientIp", clientIp);
                // The request carries the order id, the clientIp value and the chosen type; its
                // answer comes back through onDetailOrderSubmitted.
                payMap.put("xdPayTypeEnum", selectedPayType);
                presenter.requestNewOrder(payMap);

                payDialog.dismiss();
            }
        });
        payCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; payList stays cached, so the next pay tap reopens
                // it without a fetch.
                payDialog.dismiss();
            }
        });
    }
}

/*
 * Shows one delivery order's detail above a Baidu map, with the product list in a RecyclerView
 * whose adapter also carries the map view, the shop and receiver summary and the fee and
 * order-info block. loadData reads the intent extras, builds the adapters and inflates these three
 * blocks. It then either binds an OrderDetailBean passed in the intent or asks the presenter for
 * it; the presenter's answer arrives in showOrderDetail. bindOrderDetail fills every view, parses
 * the rider and shop coordinates and calls initMap, which recenters the map and redraws a circle
 * and a text marker. The inflate methods must run before any bind, because binding writes into the
 * views they look up.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityOrderDetailBinding;
import com.cyvitec.farm_shop.mvp.model.entity.NullBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderDetailItems;
import com.cyvitec.farm_shop.mvp.presenter.OrderMapDetailPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.SpreadAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import app.checkout.codes.PayType;
import app.util2.DistanceUtils;
import app.util2.LoadingDialogManager;
import app.util2.LocationUtils;
import app.util2.NetworkUtils;
import app.util2.ResourceUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import com.example.shop.di.component.DaggerOrderMapDetailComponent;
import com.example.shop.mvp.contract.OrderMapDetailView;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//  已废弃
@Deprecated
public class OrderMapDetailActivity extends TBaseActivity<ActivityOrderDetailBinding, OrderMapDetailPresenter> implements OrderMapDetailView, View.OnClickListener {

    /**
     * True while the product list shows every item; the expand button's click handler flips it
     * each time.
     */
    public boolean expanded;
    /**
     * Set once the error page has been shown; nothing in this class resets it, so later errors
     * leave the page as it is.
     */
    public boolean errorShown = false;


    public String orderId;//  订单ID
    public String type;//  进入页面的方式；1--通过订单详情数据，其他--通过订单Id
    public String status;//  订单状态
    public String deliveryManPhone;//配送员电话
    // 订单详情数据
    public OrderDetailBean orderDetail;

    //  商品列表：全部商品、展开前显示的全部商品、收起时显示的商品
    public List<OrderDetailItems> items = new ArrayList<>();
    public List<OrderDetailItems> allItems = new ArrayList<>();
    /**
     * Holds the first three items; both lists are refilled only when an order has more than three
     * products.
     */
    public List<OrderDetailItems> shownItems = new ArrayList<>();

    // 商品列表

    public SpreadAdapter spreadAdapter = null;
    public WrapRecyclerAdapter wrapAdapter = null;
    public ConstraintLayout remarkLayout;
    public RelativeLayout stockOutLayout;
    public LinearLayout remarkContainer;

    public TextView expandButton;
    public TextView originTotalText;
    public TextView pointsDeductionText;
    public TextView freightFeeText;
    public TextView packingFeeText;
    public TextView discountText;
    public TextView couponText;
    public TextView actualPayText;
    public TextView orderCodeText;
    public TextView orderDateText;
    public TextView payTypeText;
    public RelativeLayout giftCardLayout;
    public TextView giftCardPayText;
    public TextView remarkText;
    public TextView summaryText;
    public TextView stockOutText;
    public TextView subTipsText;
    public LinearLayout refundLayout;
    public TextView invoiceButton;
    public RelativeLayout packingLayout;

    //是否有发票，1有
    public String hasInvoice;

    public TextView orderTipsText;
    public TextView compensationText;
    public TextView addressText;
    public TextView receiverText;
    public TextView deliveryTimeText;
    public ImageView pointsIcon;
    public TextView reminderButton;
    public LinearLayout urgeLayout;
    public TextView evaluateButton;
    public TextView cancelButton;
    public LinearLayout compensationLayout;

    public TextView deliveryManText;
    public TextView callButton;
    public TextView shopNameText;
    public TextView shopAddressText;
    public ImageView refreshMapIcon;
    public RelativeLayout mapLayout;
    /**
     * Assigned from the map header layout, so it stays null until initMapHeaderView runs; the
     * lifecycle overrides below check for that.
     */
    public MapView mapView = null;
    public LinearLayout locationLayout;

    /**
     * Parsed from the order detail; a rider latitude or longitude of 0 is read as no rider
     * position.
     */
    public double shopLatitude;
    public double shopLongitude;
    public double riderLatitude;
    public double riderLongitude;
    public String courierLabel;
    public BaiduMap baiduMap;

    public boolean firstLoad = true;
    public AlertDialogBuilder locationDialog; // 定位提示框


    /**
     * 转换成bitmap
     * @param view
     * @return
     */
    public static Bitmap viewToBitmap(final View view) {
        // An UNSPECIFIED spec of size 0 lets the view measure to its own content size.
        final int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Drops any old cache so the bitmap reflects the label text just set.
        view.destroyDrawingCache();
        view.measure(spec, spec);
        // Lays the view out 20 px wider and 10 px taller than measured, leaving slack around the
        // content.
        view.layout(0, 0, view.getMeasuredWidth()+20, view.getMeasuredHeight()+10);
        view.setDrawingCacheEnabled(true);
        // The returned bitmap is the view's drawing cache, so it belongs to that view.
        return view.getDrawingCache(true);
    }


    /**
     * 初始化费用及订单信息部分
     */
    public void initHeaderView() {
        // Inflated against the RecyclerView without attaching it, so the wrap adapter can own it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_account_header, mBinding.recyclerView, false);
        expandButton = headerView.findViewById(R.id.expand_btn);
        originTotalText = headerView.findViewById(R.id.order_origin_total_text);
        pointsDeductionText = headerView.findViewById(R.id.order_points_deduction_text);
        freightFeeText = headerView.findViewById(R.id.order_freight_fee_text);
        packingLayout=headerView.findViewById(R.id.packing_layout);
        packingFeeText = headerView.findViewById(R.id.order_packing_cost_text);

        discountText = headerView.findViewById(R.id.order_discount_text);
        couponText = headerView.findViewById(R.id.order_coupons_text);
        actualPayText = headerView.findViewById(R.id.order_actual_pay_text);
        orderCodeText = headerView.findViewById(R.id.order_number);
        orderDateText = headerView.findViewById(R.id.order_date);
        payTypeText = headerView.findViewById(R.id.order_pay_type);
        summaryText = headerView.findViewById(R.id.order_summary);
        refundLayout = headerView.findViewById(R.id.refund_layout);
        giftCardLayout = headerView.findViewById(R.id.gift_card_layout);
        giftCardPayText = headerView.findViewById(R.id.gift_card_pay_text);

        remarkContainer = headerView.findViewById(R.id.remark_container);
        remarkLayout = headerView.findViewById(R.id.remark_layout);
        stockOutLayout = headerView.findViewById(R.id.stock_out_layout);
        remarkText = headerView.findViewById(R.id.remark_text);
        stockOutText = headerView.findViewById(R.id.stock_out_text);

        invoiceButton = headerView.findViewById(R.id.invoice_button);
        // Added as a footer, so the fees, order number, remarks and invoice button sit below the
        // product list.
        wrapAdapter.addFooterView(headerView);

        invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderMapDetailActivity.this, InvoiceProduceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化地图头部显示
     */
    public void initMapHeaderView() {
        // The local name shadows the mapView field, which is why the MapView is assigned through
        // this.mapView.
        View mapView = LayoutInflater.from(this).inflate(R.layout.layout_account_header_map, mBinding.recyclerView, false);
        orderTipsText = mapView.findViewById(R.id.order_tips_text);
        compensationText = mapView.findViewById(R.id.compensation_text);
        pointsIcon = mapView.findViewById(R.id.pointsIcon);
        reminderButton = mapView.findViewById(R.id.reminder_button);
        urgeLayout = mapView.findViewById(R.id.urge_layout);
        evaluateButton = mapView.findViewById(R.id.evaluate_button);
        cancelButton = mapView.findViewById(R.id.cancel_button);
        compensationLayout = mapView.findViewById(R.id.compensation_layout);
        subTipsText = mapView.findViewById(R.id.order_sub_tips_text);
        refreshMapIcon = mapView.findViewById(R.id.refresh_map_icon);
        this.mapView = mapView.findViewById(R.id.baidu_map);


        //  显示地图区域
        mapLayout = mapView.findViewById(R.id.map_layout);
        // The map area is forced visible whatever the inflated layout's default is.
        mapLayout.setVisibility(View.VISIBLE);

        urgeLayout.setOnClickListener(this);

        reminderButton.setOnClickListener(this);

        cancelButton.setOnClickListener(this);

        // 评价
        evaluateButton.setOnClickListener(this);

        // 刷新地图
        refreshMapIcon.setOnClickListener(this);

        // Added before the summary header, so the map block is registered first.
        wrapAdapter.addHeaderView(mapView);
    }

    /**
     * 初始化商家信息、收货信息以及配送员信息
     */
    public void initSummaryView() {
        // These views are filled by bindOrderDetail; the call and location rows route their clicks
        // to onClick.
        View summaryView = LayoutInflater.from(this).inflate(R.layout.layout_account_summary, mBinding.recyclerView, false);
        deliveryManText = summaryView.findViewById(R.id.delivery_man_text);
        callButton = summaryView.findViewById(R.id.call_button);
        addressText = summaryView.findViewById(R.id.order_address_text);
        receiverText = summaryView.findViewById(R.id.order_receiver_text);
        deliveryTimeText = summaryView.findViewById(R.id.order_delivery_time_text);
        locationLayout = summaryView.findViewById(R.id.location_layout);
        shopNameText = summaryView.findViewById(R.id.shop_name_text);
        shopAddressText = summaryView.findViewById(R.id.shop_address_text);

        callButton.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        wrapAdapter.addHeaderView(summaryView);
    }

    @Override
    public ActivityOrderDetailBinding createBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void requestData() {
    }

    @Override
    public void loadData() {
        // The page stays in the loading state until showContent is called in showOrderDetail.
        mBinding.stateLayout.showLoadingView(R.drawable.account_status_refresh);
        //  进来的方式,可以通过订单id，也可以通过订单详情信息,status
        mBinding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRetry() {
                // The retry takes the same two branches as the first load at the end of this
                // method.
                if (type.equals("1")){
                    orderId = orderDetail.getOrderId();
                    bindOrderDetail();
                }else {
                    orderId = getIntent().getStringExtra("orderId");
                    presenter.getOrderDetail(orderId);
                }

            }

            @Override
            public void onEmptyAction() {

            }
        });
        // The intent must carry a "type" extra, because equals is called on it directly here and
        // in later checks.
        type = getIntent().getStringExtra("type");
        mBinding.titleText.setText("配送中");

        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With type "1" the whole detail arrives as the Serializable extra "info" and the status
        // comes from it; otherwise the status comes from the "status" extra.
        if (type.equals("1")){
            orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
            status = orderDetail.getStatus();

        }else {
            status = getIntent().getStringExtra("status");
        }



        // The adapter starts with the still-empty items list; bindOrderDetail later supplies real
        // data through updateItems or refreshItems.
        spreadAdapter = new SpreadAdapter(this, items, status, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        wrapAdapter = new WrapRecyclerAdapter(spreadAdapter);
        mBinding.recyclerView.setAdapter(wrapAdapter);


        //  初始化地图
        initMapHeaderView();
        // Must come after initMapHeaderView, which assigns mapView; no saved state is passed to
        // the map.
        mapView.onCreate(this, null);

        initSummaryView();

        // expandButton exists only after this call, so the setup below depends on this order.
        initHeaderView();

        // 商品超过三种时，可展开/收起
        expandButton.setText("还有" + (allItems.size() - shownItems.size()) + "种商品");
        expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_arrow_down_black, 0);
        spreadAdapter.setButtonClickListener(new SpreadAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {
                ToastUtils.show("位置--" + position);
            }
        });
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with 5 items: collapsing shows items 0–2 and reads "还有2种商品"; expanding
                // shows all 5 and reads "总共有5种商品".
                if (expanded) {
                    spreadAdapter.updateItems(shownItems, allItems, 0);

                    expandButton.setText("还有" + (allItems.size() - shownItems.size()) + "种商品");
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_arrow_down_black, 0);
                    expanded = false;
                    wrapAdapter.notifyDataSetChanged();
                } else {
                    spreadAdapter.resetItems(allItems, 0);

                    expandButton.setText("总共有" + allItems.size() + "种商品");
                    expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_arrow_up_black, 0);
                    expanded = true;
                    wrapAdapter.notifyDataSetChanged();
                }
            }
        });

        // Handles the refund entry in a product row; the position indexes items and that item is
        // sent to RefundApplyActivity with type "0".
        spreadAdapter.setButtonClickListener(new SpreadAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.cl_refund_apply:
                        Intent intent = new Intent(OrderMapDetailActivity.this, RefundApplyActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("type", "0");
                        intent.putExtra("info", (Serializable) items.get(position));
                        startActivity(intent);
                        break;
                    default:
                        break;

                }
            }
        });
        spreadAdapter.setItemClickListener(new SpreadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                // Positions index items. In the collapsed view the three rows shown are items 0–2,
                // so they line up.
                CommodityActivity.openCommodity(OrderMapDetailActivity.this, items.get(position).getCommodityId(), false);
            }
        });
        // 根据不同的status，进行布局展示
        switch (status) {
            case "0":
            case "3":
            case "4":
            case "5":
            case "7":
                cancelButton.setVisibility(View.VISIBLE);
                reminderButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                urgeLayout.setVisibility(View.GONE);
                refundLayout.setVisibility(View.GONE);
                break;
            case "1":
                cancelButton.setVisibility(View.GONE);
                reminderButton.setVisibility(View.VISIBLE);
                evaluateButton.setVisibility(View.GONE);
                urgeLayout.setVisibility(View.VISIBLE);
                refundLayout.setVisibility(View.GONE);
                break;
            case "2":
                reminderButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                evaluateButton.setVisibility(View.GONE);
                urgeLayout.setVisibility(View.GONE);
                refundLayout.setVisibility(View.GONE);
                break;
            case "6":
                evaluateButton.setVisibility(View.VISIBLE);
                reminderButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                urgeLayout.setVisibility(View.GONE);
                refundLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // This retry only refetches by orderId, which has been set by the time a retry can happen.
        mBinding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRetry() {
                presenter.getOrderDetail(orderId);
            }

            @Override
            public void onEmptyAction() {

            }
        });
        // 请求网络，获取数据
        if (type.equals("1")){
            orderId = orderDetail.getOrderId();
            bindOrderDetail();
        }else {
            orderId = getIntent().getStringExtra("orderId");
            presenter.getOrderDetail(orderId);
        }

    }





    @Override
    public void onRequestError(String msg) {
        //  网络出错时显示错误页，只显示一次
        if (msg.equals("true") && !errorShown) {
            if (NetworkUtils.isConnected(this)) {
                mBinding.stateLayout.showError(R.drawable.error, "矮油，加载失败");
            } else {
                mBinding.stateLayout.showError(R.drawable.no_net, "矮油，信号木有了");
            }
            errorShown = true;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetail) {
        // Content is shown before binding so the bound views become visible.
        mBinding.stateLayout.showContent();
        this.orderDetail = orderDetail;
        bindOrderDetail();

    }

    @Override
    public void onAddToCartSuccess(NullBean bean) {
        MainActivity.exitWithMessage(this, "shoppingcart", true);
    }


    /**
     * 绑定订单详情页的所有信息
     */
    public void bindOrderDetail() {


        // 商品列表
        items = orderDetail.getItems();
        // For three or fewer products no split is made and the expand button is hidden.
        if (items.size() > 3) {

            // allItems and shownItems are emptied before being refilled, so a new bind does not
            // duplicate them.
            allItems.clear();
            shownItems.clear();
            for (int i = 0, size = items.size(); i < size; i++) {
                allItems.add(items.get(i));
            }
            // Exactly three items are copied, which is why the collapsed text subtracts 3 (for
            // example 7 products gives "还有4种商品").
            for (int i = 0; i < 3; i++) {
                shownItems.add(items.get(i));
            }

            // 先只显示前三种商品
            spreadAdapter.updateItems(shownItems, allItems, 0);

            expandButton.setText("还有" + (items.size() - 3) + "种商品");
            expandButton.setVisibility(View.VISIBLE);

        } else {
            spreadAdapter.refreshItems(items, 0);
            expandButton.setVisibility(View.GONE);
        }
        //地图header数据绑定
        orderTipsText.setText(orderDetail.getOrderTips());
        // Sub-tips take priority: when present, the compensation row is hidden. When absent, the
        // compensation row shows only if its text is non-empty and does not contain "赠0积分".
        if (StringUtils.isEmpty(orderDetail.getOrderSubTips())){
            //补偿tips是否有数据，有则显示
            if (orderDetail.getCompensationTips() == null || orderDetail.getCompensationTips().equals("") || orderDetail.getCompensationTips().contains("赠0积分")){
                compensationLayout.setVisibility(View.GONE);
            }else {
                compensationText.setText(orderDetail.getCompensationTips());
                compensationLayout.setVisibility(View.VISIBLE);
            }
            subTipsText.setVisibility(View.GONE);
        }else {
            subTipsText.setText(orderDetail.getOrderSubTips());
            compensationLayout.setVisibility(View.GONE);
            subTipsText.setVisibility(View.VISIBLE);
        }
        //地址以及店铺信息
        shopNameText.setText(orderDetail.getShopName()+"");
        shopAddressText.setText(orderDetail.getShopAddress()+"");
        deliveryTimeText.setText(orderDetail.getDeliveryTime());
        addressText.setText(orderDetail.getAddress());
        receiverText.setText(orderDetail.getReceiverName() + " " + orderDetail.getReceivePhone());

        //具体数据
        originTotalText.setText("￥" + orderDetail.getOriginTotal());
        pointsDeductionText.setText("-￥" + orderDetail.getPointsDeduction());
        freightFeeText.setText("￥" + orderDetail.getFreightFee());

        String packingCost = orderDetail.getTotalPackingCost();
        // Any value isNumeric rejects counts as 0, and a cost of 0 or less hides the whole packing
        // row; for example "0" hides it.
        double packingCostPrice =StringUtils.isNumeric(packingCost)?Double.parseDouble(packingCost):0.00;
        if(packingCostPrice<=0.00){
            packingFeeText.setText("");
            packingLayout.setVisibility(View.GONE);
        }else {
            packingLayout.setVisibility(View.VISIBLE);
            packingFeeText.setText("￥" + orderDetail.getTotalPackingCost());
        }
        discountText.setText("-￥" + orderDetail.getDiscount());
        // An empty coupon discount is shown as "-￥0" rather than a bare "-￥".
        if (StringUtils.isEmpty(orderDetail.getCouponDiscount())) {
            couponText.setText("-￥0");
        } else {
            couponText.setText("-￥" + orderDetail.getCouponDiscount());
        }
        actualPayText.setText("￥" + orderDetail.getActualPay());
        orderCodeText.setText(orderDetail.getOrderCode());
        orderDateText.setText(orderDetail.getOrderDate());
        //  是否有礼品卡
        if (TextUtils.isEmpty(orderDetail.getGiftCardPay())) {
            giftCardLayout.setVisibility(View.GONE);
        } else {
            giftCardPayText.setText("-￥" + orderDetail.getGiftCardPay());
            giftCardLayout.setVisibility(View.VISIBLE);
        }
        // The pay type text comes from PayType's name for the code in the detail.
        PayType shopRequest = PayType.fromType(orderDetail.getPayType());
        payTypeText.setText(shopRequest.getName());
        // 是否有备注
        if (TextUtils.isEmpty(orderDetail.getOrderRemark())) {
            remarkText.setText("");
            remarkLayout.setVisibility(View.GONE);
        } else {
            remarkText.setText(orderDetail.getOrderRemark());
            remarkLayout.setVisibility(View.VISIBLE);
        }

        // 是否有缺货备注信息
        if (TextUtils.isEmpty(orderDetail.getStockOutTips())) {
            stockOutText.setText("");
            stockOutLayout.setVisibility(View.GONE);
        } else {
            stockOutText.setText(orderDetail.getStockOutTips());
            stockOutLayout.setVisibility(View.VISIBLE);
        }

        // 判断备注和缺货信息是否同时隐藏
        if (remarkLayout.getVisibility() == View.GONE && stockOutLayout.getVisibility() == View.GONE) {
            remarkContainer.setVisibility(View.GONE);
        } else {
            remarkContainer.setVisibility(View.VISIBLE);
        }

        hasInvoice =  orderDetail.getHasInvoice();
        // hasInvoice must be non-null; "1" offers to view the invoice, and any other value offers
        // to issue one.
        if (hasInvoice.equals("1")){
            //有发票
            invoiceButton.setText("查看发票信息");
        }else {
            //无发票
            invoiceButton.setText("补开发票");
        }



        //骑手地址数据绑定
        deliveryManText.setText(orderDetail.getDeliveryMan());

         /* 初始化坐标点 */
        deliveryManPhone = orderDetail.getDeliveryManPhone();
        // Each coordinate string must parse as a double, otherwise parseDouble throws and binding
        // stops before the map is drawn.
        riderLatitude =  Double.parseDouble(orderDetail.getBaiduRiderLatitude());
        riderLongitude = Double.parseDouble(orderDetail.getBaiduRiderLongitude());
        shopLatitude = Double.parseDouble(orderDetail.getBaiduLatitude());
        shopLongitude = Double.parseDouble(orderDetail.getBaiduLongitude());
        // The marker label is built from this text in drawRiderMarker.
        courierLabel = "快递小哥";
//        移动地图
        initMap();
    }


    /**
     * 初始化地图
     * 有骑手位置时移动到骑手位置，否则移动到默认位置
     */
    public void initMap() {
        // The map view is created once in loadData(); this runs again on every bind and every map
        // refresh.

        mapView.showZoomControls(false);

        // The BaiduMap is fetched and its location layer enabled only once; later binds and
        // refreshes reuse it.
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
            // 开启定位图层
            baiduMap.setMyLocationEnabled(true);
        }
        // If either rider coordinate is 0, the map centers on a fixed fallback point instead.
        if (riderLatitude != 0 && riderLongitude != 0) {
            moveMapTo(new LatLng(riderLatitude, riderLongitude), 70);
        }else {

            moveMapTo(new LatLng(31.207619, 121.633421), 70);
        }
    }

    /**
     * 移动到定位点
     */

    public final void moveMapTo(LatLng latLng, int radius) {
        // Clearing first removes the previous circle and marker, so repeated refreshes do not
        // stack overlays.
        baiduMap.clear();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16.0F);
        //改变地图状态
        baiduMap.setMapStatus(mMapStatusUpdate);
        // The circle and marker share the center point; the marker is added last.
        drawRiderCircle(latLng, radius);
        drawRiderMarker(latLng);
    }

    //  画一个圆形
    public void drawRiderCircle(LatLng latLng, int radius) {

        // Inserting "50" after "#" gives "#507D7DFF", an ARGB value with alpha 0x50, which makes
        // the fill translucent; the center color stays opaque.
        StringBuilder sb2 = new StringBuilder("#7D7DFF");
        sb2.insert(1, "50");
        OverlayOptions ooCircle = new CircleOptions()
                .center(latLng)
                .radius(radius)
                .fillColor(Color.parseColor("" + sb2))//半透明填充色
                .setCenterColor(Color.parseColor("#7D7DFF"))
                .setColorWeight(2.0F);

        baiduMap.addOverlay(ooCircle);
    }

    /**
     * 创建定位图标
     * @param label
     * @return
     */
    public Bitmap createMarkerIcon(String label) {
        // 独立的布局文件
        View deliveryDetailBaiduView = getLayoutInflater().inflate(R.layout.layout_delivery_location_night, null);
        // The label text is set before rendering, so it appears in the marker bitmap.
        TextView tv = deliveryDetailBaiduView.findViewById(R.id.delivery_location_baidu_detail_text);
        tv.setText(label);
        Bitmap bitmap = viewToBitmap(deliveryDetailBaiduView);
        return bitmap;
    }

    /**
     * 绘制marker点
     */
    public void drawRiderMarker(LatLng latLng) {


        String information = "";
        // The distance is measured between the rider and the shop coordinates. Values above 1
        // print as km (2.5 gives "2.5km"); others are multiplied by 1000 and print as m (0.5 gives
        // "500.0m").
        if (riderLatitude != 0 && riderLongitude != 0){
            double distance = DistanceUtils.distanceBetween(riderLatitude, riderLongitude,shopLatitude, shopLongitude);
            if (distance > 1){
                information = courierLabel+" 距您"+distance+"km";
            }else{
                information = courierLabel+" 距您"+distance*1000+"m";
            }
        }else {
            // Without a rider position the marker at the fallback point carries this notice
            // instead of a distance.
            information = "暂时未获取到配送员相关定位信息";
        }
        //以下是使用自定义view转成bitmap图标
        MarkerOptions option2 = new MarkerOptions().draggable(false).icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(information))).position(latLng);
        baiduMap.addOverlay(option2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_button:
                //  拨打配送员电话
                if (!StringUtils.isEmpty(deliveryManPhone)){
                    ResourceUtils.callPhone(deliveryManPhone);
                }
                break;
            case R.id.evaluate_button:
                EvaluationOrderActivity.launch(OrderMapDetailActivity.this, orderId, false);
                break;
            case R.id.cancel_button:
                // Cancellation is handed to the presenter with the current orderId; this screen is
                // not changed here.
                presenter.cancelOrder(orderId);
                break;
            case R.id.refresh_map_icon:
                // Re-running initMap recenters on the last parsed coordinates; no new data is
                // fetched.
                initMap();
                break;
            case R.id.pointsIcon:
                //  积分说明
                ToastUtils.show("积分说明");
                break;
            case R.id.location_layout:
                requestLocationPermission();
                break;
            default:
                break;
        }
    }

    /**
     * 请求位置权限
     */
    public void requestLocationPermission() {
        // When location services are off, the dialog is shown and no permission request is made.
        if (!LocationUtils.isLocationEnabled(OrderMapDetailActivity.this)) {
            // 判断手机是否打开了GPS，没有打开则显示弹窗，提醒用户开启定位
            showLocationDialog();
        } else {
            //申请定位权限
            RxPermissions rxPermissions = new RxPermissions(OrderMapDetailActivity.this);
            // The result is delivered as a single Boolean to onLocationPermissionResult.
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(this::onLocationPermissionResult);
        }
    }

    /**
     * 显示定位提醒
     */
    public void showLocationDialog() {

        // A new dialog is built only when none exists or the current one is not showing, so taps
        // cannot stack dialogs.
        if (locationDialog == null || !locationDialog.isDialogShowing()) {
            locationDialog = AlertDialogBuilder.locationPrompt(OrderMapDetailActivity.this)
                    .setPositiveListener(this::openLocationSettings)
                    .setNegativeListener(this::closeDialogAndExit)
                    .build()
                    .showDialog();
        }
    }

    /**
     * 打开定位设置页面
     * @param view
     */
    private void openLocationSettings(View view) {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The user returns from the system location settings under request code 887.
        startActivityForResult(intent, 887);
    }

    /**
     * 关闭定位提醒并退出
     * @param view
     */
    private void closeDialogAndExit(View view) {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        // Declining location closes this whole screen, not just the dialog.
        finish();
    }

    /**
     * 申请定位权限结果
     * @param granted
     */
    private void onLocationPermissionResult(Boolean granted) throws Throwable {
        // Opening the shop map needs both the grant and a loaded order, because the shop id comes
        // from orderDetail; either failing shows the toast.
        if (granted && orderDetail != null) {
            ShopMapActivity.launch(OrderMapDetailActivity.this, orderDetail.getShopId());
        } else {
            ToastUtils.show("需要定位权限，获取地址.");
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown through the shared manager with a delay.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any exception from showing the toast is caught here, so it never reaches the caller.
        try {


        ToastUtils.show(message);
        }catch (Exception e){

        }

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle override forwards to the MapView once loadData has created it, and skips
        // it while the field is still null.
        if (mapView != null){
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null){
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null){
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null){
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {

    }

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity's fields.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The injection supplies presenter, which initData uses to fetch the order detail.
        DaggerOrderMapDetailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}

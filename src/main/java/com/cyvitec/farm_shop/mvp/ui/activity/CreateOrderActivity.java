/*
 * Runs the order-confirmation screen. It takes a CreateOrderEntity quote from the launching intent
 * and shows its items, prices, coupons, points, pay types, delivery slots and pick-up details.
 * When the address, shop, delivery mode, coupons or points change, refreshOrderAmount asks the
 * presenter for a new quote, and showCreatedOrder passes each new quote to updateOrderUi.
 * updateOrderUi handles any error code first and redraws only when there is none. Submitting
 * checks the form in submitOrder, builds the pay map in buildPayParams and calls
 * presenter.submitOrder; showNewOrder then turns errors into dialogs or moves on to payment.
 * Fields such as deliveryMode, deliveryTime, addressId, shopId, pickUpShop, couponEntity and
 * selectedTips hold the user's choices between these round trips.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityCreateOrderBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.CloudGroup;
import com.cyvitec.farm_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.DeliveryTimesEntity;
import com.cyvitec.farm_shop.mvp.model.entity.InfoJuan;
import com.cyvitec.farm_shop.mvp.model.entity.NewOrderBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.farm_shop.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.Packing;
import com.cyvitec.farm_shop.mvp.model.entity.PayBean;
import com.cyvitec.farm_shop.mvp.model.entity.QMCardInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.farm_shop.mvp.model.entity.TimesListEntity;
import com.cyvitec.farm_shop.mvp.model.entity.TipsEntity;
import com.cyvitec.farm_shop.mvp.model.entity.VerifyPayPwdBean;
import com.cyvitec.farm_shop.mvp.presenter.CreateOrderPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityIconAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CouponAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.PayTypeAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.TipsAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import net.shop.NearestShopApi;
import app.util2.AppUtils;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.LocationUtils;
import app.util2.PayUtils;
import app.util2.ScreenUtils2;
import app.util2.ShopAddressHelper;
import app.util2.TextViewUtils;
import app.util2.ToastUtils;
import app.di.DaggerCreateOrderComponent;
import shop.mvp.contract.OrderPayView;
import app.checkout.codes.DeliveryCheckResult;
import app.checkout.codes.PayType;
import app.api.MessageEvent;
import lib.shop.core.mvp.ui.listener.ClickListener;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;
import base.farm.shop.mvp.widget.common.GiftCardPayDialog;
import lib.shop.core.mvp.ui.listener.ItemClickListener;
import app.dialog.ConfirmDialog;
import app.dialog.EditDialog;
import app.dialog.FreightDialog;
import app.dialog.PackingDialog;
import app.dialog.TimeSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CreateOrderActivity extends TBaseActivity<ActivityCreateOrderBinding, CreateOrderPresenter> implements OrderPayView {
    public Gson gson = new Gson();
    /**
     * Latest quote. updateOrderUi replaces it on every reply, and request builders such as
     * refreshOrderAmount, buildPayParams and getGiftCommodityIdList read it directly, so they need
     * it to be non-null.
     */
    public CreateOrderEntity orderEntity;
    /**
     * Id of the chosen delivery address. It is set from the app-wide saved address or from the
     * address screen's result, and resetAddressUi empties it. submitOrder, the slot loader and
     * updateDeliveryTimeUi treat an empty value as having no address.
     */
    public String addressId;
    /**
     * Delivery shop id copied from the app-wide saved shop in refreshAddressUi. getShopIdForOrder
     * falls back to it whenever no pick-up store applies.
     */
    public String shopId;
    public CommodityIconAdapter commodityIconAdapter;
    /**
     * Bottom sheet created once by initCouponDialog and reused. showOrderCoupons refills its tab
     * counts, tips and list and then shows it.
     */
    public Dialog couponDialog;
    public LinearLayout emptyCouponLayout;
    public RecyclerView couponRecyclerView;
    public PayTypeAdapter payTypeAdapter;
    /**
     * Last coupon evaluation from presenter.loadOrderJuan. Once it holds a non-null usable list,
     * getCheckedCouponIds reads checked state from here instead of from the quote.
     */
    public OrderJuanEntity couponEntity;
    public CouponAdapter couponAdapter;
    /**
     * True while the coupon sheet shows the unusable-coupon tab. Item taps are ignored in that
     * state, and the reset button only re-requests.
     */
    public boolean isCouponChecked;
    /**
     * Password typed into the gift card dialog. It is kept here so payOrder can send it after
     * presenter.verifyPayPassword reports success in showPasswordCheck.
     */
    public String giftCardPassword;
    public GiftCardPayDialog giftCardPayDialog;
    /**
     * Chosen delivery or pick-up slot; null means no slot is chosen. submitOrder refuses to go on
     * without one, and updateDeliveryTimes rechecks it against every new quote.
     */
    public DeliveryTimesEntity deliveryTime;
    public TextView couponTipsView;
    public TextView unusableCouponTitle;
    public TextView usableCouponTitle;

    public ConfirmDialog confirmDialog;

    public ShopInfo pickUpShop;
    /**
     * Values seen in this class: -1 before a mode is set or when self pick-up is not offered, 1
     * for delivery, 3 for pick-up. getDeliveryModeValue sends every value other than 3 as 1.
     */
    public int deliveryMode = -1;
    public TimeSelectDialog deliveryTimeDialog;
    public ConfirmDialog overweightDialog;
    public Dialog tipsDialog;
    public TipsAdapter tipsAdapter;
    /**
     * Chosen stock-out handling option. Its lack-process mode is sent as lackProcessMode at
     * payment, and updateTipsSelection matches it against each new quote.
     */
    public TipsEntity selectedTips;
    /**
     * Position of the coupon last toggled in the sheet, or -1. showPaySuccess flips that coupon's
     * checked state back and then resets this to -1.
     */
    public int selectedCouponIndex = -1;
    /**
     * Pay type code stored by buildPayParams. showNewOrder later passes the same code to the pay
     * result page or to PayUtils.preparePay.
     */
    public int selectedPayType;
    /**
     * The user's last chosen pay type. updatePayTypes uses it to carry that choice over to the
     * fresh pay type list each new quote brings.
     */
    public PayBean selectedPayBean;
    /**
     * Copied from the created order. An order fully paid by points goes to the order list when
     * split, and to the single pay result page otherwise.
     */
    public boolean isSplitOrder;
    public PackingDialog packingDialog;
    public FreightDialog priceDetailDialog;
    /**
     * Makes the default slot a one-time choice. It is set on the first eligible quote even when no
     * default is found, so clearing the slot later does not bring a default back.
     */
    public boolean deliveryTimeInitialized = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10000 comes from the address manager, 10002 from the pick-up store list and
        // 10003 from the remark screen. Each case acts only on result code 100.
        switch (requestCode) {
            case 10000:
                if (resultCode == 100) {
                    // Any slot chosen earlier is dropped before the new address is applied, so a
                    // new slot has to be picked for it.
                    clearDeliveryTime();
                    Address address = null;
                    if (data != null && data.hasExtra("Bean_Address")) {
                        address = (Address) data.getSerializableExtra("Bean_Address");
                    }
                    // An address with an id becomes the app-wide address, and its first shop, if
                    // there is one, the app-wide shop. refreshAddressUi below reads both back from
                    // App.
                    if (address != null && !TextUtils.isEmpty(address.getId())) {
                        App.getInstance().saveAddress(address);
                        addressId = address.getId();
                        if (address.getShopList() != null && !address.getShopList().isEmpty()) {
                            App.getInstance().saveShop(address.getShopList().get(0));
                        }
                        App.getInstance().setAddressSource(100);

                        refreshAddressUi();
                        // Asks for a new quote with the new receiver and shop. refreshAddressUi
                        // has already updated addressId and shopId by this point.
                        refreshOrderAmount();

                        // HomeFragment's cached data is cleared after the saved address and shop
                        // change.
                        HomeFragment.clearHomeData();
                    } else {
                        // No address with an id came back, so the address section is emptied and a
                        // nearest-shop lookup starts again.
                        resetAddressUi();
                        loadAddressAndShop();
                    }

                }
                break;

            case 10002:
                if (resultCode == 100) {
                    // The chosen store becomes pickUpShop, and a new quote is requested, because
                    // getShopIdForOrder returns that store while in pick-up mode.
                    ShopInfo selected = (ShopInfo) data.getSerializableExtra(PickUpStoresActivity.selectedShopExtra);
                    updatePickUpShopUi(selected);
                    refreshOrderAmount();
                }
                break;

            case 10003:
                if (resultCode == 100) {
                    String remark = data.getStringExtra("name");
                    // Text put in view T is read back by buildPayParams and sent as remark. It is
                    // also passed to RemarkActivity as its starting content.
                    mBinding.T.setText(remark);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the given store in pickUpShop and shows its name, address, distance and reminder.
     * Passing null clears pickUpShop and the text fields and shows the empty state instead.
     * getShopIdForOrder and submitOrder both read pickUpShop.
     */
    public final void updatePickUpShopUi(ShopInfo shopInfo) {
        if (shopInfo == null) {
            this.pickUpShop = null;
            mBinding.g.k.setVisibility(View.VISIBLE);
            mBinding.g.j.setVisibility(View.GONE);
            mBinding.g.z.setVisibility(View.GONE);
            mBinding.g.G.setText("");
            mBinding.g.D.setText("");
            mBinding.g.E.setText("");
        } else {
            this.pickUpShop = shopInfo;
            mBinding.g.k.setVisibility(View.GONE);
            mBinding.g.j.setVisibility(View.VISIBLE);
            mBinding.g.G.setText(pickUpShop.getShopName());
            mBinding.g.D.setText(pickUpShop.getShopAddress());
            // With no distance text, the two distance views are made INVISIBLE rather than GONE,
            // so they keep their space in the layout; --m is still set as the text.
            if (TextUtils.isEmpty(pickUpShop.getDistanceDesc())) {
                mBinding.g.F.setVisibility(View.INVISIBLE);
                mBinding.g.E.setVisibility(View.INVISIBLE);
                mBinding.g.E.setText("--m");
            } else {
                mBinding.g.F.setVisibility(View.VISIBLE);
                mBinding.g.E.setVisibility(View.VISIBLE);
                mBinding.g.E.setText(pickUpShop.getDistanceDesc());
            }
            if (TextUtils.isEmpty(pickUpShop.getReminder())) {
                mBinding.g.z.setVisibility(View.GONE);
            } else {
                mBinding.g.z.setVisibility(View.VISIBLE);
                mBinding.g.z.setText(pickUpShop.getReminder());
            }
        }
    }

    /**
     * Sends the current coupons, shop, points, delivery mode, receiver and location to
     * presenter.createOrder to get a new quote. Changes of address, store, mode, coupon choice and
     * points all end up here.
     */
    public void refreshOrderAmount() {
        Map<String, Object> map = new HashMap<>();
        map.put("couponIdList", getCheckedCouponIds());
        map.put("shopId", getShopIdForOrder());
        map.put("orderSourceType", 17);
        // Only items with an empty gift status are sent. For example, items A (no status) and B
        // (status set) send [A].
        map.put("orderCommodityIds", getGiftCommodityIdList());
        map.put("useMemberPoints", getMemberPointsToUse());
        // withoutCoupon is true exactly when getCheckedCouponIds is empty, so it always agrees
        // with couponIdList above.
        map.put("withoutCoupon", hasNoCoupons());
        map.put("orderAmount", orderEntity.getOrderAmount());
        map.put("checkOrderChange", orderEntity.getCheckOrderChange());
        map.put("shoppingCartIds", orderEntity.getShoppingCartIds());
        map.put("deliveryMode", getDeliveryModeValue());
        map.put("summationAndFreightFee", orderEntity.getActuallyPaid());
        map.put("receiveId", getReceiveId());
        String longitude = "";
        String latitude = "";
        // With no cached location, both keys are still sent, holding empty strings.
        if (App.getInstance().getCache().getLocation() != null) {
            longitude = App.getInstance().getCache().getLocation().getBaiduLongitude() + "";
            latitude = App.getInstance().getCache().getLocation().getBaiduLatitude() + "";
        }
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        presenter.createOrder(map);
    }

    /**
     * Listener for view y: action position 2 acts like the back key, and every other position is
     * ignored.
     */
    private void handleCustomAction(View customView, int position, String name) {
        if (position == 2) {
            onBackPressed();
        }
    }

    /**
     * Receives posts tagged LOCATION_ADDRESS_ACTIVITY on the main thread. Key 6007 carries an
     * address id; when it matches addressId, or no addressId is set, the address section is
     * emptied.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "LOCATION_ADDRESS_ACTIVITY")
    public void onPageMessageEvent(MessageEvent event) {
        switch (event.getKey()) {
            case 6007:
                String body = (String) event.getBody();
                if (addressId == null || addressId.equals(body)) {
                    resetAddressUi();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
    }

    /**
     * Sends most view clicks to the shared clickListener. It needs commodityIconAdapter and
     * payTypeAdapter to exist already, and loadData is what creates them.
     */
    @Override
    public void initListeners() {
        mBinding.y.setListener((v, action, content) -> handleCustomAction(v, action, content));
        commodityIconAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                openShopOrderList();
            }
        });
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> selectPayType(position));
        // Turning b on only shows o; no new quote is requested until points are entered. Turning
        // it off hides o, sets the quote's usePoints to 0 and asks for a new quote.
        mBinding.b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.o.setVisibility(View.VISIBLE);
                } else {
                    mBinding.o.setVisibility(View.GONE);
                    orderEntity.setUsePoints(0);
                    refreshOrderAmount();
                }
            }
        });
        mBinding.g.I.setOnClickListener(clickListener);
        mBinding.g.J.setOnClickListener(clickListener);
        mBinding.g.c.setOnClickListener(clickListener);
        mBinding.g.u.setOnClickListener(clickListener);
        mBinding.g.C.setOnClickListener(clickListener);
        mBinding.g.p.setOnClickListener(clickListener);
        mBinding.g.G.setOnClickListener(clickListener);
        mBinding.g.o.setOnClickListener(clickListener);
        mBinding.g.D.setOnClickListener(clickListener);
        mBinding.g.H.setOnClickListener(clickListener);

        mBinding.d.setOnClickListener(clickListener);
        mBinding.k.setOnClickListener(clickListener);
        mBinding.Q.setOnClickListener(clickListener);
        mBinding.f.setOnClickListener(clickListener);
        mBinding.s.setOnClickListener(clickListener);
        mBinding.q.setOnClickListener(clickListener);
        mBinding.c.setOnClickListener(clickListener);
        mBinding.A.setOnClickListener(clickListener);
        mBinding.e.setOnClickListener(clickListener);
        mBinding.u.setOnClickListener(clickListener);
    }

    /**
     * Mode of the chosen stock-out option as text, or an empty string when none is chosen. For
     * example, mode 2 gives "2".
     */
    public final String getLackProcessModeText() {
        if (selectedTips != null) {
            return selectedTips.getLackProcessMode() + "";
        }
        return "";
    }

    /**
     * Collects the ids of checked coupons. They come from couponEntity once it has a usable list,
     * and from the quote's own coupon list otherwise. When neither has coupons, the result is an
     * empty list rather than null.
     */
    public final List<String> getCheckedCouponIds() {
        List<String> couponIds = new ArrayList<>();

        if (couponEntity != null && couponEntity.getCouponList() != null) {
            for (Coupon coupon : couponEntity.getCouponList()) {
                if (coupon.isChecked()) {
                    couponIds.add(coupon.getCouponId());
                }
            }
        } else {
            if (orderEntity.getCouponList() != null) {
                for (Coupon coupon : orderEntity.getCouponList()) {
                    if (coupon.isChecked()) {
                        couponIds.add(coupon.getCouponId());
                    }
                }
            }
        }
        return couponIds;
    }

    /**
     * Tells the order tab to refresh (key 5008, tag ORDER_TAB_ACTIVITY), opens OrderHomeActivity
     * on page 0 and finishes this screen, so back does not lead here.
     */
    public final void openOrderHomeAndFinish() {
        EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
        Intent intent = new Intent(this, OrderHomeActivity.class);
        intent.putExtra("page", 0);
        startActivity(intent);
        finish();
    }

    /**
     * Sends the checked coupon ids, shop and cart ids to presenter.loadOrderJuan. showOrderCoupons
     * then refreshes and shows the sheet. It is used both to open the sheet and after every coupon
     * toggle, and does nothing without a quote.
     */
    public final void submitCouponOrder() {
        if (orderEntity == null) {
            return;
        }
        List<InfoJuan> infoJuans = new ArrayList<>();
        for (String couponId : getCheckedCouponIds()) {
            InfoJuan juan = new InfoJuan();
            juan.setCouponId(couponId);
            infoJuans.add(juan);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("orderSourceType", "9");
        map.put("shopId", getShopIdForOrder());
        map.put("couponList", infoJuans);
        map.put("shoppingCartIds", orderEntity.getShoppingCartIds());
        presenter.loadOrderJuan(map);
    }

    /**
     * Adds items with an empty gift status from every cloud group to the result of
     * getGiftCommodityIdList. selectPayType sends this list to presenter.checkPaymentStatus before
     * the PAY_QM_CARD type can be selected.
     */
    public final List<String> getGiftCommodityIds() {
        List<String> ids = getGiftCommodityIdList();
        List<CloudGroup> cloudGroups = orderEntity.getCloudGroups();
        if (cloudGroups == null || cloudGroups.size() <= 0) {
            return ids;
        }
        for (CloudGroup cloudGroup : cloudGroups) {
            List<CommoditiesBean> commodityItems = cloudGroup.getCommodityItems();
            for (CommoditiesBean commoditiesBean : commodityItems) {
                if (ListUtils.isEmptyString(commoditiesBean.getGiftStatus())) {
                    ids.add(commoditiesBean.getCommodityId());
                }
            }
        }

        return ids;
    }

    /**
     * Ids of the quote's top-level items whose gift status is empty; items with a non-empty status
     * are left out. The list is built fresh on every call, so getGiftCommodityIds can append to
     * it.
     */
    public final List<String> getGiftCommodityIdList() {
        List<String> ids = new ArrayList<>();
        List<CommoditiesBean> items = orderEntity.getItems();
        for (CommoditiesBean commoditiesBean : items) {
            if (ListUtils.isEmptyString(commoditiesBean.getGiftStatus())) {
                ids.add(commoditiesBean.getCommodityId());
            }
        }
        return ids;
    }

    /**
     * Sets up the parts of the screen that do not depend on the quote: section visibility, the
     * input filter, the horizontal icon list, the pay type list with a one-pixel divider, and the
     * coupon sheet. It then draws the saved address and the quote from the intent.
     */
    @Override
    public void loadData() {
        mBinding.y.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBinding.g.b.setVisibility(View.VISIBLE);
        mBinding.g.h.setVisibility(View.GONE);
        mBinding.g.i.setVisibility(View.VISIBLE);

        mBinding.g.e.setVisibility(View.GONE);
        mBinding.g.j.setVisibility(View.GONE);
        mBinding.g.k.setVisibility(View.VISIBLE);

        // Filter on g.f. buildPayParams sends its trimmed text as receiveMan, and submitOrder
        // requires it in pick-up mode.
        TextViewUtils.setChineseAlnumFilter(mBinding.g.f, false);

        // Item icons are laid out in a single horizontal row. Tapping any icon opens the full item
        // list through openShopOrderList.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mBinding.w.setLayoutManager(layoutManager);
        commodityIconAdapter = new CommodityIconAdapter(new ArrayList<>());
        mBinding.w.setAdapter(commodityIconAdapter);

        mBinding.o.setVisibility(View.GONE);

        mBinding.x.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; updatePayTypes fills it from each quote.
        payTypeAdapter = new PayTypeAdapter(null, true);
        RecyclerViewDivider recyclerViewDivider = new
                RecyclerViewDivider.Builder(this)
                .setOrientation(3)// 设置分割线排列方向
                .setColor(getResources().getColor(R.color.gray_e))// 设置分割线颜色
                .setDividerHeight(1.0F)
                .build();
        mBinding.x.addItemDecoration(recyclerViewDivider);
        mBinding.x.setAdapter(payTypeAdapter);

        initCouponDialog();
        // TBaseActivity runs initViews before loadData; the order is drawn once the adapters above exist.
        refreshAddressUi();
        updateOrderUi(orderEntity);
    }

    /**
     * Looks up the nearest shop and lets ShopAddressHelper.chooseShop apply the result to this
     * screen. On failure, only the exception message is shown as a toast.
     */
    public final void loadAddressAndShop() {
        NearestShopApi.getNearestShop(this, new NearestShopApi.ResultCallback<AddressAndShop>() {
            @Override
            public void onSuccess(AddressAndShop result) {
                ShopAddressHelper.chooseShop(CreateOrderActivity.this, result);
            }

            @Override
            public void onFailure(Exception e) {
                showMessage(e.getMessage());
            }
        });
    }

    /**
     * PAY_QM_CARD is not selected here: unless it is marked unusable, the goods are checked first,
     * and showPayStatus then selects or disables it. Any other tapped type becomes the only
     * selected entry and is remembered in selectedPayBean.
     */
    public final void selectPayType(int position) {
        List<PayBean> data = payTypeAdapter.getData();
        final PayBean payBean = data.get(position);
        if (PayType.fromCode(payBean.getPayType()) == PayType.PAY_QM_CARD) {
            if (payBean.getQmCardCantUse() == 0) {
                Map<String, Object> commodityIdsMap = new HashMap<>();
                commodityIdsMap.put("commodityIds", getGiftCommodityIds());
                presenter.checkPaymentStatus(commodityIdsMap);
            }
        } else {
            for (PayBean item : data) {
                item.setIsSelected(0);
            }
            data.get(position).setIsSelected(1);
            selectedPayBean = data.get(position);
            payTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the coupon sheet's content. Two tabs switch between usable and unusable lists, close
     * and confirm both request a new quote, and tapping a usable coupon toggles it and asks for a
     * fresh coupon evaluation. The reset button stays hidden until the first toggle.
     */
    public void initCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new Dialog(this, R.style.custom_dialog_Style);
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_coupon_check, null);
        couponTipsView = dialogView.findViewById(R.id.coupon_tips);
        TextView clearCoupon = dialogView.findViewById(R.id.tv_clear_coupon);
        clearCoupon.setVisibility(View.GONE);

        emptyCouponLayout = dialogView.findViewById(R.id.empty_coupon);
        LinearLayout clayout = dialogView.findViewById(R.id.layout_coupon_status);
        usableCouponTitle = dialogView.findViewById(R.id.coupon_title_status);
        View clicklineOne = dialogView.findViewById(R.id.coupon_line_status);
        LinearLayout cdlayout = dialogView.findViewById(R.id.layout_coupondisable_status);
        unusableCouponTitle = dialogView.findViewById(R.id.coupondisable_title_status);
        View clicklineTwo = dialogView.findViewById(R.id.coupondisable_line_status);
        clayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Usable tab: does nothing if it is already active. Otherwise it restyles both
                // tabs and shows the usable list, or the empty view when that list is null or
                // empty.
                if (isCouponChecked) {
                    usableCouponTitle.setTextColor(Color.parseColor("#66D13C"));
                    clicklineOne.setBackgroundColor(Color.parseColor("#66D13C"));
                    unusableCouponTitle.setTextColor(Color.parseColor("#333333"));
                    clicklineTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    isCouponChecked = false;
                    if (couponEntity.getCouponList() == null || couponEntity.getCouponList().size() == 0) {
                        couponRecyclerView.setVisibility(View.GONE);
                        emptyCouponLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyCouponLayout.setVisibility(View.GONE);
                        couponRecyclerView.setVisibility(View.VISIBLE);
                    }
                    couponAdapter.setNewData(couponEntity.getCouponList());
                }
            }
        });
        cdlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unusable tab: the same as the usable tab, but for the disabled list. It sets
                // isCouponChecked, which turns off item taps.
                if (!isCouponChecked) {
                    usableCouponTitle.setTextColor(Color.parseColor("#333333"));
                    clicklineOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    unusableCouponTitle.setTextColor(Color.parseColor("#66D13C"));
                    clicklineTwo.setBackgroundColor(Color.parseColor("#66D13C"));
                    isCouponChecked = true;
                    if (couponEntity.getCouponDisableList() == null || couponEntity.getCouponDisableList().size() == 0) {
                        couponRecyclerView.setVisibility(View.GONE);
                        emptyCouponLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyCouponLayout.setVisibility(View.GONE);
                        couponRecyclerView.setVisibility(View.VISIBLE);
                    }
                    couponAdapter.setNewData(couponEntity.getCouponDisableList());
                }
            }
        });

        couponRecyclerView = dialogView.findViewById(R.id.rv_coupon_list);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        TextView tv_make_trip = dialogView.findViewById(R.id.tv_make_trip);
        couponDialog.setContentView(dialogView);
        Window dialogWindow = couponDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The sheet spans the full display width and sits at the bottom of the screen.
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);

        // Closing does not undo any toggles; the quote is recomputed with whatever is checked at
        // that moment.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
                refreshOrderAmount();
            }
        });

        tv_make_trip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
                refreshOrderAmount();
            }
        });
        // Reset to the recommended set: unchecks every usable coupon, checks those whose ids are
        // in the recommended list and shows the recommended tips. On the unusable tab it skips
        // this and only re-requests. Both lists must be non-null, or it does nothing.
        clearCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponEntity.getCouponList() == null || couponEntity.getRecommendCouponList() == null) {
                    return;
                }
                if (!isCouponChecked) {
                    for (Coupon coupon : couponEntity.getCouponList()) {
                        coupon.setChecked(false);
                    }

                    // For example, recommended [X] with usable [X, Y] ends with X checked and Y
                    // unchecked. The isChecked test skips a coupon that an earlier recommended
                    // entry has already checked.
                    for (int i = 0; i < couponEntity.getRecommendCouponList().size(); i++) {
                        for (int j = 0; j < couponEntity.getCouponList().size(); j++) {
                            if (!couponEntity.getCouponList().get(j).isChecked()) {
                                if (couponEntity.getCouponList().get(j).getCouponId().equals(couponEntity.getRecommendCouponList().get(i).getCouponId())) {
                                    couponEntity.getCouponList().get(j).setChecked(true);
                                }
                            }
                        }
                    }
                    couponTipsView.setText("" + couponEntity.getRecommendCouponDiscountTips());
                    couponAdapter.setNewData(couponEntity.getCouponList());
                }
                submitCouponOrder();
            }
        });
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponRecyclerView.addItemDecoration(new StaggeredGridItemDecoration(1, 20, false, false, true, true));
        couponAdapter = new CouponAdapter(null, 3);
        couponRecyclerView.setAdapter(couponAdapter);

        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final Coupon item = (Coupon) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The more icon keeps at most one coupon expanded. Opening one collapses all
                // others and redraws the whole list; collapsing redraws only that row.
                if (view.getId() == R.id.moreIV) {
                    if (item.isShowMore()) {
                        item.setShowMore(false);
                        adapter.notifyItemChanged(position);
                    } else {
                        for (Coupon dataItem : couponAdapter.getData()) {
                            dataItem.setShowMore(false);
                        }
                        item.setShowMore(true);
                        adapter.notifyDataSetChanged();
                    }

                    // When the last row expands, the list scrolls so that row stays in view.
                    if (position == adapter.getItemCount() - 1) {
                        couponRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            }
        });

        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final Coupon item = (Coupon) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Taps count only on the usable tab, and only for coupons marked available. The
                // position indexes couponEntity's usable list, the same list the adapter shows on
                // that tab.
                if (isCouponChecked || couponEntity.getCouponList() == null) return;
                if (!couponEntity.getCouponList().get(position).isAvailable()) return;

                // Class 2 coupons cannot be toggled here; the toast tells the user to change them
                // in the cart.
                if (couponEntity.getCouponList().get(position).getCouponClass() == 2) {
                    ToastUtils.showToast("请到购物车修改兑换券的使用");
                    return;
                }

                // Finds the checked class 1 coupon. If several are checked, the last one in list
                // order wins.
                String couponId = "";
                for (Coupon c : couponEntity.getCouponList()) {
                    if (c.getCouponClass() == 1 && c.isChecked()) {
                        couponId = c.getCouponId();
                    }
                }

                // At most one class 1 coupon per order. Tapping a different class 1 coupon while
                // one is checked is refused, and tapping the checked one unchecks it.
                if (couponEntity.getCouponList().get(position).getCouponClass() == 1) {
                    if (!AppUtils.isEmptyString(couponId) && !couponEntity.getCouponList().get(position).getCouponId().equals(couponId)) {
                        ToastUtils.showToast("同一个订单仅可使用一张满减券！");
                        return;
                    }
                }

                // Remembered so that showPaySuccess can flip this same coupon back.
                selectedCouponIndex = position;
                if (couponEntity.getCouponList().get(position).isChecked()) {
                    couponEntity.getCouponList().get(position).setChecked(false);
                } else {
                    couponEntity.getCouponList().get(position).setChecked(true);
                }

                // Any accepted toggle shows the reset button, then asks for a new coupon
                // evaluation.
                clearCoupon.setVisibility(View.VISIBLE);
                submitCouponOrder();
            }
        });
    }

    /**
     * Points to spend: the quote's usePoints while b is checked, otherwise 0. For example, b
     * unchecked with usePoints 300 gives 0.
     */
    public final int getMemberPointsToUse() {
        if (mBinding.b.isChecked()) {
            return orderEntity.getUsePoints();
        }
        return 0;
    }

    public final boolean hasNoCoupons() {
        return getCheckedCouponIds().isEmpty();
    }

    /**
     * Earliest time of the quote's earliest commodity, or an empty string when either is missing.
     * It is sent as earliestTime when slots are loaded.
     */
    public final String getEarliestTime2() {
        String earliestTime = "";
        if (orderEntity != null && orderEntity.getEarliestCommodity() != null) {
            earliestTime = orderEntity.getEarliestCommodity().getEarliestTime();
        }
        return earliestTime;
    }

    /**
     * Builds the submit map from the current choices. It needs orderEntity and deliveryTime to be
     * non-null, which submitOrder checks before payOrder runs. As a side effect it stores the
     * chosen pay type in selectedPayType for showNewOrder.
     */
    public final Map<String, Object> buildPayParams(String giftCardPassword) {
        Map<String, Object> map = new HashMap<>();

        selectedPayType = getSelectedPayType();
        // clientIp is the string wx only for PAY_WX, and empty for every other type, including -1.
        if (selectedPayType == PayType.PAY_WX.getCode()) {
            map.put("clientIp", "wx");
        } else {
            map.put("clientIp", "");
        }
        map.put("couponList", getCheckedCouponIds());
        map.put("orderSourceType", "1");
        map.put("receiveId", getReceiveId());
        map.put("payType", selectedPayType);
        map.put("orderCommodityIds", getGiftCommodityIdList());
        map.put("shopId", getShopIdForOrder());
        // The gift card path passes the verified password here; every other path passes an empty
        // string.
        map.put("giftCardPassword", giftCardPassword);
        map.put("checkOrderChange", orderEntity.getCheckOrderChange());
        map.put("lackProcessMode", getLackProcessModeText());
        map.put("distributionFee", orderEntity.getDistributionFee());
        map.put("orderAmount", orderEntity.getOrderAmount());
        map.put("memberPoints", getMemberPointsToUse());

        map.put("remark", mBinding.T.getText().toString());
        map.put("shoppingCartIds", orderEntity.getShoppingCartIds());

        map.put("deliveryBeginDate", deliveryTime.getBegin());
        map.put("deliveryEndDate", deliveryTime.getEnd());
        // Pick-up sends mode 3 with the trimmed receiver name and mobile from the form. Any other
        // mode is sent as 1 with no receiver fields, and the address is identified by receiveId.
        if (deliveryMode == 3) {
            map.put("deliveryMode", 3);
            map.put("receiveMan", mBinding.g.f.getText().toString().trim());
            map.put("receiveMobile", mBinding.g.g.getText().toString().trim());
        } else {
            map.put("deliveryMode", 1);
        }
        return map;
    }

    /**
     * Builds the generated Dagger component with this activity bound as the view, and injects this
     * activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCreateOrderComponent.builder()
                .appComponent(appComponent).view(this)
                .build()
                .inject(this);
    }

    @Override
    public ActivityCreateOrderBinding createBinding() {
        return ActivityCreateOrderBinding.inflate(getLayoutInflater());
    }

    /**
     * The initial quote comes from the info extra; loadData draws it through updateOrderUi.
     */
    @Override
    public void handleIntentExtras(Bundle bundle) {
        orderEntity = (CreateOrderEntity) bundle.getSerializable("info");
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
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
    public void killMyself() {
        finish();
    }

    /**
     * Draws the address section from the app-wide saved address and shop, and copies their ids
     * into addressId and shopId. When no address is selected, or the saved one has no id, the
     * section is emptied instead.
     */
    public void refreshAddressUi() {
        if (!ShopAddressHelper.hasSelectedAddress()) {
            resetAddressUi();
            return;
        }
        Address address = App.getInstance().getAddress();
        Shop findDefaultShop = App.getInstance().getShop();
        if (address == null || TextUtils.isEmpty(address.getId())) {
            resetAddressUi();
        } else {
            if (address.getAddressTag() == null) {
                mBinding.g.r.setVisibility(View.GONE);
            } else {
                // Tags 1 to 4 set the company, home, school and other labels. Any other non-null
                // value leaves the previous label text but still shows the view.
                switch (address.getAddressTag()) {
                    case 1:
                        mBinding.g.r.setText("公司");
                        break;
                    case 2:
                        mBinding.g.r.setText("家");
                        break;
                    case 3:
                        mBinding.g.r.setText("学校");
                        break;
                    case 4:
                        mBinding.g.r.setText("其他");
                        break;
                    default:
                        break;
                }
                mBinding.g.r.setVisibility(View.VISIBLE);
            }
            mBinding.g.s.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName());
            mBinding.g.q.setText(address.getPoiTitle() + address.getAddress());

            mBinding.g.x.setText(address.getReceiveMan() + "  " + address.getMobile());
            addressId = address.getId();

            // With no saved shop, shopId keeps whatever value it had before.
            if (findDefaultShop != null) {
                mBinding.g.v.setText(findDefaultShop.getShopName());
                mBinding.g.t.setText(findDefaultShop.getRealDetailAddress());

                shopId = findDefaultShop.getShopId();
            }
            mBinding.g.d.setVisibility(View.VISIBLE);
            mBinding.g.h.setVisibility(View.VISIBLE);
            mBinding.g.x.setVisibility(View.VISIBLE);
            mBinding.g.i.setVisibility(View.GONE);

        }
    }

    /**
     * Picks the shop to send. In pick-up mode that is the chosen store if it has an id, otherwise
     * shopId. If the result is still empty, App's current shop id is used. For example, mode 3
     * with no store and an empty shopId gives App.getInstance().getShopId().
     */
    public final String getShopIdForOrder() {
        String currentShopId = this.shopId;
        if (deliveryMode == 3) {
            if (pickUpShop != null && !TextUtils.isEmpty(pickUpShop.getShopId())) {
                currentShopId = pickUpShop.getShopId();
            }
        }
        if (TextUtils.isEmpty(currentShopId)) {
            currentShopId = App.getInstance().getShopId();
        }
        return currentShopId;
    }

    /**
     * Posts the error to the cart (key 5009, tag ShoppingCart), then calls
     * MainActivity.exitWithMessage with shoppingcart to leave this screen.
     */
    public final void showErrorInCart(OrderErrorInfo errorInfo) {
        EventBus.getDefault().post(
                new MessageEvent(
                        5009,
                        errorInfo),
                "ShoppingCart");
        MainActivity.exitWithMessage(CreateOrderActivity.this, "shoppingcart", false);
    }

    /**
     * Receives the coupon evaluation. It stores the evaluation in couponEntity and sets both tab
     * counts, with a null list counting as 0; for example, three usable coupons give (3). It then
     * sets the tips, fills the list for whichever tab is active and shows the sheet.
     */
    @Override
    public void showOrderCoupons(OrderJuanEntity orderJuanEntity) {
        couponEntity = orderJuanEntity;
        if (orderJuanEntity.getCouponList() == null) {
            usableCouponTitle.setText("可使用优惠券(0)");
        } else {
            usableCouponTitle.setText("可使用优惠券(" + orderJuanEntity.getCouponList().size() + ")");
        }
        if (orderJuanEntity.getCouponDisableList() == null) {
            unusableCouponTitle.setText("不可使用优惠券(0)");
        } else {
            unusableCouponTitle.setText("不可使用优惠券(" + orderJuanEntity.getCouponDisableList().size() + ")");
        }

        TextViewUtils.setTextIfValid(couponTipsView, orderJuanEntity.getCouponListTips());
        if (isCouponChecked) {
            if (couponEntity.getCouponDisableList() == null || couponEntity.getCouponDisableList().size() == 0) {
                couponRecyclerView.setVisibility(View.GONE);
                emptyCouponLayout.setVisibility(View.VISIBLE);
            } else {
                emptyCouponLayout.setVisibility(View.GONE);
                couponRecyclerView.setVisibility(View.VISIBLE);
            }
            couponAdapter.setNewData(orderJuanEntity.getCouponDisableList());
        } else {
            if (couponEntity.getCouponList() == null || couponEntity.getCouponList().size() == 0) {
                couponRecyclerView.setVisibility(View.GONE);
                emptyCouponLayout.setVisibility(View.VISIBLE);
            } else {
                emptyCouponLayout.setVisibility(View.GONE);
                couponRecyclerView.setVisibility(View.VISIBLE);
            }
            couponAdapter.setNewData(orderJuanEntity.getCouponList());
        }
        couponDialog.show();
    }

    /**
     * Result of the card check: code 0 opens the gift card password dialog, and any other code
     * shows its message as a toast. A null result is ignored.
     */
    @Override
    public void showCardInfo(QMCardInfo qmCardInfo) {
        if (qmCardInfo == null) {
            return;
        }
        if (qmCardInfo.getCode() == 0) {
            showGiftCardPayDialog();
        } else {
            ToastUtils.showToast(qmCardInfo.getMsg());
        }
    }


    /**
     * Applies the PAY_QM_CARD check to the list. Entries before the card entry are unselected and
     * cleared of the unusable flag. The card entry is selected if allowed, or unselected and
     * marked unusable otherwise. The loop stops at the card, so entries after it keep their flags.
     */
    @Override
    public void showPayStatus(Boolean cardEnable) {
        List<PayBean> payTypeBeans = payTypeAdapter.getData();
        for (PayBean bean : payTypeBeans) {
            if (bean.getPayType() == PayType.PAY_QM_CARD.getCode()) {

                if (cardEnable) {
                    bean.setIsSelected(1);
                    bean.setQmCardCantUse(0);
                } else {
                    bean.setIsSelected(0);
                    bean.setQmCardCantUse(1);
                }
                break;
            } else {
                bean.setIsSelected(0);
                bean.setQmCardCantUse(0);
            }
        }
        payTypeAdapter.notifyDataSetChanged();
    }


    /**
     * Opens the slot picker with the returned days; a null or empty list shows a format-error
     * toast instead.
     */
    @Override
    public void showTimesList(List<TimesListEntity> list) {
        if (list != null && !list.isEmpty()) {
            showDeliveryTimePicker(orderEntity, list);
        } else {
            ToastUtils.showToast("返回的时间格式有误");
        }
    }

    /**
     * Handles the reply to submitOrder. Every error code except ORDER_AMOUNT_CHANGE shows a dialog
     * and returns; ORDER_AMOUNT_CHANGE only shows a toast and carries on. With no such stop, an
     * order fully covered by points skips payment, and any other order goes to PayUtils.preparePay
     * with the stored pay type.
     */
    @Override
    public void showNewOrder(NewOrderBean orderBean) {
        this.isSplitOrder = orderBean.isSplitOrder();
        DeliveryCheckResult result = DeliveryCheckResult.fromCode(orderBean.getErrCode());
        switch (result) {
            case OTHER:
                // OTHER: after confirm, the warning commodities are handed to the cart through
                // showErrorInCart.
                showOrderErrorDialog(null, orderBean.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        OrderErrorInfo errorInfo = new OrderErrorInfo(
                                result.getCode(),
                                result.getMsg(),
                                orderBean.getWarningCommodities());
                        showErrorInCart(errorInfo);
                    }
                });
                return;
            case ORDER_AMOUNT_CHANGE:
                if (!TextUtils.isEmpty(orderBean.getErrMsg())) {
                    ToastUtils.showToast(orderBean.getErrMsg());
                }
                break;
            case TIME_INVALID:
                // The slot was rejected: after confirm it is cleared and the time row redrawn, so
                // submitOrder will ask for a new slot.
                showConfirmDialog(null, orderBean.getErrMsg(), "知道了",
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                clearDeliveryTime();
                                updateDeliveryTimeUi();
                            }
                        });
                return;
            case MINIMUM_ORDER_QUANTITY:
                // MINIMUM_ORDER_QUANTITY: after confirm, the cart ids below the minimum are handed
                // to the cart.
                showOrderErrorDialog(null, orderBean.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        OrderErrorInfo errorInfo = new OrderErrorInfo(
                                result.getCode(),
                                result.getMsg(),
                                orderBean.getMinOrderQuantityShoppingCartIds());
                        CreateOrderActivity.this.showErrorInCart(errorInfo);
                    }
                });
                return;
            case SHOP_NOT_PICK_UP:
                // The store no longer offers pick-up: after confirm, pickUpShop is emptied, and
                // submitOrder will ask for a store.
                showOrderErrorDialog(null, orderBean.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        updatePickUpShopUi(null);
                    }
                });
                return;
            case NO_PICK_UP_SHOP:
                // No store can serve pick-up: after confirm, the mode goes back to -1 and a new
                // quote is requested, which is then sent as delivery mode 1.
                showOrderErrorDialog(null, orderBean.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deliveryMode = -1;
                        refreshOrderAmount();
                    }
                });
                return;
            case ORDER_OVERWEIGHT:
                // Lets the user go back to the cart or switch to pick-up.
                showOverweightDialog(null, orderBean.getErrMsg());
                return;
            case ORDER_CHANGE:
                showOrderChangeDialog(orderBean.getErrMsg());
                return;
            default:
                break;
        }

        String allPointsPayOk = orderBean.getAllPointsPayOk();

        // allPointsPayOk must be exactly the string true. Any other value, including null or
        // empty, goes to PayUtils.preparePay.
        if (!ListUtils.isEmptyString(allPointsPayOk) && allPointsPayOk.equals("true")) {
            // A split order opens the order list and finishes this screen; a single order opens
            // the pay result page with its order id.
            if (this.isSplitOrder) {
                openOrderHomeAndFinish();
            } else {
                PayResultActivity.startPayResult(this,
                        true,
                        selectedPayType,
                        orderBean.getOrderId()
                );
            }
        } else {
            PayUtils.preparePay(
                    this,
                    selectedPayType,
                    orderBean,
                    true,
                    true
            );
        }
    }

    /**
     * Flips the coupon at selectedCouponIndex back and resets the index to -1. It needs
     * couponEntity to still hold the usable list that index was taken from. The message is shown
     * either way.
     */
    @Override
    public void showPaySuccess(String message) {
        // 还原上次点选的优惠券勾选状态
        if (selectedCouponIndex >= 0) {
            if (couponEntity.getCouponList().get(selectedCouponIndex).isChecked()) {
                couponEntity.getCouponList().get(selectedCouponIndex).setChecked(false);
            } else {
                couponEntity.getCouponList().get(selectedCouponIndex).setChecked(true);
            }
        }
        selectedCouponIndex = -1;
        ToastUtils.showToast(message);
    }

    @Override
    public void showPayError(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Status W0017 tells the cart (key 5066, tag ShoppingCart) and closes this screen; any other
     * status only shows the message.
     */
    @Override
    public void showPayResult(String message, String orderStatus) {
        if (orderStatus.equals("W0017")) {
            EventBus.getDefault().post(
                    new MessageEvent(5066, ""),
                    "ShoppingCart");
            finish();
        } else {
            showMessage(message);
        }
    }

    /**
     * Opens ShopOrderListActivity with the quote's items under the info extra.
     */
    public final void openShopOrderList() {
        Intent intent = new Intent();
        intent.setClass(this, ShopOrderListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", orderEntity.getItems());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Each new quote from presenter.createOrder is drawn the same way as the first one.
     */
    @Override
    public void showCreatedOrder(CreateOrderEntity orderEntity) {
        updateOrderUi(orderEntity);
    }

    public final void onUsePointsRequest(CreateOrderEntity orderEntity) {
        showUsePointsDialog(orderEntity);
    }

    /**
     * Central redraw for a quote. It stores the quote first, settles the delivery mode toggle, and
     * on a stopping error code shows a dialog and returns before anything else changes. Otherwise
     * it refreshes the store, slot, compensation tips, prices, packing, discounts, points, total,
     * pay types and stock-out option.
     */
    public void updateOrderUi(CreateOrderEntity orderEntity) {
        // Stored before the null check, so a null reply also clears orderEntity, and every later
        // read needs a non-null quote.
        this.orderEntity = orderEntity;

        if (orderEntity == null) {
            return;
        }

        // Runs before the error switch, so the mode is updated even when an error stops the
        // redraw.
        updatePickUpUi();

        DeliveryCheckResult result = DeliveryCheckResult.fromCode(orderEntity.getErrCode());
        switch (result) {
            case OTHER:
                // Same routing as in showNewOrder, except that OTHER hands the lacking cart ids to
                // the cart.
                showOrderErrorDialog(null, orderEntity.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        OrderErrorInfo errorInfo = new OrderErrorInfo(
                                result.getCode(),
                                result.getMsg(),
                                orderEntity.getLackShoppingCartIds());
                        CreateOrderActivity.this.showErrorInCart(errorInfo);
                    }
                });
                return;
            case ORDER_AMOUNT_CHANGE:
                if (!TextUtils.isEmpty(orderEntity.getErrMsg())) {
                    ToastUtils.showToast(orderEntity.getErrMsg());
                }
                break;
            case TIME_INVALID:
                showConfirmDialog(null, orderEntity.getErrMsg(), "知道了",
                        new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                clearDeliveryTime();
                                updateDeliveryTimeUi();
                            }
                        });
                return;
            case MINIMUM_ORDER_QUANTITY:
                showOrderErrorDialog(null, orderEntity.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        OrderErrorInfo errorInfo = new OrderErrorInfo(
                                result.getCode(),
                                result.getMsg(),
                                orderEntity.getMinOrderQuantityShoppingCartIds());
                        CreateOrderActivity.this.showErrorInCart(errorInfo);
                    }
                });
                return;
            case SHOP_NOT_PICK_UP:
                showOrderErrorDialog(null, orderEntity.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        updatePickUpShopUi(null);
                    }
                });
                return;
            case NO_PICK_UP_SHOP:
                showOrderErrorDialog(null, orderEntity.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deliveryMode = -1;
                        refreshOrderAmount();
                    }
                });
                return;
            case ORDER_OVERWEIGHT:
                showOverweightDialog(null, orderEntity.getErrMsg());
                return;
            case ORDER_CHANGE:
                showOrderChangeDialog(orderEntity.getErrMsg());
                return;
            default:
                break;
        }

        // Runs after updatePickUpUi, because initPickUpShop and updateDeliveryTimes read
        // deliveryMode, which updatePickUpUi may have just set.
        initPickUpShop();
        updateDeliveryTimes(this.orderEntity.getDeliveryTimes());
        updateCompensationTips();

        commodityIconAdapter.replaceData(orderEntity.getItems());
        mBinding.R.setText("￥" + orderEntity.getTotalOriginPrice());

        TextViewUtils.setDiscountPrice(mBinding.L,
                orderEntity.getOldTotalFreightFee(),
                orderEntity.getDistributionFee());

        if (orderEntity.isOverweight()) {
            mBinding.j.setVisibility(View.VISIBLE);
        } else {
            mBinding.j.setVisibility(View.GONE);
        }

        mBinding.G.setText("￥" + orderEntity.getDistributionFee());
        mBinding.H.setText(orderEntity.getFreightAmountTips());

        // Packing cost is parsed from text, and a value TextViewUtils.isValid rejects counts as 0.
        // A cost of 0 or less hides the packing row. For example, "1.50" shows ￥1.50 and "0" hides
        // the row.
        double packingCost = 0;
        boolean hasPackingDescription = false;
        if (orderEntity.getPacking() != null) {
            packingCost = TextViewUtils.isValid(orderEntity.getPacking().getTotalPackingCost()) ? Double.parseDouble(orderEntity.getPacking().getTotalPackingCost()) : 0;
            hasPackingDescription = TextViewUtils.isValid(orderEntity.getPacking().getDescription());
        }
        if (packingCost <= 0) {
            mBinding.v.setVisibility(View.GONE);
        } else {
            mBinding.v.setVisibility(View.VISIBLE);
            mBinding.O.setText("￥" + orderEntity.getPacking().getTotalPackingCost());
            // The packing description view k is shown only when the packing has a description;
            // tapping it opens showPackingDialog.
            if (hasPackingDescription) {
                mBinding.k.setVisibility(View.VISIBLE);
            } else {
                mBinding.k.setVisibility(View.GONE);
            }
        }

        // Same parse rule as packing: 0 or less hides the promotion row and clears its text;
        // otherwise it shows -￥ followed by the amount.
        double promotionDiscount = TextViewUtils.isValid(orderEntity.getPromotionDiscount()) ? Double.parseDouble(orderEntity.getPromotionDiscount()) : 0;
        if (promotionDiscount <= 0) {
            mBinding.t.setVisibility(View.GONE);
            mBinding.E.setText("");
        } else {
            mBinding.t.setVisibility(View.VISIBLE);
            mBinding.E.setText("-￥" + orderEntity.getPromotionDiscount());
        }
        mBinding.C.setText("已选" + orderEntity.getSelectedCouponNum() + "张");
        // With no coupon discount, B shows the quote's coupon tips instead of an amount.
        double couponDiscount = TextViewUtils.isValid(orderEntity.getCouponDiscount()) ? Double.parseDouble(orderEntity.getCouponDiscount()) : 0;

        if (couponDiscount <= 0) {
            mBinding.B.setText(orderEntity.getCouponTips());
        } else {
            mBinding.B.setText(orderEntity.getCouponDiscount());
        }
        // The points row is shown only when the quote allows member points.
        if (orderEntity.isAbleUseMemberPoints()) {
            mBinding.u.setVisibility(View.VISIBLE);
        } else {
            mBinding.u.setVisibility(View.GONE);
        }

        mBinding.J.setText("当前可使用" + orderEntity.getMemberPoints() + "积分");
        mBinding.Q.setText(orderEntity.getUsePoints() + "");
        mBinding.K.setText(orderEntity.getPointsDeduction() + "元");

        mBinding.Z.setText("￥" + orderEntity.getActuallyPaid());
        mBinding.A.setText("提交订单(实付￥" + orderEntity.getActuallyPaid() + ")");

        updatePayTypes();

        mBinding.V.setText("共" + orderEntity.getCommodityCount() + "件");
        if (couponDiscount <= 0) {
            mBinding.B.setText(orderEntity.getCouponTips());
        }

        // Runs last, so the chosen stock-out option is matched against this quote's option list.
        updateTipsSelection();

    }

    /**
     * ORDER_CHANGE only informs: the dialog gets no confirm listener, and the method returns right
     * after showing it.
     */
    public void showOrderChangeDialog(String content){
        showOrderErrorDialog(null, content, null);
    }

    /**
     * Returns addressId when it is set, otherwise the quote's receiveId. It can return null when
     * neither has one, for example with no quote and an empty addressId.
     */
    public final String getReceiveId() {
        String receiveId = null;
        if (!TextUtils.isEmpty(addressId)) { //有地址
            receiveId = addressId;
        }
        if (TextUtils.isEmpty(receiveId) && orderEntity != null) {
            receiveId = orderEntity.getReceiveId();
        }

        return receiveId;
    }


    /**
     * With location services off, shows the settings prompt. Otherwise it asks for coarse and fine
     * location through RxPermissions, whose single result is true only when both are granted.
     */
    public void checkLocationPermission() {
        if (!LocationUtils.isLocationEnabled(this)) {
            showPermissionDialog();
        } else {
            new com.tbruyelle.rxpermissions2.RxPermissions(this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(this::onLocationPermissionResult);

        }
    }

    /**
     * Opens the system location settings with request code 887.
     */
    private void onOpenLocationSettings(View v) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);

    }

    /**
     * Declining the prompt closes the whole order screen.
     */
    private void onCancelAndFinish(View v) {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        this.finish();
    }

    /**
     * Opens the shop map only when permission is granted and the order has a shop id; otherwise
     * shows a toast saying location is needed.
     */
    private void onLocationPermissionResult(Boolean granted) {
        String shopIdForOrder = getShopIdForOrder();
        if (granted && !TextUtils.isEmpty(shopIdForOrder)) {
            ShopMapActivity.launch(this, shopIdForOrder);
        } else {
            ToastUtils.showToast("需要定位权限，获取地址.");
        }
    }

    /**
     * Kept so a second prompt is not stacked on one already showing, and so its buttons can
     * dismiss it.
     */
    public AlertDialogBuilder permissionDialog;

    public void showPermissionDialog() {
        if (permissionDialog == null || !permissionDialog.isDialogShowing()) {
            permissionDialog = AlertDialogBuilder.locationPrompt(this)
                    .setPositiveListener(v -> onOpenLocationSettings(v))
                    .setNegativeListener(v -> onCancelAndFinish(v))
                    .build()
                    .showDialog();
        }
    }


    /**
     * Empties addressId, which submitOrder and the slot picker treat as having no address, and
     * shows the empty address state. shopId is left unchanged.
     */
    public final void resetAddressUi() {
        addressId = "";
        mBinding.g.d.setVisibility(View.GONE);
        mBinding.g.h.setVisibility(View.GONE);
        mBinding.g.i.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps deliveryTime in line with the quote's slots. A null or empty slot list clears it. With
     * no slot yet, delivery mode may take a default once; with a slot, it is kept only if some day
     * still lists the same display text and that entry is not full.
     */
    public final void updateDeliveryTimes(List<TimesListEntity> deliveryTimes) {
        if (deliveryTimes == null || deliveryTimes.isEmpty()) {
            this.deliveryTime = null;
            updateDeliveryTimeUi();
            return;
        }

        // 校验当前时间是否还在范围内
        if (this.deliveryTime == null) {
            // Pick-up never gets a default slot, and deliveryTimeInitialized limits the default to
            // the first eligible quote.
            if (deliveryMode != 3 && !deliveryTimeInitialized) {
                List<DeliveryTimesEntity> timeList = deliveryTimes.get(0).getTimeList();
                DeliveryTimesEntity first = null;
                // 仅当第一个时段未约满且起止时间相同时才设为默认值
                if (timeList != null && !timeList.isEmpty()) {
                    DeliveryTimesEntity t = timeList.get(0);
                    // Only the first slot of the first day qualifies. For example, isFull 0 with
                    // begin equal to end becomes the default, while a full slot, or one whose
                    // begin and end differ, leaves the slot unset.
                    if (t.getIsFull() == 0 && t.getBegin().equals(t.getEnd())) {
                        first = t;
                    }
                }
                this.deliveryTime = first;
                // Set even when no default was found, so later quotes never try again.
                deliveryTimeInitialized = true;
            }
        } else {
            boolean valid = false;
            for (TimesListEntity list : deliveryTimes) {
                List<DeliveryTimesEntity> timeList = list.getTimeList();
                if (timeList != null && !timeList.isEmpty()) {
                    for (DeliveryTimesEntity t : timeList) {
                        // 判断这个时间是否满载 && 当前选中的时间是否在可用范围内
                        String time1 = this.deliveryTime.getDeliveryTimeDisplay();
                        String time2 = t.getDeliveryTimeDisplay();

                        // Matching is by display text, not by object identity. For example, a
                        // chosen slot whose text now appears only with isFull 1 is dropped below.
                        if (time1.equals(time2) && t.getIsFull() == 0) {
                            // 选中的时间还可用
                            valid = true;
                            break;
                        }
                    }
                }
            }
            // No day still offers the chosen slot as open, so the selection is cleared and
            // submitOrder will ask for a new one.
            if (!valid) {
                // 当前的无效了
                this.deliveryTime = null;
            }
        }

        updateDeliveryTimeUi();
    }

    /**
     * Sets the label and placeholder for the current mode. The slot text replaces the placeholder
     * only when both an addressId and a slot exist; otherwise the tight notice is hidden.
     */
    public final void updateDeliveryTimeUi() {
        if (deliveryMode == 3) {
            mBinding.N.setText("自提时间");
            mBinding.M.setText("请选择自提时间");
        } else {
            mBinding.N.setText("送达时间");
            mBinding.M.setText("请选择送达时间");
        }
        DeliveryTimesEntity timesEntity = getDeliveryTime();
        if (TextUtils.isEmpty(addressId) || timesEntity == null) {
            updateTightTips(true);
        } else {
            mBinding.M.setText(timesEntity.getDeliveryTimeDisplay());
            updateTightTips(false);
        }
    }

    /**
     * Shows the tight-capacity notice only outside pick-up mode, when a slot is chosen and its
     * isTight is 1. The slot's own tips are used if present, the default string otherwise. Passing
     * true hides the notice whatever the slot is.
     */
    public final void updateTightTips(boolean deliveryModeChanged) {
        if (deliveryModeChanged || deliveryMode == 3) {
            mBinding.p.setVisibility(View.GONE);
            return;
        }
        DeliveryTimesEntity dt = getDeliveryTime();
        if (dt != null && dt.getIsTight() == 1) {
            mBinding.p.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(dt.getTightTips())) {
                mBinding.Y.setText(R.string.tight_tips);
            } else {
                mBinding.Y.setText(dt.getTightTips());
            }
        } else {
            mBinding.p.setVisibility(View.GONE);
        }

    }

    /**
     * h is hidden on every call. The compensation row shows the quote's text unless that text is
     * null, empty, or contains the zero-points phrase anywhere in it.
     */
    public final void updateCompensationTips() {
        mBinding.h.setVisibility(View.GONE);
        if (orderEntity.getCompensation() == null
                || orderEntity.getCompensation().isEmpty()
                || orderEntity.getCompensation().contains("赠0积分")
        ) { // 补偿信息没有，赠送积分0 不显示
            mBinding.n.setVisibility(View.GONE);
        } else {
            mBinding.n.setVisibility(View.VISIBLE);
            mBinding.z.setText(orderEntity.getCompensation());
        }
    }


    /**
     * When the quote allows self pick-up, shows the mode toggle. The first time, while the mode is
     * still -1, it defaults to delivery mode 1, and later quotes keep the user's mode. Without
     * self pick-up the toggle is hidden and the mode set to -1.
     */
    public final void updatePickUpUi() {
        if (this.orderEntity == null) {
            return;
        }
        if (this.orderEntity.isSelfPickup()) {
            mBinding.g.l.setVisibility(View.VISIBLE);
            if (deliveryMode == -1) {
                deliveryMode = 1;
                mBinding.g.M.setBackgroundResource(R.drawable.shape_color_fff_corners_20dp);

                mBinding.g.b.setVisibility(View.VISIBLE);
                mBinding.g.c.setBackgroundResource(R.drawable.btn_radios_bg_blue);
                mBinding.g.e.setVisibility(View.GONE);
            }
        } else {
            mBinding.g.l.setVisibility(View.GONE);
            deliveryMode = -1;
            mBinding.g.b.setVisibility(View.VISIBLE);
            mBinding.g.c.setBackgroundResource(R.drawable.seek_bar_style);
            mBinding.g.e.setVisibility(View.GONE);
        }
    }

    // 自提模式下，用订单中的首个可自提门店及提货人信息填充界面
    public final void initPickUpShop() {
        // Runs on every accepted quote in pick-up mode, so the first available store replaces any
        // store picked earlier. Name and mobile are overwritten only when the quote has values for
        // them.
        if (deliveryMode == 3) {
            if (orderEntity != null) {
                if (orderEntity.getAbleShopList() != null && !orderEntity.getAbleShopList().isEmpty()) {
                    updatePickUpShopUi(orderEntity.getAbleShopList().get(0));
                } else {
                    updatePickUpShopUi(null);
                }
                if (!TextUtils.isEmpty(orderEntity.getReceiveMan())) {
                    mBinding.g.f.setText(orderEntity.getReceiveMan());
                }
                if (!TextUtils.isEmpty(orderEntity.getReceiveMobile())) {
                    mBinding.g.g.setText(orderEntity.getReceiveMobile());
                }
            }
        }
    }

    public final DeliveryTimesEntity getDeliveryTime() {
        return this.deliveryTime;
    }

    public final void setDeliveryTime(DeliveryTimesEntity time) {
        this.deliveryTime = time;
    }

    public final void clearDeliveryTime() {
        this.deliveryTime = null;
    }

    /**
     * If b was checked, setChecked(false) fires the listener set in initListeners, which also
     * zeroes the points and requests a new quote.
     */
    public final void resetUsePoints() {
        mBinding.b.setChecked(false);
        orderEntity.setUsePoints(0);
    }

    /**
     * Does nothing for the current mode. Modes -1 and 1 style the delivery side and 3 the pick-up
     * side, while any other value is stored without restyling. Points are then reset and a new
     * quote requested for the new mode.
     */
    public final void switchDeliveryMode(int mode) {
        if (mode == deliveryMode) {
            return;
        }
        this.deliveryMode = mode;
        if (mode == -1 || mode == 1) {
            mBinding.g.M.setBackgroundResource(R.drawable.shape_color_fff_corners_20dp);
            mBinding.g.I.setVisibility(View.VISIBLE);
            mBinding.g.I.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.g.I.setTextColor(getResources().getColor(2131099681));
            mBinding.g.b.setVisibility(View.VISIBLE);
            mBinding.g.J.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.g.J.setTextColor(Color.parseColor("#97A384"));
            mBinding.g.e.setVisibility(View.GONE);
        } else if (mode == 3) {
            mBinding.g.M.setBackgroundResource(2131230955);
            mBinding.g.I.setVisibility(View.VISIBLE);
            mBinding.g.I.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBinding.g.I.setTextColor(Color.parseColor("#97A384"));
            mBinding.g.b.setVisibility(View.GONE);
            mBinding.g.J.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.g.J.setTextColor(getResources().getColor(2131099681));
            mBinding.g.z.setVisibility(View.GONE);
            mBinding.g.e.setVisibility(View.VISIBLE);
        }
        resetUsePoints();
        refreshOrderAmount();
    }

    /**
     * Loads the quote's pay types into the list. If the user's earlier type is still offered, it
     * becomes the only selected entry; if not, the server's flags stay. selectedPayBean then
     * points to the first selected entry, or keeps its old value when nothing is selected.
     */
    public final void updatePayTypes() {
        if (orderEntity == null
                || orderEntity.getPayTypes() == null) {
            return;
        }
        if (selectedPayBean != null) {
            boolean payTypeValid = false;
            for (PayBean payBean : orderEntity.getPayTypes()) {
                if (payBean.getPayType() == selectedPayBean.getPayType()) {
                    payTypeValid = true;
                    break;
                }
            }
            if (payTypeValid) {
                for (PayBean payBean : orderEntity.getPayTypes()) {
                    payBean.setIsSelected(0);
                    if (payBean.getPayType() == selectedPayBean.getPayType()) {
                        payBean.setIsSelected(1);
                    }
                }
            }
            payTypeAdapter.setNewData(this.orderEntity.getPayTypes());
        } else {
            payTypeAdapter.setNewData(this.orderEntity.getPayTypes());
        }
        for (PayBean payBean : orderEntity.getPayTypes()) {
            if (payBean.getIsSelected() == 1) {
                selectedPayBean = payBean;
                break;
            }
        }
    }

    /**
     * Reads the selection from the quote's pay type list, which setNewData gave to the adapter, so
     * taps made in selectPayType show up here. Returns -1 when nothing is selected, and
     * submitOrder refuses that.
     */
    public final int getSelectedPayType() {
        PayBean payBean = null;
        for (PayBean bean : orderEntity.getPayTypes()) {
            if (bean.getIsSelected() == 1) {
                payBean = bean;
                break;
            }
        }
        if (payBean != null) {
            return payBean.getPayType();
        } else {
            return -1;
        }
    }

    /**
     * Single-button dialog that uses the default title and confirm text.
     */
    public void showOrderErrorDialog(String title, String content, ConfirmDialog.OnConfirmListener listener) {
        showConfirmDialog(title, content, null, listener);
    }

    /**
     * Opens the password dialog with the amount due and the card balance, unless one is already
     * showing. The typed password is stored and sent to presenter.verifyPayPassword, and the
     * answer comes back through showPasswordCheck.
     */
    public final void showGiftCardPayDialog() {
        if (giftCardPayDialog == null || !giftCardPayDialog.isShowing()) {
            giftCardPayDialog = new GiftCardPayDialog(this, orderEntity.getActuallyPaid(), orderEntity.getGiftCardPayType().getBalance());

            //密码输入完毕回调
            giftCardPayDialog.setPasswordListener(new GiftCardPayDialog.OnPasswordListener() {
                @Override
                public void onPasswordInput(String password) {
                    giftCardPassword = password;
                    presenter.verifyPayPassword(password);
                }
            });

            giftCardPayDialog.show();
        }

    }

    /**
     * On success, closes the dialog and submits the order with the stored password. On failure,
     * the dialog shows the message and the lock state. A null reply only clears the input.
     */
    @Override
    public void showPasswordCheck(VerifyPayPwdBean bean) {
        if (bean != null) {
            if (bean.isPaySuccess()) {
                if (giftCardPayDialog != null && giftCardPayDialog.isShowing()) {
                    giftCardPayDialog.clearInput();
                    giftCardPayDialog.dismiss();
                }
                // 再走后续的流程
                payOrder(giftCardPassword);
            } else {
                if (giftCardPayDialog != null && giftCardPayDialog.isShowing()) {
                    giftCardPayDialog.showError(bean.getMsg(), bean.isHasLock());
                }
            }
        } else {
            if (giftCardPayDialog != null && giftCardPayDialog.isShowing()) {
                giftCardPayDialog.clearInput();
            }
        }
    }

    /**
     * Does nothing when no presenter is set; otherwise the full pay map goes to
     * presenter.submitOrder, and the reply comes back through showNewOrder.
     */
    public final void payOrder(String password) {
        if (presenter != null) {
            Map<String, Object> params = buildPayParams(password);
            presenter.submitOrder(params);
        }
    }

    /**
     * Opens an edit dialog capped at maxMemberPoints and prefilled with the current points, left
     * blank when those are 0. A different value is written into the quote and a new quote
     * requested; an empty entry or the same value changes nothing. For example, current 200 and
     * entering 500 sets 500 and requests a new quote.
     */
    public final void showUsePointsDialog(CreateOrderEntity orderEntity) {
        if (orderEntity == null) {
            return;
        }
        final int usePoints = orderEntity.getUsePoints();
        String points = "";
        if (usePoints > 0) {
            points += usePoints;
        }

        new EditDialog.EditDialogBuilder(this)
                .setMaxValue(orderEntity.getMaxMemberPoints())
                .setTitle("本次最多可使用" + orderEntity.getMaxMemberPoints() + "积分。")
                .setContent(points).setConfirmListener(
                new EditDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String value) {
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        final int currentPoints = Integer.parseInt(value);
                        if (usePoints != currentPoints) {
                            orderEntity.setUsePoints(currentPoints);
                            // 重新调用创建订单接口
                            refreshOrderAmount();
                        }
                    }
                }).build().show();
    }

    /**
     * For example, -1 and 1 both give 1, and 3 gives 3.
     */
    public final int getDeliveryModeValue() {
        return deliveryMode != 3 ? 1 : 3;
    }

    /**
     * Keeps the chosen stock-out option across quotes by matching its lack-process mode. The first
     * option is taken when nothing is chosen yet or the old mode is gone. A null option list
     * leaves everything unchanged.
     */
    public final void updateTipsSelection() {
        if (orderEntity == null || orderEntity.getLackProcessDTOS() == null) {
            return;
        }
        if (selectedTips == null) {
            selectedTips = orderEntity.getLackProcessDTOS().get(0);
            selectedTips.setSelected(true);
        } else {
            boolean findSelected = false;
            for (TipsEntity tips : orderEntity.getLackProcessDTOS()) {
                if (selectedTips.getLackProcessMode() == tips.getLackProcessMode()) {
                    findSelected = true;
                    tips.setSelected(true);
                } else {
                    tips.setSelected(false);
                }
            }
            if (!findSelected) {
                // 未找到选中的
                selectedTips = orderEntity.getLackProcessDTOS().get(0);
                selectedTips.setSelected(true);
            }
        }
        refreshStockOutTips();
    }

    /**
     * Shows the stock-out text of the chosen option, or hides the row and clears its text when
     * none is chosen.
     */
    public final void refreshStockOutTips() {
        if (selectedTips != null) {
            mBinding.f.setVisibility(View.VISIBLE);
            mBinding.W.setText(selectedTips.getStockOutTips());
        } else {
            mBinding.f.setVisibility(View.GONE);
            mBinding.W.setText("");
        }
    }

    /**
     * Closes any open confirm dialog and builds a new one with only a confirm button, marked not
     * cancelable. An empty title or confirm text falls back to the defaults, and empty content
     * becomes an empty string.
     */
    public void showConfirmDialog(String title, String content, String confirmText,
                                  ConfirmDialog.OnConfirmListener listener
    ) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (TextUtils.isEmpty(title)) {
            title = "下单提醒";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(confirmText)) {
            confirmText = "确定";
        }

        confirmDialog = new ConfirmDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setCancelVisible(false) // 不显示左面按钮
                .setConfirmText(confirmText)
                .setOnConfirmListener(listener)
                .create();
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    /**
     * Closes any earlier overweight dialog first. Back to cart finishes this screen; go to pick-up
     * calls switchDeliveryMode(3), which resets points and requests a new quote.
     */
    public void showOverweightDialog(String title, String content) {
        if (overweightDialog != null) {
            overweightDialog.dismiss();
            overweightDialog = null;
        }
        if (TextUtils.isEmpty(title)) {
            title = "下单提醒";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        overweightDialog = new ConfirmDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setCancelText("返回购物车")
                .setConfirmText("去自提")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {
                        CreateOrderActivity.this.finish();
                    }
                })
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        switchDeliveryMode(3);
                    }
                })
                .create();
        overweightDialog.setCancelable(false);
        overweightDialog.show();
    }

    /**
     * Closes any open picker and opens a new one seeded with the current slot. A non-null choice
     * is stored and drawn, and the title matches the mode.
     */
    public void showDeliveryTimePicker(CreateOrderEntity orderEntity, List<TimesListEntity> deliveryTimes) {
        if (orderEntity == null || deliveryTimes == null || deliveryTimes.isEmpty()) {
            return;
        }
        if (deliveryTimeDialog != null) {
            deliveryTimeDialog.dismiss();
            deliveryTimeDialog = null;
        }
        DeliveryTimesEntity timesEntity = getDeliveryTime();
        deliveryTimeDialog = new TimeSelectDialog(this, orderEntity, deliveryTimes,
                timesEntity,
                new TimeSelectDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(TimesListEntity listTime,
                                               DeliveryTimesEntity deliveryTime) {
                        if (deliveryTime != null) {
                            setDeliveryTime(deliveryTime);
                            updateDeliveryTimeUi();
                        }
                    }
                });
        deliveryTimeDialog.show();
        if (deliveryMode == 3) {
            deliveryTimeDialog.setTitle("选择自提时间");
        } else {
            deliveryTimeDialog.setTitle("选择送达时间");
        }
    }

    /**
     * Passes the current pickUpShop, possibly null; the choice comes back in onActivityResult
     * under 10002.
     */
    public final void openPickUpStores() {
        Intent intent = new Intent(this, PickUpStoresActivity.class);
        intent.putExtra(PickUpStoresActivity.selectedShopExtra, pickUpShop);
        startActivityForResult(intent, 10002);
    }

    /**
     * Rebuilds the stock-out options sheet from the quote each time. Tapping an option selects
     * every option with the same mode, closes the sheet and makes it the chosen option. No new
     * quote is requested; the mode is only sent at payment.
     */
    public void showTipsDialog() {
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
        tipsDialog = new Dialog(this, R.style.custom_dialog_Style);
        //填充对话框的布局
        View tipsView = LayoutInflater.from(this).inflate(R.layout.dialog_order_tips, null);
        RecyclerView rv_tips = tipsView.findViewById(R.id.rv_tips);
        ImageView iv_close = tipsView.findViewById(2131296869);

        tipsDialog.setContentView(tipsView);
        Window dialogWindow = tipsDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        //获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        //获取对话框当前的参数值
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);

        rv_tips.setLayoutManager(new LinearLayoutManager(this));
        tipsAdapter = new TipsAdapter(orderEntity.getLackProcessDTOS());
        // The view is freshly inflated, so the count is 0 here; the check only keeps the spacing
        // from being added twice.
        if (rv_tips.getItemDecorationCount() == 0) {
            int space = ScreenUtils2.dp(10);
            rv_tips.addItemDecoration(new ListSpacesItemDecoration(space));
        }
        rv_tips.setAdapter(tipsAdapter);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        tipsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                final TipsEntity item = (TipsEntity) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                List<TipsEntity> tipsEntityList = tipsAdapter.getData();
                for (TipsEntity tipsEntity : tipsEntityList) {
                    tipsEntity.setSelected(tipsEntity.getLackProcessMode() == item.getLackProcessMode());
                }

                tipsDialog.dismiss();
                selectedTips = item;
                refreshStockOutTips();
            }
        });
        tipsDialog.show();
    }

    /**
     * Checks the form before paying. Pick-up needs a store, a receiver name, an 11-character
     * mobile and a slot with begin and end. Delivery (mode 1 or -1) needs an address, a shop and a
     * full slot. Every mode needs a selected pay type.
     */
    public final void submitOrder() {
        if (orderEntity == null) {
            return;
        }
        if (deliveryMode == 3) {
            if (pickUpShop == null) {
                ToastUtils.showToast("请选择自提门店");
                return;
            }
            if (AppUtils.isEmptyString(mBinding.g.f.getText().toString().trim())) {
                ToastUtils.showToast("请输入提货人姓名");
                return;
            }

            if (AppUtils.isEmptyString(mBinding.g.g.getText().toString().trim())) {
                ToastUtils.showToast("请输入提货人手机号");
                return;
            }
            // Only the length is checked; for example, a 10-digit entry is refused and any 11
            // characters pass.
            if (mBinding.g.g.getText().toString().trim().length() != 11) {
                ToastUtils.showToast("请输入正确预留手机号");
                return;
            }

            if (deliveryTime == null
                    || ListUtils.isEmptyString(deliveryTime.getBegin())
                    || ListUtils.isEmptyString(deliveryTime.getEnd())) {
                ToastUtils.showToast("请选择自提时间");
                return;
            }
        }

        if (deliveryMode == 1
                || deliveryMode == -1) {
            if (TextUtils.isEmpty(addressId)) {
                ToastUtils.showToast("请选择收货地址");
                return;
            }
            if (TextUtils.isEmpty(shopId)) {
                ToastUtils.showToast("请选择配送门店");
                return;
            }
            if (deliveryTime == null
                    || ListUtils.isEmptyString(deliveryTime.getBegin())
                    || ListUtils.isEmptyString(deliveryTime.getEnd())) {
                ToastUtils.showToast("请选择送达时间");
                return;
            }
        }

        int payType = getSelectedPayType();
        if (payType < 0) {
            ToastUtils.showToast("请选择支付方式");
            return;
        }

        // The pay app check runs only when something is due. An amount of 0, or text that
        // TextViewUtils.isValid rejects, skips it.
        String actuallyPaid = orderEntity.getActuallyPaid();
        double money = 0;
        if (TextViewUtils.isValid(actuallyPaid)) {
            money = Double.parseDouble(actuallyPaid);
        }
        if (money > 0) {
            if (!PayUtils.checkPayAppInstalled(this, payType)) {
                return;
            }
        }

        // When PayUtils.isClickAllowed returns false, the tap does nothing, after all checks have
        // passed.
        if (PayUtils.isClickAllowed()) {
            // PAY_QM_CARD first checks the card and asks for a password; every other type submits
            // at once with an empty password.
            if (payType == PayType.PAY_QM_CARD.getCode()) {
                payWithQmCard();
            } else {
                payOrder("");
            }
        }
    }

    /**
     * Closes any earlier packing dialog; a null packing only closes it and shows nothing.
     */
    public final void showPackingDialog(Packing packing) {
        if (packingDialog != null) {
            packingDialog.dismiss();
            packingDialog = null;
        }
        if (packing != null) {
            packingDialog = new PackingDialog(this, packing, null);
            packingDialog.show();
        }

    }

    /**
     * Closes any open freight detail dialog and opens a new one for the given quote.
     */
    public final void showPriceDetailDialog(CreateOrderEntity orderEntity) {
        if (priceDetailDialog != null) {
            priceDetailDialog.dismiss();
            priceDetailDialog = null;
        }
        priceDetailDialog = new FreightDialog(this, orderEntity, null);
        priceDetailDialog.show();
    }

    /**
     * 事件入口
     */
    public final ClickListener clickListener = new ClickListener() {
        // One handler for the views registered in initListeners, matched by identity. A view that
        // matches no branch does nothing.
        @Override
        public void onViewClick(View view) {
            if (view == mBinding.g.I) { //配送
                switchDeliveryMode(1);
            } else if (view == mBinding.g.J) { //自提
                switchDeliveryMode(3);
            } else if (view == mBinding.f) {
                showTipsDialog();
            } else if (view == mBinding.d) { //查看运费明细
                // Freight details open only for overweight orders; otherwise the tap does nothing.
                if (orderEntity.isOverweight()) {
                    showPriceDetailDialog(orderEntity);
                }
            } else if (view == mBinding.Q) { //设置使用积分
                onUsePointsRequest(orderEntity);
            } else if (view == mBinding.k) { //打包费说明
                showPackingDialog(orderEntity.getPacking());
            } else if (view == mBinding.s) {
                openShopOrderList();
            } else if (view == mBinding.q) { //选择日期
                // Loading slots needs a shop: the pick-up store in mode 3, otherwise the delivery
                // shop plus an address. Both requests send pickupDate, the mapped mode and
                // earliestTime, and the reply comes back through showTimesList.
                if (deliveryMode == 3) {
                    if (pickUpShop == null || TextUtils.isEmpty(pickUpShop.getShopId())) {
                        ToastUtils.showToast("请先选择自提门店");
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("shopId", pickUpShop.getShopId());
                    params.put("pickupDate", orderEntity.getPickupDate());
                    params.put("deliveryMode", getDeliveryModeValue());
                    params.put("earliestTime", getEarliestTime2());
                    presenter.loadTimesList(params);
                } else {
                    if (AppUtils.isEmptyString(shopId) || AppUtils.isEmptyString(addressId)) {
                        ToastUtils.showToast("请先选择收货地址");
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("shopId", shopId);
                    params.put("pickupDate", orderEntity.getPickupDate());
                    params.put("deliveryMode", getDeliveryModeValue());
                    params.put("earliestTime", getEarliestTime2());
                    presenter.loadTimesList(params);
                }
            } else if (view == mBinding.g.c) {
                // Opens the address manager with the current address id; the result comes back in
                // onActivityResult under 10000.
                Intent intent = new Intent(CreateOrderActivity.this, AddressToManageActivity.class);
                intent.putExtra("receiveId", addressId);
                intent.putExtra("pageType", 0);
                startActivityForResult(intent, 10000);
            } else if (view == mBinding.c) { //选择优惠券
                // Opening coupons asks the server first, and showOrderCoupons then shows the
                // sheet.
                submitCouponOrder();
            } else if (view == mBinding.e) { //点击留言
                Intent intent = new Intent(CreateOrderActivity.this, RemarkActivity.class);
                intent.putExtra("content", mBinding.T.getText().toString());
                startActivityForResult(intent, 10003);
            } else if (view == mBinding.u) { //是否使用积分
                // Flipping b fires its change listener, which either shows o, or hides it and
                // zeroes the points.
                mBinding.b.setChecked(!mBinding.b.isChecked());
            } else if (view == mBinding.g.o || view == mBinding.g.p) {
                checkLocationPermission();
            } else if (view == mBinding.g.C
                    || view == mBinding.g.G
                    || view == mBinding.g.D
                    || view == mBinding.g.u
                    || view == mBinding.g.H) {
                // All five of these views open the pick-up store list.
                openPickUpStores();
            } else if (view == mBinding.A) {
                submitOrder();
            }
        }
    };

    /**
     * Sends the amount due and the points to presenter.checkQmCard; showCardInfo opens the
     * password dialog when the code is 0. With no quote, only the points are sent.
     */
    public final void payWithQmCard() {
        Map<String, Object> cardInfoMap = new HashMap<>();
        if (orderEntity != null) {
            cardInfoMap.put("actuallyPaid", orderEntity.getActuallyPaid());
        }
        cardInfoMap.put("usePoints", getMemberPointsToUse());
        presenter.checkQmCard(cardInfoMap);
    }
}

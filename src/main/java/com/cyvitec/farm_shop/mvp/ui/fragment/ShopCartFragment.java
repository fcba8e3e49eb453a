/*
 * Runs the shopping cart screen. One list shows the cart rows, with a header strip of exchange
 * coupons above them and a footer grid of paged commodity recommendations below them. Taps and bus
 * events are turned into parameter maps that go to ShopCartPresenter, and the presenter answers
 * through the CouponView2 callbacks (showShopCart, showCategoryCommodities, onOrderCreated and
 * others), which redraw the views. The state they share is cartInfo, the cartItems list behind
 * cartAdapter, pageNum for the grid, and selectedJuanIndex for the claim-coupon dialog. initViews
 * must run before initListeners, because the listeners are attached to adapters and header views
 * that initViews creates.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import app.util2.AppUtils;
import app.util2.CartChangeListener;
import app.util2.CommodityCartHelper;
import app.util2.EventPoster;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.NetworkUtils;
import app.util2.ResourceUtils;
import app.util2.ShopAddressHelper;
import app.util2.ShoppingCartHelper;
import app.util2.StatusBarUtils;
import com.cyvitec.farm_shop.app.util2.StringUtils;
import app.util2.ToastUtils;
import com.cyvitec.farm_shop.databinding.FragmentShoppingCartBinding;
import app.di.DaggerShopCartFragmentComponent;
import shop.mvp.contract.CouponView2;
import app.checkout.codes.DeliveryCheckResult;
import com.cyvitec.farm_shop.mvp.model.entity.AmountDetail;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.CloudGroup;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCoupons;
import com.cyvitec.farm_shop.mvp.model.entity.ExchangeCouponsCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.farm_shop.mvp.model.entity.OrderErrorInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Packing;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.model.entity.Presale;
import com.cyvitec.farm_shop.mvp.model.entity.PresaleCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.farm_shop.mvp.model.entity.ShoppingCartItem;
import app.api.MessageEvent;
import com.cyvitec.farm_shop.mvp.presenter.ShopCartPresenter;
import app.stats.event.AnalyticsEvent;
import app.stats.event.EventReporter;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.FrequentlyPurchasedActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.SelectShopAndAddressActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.AmountDetailAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CouponAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.ExchangeCouponsAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.JuanHaveAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.ShoppingCartAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import app.dialog.ConfirmDialog;
import app.dialog.EditDialog;
import app.dialog.ExchangeCouponDialog;
import app.dialog.PackingDialog;
import app.dialog.PresaleDialog;
import app.dialog.ResultCallback;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;
import lib.shop.core.mvp.ui.listener.ClickListener;
import com.cyvitec.farm_shop.mvp.ui.view.ItemSelectListener;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.farm_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;

import com.lonn.core.util.PriceFormatter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 购物车页面
 */
public class ShopCartFragment extends TBaseFragment<FragmentShoppingCartBinding, ShopCartPresenter> implements CouponView2 {

    /**
     * Views of the claim-coupon dialog. showCouponDialog builds them again on every call and
     * assigns them here.
     */
    public View couponDialogView;
    public Dialog couponDialog;
    public TextView couponDialogTitle;
    public LinearLayout panelLayout;
    public RecyclerView couponRecyclerView;
    public ImageView couponDialogClose;
    /**
     * Kept so that a second tap on a coupon's delete icon does not open another dialog while this
     * one is still showing.
     */
    public AlertDialogBuilder cancelCouponDialog;


    /**
     * The first four of these are found in the list header and the last one in the list footer,
     * both inflated in initViews.
     */
    public ConstraintLayout emptyCartLayout;
    public LinearLayout loadMoreLayout;
    public TextView goHomeText;
    public RecyclerView couponListView;
    public RecyclerView commodityRecyclerView;


    /**
     * Shared by the recyclerOne scroll listener, which records the scroll position, and by
     * showShopCart, which restores the bottom position after a redraw.
     */
    public LinearLayoutManager layoutManager;
    public View commodityHeaderEmptyView;

    /**
     * Adapter for the two-column recommendation grid in the list footer; showCategoryCommodities
     * fills it one page at a time.
     */
    public CommodityAdapter commodityAdapter=null;
    /**
     * Built over cartItems. showShopCart refills that same list with
     * ShoppingCartHelper.buildCartItems and then only calls notifyDataSetChanged on this adapter.
     */
    public ShoppingCartAdapter cartAdapter;
    public JuanHaveAdapter haveJuanAdapter;
    public ExchangeCouponsAdapter exchangeCouponsAdapter;
    public CouponAdapter couponAdapter;

    /**
     * Filled only when the amount panel is opened, through toggleCartPanel and buildAmountDetails.
     */
    public AmountDetailAdapter amountDetailAdapter;


    public List<ShoppingCartItem> cartItems = new ArrayList<>();
    /**
     * Replaced by showShopCart with the ids from the cart, and by the 5009 bus event with the ids
     * carried in the order error.
     */
    public List<String> lackShoppingCartIds=new ArrayList<>();
    public List<String> pendingIds = new ArrayList<>();
    public ShopCartInfoEntry cartInfo;
    /**
     * Becomes true after the first cart result or the first error. showError shows the full-page
     * error state only while this is false, so a failure after content is already on screen only
     * shows a toast.
     */
    public boolean dataLoaded;
    /**
     * Backs the claim-coupon dialog. onJuanResult and showParseError change the entry at
     * selectedJuanIndex and then redraw the list.
     */
    public List<HaveJuanEntity> haveJuanEntities = new ArrayList<>();
    /**
     * Page of recommendations to request. refreshCart resets it to 1 and load-more raises it by
     * one. showCategoryCommodities replaces the grid data on page 1 and appends on any other page.
     */
    public int pageNum;
    /**
     * Set by the recyclerOne scroll listener when only one list item is visible. showShopCart then
     * scrolls back to the last item with this top offset, so the user keeps their place after the
     * list is rebuilt.
     */
    public int scrollOffset = 0;
    public boolean scrollToBottom = false;
    /**
     * Index of the last coupon row acted on in the claim-coupon dialog; it is set before any
     * presenter call is made for that row.
     */
    public int selectedJuanIndex;


   public PackingDialog packingDialog;
   /**
    * Read from the "data" argument. A value of 1 shows imageThree; any other value hides it.
    */
   public int cartType;

    /**
     * Stores the value under the "data" key. initViews reads it into cartType and falls back to 0
     * when the arguments are missing.
     */
    public static ShopCartFragment newInstance(int jiesuan) {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle args = new Bundle();
        args.putInt("data", jiesuan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Runs first because it needs the binding and sets the bottom layout's top margin before
        // the rest of the views are set up.
        adjustTopMargin();

        Bundle bundle = getArguments();
        if (bundle != null) {
            cartType = bundle.getInt("data", 0);
        }

        if(cartType==1){
            binding.imageThree.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.imageThree.setVisibility(View.GONE);
        }
        // Hidden until showShopCart sees isShowBought set on the cart.
        binding.textTwenty.setVisibility(View.GONE);
        binding.stateLayout.setEmptyIcon(R.drawable.ic_shopping_cart_empty);
        layoutManager=new LinearLayoutManager(getActivity());
        binding.recyclerOne.setLayoutManager(layoutManager);
        cartAdapter = new ShoppingCartAdapter(cartItems);
        binding.recyclerOne.setAdapter(cartAdapter);
        // layoutFour is the container of the panels that hideCartPanels, toggleCartPanel and
        // showAmountDetail switch. It starts closed.
        binding.layoutFour.setVisibility(View.GONE);

        LinearLayoutManager amountLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerThree.setLayoutManager(amountLayoutManager);
        binding.recyclerThree.addItemDecoration(new ListSpacesItemDecoration(30, 30, 30, 30));
        // Created with null data; toggleCartPanel gives it the rows from buildAmountDetails each
        // time the panel opens.
        amountDetailAdapter = new AmountDetailAdapter(getActivity(), null);
        binding.recyclerThree.setAdapter(amountDetailAdapter);

        binding.recyclerTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerTwo.addItemDecoration(new ListSpacesItemDecoration(30, 30, 30, 30));
        // Filled by setPreOrderCouponsVisible(true) with the cart's pre-order coupons.
        couponAdapter = new CouponAdapter(null, 0);
        binding.recyclerTwo.setAdapter(couponAdapter);

        // Inflated against recyclerOne without attaching (false), so its layout params match the
        // list. It is added as the adapter header at the end of this method.
        View listHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shopping_cart_header, binding.recyclerOne, false);
        emptyCartLayout = listHeaderView.findViewById(R.id.empty_cart_layout);
        goHomeText = listHeaderView.findViewById(R.id.go_home_text);
        couponListView = listHeaderView.findViewById(R.id.coupon_list);
        couponListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        exchangeCouponsAdapter = new ExchangeCouponsAdapter(getActivity(), null);
        // Tapping an exchange coupon in the header strip passes it to receiveExchangeCoupon, which
        // sends only its first coupon id.
        exchangeCouponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExchangeCoupons coupons = (ExchangeCoupons) adapter.getItem(position);
                receiveExchangeCoupon(coupons);
            }
        });
        couponListView.setAdapter(exchangeCouponsAdapter);

        // The footer holds the recommendation grid, its title view and the load-more layout. Each
        // of these is shown or hidden by showCategoryCommodities.
        View listFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shopping_cart_footer, binding.recyclerOne, false);
        commodityRecyclerView = listFooterView.findViewById(R.id.recycler_three);
        commodityHeaderEmptyView = listFooterView.findViewById(R.id.header_empty_view);
        loadMoreLayout = listFooterView.findViewById(R.id.load_more_layout);
        commodityRecyclerView.setHasFixedSize(true);
        commodityAdapter = new CommodityAdapter(context,null);
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        commodityRecyclerView.setLayoutManager(manager);
        commodityRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, false, false));
        // findFirstCompletelyVisibleItemPositions fills one entry per span, two here. When
        // scrolling stops and either column's first fully visible item is position 1, the span
        // assignments are invalidated so the grid lays its columns out again near the top.
        commodityRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int[] index = new int[2];
                manager.findFirstCompletelyVisibleItemPositions(index);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (index[0] == 1 || index[1] == 1) {
                        manager.invalidateSpanAssignments();
                    }

                }
            }
        });
        commodityRecyclerView.setAdapter(commodityAdapter);
        // The header goes above and the footer below the cart rows, so all three scroll together
        // in recyclerOne.
        cartAdapter.addHeaderView(listHeaderView);
        cartAdapter.addFooterView(listFooterView);
    }

    /**
     * Single click handler for the views wired in initListeners. It dispatches on the view id; a
     * click whose id matches no branch does nothing.
     */
    public final ClickListener mainClickListener = new ClickListener() {
        @Override
        public void onSingleClick(View view) {
            // The back image closes the host activity, if one is still attached.
            if (view.getId() == R.id.firstImageView) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else if (view.getId() == R.id.city_select_image) {
                openShopSelection();
            } else if (view.getId() == R.id.textTwenty) {
                FrequentlyPurchasedActivity.start(getActivity(), false);
                trackFrequentlyPurchasedTab();
            } else if (view.getId() == R.id.textTwentyThree) {
                // Checkout uses the current cartInfo and the current rows. submitOrder stops with
                // a toast when nothing is selected.
                submitOrder(cartInfo, cartItems);
            } else if (view.getId() == 2131296949 || view.getId() == 2131297991) {
                toggleCheckAll();
            } else if (view.getId() == 2131297760) {
                deleteSelectedItems();
            } else if (view.getId() == R.id.textEighteen) {
                loadRecommendations();
            } else if (view.getId() == R.id.imageFour || view.getId() == R.id.imageEight) {
                // Opens the amount panel, or closes every panel if it is already open.
                toggleCartPanel();
            } else if (view.getId() == 2131297380 || view.getId() == 2131297360) {
                hideCartPanels();
            } else if (view.getId() == R.id.textTwentyOne) {
                // Shows the amount panel again in place of the coupon panel.
                setPreOrderCouponsVisible(false);
            } else if (view.getId() == R.id.imageSix) {
                // Leaves the freight detail and shows the amount panel again.
                showAmountDetail(false, null);
            }
        }
    };

    public final void loadCartInfo() {
        presenter.loadShopCart();
    }

    @Override
    public void showShopCart(ShopCartInfoEntry shopCartInfoEntry) {
        // The refresh and load-more spinners are stopped before the null check, so they also stop
        // when the presenter delivers no cart.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (shopCartInfoEntry == null) {
            return;
        }
        binding.stateLayout.showContent();
        cartInfo = shopCartInfoEntry;
        dataLoaded = true;
        // Stored for later use; the 5009 bus event also replaces this list.
        lackShoppingCartIds = cartInfo.getLackShoppingCartIds();

        if (cartInfo.isShowBought()) {
            binding.textTwenty.setVisibility(View.VISIBLE);
        } else {
            binding.textTwenty.setVisibility(View.GONE);
        }

        // The empty-cart header shows only when the total count is 0 and there are no gift-group
        // commodities. For example, a cart with 0 items but one gift commodity still hides it and
        // shows textSeventeen.
        if (cartInfo.getTotalCount() == 0 &&
                (cartInfo.getGiftGroup() == null || cartInfo.getGiftGroup().getCommodities() == null || cartInfo.getGiftGroup().getCommodities().size() == 0)) {
            emptyCartLayout.setVisibility(View.VISIBLE);
            binding.textSeventeen.setVisibility(View.GONE);
        } else {
            emptyCartLayout.setVisibility(View.GONE);
            binding.textSeventeen.setVisibility(View.VISIBLE);
        }

        if (cartInfo.getCouponODTOS() != null && cartInfo.getCouponODTOS().size() > 0) {
            couponListView.setVisibility(View.VISIBLE);
            exchangeCouponsAdapter.setNewData(cartInfo.getCouponODTOS());
        } else {
            couponListView.setVisibility(View.GONE);
        }

        // checkStatus 0 draws the check-all box unchecked; any other value draws it checked.
        if (cartInfo.getCheckStatus() == 0) {
            binding.imageFive.setImageResource(R.drawable.ic_checkbox_unselected);
        } else {
            binding.imageFive.setImageResource(R.drawable.ic_checkbox_selected);
        }
        binding.textTwentySeven.setText(cartInfo.getHeadTips());

        // Must run before the freight tip below, because it sets textTwentyFive, whose text
        // decides whether the tip gets a " |" separator.
        updateDiscountText();
        updateFreightLayout();

        // The checkout button is enabled only when something is selected and shows the count. For
        // example, 3 selected gives "去结算(3)"; 0 disables it and drops the count.
        if(cartInfo.getSelectedCount()>0){
            binding.textTwentyThree.setEnabled(true);
            binding.textTwentyThree.setText("去结算("+cartInfo.getSelectedCount()+")");
        }
        else {
            binding.textTwentyThree.setEnabled(false);
            binding.textTwentyThree.setText("去结算");
        }

        // A total that is non-numeric, zero or negative shows ¥0.00; a positive total is formatted
        // to 2 decimals.
        double allPrice;
        if (StringUtils.isNumeric(cartInfo.getSummationAndFreightFee())) {
            allPrice = Double.parseDouble(cartInfo.getSummationAndFreightFee());
            if (allPrice > 0) {
                StringUtils.setTextValue(binding.textTwentyEight, "¥" + PriceFormatter.format(allPrice, 2));
            } else {
                StringUtils.setTextValue(binding.textTwentyEight, "¥" + "0.00");
            }
        } else {
            StringUtils.setTextValue(binding.textTwentyEight, "¥" + "0.00");
        }
        // textTwentyFive holds "已减" only when there is a discount, so the tip gets " |" after it
        // only when a discount is shown beside it.
        if (AppUtils.isEmptyString(binding.textTwentyFive.getText().toString())) {
            StringUtils.setTipText(binding.textNineteen, cartInfo.getFreightFeeTips());
        } else {
            StringUtils.setTipText(binding.textNineteen, cartInfo.getFreightFeeTips() + " |");
        }

        // Rebuilds the flat row list in place from the new cart. The adapter is notified right
        // after.
        ShoppingCartHelper.buildCartItems(cartItems, cartInfo);

        cartAdapter.notifyDataSetChanged();

        // Refreshes the cached item counts and the cart badge count from the new data.
        ShoppingCartHelper.refreshCartNumberCache(cartItems);

        EventPoster.refreshCartCount(cartInfo.getTotalCount());

        commodityAdapter.notifyDataSetChanged();
        // Restores the saved position. For example, with 12 items it scrolls to position 11,
        // placed at the scrollOffset recorded by the scroll listener.
        if (scrollToBottom) {
            int itemCount = layoutManager.getItemCount();
            layoutManager.scrollToPositionWithOffset(itemCount - 1, scrollOffset);
        }
    }

    @Override
    public void showParseError(ParseErrorThrowableEntity entity) {
        ToastUtils.showToast(entity.getMsg());
        String code = entity.getCode();
        switch (code) {
            case "I0002":
            case "I0003":
            case "I0004":
            case "I0006":
                haveJuanEntities.get(selectedJuanIndex).setChecked(true);
                haveJuanAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Needs cartInfo to be set. For example, a value of "5" shows "已减" with the money unit and the
     * formatted amount and makes groupTwo visible. A value of "0" or a non-numeric value clears
     * both labels and hides groupTwo.
     */
    public final void updateDiscountText() {
        String discountText = "0.00";
        double discountTotal = 0;
        if (StringUtils.isNumeric(cartInfo.getDiscountTotalAndCoupon())) {
            discountTotal = Double.parseDouble(cartInfo.getDiscountTotalAndCoupon());
            if (discountTotal > 0) {
                discountText = PriceFormatter.format(discountTotal, 2);
            }
        }
        if (discountTotal > 0) {
            binding.textTwentyFive.setText("已减");
            binding.textTwentyFour.setText(App.getInstance().getText(R.string.money_unit)+discountText);
        } else {
            binding.textTwentyFive.setText("");
            binding.textTwentyFour.setText("");
        }
        if (discountTotal > 0) {
            binding.groupTwo.setVisibility(View.VISIBLE);
        } else {
            binding.groupTwo.setVisibility(View.GONE);
        }

    }

    /**
     * groupOne is shown only when cartInfo exists and its summationAndFreightFee parses to a
     * positive number. A missing cart hides it.
     */
    public final void updateFreightLayout() {
        if (cartInfo == null) {
            binding.groupOne.setVisibility(View.GONE);
            return;
        }
        double summationAndFreightFee =0;
        if(StringUtils.isNumeric(cartInfo.getSummationAndFreightFee())){
            summationAndFreightFee=Double.parseDouble(cartInfo.getSummationAndFreightFee());
        }
        if (summationAndFreightFee > 0) {
            binding.groupOne.setVisibility(View.VISIBLE);
        } else {
            binding.groupOne.setVisibility(View.GONE);
        }
    }

    public final void openCommodity(String commodityId, boolean showSpec) {
        CommodityActivity.openCommodity(getActivity(), commodityId, showSpec);
    }

    /**
     * Callers pass true when the row is currently unchecked (checkStatus 0). Both branches send
     * the same shoppingCartIds and shopId, but to different presenter calls: updateCartSelection
     * when true, fetchCartCheckout when false.
     */
    public final void updateCartCheck(List<String> shoppingCartIds, boolean checked) {
        Map<String, Object> params = new HashMap<>();
        if (checked) {
            params.put("shoppingCartIds", shoppingCartIds);
            params.put("shopId", App.getInstance().getShopId());
            presenter.updateCartSelection(params);
        } else {
            params.put("shoppingCartIds", shoppingCartIds);
            params.put("shopId", App.getInstance().getShopId());
            presenter.fetchCartCheckout(params);
        }
    }

    /**
     * Works like updateCartCheck, but for coupon rows. The ids here are user coupon ids from
     * handleCouponAction, sent under the shoppingCartIds key; true goes to getCartAddress and
     * false to loadCartInfo.
     */
    public final void updateCouponCheck(List<String> shoppingCartIds, boolean checked) {
        Map<String, Object> params = new HashMap<>();
        if (checked) {
            params.put("shoppingCartIds", shoppingCartIds);
            params.put("shopId", App.getInstance().getShopId());
            presenter.getCartAddress(params);
        } else {
            params.put("shoppingCartIds", shoppingCartIds);
            params.put("shopId", App.getInstance().getShopId());
            presenter.loadCartInfo(params);
        }
    }

    /**
     * Called for taps on rows of item type 12; it does nothing until both the cart and the adapter
     * exist.
     */
    public final void refreshCartAdapter() {
        if (cartInfo != null && cartAdapter != null) {
            ShoppingCartHelper.refreshInvalidateFooter(cartAdapter, cartInfo);
        }
    }

    /**
     * Only the first id in the coupon's list is sent; a null coupon or an empty id list sends
     * nothing.
     */
    public final void receiveExchangeCoupon(ExchangeCoupons coupons) {
        if (coupons == null) {
            return;
        }
        if (coupons.getCouponIds() != null && coupons.getCouponIds().size() > 0) {
            presenter.exchangeCoupons(App.getInstance().getShopId(), coupons.getCouponIds().get(0));
        }
    }

    public final void showExchangeCouponDialog(ExchangeCoupons coupon) {
        if (coupon == null) {
            return;
        }
        // The dialog hands back the coupon; only commodities marked selected in it are passed on.
        ExchangeCouponDialog dialog = new ExchangeCouponDialog(getActivity(), new ExchangeCouponDialog.OnExchangeListener() {
            @Override
            public void onExchange(ExchangeCoupons coupons) {
                if (coupons == null) {
                    return;
                }

                List<ExchangeCouponsCommodity> selectedCommodities = new ArrayList<>();
                for (ExchangeCouponsCommodity commodity : coupons.getCommodities()) {
                    if (commodity.isSelected()) {
                        selectedCommodities.add(commodity);
                    }
                }

                exchangeCouponForCommodity(coupons, selectedCommodities);
            }
        }, coupon);
        dialog.show();
    }


    @Override
    public void onCouponExchanged(ExchangeCoupons exchangeCoupon) {
        showExchangeCouponDialog(exchangeCoupon);
    }

    /**
     * Only the first selected commodity is sent with the coupon id, so choosing two commodities
     * exchanges just the first one.
     */
    public final void exchangeCouponForCommodity(ExchangeCoupons coupon, List<ExchangeCouponsCommodity> commodities) {
        if (coupon == null || commodities == null || commodities.size() == 0) {
            return;
        }
        ExchangeCouponsCommodity commodity = commodities.get(0);
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", commodity.getCommodityId());
        params.put("couponId", coupon.getCouponId());
        params.put("shopId", App.getInstance().getShopId());
        presenter.fetchCartCheck(params);
    }

    @Override
    public void showMessageWithTitle(String message,String title) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showError(String message) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        ToastUtils.showToast(message);
        if (!dataLoaded) {
            // The error page picks a no-network icon and text when there is no connection, and a
            // load-failure icon and text otherwise.
            if (NetworkUtils.isConnected(context)) {
                binding.stateLayout.showStatus(R.drawable.ic_error, "矮油，加载失败");
            } else {
                binding.stateLayout.showStatus(R.drawable.ic_no_network, "矮油，信号木有了");
            }
            dataLoaded = true;
        }
    }


    public final void trackFrequentlyPurchasedTab() {
        // Sends the frequently-purchased tab event with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        EventReporter.reportEvent(AnalyticsEvent.EVENT_FREQUENTLY_PURCHASED_TAB, params);
    }

    /**
     * Needs cartInfo to be set. true shows the coupon panel (layoutOne) inside layoutFour; false
     * shows the amount panel (layoutTwo).
     */
    public final void setPreOrderCouponsVisible(boolean visible) {
        if (visible) {
            binding.layoutTwo.setVisibility(View.GONE);
            binding.layoutOne.setVisibility(View.VISIBLE);
            binding.layoutThree.setVisibility(View.GONE);
            binding.layoutFour.setVisibility(View.VISIBLE);
            if (cartInfo.getPreOrderCouponODTOList() != null && cartInfo.getPreOrderCouponODTOList().size() > 0) {
                // For example, 2 auto-selected coupons give "已为您自动选择最佳优惠券2张，共可抵用¥" followed by the
                // cart's couponAmount.
                binding.textOne.setText("已为您自动选择最佳优惠券" + cartInfo.getPreOrderCouponODTOList().size() + "张，共可抵用¥" + cartInfo.getCouponAmount());
                couponAdapter.setNewData(cartInfo.getPreOrderCouponODTOList());
            } else {
                // With no coupons only the text is cleared; the adapter is given no new data.
                binding.textOne.setText("");
            }
        } else {
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.layoutOne.setVisibility(View.GONE);
            binding.layoutThree.setVisibility(View.GONE);
            binding.layoutFour.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown with a delay and dismissed by hideLoading.
        LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before the empty check. An empty message shows nothing, and
        // an exception from the toast is caught and ignored.
        Preconditions.checkNotNull(message);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            ArmsUtils.makeText(App.getInstance(), message);
        } catch (Exception e) {
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this fragment as the view and injects the presenter.
        DaggerShopCartFragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public FragmentShoppingCartBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentShoppingCartBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void initListeners() {
        // Every view in this block shares mainClickListener, which picks its action by the clicked
        // view's id.
        binding.imageThree.setOnClickListener(mainClickListener);
        binding.citySelectImage.setOnClickListener(mainClickListener);
        binding.textTwenty.setOnClickListener(mainClickListener);
        binding.imageFive.setOnClickListener(mainClickListener);
        binding.textTwentyTwo.setOnClickListener(mainClickListener);
        binding.textSeventeen.setOnClickListener(mainClickListener);
        binding.textTwentyOne.setOnClickListener(mainClickListener);
        binding.textEighteen.setOnClickListener(mainClickListener);
        binding.imageFour.setOnClickListener(mainClickListener);
        binding.imageSeven.setOnClickListener(mainClickListener);
        binding.layoutFour.setOnClickListener(mainClickListener);
        binding.layoutOne.setOnClickListener(mainClickListener);
        binding.imageSix.setOnClickListener(mainClickListener);
        binding.layoutThree.setOnClickListener(mainClickListener);
        binding.imageEight.setOnClickListener(mainClickListener);
        binding.textTwentyThree.setOnClickListener(mainClickListener);

        // Sends the user back to the home tab of MainActivity.
        goHomeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.exitWithMessage(getActivity(),"home",false);
            }
        });

        // The retry button on the error page reloads both the cart and the first page of
        // recommendations.
        binding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onEmpty() {

            }
            @Override
            public void onRetry() {
                refreshCart();
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // refreshCart does nothing when the user is logged out, so the spinner is stopped
                // here in that case. Load-more is turned back on because showCategoryCommodities
                // turns it off after the last page.
                refreshCart();
                if (!App.getInstance().isLoggedIn()) {
                    refreshLayout.finishRefresh();
                }
                binding.refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Asks for the next recommendation page; the presenter's answer is appended in
                // showCategoryCommodities.
                pageNum++;
                loadCommodityPage();
            }
        });
        cartAdapter.setOnItemClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelect(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartItem item = (ShoppingCartItem) adapter.getItem(position);
                // Rows of types 1, 4, 7, 10 and 13 open the commodity detail, and type 12
                // refreshes the invalid-items footer. Taps on any other row type are ignored.
                switch (item.getItemType()) {
                    case 1:
                    case 4:
                    case 7:
                    case 10:
                    case 13:
                        openCommodity(item.getCommodityId(), false);
                        break;
                    case 12:
                        refreshCartAdapter();
                        break;
                    default:
                        break;
                }
            }
        });

        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartItem item = (ShoppingCartItem) adapter.getItem(position);
                // Child views are routed by row type. Type 1 goes to the coupon delete and check
                // actions, 5 to handleCouponUse, 7 to handleCartItemAction, 8 to the promotion
                // actions and 11 to clearing invalid items. Types 4, 10 and 12 do nothing, and
                // every other type goes to handleItemAction.
                switch (item.getItemType()) {
                    case 1:
                        handleCouponAction(item, view);
                        break;
                    case 4:
                        break;
                    case 5:
                        handleCouponUse(item, view);
                        break;
                    case 7:
                        handleCartItemAction(item, view);
                        break;
                    case 8:
                        handlePromotionAction(item, view);
                        break;
                    case 10:
                    case 12:
                        break;
                    case 11:
                        handleCouponRefresh(item, view);
                        break;
                    default:
                        handleItemAction(item, view);
                        break;
                }
            }
        });

        cartAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ShoppingCartItem item = (ShoppingCartItem) adapter.getItem(position);
                // A long press on a row of type 7 or 13 asks to delete that single cart id.
                // Returning false leaves the long press unconsumed.
                if (item.getItemType() == 7 || item.getItemType() == 13) {
                    List<String> shoppingCartIds = new ArrayList<>();
                    shoppingCartIds.add(item.getShoppingCartId());
                    showBatchConfirm("确定要删除该商品吗？", shoppingCartIds);
                }
                return false;
            }
        });

        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                if (commodity != null) {
                    openCommodity(commodity.getCommodityId(), false);
                }
            }
        });

        commodityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cart badge reacts. An out-of-stock commodity shows a toast instead of
                // being added.
                if (view.getId() == R.id.tv_cart_badge) {
                    final CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
                    if (commodity == null) {
                        return;
                    }
                    if (commodity.isHasStock()) {
                        // MainActivity is looked up so the add-to-cart call can get its cart icon
                        // as a target. When it is not found, null is passed instead.
                        Activity mainAct = AppManager.getAppManager().findActivity(MainActivity.class);
                        MainActivity mainActivity = mainAct != null ? (MainActivity) mainAct : null;
                        // The label and badge text views are siblings of the tapped view, found
                        // through its parent.
                        CommodityCartHelper.addToCartFromView(ShopCartFragment.this, commodity, ShopCartFragment.this, view, mainActivity != null ? mainActivity.getShoppingCartIcon() : null, false, ((TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_cart_label)), ((TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_cart_badge)), new CartChangeListener() {
                            @Override
                            public void onCartRefresh() {
                            }

                            @Override
                            public void onCartClear() {
                                // When the cart helper reports onCartClear, the commodity is
                                // marked out of stock and only its grid cell is redrawn.
                                commodity.setHasStock(false);
                                commodityAdapter.notifyItemChanged(position);
                            }
                        });
                    } else {
                        ToastUtils.showToast("商品库存不足!");
                    }
                }
            }
        });

        binding.recyclerOne.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Equal first and last visible positions mean a single item fills the viewport.
                // Its top offset is then saved, and scrollToBottom tells showShopCart to restore
                // this position after the next redraw.
                if (firstItem == lastItem) {
                    //获取第一个可见项顶部的偏移量
                    View firstView = layoutManager.getChildAt(0);//第一个可见项
                    scrollOffset = firstView.getTop();//记录偏移量
                    scrollToBottom = true;
                } else {
                    scrollToBottom = false;
                }
            }
        });

        amountDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AmountDetail amountDetail = (AmountDetail) adapter.getItem(position);
                if (amountDetail == null) {
                    return;
                }
                // The coupon rows open the coupon panel. The freight row opens the freight detail
                // only when that detail is overweight, and the packing row opens the packing
                // dialog.
                if (view.getId() == R.id.lv_coupon || view.getId() == R.id.lv_coupon_amount) {
                    setPreOrderCouponsVisible(true);
                } else if (view.getId() == R.id.ll_waitConfirmFreight) {
                    if (amountDetail.isOverweight()) {
                        showAmountDetail(true, amountDetail);
                    }
                } else if(view.getId() == R.id.ll_view_packing){
                    Packing packing = amountDetail.getPacking();
                    showPackingDialog(packing);
                }
            }
        });

        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<Coupon> animals = adapter.getData();
                Coupon coupon_bean = (Coupon) adapter.getItem(position);
                // Works as an accordion. Tapping an expanded coupon collapses it; tapping a
                // collapsed one collapses all the others and expands it, so at most one is open at
                // a time.
                if(view.getId()==R.id.moreIV||view.getId()==2131296884) {
                    if (coupon_bean.isShowMore()) {
                        coupon_bean.setShowMore(false);
                        adapter.notifyItemChanged(position);
                    } else {
                        for (Coupon bean : animals) {
                            bean.setShowMore(false);
                        }
                        coupon_bean.setShowMore(true);
                        adapter.notifyDataSetChanged();
                    }

                    // When the last coupon is expanded, the list scrolls to its end so the
                    // expanded part can be seen.
                    if (position == animals.size() - 1) {
                        binding.recyclerTwo.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            }
        });
    }

    public final void refresh() {
        // The status bar is restyled only when this fragment's tag matches MainActivity's current
        // tab. The cart reload that follows always runs, although refreshCart itself may return
        // early.
        if (MainActivity.currentTab.equals(getTag())) {
            showCouponToast();
        }
        refreshCart();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refreshCart() {
        // Skipped when the user is logged out or the fragment is hidden. Otherwise it closes the
        // panels, resets paging to page 1 and requests the cart and the first recommendation page
        // together.
        if (!App.getInstance().isLoggedIn() || isHidden()) {
            return;
        }
        hideCartPanels();
        pageNum = 1;
        ShopAddressHelper.showLocationTitle(binding.textSixteen, 20);
        loadCartInfo();
        loadCommodityPage();
    }

    /**
     * Receives bus events tagged "ShoppingCart" on the main thread. Key 5009 is posted by
     * postOrderError in this class.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        switch (event.getKey()) {
            case 5001:
                refreshCart();
                break;
            case 5009:
                OrderErrorInfo orderErrorInfo = (OrderErrorInfo) event.getBody();
                // The order error's cart ids replace lackShoppingCartIds. When the list is empty
                // the cart is simply reloaded instead.
                lackShoppingCartIds = orderErrorInfo.getErrorShoppingCartIds();
                if (!ListUtils.isEmptyList(lackShoppingCartIds)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("shopId", App.getInstance().getShopId());
                    params.put("shoppingCartIds", lackShoppingCartIds);
                    // OTHER sends adjustType 1 and MINIMUM_ORDER_QUANTITY sends 2. Any other code
                    // sends the ids with no adjustType.
                    if (orderErrorInfo.getErrorCode() == DeliveryCheckResult.OTHER.getCode()) {
                        params.put("adjustType", 1);
                    }else if(orderErrorInfo.getErrorCode() == DeliveryCheckResult.MINIMUM_ORDER_QUANTITY.getCode()) {
                        params.put("adjustType", 2);
                    }
                    presenter.fetchCartItems(params);
                } else {
                    refreshCart();
                }
                break;
            case 5066:
                // Opens the cart tab's location check after a 300 ms delay.
                new Handler().postDelayed(() -> showCartTab(), 300L);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the page given by pageNum with 20 items per page; the shop id is sent under "lid".
     */
    public final void loadCommodityPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("ui", "5");
        params.put("lid", App.getInstance().getShopId());
        params.put("chanl", "0");
        params.put("p", pageNum);
        params.put("ps", 20);
        presenter.loadCategoryCommodities(params);
    }

    @Override
    public void showCategoryCommodities(PageInfoObj<List<CategoryCommodity>> pageInfoObj) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A null page hides the grid's title view and keeps the current grid data.
        if (pageInfoObj == null) {
            commodityHeaderEmptyView.setVisibility(View.GONE);
            return;
        }
        List<CategoryCommodity> commoditieis = pageInfoObj.getList();
        if (pageNum == 1) {
            commodityAdapter.setNewData(commoditieis);
        } else {
            commodityAdapter.addData(commoditieis);
        }
        // The grid's title view is shown only when the grid holds at least one commodity after the
        // merge.
        if (commodityAdapter.getData().isEmpty()) {
            commodityHeaderEmptyView.setVisibility(View.GONE);
        } else {
            commodityHeaderEmptyView.setVisibility(View.VISIBLE);
        }
        // On the last page, load-more is turned off and loadMoreLayout is shown. onRefresh turns
        // load-more back on.
        if (pageInfoObj.isHasNextPage()) {
            loadMoreLayout.setVisibility(View.GONE);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            loadMoreLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles check, plus, minus and count taps for the row types routed here. Plus stops at 99,
     * the same limit as the quantity dialog.
     */
    public final void handleItemAction(ShoppingCartItem item, View view) {
        if (view.getId() == R.id.iv_check_status) {
            List<String> shoppingCartIds = new ArrayList<>();
            shoppingCartIds.add(item.getShoppingCartId());
            if (item.getCheckStatus() == 0) {
                updateCartCheck(shoppingCartIds, true);
            } else {
                updateCartCheck(shoppingCartIds, false);
            }
        } else
            if (view.getId() == R.id.iv_increase) {
            if(item.getNum()>=99){
                return;
            }
            increaseQuantity(item);
        } else if (view.getId() == R.id.iv_decline) {
            // At or below a positive minimum order quantity, minus asks to delete the row. For
            // example, with a minimum of 3 and a count of 3 it asks instead of lowering the count.
            // Without a minimum, a count of 1 asks through the single-item dialog, and higher
            // counts go to removeCartItem.
            if (item.getMinOrderQuantity() > 0 && item.getNum() <= item.getMinOrderQuantity()) {
                List<String> shoppingCartIds = new ArrayList<>();
                shoppingCartIds.add(item.getShoppingCartId());
                showBatchConfirm("确定要删除该商品吗？", shoppingCartIds);
            } else {
                if (item.getNum() <= 1) {
                    showSingleItemConfirm("确定要删除该商品吗？", item);
                } else {
                    removeCartItem(item);
                }
            }
        } else if (view.getId() == R.id.tv_goods_num) {
            showQuantityDialog(item);
        }
    }

    /**
     * shoppingCartId must be a numeric string, because it is sent as an int; a non-numeric id
     * throws NumberFormatException here.
     */
    public final void removeCartItem(ShoppingCartItem item) {
        if (item == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", App.getInstance().getShopId());
        params.put("shoppingCartId", Integer.parseInt(item.getShoppingCartId()));
        presenter.loadCartRecommend(params);
    }

    /**
     * The new count is sent even when it is below the minimum, and a toast then shows the minimum.
     * For example, a minimum of 5 and an input of 2 sends 2 and shows "该商品最少购买5件".
     */
    public final void updateCommodityNum(ShoppingCartItem item, int number) {
        Map<String, Object> params = new HashMap<>();
        params.put("num", number);
        params.put("commodityId", item.getCommodityId());
        params.put("shopId", App.getInstance().getShopId());
        params.put("shoppingCartId", Integer.parseInt(item.getShoppingCartId()));
        presenter.updateCartItem(params);
        if (item.getMinOrderQuantity() > 0 && number < item.getMinOrderQuantity()) {
            ToastUtils.showToast("该商品最少购买" + item.getMinOrderQuantity() + "件");
        }
    }


    /**
     * Sends an append count of "1" together with the row's process id; the cart id must be
     * numeric.
     */
    public final void increaseQuantity(ShoppingCartItem item) {
        if (item == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appendNum", "1");
        params.put("commodityId", item.getCommodityId());
        params.put("processId", item.getProcessId());
        params.put("shopId", App.getInstance().getShopId());
        params.put("shoppingCartId", Integer.parseInt(item.getShoppingCartId()));
        presenter.fetchCartInfoOrRelogin(params);
    }

    /**
     * Row type 7 uses the same check, plus, minus and count rules as handleItemAction.
     */
    public final void handleCartItemAction(ShoppingCartItem item, View view) {
        if (view.getId() == R.id.iv_check_status) {
            List<String> shoppingCartIds = new ArrayList<>();
            shoppingCartIds.add(item.getShoppingCartId());
            if (item.getCheckStatus() == 0) {
                updateCartCheck(shoppingCartIds, true);
            } else {
                updateCartCheck(shoppingCartIds, false);
            }
        } else
            if (view.getId() == R.id.iv_increase) {
            if(item.getNum()>=99){
                return;
            }
            increaseQuantity(item);
        } else
                if (view.getId() == R.id.iv_decline) {
            if (item.getMinOrderQuantity() > 0 && item.getNum() <= item.getMinOrderQuantity()) {
                List<String> shoppingCartIds = new ArrayList<>();
                shoppingCartIds.add(item.getShoppingCartId());
                showBatchConfirm("确定要删除该商品吗？", shoppingCartIds);
            } else {
                if (item.getNum() <= 1) {
                    showSingleItemConfirm("确定要删除该商品吗？", item);
                } else {
                    removeCartItem(item);
                }
            }
        } else if (view.getId() == R.id.tv_goods_num) {
            showQuantityDialog(item);
        }
    }

    public final void handleCouponAction(ShoppingCartItem item, View view) {

        // Cancelling the exchange coupon is confirmed first, because it also removes the matching
        // commodity. The positive button closes the dialog before it sends the removal.
        if (view.getId() == R.id.iv_delete) {
            if (cancelCouponDialog == null || !cancelCouponDialog.isDialogShowing()) {
                cancelCouponDialog = AlertDialogBuilder.newBuilder(AppManager.getAppManager().getTopActivity()).setTitle("取消使用兑换券").setMessage("取消使用兑换券将为您删除相应商品").setPositiveButton("取消使用", new AlertDialogBuilder.PositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cancelCouponDialog != null) {
                            cancelCouponDialog.dismiss();
                        }
                        removeCouponFromItem(item);
                    }
                }).setPositiveColor(Color.parseColor("#666666")).setNegativeButton("再想想", new AlertDialogBuilder.NegativeClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cancelCouponDialog != null) {
                            cancelCouponDialog.dismiss();
                        }
                    }
                }).create().showDialog();
            }
        } else
                if (view.getId() == R.id.iv_check_status) {
            // The check box does nothing for unavailable coupons (availableStatus 0) or for
            // invalidateType 1 or 2.
            if(item.getAvailableStatus()==0||item.getInvalidateType()==1||item.getInvalidateType()==2){
                return;
            }
            List<String> shoppingCartIds = new ArrayList<>();
            shoppingCartIds.add(item.getUserCouponId());
            if (item.getCheckStatus() == 0) {
                updateCouponCheck(shoppingCartIds, true);
            } else {
                updateCouponCheck(shoppingCartIds, false);
            }
        }
    }

    public final void handlePromotionAction(ShoppingCartItem item, View view) {
        if (view.getId() == R.id.iv_special_check) {
            List<String> shoppingCartIds = new ArrayList<>();
            // Checks or unchecks every cart row of this promotion in one request, using ids taken
            // from cartInfo.
            shoppingCartIds = ShoppingCartHelper.getPromotionCartIds(item.getPromotionId(), cartInfo);
            if (item.getCheckStatus() == 0) {
                updateCartCheck(shoppingCartIds, true);
            } else {
                updateCartCheck(shoppingCartIds, false);
            }
        } else if (view.getId() == R.id.tv_full_supply || view.getId() == R.id.tv_no_full_supply) {
            // Both supply buttons open CouponUseActivity in mode 3 for this promotion;
            // handleCouponUse uses mode 2.
            CouponUseActivity.launch(3, item.getPromotionId(), false);
        }
    }

    public final void removeCouponFromItem(ShoppingCartItem item) {
        // Sends the commodity, the shop and the row's user coupon id to presenter.loadCartTotal.
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", item.getCommodityId());
        params.put("shopId", App.getInstance().getShopId());
        params.put("couponId", item.getUserCouponId());
        presenter.loadCartTotal(params);
    }

    public final void handleCouponUse(ShoppingCartItem item, View view) {
        if (view.getId() == R.id.tv_full_supply || view.getId() == R.id.tv_no_full_supply) {
            CouponUseActivity.launch(2, item.getPromotionId(), false);
        }
    }

    public final void handleCouponRefresh(ShoppingCartItem item, View view) {
        // Only the clear button of the invalid-items row reacts.
        if (view.getId() == R.id.fl_invalid_clear) {
            removeLackCommodities();
        }
    }

    /**
     * The invalid cart ids are taken from cartInfo and removed straight away, with no confirm
     * dialog.
     */
    public final void removeLackCommodities() {
        List<String> shoppingCartIds = new ArrayList<>();
        shoppingCartIds = ShoppingCartHelper.getInvalidateCartIds(cartInfo);
        removeCartItems(shoppingCartIds);
    }

    public final void deleteSelectedItems() {
        List<String> ids = new ArrayList<>();
        // The checked ids are read from the rendered rows, not from cartInfo. With none checked, a
        // toast asks the user to select items.
        ids = ShoppingCartHelper.getCheckedShoppingCartIds(cartItems);
        if (ids.size() > 0) {
            showBatchConfirm("确定要删除已选中的商品?", ids);
        } else {
            ToastUtils.showToast("请选勾选需要删除的商品!");
        }
    }

    public final void showQuantityDialog(final ShoppingCartItem item) {
        if (item == null) {
            return;
        }
        // The dialog starts with the current count and caps input at 99. An empty input or an
        // unchanged count does nothing; 0 or less asks to delete, and any other value is sent as
        // the new count.
        final int num = item.getNum();
        EditDialog editDialog = new EditDialog.EditDialogBuilder(getActivity()).setMaxValue(99).setContent(num + "").setConfirmListener(new EditDialog.ConfirmListener() {
            @Override
            public void onConfirm(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                int inputNum = Integer.parseInt(result);
                if (num != inputNum) {
                    if (inputNum <= 0) {
                        List<String> ids = new ArrayList<>();
                        ids.add(item.getShoppingCartId());
                        showBatchConfirm("确定要删除该商品吗？", ids);
                    } else {
                        updateCommodityNum(item, inputNum);
                    }
                }
            }
        }).build();
        editDialog.show();
    }

    /**
     * A null list sends nothing; an empty list is still sent.
     */
    public final void removeCartItems(List<String> ids) {
        if (ids == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("shoppingCartIds", ids);
        params.put("shopId", App.getInstance().getShopId());
        presenter.fetchCartPromotion(params);
    }

    public final void toggleCheckAll() {
        Map<String, Object> params = new HashMap<>();
        // Sends the opposite of the cart's check-all state: "1" when it is 0, otherwise "0". Needs
        // cartInfo to be set.
        params.put("checkStatus", cartInfo.getCheckStatus() == 0 ? "1" : "0");
        params.put("shopId", App.getInstance().getShopId());
        presenter.fetchCartSummary(params);
    }

    public final void loadRecommendations() {
        presenter.loadHaveCoupons();
    }

    @Override
    public void showHaveCoupons(List<HaveJuanEntity> haveJuanEntities) {
        // An empty list only shows a toast. Otherwise the dialog must be built before refreshData,
        // because showCouponDialog creates haveJuanAdapter.
        if (ListUtils.isEmptyList(haveJuanEntities)) {
            ToastUtils.showToast("暂时没有可领的优惠券!");
        } else {
            this.haveJuanEntities = haveJuanEntities;
            showCouponDialog();
            haveJuanAdapter.refreshData(this.haveJuanEntities);
        }
    }

    public void showCouponDialog() {
        // Any open coupon dialog is dismissed and a new dialog and views are built, so the
        // listeners below always point at the current list.
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
        couponDialog = new Dialog(context, R.style.Dialog);
        couponDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_apply_coupon, null);
        couponDialogTitle = couponDialogView.findViewById(R.id.text_not_available);
        panelLayout = couponDialogView.findViewById(R.id.layout_five);
        couponDialogTitle.setText("领取优惠券");
        panelLayout.setVisibility(View.GONE);
        couponRecyclerView = couponDialogView.findViewById(R.id.idqr);
        couponDialogClose = couponDialogView.findViewById(R.id.image_one);
        couponDialog.setContentView(couponDialogView);
        Window window = couponDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 弹窗高度为屏幕高度的 60%，宽度占满屏幕
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = (int) (display.getHeight() * 0.6);
        layoutParams.width = display.getWidth();
        window.setAttributes(layoutParams);
        couponDialog.show();
        couponDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
            }
        });
        couponRecyclerView.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        haveJuanAdapter = new JuanHaveAdapter(context, haveJuanEntities);
        couponRecyclerView.setAdapter(haveJuanAdapter);
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(getContext())
                .setOrientation(2)
                .setColor(getResources().getColor(R.color.color_app_bg))
                .setThickness(1)
                .setPadding(10.0F)
                .build();
        couponRecyclerView.addItemDecoration(divider);
        haveJuanAdapter.setOnItemActionListener(new JuanHaveAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(final View view, final int position) {
                // The index is saved before the id check, so every action on a row, including
                // expand and collapse, moves selectedJuanIndex to that row.
                selectedJuanIndex = position;
                if (view.getId() == R.id.text_root) {
                    // Works as an accordion, like the pre-order coupon list: at most one row's
                    // details are shown. When the last row opens, the list scrolls to its end.
                    if (haveJuanEntities.get(position).isShow()) {
                        haveJuanEntities.get(position).setShow(false);
                        haveJuanAdapter.refreshData(haveJuanEntities);
                    } else {
                        for (HaveJuanEntity bean : haveJuanEntities) {
                            bean.setShow(false);
                        }
                        haveJuanEntities.get(position).setShow(true);
                        haveJuanAdapter.refreshData(haveJuanEntities);
                    }
                    if (position == haveJuanEntities.size() - 1) {
                        couponRecyclerView.smoothScrollToPosition(haveJuanAdapter.getItemCount() - 1);
                    }
                } else if (view.getId() == R.id.text_consume_coins_exchange) {
                    // Claiming sends the row's publish rule id and coupon id. onJuanResult and
                    // showParseError later change the row at selectedJuanIndex, so that index must
                    // still point at the tapped row.
                    presenter.loadCouponBean(haveJuanEntities.get(selectedJuanIndex).getPublishRuleId(), haveJuanEntities.get(selectedJuanIndex).getCouponId());
                }
            }
        });
    }

    @Override
    public void onJuanResult(NullJuanBean nullJuanBean) {
        ToastUtils.showToast(nullJuanBean.getMessage());
        // Lowers the remaining quantity by one, for example 3 to 2; at 0 it stays 0. The message
        // is shown either way.
        int juanLimit = haveJuanEntities.get(selectedJuanIndex).getLimitQuantity();
        if (juanLimit > 0) {
            haveJuanEntities.get(selectedJuanIndex).setLimitQuantity(juanLimit - 1);
        }
        haveJuanAdapter.refreshData(haveJuanEntities);
    }

    @Override
    public void onOrderCreated(CreateOrderEntity createOrderEntity) {
        if (createOrderEntity == null) {
            return;
        }
        // The error code picks the next step. TIME_VARY offers the presale choices; OTHER and
        // MINIMUM_ORDER_QUANTITY show a message whose confirm posts the cart ids back as a 5009
        // event; any other result opens the order page.
        final DeliveryCheckResult deliveryCheckResult = DeliveryCheckResult.fromCode(createOrderEntity.getErrCode());
        switch (deliveryCheckResult) {
            case TIME_VARY:
                showPresaleDialog(createOrderEntity.getPreShoppingODTOs());
                break;
            case OTHER:
                showOrderDialog(null, createOrderEntity.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // OTHER passes the lacking cart ids, so the 5009 handler sends adjustType
                        // 1.
                        OrderErrorInfo errorInfo = new OrderErrorInfo(deliveryCheckResult.getCode(), deliveryCheckResult.getMsg(), createOrderEntity.getLackShoppingCartIds());
                        postOrderError(errorInfo);
                    }
                });
                break;
            case MINIMUM_ORDER_QUANTITY:
                showOrderDialog(null, createOrderEntity.getErrMsg(), new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // MINIMUM_ORDER_QUANTITY passes the minimum-quantity cart ids, so the 5009
                        // handler sends adjustType 2.
                        OrderErrorInfo errorInfo = new OrderErrorInfo(deliveryCheckResult.getCode(), deliveryCheckResult.getMsg(), createOrderEntity.getMinOrderQuantityShoppingCartIds());
                        postOrderError(errorInfo);
                    }
                });
                break;
            default:
                // The created order is passed to CreateOrderActivity under the "info" key.
                Intent intent = new Intent(context, CreateOrderActivity.class);
                intent.putExtra("info", createOrderEntity);
                startActivity(intent);
                break;
        }
    }

    /**
     * Closes every bottom panel; refreshCart also calls this before it reloads.
     */
    public final void hideCartPanels() {
        binding.layoutTwo.setVisibility(View.GONE);
        binding.layoutOne.setVisibility(View.GONE);
        binding.layoutThree.setVisibility(View.GONE);
        binding.layoutFour.setVisibility(View.GONE);
    }

    public final void toggleCartPanel() {
        // layoutFour's visibility is the open flag. When it is closed, the amount panel is shown
        // with rows rebuilt from the current cartInfo and scrolled to the top.
        if (binding.layoutFour.getVisibility() == View.GONE) {
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.layoutOne.setVisibility(View.GONE);
            binding.layoutThree.setVisibility(View.GONE);
            binding.layoutFour.setVisibility(View.VISIBLE);
            amountDetailAdapter.setNewData(buildAmountDetails(cartInfo));
            binding.recyclerThree.scrollToPosition(0);
        } else {
            hideCartPanels();
        }
    }

    public final void showPackingDialog(Packing packing) {
        // Any earlier packing dialog is closed first; a null packing only closes it.
        if (packingDialog != null) {
            this.packingDialog.dismiss();
            this.packingDialog = null;
        }
        if (packing != null) {
            this.packingDialog = new PackingDialog(getActivity(), packing, null);
            packingDialog.show();
        }
    }

    /**
     * true needs a non-null amountDetail and shows the freight breakdown (layoutThree). The
     * overweight line is filled only when overweight is set, and otherwise shows "--" and hides
     * groupThree.
     */
    public final void showAmountDetail(boolean visible, AmountDetail amountDetail) {
        if (visible) {
            binding.layoutTwo.setVisibility(View.GONE);
            binding.layoutOne.setVisibility(View.GONE);
            binding.layoutThree.setVisibility(View.VISIBLE);
            binding.layoutFour.setVisibility(View.VISIBLE);
            binding.textSix.setText("¥" + amountDetail.getBaseFreightAmount());
            StringUtils.setOldPrice(binding.textEight, amountDetail.getOldFreightFee(), amountDetail.getBaseFreightAmount());
            binding.textFive.setText(amountDetail.getFreightAmountTips());
            if (amountDetail.isOverweight()) {
                binding.textNine.setText("¥" + amountDetail.getOverweightFreightAmount());
                binding.textTen.setText(amountDetail.getOverweightFreightTips());
                binding.groupThree.setVisibility(View.VISIBLE);
            } else {
                binding.textNine.setText("--");
                binding.textTen.setText("--");
                binding.groupThree.setVisibility(View.GONE);
            }
            binding.textFourteen.setText("¥" + amountDetail.getFreightAmount());
        } else {
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.layoutOne.setVisibility(View.GONE);
            binding.layoutThree.setVisibility(View.GONE);
            binding.layoutFour.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns an empty list for a null cart. The main order entry (type 1) is added only when
     * summation or summationAndGift is positive, and it carries the cart-level coupons and
     * discounts.
     */
    public final List<AmountDetail> buildAmountDetails(ShopCartInfoEntry cartInfo) {
        List<AmountDetail> amountDetails = new ArrayList<>();
        if (cartInfo == null) {
            return amountDetails;
        }

        String summationStr = cartInfo.getSummation();
        double summation = 0;
        if(StringUtils.isNumeric(summationStr)) {
            summation = Double.parseDouble(summationStr);
        }
        String summationAndGiftStr = cartInfo.getSummationAndGift();
        double summationAndGift = 0;
        if (StringUtils.isNumeric(summationAndGiftStr)) {
            summationAndGift = Double.parseDouble(summationAndGiftStr);
        }

        if (summation > 0 || summationAndGift > 0) {
            AmountDetail amountDetail = new AmountDetail();
            amountDetail.setType(1);
            amountDetail.setTitle("示例商城");
            amountDetail.setArrivalTime(null);
            amountDetail.setCommodityAmount(cartInfo.getSummationAndGift());
            amountDetail.setDiscountTotal(cartInfo.getDiscountTotal());
            amountDetail.setCouponAmount(cartInfo.getCouponAmount());
            amountDetail.setPreOrderCouponODTOList(cartInfo.getPreOrderCouponODTOList());
            amountDetail.setTotalAmount(cartInfo.getSummationAndFreightFee());
            amountDetail.setPacking(cartInfo.getPacking());
            amountDetail.setBaseFreightAmount(cartInfo.getBaseFreightFee());
            amountDetail.setFreightAmountTips(cartInfo.getHeadTips());
            amountDetail.setFreightAmount(cartInfo.getFreightFee());
            amountDetail.setOverweightFreightAmount(cartInfo.getOverweightFreightFee());
            amountDetail.setOverweightFreightTips(cartInfo.getOverweightTips());
            amountDetail.setOldFreightFee(cartInfo.getOldFreightFee());
            amountDetail.setOldTotalFreightFee(cartInfo.getOldTotalFreightFee());
            amountDetail.setOverweight(cartInfo.isOverweight());
            amountDetails.add(amountDetail);
        }

        // Each cloud group with a positive total becomes a type 2 entry numbered by its place in
        // the full list. For example, totals of 0, 8 and 5 give "团购·订单2" and "团购·订单3". Groups have
        // no discount, coupon or old-fee values and use the cart's packing.
        if (cartInfo.getCloudGroups() != null && cartInfo.getCloudGroups().size() > 0) {
            for (int index = 0; index < cartInfo.getCloudGroups().size(); index++) {
                CloudGroup cloudGroup = cartInfo.getCloudGroups().get(index);
                double amount = 0;
                if (StringUtils.isNumeric(cloudGroup.getTotalAmount())) {
                    amount = Double.parseDouble(cloudGroup.getTotalAmount());
                }
                if (amount <= 0) {
                    continue;
                }
                AmountDetail amountDetail = new AmountDetail();
                amountDetail.setType(2);
                amountDetail.setTitle("团购·订单" + (index + 1));
                amountDetail.setArrivalTime(cloudGroup.getArrivalTime());
                amountDetail.setCommodityAmount(cloudGroup.getCommodityAmount());
                amountDetail.setDiscountTotal(null);
                amountDetail.setCouponAmount(null);
                amountDetail.setPreOrderCouponODTOList(null);
                amountDetail.setTotalAmount(cloudGroup.getTotalAmount());
                amountDetail.setPacking(cartInfo.getPacking());
                amountDetail.setBaseFreightAmount(cloudGroup.getBaseFreightAmount());
                amountDetail.setFreightAmountTips(cloudGroup.getFreightAmountTips());
                amountDetail.setFreightAmount(cloudGroup.getFreightAmount());
                amountDetail.setOverweightFreightAmount(cloudGroup.getOverweightFreightAmount());
                amountDetail.setOverweightFreightTips(cloudGroup.getOverweightFreightTips());
                amountDetail.setOldFreightFee(null);
                amountDetail.setOldTotalFreightFee(null);
                amountDetail.setOverweight(cloudGroup.isOverweight());
                amountDetails.add(amountDetail);
            }
        }
        return amountDetails;
    }

    /**
     * The host activity must be MainActivity, because of the cast.
     */
    private void showCartTab() {
       ((MainActivity)getActivity()).checkLocationPermission(true);
    }


    /**
     * Passes the row but no id list, so confirming the dialog removes through removeCartItem.
     */
    public final void showSingleItemConfirm(String message, ShoppingCartItem item) {
        showConfirmDialog(message, item, null);
    }

    /**
     * Passes ids but no row, so confirming the dialog removes them all through removeCartItems.
     */
    public final void showBatchConfirm(String message, List<String> cartIds) {
        showConfirmDialog(message, null, cartIds);
    }

    private void confirmRemove(ShoppingCartItem item, List<String> cartIds, View v) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        // A row takes precedence over an id list; callers pass only one of them.
        if (item != null) {
            removeCartItem(item);
        } else if (cartIds != null) {
            removeCartItems(cartIds);
        }
    }

    private void dismissConfirmDialog(View v) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    public final void showCouponToast() {
        // Despite the name, no toast is shown: it sets the status bar to the app background colour
        // and makes it transparent.
        StatusBarUtils.setStatusBarColor(getActivity(), ResourceUtils.getColor(context, R.color.color_app_bg), 0);
        StatusBarUtils.setTransparentStatusBar(getActivity());
    }

    public final void adjustTopMargin() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.cartBottomLayout.getLayoutParams();
        // Pushes the bottom layout down by the status bar height, which allows for the transparent
        // status bar set in showCouponToast.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context);
        binding.cartBottomLayout.setLayoutParams(layoutParams);
    }

    public final void openShopSelection() {
        SelectShopAndAddressActivity.launch(getActivity(), false, 2);
    }

    public final void postOrderError(OrderErrorInfo errorInfo) {
        // Reaches this fragment's own onShoppingCartMessageEvent under key 5009, and any other
        // subscriber that uses the "ShoppingCart" tag.
        EventBus.getDefault().post(new MessageEvent(5009, errorInfo), "ShoppingCart");
    }

    /**
     * Pays for one choice from the presale dialog. The items are rebuilt from the presale's own
     * cart into a local list, so the screen's cartItems stays as it is. The shoppingCartIds sent
     * are those of the presale commodities. summationAndFreightFee also comes from the presale's
     * own cart.
     */
    public final void submitPresaleOrder(Presale presaleItem) {
        if (presaleItem == null) {
            return;
        }
        ShopCartInfoEntry shopCartInfoEntry = presaleItem.getShoppingCartODTO();
        if (shopCartInfoEntry == null) {
            return;
        }
        ArrayList<ShoppingCartItem> cartItems = new ArrayList<>();
        ShoppingCartHelper.buildCartItems(cartItems, shopCartInfoEntry);
        List<String> orderCommodityIds = new ArrayList<>();
        // Commodity ids and gift ids come from the checked rows of the presale's own cart, not
        // from the screen's rows.
        orderCommodityIds = ShoppingCartHelper.getCheckedCommodityIds(cartItems);

        List<String> checkedShoppingCartIds = new ArrayList<>();
        if (presaleItem.getCommodities() != null) {
            for (PresaleCommodity commodity : presaleItem.getCommodities()) {
                checkedShoppingCartIds.add(commodity.getShoppingCartId());
            }
        }
        Map<String, Object> params = new HashMap<>();

        params.put("couponId", "");
        params.put("giftIds", ShoppingCartHelper.getCheckedCouponIds(cartItems));
        params.put("orderCommodityIds", orderCommodityIds);
        params.put("shoppingCartIds", checkedShoppingCartIds);

        params.put("shopId", App.getInstance().getShopId());
        params.put("orderSourceType", 17);
        params.put("useMemberPoints", "");
        params.put("withoutCoupon", false);
        params.put("checkOrderChange", shopCartInfoEntry.getCheckOrderChange());
        params.put("summationAndFreightFee", shopCartInfoEntry.getSummationAndFreightFee());
        presenter.submitOrder(params);
    }

    public final void submitOrder(ShopCartInfoEntry cartInfo, List<ShoppingCartItem> cartItems) {
        if (cartInfo == null || cartItems == null) {
            return;
        }
        // A selected count of 0 stops here with a toast, before any ids are collected.
        if (cartInfo.getSelectedCount() == 0) {
            ToastUtils.showToast("请先选中要结算的商品!");
            return;
        }

        List<String> orderCommodityIds = new ArrayList<>();
        orderCommodityIds = ShoppingCartHelper.getCheckedCommodityIds(cartItems);
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", "");
        params.put("giftIds", ShoppingCartHelper.getCheckedCouponIds(cartItems));
        params.put("orderCommodityIds", orderCommodityIds);
        params.put("shopId", App.getInstance().getShopId());
        params.put("orderSourceType", 17);
        params.put("useMemberPoints", "");
        params.put("withoutCoupon", false);
        params.put("checkOrderChange", cartInfo.getCheckOrderChange());
        // summationAndFreightFee is read from the field, not from the parameter. The checkout
        // click passes the field itself, so both are the same object there.
        params.put("summationAndFreightFee", this.cartInfo.getSummationAndFreightFee());
        presenter.submitOrder(params);
    }

    public void showOrderDialog(String title, String content, ConfirmDialog.OnConfirmListener mOnConfirmListener) {
        // Uses the default confirm button text.
        showOrderDialogWithButton(title, content, null, mOnConfirmListener);
    }

    /**
     * Kept so a new presale list first closes any earlier presale dialog.
     */
    public PresaleDialog presaleDialog;

    public final void showPresaleDialog(List<Presale> presaleList) {
        if (presaleDialog != null) {
            presaleDialog.dismiss();
            presaleDialog = null;
        }
        // An empty or null list leaves no dialog open, because the previous one was already
        // dismissed. Otherwise the first option starts out selected.
        if (presaleList == null || presaleList.isEmpty()) return;
        // 默认选中第一个
        presaleList.get(0).setSelected(true);
        presaleDialog = new PresaleDialog(getActivity(), presaleList, new ResultCallback<Presale>() {
            @Override
            public void onResult(Presale result) {
                // The chosen option is submitted as its own order; cancelling does nothing.
                submitPresaleOrder(result);
            }

            @Override
            public void onCancel() {
            }
        });
        presaleDialog.show();
    }

    /**
     * confirmDialog holds the delete confirmation; messageDialog holds the order message dialog,
     * which is replaced on each call.
     */
    public AlertDialogBuilder confirmDialog;
    public ConfirmDialog messageDialog;

    public final void showConfirmDialog(String message, final ShoppingCartItem item, final List<String> cartIds) {
        // Only one confirmation can be open at a time. While it is showing, a new request such as
        // another long press is ignored and its ids are dropped.
        if (confirmDialog == null || !confirmDialog.isDialogShowing()) {
            confirmDialog = AlertDialogBuilder.newBuilder(AppManager.getAppManager().getTopActivity()).setTitle("提示").setMessage(message).setPositiveButton("确定", new AlertDialogBuilder.PositiveClickListener() {
                @Override
                public void onClick(View view) {
                    confirmRemove(item, cartIds, view);
                }
            }).setNegativeButton("取消", new AlertDialogBuilder.NegativeClickListener() {
                @Override
                public void onClick(View view) {
                    dismissConfirmDialog(view);
                }
            }).setCloseMode(1).create().showDialog();
        }
    }

    public void showOrderDialogWithButton(String title, String content, String buttonText, ConfirmDialog.OnConfirmListener mOnConfirmListener) {

        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }

        // Empty arguments fall back to defaults: "下单提醒" for the title, an empty message, and "确定"
        // for the button.
        String mTitle = "下单提醒";
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
        }
        String mMessage = "";
        if (!TextUtils.isEmpty(content)) {
            mMessage = content;
        }

        String mConfirmText = "确定";
        if (!TextUtils.isEmpty(buttonText)) {
            mConfirmText = buttonText;
        }
        // The dialog has no cancel button and ignores touches outside it, so it closes through the
        // confirm listener.
        messageDialog = new ConfirmDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setCancelVisible(false)
                .setConfirmText(mConfirmText)
                .setOnConfirmListener(mOnConfirmListener)
                .create();
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }
}

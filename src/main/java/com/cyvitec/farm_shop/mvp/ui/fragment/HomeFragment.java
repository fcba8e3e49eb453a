/*
 * Drives the shop's home screen. The presenter delivers a Home object to showHome, which stores it
 * in the static homeData and rebuilds the scrolling section container: the header view first, then
 * one view per Model, chosen by item type in addSection. Banners, hot-word banners, menus, image
 * floors, commodity rows, a flash-sale countdown and a tab pager of HomeCommodityFragment pages
 * are all built from that data, and their taps end in onModelItemClick, the commodity opener or
 * the cart helper. The app bar offset listener switches between the expanded header and a
 * collapsed top bar and slides the floating ad aside. Each rebuild starts a chain of startup
 * dialogs that advances on every dismissal, while refresh throttles reloads and refetches the home
 * data only when none is cached or a pull or retry forces it.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import net.shop.NearestShopApi;
import com.cyvitec.farm_shop.app.permissions.PermissionsUtil;
import app.util2.CartChangeListener;
import app.util2.CommodityCartHelper;
import app.util2.EventPoster;
import app.util2.HomeItemUtils;
import app.util2.HotWordConverter;
import app.util2.LoadingDialogManager;
import app.util2.LocationHelper;
import app.util2.NavigationUtils;
import app.util2.NetworkUtils;
import app.util2.ResourceUtils;
import app.dialog.ResultCallback;
import app.util2.ScreenUtils2;
import app.util2.ShareUtils;
import app.util2.ShopAddressHelper;
import app.util2.ShowTimeUtils;
import app.util2.StatusBarUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import com.cyvitec.farm_shop.databinding.FragmentHomeBinding;
import app.di.DaggerHomeFragmentComponent;
import app.di.HomeFragmentComponent;
import shop.mvp.contract.HomeView;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.Home;
import com.cyvitec.farm_shop.mvp.model.entity.HomeTab;
import com.cyvitec.farm_shop.mvp.model.entity.HotBean;
import com.cyvitec.farm_shop.mvp.model.entity.ImageViewTag;
import com.cyvitec.farm_shop.mvp.model.entity.Model;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;
import com.cyvitec.farm_shop.mvp.model.entity.ResponseInfo;
import com.cyvitec.farm_shop.mvp.model.entity.SelectItem;
import com.cyvitec.farm_shop.mvp.model.entity.ShoppingCartNumBean;
import com.cyvitec.farm_shop.mvp.model.entity.TextInfo;
import com.cyvitec.farm_shop.mvp.presenter.HomePresenter;
import app.cache.LongCache;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.FlashSaleActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.NewsActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.SelectShopAndAddressActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.VipCardActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityColumnAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityRecommendAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeFlashSaleAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeMenuAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeMenuFreeAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeSmallMenuAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.HomeViewPagerAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.PopHomeTabAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.TextBannerAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import app.dialog.ActionDialog;
import app.dialog.CouponDialog2;
import app.dialog.ImageDialog;
import app.dialog.MessageDialog2;
import com.cyvitec.farm_shop.mvp.ui.holder.BannerFloorHolder;
import lib.shop.core.mvp.ui.listener.ClickListener;
import com.cyvitec.farm_shop.mvp.ui.holder.ProductFloorHolder;
import com.cyvitec.farm_shop.mvp.ui.holder.RoundedTransform;
import app.ui.image.ImageLoader2;
import com.cyvitec.farm_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.HomeTabView;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.MyBannerImageAdapter;
import com.cyvitec.farm_shop.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.StateLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.yuruiyin.appbarlayoutbehavior.AppBarLayoutBehavior;

import com.lonn.core.util.PriceFormatter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Implements HomeView so the injected HomePresenter can push home data, hot words, counts and
 * errors into it; binding and presenter come from TBaseFragment.
 */
public class HomeFragment extends TBaseFragment<FragmentHomeBinding, HomePresenter> implements HomeView {
    /**
     * Measured once in initViews and used both as the status bar spacer height and as the header's
     * top padding.
     */
    private int statusBarHeight;
    private HomeViewPagerAdapter viewPagerAdapter;
    /**
     * Static, so the last loaded home data outlives this fragment instance; requestHomeData skips
     * loadHome while it is non-null unless forced, so clearHomeData makes the next refresh reload
     * it.
     */
    public static Home homeData;
    private int screenWidth;
    private TextBannerAdapter topTextAdapter;
    private TextBannerAdapter bottomTextAdapter;
    /**
     * Time of the last accepted refresh; refresh ignores calls within 300 ms of it, so onResume
     * and onHiddenChanged firing together trigger a single load.
     */
    private long lastRefreshTime;
    /**
     * Static, so the 1000 ms double-tap guard in commodityItemClickListener is shared by every
     * instance and every commodity list.
     */
    private static long lastClickTime;
    private ActionDialog noAddressDialog;
    private ImageDialog popupMsgDialog;
    private MessageDialog2 popupMsgTextDialog;
    private ImageDialog popupAdDialog;
    private CouponDialog2 couponDialog;
    /**
     * Set on the first failure so showMessage3 draws the error state only once.
     */
    private boolean loadFailed;
    private View headerView;
    private ConstraintLayout headerLayout;
    private ImageView leftIconView;
    private TextView resCountView;
    private ImageView vipIconView;
    private ImageView newsIconView;
    private TextView titleTextView;
    private ImageView menuIconView;
    private Banner<TextInfo, TextBannerAdapter> topNoticeBanner;
    private TextView titleBarView;
    private TextView shopNameView;
    private ImageView logoView;
    private Banner imageBanner;
    /**
     * Total side padding of section content, two times 10 dp, set in loadData; every section's
     * content width is screenWidth minus this.
     */
    private int horizontalPadding;
    /**
     * Static copy of the home data's bottom commodity picture, reassigned on every showHome.
     */
    public static ImageViewTag commodityBottomPic;
    /**
     * Hold the adapters of the latest single-image (501) and recommend (401) sections so
     * refreshTabAdapters and the cart callbacks can redraw them; a later section of the same type
     * replaces the reference.
     */
    private CommodityColumnAdapter columnAdapter;
    private CommodityRecommendAdapter recommendAdapter;
    /**
     * Only one flash-sale countdown runs at a time; startFlashCountdown cancels the previous timer
     * before starting a new one.
     */
    private CountDownTimer flashSaleTimer;
    /**
     * appBarScrollRange and verticalOffset are copied from every offset callback; the bar counts
     * as fully collapsed when the absolute offset reaches the range.
     */
    private int appBarScrollRange;
    private int verticalOffset;
    /**
     * Starts at -1, which a real offset (0 or negative) never equals, so the first offset callback
     * always runs in full.
     */
    private int lastOffset = -1;
    /**
     * Set when the more button must collapse the app bar first; the offset listener opens the tab
     * popup once collapse completes, and showTabFilterPopup clears it.
     */
    private boolean pendingCollapse = false;
    /**
     * One HomeCommodityFragment per tab, in tab order, indexed by ViewPager position.
     */
    private List<Fragment> pageFragments;

    /**
     * Holders built for types 304 and 305, kept so clearFloorHolders can stop their auto-scrollers
     * before sections are rebuilt and on destroy.
     */
    private List<BannerFloorHolder> floorHolders = new ArrayList<>();
    /**
     * Tab taps move the pager through selectTabPage; the pager listener below brings the tab view
     * back in step after swipes.
     */
    private HomeTabView.OnTabSelectListener tabSelectListener = (tabView, position) -> selectTabPage(position);

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab strip in step when the user swipes the pager.
            binding.homeTabView.setCurrentItem(position);
            if (pageFragments != null && pageFragments.size() > 0) {
                // Calls onResume on the newly selected page directly so it reloads when it comes
                // into view; an empty list is skipped.
                pageFragments.get(position).onResume();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    @Override
    public FragmentHomeBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentHomeBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * Sizes the spacer at the top of the layout to the status bar height so content starts below
     * it; statusBarHeight must already be measured.
     */
    private void setStatusBarHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.statusBarView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        binding.statusBarView.setLayoutParams(layoutParams);
    }

    private void initHeaderView() {
        // Inflated against the section container's parent only to get layout params (attachToRoot
        // false); showHome adds it as the container's first child on every rebuild.
        headerView = getLayoutInflater().inflate(R.layout.view_home_header, (ViewGroup) binding.sectionContainer.getParent(), false);
        headerLayout = headerView.findViewById(R.id.home_header_layout);
        leftIconView = headerView.findViewById(R.id.home_header_left_icon);
        resCountView = headerView.findViewById(R.id.home_header_right_icon);
        vipIconView = headerView.findViewById(R.id.home_header_right_icon_2);
        newsIconView = headerView.findViewById(R.id.home_header_right_icon_3);
        titleTextView = headerView.findViewById(R.id.home_header_title);
        menuIconView = headerView.findViewById(R.id.home_header_menu_icon);
        topNoticeBanner = headerView.findViewById(R.id.home_header_notice);
        titleBarView = headerView.findViewById(R.id.home_header_topbar_title);
        shopNameView = headerView.findViewById(R.id.home_header_topbar_shop_name);
        logoView = headerView.findViewById(R.id.home_header_topbar_logo);
        imageBanner = headerView.findViewById(R.id.image_banner);
        // Hidden from the start; showCounts only sets its text.
        resCountView.setVisibility(View.GONE);
        // All header icons share clickListener, which dispatches by view id.
        leftIconView.setOnClickListener(clickListener);
        resCountView.setOnClickListener(clickListener);
        vipIconView.setOnClickListener(clickListener);
        newsIconView.setOnClickListener(clickListener);
        titleTextView.setOnClickListener(clickListener);
        menuIconView.setOnClickListener(clickListener);
        titleBarView.setOnClickListener(clickListener);
        shopNameView.setOnClickListener(clickListener);
        binding.topbarPosition.setOnClickListener(clickListener);
        // Needs screenWidth, which initViews sets before calling this method.
        layoutPopupBanner();
        // Top padding equal to the status bar height keeps header content clear of the status bar
        // drawn over it.
        headerLayout.setPadding(0, statusBarHeight, 0, ScreenUtils2.dp(10));
    }

    @Override
    public void initViews() {
        // Order matters: status bar height and screen width are read before setStatusBarHeight and
        // initHeaderView, which both use them.
        statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        screenWidth = ScreenUtils2.getScreenWidth(context);
        setStatusBarHeight();
        initHeaderView();
        // Only pull-to-refresh is used; load-more stays off and onLoadMore is empty.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.stateLayout.setLoadingImage(R.drawable.bg_main);
        // Hidden until showHome finds a floating-window entry in the home data.
        binding.rightFloatingWindow.setVisibility(View.GONE);
    }

    /**
     * Scales the header image banner by screenWidth / 780: on a 1080 px screen the rate is about
     * 1.385, giving a width of round(740 * 1.385) = 1025, a height of 332 and a top margin of 382
     * minus the status bar size and 15 dp. The banner stays hidden until setupBanner fills it.
     */
    private void layoutPopupBanner() {
        if (imageBanner == null) {
            return;
        }
        float rate = screenWidth / 780f;
        int imgWidth = 740;
        int imgHeight = 240;
        int imgTopMargin = 276;
        int dp = ScreenUtils2.dp(15);
        ((ConstraintLayout.LayoutParams) imageBanner.getLayoutParams()).topMargin = Math.round(imgTopMargin * rate) - ScreenUtils2.getStatusBarSize(getContext()) - dp;
        imageBanner.getLayoutParams().width = Math.round(imgWidth * rate);
        imageBanner.getLayoutParams().height = Math.round(imgHeight * rate);
        imageBanner.setVisibility(View.GONE);
    }

    @SuppressLint("HandlerLeak")
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideFloatingWindow();
        }
    };

    @Override
    public void initListeners() {
        binding.topbarSearch.setOnClickListener(clickListener);
        binding.homeTabMore.setOnClickListener(clickListener);
        // The retry button of the error state forces a full reload, like a pull.
        binding.stateLayout.setRefreshListener(new StateLayout.StateListener() {
            @Override
            public void onRetry() {
                requestHomeData(true);
            }

            @Override
            public void onEmpty() {
            }
        });
        // A pull forces loadHome even when homeData is cached.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                requestHomeData(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            }
        });

        // The offset i is 0 when fully expanded and goes negative as the bar collapses, down to
        // minus the total scroll range.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Stored before the repeat check so onTabMoreClick and isScrolledOutOfRange always
                // see the latest values.
                verticalOffset = i;
                appBarScrollRange = appBarLayout.getTotalScrollRange();
                if (lastOffset == i) {
                    return;
                }
                // Past 100 px of collapse the collapsed top bar replaces the header; the
                // placeholder, sized to the top bar's height, reserves that space inside the
                // collapsing toolbar.
                if (i < -100) {
                    binding.collapsedTopBar.setVisibility(View.VISIBLE);
                    binding.toolbarPlaceholder.setVisibility(View.VISIBLE);
                    headerLayout.setVisibility(View.INVISIBLE);
                    binding.toolbarPlaceholder.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, binding.collapsedTopBar.getHeight()));
                } else {
                    binding.collapsedTopBar.setVisibility(View.GONE);
                    binding.toolbarPlaceholder.setVisibility(View.GONE);
                    headerLayout.setVisibility(View.VISIBLE);
                }

                // Expanded or partly scrolled: slide the floating icon aside and restart its
                // one-second return timer. Fully collapsed: open the tab popup only if the more
                // button asked for it.
                if (verticalOffset == 0) {
                    showFloatingIcon();
                } else if (Math.abs(verticalOffset) >= appBarScrollRange) {
                    if (pendingCollapse) {
                        showTabFilterPopup();
                    }
                } else {
                    showFloatingIcon();
                }

                // Status bar colour and icon mode follow whichever top bar is now visible.
                showLocationStatusToast();

                // Updated last, so a later callback with the same offset skips the layout
                // switching above.
                lastOffset = i;
            }
        });
    }

    private View.OnClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            // Dispatches by view id; several ids share one action, and ids not listed do nothing.
            switch (view.getId()) {
                case R.id.floating_window_close:
                    binding.floatingWindowLayout.setVisibility(View.GONE);
                    break;
                case R.id.right_floating_window_img:
                    // Reachable only after showHome has set homeData and attached this listener to
                    // the invitation image.
                    ShareUtils.openShareLink(getContext(), homeData.getInvitationUrl());
                    break;
                case R.id.right_floating_window:
                    // The right floating window opens the home data's floating-window item.
                    onModelItemClick(homeData.getFloatingWindowODTO());
                    break;
                case R.id.floating_window_separate:
                case R.id.home_section_image:
                case R.id.logo_floating_window:
                case R.id.right_floating_window_separate:
                    // These views carry their ModelItem as a tag, set when their section was
                    // built.
                    ModelItem modelItem = (ModelItem) view.getTag();
                    onModelItemClick(modelItem);
                    break;
                case R.id.home_tab_more:
                    onTabMoreClick();
                    break;
                case R.id.fs_more:
                    ArmsUtils.startActivity(FlashSaleActivity.class);
                    break;
                case R.id.home_header_menu_icon:
                case R.id.home_header_right_icon_3:
                case R.id.home_header_title:
                case R.id.home_header_topbar_shop_name:
                // Each of these ids opens the shop and address picker.
                case R.id.topbar_position:
                    openShopAndAddressSelect();
                    break;
                case R.id.home_header_left_icon:
                case R.id.home_header_right_icon:
                    //点击消息
                    if (App.getInstance().ensureLoggedIn(getActivity())) {
                        // Reached only when ensureLoggedIn returns true; otherwise no screen is
                        // opened here.
                        startActivity(new Intent(context, NewsActivity.class));
                    }
                    break;
                case R.id.home_header_right_icon_2:
                    //点击VIP
                    if (App.getInstance().ensureLoggedIn(getActivity())) {
                        startActivity(new Intent(context, VipCardActivity.class));
                    }
                    break;
                case R.id.home_header_topbar_title:
                    //点击搜索
                    if (topNoticeBanner != null) {
                        // Opens search with the hot word currently shown in the header notice
                        // banner; this path passes true, while direct banner taps in
                        // setupHotNotice pass false.
                        TextInfo textInfo = (TextInfo) topNoticeBanner.getAdapter().getRealData(topNoticeBanner.getCurrentItem());
                        NavigationUtils.openSearch(getActivity(), textInfo, true);
                    }
                    break;
                case R.id.topbar_search:
                    //点击搜索
                    if (binding.topbarSearchBanner != null) {
                        // Same as above, but reading the collapsed top bar's search banner, which
                        // holds the same word list.
                        TextInfo textInfo = (TextInfo) binding.topbarSearchBanner.getAdapter().getRealData(binding.topbarSearchBanner.getCurrentItem());
                        NavigationUtils.openSearch(getActivity(), textInfo, true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //打开地址及店铺选择
    private void openShopAndAddressSelect() {
        // Every caller in this class launches the picker with false and 1.
        SelectShopAndAddressActivity.launch(getActivity(), false, 1);
    }

    // Opens the tab popup, collapsing the app bar first when it is not yet collapsed
    private void onTabMoreClick() {
        // Does nothing unless the tab bar is shown with items; setupFavorTabs hides the bar when
        // there is only one tab.
        if (binding.homeTabView != null && binding.homeTabView.getItems() != null
                && binding.tabBarLayout.getVisibility() == View.VISIBLE) {
            if (Math.abs(verticalOffset) >= appBarScrollRange) {
                showTabFilterPopup();
            } else {
                // The popup opens later, from the offset listener, once the collapse reaches the
                // full range.
                pendingCollapse = true;
                binding.appBarLayout.setExpanded(false);
            }
        }
    }

    /**
     * Static accessor to the last loaded home data; null until the first showHome or after
     * clearHomeData.
     */
    public static Home getHomeData() {
        return homeData;
    }

    public static void clearHomeData() {
        // After this, the next requestHomeData calls loadHome even without force.
        homeData = null;
    }

    @Override
    public void loadData() {
        // Sections built by showHome read this padding, so it has to be set before data arrives.
        horizontalPadding = ScreenUtils2.dp(10) * 2;
    }

    @Override
    public void killMyself() {
    }

    /**
     * Requires a non-zero range, since before the first layout both values are 0 and 0 >= 0 would
     * report collapsed.
     */
    public boolean isScrolledOutOfRange() {
        return Math.abs(verticalOffset) >= appBarScrollRange && appBarScrollRange != 0;
    }

    private void updateShopInfo() {
        ShopAddressHelper.showLocationTitle(titleTextView, 14);
        // An empty name is shown when no shop is selected.
        String shopName = App.getInstance().getShop() != null ? App.getInstance().getShop().getShopName() : "";
        shopNameView.setText(shopName);
        binding.topbarPosition.setText(shopName);

        // Width grows with the name length: a six-character name gives 6 * 18.3 + 20 = 129.8
        // before ScreenUtils2.roundDp converts it.
        double length = ScreenUtils2.roundDp((float) (binding.topbarPosition.getText().length() * 18.3) + 20);
        binding.topbarPosition.setLayoutParams(new RelativeLayout.LayoutParams((int) length, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The direct onResume below also covers re-selecting the page already shown, for which
     * ViewPager fires no selection callback.
     */
    private void selectTabPage(int position) {
        binding.viewPager.setCurrentItem(position);

        if (pageFragments == null || pageFragments.isEmpty()) {
            return;
        }

        pageFragments.get(position).onResume();
    }

    // The first item of the module with item type 901 is shown as an image above the menu
    private ModelItem findFirstMenuItem() {
        // Searches the whole home data rather than the module being built, so every menu section
        // shows the same 901 item.
        if (homeData == null) {
            return null;
        }
        Model found = null;
        for (Model model : homeData.getItems()) {
            if (model.getItemType() == 901) {
                found = model;
                break;
            }
        }
        if (found != null) {
            List<ModelItem> items = found.getItems();
            if (items != null && items.size() > 0) {
                return items.get(0);
            }
        }
        return null;
    }

    /**
     * Builds a type-201 menu whose iconPattern is not 1: the 901 image on top, then a two-row
     * horizontal scrolling grid for more than ten items or a five-column grid for one to ten; with
     * no items the list stays hidden.
     */
    private View createMenuSection(Model model, ViewGroup parent) {
        RecyclerView rv;
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_menu, parent, false);
        ImageView iv = sectionView.findViewById(R.id.floating_window_separate);
        rv = sectionView.findViewById(R.id.rv);

        iv.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
        final ModelItem modelItem = findFirstMenuItem();
        if (modelItem != null) {
            iv.setVisibility(View.VISIBLE);
            int ivWidth = modelItem.getRealWidth();
            int ivHeight = modelItem.getRealHeight();
            // The image spans the content width and keeps the item's aspect ratio: a real size of
            // 750 x 300 on a 1060 px content width gives 300 * 1060 / 750 = 424 px.
            int width = screenWidth - horizontalPadding;
            int height;
            if (ivWidth == 0) {
                height = ivHeight * width / width;
            } else {
                height = ivHeight * width / ivWidth;
            }
            iv.getLayoutParams().width = width;
            iv.getLayoutParams().height = height;
            RoundedTransform transformation = new RoundedTransform(context, ScreenUtils2.dpToPx(context, 10));
            // Only the top two corners are rounded, so the image joins the grid beneath it.
            transformation.setCorners(true, true, false, false);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.content_default).transform(transformation);
            Glide.with(context).asBitmap().load(modelItem.getPicUrl()).apply(options).into(iv);
            // The tag lets clickListener find the item under the floating_window_separate id.
            iv.setTag(modelItem);
            iv.setOnClickListener(clickListener);
        }

        if (model.getItems().size() > 10) {
            rv.setVisibility(View.VISIBLE);
            rv.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
            // Items are reordered by HomeItemUtils.interleaveItems before going to the two-row
            // horizontal grid, which lays items out column by column.
            List<ModelItem> menuList = HomeItemUtils.interleaveItems(model.getItems());
            BaseQuickAdapter<ModelItem, BaseViewHolder> menuAdapter = new HomeMenuFreeAdapter(menuList);
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ModelItem modelItem = (ModelItem) adapter.getItem(position);
                    onModelItemClick(modelItem);
                }
            });
            rv.setAdapter(menuAdapter);
        } else if (model.getItems().size() > 0 && model.getItems().size() <= 10) {
            rv.setVisibility(View.VISIBLE);
            rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            // Same five-column spacing decoration as the split menu's grid.
            rv.addItemDecoration(new StaggeredGridItemDecoration(5, 30, false, false, false, false));
            BaseQuickAdapter<ModelItem, BaseViewHolder> menuAdapter = new HomeMenuAdapter(model.getItems());
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ModelItem modelItem = (ModelItem) adapter.getItem(position);
                    onModelItemClick(modelItem);
                }
            });
            rv.setAdapter(menuAdapter);
        }
        // left is the scroll indicator's track and right its thumb; both show only for the
        // scrolling two-row grid.
        View left = sectionView.findViewById(R.id.left);
        View right = sectionView.findViewById(R.id.right);
        left.setVisibility(View.GONE);
        right.setVisibility(View.GONE);

        if (model.getItems().size() > 10) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //控制滚动
                    int visibleWidth = recyclerView.getWidth();
                    // Maps scroll progress to the thumb: offset 300, range 1500 and extent 1000
                    // give 300 / 500 = 0.6, so on a 40 px track with a 20 px thumb the thumb moves
                    // 0.6 * 20 = 12 px. A range no wider than the view is raised to the view
                    // width.
                    int totalWidth = recyclerView.computeHorizontalScrollRange();
                    if (totalWidth <= visibleWidth) {
                        totalWidth = visibleWidth;
                    }
                    float percent = (float) ((recyclerView.computeHorizontalScrollOffset() * 1.0) / (totalWidth - recyclerView.computeHorizontalScrollExtent()));
                    float rVis = percent * (left.getWidth() - right.getWidth());
                    right.setTranslationX(rVis);
                }
            });
        }
        return sectionView;
    }

    /**
     * Builds a type-201 menu with iconPattern 1: the shared 901 image, the first ten items in a
     * five-column grid and any others in a single-row horizontal list.
     */
    private View createSplitMenuSection(Model model, ViewGroup parent) {
        RecyclerView rv, rv2;
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_menu_k6, parent, false);
        ImageView iv = sectionView.findViewById(R.id.floating_window_separate);
        rv = sectionView.findViewById(R.id.rv1);
        rv2 = sectionView.findViewById(R.id.rv2);

        iv.setVisibility(View.GONE);
        rv.setVisibility(View.GONE);
        rv2.setVisibility(View.GONE);
        final ModelItem modelItem = findFirstMenuItem();
        if (modelItem != null) {
            iv.setVisibility(View.VISIBLE);
            int ivWidth = modelItem.getRealWidth();
            int ivHeight = modelItem.getRealHeight();
            int width = screenWidth - horizontalPadding;
            int height;
            if (ivWidth == 0) {
                height = ivHeight * width / width;
            } else {
                height = ivHeight * width / ivWidth;
            }
            iv.getLayoutParams().width = width;
            iv.getLayoutParams().height = height;
            RoundedTransform transformation = new RoundedTransform(context, ScreenUtils2.dpToPx(context, 10));
            transformation.setCorners(true, true, false, false);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.content_default).transform(transformation);
            Glide.with(context).asBitmap().load(modelItem.getPicUrl()).apply(options).into(iv);
            iv.setTag(modelItem);
            iv.setOnClickListener(clickListener);
        }

        // The first ten items go to the grid, the rest to the horizontal list
        List<ModelItem> list1 = new ArrayList<>();
        List<ModelItem> list2 = new ArrayList<>();
        // With 14 items, items 0 to 9 fill list1 and items 10 to 13 fill list2.
        for (int i = 0; i < model.getItems().size(); i++) {
            if (list1.size() < 10) {
                list1.add((ModelItem) model.getItems().get(i));
            } else {
                list2.add((ModelItem) model.getItems().get(i));
            }
        }

        if (list1.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            rv.addItemDecoration(new StaggeredGridItemDecoration(5, 30, false, false, false, false));
            BaseQuickAdapter<ModelItem, BaseViewHolder> menuAdapter = new HomeMenuAdapter(list1);
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ModelItem modelItem = (ModelItem) adapter.getItem(position);
                    onModelItemClick(modelItem);
                }
            });
            rv.setAdapter(menuAdapter);
        }

        if (list2.size() > 0) {
            rv2.setVisibility(View.VISIBLE);
            rv2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            BaseQuickAdapter<ModelItem, BaseViewHolder> menuAdapter = new HomeSmallMenuAdapter(list2);
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ModelItem modelItem = (ModelItem) adapter.getItem(position);
                    onModelItemClick(modelItem);
                }
            });
            rv2.setAdapter(menuAdapter);
        }
        View left = sectionView.findViewById(R.id.left);
        View right = sectionView.findViewById(R.id.right);
        left.setVisibility(View.GONE);
        right.setVisibility(View.GONE);

        // The indicator appears only when items overflow the grid, and here it tracks the
        // horizontal list rv2 instead of the grid.
        if (model.getItems().size() > 10) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //控制滚动
                    int visibleWidth = recyclerView.getWidth();
                    // Same progress-to-thumb mapping as in createMenuSection.
                    int totalWidth = recyclerView.computeHorizontalScrollRange();
                    if (totalWidth <= visibleWidth) {
                        totalWidth = visibleWidth;
                    }
                    float percent = (float) ((recyclerView.computeHorizontalScrollOffset() * 1.0) / (totalWidth - recyclerView.computeHorizontalScrollExtent()));
                    float rVis = percent * (left.getWidth() - right.getWidth());
                    right.setTranslationX(rVis);
                }
            });
        }
        return sectionView;
    }

    private View createIconSection(Model model, ViewGroup parent) {
        // iconPattern 1 selects the split layout; any other value the plain menu.
        if (model.getIconPattern() == 1) {
            return createSplitMenuSection(model, parent);
        } else {
            return createMenuSection(model, parent);
        }
    }

    /**
     * Builds a type-501 section: a full-width lead image scaled by its real size, then a
     * horizontal commodity row from model.getList().
     */
    private View createSingleImageSection(Model model) {
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_image, (ViewGroup) binding.sectionContainer.getParent(), false);
        ImageView iv = sectionView.findViewById(R.id.home_section_image);
        if (model.getItems() != null && model.getItems().size() > 0) {
            int ivWidth = ((ModelItem) model.getItems().get(0)).getRealWidth();
            int ivHeight = ((ModelItem) model.getItems().get(0)).getRealHeight();
            int width = screenWidth - horizontalPadding;
            int height;
            if (ivWidth == 0) {
                height = ivHeight * width / width;
            } else {
                height = ivHeight * width / ivWidth;
            }
            // Only the height is set; the width stays as inflated.
            iv.getLayoutParams().height = height;
            ImageLoader2.loadWithPlaceholder(context, iv, ((ModelItem) model.getItems().get(0)).getPicUrl(), R.drawable.img_single);
        }

        RecyclerView rv = sectionView.findViewById(R.id.commodity_1_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new ListSpacesItemDecoration(0));

        if (model.getItems() != null && model.getItems().size() > 0) {
            iv.setTag(model.getItems().get(0));
        }
        // The listener is attached even without items; the tag is then left unset.
        iv.setOnClickListener(clickListener);
        // Replaces columnAdapter, so cart refreshes target the most recently built 501 section.
        columnAdapter = new CommodityColumnAdapter(context, model.getList());
        // Row taps open the commodity through the debounced listener; child-view clicks go to
        // animateAddToCart with item type 2.
        rv.addOnItemTouchListener(commodityItemClickListener);

        // A transparent divider of thickness 6 adds spacing between the cards.
        rv.addItemDecoration(new RecyclerViewDivider.Builder(getContext())
                .setOrientation(3)
                .setColor(getResources().getColor(R.color.transparent))
                .setPadding(0)
                .setThickness(6)
                .build());

        columnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Commodity commodity = (Commodity) adapter.getItem(position);
                animateAddToCart(commodity, view, 2, position);
            }
        });
        rv.setAdapter(columnAdapter);
        return sectionView;
    }

    /**
     * Builds a type-302 floor of one large image and two small ones from items 0 to 2; returns
     * null for a missing or empty list, and addSection then adds nothing.
     */
    private View createLeftHeroSection(Model model) {
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_image_3, (ViewGroup) binding.sectionContainer.getParent(), false);
        if (model != null && model.getItems() != null && model.getItems().size() != 0) {
            LinearLayout ll = sectionView.findViewById(R.id.home_section_3_parent);
            ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
            int width = screenWidth - horizontalPadding;
            layoutParams.width = width;
            // The floor's height follows a fixed ratio of its width: 1060 px wide gives (int)
            // (1060 / 1.4959184) = 708 px.
            float limitAspectRatio = 1.4959184f;
            layoutParams.height = (int) (width / limitAspectRatio);
            ll.setLayoutParams(layoutParams);

            ImageView iv1 = sectionView.findViewById(R.id.home_section_3_1);
            ImageView iv2 = sectionView.findViewById(R.id.home_section_3_2);
            ImageView iv3 = sectionView.findViewById(R.id.home_section_3_3);

            // One listener for all three images, mapping each view id to items 0, 1 and 2 in
            // order.
            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.home_section_3_1:
                            onModelItemClick((ModelItem) model.getItems().get(0));
                            break;
                        case R.id.home_section_3_2:
                            onModelItemClick((ModelItem) model.getItems().get(1));
                            break;
                        case R.id.home_section_3_3:
                            onModelItemClick((ModelItem) model.getItems().get(2));
                            break;
                        default:
                            break;
                    }
                }
            };

            iv1.setOnClickListener(l);
            iv2.setOnClickListener(l);
            iv3.setOnClickListener(l);

            // Each image shows its own placeholder drawable until the picture loads.
            ImageLoader2.loadWithPlaceholder(context, iv1, ((ModelItem) model.getItems().get(0)).getPicUrl(), R.drawable.img_big);
            ImageLoader2.loadWithPlaceholder(context, iv2, ((ModelItem) model.getItems().get(1)).getPicUrl(), R.drawable.img_sml01);
            ImageLoader2.loadWithPlaceholder(context, iv3, ((ModelItem) model.getItems().get(2)).getPicUrl(), R.drawable.img_sml01);
            return sectionView;
        } else {
            return null;
        }
    }

    /**
     * Builds a type-306 floor of two images from items 0 and 1; null for a missing or empty list.
     */
    private View createPairImageSection(Model model) {
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_image_2, (ViewGroup) binding.sectionContainer.getParent(), false);
        if (model != null && model.getItems() != null && model.getItems().size() != 0) {
            ImageView iv1 = sectionView.findViewById(R.id.home_section_2_1);
            ImageView iv2 = sectionView.findViewById(R.id.home_section_2_2);

            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.home_section_2_1:
                            onModelItemClick((ModelItem) model.getItems().get(0));
                            break;
                        case R.id.home_section_2_2:
                            onModelItemClick((ModelItem) model.getItems().get(1));
                            break;
                        default:
                            break;
                    }
                }
            };

            iv1.setOnClickListener(l);
            iv2.setOnClickListener(l);

            ImageLoader2.loadWithPlaceholder(context, iv1, ((ModelItem) model.getItems().get(0)).getPicUrl(), R.drawable.img_lo);
            ImageLoader2.loadWithPlaceholder(context, iv2, ((ModelItem) model.getItems().get(1)).getPicUrl(), R.drawable.img_lo);
            return sectionView;
        } else {
            return null;
        }
    }

    /**
     * Builds a type-701 flash-sale floor: a horizontal row from model.getList() where any item tap
     * opens the flash-sale screen, plus a countdown header driven by startFlashCountdown.
     */
    private View createRightStackSection(Model model) {
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_image_right_stack, (ViewGroup) binding.sectionContainer.getParent(), false);
        RecyclerView rv = sectionView.findViewById(R.id.flash_sale_rv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.addItemDecoration(new ListSpacesItemDecoration(10, 10, 0, 0));

        HomeFlashSaleAdapter flashSaleAdapter = new HomeFlashSaleAdapter(context, model.getList());
        flashSaleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArmsUtils.startActivity(FlashSaleActivity.class);
            }
        });
        rv.setAdapter(flashSaleAdapter);
        View view1 = sectionView.findViewById(R.id.view1);

        TextView tv1 = sectionView.findViewById(R.id.fs_date);
        Group group = sectionView.findViewById(R.id.fs_countdown_group);
        TextView tv3 = sectionView.findViewById(R.id.fs_countdown_3);
        TextView tv4 = sectionView.findViewById(R.id.fs_countdown_4);
        TextView tv5 = sectionView.findViewById(R.id.fs_countdown_5);
        TextView flashMore = sectionView.findViewById(R.id.fs_more);

        ImageView ivRightIcon = sectionView.findViewById(R.id.fs_right_icon);

        // updateFlashSaleText relies on this order: 0 the status label, 1 to 3 hours, minutes and
        // seconds, 4 the countdown group, 5 the background strip, 6 the right icon.
        View[] views = new View[]{tv1, tv3, tv4, tv5, group, view1, ivRightIcon};

        // Reset so the first tick always differs from the stored status and pushes it into every
        // commodity.
        flashSaleStatus = -1;
        //秒杀倒计时
        startFlashCountdown(views, model.getBeginTime(), model.getEndTime(), model.getCurrentTime(), flashSaleAdapter);

        flashMore.setOnClickListener(clickListener);
        return sectionView;
    }

    /**
     * Builds a type-307 floor of three images from items 0 to 2, each with its own placeholder;
     * null for a missing or empty list.
     */
    private View createBottomStackSection(Model model) {
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_image_4, (ViewGroup) binding.sectionContainer.getParent(), false);
        if (model != null && model.getItems() != null && model.getItems().size() != 0) {
            ImageView iv1 = sectionView.findViewById(R.id.home_section_4_1);
            ImageView iv2 = sectionView.findViewById(R.id.home_section_4_2);
            ImageView iv3 = sectionView.findViewById(R.id.home_section_4_3);

            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.home_section_4_1:
                            onModelItemClick((ModelItem) model.getItems().get(0));
                            break;
                        case R.id.home_section_4_2:
                            onModelItemClick((ModelItem) model.getItems().get(1));
                            break;
                        case R.id.home_section_4_3:
                            onModelItemClick((ModelItem) model.getItems().get(2));
                            break;
                        default:
                            break;
                    }
                }
            };

            iv1.setOnClickListener(l);
            iv2.setOnClickListener(l);
            iv3.setOnClickListener(l);

            ImageLoader2.loadWithPlaceholder(context, iv1, ((ModelItem) model.getItems().get(0)).getPicUrl(), R.drawable.img_lo);
            ImageLoader2.loadWithPlaceholder(context, iv2, ((ModelItem) model.getItems().get(1)).getPicUrl(), R.drawable.img_lo1);
            ImageLoader2.loadWithPlaceholder(context, iv3, ((ModelItem) model.getItems().get(2)).getPicUrl(), R.drawable.img_lo1);
            return sectionView;
        } else {
            return null;
        }
    }

    /**
     * Builds a type-308 floor of three images from items 0 to 2; null for a missing or empty list.
     */
    private View createTripleImageSection(Model model) {
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_image_6, (ViewGroup) binding.sectionContainer.getParent(), false);
        if (model != null && model.getItems() != null && model.getItems().size() != 0) {
            ImageView iv1 = sectionView.findViewById(R.id.home_section_6_1);
            ImageView iv2 = sectionView.findViewById(R.id.home_section_6_2);
            ImageView iv3 = sectionView.findViewById(R.id.home_section_6_3);

            View.OnClickListener l = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.home_section_6_1:
                            onModelItemClick((ModelItem) model.getItems().get(0));
                            break;
                        case R.id.home_section_6_2:
                            onModelItemClick((ModelItem) model.getItems().get(1));
                            break;
                        case R.id.home_section_6_3:
                            onModelItemClick((ModelItem) model.getItems().get(2));
                            break;
                        default:
                            break;
                    }
                }
            };

            iv1.setOnClickListener(l);
            iv2.setOnClickListener(l);
            iv3.setOnClickListener(l);

            ImageLoader2.loadWithPlaceholder(context, iv1, ((ModelItem) model.getItems().get(0)).getPicUrl(), R.drawable.img_lo1);
            ImageLoader2.loadWithPlaceholder(context, iv2, ((ModelItem) model.getItems().get(1)).getPicUrl(), R.drawable.img_lo1);
            ImageLoader2.loadWithPlaceholder(context, iv3, ((ModelItem) model.getItems().get(2)).getPicUrl(), R.drawable.img_lo1);
            return sectionView;
        } else {
            return null;
        }
    }

    /**
     * Builds a type-303 floor of five images sized by a fixed ratio: 1060 px wide gives (int)
     * (1060 / 1.5681819) = 675 px high.
     */
    private View createFiveImageSection(Model model) {
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_image_5, (ViewGroup) binding.sectionContainer.getParent(), false);
        int width = screenWidth - horizontalPadding;
        LinearLayout linearLayout = sectionView.findViewById(R.id.home_section_5_child_lay);
        ViewGroup.LayoutParams linearLayoutLayoutParams = linearLayout.getLayoutParams();
        linearLayoutLayoutParams.width = width;
        float cb = 1.5681819f;
        linearLayoutLayoutParams.height = (int) (width / cb);

        ImageView iv1 = sectionView.findViewById(R.id.home_section_5_1);
        ImageView iv2 = sectionView.findViewById(R.id.home_section_5_2);
        ImageView iv3 = sectionView.findViewById(R.id.home_section_5_3);
        ImageView iv4 = sectionView.findViewById(R.id.home_section_5_4);
        ImageView iv5 = sectionView.findViewById(R.id.home_section_5_5);
        // Items beyond the fifth are ignored; slots without an item keep the layout's default
        // image.
        for (int i = 0; i < model.getItems().size(); i++) {
            ModelItem modelItem = (ModelItem) model.getItems().get(i);
            switch (i) {
                case 0:
                    ImageLoader2.loadWithPlaceholder(context, iv1, modelItem.getPicUrl(), R.drawable.img_big);
                    break;
                case 1:
                    ImageLoader2.loadWithPlaceholder(context, iv2, modelItem.getPicUrl(), R.drawable.img_big);
                    break;
                case 2:
                    ImageLoader2.loadWithPlaceholder(context, iv3, modelItem.getPicUrl(), R.drawable.img_big);
                    break;
                case 3:
                    ImageLoader2.loadWithPlaceholder(context, iv4, modelItem.getPicUrl(), R.drawable.img_big);
                    break;
                case 4:
                    ImageLoader2.loadWithPlaceholder(context, iv5, modelItem.getPicUrl(), R.drawable.img_big);
                    break;
                default:
                    break;
            }
        }
        // The bounds checks leave modelItem null for a slot without an item, and that null is
        // passed on to onModelItemClick.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelItem modelItem = null;
                switch (v.getId()) {
                    case R.id.home_section_5_1:
                        if (model.getItems().size() > 0) {
                            modelItem = (ModelItem) model.getItems().get(0);
                        }
                        break;
                    case R.id.home_section_5_2:
                        if (model.getItems().size() > 1) {
                            modelItem = (ModelItem) model.getItems().get(1);
                        }
                        break;
                    case R.id.home_section_5_3:
                        if (model.getItems().size() > 2) {
                            modelItem = (ModelItem) model.getItems().get(2);
                        }
                        break;
                    case R.id.home_section_5_4:
                        if (model.getItems().size() > 3) {
                            modelItem = (ModelItem) model.getItems().get(3);
                        }
                        break;
                    case R.id.home_section_5_5:
                        if (model.getItems().size() > 4) {
                            modelItem = (ModelItem) model.getItems().get(4);
                        }
                        break;
                    default:
                        break;
                }
                onModelItemClick(modelItem);
            }
        };

        iv1.setOnClickListener(l);
        iv2.setOnClickListener(l);
        iv3.setOnClickListener(l);
        iv4.setOnClickListener(l);
        iv5.setOnClickListener(l);
        return sectionView;
    }

    /**
     * floatingShown is true while the floating icon is slid aside; dialogStep is the position in
     * the startup dialog chain, 1 before any dialog.
     */
    private boolean floatingShown = false;
    private int dialogStep = 1;

    /**
     * Returns early unless the right floating window is visible. On the first call it slides the
     * window right by its width minus 30 px, leaving a 30 px edge in view; every call restarts the
     * one-second timer that slides it back.
     */
    public void showFloatingIcon() {
        if (binding.rightFloatingWindow.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!floatingShown) {
            floatingShown = true;
            ObjectAnimator animator;
            animator = ObjectAnimator.ofFloat(binding.rightFloatingWindow, "translationX", binding.rightFloatingWindow.getWidth() - 30);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(300);
            animator.start();
        }
        // Called even when already slid aside, so continuous scrolling keeps postponing the
        // return.
        scheduleHide();
    }

    /**
     * Slides the window back to translationX 0; does nothing unless it is visible and currently
     * slid aside.
     */
    private void hideFloatingWindow() {
        if (binding.rightFloatingWindow.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!floatingShown) {
            return;
        }
        floatingShown = false;
        ObjectAnimator animator;
        animator = ObjectAnimator.ofFloat(binding.rightFloatingWindow, "translationX", 0);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Clears pending messages first so only the latest scroll schedules the return, 1000 ms later;
     * onDestroy nulls the handler, after which this does nothing.
     */
    private void scheduleHide() {
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Builds one full-width banner for types 301, 601 and 602 from the first item only; null
     * without items.
     */
    private View createSingleBannerSection(Model model) {
        List<ModelItem> banners = model.getItems();
        if (banners == null || banners.size() == 0) {
            return null;
        }
        View root = getLayoutInflater().inflate(R.layout.home_section_banner, (ViewGroup) binding.sectionContainer.getParent(), false);
        ImageView iv = root.findViewById(R.id.home_section_banner);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onModelItemClick(banners.get(0));
            }
        });
        int ivWidth = banners.get(0).getRealWidth();
        int ivHeight = banners.get(0).getRealHeight();
        int width = screenWidth - horizontalPadding;
        int height;
        if (ivWidth == 0) {
            height = ivHeight * width / width;
        } else {
            height = ivHeight * width / ivWidth;
        }
        // Made 1 dp narrower than the content width.
        iv.getLayoutParams().width = width - ScreenUtils2.dp(1);
        // A height of 0 (no real height) keeps the layout's height instead of collapsing the
        // image.
        if (height > 0) {
            iv.getLayoutParams().height = height;
        }
        ImageLoader2.loadWithPlaceholder(context, iv, banners.get(0).getPicUrl(), R.drawable.img_single);
        return root;
    }

    /**
     * Builds a type-401 horizontal commodity row titled with the model's label; null when the
     * commodity list is missing or empty.
     */
    private View createRecommendSection(Model model) {

        if (model == null || model.getList() == null || model.getList().size() == 0) {
            return null;
        }
        View sectionView = getLayoutInflater().inflate(R.layout.home_section_recommend, (ViewGroup) binding.sectionContainer.getParent(), false);
        TextView title = sectionView.findViewById(R.id.home_section_recommend_title);
        title.setText(model.getLabel());
        RecyclerView rv = sectionView.findViewById(R.id.commodity_2_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);

        rv.addItemDecoration(new RecyclerViewDivider.Builder(context).setOrientation(3)
                .setColor(getResources().getColor(R.color.transparent))
                .setPadding(0)
                .setThickness(5)
                .build());
        // Replaces recommendAdapter; child-view clicks go to animateAddToCart with item type 3.
        recommendAdapter = new CommodityRecommendAdapter(context, model.getList());
        rv.addOnItemTouchListener(commodityItemClickListener);
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Commodity commodity = (Commodity) adapter.getItem(position);
                animateAddToCart(commodity, view, 3, position);
            }
        });
        rv.setAdapter(recommendAdapter);
        return sectionView;
    }

    /**
     * Handles type 1001: shows a tab bar and a pager of HomeCommodityFragment pages, or hides both
     * when the model has no tab list. Every path returns null, so addSection adds no view; the
     * tabs live in the fragment's own tab bar and pager.
     */
    private View setupFavorTabs(Model model) {

        //首页分类
        if (model == null || model.getFavorXPositionList() == null) {
            // With the behaviour removed below, the app bar no longer scrolls away and
            // updateAppBarOffset finds nothing to move.
            binding.tabBarLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).setBehavior(null);
            return null;
        } else {
            binding.tabBarLayout.setVisibility(View.VISIBLE);
            ((CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams()).setBehavior(new AppBarLayoutBehavior(getContext(), null));
        }

        List<SelectItem> list = buildTabSelectItems(model.getFavorXPositionList());

        //多个模块
        boolean haveTabs = false;
        // A single tab gets no tab strip; its page is still shown in the pager.
        if (list.size() > 1) {
            binding.homeTabView.populateTabs(list);
            binding.tabBarLayout.setVisibility(View.VISIBLE);
            haveTabs = true;
        } else {
            binding.tabBarLayout.setVisibility(View.GONE);
        }

        //显示更多按钮
        if (list.size() > 4) {
            // The more button appears only with five or more tabs.
            binding.homeTabMore.setVisibility(View.VISIBLE);
        } else {
            binding.homeTabMore.setVisibility(View.GONE);
        }

        //初始化数据
        if (pageFragments == null) {
            // Reused across rebuilds and cleared so pages built from earlier data do not remain.
            pageFragments = new ArrayList<>();
        } else {
            pageFragments.clear();
        }
        for (SelectItem view1 : list) {
            HomeTab item = (HomeTab) view1.getObject();
            // Each page gets its HomeTab both through setData and as the serialised argument
            // "Bean_HomeTab", and is told whether a tab strip is shown.
            HomeCommodityFragment fragment = HomeCommodityFragment.newInstance(this, haveTabs);
            fragment.setData(item);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bean_HomeTab", item);
            fragment.setArguments(bundle);
            pageFragments.add(fragment);
        }
        // A new adapter is made on every rebuild, on the child fragment manager so the pages
        // belong to this fragment.
        viewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), pageFragments);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.homeTabView.setOnTabSelectListener(tabSelectListener);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        // The limit is the tab count capped at 8: 5 tabs give 5, 12 tabs give 8.
        binding.viewPager.setOffscreenPageLimit(list.size() <= 8 ? list.size() : 8);
        binding.viewPager.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Turns HomeTab entries into SelectItems, clearing each subtitle; an empty input becomes one
     * fallback tab titled "全部". The first item is always marked selected.
     */
    private List<SelectItem> buildTabSelectItems(List<HomeTab> homeTabList) {
        List<SelectItem> list = new ArrayList<>();
        for (HomeTab item : homeTabList) {
            item.setSubTitle(null);
            list.add(new SelectItem(item.getId(), item.getTitle(), item, false));
        }
        if (list.size() == 0) {
            HomeTab item = new HomeTab();
            item.setTitle("全部");
            list.add(new SelectItem(item.getId(), item.getTitle(), item, false));
        }

        if (list.size() > 0) {
            list.get(0).setSelected(true);
        }
        return list;
    }

    /**
     * Passes a tap on a card's add button to CommodityCartHelper, which animates from the tagged
     * view to the main activity's cart icon and updates the card's status views; itemType 2 or 3
     * chooses which adapter the callbacks redraw.
     */
    private void animateAddToCart(Commodity value, View view, int itemType, int position) {
        if (value == null) {
            return;
        }
        // Marks the commodity as promotional (1) unless its price is below its special price:
        // price 8 with special 10 gives 0, price 10 with special 8 gives 1.
        value.setIsPromotion(value.getPrice() < value.getSpecialPrice() ? 0 : 1);
        // The cart icon target comes from the running MainActivity, found through AppManager.
        Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
        MainActivity mainActivity = null;
        if (activity != null) {
            mainActivity = (MainActivity) activity;
        }
        // view.getTag() is the view the fly-in animation starts from; the two status TextViews are
        // looked up in the button's parent card.
        CommodityCartHelper.addToCartFromView(this, value, this,
                (View) view.getTag(), mainActivity.getShoppingCartIcon(), true,
                (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.cart_add_status),
                (TextView) ((ViewGroup) view.getParent()).findViewById(R.id.add_cart_image),
                new CartChangeListener() {
                    @Override
                    public void onCartRefresh() {
                        // A cart change redraws the list that owns the card.
                        refreshTabAdapters(itemType);
                    }

                    @Override
                    public void onCartClear() {
                        // On clear the commodity's sold-out flag is set to 0 and only its own card
                        // is redrawn.
                        value.setSoldOut(0);
                        if (3 == itemType) {
                            recommendAdapter.notifyItemChanged(position);
                        } else if (2 == itemType) {
                            columnAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Formats diffTime as zero-padded hours, minutes and seconds: 3,725,000 ms gives 1 h, 2 min, 5
     * s, shown as "01", "02", "05". Hours are not capped at 24.
     */
    private void updateFlashSaleText(View[] viewArr, int flashSaleStatus, long diffTime, HomeFlashSaleAdapter flashSaleAdapter) {

        long hour = diffTime / 3600 / 1000;
        long min = (diffTime - hour * 60 * 60 * 1000) / 60 / 1000;
        long sec = (diffTime - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;

        String hourStr = (hour < 10 ? "0" : "") + hour;
        String minStr = (min < 10 ? "0" : "") + min;
        String secStr = (sec < 10 ? "0" : "") + sec;


        // Status 4 counts down to the start, 2 counts down to the end, 1 means ended and 3 means
        // the start is more than a day away; statuses 1 and 3 hide the digits.
        switch (flashSaleStatus) {
            case 4:
                ((TextView) viewArr[0]).setText("距开始");
                viewArr[4].setVisibility(View.VISIBLE);
                ((TextView) viewArr[1]).setText(hourStr);
                ((TextView) viewArr[2]).setText(minStr);
                ((TextView) viewArr[3]).setText(secStr);
                viewArr[0].setBackgroundResource(R.drawable.bg_item_opening);
                viewArr[1].setBackgroundResource(R.drawable.bg_item_opening);
                viewArr[2].setBackgroundResource(R.drawable.bg_item_opening);
                viewArr[3].setBackgroundResource(R.drawable.bg_item_opening);
                viewArr[5].setBackgroundResource(R.drawable.bg_flash_sale_orange);
                ((ImageView) viewArr[6]).setImageResource(R.drawable.ic_item_flash_sale_no_start_icon);
                break;
            case 1:
                //已结束
                viewArr[0].setBackgroundResource(R.drawable.bg_item_gray);
                ((TextView) viewArr[0]).setText("已结束");
                viewArr[4].setVisibility(View.GONE);
                // Once ended, the timer is cancelled so no further ticks arrive.
                if (flashSaleTimer != null) {
                    flashSaleTimer.cancel();
                }
                break;
            case 2:
                //距结束
                ((TextView) viewArr[0]).setText("距结束");
                viewArr[4].setVisibility(View.VISIBLE);
                ((TextView) viewArr[1]).setText(hourStr);
                ((TextView) viewArr[2]).setText(minStr);
                ((TextView) viewArr[3]).setText(secStr);
                viewArr[0].setBackgroundResource(R.drawable.bg_item_ending);
                viewArr[1].setBackgroundResource(R.drawable.bg_item_ending);
                viewArr[2].setBackgroundResource(R.drawable.bg_item_ending);
                viewArr[3].setBackgroundResource(R.drawable.bg_item_ending);
                viewArr[5].setBackgroundResource(R.drawable.bg_flash_sale_red);
                ((ImageView) viewArr[6]).setImageResource(R.drawable.ic_item_flash_sale_ing_icon);
                break;
            case 3:
                viewArr[0].setBackgroundResource(R.drawable.bg_item_gray);
                //未开始
                ((TextView) viewArr[0]).setText("未开始");
                viewArr[4].setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The commodity list is redrawn only when the status changes, not on every one-second
        // tick.
        if (flashSaleStatus != this.flashSaleStatus) {
            List<Commodity> temp = flashSaleAdapter.getData();
            for (Commodity commodity : temp) {
                commodity.setFlashSaleStatus(flashSaleStatus);
            }
            flashSaleAdapter.notifyDataSetChanged();
        }
        this.flashSaleStatus = flashSaleStatus;
    }

    /**
     * Step 5 of the startup chain: shows the coupon dialog when the home data lists coupons,
     * otherwise moves straight on.
     */
    private void showCouponDialog() {
        if (couponDialog != null) {
            couponDialog.dismiss();
            couponDialog = null;
        }

        if (homeData == null || homeData.getXsCouponNotifyODTO() == null || homeData.getXsCouponNotifyODTO().getItemList() == null || homeData.getXsCouponNotifyODTO().getItemList().isEmpty()) {
            showNextDialog();
            return;
        }

        couponDialog = new CouponDialog2.CouponDialogBuilder(getActivity())
                .setCoupons(homeData.getXsCouponNotifyODTO())
                .setListener(new CouponDialog2.CouponClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.action_text) {
                            // Only the action button submits the coupons to the presenter; other
                            // clicks in the dialog do nothing here.
                            presenter.submitCoupons(homeData.getXsCouponNotifyODTO());
                        }
                    }
                })
                .build();
        // Dismissal reloads shop coupons and advances the chain.
        couponDialog.setOnDismissListener(dialog -> {
            onCouponDialogDismiss(dialog);
        });
        couponDialog.show();
    }

    /**
     * Step 4: shows the image ad when the home data has one and ShowTimeUtils allows it for this
     * ad id and popup rate; otherwise moves on.
     */
    private void showPopupAd() {
        if (popupAdDialog != null) {
            popupAdDialog.dismiss();
            popupAdDialog = null;
        }

        if (homeData == null || homeData.getPopupAdAppODTO() == null) {
            showNextDialog();
            return;
        }

        if (!ShowTimeUtils.shouldShowAd(context, homeData.getPopupAdAppODTO().getAdId(), homeData.getPopupAdAppODTO().getAdPopupRate())) {
            showNextDialog();
            return;
        }
        popupAdDialog = new ImageDialog.ImageDialogBuilder(getActivity())
                .setImageUrl(homeData.getPopupAdAppODTO().getAdPicUrl())
                .setListener(new ImageDialog.OnImageClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap becomes a ModelItem built from the ad's target fields, so it is
                        // routed like any other home item.
                        ModelItem modelItem = new ModelItem();
                        modelItem.setTargetType(homeData.getPopupAdAppODTO().getAdTargetType());
                        modelItem.setPicUrl(homeData.getPopupAdAppODTO().getAdPicUrl());
                        modelItem.setTargetUrl(homeData.getPopupAdAppODTO().getAdTargetTypeUrl());
                        modelItem.setLabel(null);
                        modelItem.setTargetTypeId(homeData.getPopupAdAppODTO().getAdTargetTypeId());
                        modelItem.setFirstLevel(homeData.getPopupAdAppODTO().getAdFirstLevel());
                        modelItem.setSecondLevel(homeData.getPopupAdAppODTO().getAdSecondLevel());
                        onModelItemClick(modelItem);
                    }
                })
                .create();
        popupAdDialog.setOnDismissListener(dialog -> {
            onPopupAdDismiss(dialog);
        });
        popupAdDialog.show();
    }

    /**
     * Step 3: shows the popup message, either as an image that opens its target URL in
     * HtmlActivity (msgWay 2) or as a title-and-text dialog; skipped when absent or not due per
     * ShowTimeUtils.
     */
    private void showPopupMsg() {
        if (popupMsgDialog != null) {
            popupMsgDialog.dismiss();
            popupMsgDialog = null;
        }

        if (popupMsgTextDialog != null) {
            popupMsgTextDialog.dismiss();
            popupMsgTextDialog = null;
        }

        if (homeData == null || homeData.getPopupMsgAppODTO() == null) {
            showNextDialog();
            return;
        }

        if (!ShowTimeUtils.shouldShowMsg(context, homeData.getPopupMsgAppODTO().getMsgId(), homeData.getPopupMsgAppODTO().getMsgPopupRate())) {
            showNextDialog();
            return;
        }

        // msgWay 2 selects the image form; every other value the text form.
        if (homeData.getPopupMsgAppODTO().getMsgWay() == 2) {
            popupMsgDialog = new ImageDialog.ImageDialogBuilder(getActivity())
                    .setImageUrl(homeData.getPopupMsgAppODTO().getMsgPicUrl())
                    .setListener(new ImageDialog.OnImageClickListener() {
                        @Override
                        public void onClick(View view) {
                            HtmlActivity.launch(getActivity(), homeData.getPopupMsgAppODTO().getMsgTargetTypeUrl(), true, true);
                        }
                    })
                    .create();


            popupMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    popupMsgDialog = null;
                    showNextDialog();
                }
            });
            popupMsgDialog.show();
        } else {
            popupMsgTextDialog = new MessageDialog2.MessageDialogBuilder(getActivity())
                    .setTitle(homeData.getPopupMsgAppODTO().getMsgTitle())
                    .setMessage(homeData.getPopupMsgAppODTO().getMsgDetails())
                    .build();
            popupMsgTextDialog.setOnDismissListener(dialog -> {
                onPopupMsgDismiss(dialog);
            });
            popupMsgTextDialog.show();
        }
    }

    /**
     * Entry point for loaded data. Missing data or items shows the empty state and keeps the
     * previous homeData; otherwise the whole page is rebuilt in the order below.
     */
    @Override
    public void showHome(Home home) {
        stopPullRefresh();
        if (home == null || home.getItems() == null) {
            binding.stateLayout.showEmpty();
            return;
        } else {
            binding.stateLayout.showContent();
        }
        // Stored before any section is built, since findFirstMenuItem and the dialog steps read
        // it.
        homeData = home;

        updateShopInfo();

        if (TextUtils.isEmpty(homeData.getLogoUrl())) {
            logoView.setVisibility(View.GONE);
        } else {
            logoView.setVisibility(View.VISIBLE);
            ImageLoader2.loadWithPlaceholder(getActivity(), logoView, homeData.getLogoUrl(), R.drawable.img_sml01);
        }

        // A colour string that Color.parseColor rejects is logged and the background keeps its
        // previous colour.
        if (!TextUtils.isEmpty(home.getBackGroundColor())) {
            try {
                binding.backgroundView.setBackgroundColor(Color.parseColor(home.getBackGroundColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.backgroundView.setBackgroundColor(0xFF0000);
        }

        commodityBottomPic = home.getCommodityBottomPIc();
        // The invitation ad shows only when there is no floating-window entry and both its image
        // and its URL are present.
        if (homeData.getFloatingWindowODTO() == null && !TextUtils.isEmpty(homeData.getInvitationImage()) && !TextUtils.isEmpty(homeData.getInvitationUrl())) {
            //设置邀请广告
            binding.floatingWindowLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadWithPlaceholder(getContext(), binding.rightFloatingWindowImg, homeData.getInvitationImage(), R.drawable.img_big);

            binding.rightFloatingWindowImg.setOnClickListener(clickListener);
            binding.floatingWindowClose.setOnClickListener(clickListener);
        } else {
            binding.floatingWindowLayout.setVisibility(View.GONE);
        }

        if (homeData.getFloatingWindowODTO() != null) {
            //设置悬浮窗广告
            binding.rightFloatingWindow.setVisibility(View.VISIBLE);
            ImageLoader2.loadWithPlaceholder(getContext(), binding.rightFloatingWindow, homeData.getFloatingWindowODTO().getPicUrl(), R.drawable.img_big);
            binding.rightFloatingWindow.setOnClickListener(clickListener);
        } else {
            binding.rightFloatingWindow.setVisibility(View.GONE);
        }

        // The cart quantity cache is rebuilt from this response as commodity id to count, so
        // counts from earlier data do not linger.
        App.getInstance().getCacheMap().clear();
        List<ShoppingCartNumBean> numBean = home.getShoppingCartCommodityNum();
        if (numBean != null && numBean.size() > 0) {
            for (ShoppingCartNumBean bean : numBean) {
                App.getInstance().getCacheMap().put(bean.getCommodityId(), bean.getNum());
            }
        }
        // The total cart count is posted through EventPoster for other screens to pick up.
        EventPoster.refreshCartCount(homeData.getShoppingCartCount());

        // The container is emptied and the header re-added first, so sections follow it in the
        // order of home.getItems().
        binding.sectionContainer.removeAllViews();
        binding.sectionContainer.addView(headerView);
        this.layoutTopImage(homeData);
        updateHeaderBackground(null, 0);
        // Hidden again here; setupBanner shows it only when a type-101 module follows.
        imageBanner.setVisibility(View.GONE);
        imageBanner.addOnPageChangeListener(null);

        // Must run before the loop, which adds the new floor holders to the same list.
        clearFloorHolders();

        for (Model item : home.getItems()) {
            addSection(item);
        }

        // Dialogs start only once sections exist and homeData is set, which checkStartupDialogs
        // requires.
        checkStartupDialogs();

        // Expands the app bar so a rebuilt page starts at the top.
        updateAppBarOffset(true);
    }

    /**
     * Sizes the header background to the screen width: with a type-101 banner the height is width
     * / 780 * 720 (997 px on a 1080 px screen); otherwise it follows the home data's real size
     * through PriceFormatter.ratio, or 0 when that size is unknown. It is pulled up by 15 dp.
     */
    private void layoutTopImage(Home home) {
        if (binding.headerBackground == null) {
            return;
        }
        int width = screenWidth;
        int height = 0;
        if (!HomeItemUtils.hasItemType101(home)) {
            if (home.getRealWidth() > 0 && home.getRealHeight() > 0) {
                height = (int) (width * PriceFormatter.ratio(home.getRealHeight(), home.getRealWidth()));
            }
        } else {
            height = Math.round(width / 780f * 720f);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.topMargin = -ScreenUtils2.dp(15);
        binding.headerBackground.setLayoutParams(params);
    }

    /**
     * Stops each holder's auto-scroller and drops the holders, so no scroller keeps running for
     * removed views.
     */
    private void clearFloorHolders() {
        if (floorHolders != null && floorHolders.size() > 0) {
            for (int j = 0; j < floorHolders.size(); j++) {
                if (floorHolders.get(j).autoScroller != null) {
                    floorHolders.get(j).autoScroller.stop();
                    floorHolders.get(j).autoScroller = null;
                }
            }
            floorHolders.clear();
        }
    }

    // Expands the app bar, or collapses it fully when reset is false
    public void updateAppBarOffset(boolean def) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // Resets only when not already at 0.
            if (def && topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else if (!def) {
                // Before the first offset callback the range is still 0, so the bar's full height
                // is used as the collapse distance.
                if (appBarScrollRange == 0) {
                    appBarScrollRange = binding.appBarLayout.getHeight();
                }
                appBarLayoutBehavior.setTopAndBottomOffset(-appBarScrollRange);
            }
        }
    }

    // Startup dialogs are shown one after another: no address, message, ad, coupon
    private synchronized void showNextDialog() {
        // Each dialog, whether shown and dismissed or skipped, calls back here, so the steps run
        // in order 2 to 5; a call past 5 does nothing.
        dialogStep++;
        switch (dialogStep) {
            case 2:
                showNoAddressDialog();
                break;
            case 3:
                showPopupMsg();
                break;
            case 4:
                showPopupAd();
                break;
            case 5:
                showCouponDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the chain only while this fragment is MainActivity's current tab and data is loaded; it
     * resets the step and closes any open dialogs before starting at step 2.
     */
    private void checkStartupDialogs() {
        if (!MainActivity.currentTab.equals(getTag())) {
            return;
        }
        if (homeData == null) {
            return;
        }

        dialogStep = 1;
        this.dismissAllDialogs();
        showNextDialog();
    }

    /**
     * Dismiss listeners are removed before dismissing so closing an old dialog does not advance
     * the restarted chain; all references are cleared whatever happens.
     */
    private void dismissAllDialogs() {
        try {
            if (noAddressDialog != null && noAddressDialog.isShowing()) {
                noAddressDialog.setOnDismissListener(null);
                noAddressDialog.dismiss();
            }

            if (this.popupMsgDialog != null && this.popupMsgDialog.isShowing()) {
                this.popupMsgDialog.setOnDismissListener(null);
                this.popupMsgDialog.dismiss();
            }

            if (this.popupMsgTextDialog != null && this.popupMsgTextDialog.isShowing()) {
                this.popupMsgTextDialog.setOnDismissListener(null);
                this.popupMsgTextDialog.dismiss();
            }

            if (this.popupAdDialog != null && this.popupAdDialog.isShowing()) {
                this.popupAdDialog.setOnDismissListener(null);
                this.popupAdDialog.dismiss();
            }

            if (this.couponDialog != null && this.couponDialog.isShowing()) {
                this.couponDialog.setOnDismissListener(null);
                this.couponDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            noAddressDialog = null;
            popupMsgDialog = null;
            popupMsgTextDialog = null;
            popupAdDialog = null;
            couponDialog = null;
        }
    }

    /**
     * Step 2: offers address or location setup when there is neither a saved address nor
     * fine-location permission, at most once per 86,400,000 ms.
     */
    private void showNoAddressDialog() {
        if (noAddressDialog != null) {
            noAddressDialog.dismiss();
            noAddressDialog = null;
        }
        Address address = App.getInstance().getAddress();
        boolean hasPermission = PermissionsUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        // When getBadgeCount() returns exactly 3 the picker opens directly and the chain moves on
        // without this dialog.
        if (App.getInstance().getBadgeCount() == 3) {
            openShopAndAddressSelect();
            showNextDialog();
            return;
        }
        // The dialog is for the case where the address is missing and the permission is absent
        // together; any other case continues the chain.
        if (!(address == null && !hasPermission)) {
            showNextDialog();
            return;
        }

        long locationRefuseTime = LongCache.load(getActivity(), "long.KEY_HOME_NO_ADDRESS", 0L);
        // A dialog last shown 90,000,000 ms ago appears again; one shown 3,600,000 ms ago is
        // skipped. A stored 0 means it was never shown.
        if (System.currentTimeMillis() - locationRefuseTime > 86400000L) {
            noAddressDialog = new ActionDialog(getActivity(), new ActionDialog.ActionClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.set_user_address) {
                        openShopAndAddressSelect();
                    } else if (view.getId() == R.id.set_user_location_permission) {
                        // The permission request is posted on the section container 500 ms later.
                        binding.sectionContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestLocationPermission();
                            }
                        }, 500);
                    }
                }
            });
            noAddressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showNextDialog();
                }
            });
            noAddressDialog.show();
            // The time is saved when the dialog is shown, not when the user acts on it.
            LongCache.save(getActivity(), "long.KEY_HOME_NO_ADDRESS", System.currentTimeMillis());
        } else {
            showNextDialog();
        }
    }

    /**
     * Granted permission leads to locating the device and fetching the nearest shop; a denial
     * shows a toast about enabling it in the app settings.
     */
    private void requestLocationPermission() {
        PermissionsUtil.requestPermissionsDelayed(getActivity(), new PermissionsUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                loadAddressAndShop();
            }

            @Override
            public void onDenied(List<com.tbruyelle.rxpermissions2.Permission> deniedPermissions) {
                ToastUtils.show("定位权限被拒绝，可前往应用设置里开启");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void loadAddressAndShop() {
        LocationHelper.startLocateWithCallback(getActivity(), new ResultCallback<Address>() {
            @Override
            public void onResult(Address address) {
                // Once a location arrives, NearestShopApi.fetch runs; success goes to
                // ShopAddressHelper.chooseShop and failure to showMessage.
                NearestShopApi.fetch(getActivity(), new NearestShopApi.ResultCallback<AddressAndShop>() {
                    @Override
                    public void onSuccess(AddressAndShop addressAndShop) {
                        ShopAddressHelper.chooseShop(getActivity(), addressAndShop);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showMessage(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Every tappable home item ends here; HomeItemUtils picks the destination from the item.
     */
    public void onModelItemClick(ModelItem modelItem) {
        HomeItemUtils.handleHomeItemClick(getActivity(), modelItem);
    }

    /**
     * Maps a banner position back to the module's item at that index; the data argument is not
     * used.
     */
    private void onBannerItemClick(final Model model, Object item, int pos) {
        ModelItem modelItem = (ModelItem) model.getItems().get(pos);
        onModelItemClick(modelItem);
    }

    /**
     * Callbacks for the 304 and 305 floors; the isAdd flag is not used and every tap opens the
     * item.
     */
    private void onRecommendItemClick(ModelItem modelItem, boolean isAdd) {
        onModelItemClick(modelItem);
    }

    private void onSpecialItemClick(ModelItem modelItem, boolean isAdd) {
        onModelItemClick(modelItem);
    }

    /**
     * Item-touch listener shared by the 501 and 401 commodity rows.
     */
    private final OnItemClickListener commodityItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Opens a commodity at most once per 1000 ms across all lists: taps at 0 ms and 800 ms
            // open one page, a further tap at 1200 ms opens another.
            long currentClickTime = Calendar.getInstance().getTimeInMillis();
            if ((currentClickTime - lastClickTime) > 1000) {
                lastClickTime = currentClickTime;

                Commodity commodity = (Commodity) adapter.getItem(position);
                if (commodity == null) {
                    return;
                }
                CommodityActivity.openCommodity(getActivity(), commodity.getCommodityId(), false);
            }
        }
    };

    /**
     * Handles type 101: fills the header image banner with the items' pictures, shows it and ties
     * the header background to the current page; does nothing without items.
     */
    private void setupBanner(Model model) {
        List<ModelItem> items = model.getItems();
        if (items == null || items.size() == 0) {
            return;
        }

        List<String> bannerUrls = new ArrayList<>();
        for (ModelItem item : items) {
            bannerUrls.add(item.getPicUrl());
        }
        imageBanner.setVisibility(View.VISIBLE);
        imageBanner.setBannerRound(ScreenUtils2.dp(10));
        // Each URL is bound with ImageLoader2.load2, and the banner is tied to this fragment's
        // lifecycle.
        imageBanner.setAdapter(new MyBannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageLoader2.load2(getContext(), holder.imageView, data);
            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener((data, position) -> onBannerItemClick(model, data, position));

        imageBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page change swaps the header background and the search pill to that item's.
                updateHeaderBackground(items, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the first page's background at once, before any page event.
        updateHeaderBackground(items, 0);
    }

    /**
     * Picks the header picture and the search pill colour: the banner item's background picture
     * and icon colour when that item has a background picture, else the home data's header picture
     * and icon colour, else no picture and the default pill.
     */
    private void updateHeaderBackground(List<ModelItem> items, int position) {
        String bgPic = null;
        GradientDrawable gradientDrawable = null;
        if (items != null && items.get(position).getVisitBackGroundPicUrl() != null) { //banner有背景图
            bgPic = items.get(position).getVisitBackGroundPicUrl();
            if (StringUtils.isNotBlank(items.get(position).getIconColor())) {
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(Color.parseColor(items.get(position).getIconColor()));
                // A rectangle with corner radius 50 gives a rounded pill in the parsed colour.
                gradientDrawable.setCornerRadius(50);
            }
        } else if (homeData != null && homeData.getHomeBgHeadPic() != null) { //banner无背景图，主页有背景图
            bgPic = homeData.getHomeBgHeadPic();
            if (StringUtils.isNotBlank(homeData.getIconColor())) {
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(Color.parseColor(homeData.getIconColor()));
                gradientDrawable.setCornerRadius(50);
            }
        }
        // An empty picture hides the background view.
        if (TextUtils.isEmpty(bgPic)) {
            binding.headerBackground.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadWithDefaultPlaceholder(context, binding.headerBackground, bgPic);
            binding.headerBackground.setVisibility(View.VISIBLE);
        }
        if (gradientDrawable != null) {
            titleBarView.setBackground(gradientDrawable);
        } else {
            titleBarView.setBackgroundResource(R.drawable.img_search_default);
        }
    }

    /**
     * Both the header notice banner and the collapsed top bar's search banner show the same
     * converted hot words; the first call sets up adapters and listeners, later calls only replace
     * the data.
     */
    private void setupHotNotice(List<HotBean> list) {
        final List<TextInfo> items = HotWordConverter.convertHotWords(list);
        if (topTextAdapter == null) {
            topTextAdapter = new TextBannerAdapter(getActivity(), items);
            // Swiping by hand is disabled on the word banners.
            topNoticeBanner.setUserInputEnabled(false);
            topNoticeBanner.addBannerLifecycleObserver(this);
            topNoticeBanner.setAdapter(topTextAdapter);
            topNoticeBanner.setOnBannerListener(new OnBannerListener<TextInfo>() {
                @Override
                public void OnBannerClick(TextInfo data, int position) {
                    NavigationUtils.openSearch(getActivity(), data, false);
                }
            });
        } else {
            topNoticeBanner.setDatas(items);
        }

        if (bottomTextAdapter == null) {
            bottomTextAdapter = new TextBannerAdapter(getActivity(), items);
            binding.topbarSearchBanner.setUserInputEnabled(false);
            binding.topbarSearchBanner.addBannerLifecycleObserver(this);
            binding.topbarSearchBanner.setAdapter(bottomTextAdapter);
            binding.topbarSearchBanner.setOnBannerListener(new OnBannerListener<TextInfo>() {
                @Override
                public void OnBannerClick(TextInfo data, int position) {
                    NavigationUtils.openSearch(getActivity(), data, false);
                }
            });
        } else {
            binding.topbarSearchBanner.setDatas(items);
        }
    }

    @Override
    public void showHotList(List<HotBean> list) {
        setupHotNotice(list);
    }

    @Override
    public void showCounts(Map<String, Integer> map) {
        // Only the resCount entry is used.
        if (map != null && map.containsKey("resCount")) {
            StringUtils.setCountText(resCountView, map.get("resCount"));
        }
    }

    /**
     * Maps each module's item type to its builder; types 101 and 1001 configure existing views and
     * add nothing, and unknown types are skipped.
     */
    private void addSection(Model item) {
        if (item == null) {
            return;
        }

        View view;
        switch (item.getItemType()) {
            case 101:
                setupBanner(item);
                view = null;
                break;

            case 201:
                view = createIconSection(item, binding.sectionContainer);
                break;

            case 401:
                view = createRecommendSection(item);
                break;

            case 501:
                view = createSingleImageSection(item);
                break;

            case 701:
                view = createRightStackSection(item);
                break;

            case 1001:
                //首页分类
                view = setupFavorTabs(item);
                break;

            case 601:
            case 602:
            case 301:
                view = createSingleBannerSection(item);
                break;

            case 302:
                view = createLeftHeroSection(item);
                break;

            case 303:
                view = createFiveImageSection(item);
                break;

            case 304:
                ProductFloorHolder productFloorHolder = new ProductFloorHolder(this, ((item1, isAdd) -> onRecommendItemClick(item1, isAdd)));
                view = productFloorHolder.createView(item, (ViewGroup) binding.sectionContainer.getParent());
                // Kept so its auto-scroller can be stopped on the next rebuild.
                floorHolders.add(productFloorHolder);
                break;

            case 305:
                BannerFloorHolder bannerFloorHolder = new BannerFloorHolder(this, ((item1, isAdd) -> onSpecialItemClick(item1, isAdd)));
                view = bannerFloorHolder.createView(item, (ViewGroup) binding.sectionContainer.getParent());
                floorHolders.add(bannerFloorHolder);
                break;

            case 306:
                view = createPairImageSection(item);
                break;

            case 307:
                view = createBottomStackSection(item);
                break;

            case 308:
                view = createTripleImageSection(item);
                break;

            default:
                view = null;
                break;
        }
        if (view != null) {
            binding.sectionContainer.addView(view);
        }
    }

    // Counts down to the end while the sale runs; before that, counts down to the start (status 4) within a day
    private void startFlashCountdown(View[] view, long beginTime, long endTime, long currentTime, HomeFlashSaleAdapter adapter) {
        // Timer length is endTime - currentTime, so the server's clock drives the countdown. With
        // end - begin = 7,200,000 and end - now = 9,000,000, the first ticks see 1,800,000 ms
        // until start and show status 4; after 1,800,000 ms the remaining time falls within the
        // sale window and status 2 counts down the last 7,200,000.
        if (flashSaleTimer != null) {
            flashSaleTimer.cancel();
            flashSaleTimer = null;
        }
        // If any of the three times is zero or negative, no timer runs and the header keeps its
        // inflated state.
        if (beginTime > 0 && endTime > 0 && currentTime > 0) {
            flashSaleTimer = new CountDownTimer(endTime - currentTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (millisUntilFinished <= endTime - beginTime) {
                        updateFlashSaleText(view, 2, millisUntilFinished, adapter);
                        return;
                    }
                    long untilStart = millisUntilFinished - (endTime - beginTime);
                    // More than a day before the start, status 3 shows without digits.
                    if (untilStart > 86400000L) {
                        updateFlashSaleText(view, 3, untilStart, adapter);
                        return;
                    }
                    if (untilStart <= 86400000L) {
                        updateFlashSaleText(view, 4, untilStart, adapter);
                    }
                }

                @Override
                public void onFinish() {
                    // When the timer ends, status 1 shows the ended label.
                    updateFlashSaleText(view, 1, 0, adapter);
                }
            }.start();
        }
    }

    /**
     * Last flash-sale status pushed to the commodities; -1 until the first tick.
     */
    private int flashSaleStatus = -1;

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions rejects null; an empty message is ignored.
        Preconditions.checkNotNull(message);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            // Shown through the application instance; exceptions are swallowed.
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
    public void showLoading() {
        // Shown through the shared LoadingDialogManager; hideLoading dismisses it.
        LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    /**
     * Load failure: ends the pull and shows the error state once, with a network-error picture
     * when no network is available and a generic error otherwise.
     */
    @Override
    public void showMessage3(String msg) {
        stopPullRefresh();
        if (!loadFailed) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                binding.stateLayout.showError(R.drawable.bg_loading_error, "矮油，加载失败");
            } else {
                binding.stateLayout.showError(R.drawable.bg_network_error, "矮油，信号木有了");
            }
            loadFailed = true;
        }
    }

    /**
     * Finishes whichever of refresh or load-more is running; nothing happens when neither is.
     */
    private void stopPullRefresh() {
        if (binding.refreshLayout == null) {
            return;
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects this
        // fragment.
        HomeFragmentComponent component = DaggerHomeFragmentComponent.builder().setAppComponent(appComponent).setHomeFragmentView(this).build();
        component.injectHomeFragment(this);
    }

    @Override
    public void showResponse(ResponseInfo responseInfo) {
        // Shows the response's message, if any.
        if (responseInfo != null) {
            showMessage(responseInfo.getMessage());
        }
    }

    // Drop-down listing all tabs
    private void showTabFilterPopup() {
        // Cleared first so later collapses do not reopen the popup.
        pendingCollapse = false;
        List<SelectItem> list = binding.homeTabView.getItems();
        if (list == null || list.isEmpty()) {
            return;
        }

        // Lists all tabs in a four-column grid as wide as the tab bar; the pager fades to 0.1
        // alpha while the popup is open and back to 1 on dismissal.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_account_filter_home_page, null);
        ImageView ivClose = popView.findViewById(R.id.iv_account_filter_close);
        RecyclerView rv = popView.findViewById(R.id.rv_account_filter_rank);
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        rv.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));

        BaseQuickAdapter<SelectItem, BaseViewHolder> adapter = new PopHomeTabAdapter(context, list);
        rv.setAdapter(adapter);

        PopupWindow pop = new PopupWindow(popView, binding.tabBarLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fadeViewAlpha(binding.viewPager, 1.0f);
            }
        });
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // The negative y offset of the strip's height places the popup over the strip instead of
        // below it.
        pop.showAsDropDown(binding.homeTabView, 0, -binding.homeTabView.getHeight());

        fadeViewAlpha(binding.viewPager, 0.1f);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pop.dismiss();
                SelectItem item = (SelectItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Positions match the pager because the popup shows the tab view's own item list.
                selectTabPage(position);
            }
        });
    }

    /**
     * Animates the view's alpha from its current value to the target over 300 ms, clamping the
     * target to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
     */
    private void fadeViewAlpha(View view, float alpha) {
        if (view == null) {
            return;
        }
        float alphaTo = (alpha > 1.0f) ? 1.0f : (alpha < 0.0f) ? 0.0f : alpha;
        // 创建一个ValueAnimator来实现渐变
        ValueAnimator animator = ValueAnimator.ofFloat(view.getAlpha(), alphaTo);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前动画的值
                float value = (float) animation.getAnimatedValue();
                // 设置视图的透明度
                view.setAlpha(value);
            }
        });

        // 设置动画持续时间
        animator.setDuration(300); // 300毫秒
        animator.start();
    }

    /**
     * White status bar with light-mode icons while the collapsed top bar shows, transparent with a
     * dark status bar otherwise; runs on every offset change and on refresh.
     */
    private void showLocationStatusToast() {
        if (binding.collapsedTopBar.getVisibility() == View.VISIBLE) {
            StatusBarUtils.setStatusBarColor(getActivity(), ResourceUtils.getColor(context, R.color.white), 0);
            StatusBarUtils.setLightMode(getActivity());
        } else {
            StatusBarUtils.setStatusBarColor(getActivity(), ResourceUtils.getColor(context, R.color.transparent), 0);
            StatusBarUtils.setDarkStatusBar(getActivity());
        }
    }

    /**
     * Coupon dismissal reloads shop coupons before advancing the chain.
     */
    private void onCouponDialogDismiss(DialogInterface dialog) {
        presenter.loadShopCoupons();
        couponDialog = null;
        showNextDialog();
    }

    /**
     * Clears the reference before advancing, so showPopupAd later finds nothing to dismiss.
     */
    private void onPopupAdDismiss(DialogInterface dialog) {
        popupAdDialog = null;
        showNextDialog();
    }

    /**
     * Clears the text-dialog reference before advancing the chain.
     */
    private void onPopupMsgDismiss(DialogInterface dialog) {
        popupMsgTextDialog = null;
        showNextDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only refreshes while visible; a hidden fragment refreshes later through onHiddenChanged.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * At most one run per 300 ms: the status bar is updated only when this is the current tab, the
     * analytics page start is logged, all commodity lists are redrawn and data is requested
     * without forcing loadHome.
     */
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - lastRefreshTime) > 300) {
            if (MainActivity.currentTab.equals(getTag())) {
                showLocationStatusToast();
            }

            MobclickAgent.onPageStart(getClass().getSimpleName());
            // 0 falls to the default case, which refreshes every list.
            this.refreshTabAdapters(0);
            requestHomeData(false);
            this.lastRefreshTime = currentTimeMillis;
        }
    }

    /**
     * Statistics load only for logged-in users and hot words always; the home layout loads only
     * when none is cached or force is true.
     */
    private void requestHomeData(boolean force) {
        if (App.getInstance().isLoggedIn()) {
            presenter.loadStatistics();
        }
        presenter.loadHotBeans();
        if (homeData == null || force) {
            presenter.loadHome();
        }
    }

    /**
     * 1 resumes the visible tab page, 2 redraws the single-image row, 3 the recommend row, and any
     * other value does all three.
     */
    public void refreshTabAdapters(int itemType) {
        switch (itemType) {
            case 1:
                if (pageFragments != null && pageFragments.size() > 0) {
                    pageFragments.get(binding.viewPager.getCurrentItem()).onResume();
                }
                break;
            case 2:
                if (columnAdapter != null) {
                    columnAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (recommendAdapter != null) {
                    recommendAdapter.notifyDataSetChanged();
                }
                break;
            default:
                if (pageFragments != null && pageFragments.size() > 0) {
                    pageFragments.get(binding.viewPager.getCurrentItem()).onResume();
                }
                if (columnAdapter != null) {
                    columnAdapter.notifyDataSetChanged();
                }
                if (recommendAdapter != null) {
                    recommendAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in refresh.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops floor auto-scrollers, the flash-sale timer and pending floating-window messages so
        // none outlive the fragment; with the handler nulled, scheduleHide does nothing
        // afterwards.
        clearFloorHolders();
        if (flashSaleTimer != null) {
            flashSaleTimer.cancel();
            flashSaleTimer = null;
        }
        if (this.delayHandler != null) {
            this.delayHandler.removeCallbacksAndMessages(null);
            this.delayHandler = null;
        }
    }
}

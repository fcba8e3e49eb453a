/*
 * Shows one goods item's detail page: a header view inside a two-column RecyclerView holds the
 * banner, price, flash-sale countdown, tags, coupons and long pictures, and the grid below lists
 * related goods loaded page by page. The goods id comes from the launch intent; initListeners asks
 * the presenter for it, and showCommodityDetail fills the header, requests page 1 of the grid and
 * sets up the banner, whose video lengths are measured on background threads. Price and flash-sale
 * state are redrawn by updatePresaleStatus, a CountDownTimer and updateFlashSaleStatus, and each
 * pass schedules a recompute of the header section heights. Those heights give the tab offsets
 * that the scroll listener uses to pick the highlighted top tab and that scrollToTab uses to jump
 * to a section.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityCommodityBinding;
import com.cyvitec.farm_shop.mvp.model.entity.BannerUrl;
import com.cyvitec.farm_shop.mvp.model.entity.CTag;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.farm_shop.mvp.model.entity.FlashSale;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.presenter.CommodityPresenter;
import com.cyvitec.farm_shop.mvp.tools.video.JZVideoPlayerStandard;
import com.cyvitec.farm_shop.mvp.ui.adapter.CTagAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityBannerAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.ImageAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.SellingPointAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.indicator.NumIndicator;
import com.cyvitec.farm_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.TagTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import com.lonn.core.util.PriceFormatter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.CartChangeListener;
import app.util2.CommodityCardBinder;
import app.util2.CommodityCartHelper;
import app.util2.LoadingDialogManager;
import app.util2.NavigationUtils;
import app.util2.RecyclerViewUtils;
import app.util2.ResourceUtils;
import app.util2.RxTimer;
import app.util2.ShareUtils;
import app.util2.StatusBarUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.di.DaggerCommodityComponent;
import shop.mvp.contract.CategoryCommodityView;
import app.api.MessageEvent;
import app.dialog.CouponDialog;
import app.shared.core.module.widget.media.CookbookStats;
import lib.shop.core.mvp.ui.listener.ClickListener;
import lib.shop.core.mvp.ui.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class CommodityActivity extends TBaseActivity<ActivityCommodityBinding, CommodityPresenter>
        implements CategoryCommodityView, CookbookStats.StatsListener, View.OnClickListener {
    /**
     * The goods currently shown; null until showCommodityDetail receives a non-null item, and the
     * click, coupon, cart and countdown code all read it from here.
     */
    public Commodity commodity; //商品对象
    /**
     * Id read from the intent extra "commodityId"; used for the first load, pull-to-refresh and
     * the coupon request, while grid paging uses the id of the loaded commodity instead.
     */
    public String commodityId;
    /**
     * Rows of the related-goods grid; replaced by a first page and grown by later pages in
     * showCategoryCommodities.
     */
    public List<CategoryCommodity> categoryList = new ArrayList<>();
    public CommodityAdapter commodityAdapter;
    public StaggeredGridLayoutManager gridLayoutManager;
    public View headerView;
    public RelativeLayout headerLayout;
    public Banner bannerView;
    public RelativeLayout flashSaleLayout;
    public TextView flashSaleStatusText;
    public TextView hoursText;
    public TextView minutesText;
    public TextView secondsText;
    public ConstraintLayout infoLayout;
    public TagTextView titleTag;
    public TextView introduceText;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView presaleLayout;
    public TextView pickupText;
    public ConstraintLayout presaleEndLayout;
    public TextView presaleEndText;
    public ConstraintLayout rankLayout;
    public TextView rankIdText;
    public TextView rankNameText;
    public TextView rankNumText;
    public ConstraintLayout couponEntryLayout;
    public TextView couponText;
    public LinearLayout tagSection;
    public RecyclerView tagRecyclerView;
    public ConstraintLayout sellingPointSection;
    public RecyclerView sellingPointRecyclerView;
    public ImageView expandArrow;
    public LinearLayout couponSection;
    public TextView noCouponText;
    public TextView noIntegralText;
    public LinearLayout promoSection;
    public RecyclerView detailRecyclerView;
    public RelativeLayout sectionLayout;
    public RelativeLayout weightLayout;
    public RelativeLayout storageLayout;
    public RelativeLayout qualityLayout;
    public TextView weightText;
    public TextView storageText;
    public TextView qualityText;
    public RecyclerView longPicRecyclerView;
    public View emptyView;
    public ImageAdapter longPicAdapter;
    public LinearLayout footerLayout;
    /**
     * Becomes true at the first hideLoading; after that the placeholder image is never shown
     * again, so refreshes and coupon reloads keep the list on screen.
     */
    public boolean isLoaded;
    public CommodityBannerAdapter bannerAdapter;
    public List<BannerUrl> bannerUrls = new ArrayList<>();
    /**
     * Set by the banner's play-state listener; while true the page-number indicator stays hidden
     * on banner page 0.
     */
    public boolean isVideoPlayingFlag = false;
    public CouponDialog couponDialog;
    public CookbookStats lifecycleHelper;
    public AudioManager audioManager;
    /**
     * Music-stream volume captured in onResume and written back in onPause.
     */
    public int savedVolume;
    /**
     * Next grid page to request; showCommodityDetail resets it to 1 and each non-empty page adds
     * one.
     */
    public int currentPage;
    /**
     * Set in showCategoryCommodities: true when the last page held fewer than 50 rows or a
     * load-more returned nothing. While true the footer shows and load-more is turned off; while
     * false the footer hides and load-more is on.
     */
    public boolean hasMore;
    /**
     * True when the pending grid request came from load-more, so its rows are appended;
     * showCommodityDetail clears it before asking for page 1.
     */
    public boolean loadingMore;

    /**
     * Handles back, share, add-to-cart and the cart icon of the activity layout plus the four top
     * tabs; a tab tap passes scroll=true so updateTabSelection jumps to the section instead of
     * only recolouring.
     */
    public final ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.firstImageView) {
                killMyself();
            } else if (v.getId() == R.id.third_image_view) {
                ShareUtils.showCommodityShare(CommodityActivity.this, commodity);
            } else if (v.getId() == R.id.action_button) {
                // Adds the page's own goods rather than a grid row, so no adapter or row count
                // view is passed and onCartRefresh falls back to updateCartButton.
                addToCart(null, 0, commodity, bannerView, mBinding.fourthImageView, mBinding.secondTextView, null);
            } else if (v.getId() == R.id.fourthImageView) {
                if (App.getInstance().ensureLoggedIn(CommodityActivity.this)){
                    NavigationUtils.openShoppingCart(CommodityActivity.this,false);
                }

            } else if (v.getId() == R.id.first_relative_layout) {
                updateTabSelection(v.getId(), true);
            } else if (v.getId() == R.id.second_relative_layout) {
                updateTabSelection(v.getId(), true);

            } else if (v.getId() == R.id.third_relative_layout) {
                updateTabSelection(v.getId(), true);

            } else if (v.getId() == R.id.fourth_relative_layout) {
                updateTabSelection(v.getId(), true);

            }
        }
    };

    /**
     * Shared by the related-goods grid and the cookbook list in the header; comparing the adapter
     * with commodityAdapter tells which one was tapped.
     */
    public ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemViewClick(BaseQuickAdapter adapter, View view, int position) {
            if (adapter == commodityAdapter) {
                CategoryCommodity categoryCommodity = commodityAdapter.getItem(position);
                if (categoryCommodity == null) {
                    return;
                }
                // Opens another detail page on top of this one without finishing it.
                CommodityActivity.openCommodity(CommodityActivity.this, categoryCommodity.getCommodityId(), false);
            } else {
                // The cookbook screen is started first and the tapped item is then posted as a
                // sticky event tagged for it, so that screen can still receive the data after it
                // subscribes.
                launchActivity(new Intent(CommodityActivity.this, MenuForDetailsActivity.class));
                DiscoveryFragmentData menuData = (DiscoveryFragmentData) adapter.getData().get(position);
                EventBus.getDefault().postSticky(new MessageEvent(2001, menuData), "MenuForDetailsActivity");
            }
        }
    };

    /**
     * A child click inside a grid row converts that row into a Commodity and adds it to the cart.
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CategoryCommodity categoryCommodity = (CategoryCommodity) adapter.getItem(position);
            if (categoryCommodity == null) {
                return;
            }
            Commodity commodity = CommodityCartHelper.convertCategoryCommodity(categoryCommodity);
            // The image and count views are looked up through the clicked view's parent, so the
            // row layout must keep them as siblings of that view.
            addToCart(adapter, position, commodity, ((ViewGroup) view.getParent()).findViewById(R.id.image_view_relative_layout), mBinding.fourthImageView, mBinding.secondTextView, ((ViewGroup) view.getParent()).findViewById(R.id.cart_num_text));
        }
    };

    /**
     * Height of contentLayout in the activity layout, 0 when it is GONE; subtracted from the
     * header's top when the scroll position is compared with the tab offsets.
     */
    public int bannerHeight;
    public int headerHeight;
    public int flashSaleHeight;
    public int infoHeight;
    public int couponHeight;
    public int promoHeight;
    public int sectionHeight;
    public int weightHeight;
    public int storageHeight;
    public int qualityHeight;
    public int sellingPointHeight;
    /**
     * Drives tab highlighting and the header bar fade from the scroll position, and finishes the
     * tab jumps that scrollToTab had to start with the header off screen.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int[] first = gridLayoutManager.findFirstVisibleItemPositions(null);
            // Index 1 of the per-span array is 0 only while the header (adapter position 0) is
            // still on screen; once the header has scrolled away, only grid rows are visible and
            // the last tab is chosen.
            if (first[1] == 0) {
                View firstVisibleItemView = recyclerView.getChildAt(0);
                updateHeaderAlpha(firstVisibleItemView.getTop());
                // The offsets stay 0 until computeLayoutHeights has run; comparing against them
                // earlier would select the last tab on every scroll.
                if (tabOffset3 == 0) {
                    return;
                }
                // Distance scrolled into the header measured from below the bar. Example:
                // bannerHeight 150 and header top -690 give top = |-690 - 150| = 840; with offsets
                // 540, 700 and 1910 that is at least tabOffset2 but below tabOffset3, so the third
                // tab lights.
                int top = Math.abs(firstVisibleItemView.getTop() - bannerHeight);
                if (top >= tabOffset3) {
                    updateTabSelection(R.id.fourth_relative_layout, false);
                } else if (top >= tabOffset2) {
                    updateTabSelection(R.id.third_relative_layout, false);
                } else if (top >= tabOffset1) {
                    updateTabSelection(R.id.second_relative_layout, false);
                } else {
                    updateTabSelection(R.id.first_relative_layout, false);
                }
                // A jump that began with the header off screen finishes here, on the first scroll
                // callback after the header is back, by scrolling the remaining distance to the
                // stored offset; each flag is cleared so it fires once.
                if (pendingTab2Scroll) {
                    pendingTab2Scroll = false;
                    mBinding.recyclerView.smoothScrollBy(0, tabOffset1 - top);
                } else if (pendingTab1Scroll) {
                    pendingTab1Scroll = false;
                    mBinding.recyclerView.smoothScrollBy(0, tabOffset2 - top);
                } else if (pendingTab3Scroll) {
                    pendingTab3Scroll = false;
                    mBinding.recyclerView.smoothScrollBy(0, tabOffset3 - top);
                }
            } else {
                updateTabSelection(R.id.fourth_relative_layout, false);
            }
        }
    };
    /**
     * Header-relative scroll distances at which the second, third and fourth tabs begin, filled in
     * by computeLayoutHeights.
     */
    public int tabOffset1;
    public int tabOffset2;
    public int tabOffset3;
    /**
     * Set by scrollToTab when the header was off screen: pendingTab2Scroll targets tabOffset1,
     * pendingTab1Scroll targets tabOffset2 and pendingTab3Scroll targets tabOffset3; onScrolled
     * consumes them.
     */
    public boolean pendingTab1Scroll = false;
    public boolean pendingTab2Scroll = false;
    public boolean pendingTab3Scroll = false;
    public CountDownTimer countDownTimer;
    /**
     * 1 or 2 while the flash-sale bar is shown (commodity status 2 or 4), 3 otherwise;
     * computeLayoutHeights counts the bar's height in the offsets only for 1 or 2.
     */
    public int flashSaleState = 3;
    /**
     * Delays the header measurement after each price and button update; started in updateBuyButton
     * and stopped after one tick.
     */
    public RxTimer refreshTimer = new RxTimer();
    /**
     * Last type passed to updateCountDown, -1 before the first tick, so updateFlashSaleStatus
     * reruns only when the type changes and not on every one-second tick.
     */
    public int lastFlashState = -1;


    @Override
    public void handleIntentExtras(Bundle extras) {
        // Key written by openCommodity and openCommodityFromTop.
        commodityId = extras.getString("commodityId");
    }

    @Override
    public ActivityCommodityBinding createBinding() {
        return ActivityCommodityBinding.inflate(getLayoutInflater());
    }

    /**
     * Attaches listeners to the views and to commodityAdapter, which initViews creates, so this
     * must run after initViews.
     */
    @Override
    public void loadData() {
        mBinding.recyclerView.addOnScrollListener(scrollListener);
        commodityAdapter.setOnItemClickListener(itemClickListener);
        commodityAdapter.setOnItemChildClickListener(childClickListener);
        mBinding.firstImageView.setOnClickListener(clickListener);
        mBinding.thirdImageView.setOnClickListener(clickListener);
        mBinding.actionButton.setOnClickListener(clickListener);
        mBinding.fourthImageView.setOnClickListener(clickListener);
        mBinding.firstRelativeLayout.setOnClickListener(clickListener);
        mBinding.secondRelativeLayout.setOnClickListener(clickListener);
        mBinding.thirdRelativeLayout.setOnClickListener(clickListener);
        mBinding.fourthRelativeLayout.setOnClickListener(clickListener);
    }

    @Override
    public void initListeners() {
        // CookbookStats calls back onVolumeChanged; onResume and onPause register and unregister
        // it.
        lifecycleHelper = new CookbookStats(this);
        lifecycleHelper.setListener(this);
        initRefreshLayout();
        initStatusBar();
        // Starts the first load for the id from the intent.
        presenter.loadCommodity(commodityId);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void initViews() {
        initHeaderView();
        mBinding.firstTextView.setVisibility(View.GONE);
        // Two spans; the scroll and tab code read index 1 of findFirstVisibleItemPositions, which
        // needs at least two spans.
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        //设置分割线
        mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true, true));
        commodityAdapter = new CommodityAdapter(this, new ArrayList<>());
        mBinding.recyclerView.setAdapter(commodityAdapter);
        // The header holds every detail section and is adapter position 0, which the scroll
        // listener and scrollToTab rely on when they read getChildAt(0).
        commodityAdapter.setHeaderView(headerView);
        // Inflated against the list for layout params but not attached; its footer_layout is shown
        // or hidden by showCategoryCommodities.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mBinding.recyclerView, false);
        footerLayout = footerView.findViewById(R.id.footer_layout);
        commodityAdapter.setFooterView(footerView);
    }

    /**
     * Pull-to-refresh reloads the goods by commodityId; load-more asks for currentPage of the
     * grid. Both wait 100 ms on the layout and close the spinner before sending the request, so
     * the spinner does not wait for the result.
     */
    public void initRefreshLayout() {
        if (mBinding.refreshLayout != null) {
            // No load-more while the list does not fill the screen.
            mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            mBinding.refreshLayout.setEnableRefresh(true);
            mBinding.refreshLayout.setEnableLoadMore(true);
            mBinding.refreshLayout.setEnableHeaderTranslationContent(true);
            mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefresh();
                            presenter.loadCommodity(commodityId);
                        }
                    }, 100L);
                }
            });
            mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadMore();
                            // Marks the next result as an append before requesting; if no
                            // commodity is loaded yet no request goes out, and the flag stays set
                            // until showCommodityDetail clears it.
                            loadingMore = true;
                            if (commodity != null && !TextUtils.isEmpty(commodity.getCommodityId())) {
                                presenter.loadCommodityPage(commodity.getCommodityId(), currentPage);
                            }
                        }
                    }, 100L);
                }
            });
        }
    }

    /**
     * Tab 1 scrolls back to the header top; tabs 2 to 4 scroll so the header sits tabOffset1, 2 or
     * 3 past the bar. Example: header top -100, bannerHeight 150 and tabOffset1 540 give
     * smoothScrollBy(0, 290), leaving the top at -390, so onScrolled measures |-390 - 150| = 540
     * and highlights tab 2. With the header off screen the list first scrolls to position 0 and a
     * pending flag lets onScrolled finish.
     */
    public final void scrollToTab(RecyclerView recyclerView, int cookbookTab) {
        if (cookbookTab == 1) {
            int[] first = gridLayoutManager.findFirstVisibleItemPositions(null);
            if (first[1] == 0) {
                View firstVisibleItemView = recyclerView.getChildAt(0);
                int top = firstVisibleItemView.getTop();
                // top is 0 or negative here, so this scrolls up by exactly the hidden part of the
                // header.
                recyclerView.smoothScrollBy(0, top);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (cookbookTab == 2) {
            int[] first = gridLayoutManager.findFirstVisibleItemPositions(null);
            if (first[1] == 0) {
                View firstVisibleItemView = recyclerView.getChildAt(0);
                int top = firstVisibleItemView.getTop();
                recyclerView.smoothScrollBy(0, top - bannerHeight + tabOffset1);
            } else {
                pendingTab2Scroll = true;
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (cookbookTab == 3) {
            int[] first = gridLayoutManager.findFirstVisibleItemPositions(null);
            if (first[1] == 0) {
                View firstVisibleItemView = recyclerView.getChildAt(0);
                int top = firstVisibleItemView.getTop();
                recyclerView.smoothScrollBy(0, top - bannerHeight + tabOffset2);
            } else {
                pendingTab1Scroll = true;
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (cookbookTab == 4) {
            int[] first = gridLayoutManager.findFirstVisibleItemPositions(null);
            if (first[1] == 0) {
                View firstVisibleItemView = recyclerView.getChildAt(0);
                int top = firstVisibleItemView.getTop();
                recyclerView.smoothScrollBy(0, top - bannerHeight + tabOffset3);
            } else {
                pendingTab3Scroll = true;
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Starts the detail page for an id; finishCurrent also closes the calling activity so the new
     * page replaces it.
     */
    public static void openCommodity(Activity activity, String commodityId, boolean finishCurrent) {
        Intent intent = new Intent(activity, CommodityActivity.class);
        intent.putExtra("commodityId", commodityId);
        activity.startActivity(intent);
        if (finishCurrent) {
            activity.finish();
        }
    }

    /**
     * For callers without an Activity: AppManager's top activity is the Intent context and, when
     * finishCurrent is set, the one that is finished.
     */
    public static void openCommodityFromTop(String commodityId, boolean finishCurrent) {
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), CommodityActivity.class);
        intent.putExtra("commodityId", commodityId);
        ArmsUtils.startActivity(intent);
        if (finishCurrent) {
            AppManager.getAppManager().getTopActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is shown with a delay, and the placeholder image replaces the list only until
        // the first load has finished.
        LoadingDialogManager.getInstance().showDialogDelayed(CommodityActivity.this);
        showHeaderPlaceholder();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
        hideHeaderPlaceholder();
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

    /**
     * Inflates the header with the list's parent for layout params but does not attach it;
     * initViews hands it to the adapter. Every header view field is bound here, so this must run
     * before anything reads them.
     */
    public final void initHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.layout_commodity_header, (ViewGroup) mBinding.recyclerView.getParent(), false);
        headerLayout = headerView.findViewById(R.id.head_layout);
        // Top spacer sized to the status bar height.
        headerLayout.getLayoutParams().height = com.lonn.core.util.StatusBarUtils.getStatusBarHeight(this);
        bannerView = headerView.findViewById(R.id.banner_view);
        flashSaleLayout = headerView.findViewById(R.id.flash_sale_layout);
        flashSaleStatusText = headerView.findViewById(R.id.flash_sale_status_text);
        hoursText = headerView.findViewById(R.id.hours_text);
        minutesText = headerView.findViewById(R.id.minutes_text);
        secondsText = headerView.findViewById(R.id.seconds_text);
        infoLayout = headerView.findViewById(R.id.info_layout);
        titleTag = headerView.findViewById(R.id.title_tag);
        introduceText = headerView.findViewById(R.id.introduce_text);
        priceText = headerView.findViewById(R.id.price_text);
        originalPriceText = headerView.findViewById(R.id.original_price_text);
        presaleLayout = headerView.findViewById(R.id.presale_layout);
        pickupText = headerView.findViewById(R.id.pickup_text);
        presaleEndLayout = headerView.findViewById(R.id.presale_end_layout);
        presaleEndText = headerView.findViewById(R.id.presale_end_text);
        rankLayout = headerView.findViewById(R.id.rank_layout);
        rankIdText = headerView.findViewById(R.id.rank_id_text);
        rankNameText = headerView.findViewById(R.id.rank_name_text);
        rankNumText = headerView.findViewById(R.id.rank_num_text);
        couponEntryLayout = headerView.findViewById(R.id.coupon_entry_layout);
        couponText = headerView.findViewById(R.id.coupon_text);
        tagSection = headerView.findViewById(R.id.tag_section);
        tagRecyclerView = headerView.findViewById(R.id.tag_recycler_view);
        sellingPointSection = headerView.findViewById(R.id.selling_point_section);
        sellingPointRecyclerView = headerView.findViewById(R.id.selling_point_recycler_view);
        expandArrow = headerView.findViewById(R.id.expand_arrow);
        couponSection = headerView.findViewById(R.id.coupon_section);
        noCouponText = headerView.findViewById(R.id.no_coupon_text);
        noIntegralText = headerView.findViewById(R.id.no_integral_text);
        promoSection = headerView.findViewById(R.id.promo_section);
        detailRecyclerView = headerView.findViewById(R.id.detail_recycler_view);
        sectionLayout = headerView.findViewById(R.id.section_layout);
        weightLayout = headerView.findViewById(R.id.weight_layout);
        storageLayout = headerView.findViewById(R.id.storage_layout);
        qualityLayout = headerView.findViewById(R.id.quality_layout);
        weightText = headerView.findViewById(R.id.weight_text);
        storageText = headerView.findViewById(R.id.storage_text);
        qualityText = headerView.findViewById(R.id.quality_text);
        longPicRecyclerView = headerView.findViewById(R.id.long_pic_recycler_view);
        emptyView = headerView.findViewById(R.id.empty_layout);
        // These two go to this activity's onClick, not to clickListener.
        couponEntryLayout.setOnClickListener(this);
        rankLayout.setOnClickListener(this);
    }

    public void showHeaderPlaceholder() {
        if (!isLoaded) {
            mBinding.secondImageView.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    public void hideHeaderPlaceholder() {
        if (!isLoaded) {
            mBinding.secondImageView.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
        // Set after the check so this first call still swaps the placeholder out.
        isLoaded = true;
    }

    /**
     * Runs from the refreshTimer tick, after the header views have been redrawn with new data, so
     * the measured heights match what is on screen.
     */
    public final void updateLayoutMetrics() {
        updateSellingPointArrow();
        computeLayoutHeights();
    }

    /**
     * Each section counts 0 when GONE, otherwise its height plus its top margin where it has one.
     * Example in flashSaleState 1: header 60, flash bar 80, info 300 and coupons 100 give
     * tabOffset1 540; promo 0 gives tabOffset2 540; section 50, three rows of 40 and long pictures
     * 1200 give tabOffset3 1910. In state 3 the flash bar is left out.
     */
    public final void computeLayoutHeights() {
        // These casts need the sections to sit directly in a LinearLayout; moving them into
        // another parent layout would throw ClassCastException.
        int infoTopMargin = ((LinearLayout.LayoutParams) infoLayout.getLayoutParams()).topMargin;
        int couponTopMargin = ((LinearLayout.LayoutParams) couponSection.getLayoutParams()).topMargin;
        int promoTopMargin = ((LinearLayout.LayoutParams) promoSection.getLayoutParams()).topMargin;
        int sectionTopMargin = ((LinearLayout.LayoutParams) sectionLayout.getLayoutParams()).topMargin;
        int longPicTopMargin = ((LinearLayout.LayoutParams) longPicRecyclerView.getLayoutParams()).topMargin;
        bannerHeight = mBinding.contentLayout.getVisibility() == View.GONE ? 0 : mBinding.contentLayout.getHeight();
        headerHeight = headerLayout.getVisibility() == View.GONE ? 0 : headerLayout.getHeight();
        flashSaleHeight = flashSaleLayout.getVisibility() == View.GONE ? 0 : flashSaleLayout.getHeight();
        infoHeight = infoLayout.getVisibility() == View.GONE ? 0 : (infoLayout.getHeight() + infoTopMargin);
        couponHeight = couponSection.getVisibility() == View.GONE ? 0 : (couponSection.getHeight() + couponTopMargin);
        promoHeight = promoSection.getVisibility() == View.GONE ? 0 : (promoSection.getHeight() + promoTopMargin);
        sectionHeight = sectionLayout.getVisibility() == View.GONE ? 0 : (sectionLayout.getHeight() + sectionTopMargin);
        weightHeight = weightLayout.getVisibility() == View.GONE ? 0 : weightLayout.getHeight();
        storageHeight = storageLayout.getVisibility() == View.GONE ? 0 : storageLayout.getHeight();
        qualityHeight = qualityLayout.getVisibility() == View.GONE ? 0 : qualityLayout.getHeight();
        sellingPointHeight = longPicRecyclerView.getVisibility() == View.GONE ? 0 : (longPicRecyclerView.getHeight() + longPicTopMargin);
        // Only states 1, 2 and 3 are handled; any other value leaves the previous offsets in
        // place.
        if (flashSaleState == 1 || flashSaleState == 2) {
            tabOffset1 = headerHeight + flashSaleHeight + infoHeight + couponHeight;
            tabOffset2 = tabOffset1 + promoHeight;
            tabOffset3 = tabOffset2 + sectionHeight + weightHeight + storageHeight + qualityHeight + sellingPointHeight;
        } else if (flashSaleState == 3) {
            tabOffset1 = headerHeight + infoHeight + couponHeight;
            tabOffset2 = tabOffset1 + promoHeight;
            tabOffset3 = tabOffset2 + sectionHeight + weightHeight + storageHeight + qualityHeight + sellingPointHeight;
        }
    }

    /**
     * Shows the expand arrow only when RecyclerViewUtils reports the selling-point list as
     * scrollable.
     */
    public final void updateSellingPointArrow() {
        if (RecyclerViewUtils.isNotScrollable(sellingPointRecyclerView)) {
            expandArrow.setVisibility(View.GONE);
        } else {
            expandArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * offset is the header's top, 0 or negative while scrolling down; the bar fades in over 600
     * px, so top -300 gives alpha 0.5 and top 0 hides the bar.
     */
    public final void updateHeaderAlpha(int offset) {
        float alpha = -offset / 600f;
        mBinding.fifthRelativeLayout.setAlpha(alpha);
        mBinding.fifthRelativeLayout.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
    }

    public final void initStatusBar() {
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.color_state_bar));
        StatusBarUtils.setLightMode(this);
    }

    /**
     * scroll=true comes from a tap and jumps to the section; scroll=false comes from the scroll
     * listener and only recolours. The divider check makes the recolouring happen once per tab
     * change instead of on every scroll frame.
     */
    public final void updateTabSelection(int id, boolean scroll) {
        switch (id) {
            case R.id.first_relative_layout: {
                if (scroll) {
                    scrollToTab(mBinding.recyclerView, 1);
                } else {
                    if (mBinding.firstDivider.getVisibility() == View.GONE) {
                        mBinding.thirdTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyLineTextColor));
                        mBinding.firstDivider.setVisibility(View.VISIBLE);
                        mBinding.fourthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.secondDivider.setVisibility(View.GONE);
                        mBinding.fifthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.thirdDivider.setVisibility(View.GONE);
                        mBinding.sixthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.fourthDivider.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case R.id.second_relative_layout: {
                if (scroll) {
                    scrollToTab(mBinding.recyclerView, 2);
                } else {
                    if (mBinding.secondDivider.getVisibility() == View.GONE) {
                        mBinding.thirdTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.firstDivider.setVisibility(View.GONE);
                        mBinding.fourthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyLineTextColor));
                        mBinding.secondDivider.setVisibility(View.VISIBLE);
                        mBinding.fifthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.thirdDivider.setVisibility(View.GONE);
                        mBinding.sixthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.fourthDivider.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case R.id.third_relative_layout: {
                if (scroll) {
                    scrollToTab(mBinding.recyclerView, 3);
                } else {
                    if (mBinding.thirdDivider.getVisibility() == View.GONE) {
                        mBinding.thirdTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.firstDivider.setVisibility(View.GONE);
                        mBinding.fourthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.secondDivider.setVisibility(View.GONE);
                        mBinding.fifthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyLineTextColor));
                        mBinding.thirdDivider.setVisibility(View.VISIBLE);
                        mBinding.sixthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.fourthDivider.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case R.id.fourth_relative_layout: {
                if (scroll) {
                    scrollToTab(mBinding.recyclerView, 4);
                } else {
                    if (mBinding.fourthDivider.getVisibility() == View.GONE) {
                        mBinding.thirdTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.firstDivider.setVisibility(View.GONE);
                        mBinding.fourthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.secondDivider.setVisibility(View.GONE);
                        mBinding.fifthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyColorTextHint));
                        mBinding.thirdDivider.setVisibility(View.GONE);
                        mBinding.sixthTextView.setTextColor(ResourceUtils.getColor(this, R.color.hyyLineTextColor));
                        mBinding.fourthDivider.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Null hides the empty view and leaves the rows alone. An empty page during load-more keeps
     * the rows; an empty first page clears them. A non-empty page advances currentPage and appends
     * or replaces. Example: a first page of 20 rows moves currentPage from 1 to 2 and sets
     * hasMore, so the footer shows and load-more is turned off; a page of 50 rows leaves load-more
     * on for page 2.
     */
    @Override
    public void showCategoryCommodities(PageInfoObj<List<CategoryCommodity>> pageInfoObj) {
        if (pageInfoObj == null) {
            emptyView.setVisibility(View.GONE);
            return;
        }
        if (pageInfoObj.getList() == null || pageInfoObj.getList().size() <= 0) {
            if (loadingMore) {
                hasMore = true;
            } else {
                hasMore = false;
                categoryList = new ArrayList<>();
                emptyView.setVisibility(View.GONE);
            }
        } else {
            currentPage = currentPage + 1;
            if (loadingMore) {
                categoryList.addAll(pageInfoObj.getList());
            } else {
                // Takes the returned list itself, so later pages are appended into that same list
                // object.
                categoryList = pageInfoObj.getList();
                emptyView.setVisibility(View.VISIBLE);
            }
            if (pageInfoObj.getList().size() >= 50) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        }
        if (hasMore) {
            footerLayout.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            footerLayout.setVisibility(View.GONE);
            mBinding.refreshLayout.setEnableLoadMore(true);
        }
        commodityAdapter.setNewData(categoryList);
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onLoadMoreComplete() {
        mBinding.refreshLayout.finishRefresh();
        emptyView.setVisibility(View.GONE);
    }

   
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommodityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Rebuilds the whole header from the item and requests page 1 of the grid. It also runs again
     * from showCommodityPrice and showParseError, so each step has to be repeatable: spacing
     * decorations are added once, while adapters and the banner are recreated.
     */
    @Override
    public void showCommodityDetail(Commodity commodity) {
        if (commodity == null) {
            return;
        }
        this.commodity = commodity;
        // Restarts paging, so the grid result replaces the rows instead of appending.
        loadingMore = false;
        currentPage = 1;
        presenter.loadCommodityPage(commodity.getCommodityId(), currentPage);
        if (TextUtils.isEmpty(this.commodity.getEarliestTimeMsg())) {
            mBinding.firstTextView.setText("");
            mBinding.firstTextView.setVisibility(View.GONE);
        } else {
            mBinding.firstTextView.setText(this.commodity.getEarliestTimeMsg());
            mBinding.firstTextView.setVisibility(View.VISIBLE);
        }
        setupBanner(this.commodity);
        // Title text is the name and spec joined by a space, drawn together with the tags.
        String title = this.commodity.getCommodityName() + " " + this.commodity.getCommoditySpec();
        titleTag.setTagsAndText(title, CommodityCardBinder.getCommodityTags(this.commodity));
        StringUtils.setText(introduceText, this.commodity.getIntroduce(), true);
        updatePresaleStatus(this.commodity);
        weightText.setText(this.commodity.getCommodityWeight());
        storageText.setText(this.commodity.getStorageCondition());
        // Quality days get the 天 (days) suffix; the row is hidden below when the value is empty.
        qualityText.setText(this.commodity.getQualityDays() + "天");
        if (TextUtils.isEmpty(this.commodity.getCommodityWeight())) {
            weightLayout.setVisibility(View.GONE);
        } else {
            weightLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.commodity.getStorageCondition())) {
            storageLayout.setVisibility(View.GONE);
        } else {
            storageLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(this.commodity.getQualityDays())) {
            qualityLayout.setVisibility(View.GONE);
        } else {
            qualityLayout.setVisibility(View.VISIBLE);
        }
        List<CTag> cTags = CommodityCardBinder.getViewTags(this.commodity);
        if (cTags.isEmpty()) {
            tagSection.setVisibility(View.GONE);
        } else {
            tagSection.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            tagRecyclerView.setLayoutManager(linearLayoutManager);
            // Without this check every rerun would stack one more spacing decoration.
            if (tagRecyclerView.getItemDecorationCount() == 0) {
                tagRecyclerView.addItemDecoration(new ListSpacesItemDecoration(10, 10, 0, 0));
            }
            CTagAdapter cTagAdapter = new CTagAdapter(cTags);
            tagRecyclerView.setAdapter(cTagAdapter);
        }
        // The coupon entry depends on there being view tags; see updateCouponEntry.
        updateCouponEntry(cTags.size());
        if (this.commodity.getSellingPointList() != null && !this.commodity.getSellingPointList().isEmpty()) {
            sellingPointSection.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            sellingPointRecyclerView.setLayoutManager(linearLayoutManager);
            if (sellingPointRecyclerView.getItemDecorationCount() == 0) {
                sellingPointRecyclerView.addItemDecoration(new ListSpacesItemDecoration(10, 10, 0, 0));
            }
            SellingPointAdapter sellingPointAdapter = new SellingPointAdapter(this.commodity.getSellingPointList());
            sellingPointRecyclerView.setAdapter(sellingPointAdapter);
        } else {
            sellingPointSection.setVisibility(View.GONE);
        }
        // Hidden until updateLayoutMetrics measures the selling-point list after layout.
        expandArrow.setVisibility(View.GONE);
        CommodityCardBinder.setRankView(rankLayout, rankIdText, rankNameText, rankNumText, this.commodity.getRankId(), this.commodity.getRankName(), this.commodity.getRankNum());
        // The section stays hidden only for enableCoupon 1 with unableIntegral 0; otherwise
        // noCouponText shows for enableCoupon 0 and noIntegralText for unableIntegral 1.
        if (this.commodity.getEnableCoupon() == 1 && this.commodity.getUnableIntegral() == 0) {
            couponSection.setVisibility(View.GONE);
        } else {
            couponSection.setVisibility(View.VISIBLE);
            if (this.commodity.getEnableCoupon() == 0) {
                noCouponText.setVisibility(View.VISIBLE);
            } else {
                noCouponText.setVisibility(View.GONE);
            }
            if (this.commodity.getUnableIntegral() == 1) {
                noIntegralText.setVisibility(View.VISIBLE);
            } else {
                noIntegralText.setVisibility(View.GONE);
            }
        }
        // The promo section is hidden on every pass, so promoHeight is 0 and tabOffset2 equals
        // tabOffset1.
        promoSection.setVisibility(View.GONE);
        // With a null list the adapter from an earlier pass stays in place.
        if (this.commodity.getLongPicList() != null) {
            longPicAdapter = new ImageAdapter(this, this.commodity.getLongPicList());
            longPicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            longPicRecyclerView.setAdapter(longPicAdapter);
        }
        // The cookbooks that use this goods; itemClickListener opens a tapped one.
        List<DiscoveryFragmentData> cookbooks = this.commodity.getRecommendCookbookList();
        headerView.findViewById(R.id.cookbook_section).setVisibility(cookbooks == null || cookbooks.isEmpty() ? View.GONE : View.VISIBLE);
        DiscoveryFragmentAdapter cookbookAdapter = new DiscoveryFragmentAdapter(this, cookbooks);
        // Same listener as the grid; its else branch opens the cookbook screen.
        cookbookAdapter.setOnItemClickListener(itemClickListener);
        RecyclerView cookbookList = headerView.findViewById(R.id.cookbook_recycler_view);
        cookbookList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cookbookList.setAdapter(cookbookAdapter);
    }

    /**
     * Takes only the coupon lists from the response into the held item and keeps everything else,
     * then refreshes an open coupon dialog and redraws the page; with no held item it does
     * nothing.
     */
    @Override
    public void showCommodityPrice(Commodity commodity) {
        if (commodity == null) {
            return;
        }
        if (this.commodity == null) {
            return;
        }
        this.commodity.setCouponTagList(commodity.getCouponTagList());
        this.commodity.setUnreceivedList(commodity.getUnreceivedList());
        this.commodity.setUnusedList(commodity.getUnusedList());
        if (couponDialog != null && couponDialog.isShowing()) {
            couponDialog.setDiscountData(this.commodity);
        }
        showCommodityDetail(this.commodity);
        // The toast text 领取成功 means claimed successfully.
        showMessage("领取成功");
    }

    /**
     * For the four listed codes, unreceived coupons whose couponId equals publishRuleId get a
     * limit quantity of 0, then the dialog and page are redrawn and the server message is shown;
     * other codes are ignored.
     */
    @Override
    public void showParseError(ParseErrorThrowableEntity exception, String publishRuleId) {
        switch (exception.getCode()) {
            case "I0003":
            case "I0002":
            case "I0006":
            case "I0004":
                // With no loaded item, no unreceived list or no rule id there is nothing to
                // update, and not even the message is shown.
                if (commodity == null || commodity.getUnreceivedList() == null || TextUtils.isEmpty(publishRuleId)) {
                    break;
                }
                for (Coupon coupon : commodity.getUnreceivedList()) {
                    if (publishRuleId.equals(coupon.getCouponId())) {
                        coupon.setLimitQuantity(0);
                    }
                }
                if (couponDialog != null && couponDialog.isShowing()) {
                    couponDialog.setDiscountData(commodity);
                }
                showCommodityDetail(commodity);
                showMessage(exception.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * The coupon entry always drops any existing dialog first, so at most one is open; a new one
     * opens only for a logged-in user.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.coupon_entry_layout) {
            if (couponDialog != null) {
                couponDialog.dismiss();
                couponDialog = null;
            }
            if (App.getInstance().isLoggedIn()){
                couponDialog = new CouponDialog(this, commodity);
                couponDialog.show();
            }

        } else if (v.getId() == R.id.rank_layout) {
            // Nothing opens before the goods have loaded.
            if (commodity != null) {
                RankingActivity.launch(this, commodity.getRankId());
            }
        }
    }

    
    /**
     * Request for claiming one coupon: shop id, the intent's commodityId, and the coupon's
     * publishRuleId and couponId; a null coupon sends nothing.
     */
    public void receiveCoupon(Coupon coupon) {
        if (coupon == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getInstance().getShopId());
        map.put("commodityId", commodityId);
        map.put("publishRuleId", coupon.getPublishRuleId());
        map.put("couponId", coupon.getCouponId());
        presenter.loadCommodityWithCoupon(map);
    }

    /**
     * Passes the sound state reported by CookbookStats to the banner's video; ignored until
     * setupBanner has made an adapter.
     */
    @Override
    public void onVolumeChanged(int videoSoundState) {
        if (bannerAdapter != null) {
            bannerAdapter.setVideoSound(videoSoundState);
        }
    }

    /**
     * Stops refreshTimer and the countdown so no tick touches views of a destroyed activity, and
     * dismisses an open coupon dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (couponDialog != null) {
            couponDialog.dismiss();
            couponDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Volume read on resume is written back here without playing a sound.
        JZVideoPlayer.releaseAllVideos();
        // Stops the CookbookStats callbacks while paused; onResume registers them again.
        lifecycleHelper.unregister();
        restoreVolume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cart badge is reset from App's page index each time the page comes back into view.
        StringUtils.setBadge(mBinding.secondTextView, App.getInstance().getPageIndex());
        lifecycleHelper.register();
        saveVolume();
    }

    /**
     * Does nothing until initListeners has set audioManager.
     */
    public final void saveVolume() {
        if (audioManager == null) {
            return;
        }
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public final void restoreVolume() {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    /**
     * Cart badge updates posted with tag ShoppingCart; only key 5001 is handled, and its body must
     * be an Integer.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getKey() == 5001) {
            StringUtils.setBadge(mBinding.secondTextView, (Integer) messageEvent.getBody());
        }
    }

    /**
     * One entry per image; only the first becomes a video entry (type 1), and only when videoUrl
     * contains ".mp4". Example: three images with a .mp4 url give types 1, 0, 0; a missing image
     * array gives an empty list even when a video exists.
     */
    public final List<BannerUrl> buildBannerUrls(Commodity commodity) {
        List<BannerUrl> bannerUrls = new ArrayList<>();
        if (commodity == null || commodity.getImageListUrl() == null) {
            return bannerUrls;
        }
        String videoUrl = commodity.getVideoUrl();
        boolean hasVideo = !TextUtils.isEmpty(videoUrl) && videoUrl.contains(".mp4");
        for (int i = 0; i < commodity.getImageListUrl().length; i++) {
            BannerUrl bannerUrl = new BannerUrl();
            bannerUrl.setImageUrl(commodity.getImageListUrl()[i]);
            // Duration starts at 0 and is filled in later by VideoDurationLoader.
            bannerUrl.setVideoTime(0L);
            // only the first banner item carries the video
            if (i == 0 && hasVideo) {
                bannerUrl.setVideoUrl(videoUrl);
                bannerUrl.setType(1);
            } else {
                bannerUrl.setVideoUrl(null);
                bannerUrl.setType(0);
            }
            bannerUrls.add(bannerUrl);
        }
        return bannerUrls;
    }

    /**
     * Starts one background thread per video entry; each thread reports back through
     * applyVideoDuration on the UI thread.
     */
    public final void startVideoDurationLoaders(List<BannerUrl> bannerUrls) {
        if (bannerUrls == null || bannerUrls.size() == 0) {
            return;
        }
        for (BannerUrl bannerUrl : bannerUrls) {
            if (bannerUrl.getType() != 1) {
                continue;
            }
            VideoDurationLoader loader = new VideoDurationLoader(this, bannerUrl);
            loader.start();
        }
    }

    /**
     * Matches entries by video url rather than by object, so a duration also reaches entries of a
     * banner that setupBanner rebuilt after the loader started; then redraws the banner.
     */
    public final void applyVideoDuration(BannerUrl bannerUrl) {
        if (bannerAdapter == null || bannerUrl == null || TextUtils.isEmpty(bannerUrl.getVideoUrl())) {
            return;
        }
        List<BannerUrl> currentBannerUrls = bannerAdapter.getData();
        if (currentBannerUrls == null || currentBannerUrls.isEmpty()) {
            return;
        }
        for (BannerUrl currentBannerUrl : currentBannerUrls) {
            if (TextUtils.isEmpty(currentBannerUrl.getVideoUrl())) {
                continue;
            }
            if (currentBannerUrl.getVideoUrl().equals(bannerUrl.getVideoUrl())) {
                currentBannerUrl.setVideoTime(bannerUrl.getVideoTime());
            }
        }
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * Refills the bannerUrls field in place, makes a new adapter over it, and starts duration
     * loaders for the fresh entries.
     */
    public final void setupBanner(Commodity commodity) {
        if (commodity == null) {
            return;
        }
        List<BannerUrl> urls = buildBannerUrls(commodity);
        bannerUrls.clear();
        bannerUrls.addAll(urls);
        bannerAdapter = new CommodityBannerAdapter(this, commodity, bannerUrls, new JZVideoPlayerStandard.OnPlayStateListener() {
            @Override
            public void onPlayStateChanged(boolean playing) {
                // Hides the page indicator while the video plays and shows it again when playback
                // stops.
                isVideoPlayingFlag = playing;
                setIndicatorVisible(bannerView, !isVideoPlayingFlag);
            }
        });
        bannerView.addBannerLifecycleObserver(this).setAdapter(bannerAdapter).setIndicator(new NumIndicator(this)).setIndicatorGravity(2)
                .addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 is the only page that can hold the video, so there the indicator follows
                // the play flag; every other page shows it.
                JZVideoPlayer.goOnPlayOnPause();
                if (position == 0) {
                    setIndicatorVisible(bannerView, !isVideoPlayingFlag);
                } else {
                    setIndicatorVisible(bannerView, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });
        // The loaders get the new entries, the same objects now held in bannerUrls.
        startVideoDurationLoaders(urls);
    }

    /**
     * Does nothing when the banner has no indicator view yet.
     */
    public final void setIndicatorVisible(Banner banner, boolean visible) {
        if (banner != null && banner.getIndicator() != null && banner.getIndicator().getIndicatorView() != null) {
            if (visible) {
                banner.getIndicator().getIndicatorView().setVisibility(View.VISIBLE);
            } else {
                banner.getIndicator().getIndicatorView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps commodity status 2 to flashSaleState 1 (bar with the 距离结束还剩 ends-in text) and status 4
     * to 2 (bar with the 距离开始还剩 starts-in text); any other status hides the bar and prices by
     * isPromotion. In both bar states the promotion price, with the original struck through, shows
     * only when it is lower. Every path ends in updateBuyButton, which schedules the height
     * recompute.
     */
    public final void updateFlashSaleStatus(Commodity commodity) {
        if (commodity.getFlashSaleStatus() == 2) {
            flashSaleState = 1;
            flashSaleLayout.setVisibility(View.VISIBLE);
            flashSaleLayout.setBackgroundResource(R.drawable.bg_flash_sale_normal);
            flashSaleStatusText.setText("距离结束还剩");
            flashSaleStatusText.setTextColor(ResourceUtils.getColor(this, R.color.seckill_sale_bg));
            hoursText.setBackgroundResource(R.drawable.flash_sale_time_normal);
            minutesText.setBackgroundResource(R.drawable.flash_sale_time_normal);
            secondsText.setBackgroundResource(R.drawable.flash_sale_time_normal);
            // An equal or higher promotion price shows the plain price without a struck original.
            if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() < commodity.getPrice()) {
                originalPriceText.setVisibility(View.VISIBLE);
                StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                StringUtils.setOriginalPriceText(originalPriceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
            } else {
                originalPriceText.setVisibility(View.GONE);
                StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
            }
            updateCartButton(commodity);
        } else if (commodity.getFlashSaleStatus() == 4) {
            flashSaleState = 2;
            flashSaleLayout.setVisibility(View.VISIBLE);
            flashSaleLayout.setBackgroundResource(R.drawable.bg_flash_sale_not_start);
            flashSaleStatusText.setText("距离开始还剩");
            flashSaleStatusText.setTextColor(ResourceUtils.getColor(this, R.color.hyyLineTextColor));
            hoursText.setBackgroundResource(R.drawable.flash_sale_time_not_start);
            minutesText.setBackgroundResource(R.drawable.flash_sale_time_not_start);
            secondsText.setBackgroundResource(R.drawable.flash_sale_time_not_start);
            if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() < commodity.getPrice()) {
                originalPriceText.setVisibility(View.VISIBLE);
                StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                StringUtils.setOriginalPriceText(originalPriceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
            } else {
                originalPriceText.setVisibility(View.GONE);
                StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
            }
            // The main button still adds to cart but is labelled 原价买 (buy at original price)
            // instead of getting updateCartButton's text.
            mBinding.actionButton.setText("原价买");
        } else {
            flashSaleState = 3;
            flashSaleLayout.setVisibility(View.GONE);
            if (commodity.getIsPromotion() == 0) {
                StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
                originalPriceText.setVisibility(View.GONE);
                // A price of 0 hides the price text.
                if (commodity.getPrice() == 0) {
                    priceText.setVisibility(View.GONE);
                }
            } else if (commodity.getIsPromotion() == 1) {
                if (commodity.getSpecialPrice() < commodity.getPrice()) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getSpecialPrice(), 2));
                    StringUtils.setOriginalPriceText(originalPriceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
                } else {
                    originalPriceText.setVisibility(View.GONE);
                    StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
                }
            } else if (commodity.getIsPromotion() == 2) {
                if (commodity.getSpecialPrice() < commodity.getPrice()) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getSpecialPrice(), 2));
                    StringUtils.setOriginalPriceText(originalPriceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
                } else {
                    originalPriceText.setVisibility(View.GONE);
                    StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
                }
            }
            updateCartButton(commodity);
        }
        updateBuyButton(commodity);
    }

    /**
     * Null goods or goods without stock only show a toast (没有库存了哦, out of stock). Otherwise
     * CommodityCartHelper does the add with the given source view, cart icon and badge text and
     * calls back to refresh either the grid row or, for the page's own goods, the main button.
     */
    public final void addToCart(BaseQuickAdapter baseQuickAdapter, int position, Commodity commodity, View firstImageView, View fourthImageView, TextView secondTextView, TextView cartNumText) {
        if (commodity == null || !commodity.isHasStock()) {
            ToastUtils.show("没有库存了哦");
            return;
        }
        CommodityCartHelper.addToCartFromView(this, commodity, this, firstImageView, fourthImageView, false, secondTextView, cartNumText, new CartChangeListener() {
            @Override
            public void onCartRefresh() {
                if (baseQuickAdapter != null) {
                    // Adapter positions include the header, so data row 3 with one header is
                    // notified as 4.
                    baseQuickAdapter.notifyItemChanged(position + baseQuickAdapter.getHeaderLayoutCount());
                } else {
                    updateCartButton(commodity);
                }
            }

            @Override
            public void onCartClear() {
                // Disables the main button only when the cleared goods are the ones this page
                // shows.
                if (CommodityActivity.this.commodity.getCommodityId().equals(commodity.getCommodityId())) {
                    mBinding.actionButton.setEnabled(false);
                }
                if (baseQuickAdapter != null) {
                    commodity.setHasStock(false);
                    baseQuickAdapter.notifyItemChanged(position + baseQuickAdapter.getHeaderLayoutCount());
                }
            }
        });
    }

    /**
     * Compares the quantity cached in App's map under the goods id with the goods' minimum order
     * quantity. Example: minimum 3 with cached "1" shows 3件起购 (from 3 pieces); cached "3" or more
     * shows 加入购物车 (add to cart). A missing or unparsable entry counts as 0.
     */
    public final void updateCartButton(Commodity commodity) {
        if (commodity == null) {
            return;
        }
        Hashtable<String, String> hashtable = App.getInstance().getCacheMap();
        String count = null;
        if (hashtable != null && hashtable.containsKey(commodity.getCommodityId())) {
            count = hashtable.get(commodity.getCommodityId());
        }
        int minOrderQuantity = 0;
        if (!TextUtils.isEmpty(count)) {
            try {
                minOrderQuantity = Integer.parseInt(count);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (minOrderQuantity < commodity.getMinOrderQuantity()) {
            mBinding.actionButton.setText(commodity.getMinOrderQuantity() + "件起购");
        } else {
            mBinding.actionButton.setText("加入购物车");
        }
    }

    /**
     * appStatus 1 disables the button with 已下架 (off the shelf); otherwise soldOut 1 enables it and
     * any other value disables it with 已抢光 (sold out), leaving any other label as it was. Every
     * call, even with null goods, restarts refreshTimer for a 600 ms deferred updateLayoutMetrics.
     */
    public final void updateBuyButton(Commodity commodity) {
        if (commodity != null) {
            if (commodity.getAppStatus() == 1) {
                mBinding.actionButton.setEnabled(false);
                mBinding.actionButton.setText("已下架");
            } else {
                if (commodity.getSoldOut() == 1) {
                    mBinding.actionButton.setEnabled(true);
                } else {
                    mBinding.actionButton.setEnabled(false);
                    mBinding.actionButton.setText("已抢光");
                }
            }
        }
        // recompute the tab offsets once the header has been laid out
        refreshTimer.startTimer(600L, (time) -> onCountDownTick(time));
    }

    /**
     * Runs the deferred measurement and disposes the timer so it does not tick again.
     */
    private void onCountDownTick(long time) {
        updateLayoutMetrics();
        refreshTimer.dispose();
    }

    /**
     * A limit promotion (isLimitPromotion 1) with promotion info drives the display from a
     * countdown; otherwise the status already on the goods is drawn once. If any of the three
     * times is 0 or negative, startCountDown returns and nothing is redrawn here.
     */
    public final void updateFlashSaleStatus2(Commodity commodity) {
        if (commodity == null) {
            return;
        }
        FlashSale flashSale = commodity.getLimitPromotionInfo();
        if (commodity.getIsLimitPromotion() == 1 && flashSale != null) {
            startCountDown(flashSale.getBeginTime(), flashSale.getEndTime(), flashSale.getCurrentTime());
        } else {
            updateFlashSaleStatus(commodity);
        }
    }

    /**
     * Counts down to the end time. On each tick: inside the sale window gives type 2 with time to
     * end; a start more than a day (86,400,000 ms) away gives type 3; a start within a day gives
     * type 4 with time to start; finishing gives type 1. Example: begin 10,000,000, end
     * 13,600,000, current 9,000,000 make a 4,600,000 ms timer; the first tick is type 4 showing
     * 00:16:40, and type 2 takes over once 3,600,000 ms remain.
     */
    public final void startCountDown(long beginTime, long endTime, long currentTime) {
        if (beginTime <= 0 || endTime <= 0 || currentTime <= 0) {
            return;
        }
        // Cancels a previous timer so reruns of showCommodityDetail do not leave two timers
        // writing the digits.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        lastFlashState = -1;
        countDownTimer = new CountDownTimer(endTime - currentTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished <= endTime - beginTime) {
                    updateCountDown(2, millisUntilFinished);
                } else if (millisUntilFinished - (endTime - beginTime) > 86400000L) {
                    updateCountDown(3, millisUntilFinished - (endTime - beginTime));
                } else if (millisUntilFinished - (endTime - beginTime) <= 86400000L) {
                    updateCountDown(4, millisUntilFinished - (endTime - beginTime));
                }
            }

            @Override
            public void onFinish() {
                updateCountDown(1, 0L);
            }
        };
        countDownTimer.start();
    }

    /**
     * Splits millis into zero-padded hours, minutes and seconds, with hours not wrapped at 24;
     * 3,725,000 ms gives 01:02:05. Types 2 and 4 write the digits, type 1 cancels the timer, type
     * 3 writes none. On a type change the type becomes the goods' flashSaleStatus and the display
     * is rebuilt, so 2 and 4 show the bar and 1 or 3 hide it.
     */
    public final void updateCountDown(int type, long millis) {
        long hours = millis / 3600000L;
        long rest = millis - hours * 60L * 60L * 1000L;
        long minutes = rest / 60000L;
        long seconds = (rest - 60L * minutes * 1000L) / 1000L;
        String h = hours < 10L ? "0" + hours : "" + hours;
        String m = minutes < 10L ? "0" + minutes : "" + minutes;
        String s = seconds < 10L ? "0" + seconds : "" + seconds;
        switch (type) {
            case 1:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case 2:
            case 4:
                hoursText.setText(h);
                minutesText.setText(m);
                secondsText.setText(s);
                break;
            default:
                break;
        }
        if (lastFlashState != type) {
            if (commodity != null) {
                commodity.setFlashSaleStatus(type);
                updateFlashSaleStatus(commodity);
            }
        }
        lastFlashState = type;
    }

    /**
     * Non-presale goods hide the presale views and go on to the flash-sale logic. Presale goods
     * show the pickup message, the optional end time and the presale price, hide the flash bar and
     * leave flashSaleState unchanged. The presale flags are read from the held commodity, while
     * prices come from the argument.
     */
    public final void updatePresaleStatus(Commodity commodity) {
        if (commodity == null) {
            return;
        }
        if (this.commodity.getIsPresale() == 0) {
            presaleLayout.setVisibility(View.GONE);
            pickupText.setVisibility(View.GONE);
            presaleEndLayout.setVisibility(View.GONE);
            updateFlashSaleStatus2(commodity);
        } else {
            presaleLayout.setVisibility(View.VISIBLE);
            StringUtils.setText(pickupText, this.commodity.getPickupDateMsg(), true);
            // The end-time row appears only when the server sends text for it.
            if (TextUtils.isEmpty(this.commodity.getPresaleEndTime())) {
                presaleEndLayout.setVisibility(View.GONE);
            } else {
                presaleEndLayout.setVisibility(View.VISIBLE);
                presaleEndText.setText(this.commodity.getPresaleEndTime());
            }
            flashSaleLayout.setVisibility(View.GONE);
            // The presale price, with the original struck through, shows only when it is strictly
            // lower.
            if (commodity.getPresalePrice() < commodity.getPrice()) {
                originalPriceText.setVisibility(View.VISIBLE);
                StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPresalePrice(), 2));
                StringUtils.setOriginalPriceText(originalPriceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
            } else {
                originalPriceText.setVisibility(View.GONE);
                StringUtils.setPriceText(priceText, ResourceUtils.getString(this, R.string.price_tag) + PriceFormatter.format(commodity.getPrice(), 2));
            }
            // The presale path skips updateFlashSaleStatus, so both button updates are called
            // here.
            updateCartButton(commodity);
            updateBuyButton(commodity);
        }
    }

    /**
     * First match wins: no view tags hide the entry; unclaimed coupons show 领券 (get coupons);
     * unused coupons or either promotion tip show 查看 (view); otherwise the entry is hidden.
     */
    public final void updateCouponEntry(int cTagsSize) {
        if (commodity == null) {
            return;
        }
        if (cTagsSize == 0) {
            couponText.setText("");
            couponEntryLayout.setVisibility(View.GONE);
        } else if (commodity.getUnreceivedList() != null && !commodity.getUnreceivedList().isEmpty()) {
            couponText.setText("领券");
            couponEntryLayout.setVisibility(View.VISIBLE);
        } else if (commodity.getUnusedList() != null && !commodity.getUnusedList().isEmpty()) {
            couponText.setText("查看");
            couponEntryLayout.setVisibility(View.VISIBLE);
        } else if (StringUtils.hasText(commodity.getPromotionTips()) || StringUtils.hasText(commodity.getPromotionTipsThird())) {
            couponText.setText("查看");
            couponEntryLayout.setVisibility(View.VISIBLE);
        } else {
            couponText.setText("");
            couponEntryLayout.setVisibility(View.GONE);
        }
    }
}

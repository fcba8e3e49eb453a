/*
 * Shows one product ranking page. The ranking id arrives as the "rankingId" extra, and a pull to
 * refresh sends it with the shop id to the presenter. showRanking then receives the Ranking: its
 * colours, banner images, title, subtitle and rule icon go onto a list header, and its items fill
 * a RankingAdapter. The header views and adapter are built in initViews, so loadData, which puts
 * the click, refresh, scroll and item listeners on them, depends on initViews having run first.
 * Scrolling fades the title bar in and changes the status bar colour, and event bus messages keep
 * the cart badge current.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityRankingBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Commodity;
import com.cyvitec.farm_shop.mvp.model.entity.Ranking;
import com.cyvitec.farm_shop.mvp.presenter.RankingPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.RankingAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import app.api.MessageEvent;
import app.di.DaggerRankingComponent;
import app.ui.image.ImageLoader2;
import app.util2.CartChangeListener;
import app.util2.CommodityCartHelper;
import app.util2.LoadingDialogManager;
import app.util2.ScreenUtils2;
import app.util2.ShareUtils;
import app.util2.StatusBarUtils;
import app.util2.StringUtils;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import shop.mvp.contract.RankingView;

import com.lonn.core.util.PriceFormatter;
import lib.common.core.text.RegexUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;


import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RankingActivity extends TBaseActivity<ActivityRankingBinding, RankingPresenter>
        implements RankingView {

    /**
     * Id read from the launch intent and sent as "rankId" on every ranking request.
     */
    public String rankingId;
    public RankingAdapter adapter;
    /**
     * Last ranking bound by bindRanking. It stays null until a non-null result arrives, and the
     * share and rules clicks do nothing while it is null.
     */
    public Ranking ranking;

    /**
     * Starts this screen for the given ranking id; handleIntentExtras reads it back under the same
     * "rankingId" key.
     */
    public static void launch(Activity activity, String rankingId) {
        Intent intent = new Intent(activity, RankingActivity.class);
        intent.putExtra("rankingId", rankingId);
        activity.startActivity(intent);
    }

    @Override
    public void loadData() {
        // Toolbar and header clicks all go to the shared clickListener, which dispatches on view
        // id. subtitleView and ruleIcon exist only after initViews has built the header.
        mBinding.backImage.setOnClickListener(clickListener);
        mBinding.shareImage.setOnClickListener(clickListener);
        mBinding.moreImage.setOnClickListener(clickListener);
        mBinding.rankText.setOnClickListener(clickListener);
        subtitleView.setOnClickListener(clickListener);
        ruleIcon.setOnClickListener(clickListener);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        // Adds each dy into scrollOffset, so the fade follows the total vertical scroll rather
        // than the per-event delta. Scrolling up subtracts, which moves the value back toward
        // zero.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                onScrollChanged(scrollOffset);
            }
        });
        // Tapping an item opens that commodity's detail page. The null check skips positions that
        // have no data item, such as the header.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Commodity commodity = (Commodity) adapter.getItem(position);
                if (commodity != null) {
                    CommodityActivity.openCommodity(RankingActivity.this, commodity.getCommodityId(), false);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Commodity data = (Commodity) adapter.getItem(position);
                if (data != null) {
                    // The name and price views are looked up among the clicked child's siblings.
                    // They go to the cart helper together with the clicked view.
                    TextView nameTv = ((ViewGroup) view.getParent()).findViewById(R.id.item_group_name);
                    TextView priceTv = ((ViewGroup) view.getParent()).findViewById(R.id.price);
                    handleCommodityAction(data, view, position, nameTv, priceTv);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        setupStatusBar();
        // Seeds the cart badge from App before any cart event has arrived.
        StringUtils.setCartCount(mBinding.rankText, App.getInstance().getPageIndex());
        // autoRefresh fires the onRefresh callback registered in loadData, and that callback sends
        // the first ranking request.
        mBinding.refreshLayout.autoRefresh();
    }

    public final void setupStatusBar() {
        StatusBarUtils.setColor(RankingActivity.this, ResourceUtils.getColor(RankingActivity.this, R.color.main_color), 0);
        StatusBarUtils.setLightMode(this);
        // 状态栏间距
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.contentLayout.getLayoutParams();
        // Moves the content down below the status bar, by 5 px less than the status bar's height.
        layoutParams.topMargin = statusBarHeight - 5;
    }

    public int scrollOffset = 0;
    /**
     * Status bar colour used once the title bar has faded in. It is black until bindRanking reads
     * a valid title bottom colour.
     */
    public int titleBarColor = Color.BLACK;
    /**
     * Page counter: refresh resets it to 1, and loadNextPage increments it before requesting.
     */
    public int pageIndex;
    private static final int OFFSET_FACTOR = 400;

    /**
     * Turns the scroll offset into title bar opacity as progress = offset / 400 × 1.5. For
     * example, offset 200 gives 0.5 × 1.5 = 0.75. The title and divider reach full opacity at
     * about 267 px.
     */
    public final void onScrollChanged(int offset) {
        float factor = (float) offset / OFFSET_FACTOR;
        float progress = factor * 1.5f;
        mBinding.dividerView.setAlpha(progress);
        mBinding.titleText.setAlpha(progress);
        updateStatusBar(progress);
    }

    /**
     * Clamps alpha to the range 0 to 1, then picks the status bar colour: titleBarColor at 0.5 or
     * above, the app main colour below it. Offset 133 gives 0.49875 and keeps the main colour;
     * offset 134 gives about 0.5025 and switches. Light mode is set on both paths.
     */
    public final void updateStatusBar(float alpha) {
        alpha = alpha < 0 ? 0 : (alpha > 1 ? 1 : alpha);
        if (alpha >= 0.5f) {
            StatusBarUtils.setLightMode(this);
            StatusBarUtils.setColor(RankingActivity.this, titleBarColor, 0);
        } else {
            StatusBarUtils.setLightMode(this);
            StatusBarUtils.setColor(RankingActivity.this,
                    ResourceUtils.getColor(RankingActivity.this, R.color.main_color), 0);
        }
    }

    /**
     * One listener for the toolbar and header views; a view whose id matches no branch does
     * nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.top_image) {
                onBackPressed();
            } else if (v.getId() == R.id.share_image) {
                // Sharing needs the loaded ranking, so taps before the first result are ignored.
                if (ranking != null) {
                    ShareUtils.shareRanking(RankingActivity.this, ranking, mBinding.stateLayout);
                }
            } else if (v.getId() == R.id.more_image ||
                    v.getId() == R.id.description_text) {
                // Opens the cart only when ensureLoggedIn returns true.
                if (App.getInstance().ensureLoggedIn(RankingActivity.this)) {
                    ShoppingCartActivity.startShoppingCart(RankingActivity.this, false);
                }
            } else if ((v.getId() == R.id.ruleIcon || v.getId() == R.id.subtitleTv)
                    && ranking != null && ranking.getShowStatus() == 1 && StringUtils.isNotEmpty(ranking.getRulePicUrl())) {
                // Opens the rules page only when a ranking is loaded, its showStatus is 1 and it
                // has a rule picture URL. This matches the ruleIcon visibility set in bindRanking.
                RankingRulesActivity.launchRules(RankingActivity.this, ranking);
            }
        }
    };

    @Override
    public void initViews() {
        // The header views must exist before the adapter adds headerView below.
        bindHeaderViews();
        // Load more is switched off, so only pull to refresh sends requests.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new StaggeredGridItemDecoration(1, 20, true, false));
        // The adapter starts with no data; bindRanking supplies the items through setNewData.
        adapter = new RankingAdapter(null);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);

        mBinding.stateLayout.showStatus(-1, null);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // getString returns null when the extra is absent, and that value is then sent as the rank
        // id.
        rankingId = extras.getString("rankingId");
    }

    @Override
    public ActivityRankingBinding createBinding() {
        return ActivityRankingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRankingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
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

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    public final void refresh() {
        // Resets paging to 1 before requesting the first page.
        pageIndex = 1;
        requestRanking(1);
    }

    public final void loadNextPage() {
        requestRanking(++pageIndex);
    }

    /**
     * The request map holds the current shop id and this screen's ranking id, and goes to the
     * presenter's loadRanking.
     */
    public final void requestRanking(int pageIndex) {
        Map<String, Object> param = new HashMap<>();
        param.put("shopId", App.getInstance().getShopId());
        param.put("rankId", rankingId);
        presenter.loadRanking(param);
    }

    @Override
    public void showRanking(Ranking data) {
        // Ends any refresh or load-more animation first, so the spinner stops even when data is
        // null and the error status is shown.
        hideRefreshState();
        bindRanking(data);
    }

    /**
     * Applies a ranking to the page. A null ranking shows the no-data status and returns early,
     * leaving the previous ranking and list in place.
     */
    public final void bindRanking(Ranking data) {
        if (data == null) {
            mBinding.stateLayout.showStatus(R.mipmap.ico_page_error, "暂无数据");
            return;
        }
        mBinding.stateLayout.hideStatus();
        this.ranking = data;
        final int width = ScreenUtils2.getScreenWidth(RankingActivity.this);
        final int targetHeight = ScreenUtils2.dp2px(30);
        // Only #RRGGBB strings pass the regex, so Color.parseColor cannot throw here. Any other
        // value keeps the current background.
        if (RegexUtils.matches("^#([A-Fa-f0-9]{6})$", data.getPageColour())) {
            mBinding.wrapperLayout.setBackgroundColor(Color.parseColor(data.getPageColour()));
        }
        if (RegexUtils.matches("^#([A-Fa-f0-9]{6})$", data.getTitleBottomColour())) {
            // Also stored for updateStatusBar, so the status bar takes this colour once the title
            // bar has faded in.
            titleBarColor = Color.parseColor(data.getTitleBottomColour());
            mBinding.dividerView.setBackgroundColor(titleBarColor);
        }
        if (StringUtils.isNotEmpty(data.getRankPicUrl())) {
            // When both real dimensions are positive, the banner spans the screen width and its
            // height is width × PriceFormatter.ratio(realHeight, realWidth). Otherwise the layout
            // size is left unchanged.
            boolean needSizeAdjustment = (data.getRankPicUrlRealWidth() > 0 && data.getRankPicUrlRealHeight() > 0);
            if (needSizeAdjustment) {
                ConstraintLayout.LayoutParams rankPicLp = (ConstraintLayout.LayoutParams) rankPic.getLayoutParams();
                rankPicLp.width = width;
                double r = PriceFormatter.ratio(data.getRankPicUrlRealHeight(), data.getRankPicUrlRealWidth());
                rankPicLp.height = (int) (width * r);
            }
            ImageLoader2.load2(RankingActivity.this, rankPic, data.getRankPicUrl());
        }
        mBinding.titleText.setText(data.getRankName());
        rankTitleView.setText(data.getRankName());
        // The title colour is not checked by the regex. An unknown colour string makes
        // Color.parseColor throw IllegalArgumentException, which is swallowed, and the existing
        // colour stays.
        if (StringUtils.isNotEmpty(data.getTitleColour())) {
            try {
                int titleColour = Color.parseColor(data.getTitleColour());
                mBinding.titleText.setTextColor(titleColour);
                rankTitleView.setTextColor(titleColour);
            } catch (IllegalArgumentException ignored) {
            }
        }
        subtitleView.setText(data.getSubtitleCustomizeContent());
        if (RegexUtils.matches("^#([A-Fa-f0-9]{6})$", data.getSubtitleColour())) {
            subtitleView.setTextColor(Color.parseColor(data.getSubtitleColour()));
        }
        // The rule icon shows only for showStatus 1, the same condition the click handler checks.
        if (data.getShowStatus() == 1) {
            ruleIcon.setVisibility(View.VISIBLE);
        } else {
            ruleIcon.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getLeftPicUrl())) {
            leftPic.setVisibility(View.VISIBLE);
            // The side pictures get a fixed 30 dp height and a width of that height ×
            // PriceFormatter.ratio(realWidth, realHeight). Without both real dimensions their
            // layout size is untouched.
            if (data.getLeftPicUrlRealWidth() > 0 && data.getLeftPicUrlRealHeight() > 0) {
                ConstraintLayout.LayoutParams leftPicLp = (ConstraintLayout.LayoutParams) leftPic.getLayoutParams();
                leftPicLp.height = targetHeight;
                double o = PriceFormatter.ratio(data.getLeftPicUrlRealWidth(), data.getLeftPicUrlRealHeight());
                leftPicLp.width = (int) (leftPicLp.height * o);
            }
            ImageLoader2.load2(RankingActivity.this, leftPic, data.getLeftPicUrl());
        } else {
            leftPic.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getRightPicUrl())) {
            rightPic.setVisibility(View.VISIBLE);
            if (data.getRightPicUrlRealWidth() > 0 && data.getRightPicUrlRealHeight() > 0) {
                ConstraintLayout.LayoutParams rightPicLp = (ConstraintLayout.LayoutParams) rightPic.getLayoutParams();
                rightPicLp.height = targetHeight;
                double t = PriceFormatter.ratio(data.getRightPicUrlRealWidth(), data.getRightPicUrlRealHeight());
                rightPicLp.width = (int) (rightPicLp.height * t);
            }
            ImageLoader2.load2(RankingActivity.this, rightPic, data.getRightPicUrl());
        } else {
            rightPic.setVisibility(View.GONE);
        }
        // The sort type is set before setNewData, which rebinds the list with the new items.
        adapter.setSortType(data.getRankType());
        adapter.setNewData(data.getRankItems());
    }


    /**
     * Adds the commodity to the cart through CommodityCartHelper, passing the cart badge rankText
     * and the item's name and price views. When the helper calls onCartClear, the item is marked
     * out of stock and redrawn. index is a data position, so the header count is added to get the
     * adapter row: item 0 with one header is row 1.
     */
    public final void handleCommodityAction(Commodity commodity, View v, final int index, TextView name, TextView price) {
        CommodityCartHelper.addToCartFromView(this, commodity, RankingActivity.this,
                v, mBinding.rankText, true, name, price, new CartChangeListener() {

                    @Override
                    public void onCartClear() {
                        commodity.setHasStock(false);
                        adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                    }

                    @Override
                    public void onCartRefresh() {
                    }
                });
    }

    public final void hideRefreshState() {
        // Finishes whichever of refresh and load-more is running. Does nothing if there is no
        // refresh layout.
        if (mBinding.refreshLayout == null) {
            return;
        }
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh();
        }
        if (mBinding.refreshLayout.isLoading()) {
            mBinding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Receives the new cart count on the main thread. The Integer body updates the badge, and the
     * whole list is redrawn.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_SHOPPING_CART_COUNT_REFRESH")
    public void onShoppingCartCountRefreshEvent(MessageEvent messageEvent) {
        Integer count = (Integer) messageEvent.getBody();
        StringUtils.setCartCount(mBinding.rankText, count);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        // Only events with key 5001 update the badge; other events on this tag are ignored.
        if (messageEvent.getKey() == 5001) {
            StringUtils.setCartCount(mBinding.rankText, (Integer) messageEvent.getBody());
        }
    }

    /**
     * Header views are set by bindHeaderViews and are null until it runs.
     */
    public ImageView rankPic;
    public ImageView leftPic;
    public TextView rankTitleView;
    public ImageView rightPic;
    public ImageView cartBadge;
    public TextView subtitleView;
    public ImageView ruleIcon;
    public View headerView;


    public final void bindHeaderViews() {
        // Inflated against the recycler view's parent for its layout params but not attached; the
        // adapter adds it later as a header.
        headerView = getLayoutInflater().inflate(R.layout.header_ranking, (ViewGroup) mBinding.recyclerView.getParent(), false);
        rankPic = headerView.findViewById(R.id.rank_pic);
        leftPic = headerView.findViewById(R.id.left_pic);
        rankTitleView = headerView.findViewById(R.id.rankTitle);
        rightPic = headerView.findViewById(R.id.right_pic);
        cartBadge = headerView.findViewById(R.id.cart_icon);
        subtitleView = headerView.findViewById(R.id.subtitleTv);
        ruleIcon = headerView.findViewById(R.id.ruleIcon);
        // The header's cart icon is always hidden on this screen.
        cartBadge.setVisibility(View.GONE);
    }
}

/*
 * Shows the user's account page as a two-column commodity grid. The grid adapter's header holds
 * the member card, coupon and points counts, order badges and a horizontally scrolling menu.
 * initViews builds the header and the grid, and initListeners wires clicks and scrolling. refresh
 * runs from onResume or when the fragment is unhidden, and asks the presenter for the user, the
 * settings and page 1 of commodities. The presenter answers through the UserCenterView callbacks,
 * which fill the header, store the user for later clicks and replace or extend the grid, while
 * scrolling the grid fades between two title layouts and switches the status bar color.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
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
import com.cyvitec.farm_shop.databinding.FragmentUserBinding;
import com.cyvitec.farm_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.farm_shop.mvp.model.entity.ImageMenu;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfoObj;
import com.cyvitec.farm_shop.mvp.model.entity.User;
import com.cyvitec.farm_shop.mvp.presenter.UserPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponCenterActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.CustomerActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.DiscoveryActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.HtmlActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.IntegralActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.LocationAddressActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MyCouponActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MyQmCardActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.NewsActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.OrderHomeActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.RefundAndSaleActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.SettingActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.UserInfoActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.VipCardActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.VipCenterActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.ImageMenuAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.ipchange.activity.IpChangeActivity;
import com.umeng.analytics.MobclickAgent;

import app.shop.ipchange.listener.OnClickListener;
import app.util2.CartChangeListener;
import app.util2.CommodityCartHelper;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import app.util2.ShareUtils;
import app.util2.StatusBarUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.di.DaggerUserComponent;
import shop.mvp.contract.UserCenterView;
import app.api.AppConfig;
import app.api.MessageEvent;
import app.ui.image.ImageLoader2;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;
import lib.shop.core.mvp.ui.listener.ClickListener;
import lib.shop.core.mvp.ui.listener.ItemClickListener;
import com.lonn.core.util.PriceFormatter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

public class UserFragment extends TBaseFragment<FragmentUserBinding, UserPresenter> implements UserCenterView {

    public ConstraintLayout headerLayout;
    public LinearLayout footerLayout;
    /**
     * Inflated in initHeaderView and given to commodityAdapter as its header, so it sits at
     * adapter position 0 and shifts every commodity row by the header count.
     */
    public View headerView;

    /**
     * 第一个
     */
    public ConstraintLayout memberLayout;
    public ImageView backgroundImageView;
    public TextView levelNameView;
    public TextView expView;
    public TextView memberButtonView;
    public ImageView levelIconView;
    /**
     * Made visible only when the user's show status is 1.
     */
    public Group statusGroup;

    /**
     * 第二个
     */
    public TextView couponView;
    public TextView integralDetailView;
    public TextView couponCountView;
    public TextView integralCountView;

    /**
     * 第三个
     */
    public TextView waitPayBadge;
    public TextView cardView;
    public TextView waitReceiveBadge;
    public TextView waitCommentBadge;
    public TextView amountView;

    /**
     * 第四个
     */
    public View menuScrollLeftView;
    public View menuScrollThumbView;
    public RecyclerView menuRecyclerView;
    public ImageMenuAdapter menuAdapter;
    /**
     * Rebuilt from the current user on each showUserInfo, and the same list is handed to
     * menuAdapter.
     */
    public List<ImageMenu> menuItems;

    public ImageView userCenterImageView;
    /**
     * Kept so that a second tap does not stack another prompt, and so that onStop and the prompt's
     * own buttons can dismiss it.
     */
    public AlertDialogBuilder payPwdDialog;
    /**
     * Lives inside the header; showCategoryCommodityPage toggles it and hideLoading2 hides it.
     */
    public View listEmptyView;

    /**
     * Acts only for a logged-in user whose profile has already arrived through showUserInfo;
     * otherwise nothing happens. With a pay password set, it opens MyQmCardActivity. Without one,
     * it asks the user to set one and forwards typ to SetPayPwdActivity as jump_type. The header
     * card and amount views call this with 1.
     */
    public final void checkPayPassword(int typ) {
        if (App.getInstance().checkLogin()) {
            if (user == null) {
                return;
            }
            boolean isSetPayPwd = user.isPayPassword();//判断是否设置支付密码
            if (isSetPayPwd) {
                Intent intent = new Intent(getActivity(), MyQmCardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else {
                // A prompt already on screen is left as it is, so repeated taps do not open
                // duplicates.
                if (payPwdDialog != null && payPwdDialog.isShowing()) {
                    return;
                }
                // Built on the top activity reported by AppManager. The positive button opens the
                // set-password screen, the negative one only closes the prompt, and back or an
                // outside tap cancels it.
                payPwdDialog = AlertDialogBuilder.builder(AppManager.getAppManager().getTopActivity())
                        .setTitle("您还未设置乐享支付密码")
                        .setMessage("为了保障您账户财产的安全\n请先设置支付密码")
                        .setPositiveButton("去设置", v -> openSetPayPassword(typ, v))
                        .setNegativeButton("取消", v -> dismissPayPwdDialog(v))
                        .setStyle(1)
                        .setTitleColor(getResources().getColor(R.color.color_gray_bg_normal))
                        .setNegativeTextColor(getResources().getColor(R.color.black_normal))
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setPositiveTextColor(getResources().getColor(R.color.black_normal))
                        .build()
                        .showDialog();
            }
        }
    }

    /**
     * Closes the prompt before starting the next screen so it is not left behind. The view
     * argument only exists to match the click lambda.
     */
    private void openSetPayPassword(int typ, View view) {
        if (payPwdDialog != null) {
            payPwdDialog.dismiss();
        }
        Intent intent = new Intent(getActivity(), SetPayPwdActivity.class);
        intent.putExtra("jump_type", typ);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void dismissPayPwdDialog(View view) {
        if (payPwdDialog != null) {
            payPwdDialog.dismiss();
        }
    }

    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Page number of the last commodity request. loadUserData resets it to 1 and onLoadMore raises
     * it before asking the presenter. showCategoryCommodityPage compares it with 1 to choose
     * between replacing and appending.
     */
    public int page;
    public List<CategoryCommodity> commodities = new ArrayList<>();
    public CommodityAdapter commodityAdapter;

    /**
     * The presenter, which loadUserData and onLoadMore call, comes from this injection with this
     * fragment bound as its view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerUserComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

    @Override
    public FragmentUserBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return FragmentUserBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    /**
     * adjustHeaderHeight and initHeaderView run first because headerView must exist before
     * setHeaderView. initListeners later relies on the views and menuAdapter created here.
     */
    @Override
    public void initViews() {
        adjustHeaderHeight();

        initHeaderView();

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps each item in its span instead of letting the layout manager move
        // items to close gaps as pages are appended.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true, true));//是否包含边缘

        // Starts empty; showCategoryCommodityPage supplies the items.
        commodityAdapter = new CommodityAdapter(this.getContext(), new ArrayList<CategoryCommodity>());
        binding.recyclerView.setAdapter(commodityAdapter);


        commodityAdapter.setHeaderView(headerView);
        // The footer is inflated against the grid but not attached, so the adapter can add it
        // itself. Its inner layout becomes visible once no next page exists.
        final View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more_layout, binding.recyclerView, false);
        footerLayout = footerView.findViewById(R.id.load_more_layout);
        commodityAdapter.setFooterView(footerView);
    }

    /**
     * Binds every header view into fields and sizes the member background. It also creates the
     * horizontal menu with an empty adapter and routes header and title-bar taps into
     * headerClickListener.
     */
    public final void initHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.item_user_header_item, (ViewGroup) binding.recyclerView.getParent(), false);
        headerLayout = headerView.findViewById(R.id.parent_layout);
        memberLayout = headerView.findViewById(R.id.member_layout);
        backgroundImageView = headerView.findViewById(R.id.background_image);
        // The background is the screen width minus 20dp wide, with a default height of half that
        // width. For example, a 1080px screen at density 3 gives 1020 by 510. refreshMemberInfo
        // may later replace the height using the image's own ratio.
        int allWidth = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dpToPx(20);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)backgroundImageView.getLayoutParams();
        layoutParams.width = allWidth;
        layoutParams.height = (int)(allWidth * 0.5f);
        levelIconView = headerView.findViewById(R.id.level_icon);
        levelNameView = headerView.findViewById(R.id.level_name);
        expView = headerView.findViewById(R.id.exp_view);
        statusGroup = headerView.findViewById(R.id.status_group);
        memberButtonView = headerView.findViewById(R.id.member_button);
        // Hidden until refreshMemberInfo finds membership enabled.
        memberLayout.setVisibility(View.GONE);

        couponView = headerView.findViewById(R.id.coupon_view);
        integralDetailView = headerView.findViewById(R.id.integral_detail_view);
        cardView = headerView.findViewById(R.id.card_view);
        couponCountView = headerView.findViewById(R.id.coupon_count_view);
        integralCountView = headerView.findViewById(R.id.integral_count_view);
        amountView = headerView.findViewById(R.id.amount_view);
        userCenterImageView = headerView.findViewById(R.id.user_center_image);
        waitPayBadge = headerView.findViewById(R.id.wait_pay_badge);
        waitReceiveBadge = headerView.findViewById(R.id.wait_receive_badge);
        waitCommentBadge = headerView.findViewById(R.id.wait_comment_badge);
        menuScrollLeftView = headerView.findViewById(R.id.menu_scroll_left_view);
        menuScrollThumbView = headerView.findViewById(R.id.menu_scroll_thumb_view);
        menuRecyclerView = headerView.findViewById(R.id.menu_recycler_view);
        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        menuRecyclerView.setLayoutManager(menuLayoutManager);
        // Created with null data; refreshMenuItems later gives it the list from buildMenuItems.
        menuAdapter = new ImageMenuAdapter(null);
        menuRecyclerView.setAdapter(menuAdapter);

        listEmptyView = headerView.findViewById(R.id.list_empty_layout);

        // Each order row has a label view and a text view. Both go to the same listener, which
        // maps them to the same action.
        headerView.findViewById(R.id.label3).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.text3).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.label4).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.text4).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.label5).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.text5).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.label1).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.text1).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.label2).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.text2).setOnClickListener(headerClickListener);


        // ivIconTwo and ivIconThree belong to the fragment's own binding rather than the header,
        // but still share the header dispatcher.
        binding.ivIconTwo.setOnClickListener(headerClickListener);
        couponView.setOnClickListener(headerClickListener);
        integralDetailView.setOnClickListener(headerClickListener);
        cardView.setOnClickListener(headerClickListener);
        couponCountView.setOnClickListener(headerClickListener);
        integralCountView.setOnClickListener(headerClickListener);
        amountView.setOnClickListener(headerClickListener);


        binding.ivIconThree.setOnClickListener(headerClickListener);
        // tvLayoutTwo is handled on its own and passes the current AppConfig.baseUrl to
        // IpChangeActivity.
        binding.tvLayoutTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onSingleClick(View v) {
                IpChangeActivity.launch(UserFragment.this.getActivity(), AppConfig.baseUrl);
            }
        });
    }

    /**
     * Needs initViews to have run first, since it uses backgroundImageView, menuAdapter,
     * menuRecyclerView and commodityAdapter created there.
     */
    @Override
    public void initListeners() {

        backgroundImageView.setOnClickListener(headerClickListener);
        binding.civAvatar.setOnClickListener(headerClickListener);
        binding.tvLayoutOne.setOnClickListener(headerClickListener);
        binding.ivIconOne.setOnClickListener(headerClickListener);


        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // When no one is logged in, loadUserData sends no request, so no callback would
                // end the refresh and it is finished here. Otherwise showCategoryCommodityPage or
                // showUserError ends it.
                loadUserData();
                if (!App.getInstance().isLoggedIn()) {
                    refreshLayout.finishRefresh();
                }
                // Load-more is switched back on because showCategoryCommodityPage turns it off
                // after the last page.
                binding.refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // page is raised before the request, so the response is treated as an append
                // rather than as page 1.
                page++;
                presenter.loadCommodities(page);
            }
        });  binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // Passing null lets the layout manager create an array with one entry per span, so
                // index 1 is the second of the two columns.
                int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);

                // Position 0 is the header. While it is still the first visible item, its top
                // offset drives the title fade; once it has scrolled away, the last alpha stays as
                // set.
                if (firstVisibleItemPositions[1] == 0) {
                    View firstChildView = recyclerView.getChildAt(0);
                    int top = firstChildView.getTop();
                    onHeaderScrolled(top);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the ImageMenu id assigned in buildMenuItems rather than on
                // position, so the menu order can change without changing actions. A null item is
                // ignored.
                ImageMenu menuItem = (ImageMenu) adapter.getItem(position);
                if (menuItem != null) {
                    switch (menuItem.getId()) {
                        case 1: {
                            if (App.getInstance().checkLogin()) {
                                CouponCenterActivity.start(getActivity(), false);
                            }
                            break;
                        }
                        case 2: {
                            DiscoveryActivity.launchDiscovery(getActivity(), false, true);
                            break;
                        }
                        case 3: {
                            if (App.getInstance().checkLogin()) {
                                // The event is posted sticky under the LOCATION_ADDRESS_ACTIVITY
                                // tag before the address screen starts, so it stays available to
                                // subscribers that register after posting.
                                EventBus.getDefault().postSticky(new MessageEvent(3005, "")
                                        , "LOCATION_ADDRESS_ACTIVITY");
                                ArmsUtils.startActivity(LocationAddressActivity.class);
                            }
                            break;
                        }
                        case 4: {
                            startActivity(new Intent(context, CustomerActivity.class));
                            break;
                        }
                        case 5: {
                            openGroupWechatPage();
                            break;
                        }
                        case 6: {
                            openGroupCodePageUrl();
                            break;
                        }
                    }
                }
            }
        });

        // Moves the custom scroll thumb along its track in proportion to the menu's horizontal
        // scroll position.
        menuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /*
                 * 取得RecyclerView的宽度
                 */
                int mRvContentWidth = recyclerView.getWidth();
                int mRvRealWidth = recyclerView.computeHorizontalScrollRange();
                // The content width used is the larger of the view width and the horizontal scroll
                // range.
                mRvContentWidth = mRvRealWidth > mRvContentWidth ? mRvRealWidth : mRvContentWidth;

                int arg2 = recyclerView.computeHorizontalScrollOffset();
                /*
                 * 计算当前滚动条滑块的比例
                 */
                float p = (float) (arg2 * 1.0 / (mRvContentWidth - recyclerView.computeHorizontalScrollExtent()));
                /**
                 * 计算当前进度距离
                 */
               float travelLength = menuScrollLeftView.getWidth() - menuScrollThumbView.getWidth();
               /**
                * 计算滑块需要移动的距离
                */
               float practicalTravelLength = p * travelLength;
               // p is the offset divided by the scrollable distance, and the thumb travels the
               // track width minus its own width. For example, range 1000, extent 600 and offset
               // 200 give p = 0.5; with a 100px track and a 40px thumb, the thumb shifts 30px.
               menuScrollThumbView.setTranslationX(practicalTravelLength);
            }
        });
        commodityAdapter.setOnItemChildClickListener(childClickListener);
        commodityAdapter.setOnItemClickListener(commodityItemClickListener);
    }

    /**
     * Reacts only to clicks coming from commodityAdapter and opens the clicked commodity by its
     * id; a null item is ignored.
     */
    public ItemClickListener commodityItemClickListener = new ItemClickListener() {
        @Override
        public void onSingleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (adapter == commodityAdapter) {
                CategoryCommodity goodsBean = commodityAdapter.getItem(position);//获取当前商品item
                if (goodsBean == null) {
                    return;
                }
                CommodityActivity.openCommodity(getActivity(), goodsBean.getCommodityId(), false);
            }
        }
    };

    /**
     * Reads rlUserCenterContent's alpha, which onHeaderScrolled sets, as the scroll state. At 0.5
     * or more the title counts as hidden and the end color is used; below 0.5 the start color is
     * used.
     */
    public final void updateTitleVisibility() {
        float f = binding.rlUserCenterContent.getAlpha();
        if (f >= 0.5f) {
            setTitleVisible(false);
        }
        else {
            setTitleVisible(true);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    /**
     * Rejects a null intent before handing it to ArmsUtils; the VIP card tap starts its screen
     * through here.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void showUserLoading() {

    }

    /**
     * A failed count request keeps the badge as it was.
     */
    @Override
    public void showCountsError() {
    }

    /**
     * Ends the analytics page that refresh opened with onPageStart, using the same class-name key.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * A prompt still showing is dismissed when the fragment stops. The try keeps any exception
     * from the dismissal from escaping onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (payPwdDialog != null && payPwdDialog.isShowing()) {
            try {
                payPwdDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the profile response. A null user is ignored and the previous one is kept.
     * Otherwise the user is stored for the click handlers and drives the name, avatar, member
     * card, promo image, menu, and the coupon, points and balance figures.
     */
    @Override
    public void showUserInfo(User user) {
        if (user == null) {
            return;
        }
        this.user = user;
        binding.tvLayoutThree.setText(user.getUserName());
        // An empty head URL falls back to the bundled icon_picture image.
        if (StringUtils.isNotEmpty(this.user.getHeadUrl())) {
            ImageLoader2.load2(getActivity(), binding.civAvatar, this.user.getHeadUrl());
        }
        else {
            ImageLoader2.loadResource(getActivity(), binding.civAvatar, R.drawable.icon_picture);
        }
        /**
         * 会员信息
         */
        refreshMemberInfo();

        /**
         * 用户中心图片
         */
        if (this.user.getUrl() != null && this.user.getUserCenterImage() != null) {
            // The promo image appears only when both its link and its image are present. Its
            // height keeps the reported picture ratio at full screen width; for example, a 1080px
            // screen with a 750 by 300 picture gives 1080 / 750 * 300 = 432.
            final int activityImageWidth = this.user.getPicWidth();
            final int activityImageHeight = this.user.getPicHeight();
            final int allWidth = ScreenUtils2.getScreenWidth(context);
            int height;
            if (activityImageWidth != 0) {
                height = (int) ((float) allWidth / activityImageWidth * activityImageHeight);
            }
            else {
                // With a reported width of 0, the factor allWidth / allWidth is 1, so the height
                // equals the reported picture height.
                height = (int) ((float) allWidth / allWidth * activityImageHeight);
            }
            userCenterImageView.getLayoutParams().height = height;
            userCenterImageView.setVisibility(View.VISIBLE);
            ImageLoader2.loadWithPlaceholder(getContext(), userCenterImageView, this.user.getUserCenterImage(), R.drawable.loading_default);
            // A tap opens the user's link in HtmlActivity through openUserCenterUrl.
            userCenterImageView.setOnClickListener((v) -> openUserCenterUrl(v));

        }
        else {
            // Hidden whenever the link or the image is missing.
            userCenterImageView.setVisibility(View.GONE);
        }

        /**
         * 菜单
         */
        refreshMenuItems();

        /**
         * 优惠券和积分
         */


        couponCountView.setText("" + this.user.getAvailableCouponCount());
        // The counts are shown as plain numbers, while the balance is formatted by
        // StringUtils.setAmountText.
        integralCountView.setText("" + this.user.getAvailableIntegral());
        StringUtils.setAmountText(amountView, this.user.getAvailableAllAmount());
    }

    /**
     * Reads this.user at tap time; showUserInfo sets it before attaching this listener.
     */
    private void openUserCenterUrl(View v) {
        HtmlActivity.launch(getActivity(), this.user.getUrl());
    }

    /**
     * Rebuilds the menu from the current user after clearing the previous list. The custom scroll
     * track and thumb are shown only when the menu has more than five entries.
     */
    public final void refreshMenuItems() {
        if (menuItems != null) {
            menuItems.clear();
        }
        menuItems = buildMenuItems();
        menuAdapter.setNewData(menuItems);

        if (menuItems.size() > 5) {
            menuScrollLeftView.setVisibility(View.VISIBLE);
            menuScrollThumbView.setVisibility(View.VISIBLE);
        }
        else {
            menuScrollLeftView.setVisibility(View.GONE);
            menuScrollThumbView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the member card only when a user exists and membership is enabled; otherwise the whole
     * card is hidden.
     */
    public final void refreshMemberInfo() {
        if (user != null && user.isMemberEnable()) {
            memberLayout.setVisibility(View.VISIBLE);
            /**
             * 会员等级
             */
            levelNameView.setText(user.getLevelName());
            expView.setText("经验值:" + user.getExp());
            /**
             * 会员按钮
             */
            if (StringUtils.isEmpty(user.getButtonContent())) {
                memberButtonView.setText(R.string.label_member_center);
                memberButtonView.setVisibility(View.GONE);
            }
            else {
                memberButtonView.setText(user.getButtonContent());
                memberButtonView.setVisibility(View.VISIBLE);
            }

            /**
             * 背景图片
             */
            if (StringUtils.isNotEmpty(user.getBackgroundImgUrl())) {
                /**
                 * 图片比例
                 */
                //如果图片宽高没有获取到，则不更新图片高度
                if (user.getBackgroundImgWidth() > 0 && user.getBackgroundImgHeight() > 0) {
                    // The new height is the current width times a factor that PriceFormatter.ratio
                    // derives from the image height and width. This is applied only when both are
                    // positive; otherwise the 2:1 default from initHeaderView stays.
                    final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) backgroundImageView.getLayoutParams();
                    final double factor = PriceFormatter.ratio(user.getBackgroundImgHeight(), user.getBackgroundImgWidth());
                    layoutParams.height = (int) (layoutParams.width * factor);
                }
                // The image is loaded even when its size is unknown; only the resizing is skipped.
                ImageLoader2.loadWithPlaceholder(getContext(), backgroundImageView, user.getBackgroundImgUrl(), R.drawable.loading_default);
            }

            /**
             * 等级图标
             */
            switch (user.getLevelValue()) {
                // Levels 1 to 5 each pick their icon, and any other value leaves the previous icon
                // in place.
                case 1: {
                    levelIconView.setImageResource(R.drawable.icon_level_1);
                    break;
                }
                case 2: {
                    levelIconView.setImageResource(R.drawable.icon_level_2);
                    break;
                }
                case 3: {
                    levelIconView.setImageResource(R.drawable.icon_level_3);
                    break;
                }
                case 4: {
                    levelIconView.setImageResource(R.drawable.icon_level_4);
                    break;
                }
                case 5: {
                    levelIconView.setImageResource(R.drawable.icon_level_5);
                    break;
                }
            }

            if (user.getShowStatus() == 1) {
                statusGroup.setVisibility(View.VISIBLE);
            }
            else {
                statusGroup.setVisibility(View.GONE);
            }
        }
        else {
            memberLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing until a user with a non-empty WeChat URL is loaded. buildMenuItems adds menu id
     * 5 under the same condition.
     */
    public final void openGroupWechatPage() {
        if (user != null && StringUtils.isNotEmpty(user.getGfWechatUrl())) {
            HtmlActivity.launch(getActivity(), user.getGfWechatUrl());
        }
    }

    /**
     * When the app cache holds an address, its Baidu longitude and latitude are added as query
     * parameters, giving url?longitude=x&latitude=y. Without an address the bare URL is used.
     * Either result is then passed through ShareUtils.appendShareParams.
     */
    public final void openGroupCodePageUrl() {
        if (user != null && StringUtils.isNotEmpty(user.getGroupCodePageUrl())) {
            String groupCodePageUrl = user.getGroupCodePageUrl();
            //有定位时带上经纬度
            String url = ShareUtils.appendShareParams(App.getInstance().getCache().getAddress() != null
                    ? groupCodePageUrl + "?longitude=" + App.getInstance().getCache().getAddress().getBaiduLongitude()
                    + "&latitude=" + App.getInstance().getCache().getAddress().getBaiduLatitude()
                    : groupCodePageUrl);
            HtmlActivity.launch(getActivity(), url);
        }
    }

    /**
     * Last profile received by showUserInfo. It is null until the first response, and the click
     * and menu code checks for that.
     */
    public User user;

    /**
     * Returns an empty list when there is no user. Otherwise it always adds coupon centre (1),
     * address (3) and customer service (4). The WeChat entry (5) and the group code entry (6)
     * follow, each only when its URL is non-empty. Entry 6 takes its title and icon URL from the
     * user.
     */
    public final List<ImageMenu> buildMenuItems() {
        List<ImageMenu> menuItems = new ArrayList<>();

        if (user == null) {
            return menuItems;
        }

        ImageMenu couponCenterMenu = new ImageMenu(1, "领券中心"
                , R.drawable.icon_coupon_center_2, 0);

        ImageMenu locationAddressMenu = new ImageMenu(3, "收货地址"
                , R.drawable.icon_location_2, 0);

        ImageMenu discoveryMenu = new ImageMenu(4, "联系客服"
                , R.drawable.icon_customer, 0);

        menuItems.add(couponCenterMenu);
        menuItems.add(locationAddressMenu);
        menuItems.add(discoveryMenu);

        /**
         * 添加微信公众号入口
         */
        if (StringUtils.isNotEmpty(user.getGfWechatUrl())) {
            menuItems.add(new ImageMenu(5, "微信公众号"
                    , R.drawable.icon_wechat2, 0));
        }

        /**
         * 添加群码页面入口
         */
        if (StringUtils.isNotEmpty(user.getGroupCodePageUrl())) {
            menuItems.add(new ImageMenu(6, user.getGroupCodePageTitleName()
                    , user.getGroupCodePageIconPicUrl(), 0));
        }
        return menuItems;
    }

    /**
     * A null map leaves every badge as it was. Each of the three keys defaults to 0 when absent. A
     * zero count makes its badge INVISIBLE, which keeps its space in the layout, and a non-zero
     * count is shown as text.
     */
    @Override
    public void showOrderCounts(Map<String, Integer> statusCountMap) {
        if (statusCountMap == null) {
            return;
        }
        final int waitPayQuantity;
        if (statusCountMap.containsKey("waitPayQuantity")) {
            waitPayQuantity = statusCountMap.get("waitPayQuantity");
        }
        else {
            waitPayQuantity = 0;
        }

        final int waitReceiveQuantity;
        if (statusCountMap.containsKey("waitReceiveQuantity")) {
            waitReceiveQuantity = statusCountMap.get("waitReceiveQuantity");
        }
        else {
            waitReceiveQuantity = 0;
        }

        final int waitCommentQuantity;
        if (statusCountMap.containsKey("waitCommentQuantity")) {
            waitCommentQuantity = statusCountMap.get("waitCommentQuantity");
        }
        else {
            waitCommentQuantity = 0;
        }

        if (waitPayQuantity != 0) {
            waitPayBadge.setText("" + waitPayQuantity);
            waitPayBadge.setVisibility(View.VISIBLE);
        }
        else {
            waitPayBadge.setVisibility(View.INVISIBLE);
        }

        if (waitReceiveQuantity != 0) {
            waitReceiveBadge.setText("" + waitReceiveQuantity);
            waitReceiveBadge.setVisibility(View.VISIBLE);
        }
        else {
            waitReceiveBadge.setVisibility(View.INVISIBLE);
        }

        if (waitCommentQuantity != 0) {
            waitCommentBadge.setText("" + waitCommentQuantity);
            waitCommentBadge.setVisibility(View.VISIBLE);
        }
        else {
            waitCommentBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only resCount is used, as a badge on tvLayoutOne, whose tap opens NewsActivity. A null map
     * or a missing key leaves the badge unchanged.
     */
    @Override
    public void showCounts(Map<String, Integer> countMap) {
        if (countMap != null && countMap.containsKey("resCount")) {
            StringUtils.setBadgeCount(binding.tvLayoutOne, countMap.get("resCount"));
        }
    }

    /**
     * Ends both the refresh and the load-more indicators first, so whichever one started the
     * request stops.
     */
    @Override
    public void showCategoryCommodityPage(PageInfoObj<List<CategoryCommodity>> pageBean) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        List<CategoryCommodity> commodityList = pageBean.getList();
        // Page 1 replaces the grid and any later page appends to it. For example, after a
        // pull-to-refresh page is 1, so the old items are dropped.
        if (page == 1) {
            //第一页
            commodityAdapter.setNewData(commodityList);
        }
        else {
            //加载更多
            commodityAdapter.addData(commodityList);
        }
        if (commodityAdapter.getData().size() == 0) {
            listEmptyView.setVisibility(View.GONE);
        }else{
            listEmptyView.setVisibility(View.VISIBLE);
        }
        // On the last page, load-more is turned off and the footer is shown; onRefresh turns
        // load-more back on.
        if (pageBean.isHasNextPage()) {
            footerLayout.setVisibility(View.GONE);
        }
        else {
            binding.refreshLayout.setEnableLoadMore(false);
            footerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stops the two indicators; the grid and header keep their current content.
     */
    @Override
    public void showUserError(String errorMsg) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void hideLoading2() {
        listEmptyView.setVisibility(View.GONE);
    }

    /**
     * Routes header and title-bar taps by view id. Most targets need checkLogin to pass, but the
     * settings icon and the coupon views open without it. Order row 2 opens OrderHomeActivity page
     * 0, row 3 page 1, row 4 page 2 and row 5 page 3, while row 1 opens RefundAndSaleActivity.
     */
    public ClickListener headerClickListener = new ClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.civ_avatar: {
                    if (App.getInstance().checkLogin()) {
                        startActivity(new Intent(context, UserInfoActivity.class));
                    }
                    break;
                }
                case R.id.iv_icon_one:
                case R.id.tv_layout_one: {
                    if (App.getInstance().checkLogin()) {
                        Intent intent5 = new Intent(context, NewsActivity.class);
                        startActivity(intent5);
                    }
                    break;
                }
                case R.id.label2:
                case R.id.text2: {
                    if (App.getInstance().checkLogin()) {
                        Intent intent = new Intent(context, OrderHomeActivity.class);
                        intent.putExtra("page", 0);
                        startActivity(intent);
                    }
                    break;
                }
                case R.id.label1:
                case R.id.text1: {
                    if (App.getInstance().checkLogin()) {
                        Intent intent4 = new Intent(context, RefundAndSaleActivity.class);
                        startActivity(intent4);
                    }
                    break;
                }
                case R.id.label3:
                case R.id.text3: {
                    if (App.getInstance().checkLogin()) {
                        Intent intent2 = new Intent(context, OrderHomeActivity.class);
                        intent2.putExtra("page", 1);
                        startActivity(intent2);
                    }
                    break;
                }
                case R.id.label5:
                case R.id.text5: {
                    if (App.getInstance().checkLogin()) {
                        Intent intent3 = new Intent(context, OrderHomeActivity.class);
                        intent3.putExtra("page", 3);
                        startActivity(intent3);
                    }
                    break;
                }
                case R.id.label4:
                case R.id.text4: {
                    if (App.getInstance().checkLogin()) {
                        Intent intent2 = new Intent(context, OrderHomeActivity.class);
                        intent2.putExtra("page", 2);
                        startActivity(intent2);
                    }
                    break;
                }
                // The VIP card also needs the profile to be loaded, and its screen is started
                // through launchActivity.
                case R.id.iv_icon_two: {
                    if (App.getInstance().checkLogin() && null != user) {
                        Intent intent = new Intent(context, VipCardActivity.class);
                        UserFragment.this.launchActivity(intent);
                    }
                    break;
                }
                case R.id.iv_icon_three: {
                    startActivity(new Intent(context, SettingActivity.class));
                    break;
                }
                case R.id.background_image: {
                    if (App.getInstance().checkLogin()) {
                        startActivity(new Intent(context, VipCenterActivity.class));
                    }
                    break;
                }
                case R.id.coupon_count_view:
                case R.id.coupon_view: {
                    ArmsUtils.startActivity(MyCouponActivity.class);
                    break;
                }
                // Card and balance taps go through the pay-password check with jump type 1.
                case R.id.amount_view:
                case R.id.card_view: {
                    UserFragment.this.checkPayPassword(1);
                    break;
                }
                // The points screen receives the current available points and the user's
                // integral-to-money ratio.
                case R.id.integral_count_view:
                case R.id.integral_detail_view: {
                    if (App.getInstance().checkLogin() && user != null) {
                        IntegralActivity.launchIntegral(getActivity()
                                , user.getAvailableIntegral()
                                , user.getIntegralToMoneyRatio()
                                , false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Reloads when tab switching shows the fragment again; becoming hidden triggers nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Reloads only when visible, since a hidden tab fragment still resumes along with its
     * activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    /**
     * Sends nothing when logged out. When logged in, it requests the user, both settings calls and
     * page 1 of commodities. page is reset before that request so the response replaces the grid.
     */
    public final void loadUserData() {
        if (App.getInstance().isLoggedIn()) {
            presenter.loadUser("GF", "APP");
            presenter.loadSettingsMap();
            presenter.loadSettings();
            page = 1;
            presenter.loadCommodities(page);
        }

    }

    /**
     * Time of the last refresh that went through, used to ignore calls closer together than 300
     * ms.
     */
    public long lastRefreshTime;
    /**
     * onResume and onHiddenChanged can fire close together. For example, calls at t and t+100 ms
     * load only once, while a call at t+400 ms loads again. The status bar is set up only when
     * MainActivity's current tab equals this fragment's tag.
     */
    public final void refresh() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime > 300) {
            MobclickAgent.onPageStart(this.getClass().getSimpleName());
            if (MainActivity.currentTab.equals(getTag())) {
                StatusBarUtils.initStatusBar(getActivity());
                updateTitleVisibility();
            }
            loadUserData();
            lastRefreshTime = currentTime;
        }
    }

    /**
     * Scroll distance used to map the header's top offset to an alpha value.
     */
    private static final int SCROLL_HEIGHT = 400;//滚动的高度
    private static final float REAL_NUM_FACTOR = 1.5f;//实际调用的因子

    public final void onHeaderScrolled(int top) {
        // alpha = -top / 400 * 1.5. For example, top -200 gives 0.75 for the content and 0.25 for
        // the header, and the 0.5 threshold in updateTitleVisibility is crossed at about top -133.
        // Values past 1 are passed on as they are.
        float alpha = ((float) -top) / SCROLL_HEIGHT * REAL_NUM_FACTOR;
        binding.rlUserCenterContent.setAlpha(alpha);
        binding.clUserCenterHeader.setAlpha(1 - alpha);
        updateTitleVisibility();
    }

    /**
     * Sets tvLayoutFour's height to the status bar height from StatusBarUtils. Its layout params
     * must be RelativeLayout params or the cast fails.
     */
    public final void adjustHeaderHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvLayoutFour.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context);
        binding.tvLayoutFour.setLayoutParams(layoutParams);
    }

    /**
     * Records which status bar color setTitleVisible last applied: 0 for none yet, 1 for the start
     * color and 2 for the end color.
     */
    public int payPwdTipState;//0:初始化状态,1:恢复状态:2:暗淡状态

    /**
     * 设置状态
     */
    public final void setTitleVisible(boolean visible) {
        // The color is applied only when the state changes, so scroll events that repeat the same
        // state do not reset the status bar each time. The first call, from state 0, always
        // applies one color.
        if (visible) {
            if (payPwdTipState == 0 || payPwdTipState == 2) {
                StatusBarUtils.setStatusBarColor(getActivity(), ResourceUtils.getColor(context, R.color.user_title_bg_start_color), 0);
                payPwdTipState = 1;
            }
        }
        else {
            if (payPwdTipState == 0 || payPwdTipState == 1) {
                StatusBarUtils.setStatusBarColor(getActivity(), ResourceUtils.getColor(context, R.color.user_title_bg_end_color), 0);
                payPwdTipState = 2;
            }
        }
    }


    /**
     * Looks up the goods image, count and cart views among the clicked child's siblings and hands
     * them to addToCart, along with the host activity's cart icon. The cast requires the host to
     * be MainActivity; with no activity the cart icon stays null.
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {         CategoryCommodity commodity = (CategoryCommodity) adapter.getItem(position);
            final View goodsImageView = ((ViewGroup) view.getParent()).findViewById(R.id.goods_image);
            TextView countView = ((ViewGroup) view.getParent()).findViewById(R.id.commodity_count_view);
            final TextView cartView = ((ViewGroup) view.getParent()).findViewById(R.id.cart_view);
            MainActivity activity = (MainActivity) getActivity();
            ImageView cartIcon = null;
            if (activity != null) {
                cartIcon = activity.getShoppingCartIcon();
            }
            addToCart(adapter, position, commodity, goodsImageView, cartIcon, countView, cartView);
        }
    };

    /**
     * A null or out-of-stock commodity only shows a toast. Otherwise CommodityCartHelper does the
     * adding, and this fragment is passed to it twice. The parameter named cartView here receives
     * the activity's cart icon, and cartView2 receives the item's own cart view.
     */
    public final void addToCart(final BaseQuickAdapter adapter
            , final int position
            , final CategoryCommodity commodity
            , final View goodsImageView
            , final View cartView
            , final TextView countView
            , final TextView cartView2) {
        if (commodity == null || !commodity.isHasStock()) {
            ToastUtils.show("没有库存了哦");
            return;
        }
        CommodityCartHelper.addToCartFromView(this, commodity, this, goodsImageView, cartView, false,
                countView, cartView2, new CartChangeListener() {
                    @Override
                    public void onCartClear() {
                        if (adapter != null) {
                            commodity.setHasStock(false);
                            // The header count is added because adapter rows include the header;
                            // for example, item 4 with one header is row 5, and that row is
                            // redrawn with the commodity now marked out of stock.
                            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                        }
                    }

                    @Override
                    public void onCartRefresh() {
                    }
                }
        );
    }

}

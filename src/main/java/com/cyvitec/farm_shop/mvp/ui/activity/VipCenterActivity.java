/*
 * Shows a membership center: a level card carousel, the benefits of the selected level, an ads
 * carousel and a bonus-task list, all in one RecyclerView whose header holds the first three.
 * Pull-to-refresh calls refresh, which builds a parameter map for the presenter, and the presenter
 * hands the result back through showVipInfo. showVipInfo stores the response in vipInfo and
 * rebuilds the header. The page-change listener later reads vipInfo to swap the background image
 * and benefits list. Benefit clicks branch on type codes into explanation dialogs or the points
 * exchange screen, and task clicks go to NavigationUtils.openTask.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityVipCenterBinding;
import com.cyvitec.farm_shop.mvp.model.entity.ModelItem;
import com.cyvitec.farm_shop.mvp.model.entity.VipInfo;
import com.cyvitec.farm_shop.mvp.model.entity.VipLevel;
import com.cyvitec.farm_shop.mvp.model.entity.VipRights;
import com.cyvitec.farm_shop.mvp.model.entity.VipTask;
import com.cyvitec.farm_shop.mvp.presenter.VipCenterPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.BannerAdsAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.BannerVipAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.VipRightsAdapter;
import com.cyvitec.farm_shop.mvp.ui.adapter.VipTaskAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.farm_shop.mvp.ui.widget.NoLastLineItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.ScreenUtils2;
import app.util2.HomeItemUtils;
import app.util2.StatusBarUtils;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.util2.NavigationUtils;
import app.di.DaggerVipCenterComponent;
import shop.mvp.contract.VipInfoView;
import app.dialog.MessageDialog;
import app.dialog.ImageDialog2;
import app.ui.image.ImageLoader2;

import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements VipInfoView to receive presenter callbacks and OnClickListener to handle the back
 * image and the points-rule text.
 */
public class VipCenterActivity extends TBaseActivity<ActivityVipCenterBinding, VipCenterPresenter> implements VipInfoView,
        View.OnClickListener {

    /**
     * Inflated in initHeaderView and added as the task adapter's header, so the carousels and
     * benefits scroll together with the task rows.
     */
    public View headerView;
    public Banner<VipLevel, BannerVipAdapter> levelBanner;
    public ConstraintLayout rightsLayout;
    public TextView unlockStatusText;
    public TextView pointsRuleText;
    public RecyclerView rightsRecycler;
    public Banner<ModelItem, BannerAdsAdapter> adsBanner;
    public TextView taskTitleText;


    /**
     * levelAdapter and adsAdapter are recreated on every showVipInfo call; rightsAdapter and
     * taskAdapter are built once and refilled through setNewData.
     */
    public BannerVipAdapter levelAdapter;
    public VipRightsAdapter rightsAdapter;
    public BannerAdsAdapter adsAdapter;
    public VipTaskAdapter taskAdapter;

    /**
     * Holds the last non-null response; it stays null until the first successful load, and
     * onPageSelected returns early while it does.
     */
    public VipInfo vipInfo;

    @Override
    public ActivityVipCenterBinding createBinding() {
        return ActivityVipCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // 设置 header
        initHeaderView();

        // 设置 RecyclerView
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1px divider drawable between task rows.
        NoLastLineItemDecoration itemDecoration = new NoLastLineItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_f2f2f2_1px));
        mBinding.recyclerView.addItemDecoration(itemDecoration);

        // Starts with no data; rows arrive through setNewData in showVipInfo.
        taskAdapter = new VipTaskAdapter(null);
        mBinding.recyclerView.setAdapter(taskAdapter);
        // headerView must already exist here, which is why initHeaderView runs at the top of
        // initViews.
        taskAdapter.addHeaderView(headerView);
    }

    @Override
    public void initListeners() {
        // Starts the refresh indicator; the data request itself runs from the OnRefreshListener
        // registered in loadData, which calls refresh.
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void loadData() {
        // Despite its name this method only wires listeners, and it reads levelBanner and
        // rightsAdapter, which are null until initHeaderView has run.
        mBinding.backImage.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // 设置轮播事件
        levelBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages can be selected before any data has arrived.
                if(vipInfo ==null||vipInfo.getMemberLevelList() ==null) return;

                // 取当前卡片对应的等级
                VipLevel levelAdapter = vipInfo.getMemberLevelList().get(position);
                // 切换背景
                loadLevelBackground(levelAdapter);
                showLevelBenefits(vipInfo.getMemberLevelList().get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rightsAdapter.setOnItemClickListener((adapter,view,position)->{
            // Items in the benefits grid are VipRights, so the cast matches the data given to
            // rightsAdapter.
            VipRights right = (VipRights) adapter.getItem(position);
            onRightsClicked(right);
        });
        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            VipTask task = (VipTask) adapter.getItem(position);
            NavigationUtils.openTask(this,task);
        });
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    /**
     * Re-requests everything; the spinner is stopped at the start of showVipInfo.
     */
    public final void refresh() {
        requestVipInfo();
    }

    public final void requestVipInfo() {
        // Fixed shop and source codes plus the current shop id from App are sent with every
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("shopType", "GF");
        params.put("sourceType", "APP");
        params.put("shopId", App.getInstance().getShopId());
        presenter.loadVipInfo(params);
    }

    public void initHeaderView() {
        // Passing the parent gives the header correct layout params, while attachToRoot false
        // leaves attaching to the adapter.
        headerView = getLayoutInflater().inflate(R.layout.layout_vip_center_header, (ViewGroup) mBinding.recyclerView.getParent(), false);
        levelBanner = headerView.findViewById(R.id.levelBanner);
        rightsLayout = headerView.findViewById(R.id.rightsLayout);
        // Hidden until showLevelBenefits finds a non-empty benefit list; taskTitleText is likewise
        // hidden until tasks arrive.
        rightsLayout.setVisibility(View.GONE);

        unlockStatusText = headerView.findViewById(R.id.unlockStatusText);
        pointsRuleText = headerView.findViewById(R.id.pointsRuleText);
        rightsRecycler = headerView.findViewById(R.id.rightsRecycler);
        adsBanner = headerView.findViewById(R.id.adsBanner);
        taskTitleText = headerView.findViewById(R.id.taskTitleText);
        taskTitleText.setVisibility(View.GONE);


        // Five-column benefits grid with a spacing of 20 in each cell decoration.
        rightsRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        rightsRecycler.addItemDecoration(new GridSpacingItemDecoration(5, 20, true));
        rightsAdapter = new VipRightsAdapter(null);
        rightsRecycler.setAdapter(rightsAdapter);

        pointsRuleText.setOnClickListener(this);

    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity.
        DaggerVipCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showVipInfo(VipInfo vipInfo) {
        // Runs before the null check so the spinner ends even when no data came back.
        stopRefreshLoading();
        if(vipInfo==null) return;
        this.vipInfo = vipInfo;
        int screenWidth = ScreenUtils2.getScreenWidth(this);
        if (this.vipInfo.getMemberLevelList() != null && !this.vipInfo.getMemberLevelList().isEmpty()) {
            VipLevel item = this.vipInfo.getMemberLevelList().get(0);
            // For example, a 1080 px screen with 60dp equal to 180 px gives a width of 900, and
            // with no image sizes the height is (int)(900 × 0.53571427) = 482.
            int bannerWidth = screenWidth - ScreenUtils2.dpToPx(60);
            int bannerHeight = 0;
            // Both real sizes must be positive before the image-based ratio is used; otherwise the
            // fixed default applies.
            if (item != null && item.getThemeImgRealHeight() > 0 && item.getThemeImgRealWidth() > 0) {
                bannerHeight = (int) (bannerWidth * com.lonn.core.util.PriceFormatter.ratio(item.getThemeImgRealHeight(), item.getThemeImgRealWidth()));
            } else {  //如果找不到图片比例，则用默认比例
                bannerHeight = (int) (bannerWidth * 0.53571427F);
            }
            //设置高度和宽度
            if (bannerHeight > 0) {
                // Width and height are written into the existing params object rather than set
                // through a new one.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) levelBanner.getLayoutParams();
                params.width = screenWidth;
                params.height = bannerHeight;
            }
            levelAdapter = new BannerVipAdapter(this, this.vipInfo.getMemberLevelList());
            // The false flag turns off infinite looping, so banner positions equal list indices
            // for onPageSelected.
            levelBanner.setAdapter(levelAdapter, false);
            levelBanner.setBannerGalleryEffect( 20, 10);
        }
        //  查找当前等级的位置，如果没有返回0表示查找第一个
        int currentIndex = 0;
        // Picks the first level flagged current; for levels [A, B(current), C] the index is 1, and
        // with none flagged it stays 0.
        for (int i = 0; this.vipInfo.getMemberLevelList() != null && i < this.vipInfo.getMemberLevelList().size(); i++) {
            if (this.vipInfo.getMemberLevelList().get(i).isCurrent()) {
                currentIndex = i;
                break;
            }
        }
        final int itemPosition = currentIndex;
        // The jump to the current level runs 200 ms later on the banner's handler; when the page
        // changes, onPageSelected loads that level's background and benefits.
        levelBanner.postDelayed(new Runnable() {
            @Override
            public void run() {
                levelBanner.setCurrentItem(itemPosition);
            }
        }, 200);

        //显示该等级的权益
        if (this.vipInfo.getMemberLevelList() != null && !this.vipInfo.getMemberLevelList().isEmpty()) {
            // Shows the first level's benefits right away; passing null hides the benefits
            // section.
            showLevelBenefits(this.vipInfo.getMemberLevelList().get(0));
        } else {
            showLevelBenefits(null);
        }

        if (this.vipInfo.getMemberPositionInfoList() != null && !this.vipInfo.getMemberPositionInfoList().isEmpty()) {
            ModelItem item = this.vipInfo.getMemberPositionInfoList().get(0);
            // For example, with 20dp equal to 60 px on a 1080 px screen, the width is 1020, and
            // the default height is (int)(1020 × 0.27027026) = 275.
            int bannerWidth = screenWidth - ScreenUtils2.dpToPx(20);
            int bannerHeight = 0;
            if (item != null && item.getRealHeight() > 0 && item.getRealWidth() > 0) {
                bannerHeight = (int) (bannerWidth * com.lonn.core.util.PriceFormatter.ratio(item.getRealHeight(), item.getRealWidth()));
            } else {  //如果找不到图片比例，则用默认比例
                bannerHeight = (int) (bannerWidth * 0.27027026F);
            }
            //设置高度和宽度
            if (bannerHeight > 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) adsBanner.getLayoutParams();
                params.width = screenWidth;
                params.height = bannerHeight;
            }

            adsAdapter = new BannerAdsAdapter(this, this.vipInfo.getMemberPositionInfoList());
            adsBanner.setAdapter(adsAdapter);
            // 设置指示器
            adsBanner.setIndicator(new CircleIndicator(this));
            // 设置点击事件
            adsBanner.setOnBannerListener(adsBannerListener);
            adsBanner.setVisibility(View.VISIBLE);
        } else {
            adsBanner.setVisibility(View.GONE);
        }
        // The task title follows whether the adapter ended up with any rows.
        taskAdapter.setNewData(this.vipInfo.getMemberBonusTaskList());
        if (!taskAdapter.getData().isEmpty()) {
            taskTitleText.setVisibility(View.VISIBLE);
        } else {
            taskTitleText.setVisibility(View.GONE);
        }
    }

    /**
     * Ends both the refresh and load-more states, so either gesture's spinner stops once data
     * comes back.
     */
    public final void stopRefreshLoading() {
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {//返回
            onBackPressed();
        } else if (v.getId() == R.id.pointsRuleText) {//积分规则
            // Opens the fixed points-rule page in HtmlActivity.
            HtmlActivity.launch(this, "https://static.shop.example/pssh/pointsRule.html");
        }
    }

    /**
     * Called on every onResume; pushes contentLayout below the status bar by its height, paints
     * the bar white and switches it to light mode.
     */
    public final void applyStatusBarPadding() {
        // contentLayout 改 TOP margin
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.contentLayout.getLayoutParams();
        params.topMargin = StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(this,R.color.white), 0);
        StatusBarUtils.setLightMode(this);
    }

    /**
     * Kept so the previous dialog of each kind is dismissed before a new one opens, leaving at
     * most one of each on screen.
     */
    public MessageDialog benefitTextDialog;
    public ImageDialog2 benefitImageDialog;

    /**
     * 展示等级背景图 ：宽度手机宽度，高度按照配置的比例
     */
    public final void loadLevelBackground(VipLevel levelAdapter) {
        if(levelAdapter==null) return;
        // The background spans the full screen width; without real sizes the height is width ×
        // 0.8, so 1080 px gives 864.
        int screenWidth = ScreenUtils2.getScreenWidth(this);
        int bannerHeight = 0;
        if (levelAdapter.getBackgroundImgRealWidth() > 0 && levelAdapter.getBackgroundImgRealHeight() > 0) {
            bannerHeight = (int) (screenWidth * com.lonn.core.util.PriceFormatter.ratio(levelAdapter.getBackgroundImgRealHeight(), levelAdapter.getBackgroundImgRealWidth()));
        } else {  //如果找不到图片比例，则用默认比例
            bannerHeight = (int) (screenWidth * 0.8F);
        }
        // Resizes avatarImage, not the banner, and then loads the level's background URL into it.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.avatarImage.getLayoutParams();
        params.width = screenWidth;
        params.height = bannerHeight;
        ImageLoader2.load2(this, mBinding.avatarImage, levelAdapter.getBackgroundImgUrl());

    }

    /**
     * 显示该等级拥有的权益
     */
    public final void showLevelBenefits(VipLevel levelAdapter) {
        // A null level, a null benefit list or an empty benefit list all hide the whole section.
        if (levelAdapter == null || levelAdapter.getXsMemberBenefitList() == null || levelAdapter.getXsMemberBenefitList().isEmpty()) {
            rightsLayout.setVisibility(View.GONE);
        } else {
            rightsLayout.setVisibility(View.VISIBLE);
            // Only the status label depends on isUnlockRights; the same benefit list is shown in
            // both cases.
            if(levelAdapter.isUnlockRights()){
                unlockStatusText.setText("已解锁权益");
            }else {
                unlockStatusText.setText("待解锁权益");
            }
            rightsAdapter.setNewData(levelAdapter.getXsMemberBenefitList());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarPadding();
    }


    public final void showExplainTextDialog(VipRights benefit) {
        if(benefitTextDialog!=null){
            benefitTextDialog.dismiss();
            benefitTextDialog = null;
        }
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
        // Title and body come from the benefit's name and explanation text, with a single confirm
        // button.
        builder.setTitle(benefit.getBenefitName())
                .setMessage(benefit.getBenefitExplainText())
                .setConfirmText("知道了")
                .setConfirmBackground(R.drawable.shape_common_button_bg_10)
        ;
        benefitTextDialog = builder.create();
        benefitTextDialog.show();
    }

    /**
     * 显示说明dialog
     */
    public final void showExplainImageDialog(VipRights benefit) {
        if(benefitImageDialog!=null){
            benefitImageDialog.dismiss();
            benefitImageDialog = null;
        }
        ImageDialog2.ImageDialogBuilder builder = new ImageDialog2.ImageDialogBuilder(this);
        // Unlike the banner calls, the ratio is passed here in width, height order; the click
        // listener does nothing.
        benefitImageDialog = builder
                .setImageUrl(benefit.getBenefitExplainImgUrl())
                .setRatio(benefit.getBenefitExplainImgRealWidth(), benefit.getBenefitExplainImgRealHeight())
                .setListener(new ImageDialog2.ImageDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .build();
        benefitImageDialog.show();
    }

    /**
     * Passes the tapped ad item and this activity to HomeItemUtils, which decides where it leads.
     */
    public final OnBannerListener<ModelItem> adsBannerListener = new OnBannerListener<ModelItem>() {
        @Override
        public void OnBannerClick(ModelItem data, int position) {
            HomeItemUtils.handleHomeItemClick(VipCenterActivity.this,data);
        }
    };

    public final void onRightsClicked(VipRights rights){
        if(rights ==null) return;
        // Type 1 shows an explanation, type 2 opens PointsExchangeActivity, and any other value
        // does nothing.
        switch (rights.getBenefitType()){
            case 1:  showRightsExplain(rights); break;
            case 2:  launchActivity(new Intent(this, PointsExchangeActivity.class)); break;
        }
    }

    public final void showRightsExplain(VipRights rights){
        if(rights ==null) return;
        //若为0则点击无反应  若为1则弹出图片弹框 若为2则弹出文字说明
        switch (rights.getBenefitExplainType()){//说明类型 :0-无需说明,点击无反应 | 1-图片弹框 | 2-文字弹框
            case 1:
                showExplainImageDialog(rights);
                break;
            case 2:
                showExplainTextDialog(rights);
                break;
        }
    }
}

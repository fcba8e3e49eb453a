/*
 * Shows the member's points balance and the coupons that can be exchanged for points, and lets the
 * user exchange one. Pull-to-refresh, started at once by initListeners, calls
 * presenter.loadCoupons, and showVipCoupons takes the response. That callback stops the refresh
 * indicator, shows the balance and rebuilds the adapter's items. Tapping an exchangeable coupon
 * opens a confirmation dialog whose confirm action calls presenter.exchangePoints, and
 * showExchangeResult then reloads the list. The last loaded VipAllCoupons is kept so the points
 * detail link can pass the current balance.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityPointsExchangeBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.CouponExchangeItem;
import com.cyvitec.farm_shop.mvp.model.entity.User;
import com.cyvitec.farm_shop.mvp.model.entity.VipAllCoupons;
import com.cyvitec.farm_shop.mvp.presenter.PointsExchangePresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CouponExchangeAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.StatusBarUtils;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ToastUtils;
import app.util2.CouponCardBinder;
import app.shop.core.di.component.DaggerPointsExchangeComponent;
import shop.mvp.contract.VipCouponView;
import app.dialog.CouponDetailDialog;
import app.dialog.ResultCallback;

import dagger.internal.Preconditions;

/**
 * Serves as the VipCouponView for the presenter and as the click listener for the back, rule and
 * points detail views.
 */
public class PointsExchangeActivity extends TBaseActivity<ActivityPointsExchangeBinding, PointsExchangePresenter> implements VipCouponView, View.OnClickListener {

    /**
     * Created in initViews with no data, and loadData registers its child click listener on it, so
     * initViews must run before loadData.
     */
    public CouponExchangeAdapter couponAdapter;
    /**
     * Holds the last non-null response from showVipCoupons. It stays null until the first
     * successful load, and onClick checks for that before reading the balance.
     */
    public VipAllCoupons vipCoupons;
    /**
     * Position of the last clicked coupon item.
     */
    public int selectedPosition;
    /** Coupon exchange confirmation dialog. */
    public CouponDetailDialog exchangeDialog;

    @Override
    public void handleIntentExtras(final Bundle extras) {

    }

    @Override
    public void loadData() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvRule.setOnClickListener(this);
        mBinding.tvPointsDetail.setOnClickListener(this);
        // Every pull, including the one started by autoRefresh in initListeners, reloads the whole
        // coupon list through requestCoupons.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored, and only item type 2 is passed to handleCouponClick, so
                // child clicks on rows of any other type do nothing.
                CouponExchangeItem data = (CouponExchangeItem) adapter.getItem(position);
                if (data == null) {
                    return;
                }
                switch (data.getItemType()) {
                    case 2:
                        handleCouponClick(data, view, position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Starting the refresh here fires the OnRefreshListener set in loadData, so the first load
        // takes the same path as a manual pull.
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void initViews() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty, and showVipCoupons fills it through setNewData.
        couponAdapter = new CouponExchangeAdapter(null, 4);
        mBinding.recyclerView.setAdapter(couponAdapter);
    }

    @Override
    public void killMyself() {
        finish();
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
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPointsExchangeComponent
                .builder()
                .setAppComponent(appComponent)
                .setPointsExchangeView(this)
                .build()
                .injectPointsExchangeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, so the status bar colour and the top margin are set again
        // after returning from another page.
        applyStatusBarPadding();
    }

    @Override
    public void showVipCoupons(VipAllCoupons vipCoupons) {
        // The indicator is stopped before the null check, so a null response still ends the pull
        // animation but leaves the current list and balance as they were.
        this.stopRefreshAndLoad();
        if (vipCoupons == null) {
            return;
        }
        this.vipCoupons = vipCoupons;
        // Show the current points balance
        mBinding.pointsText.setText("" + this.vipCoupons.getIntegral());
        // A null or empty coupon list shows the empty state instead of the content, and the
        // adapter update below still runs in both cases.
        if (this.vipCoupons.getMemberCouponODTOList() != null && !this.vipCoupons.getMemberCouponODTOList().isEmpty()) {
            mBinding.stateLayout.showContent();
        } else {
            mBinding.stateLayout.showEmpty(R.drawable.icon_tips_coupon, "暂无可兑换优惠券");
        }
        couponAdapter.setNewData(CouponCardBinder.buildExchangeItems(this.vipCoupons.getMemberCouponODTOList()));
    }

    public final void refresh() {
        requestCoupons();
    }

    public final void stopRefreshAndLoad() {
        // Returns early if the binding has no refresh layout. Otherwise it finishes whichever of
        // refresh and load-more is active and leaves an idle layout untouched.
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

    public final void requestCoupons() {
        presenter.loadCoupons();
    }

    @Override
    public ActivityPointsExchangeBinding createBinding() {
        return ActivityPointsExchangeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_rule) {
            HtmlActivity.launch(this, "https://static.shop.example/pssh/pointsRule.html");
        } else if (view.getId() == R.id.tv_points_detail) {
            // Pass the user's current available points to the points detail page.
            int availablePoints = vipCoupons != null ? vipCoupons.getIntegral() : -1;
            User user = App.getInstance().getCache().getUser();
            // If there is no cached user, the detail page is not opened.
            if (user != null) {
                IntegralActivity.launchIntegral(this, availablePoints < 0 ? user.getAvailableIntegral() : availablePoints, user.getIntegralToMoneyRatio(), false);
            }
        }
    }

    /**
     * Handles clicks on a coupon item's expand toggle or exchange button.
     */
    public final void handleCouponClick(CouponExchangeItem item, View view, int position) {
        // The cast relies on type 2 items carrying a Coupon, and type 2 is the only type routed
        // here. The position is recorded for every click, whichever view was hit.
        Coupon coupon = (Coupon) item.getData();
        this.selectedPosition = position;
        // Tapping the card body or the more icon flips the expanded flag and rebinds only that
        // row.
        if (view.getId() == R.id.mainView || view.getId() == R.id.moreIV) {
            coupon.setShowMore(!coupon.isShowMore());
            couponAdapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.tv_icon) {
            // Statuses 1, 2 and 4 only show a toast, status 1 using the item's level in the
            // message. Status 3 opens the exchange dialog, and any other value does nothing.
            switch (coupon.getExchangeStatus()) {
                case 1:
                    ToastUtils.show("您需要升级至V" + item.getLevel() + "会员才可兑换哦~");
                    break;
                case 2:
                    ToastUtils.show("您当前积分不足，不能兑换哦~");
                    break;
                case 3:
                    this.showExchangeDialog(coupon);
                    break;
                case 4:
                    ToastUtils.show("已兑完~");
                    break;
            }
        }
    }

    public final void applyStatusBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.topLayout.getLayoutParams();
        // Moves the top bar down by the status bar height so it starts below the status bar.
        layoutParams.topMargin = statusBarHeight;
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, R.color.white), 0);
        StatusBarUtils.setLightMode(this);
    }

    public final void showExchangeDialog(final Coupon coupon) {
        if (coupon == null) {
            return;
        }
        // The old dialog is dismissed and dropped first, so two confirmation dialogs are never
        // open at once.
        if (exchangeDialog != null) {
            exchangeDialog.dismiss();
            exchangeDialog = null;
        }
        exchangeDialog = new CouponDetailDialog(this, coupon, new ResultCallback<Coupon>() {
            @Override
            public void onResult(Coupon data) {
                // Confirming sends the exchange request for the id of the coupon the dialog
                // returns, and cancelling changes nothing.
                presenter.exchangePoints(data.getId());
            }

            @Override
            public void onCancel() {
            }
        });
        // Touching outside does not close the dialog.
        exchangeDialog.setCanceledOnTouchOutside(false);
        exchangeDialog.show();
    }

    @Override
    public void showExchangeResult(Boolean aBoolean) {
        // The success toast appears only for true, but the coupon list and balance are requested
        // again either way.
        if (aBoolean) {
            ToastUtils.show("兑换成功");
        }
        requestCoupons();
    }
}

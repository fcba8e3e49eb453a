/*
 * Displays the coupons a user can claim and lets them claim one. initViews builds the adapter,
 * loadData asks the presenter for coupons, and the presenter calls back into showCoupons,
 * showParseError or showCouponResult. A tap on a row either expands or collapses its details, or
 * asks the presenter to claim that coupon. The position field is shared state: the click handler
 * writes it and both result callbacks read it, so a result is applied to whichever row was tapped
 * most recently.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityCouponCenterBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Coupon;
import com.cyvitec.farm_shop.mvp.model.entity.NullJuanBean;
import com.cyvitec.farm_shop.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.farm_shop.mvp.presenter.CouponCenterPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CouponAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.RecyclerViewDivider;

import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import app.di.CouponCenterComponent;
import shop.mvp.contract.CouponView;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.List;

/**
 * 优惠券领取中心
 */
public class CouponCenterActivity extends TBaseActivity<ActivityCouponCenterBinding, CouponCenterPresenter>
        implements CouponView {
    /**
     * Created in initViews and then used by initListeners and every callback, so initViews has to
     * run before any of them.
     */
    public CouponAdapter adapter;
    /**
     * Index of the row tapped most recently. The claim result callbacks change the coupon at this
     * index, so it has to still refer to the claimed coupon when the response arrives.
     */
    public int position;

    @Override
    public ActivityCouponCenterBinding createBinding() {
        return ActivityCouponCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CouponCenterComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Only status 2 acts as a back press. Any other title bar status is ignored.
     */
    private void handleBackClick(View v, int status, String data) {
        if (status == 2) {
            onBackPressed();
        }
    }


    /**
     * When isFinish is true the calling activity closes after the launch, so pressing back will
     * not return to it.
     */
    public static void start(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, CouponCenterActivity.class);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public void showCoupons(List<Coupon> coupons) {
        adapter.setNewData(coupons);
        // The check reads the adapter's data after replacing it, so the empty state appears
        // whenever the new list leaves the adapter with no items.
        if (adapter.getData().isEmpty()) {
            mBinding.stateLayout.showEmpty(2131231246, "暂无可领优惠券");
        } else {
            mBinding.stateLayout.showContent();
        }
    }

    @Override
    public void initListeners() {
        mBinding.txtVandoutList.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ArmsUtils.startActivity(MyCouponActivity.class);
            }
        });
        mBinding.titleBar.setListener((v, status, data) -> handleBackClick(v, status, data));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Coupon coupon = (Coupon) adapter.getItem(position);
                if (coupon == null) {
                    return;
                }
                // Stored before branching, so a tap that only toggles details also moves the index
                // the result callbacks will use.
                CouponCenterActivity.this.position = position;
                // A tap on the arrow or the row body flips the expanded flag and redraws only that
                // row.
                if (view.getId() == R.id.moreIV || view.getId() == R.id.mainView) {
                    coupon.setShowMore(!coupon.isShowMore());
                    CouponCenterActivity.this.adapter.notifyItemChanged(position);
                    return;
                }
                // A claim request is sent only when the user does not already hold the coupon.
                // Taps on other child views do nothing.
                if (view.getId() == R.id.tv_icon && !coupon.isHad()) {
                    presenter.receiveCoupon(coupon.getPublishRuleId(), coupon.getCouponId());
                }
            }
        });
    }

    @Override
    public void loadData() {
        if (presenter != null) {
            presenter.loadCoupons();
        }
    }

    @Override
    public void initViews() {
        mBinding.couponList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no data. Rows appear only once showCoupons supplies the list.
        adapter = new CouponAdapter(null, 1);
        mBinding.couponList.setAdapter(adapter);
        RecyclerViewDivider divider = new RecyclerViewDivider
                .Builder(this)
                .setMode(2)
                .setColor(this.getResources().getColor(2131100059))
                .setSize(1)
                .setMargin(10.0F)
                .build();
        mBinding.couponList.addItemDecoration(divider);
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }


    @Override
    public void showParseError(ParseErrorThrowableEntity throwableEntity) {
        ToastUtils.show(throwableEntity.getMsg());
        // Codes I0002 to I0004 set the tapped coupon's limit quantity to zero. Any other code only
        // shows the toast above.
        switch (throwableEntity.getCode()) {
            case "I0002":
            case "I0003":
            case "I0004":
                adapter.getData().get(position).setLimitQuantity(0);
                adapter.notifyItemChanged(position);
                break;
        }
    }

    @Override
    public void showCouponResult(NullJuanBean data) {
        ToastUtils.show(data.getMessage());
        // The limit quantity drops by one and never goes below zero. For example, 3 becomes 2, and
        // 0 stays 0.
        int surplus = adapter.getData().get(position).getLimitQuantity();
        if (surplus > 0) {
            adapter.getData().get(position).setLimitQuantity(surplus - 1);
        }
        // The row is redrawn even when the count did not change, so it reflects the claim either
        // way.
        adapter.notifyItemChanged(position);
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

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here before any launch is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

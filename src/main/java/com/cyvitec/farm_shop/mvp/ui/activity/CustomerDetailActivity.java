/*
 * Displays one customer-service entry whose id arrives in the launching intent under "id".
 * handleIntentExtras reads that id, initListeners hands it to the presenter, and
 * showCustomerDetail puts the title in the title bar and the HTML body in a scrollable text view.
 * handleIntentExtras must therefore run before initListeners, otherwise a null id is requested.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.databinding.ActivityCustomerDetailBinding;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerDetailBean;
import com.cyvitec.farm_shop.mvp.presenter.CustomerDetailPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import app.di.DaggerCustomerDetailComponent;
import shop.mvp.contract.CustomerDetailView;

public class CustomerDetailActivity extends TBaseActivity<ActivityCustomerDetailBinding, CustomerDetailPresenter>
        implements CustomerDetailView {
    /**
     * Null until handleIntentExtras runs, and it is the only input to the detail request.
     */
    private String customerId;

    @Override
    public void loadData() {
        mBinding.title.setListener((view, action, content) -> onTitleBarAction(view, action, content));
    }

    @Override
    public void initListeners() {
        presenter.loadCustomerDetail(customerId);
    }

    @Override
    public void initViews() {
        mBinding.title.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void handleIntentExtras(Bundle savedInstantState) {
        // The bundle must be non-null, and a missing "id" key leaves customerId null.
        customerId = savedInstantState.getString("id");
    }

    @Override
    public ActivityCustomerDetailBinding createBinding() {
        return ActivityCustomerDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void onTitleBarAction(View view, int action, String content) {
        // Action code 2 goes back, and other title-bar actions do nothing.
        if (action == 2) {
            onBackPressed();
        }
    }

    @Override
    public void showCustomerDetail(CustomerDetailBean customerDetailBean) {
        mBinding.title.getCenterTextView().setText(customerDetailBean.getTitle());
        // The content is parsed as HTML so markup shows as formatted text. The scrolling movement
        // method lets a long body scroll inside the text view.
        mBinding.tvContent.setText(Html.fromHtml(customerDetailBean.getContent()));
        mBinding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onFinish() {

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
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the detail component around this view and injects into this activity.
        DaggerCustomerDetailComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }
}

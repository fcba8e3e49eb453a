/*
 * Shows the user's cards in two tabs, each backed by a CardListPagerFragment, with titles taken
 * from string resources. handleIntentExtras reads two amounts from the launching intent, and
 * initListeners passes the first to the fragment at index 0 and the second to the other. The
 * extras must therefore be read before the tabs are built. Action 2 from the title bar closes the
 * page.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityQmCardListBinding;
import com.cyvitec.farm_shop.mvp.presenter.QmCardListPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.CardListPagerFragment;

import app.util2.ToastUtils;
import app.shop.core.di.component.DaggerCardListComponent;
import shop.mvp.contract.DefaultView;

import java.util.ArrayList;

/**
 * Card list page.
 */
public class QmCardListActivity extends TBaseActivity<ActivityQmCardListBinding, QmCardListPresenter> implements DefaultView {

    /**
     * Both are set from the extras, and getString leaves them null when a key is missing, in which
     * case the fragments receive null.
     */
    public String availableAmount;
    public String expirationAmount;

    public String[] tabTitles;

    @Override
    public void handleIntentExtras(final Bundle extras) {
        availableAmount = extras.getString("availableAllAmount");
        expirationAmount = extras.getString("expirationAllAmount");
    }

    @Override
    public void loadData() {
        // Title bar events are forwarded to onCardListClick, which acts only on action 2.
        mBinding.titleBar.setListener((v, action, param) -> onCardListClick(v, action, param));
    }

    private void onCardListClick(View v, int action, String param) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void initListeners() {
        tabTitles = new String[]{getResources().getString(R.string.rc_useful_card), getResources().getString(R.string.rc_expireDate_card)};
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // tabTitles has two entries, so exactly two fragments are built: index 0 with
        // availableAmount and index 1 with expirationAmount.
        for (int i = 0; i < tabTitles.length; i++) {
            if (i == 0) {
                fragmentList.add(CardListPagerFragment.newInstance(i,availableAmount));
            } else {
                fragmentList.add(CardListPagerFragment.newInstance(i,expirationAmount));
            }
        }
        // Titles and fragments are matched by index, so the order of both arrays decides which tab
        // shows which list.
        mBinding.tabLayout.setViewPager(mBinding.viewPager, tabTitles, this, fragmentList);
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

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

    /**
     * This page shows no loading indicator, and both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter, with this activity supplied as its DefaultView.
        DaggerCardListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public ActivityQmCardListBinding createBinding() {
        return ActivityQmCardListBinding.inflate(getLayoutInflater());
    }
}

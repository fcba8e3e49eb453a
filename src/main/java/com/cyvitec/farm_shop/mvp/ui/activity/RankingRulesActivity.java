/*
 * Shows a ranking's rules image, sized to the screen width, on a background taken from the
 * ranking's rule page colour. The Ranking arrives as the serializable "data" extra and is read in
 * handleIntentExtras before initListeners uses it.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.databinding.ActivityRankingRulesBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Ranking;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.ui.image.ImageLoader2;
import app.util2.ScreenUtils2;
import app.util2.StringUtils;

import com.lonn.core.util.PriceFormatter;
import lib.common.core.text.RegexUtils;

public class RankingRulesActivity extends TBaseActivity<ActivityRankingRulesBinding, BasePresenter> {
    @Override
    public void loadData() {
        // Title bar events go to onRulesAction.
        mBinding.titleBar.setListener(this::onRulesAction);
    }

    @Override
    public void initListeners() {
        // Without a ranking extra nothing is loaded, and the layout stays as inflated.
        if (ranking == null) {
            return;
        }
        int width = ScreenUtils2.getScreenWidth(RankingRulesActivity.this);
        if (StringUtils.isNotEmpty(ranking.getRulePicUrl())) {
            // When both real dimensions are positive, the image spans the screen and its height is
            // width × PriceFormatter.ratio(realHeight, realWidth).
            boolean needSizeAdjustment = (ranking.getRulePicUrlRealWidth() > 0 && ranking.getRulePicUrlRealHeight() > 0);
            if (needSizeAdjustment) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBinding.ruleImage.getLayoutParams();
                lp.width = width;
                double ratio = PriceFormatter.ratio(ranking.getRulePicUrlRealHeight(), ranking.getRulePicUrlRealWidth());
                lp.height = (int) (width * ratio);
            }
            ImageLoader2.load2(RankingRulesActivity.this, mBinding.ruleImage, ranking.getRulePicUrl());
        }
        // Only #RRGGBB values are applied, so Color.parseColor never sees a string it rejects.
        if (RegexUtils.matches("^#([A-Fa-f0-9]{6})$", ranking.getRulePageColour())) {
            mBinding.wrapperLayout.setBackgroundColor(Color.parseColor(ranking.getRulePageColour()));
        }
    }

    private void onRulesAction(View v, int event, String text) {
        // Only event 2 is handled, by going back; other title bar events are ignored.
        if (event == 2) {
            onBackPressed();
        }
    }


    public Ranking ranking;

    /**
     * Puts the whole Ranking into the intent; handleIntentExtras reads it back with
     * getSerializable under the same "data" key.
     */
    public static void launchRules(Activity activity, Ranking ranking) {
        Intent intent = new Intent(activity, RankingRulesActivity.class);
        intent.putExtra("data", ranking);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        this.ranking = (Ranking) extras.getSerializable("data");
    }

    @Override
    public ActivityRankingRulesBinding createBinding() {
        return ActivityRankingRulesBinding.inflate(getLayoutInflater());
    }
}

/*
 * Hosts the shopping-cart fragment in one container and sends an analytics event saying which kind
 * of screen opened the cart. All setup happens in initListeners. It applies the status bar style,
 * adds the fragment only if the container is empty, and then reports the previous screen. The
 * static launcher can also finish the calling activity.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityShoppingCartBinding;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;

import com.lonn.core.util.ReferrerUtils;
import app.util2.StatusBarUtils;
import app.util2.ResourceUtils;
import app.stats.event.EventReporter;
import app.stats.event.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public class ShoppingCartActivity extends TBaseActivity<ActivityShoppingCartBinding, BasePresenter> implements View.OnClickListener {

    /**
     * When shouldClose is true, the caller is finished right after the start call, so pressing
     * back from the cart skips it.
     */
    public static void startShoppingCart(Activity activity, boolean shouldClose) {
        ArmsUtils.startActivity(new Intent(activity, ShoppingCartActivity.class));
        if (shouldClose) {
            activity.finish();
        }

    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // initViews and loadData are empty, so this hook is the only place the page is built and
        // reported.
        initPage();
        initStatusBar();
        addCartFragment();
        reportFromPageType();
    }

    public final void reportFromPageType() {
        Map<String, Object> properties = new HashMap<>();
        // 栈中上一个页面
        String lastPage = ReferrerUtils.getActivityName(ReferrerUtils.getActivityCount() - 2);
        // If no previous activity name is found, the method returns before reporting, so no event
        // is sent at all.
        if (TextUtils.isEmpty(lastPage)) {
            return;
        }
        // Matching is by substring in this fixed order, and the first hit wins; for example, a
        // name containing "CommodityActivity" gives fromPageType 3. Category and Main screens both
        // map to 4, and both search screens map to 6.
        if (lastPage.contains("HtmlActivity")) {
            properties.put("fromPageType", 2);
        } else if (lastPage.contains("CommodityActivity")) {
            properties.put("fromPageType", 3);
        } else if (lastPage.contains("CategoryActivity")) {
            properties.put("fromPageType", 4);
        } else if (lastPage.contains("MainActivity")) {
            properties.put("fromPageType", 4);
        } else if (lastPage.contains("RankingActivity")) {
            properties.put("fromPageType", 5);
        } else if (lastPage.contains("ScreenSearchActivity")) {
            properties.put("fromPageType", 6);
        } else if (lastPage.contains("SearchPageActivity")) {
            properties.put("fromPageType", 6);
        }
        // This line runs for any non-empty name, so a name that matches no branch still sends the
        // event, with an empty property map.
        EventReporter.reportEvent(AnalyticsEvent.EVENT_SHOPPING_CART_PAGE, properties);
    }

    @Override
    public ActivityShoppingCartBinding createBinding() {
        return ActivityShoppingCartBinding.inflate(getLayoutInflater());
    }

    public final void addCartFragment() {
        // Returning when the container already holds a fragment, as after the framework restores
        // one on recreation, keeps a second cart fragment from being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.content_container) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_container, ShopCartFragment.newInstance(1));
        transaction.commit();
    }

    public final void initStatusBar() {
        // Uses the same status bar color resource and light mode that VipCardActivity applies in
        // onResume.
        StatusBarUtils.setColor(this, ResourceUtils.getColor(this, 2131100059), 0);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void onClick(View v) {
        // Only the navigation back view closes the screen; clicks from any other view are ignored.
        if (v.getId() == R.id.vhp_navigation_layout_back) {
            finish();
        }
    }

    @Override
    public void handleIntentExtras(Bundle savedBundle) {
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    public final void initPage() {

    }
}

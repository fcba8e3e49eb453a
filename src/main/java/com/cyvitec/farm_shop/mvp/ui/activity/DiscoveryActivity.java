/*
 * Hosts a DiscoveryFragment in a container view and passes it the isBack flag taken from the
 * launching intent. launchDiscovery is the entry point that sets that flag and can close the
 * caller first.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityDiscoveryBinding;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.DiscoveryFragment;

/**
 * 发现
 */
public class DiscoveryActivity extends TBaseActivity{
    /**
     * Read from the "isBack" extra, false when absent, and passed to the fragment when the
     * fragment is created.
     */
    private boolean isBack;

    /**
     * The intent is started through ArmsUtils rather than through the caller. With isFinish true,
     * the caller is finished first, so this screen replaces it instead of stacking on top of it.
     */
    public static void launchDiscovery(Activity activity, boolean isFinish, boolean isBack) {
        if (isFinish) {
            activity.finish();
        }
        Intent intent = new Intent(activity, DiscoveryActivity.class);
        intent.putExtra("isBack", isBack);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void loadData() {

    }

    /**
     * After a configuration change the fragment manager restores the earlier fragment into the
     * container. That is why the check below returns early instead of adding a second fragment.
     */
    @Override
    public void initListeners() {
        // Check that the activity's layout contains the fragment_container
        if (findViewById(R.id.fragment_container) != null) {
            // Nothing is added when the container already holds a fragment
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
                return;
            }

            // Create a new Fragment to be placed in the activity layout
            DiscoveryFragment discoveryFragment = DiscoveryFragment.newInstance(isBack);

            // Add the fragment to the 'fragment_container'
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, discoveryFragment).commit();
        }

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void handleIntentExtras(Bundle savedInstantState) {
        // The default of false covers launches that did not set the extra.
        isBack = savedInstantState.getBoolean("isBack", false);
    }

    @Override
    public ActivityDiscoveryBinding createBinding() {
        return ActivityDiscoveryBinding.inflate(getLayoutInflater());
    }
}

/*
 * Hosts a NewCategoryFragment in R.id.fragment_container and passes it two category ids and a back
 * flag. startCategory puts these three values into the launching intent; handleIntentExtras reads
 * them back into fields. initListeners then creates the fragment from those fields. No Dagger
 * component is set up, so nothing is injected.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.di.component.AppComponent;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityCategoryBinding;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.NewCategoryFragment;

/**
 * ================================================
 * Description:商品分类
 * ================================================
 */
public class CategoryActivity extends TBaseActivity {
    public String firstCategoryId;
    public String secondCategoryId;
    public boolean isBack;

    /**
     * Starts this screen with both ids and the back flag as extras. When isFinishActivity is true,
     * the calling activity is finished right after the start call.
     */
    public static void startCategory(Activity activity, boolean isFinishActivity, String firstCategoryId, String secondCategoryId, boolean isBack) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        intent.putExtra("firstCategoryId", firstCategoryId);
        intent.putExtra("secondCategoryId", secondCategoryId);
        intent.putExtra("isBack", isBack);
        activity.startActivity(intent);
        if (isFinishActivity) {
            activity.finish();
        }
    }

    @Override
    public ActivityCategoryBinding createBinding() {
        return ActivityCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {
        // Does nothing if the current layout has no fragment container.
        if (findViewById(R.id.fragment_container) != null) {
            // A fragment restored with a recreated activity is kept, not doubled.
            if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
                return;
            }
            // 创建新的fragment对象
            NewCategoryFragment newFragment = NewCategoryFragment.newInstance(firstCategoryId, secondCategoryId, isBack, false);
            // 在实例中添加fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // add, not replace: the guard above ensures the container is empty at this point.
            transaction.add(R.id.fragment_container, newFragment);
            // 提交之后动作发生
            transaction.commit();
        }
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // A null id is passed on to the fragment as is.
        firstCategoryId = bundle.getString("firstCategoryId");
        secondCategoryId = bundle.getString("secondCategoryId");
        // A missing "isBack" extra counts as false.
        isBack = bundle.getBoolean("isBack", false);
    }

    /**
     * Left empty, so this activity gets no Dagger injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}

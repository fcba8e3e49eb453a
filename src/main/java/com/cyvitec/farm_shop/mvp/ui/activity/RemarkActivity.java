/*
 * Lets the user type a remark, optionally pre-filled from the caller's "content" extra, and sends
 * it back. A text watcher refreshes the remaining-count label after each edit. The title bar
 * listener either backs out or returns the text under the "name" extra with result code 100 and
 * finishes.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.farm_shop.databinding.ActivityRemarkBinding;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.ListUtils;

/**
 * 备注页面
 */
public class RemarkActivity extends TBaseActivity<ActivityRemarkBinding, BasePresenter> {

    /**
     * Attached to the editor in loadData; only afterTextChanged does any work, the other two
     * callbacks are required by the interface.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // remaining characters out of 100
            int num = 100 - s.length();

            // Example: 37 characters typed gives 100 - 37 = 63, shown as "63/100个字".
            mBinding.tvFinish.setText(String.valueOf(num) + "/100个字");
        }
    };

    @Override
    public ActivityRemarkBinding createBinding() {
        return ActivityRemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }


    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void initListeners() {
        // Pre-fills the editor only when the caller passed non-empty "content", so a new remark
        // starts blank.
        if (!ListUtils.isEmptyString(getIntent().getStringExtra("content")))
            mBinding.remarkEditInput.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void loadData() {
        mBinding.remarkEditInput.addTextChangedListener(textWatcher);
        // toolbar action 2 goes back, action 3 returns the remark to the caller
        mBinding.titleBar.setListener((view, action, content) -> {
            if (action == 2) {
                 onBackPressed();
            } else if (action == 3) {
                // The caller must read the text from the "name" extra and check for result code
                // 100, not RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("name", mBinding.remarkEditInput.getText().toString());
                setResult(100, intent);
                finish();
            }
        });

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}

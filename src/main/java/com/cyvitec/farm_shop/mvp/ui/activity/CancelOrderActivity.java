/*
 * Cancels one order: the order id comes from the launching intent, and the presenter is asked for
 * the cancel-reason dictionary, whose entries with memo "1" are shown in a bottom dialog when the
 * reason row is tapped. Picking an entry shows its name and stores its id in reasonOptionId. The
 * submit view sends orderId, the trimmed free text and that id to the presenter. onCancelResult
 * then either posts a refresh event and closes the screen, or toasts the returned tips. reasonList
 * is shared by the dictionary callback, the dialog adapter and the item-click handler.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityCancelOrderBinding;
import com.cyvitec.farm_shop.mvp.model.entity.CancelSuccessBean;
import com.cyvitec.farm_shop.mvp.model.entity.DictionaryInfo;
import com.cyvitec.farm_shop.mvp.presenter.CancelOrderPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CancelReasonAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.FullyLinearLayoutManager;

import app.util2.ListUtils;
import app.util2.ToastUtils;
import app.di.CancelOrderComponent;
import shop.mvp.contract.OrderDictionaryView;
import app.api.MessageEvent;
import lib.shop.core.mvp.ui.listener.ClickListener;
import app.store.farm.mvp.ui.widget.MaxLengthFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * Description:取消订单
 * ================================================
 */
public class CancelOrderActivity extends TBaseActivity<ActivityCancelOrderBinding, CancelOrderPresenter> implements OrderDictionaryView {

    /**
     * Read from the "orderId" extra and put into the cancel request unchanged, so a missing extra
     * sends null.
     */
    public String orderId;
    public String inputText;
    /**
     * Starts as "" (set in initListeners), so submitting without picking a reason sends an empty
     * id, not null.
     */
    public String reasonOptionId;
    public String reason;

    public Dialog dialog;
    public View dialogView;
    public RecyclerView reasonRecyclerView;
    public TextView cancelButton;
    public CancelReasonAdapter reasonAdapter;
    /**
     * Filled by showDictionaries and handed to each new CancelReasonAdapter; dialog positions
     * index straight into it.
     */
    public List<DictionaryInfo> reasonList = new ArrayList<>();

    @Override
    public ActivityCancelOrderBinding createBinding() {
        return ActivityCancelOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initViews() { // 标题字体加粗
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void initListeners() {
        // Reset before the dictionary load so the request map never receives null for this key.
        reasonOptionId = "";
        // The result comes back through showDictionaries; until then reasonList is empty and the
        // dialog shows no rows.
        presenter.loadCancelReasons("xd-order-cancel-reason");
    }

    @Override
    public void loadData() {
        mBinding.titleBar.setListener((v, action, extra) -> {
            // Title bar action code 2 is handled as back navigation; other codes are ignored.
            if (action == 2) {
                onBackPressed();
            }
        });
        mBinding.firstTextView.setOnClickListener(clickListener);
        mBinding.contentLayout.setOnClickListener(clickListener);
        mBinding.editText.addTextChangedListener(inputWatcher);
        // The filter caps input at 50, the same number inputWatcher counts down from.
        mBinding.editText.setFilters(new InputFilter[]{new MaxLengthFilter(50, 50)});
    }

    @Override
    public void showDictionaries(List<DictionaryInfo> data) {
        // Cleared first so a repeated dictionary callback replaces the list rather than appending
        // duplicates.
        reasonList.clear();
        for (DictionaryInfo dictionaryInfo : data) {
            // Only entries whose memo equals "1" are offered; every other entry is dropped.
            if (dictionaryInfo.getMemo().equals("1")) {
                reasonList.add(dictionaryInfo);
            }
        }
    }

    /**
     * 显示取消原因选择对话框
     */
    public void showCancelReasonDialog() {
        //1、使用Dialog、设置style
        dialog = new Dialog(this, R.style.DialogTheme);
        //2、设置布局
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_reason, null);
        // A fresh dialog and views are built on every tap, so the adapter always sees the current
        // reasonList.
        reasonRecyclerView = dialogView.findViewById(R.id.recycler_reason);
        cancelButton = dialogView.findViewById(R.id.cancel_button);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.BOTTOM);
        //设置宽度
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Setting the window width to the display width makes the bottom-aligned dialog span the
        // screen.
        lp.width = display.getWidth();
        window.setAttributes(lp);
        //显示对话框
        dialog.show();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        reasonRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reasonAdapter = new CancelReasonAdapter(this, reasonList);
        reasonRecyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnReasonClickListener(new CancelReasonAdapter.OnReasonClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes reasonList, the same list the adapter was built from, so the
                // shown name and stored id match the tapped row.
                mBinding.thirdTextView.setText(reasonList.get(position).getOptionName());
                reasonOptionId = reasonList.get(position).getId();
                dialog.dismiss();
            }
        });
    }

    /**
     * 取消订单结果回调
     */
    @Override
    public void onCancelResult(CancelSuccessBean data) {
        // Only a result that reports isOk closes the screen; otherwise the user stays and can
        // retry.
        if (data.isOk()) {
            ToastUtils.show("订单取消成功！");
            // The event goes only to subscribers registered under the "ORDER_TAB_ACTIVITY" tag,
            // with code 5008 and the text "refresh".
            EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
            finish();
        } else {
            // Concatenating "" turns the tips into a String before it reaches show, even when
            // getTips returns null.
            ToastUtils.show(data.getTips() + "");
        }
    }

    /**
     * 输入框监听
     */
    public final TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            inputText = s.toString();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int editStart = editable.length();
            // Shows the characters left, e.g. 12 typed characters give "38/50".
            mBinding.secondTextView.setText(String.valueOf(50 - editStart) + "/50");
        }
    };

    /**
     * 点击监听事件
     */
    public final ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.firstTextView) {
                // The request reads the text box directly and trims it. When
                // ListUtils.isEmptyString reports it empty, "" is sent.
                reason = mBinding.editText.getText().toString().trim();
                if (ListUtils.isEmptyString(reason)) {
                    reason = "";
                }
                Map<String, String> params = new HashMap<>();
                params.put("orderId", orderId);
                params.put("reason", reason);
                params.put("reasonOptionId", reasonOptionId);
                presenter.cancelOrder(params);
            } else if (v.getId() == mBinding.contentLayout.getId()) {
                showCancelReasonDialog();
            }
        }
    };

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before delegating to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger wiring: the built component receives the app component and this view, then
        // injects this activity's fields, including the presenter.
        CancelOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

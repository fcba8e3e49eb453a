/*
 * Shows a customer-service page with a phone entry, a list of question items that each open a
 * detail screen, and an AI chat entry that stays hidden until the bot settings allow it.
 * showCustomer stores the bean and the question list that the click handlers later read. showAiBot
 * parses the bot settings into aiBotOption, which the chat click then reads. initViews builds the
 * views and the adapter, and loadData attaches listeners to them, so initViews must already have
 * run when loadData is called.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityCustomerBinding;
import com.cyvitec.farm_shop.mvp.model.entity.AiBot;
import com.cyvitec.farm_shop.mvp.model.entity.AiBotOption;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerBean;
import com.cyvitec.farm_shop.mvp.model.entity.CustomerItem;
import com.cyvitec.farm_shop.mvp.presenter.CustomerPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.CustomerAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.JsonMapper;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.ShareUtils;
import app.util2.ToastUtils;
import app.di.CustomerActivityComponent;
import shop.mvp.contract.CustomerServiceView;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends TBaseActivity<ActivityCustomerBinding, CustomerPresenter> implements CustomerServiceView {
    private CustomerAdapter adapter;
    /**
     * Starts empty so the adapter has a list before any data arrives. showCustomer replaces it
     * with the received question list, and item clicks index into whichever list is current.
     */
    private List<CustomerItem> customerItems = new ArrayList<>();
    private CustomerBean customerBean;
    /**
     * Null until showAiBot parses valid settings. It is reset to null when parsing fails, which
     * turns the chat click into a no-op.
     */
    private AiBotOption aiBotOption;

    private final ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.v_customer_phone) {
                // Nothing happens when no customer data has been shown yet or when its phone
                // number is empty.
                if (customerBean != null && !ListUtils.isEmptyString(customerBean.getPhone())) {
                    ResourceUtils.callPhone(CustomerActivity.this, customerBean.getPhone(), 3);
                }
            } else if (v.getId() == R.id.v_ai_chat) {
                // Guards against a click that comes before the settings load or after they failed
                // to parse.
                if (aiBotOption == null || TextUtils.isEmpty(aiBotOption.getChatUrl())) {
                    return;
                }
                ShareUtils.openShareLink(CustomerActivity.this, buildChatUrl(aiBotOption));
            }
        }
    };

    @Override
    public void loadData() {
        mBinding.vCustomerPhone.setOnClickListener(clickListener);
        mBinding.vAiChat.setOnClickListener(clickListener);
        mBinding.title.setListener((view, action, content) -> onTitleBarAction(view, action, content));
        // Relies on initViews having created adapter. The position indexes customerItems, so the
        // adapter and that field must hold the same list, which showCustomer keeps true.
        adapter.setClickListener(new CustomerAdapter.CustomerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CustomerActivity.this, CustomerDetailActivity.class);
                // CustomerDetailActivity reads this same "id" key in handleIntentExtras.
                intent.putExtra("id", customerItems.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListeners() {
        presenter.loadCustomerInfo();
        presenter.loadAiBot();
    }

    @Override
    public void initViews() {
        mBinding.title.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The chat entry starts hidden, and only showAiBot can make it visible.
        mBinding.vAiChat.setVisibility(View.GONE);
        adapter = new CustomerAdapter(this, customerItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rvCustomers.setLayoutManager(layoutManager);
        mBinding.rvCustomers.setAdapter(adapter);
    }

    @NonNull
    private String buildChatUrl(AiBotOption aiBotOption) {
        // Missing settings or a missing location leave their parts empty. With neither, the result
        // is just "?appCode=&longitude=&latitude=".
        String chatUrl = "";
        String appCode = "";
        if (aiBotOption != null) {
            chatUrl = aiBotOption.getChatUrl();
            appCode = aiBotOption.getAppCode();
        }
        String longitude = "";
        String latitude = "";
        // Coordinates are appended as plain string concatenation. For example, chat URL U, app
        // code A, longitude 116.4 and latitude 39.9 give
        // "U?appCode=A&longitude=116.4&latitude=39.9".
        if (App.getInstance().getCache().getLocation() != null) {
            longitude = App.getInstance().getCache().getLocation().getBaiduLongitude() + "";
            latitude = App.getInstance().getCache().getLocation().getBaiduLatitude() + "";
        }
        return chatUrl + "?appCode=" + appCode + "&longitude=" + longitude + "&latitude=" + latitude;
    }

    @Override
    public ActivityCustomerBinding createBinding() {
        return ActivityCustomerBinding.inflate(getLayoutInflater());
    }

    private void onTitleBarAction(View view, int action, String content) {
        // Title-bar action code 2 is handled as back navigation, and every other action is
        // ignored.
        if (action == 2) {
            onBackPressed();
        }
    }

    @Override
    public void showAiBot(AiBot aiBot) {
        if (aiBot == null || TextUtils.isEmpty(aiBot.getOptionValue())) {
            return;
        }
        try {
            // The option value holds JSON that is mapped onto AiBotOption. A parse failure lands
            // in the catch below.
            aiBotOption = JsonMapper.getMapper().readValue(aiBot.getOptionValue(), AiBotOption.class);
            if (aiBotOption == null) return;
            // The entry is shown only when chatFlag is 1 and a chat URL exists. A parsed option
            // with any other flag stays stored, but the entry remains hidden.
            if (aiBotOption.getChatFlag() == 1 && !TextUtils.isEmpty(aiBotOption.getChatUrl())) {
                mBinding.vAiChat.setVisibility(View.VISIBLE);
                mBinding.tvCustomerMsg.setText(aiBotOption.getCustomerMsg());
            }
        } catch (IOException e) {
            // Unreadable options leave the chat entry hidden.
            aiBotOption = null;
        }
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
        // A null intent throws here, before any launch is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showCustomer(CustomerBean customerBean) {
        this.customerBean = customerBean;
        // customerBean must not be null. The same list object goes to both the field and the
        // adapter, so click positions match the rows shown.
        customerItems = customerBean.getQaList();
        mBinding.tvPhoneTime.setText(customerBean.getPhoneTime());
        adapter.setItems(customerBean.getQaList());
    }

    @Override
    public void showNoCustomer() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app-wide component and this view, then injects
        // into this activity.
        CustomerActivityComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void handleIntentExtras(Bundle savedInstantState) {

    }
}

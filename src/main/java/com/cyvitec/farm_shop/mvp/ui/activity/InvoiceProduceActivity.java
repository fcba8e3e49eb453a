/*
 * Screen where the user requests an invoice for one order. It takes the order id from the
 * launching extras, lets the user pick one of two invoice types with a pair of checkboxes, and
 * checks the entered email, tax number and title before sending them. The fields go to the
 * presenter as a string map. The presenter then drives the loading dialog and, through showToast,
 * the success path that returns result code 100 and closes the screen.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityInvoiceProduceBinding;
import com.cyvitec.farm_shop.mvp.presenter.InvoiceProducePresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.util2.LoadingDialogManager;
import app.util2.ListUtils;
import app.util2.ToastUtils;
import app.di.InvoiceProduceComponent2;
import shop.mvp.contract.ToastView;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：申请开票
 */
public class InvoiceProduceActivity extends TBaseActivity<ActivityInvoiceProduceBinding, InvoiceProducePresenter> implements ToastView {

    //门店id
    public String shopId;

    /**
     * Read from the "orderId" extra and sent unchanged as the "orderId" request field.
     */
    public String orderId;

    //发票类型，为 "1" 时需填写税号
    public String invoiceType;


    @Override
    public void handleIntentExtras(Bundle arguments) {
        // Bundle.getString returns null when the extra is missing, so the request would then carry
        // a null orderId.
        orderId = arguments.getString("orderId");
    }



    @Override
    public ActivityInvoiceProduceBinding createBinding() {
        return ActivityInvoiceProduceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        shopId = App.getInstance().getShopId();
        //默认类型为 "0"
        invoiceType = "0";
    }




    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // This start state matches the default type "0" set in initListeners: the second box is
        // checked, and the tax-number field and its divider stay hidden because only type "1"
        // needs them.
        mBinding.checkBoxFirst.setChecked(false);
        mBinding.checkBoxSecond.setChecked(true);
        mBinding.editSecond.setVisibility(View.GONE);
        mBinding.dividerView.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        mBinding.checkBoxFirst.setOnClickListener(clickListener);
        mBinding.checkBoxSecond.setOnClickListener(clickListener);
        mBinding.textFirst.setOnClickListener(clickListener);

        mBinding.titleBar.setListener((v, action, extra) -> {
            onTitleBarClick(v, action, extra);
        });
    }


    private void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 from the title bar is handled, as a back press; any other action is
        // ignored.
        switch (action) {
            case 2:
                onBackPressed();
                break;
        }
    }


    /**
     * 点击事件
     */
    private final ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View view) {
            // The two checkboxes work as a radio pair: each click sets both states explicitly, so
            // tapping the box that is already checked leaves it checked instead of clearing the
            // selection.
            if (view.getId() == R.id.checkBoxFirst) {
                mBinding.checkBoxFirst.setChecked(true);
                mBinding.checkBoxSecond.setChecked(false);
                invoiceType = "1";
                mBinding.editSecond.setVisibility(View.VISIBLE);
                mBinding.dividerView.setVisibility(View.VISIBLE);
            } else if (view.getId() == R.id.checkBoxSecond) {
                mBinding.checkBoxFirst.setChecked(false);
                mBinding.checkBoxSecond.setChecked(true);
                invoiceType = "0";
                mBinding.editSecond.setVisibility(View.GONE);
                mBinding.dividerView.setVisibility(View.GONE);
            }  else if (view.getId() == R.id.firstTextView) {//校验输入后提交
                String custemail = mBinding.editFirst.getText().toString().trim();
                String custtaxnr = mBinding.editSecond.getText().toString().trim();
                String custname = mBinding.editThird.getText().toString().trim();
                //未选择发票类型
                if (ListUtils.isEmpty(invoiceType)) {
                    ToastUtils.show("请选择发票类型");
                    return;
                }
                //类型为 "1" 时税号必填，并校验长度
                if (invoiceType.equals("1")) {
                    if (ListUtils.isEmpty(custtaxnr)) {
                        ToastUtils.show("请填写发票税号");
                        return;
                    }
                    // Only lengths 18 and 20 pass; for example, a 19-character tax number is
                    // rejected here.
                    if (custtaxnr.length() != 18 && custtaxnr.length() != 20) {
                        ToastUtils.show("税号必须为18位或20位");
                        return;
                    }
                }
                if (ListUtils.isEmpty(custname)) {
                    ToastUtils.show("请填写发票抬头");
                    return;
                }
                if (ListUtils.isEmpty(custemail)) {
                    ToastUtils.show("请填写发票邮箱");
                    return;
                }
                // This is only a rough format check: "a@b" fails because it has no dot, while
                // "a.b@c" passes.
                if (!custemail.contains("@") || !custemail.contains(".")) {
                    ToastUtils.show("发票邮箱格式不正确");
                    return;
                }
                Map<String, String> map = new HashMap<>();

                map.put("custemail", custemail);
                // The mobile field is the cached user's user name, not anything typed on this
                // screen.
                map.put("custmobile", App.getInstance().getCache().getUser().getUserName());
                // Sent for type "0" as well, holding whatever the hidden tax field contains,
                // usually an empty string.
                map.put("custtaxnr", custtaxnr);
                map.put("custname", custname);
                map.put("invoiceUseFlag", invoiceType);
                map.put("orderId", orderId);
                // Submission is handed to the presenter, which reports back through showMessage or
                // showToast.
                presenter.produceInvoice(map);
            }
        }
    };

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showToast(String toast) {
        // Shows a fixed success message instead of the passed text, returns result code 100 with
        // an empty Intent so the caller can tell the request succeeded, and closes the screen.
        ToastUtils.show("申请提交成功！");
        setResult(100, new Intent());
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        // The dialog is shown with a delay by the manager, and hideLoading dismisses it through
        // the same singleton.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component with this activity as the view and injects into it,
        // which supplies the presenter used when the request is submitted.
        InvoiceProduceComponent2.builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}

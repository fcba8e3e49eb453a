/*
 * Shows the invoice details for one order, whose id arrives as the "orderId" extra. initListeners
 * calls initData, which asks the presenter for the invoice, and the presenter answers through
 * showInvoice. showInvoice hides or shows the download-link and tax-number rows, fills in the
 * name, email, amount and creation time, and styles the status banner from the status code.
 * Tapping textFirst opens an informational dialog, and tapping the link text opens that address
 * with ACTION_VIEW.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityInvoiceInfoBinding;
import com.cyvitec.farm_shop.mvp.model.entity.InvoiceBean;
import com.cyvitec.farm_shop.mvp.presenter.InvoiceInfoPresenter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import com.shop.app.di.component.DaggerInvoiceInfoComponent;
import app.util2.DateUtils2;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import shop.mvp.contract.InvoiceView;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;
import lib.shop.core.mvp.ui.listener.ClickListener;

public class InvoiceInfoActivity extends TBaseActivity<ActivityInvoiceInfoBinding, InvoiceInfoPresenter> implements InvoiceView {

	public String orderId;
	/**
	 * Copied from the response in showInvoice and used to choose the banner style.
	 */
	public String invoiceStatus;
	/**
	 * Kept so the dialog's button callbacks can dismiss it; it stays null until showInvoiceDialog
	 * runs.
	 */
	public AlertDialogBuilder invoiceDialog = null;

	@Override
	public void loadData() {
		mBinding.textFirst.setOnClickListener(clickListener);
		mBinding.textNinth.setOnClickListener(clickListener);
		// Title-bar events are routed to onTitleBarAction, which handles only back navigation.
		mBinding.titleBar.setListener((v, action, title) -> onTitleBarAction(v, action, title));
	}

	@Override
	public void initListeners() {
		// this screen's base never calls initData, where the invoice is asked for
		initData(null);
	}

	@Override
	public void initViews() {
		mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	@Override
	public void handleIntentExtras(Bundle bundle) {
		orderId = bundle.getString("orderId");
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerInvoiceInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
	}

	@Override
	public ActivityInvoiceInfoBinding createBinding() {
		return ActivityInvoiceInfoBinding.inflate(getLayoutInflater());
	}

	@Override
	public void showLoading() {
		LoadingDialogManager.getInstance().showDialogDelayed(this);
	}

	public void showInvoiceDialog() {
		// Both buttons only dismiss the dialog; neither triggers any other action.
		invoiceDialog = AlertDialogBuilder.newBuilder(this)
				.setTitle("发票发送").setMessage("invoice@shop.example")
				.setPositiveButton("确定", v -> onConfirmClick(v))
				.setNegativeButton("取消", v -> onCancelClick(v))
				.create().showDialog();
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// The reply arrives asynchronously in showInvoice.
		presenter.loadInvoiceInfo(orderId);
	}

	public final ClickListener clickListener = new ClickListener() {
		@Override
		public void onViewClick(View v) {
			if (v.getId() == mBinding.textFirst.getId()) {
				showInvoiceDialog();
			} else if (v.getId() == R.id.textNinth) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				// The URI is taken from the text showInvoice put into textNinth, so it is whatever
				// invoiceUrl the server returned.
				Uri content_url = Uri.parse(mBinding.textNinth.getText().toString());
				intent.setData(content_url);
				startActivity(intent);
			}
		}
	};

	private void onTitleBarAction(View v, int action, String title) {
		// Action code 2 is treated as a back press; all other actions are ignored.
		if (action == 2) {
			onBackPressed();
		}
	}

	private void onConfirmClick(View view) {
		if (invoiceDialog != null) {
			invoiceDialog.dismiss();
		}
	}

	private void onCancelClick(View view) {
		if (invoiceDialog != null) {
			invoiceDialog.dismiss();
		}
	}

	@Override
	public void showInvoice(InvoiceBean invoice) {
		// An empty link hides both the link row and its label textSeventh, and a non-empty link
		// shows both.
		if (ListUtils.isEmptyString(invoice.getInvoiceUrl())) {
			mBinding.layoutSecond.setVisibility(View.GONE);
			mBinding.textSeventh.setVisibility(View.GONE);
		} else {
			String invoiceUrl = invoice.getInvoiceUrl();
			mBinding.layoutSecond.setVisibility(View.VISIBLE);
			mBinding.textNinth.setText(invoiceUrl);
			mBinding.textSeventh.setVisibility(View.VISIBLE);
		}

		// The tax-number row appears only when the response carries a value.
		if (ListUtils.isEmptyString(invoice.getCusttaxnr())) {
			mBinding.layoutFirst.setVisibility(View.GONE);
		} else {
			mBinding.textFifth.setText(invoice.getCusttaxnr());
			mBinding.layoutFirst.setVisibility(View.VISIBLE);
		}

		this.invoiceStatus = invoice.getInvoiceStatus();

		mBinding.textFourth.setText(invoice.getCustname());
		mBinding.textSecond.setText(invoice.getCustemail());
		// The amount is shown exactly as returned, after a yuan sign.
		mBinding.textThird.setText("¥ " + invoice.getTaxAmount());

		// createTime is expected to be an epoch-millisecond string. A value that cannot be parsed
		// or formatted is caught here, leaving textEighth as it was.
		try {
			String createTime = DateUtils2.formatMillis(Long.parseLong(invoice.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
			mBinding.textEighth.setText(createTime);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only the codes "1", "2" and "3" restyle the banner; any other code leaves it unchanged.
		switch (this.invoiceStatus) {
			case "1":
				// 开票中
				mBinding.textSixth.setText("开票中…完成后电子发票将发送至您的邮箱");
				mBinding.textSixth.setTextColor(Color.parseColor("#ffff5900"));
				mBinding.textSixth.setBackgroundResource(R.drawable.bg_white_ffffe7e7);
				break;
			case "2":
				// 已开票
				mBinding.textSixth.setText("已开票…电子发票已发送至您的邮箱");
				mBinding.textSixth.setTextColor(Color.parseColor("#95CF19"));
				mBinding.textSixth.setBackgroundResource(2131230923);
				break;
			case "3":
				// 订单有退货，发票已作废
				mBinding.textSixth.setText("订单有退货，发票已作废");
				mBinding.textSixth.setTextColor(Color.parseColor("#FFFFFF"));
				mBinding.textSixth.setBackgroundResource(R.drawable.bg_white_e83c30);
				break;
			default:
				break;
		}
	}

	@Override
	public void hideLoading() {
		LoadingDialogManager.getInstance().dismissDialog();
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
}

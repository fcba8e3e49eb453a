/*
 * Shows the user's points balance and a paged list of point records, filtered by a record-type tab
 * and a time range. The balance and the points-per-yuan rate arrive as intent extras and are shown
 * by initViews. initListeners sets the paging defaults, wires the refresh layout, requests page 1
 * and builds the time-range popup. Tabs and popup options only change type or timeRange and call
 * autoRefresh, whose handler resets paging before requesting. The presenter answers through
 * showIntegralList, which uses the shared pageNo and loadingMore state to advance paging and to
 * replace or append rows.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.transformerstip.TransformersTip;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.databinding.ActivityIntegralBinding;
import com.cyvitec.farm_shop.mvp.model.entity.IntegralBean;
import com.cyvitec.farm_shop.mvp.presenter.IntegralPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.IntegralAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import app.di.DaggerIntegralComponent;
import app.util2.DateUtils2;
import app.util2.ListUtils;
import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import shop.mvp.contract.IntegralView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import lib.shop.core.mvp.ui.listener.ClickListener;
import com.shop.app.mvp.ui.widget.SpanTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralActivity extends TBaseActivity<ActivityIntegralBinding, IntegralPresenter> implements IntegralView {

	/**
	 * Built in initViews over integralList itself, so later list updates must mutate that same
	 * list and then notify this adapter.
	 */
	public IntegralAdapter adapter;
	/**
	 * Backing list shared with the adapter; it is cleared and refilled in place and never
	 * reassigned.
	 */
	public List<IntegralBean> integralList = new ArrayList<>();
	public TransformersTip timeRangePopup;

	/**
	 * Next page to request: set to 1 at start and by pull-to-refresh, and incremented by
	 * showIntegralList after each non-final response.
	 */
	public int pageNo;
	public int pageSize;

	/**
	 * Set to 1 by the layoutSecond tab and 2 by the layoutFirst tab; sent as the "type" parameter.
	 */
	public int type;
	/**
	 * Set to 1 for the last month, 2 for the last half year and 3 for the current year, as the
	 * popup options and their labels show.
	 */
	public int timeRange;
	public String integralNum;
	public String integralBill;

	/**
	 * Set just before each refresh or load-more request, and read by showIntegralList to decide
	 * between replacing and appending rows.
	 */
	public boolean loadingMore;

	/**
	 * Scores are turned into strings with "" + value because handleIntentExtras reads them back
	 * with getString. When isFinish is true the calling activity is closed after the launch.
	 */
	public static void launchIntegral(Activity activity, int newScore, int onScore, boolean isFinish) {
		Intent intent = new Intent(activity, IntegralActivity.class);
		intent.putExtra("integralNum", "" + newScore);
		intent.putExtra("integralBill", "" + onScore);
		ArmsUtils.startActivity(intent);
		if (isFinish) {
			activity.finish();
		}
	}

	@Override
	public void loadData() {
		// Every clickable view shares one listener, which branches on the clicked view's id.
		mBinding.imageFirst.setOnClickListener(clickListener);
		mBinding.textFifth.setOnClickListener(clickListener);
		mBinding.layoutSecond.setOnClickListener(clickListener);
		mBinding.layoutFirst.setOnClickListener(clickListener);
		mBinding.textSixth.setOnClickListener(clickListener);
		mBinding.imageSecond.setOnClickListener(clickListener);
	}

	@Override
	public void initListeners() {
		pageNo = 1;
		pageSize = 10;

		type = 1;
		timeRange = 1;

		initRefresh();
		// The first request runs with loadingMore still false, so its result replaces the list and
		// sets the empty or content state.
		requestIntegralList();
		initTimeRangePopup();
	}

	@Override
	public void initViews() {
		// 设置状态栏颜色
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			//内容延伸到状态栏下方
			this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			this.getWindow().setStatusBarColor(Color.parseColor("#95CF19"));
		}

		// 显示当前积分
		String text1 = "当前" + integralNum + "积分";
		// text2 is the balance inside text1 that gets the 24dp white span, so the number stands
		// out from the surrounding words.
		String text2 = integralNum;
		List<SpanTextUtils.SpanStyle> tags = new ArrayList<>();
		tags.add(new SpanTextUtils.SpanStyle(text2, ArmsUtils.dip2px(this, 24), Color.parseColor("#FFFFFF"), true));
		mBinding.textFourth.setText(SpanTextUtils.build(this, text1, tags));

		// 每多少积分抵用 1元
		String text3 = "每" + integralBill + "积分下单时可抵扣1元，赶紧去积攒积分吧~";

		mBinding.textThird.setText(text3);

		adapter = new IntegralAdapter(this, integralList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mBinding.recyclerView.setLayoutManager(layoutManager);
		mBinding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void handleIntentExtras(Bundle bundle) {
		integralNum = bundle.getString("integralNum");
		integralBill = bundle.getString("integralBill");
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerIntegralComponent.builder().appComponent(appComponent).view(this).build()
				.inject(this);
	}

	@Override
	public ActivityIntegralBinding createBinding() {
		return ActivityIntegralBinding.inflate(getLayoutInflater());
	}

	@Override
	public void showLoading() {
		LoadingDialogManager.getInstance().showDialogDelayed(this);
	}

	/**
	 * Each request sends the current paging and filter fields, the current year and an empty
	 * initBeginDate. The reply comes back asynchronously through showIntegralList or
	 * showIntegralError.
	 */
	public void requestIntegralList() {
		Map<String, Object> params = new HashMap<>();
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		params.put("type", type);
		params.put("timeRange", timeRange);
		params.put("year", DateUtils2.getCurrentYear());
		params.put("initBeginDate", "");
		presenter.loadIntegrals(params);
	}

	public void initTimeRangePopup() {
		// The popup is anchored to imageSecond. Each option sets timeRange, updates the textSixth
		// label and triggers autoRefresh before closing the popup.
		timeRangePopup = new TransformersTip(mBinding.imageSecond, R.layout.index_home_calendar_dialog) {

			@Override
			public void initView(View view) {
				View btnCurrentMonth = view.findViewById(R.id.btn_current_month);
				btnCurrentMonth.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						timeRange = 1;
						mBinding.textSixth.setText("最近一个月");
						// Going through autoRefresh rather than calling requestIntegralList
						// directly means the refresh handler resets pageNo to 1 and clears
						// loadingMore.
						mBinding.refreshLayout.autoRefresh();
						dismissTip();
					}
				});
				View btnHalfYear = view.findViewById(R.id.btn_half_year);
				btnHalfYear.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						timeRange = 2;
						mBinding.textSixth.setText("最近半年");
						mBinding.refreshLayout.autoRefresh();
						dismissTip();
					}
				});
				TextView textCurrentYear = view.findViewById(R.id.text_current_year);
				textCurrentYear.setText("" + DateUtils2.getCurrentYear());
				textCurrentYear.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						timeRange = 3;
						mBinding.textSixth.setText("" + DateUtils2.getCurrentYear());
						mBinding.refreshLayout.autoRefresh();
						dismissTip();
					}
				});
			}
		}
				.setTipGravity(144)
				.setTipOffsetXDp(0)
				.setTipOffsetYDp(-6)
				.setBackgroundDimEnabled(true)
				.setDismissOnTouchOutside(true);
	}

	public void initRefresh() {
		if (mBinding.refreshLayout != null) {
			// 刷新控件的开关设置
			mBinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
			mBinding.refreshLayout.setEnableRefresh(true);
			mBinding.refreshLayout.setEnableLoadMore(true);

			mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(@NonNull RefreshLayout refreshLayout) {
					// The request is posted 100 ms later. finishRefresh runs right after the
					// request is issued, not when the reply arrives; showIntegralList calls
					// finishRefresh again when it handles the result.
					refreshLayout.getLayout().postDelayed(new Runnable() {
						@Override
						public void run() {
							loadingMore = false;
							pageNo = 1;
							requestIntegralList();
							refreshLayout.finishRefresh();
						}
					}, 100);
				}
			});

			mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
					refreshLayout.getLayout().postDelayed(new Runnable() {
						@Override
						public void run() {
							// pageNo is not changed here; the request uses the value that the
							// previous showIntegralList already advanced.
							loadingMore = true;
							requestIntegralList();
							refreshLayout.finishLoadMore();
						}
					}, 100);
				}
			});
		}
	}

	/**
	 * Adds the new rows after the existing ones and redraws the whole list.
	 */
	public void appendIntegralList(List<IntegralBean> list) {
		this.integralList.addAll(list);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Clears and refills the list in place so the adapter keeps pointing at it.
	 */
	public void replaceIntegralList(List<IntegralBean> list) {
		this.integralList.clear();
		this.integralList.addAll(list);
		adapter.notifyDataSetChanged();
	}

	public final ClickListener clickListener = new ClickListener() {
		@Override
		public void onViewClick(View v) {
			if (v.getId() == mBinding.imageFirst.getId()) {
				// 后退
				onBackPressed();
			} else if (v.getId() == mBinding.textFifth.getId()) {
				// 跳转积分规则
				HtmlActivity.launch(IntegralActivity.this, "https://static.shop.example/rules/pointsRule.html");
			} else if (v.getId() == mBinding.layoutSecond.getId()) {
				// Selecting layoutSecond moves the indicator to viewSecond, highlights textSecond
				// and asks for type 1; the next branch mirrors this for type 2.
				mBinding.viewFirst.setVisibility(View.INVISIBLE);
				mBinding.viewSecond.setVisibility(View.VISIBLE);
				mBinding.textSecond.setTextColor(Color.parseColor("#95CF19"));
				mBinding.textFirst.setTextColor(Color.parseColor("#333333"));
				type = 1;
				mBinding.refreshLayout.autoRefresh();
			} else if (v.getId() == mBinding.layoutFirst.getId()) {
				mBinding.viewFirst.setVisibility(View.VISIBLE);
				mBinding.viewSecond.setVisibility(View.INVISIBLE);
				mBinding.textFirst.setTextColor(Color.parseColor("#95CF19"));
				mBinding.textSecond.setTextColor(Color.parseColor("#333333"));
				type = 2;
				mBinding.refreshLayout.autoRefresh();
			} else if (v.getId() == mBinding.textSixth.getId() || v.getId() == mBinding.imageSecond.getId()) {
				// 弹出时间范围选择
				timeRangePopup.show();
			}
		}
	};

	@Override
	public void showIntegralError(String orderId) {
		// Shows the text passed in as a toast.
		ToastUtils.show(orderId);
	}

	@Override
	public void showIntegralList(List<IntegralBean> integrals) {
		// For example, page 1 returns 10 rows and pageNo becomes 2. Load-more then gets an empty
		// page while 10 rows are held, so the layout is marked as having no more data and pageNo
		// stays at 2. An empty first page with nothing yet held still increments pageNo.
		if (ListUtils.isEmptyList(integrals) && integralList.size() > 0) {
			mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
		} else {
			pageNo = pageNo + 1;
		}

		// A load-more reply is appended without touching the empty or content state. A refresh
		// reply switches the state layout by emptiness and then replaces all rows.
		if (loadingMore) {
			mBinding.refreshLayout.finishLoadMore();
			appendIntegralList(integrals);
		} else {
			if (ListUtils.isEmptyList(integrals)) {
				mBinding.stateLayout.showEmpty();
			} else {
				mBinding.stateLayout.showContent();
			}

			mBinding.refreshLayout.finishRefresh();
			replaceIntegralList(integrals);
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
		// Throws if the intent is null instead of passing it on to the launcher.
		Preconditions.checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}
}

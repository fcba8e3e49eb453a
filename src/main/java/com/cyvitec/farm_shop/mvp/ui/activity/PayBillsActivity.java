/*
 * Lists card payment bills for one month, with pull-to-refresh and load-more paging over a
 * RecyclerView. The label text is the only place the chosen month is kept: setDefaultDate writes
 * the current month, the month picker rewrites it, and requestBills parses it back into a yyyy-MM
 * query parameter. Refresh resets pageNo to 1 and load-more increments it before requestBills
 * sends pageNo, pageSize and the date to the presenter. showQmCardBills takes each answer, closes
 * the matching refresh or load-more spinner, replaces or appends adapter data and switches between
 * the empty and content states.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.databinding.ActivityPayBillsBinding;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.QmCardBillsBean;
import com.cyvitec.farm_shop.mvp.presenter.PayBillsPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.PayBillsAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util2.ToastUtils;
import modules.app.core.di.component.DaggerPayBillsComponent;
import shop.mvp.contract.QmCardBillsView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayBillsActivity extends TBaseActivity<ActivityPayBillsBinding, PayBillsPresenter> implements QmCardBillsView {

    /**
     * Adapter over the bills list; replaceData and addData change what it shows.
     */
    public PayBillsAdapter billsAdapter;
    /**
     * Number of the most recent page request; 1 means a refresh and anything higher a load-more,
     * which showQmCardBills uses to pick the spinner to close.
     */
    public int pageNo = 1;
    /**
     * Rows asked for per page, sent with every request.
     */
    public int pageSize = 20;
    public List<QmCardBillsBean> bills = new ArrayList<QmCardBillsBean>();

    /**
     * Title bar callback: position 2 closes the screen, and other positions are ignored.
     */
    private void onTitleClick(View v, int position, String text) {
        switch (position) {
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void loadData() {
        mBinding.titleBar.setListener((v, position, text) -> PayBillsActivity.this.onTitleClick(v, position, text));
        // One-element array so the anonymous click listener can store the picker it builds in a
        // captured local.
        TimePickerView[] view = new TimePickerView[1];
        mBinding.totalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the label reads "<year>年<month>月"
                Calendar date = Calendar.getInstance();
                String[] dateText = mBinding.totalText.getText().toString().split("年");
                String[] monthText = dateText[1].split("月");
                // Example: a label ending in "03月" splits into the year and "03", and 3 minus 1
                // gives Calendar month 2 because Calendar months start at 0; the day is fixed to
                // 1.
                date.set(Integer.valueOf(dateText[0]), Integer.valueOf(monthText[0]) - 1, 1);
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // The range ends now, so months after the current one cannot be picked.
                endDate.setTime(new Date());
                // Lower bound of the picker: with Calendar's default leniency, month index 1 with
                // day 0 rolls back to the last day of January.
                startDate.set(2020, 1, 0);
                // The picker shows only year and month columns (the first two flags are true), is
                // limited to startDate..endDate and opens on the label's month.
                view[0] = new TimePickerBuilder(PayBillsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // "yyyy-MM" pads the month to two digits (March becomes "03"), so the
                        // label keeps the same form that setDefaultDate writes.
                        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM");
                        String[] text = sim.format(date).split("-");
                        mBinding.totalText.setText(text[0] + "年" + text[1] + "月");
                        // autoRefresh fires the refresh listener below, which goes back to page 1
                        // and requests the newly chosen month.
                        mBinding.cardListPager.refreshLayout.autoRefresh();
                    }
                }).setRangDate(startDate, endDate).
                        setType(new boolean[]{true, true, false, false, false, false})
                        .setDate(date)
                        .build();
                view[0].show();
            }
        });
        mBinding.cardListPager.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from the first page.
                pageNo = 1;
                requestBills(pageNo);
            }
        });
        mBinding.cardListPager.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showQmCardBills rolls it back if that page comes
                // back null.
                pageNo++;
                requestBills(pageNo);
            }
        });
    }

    @Override
    public void initListeners() {
        // The label must be filled first, because requestBills splits it on 年 and reads index 1,
        // which fails on text without that character.
        setDefaultDate();
        requestBills(pageNo);
    }

    @Override
    public void initViews() {
        mBinding.cardListPager.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the shared bills list; later pages reach it through replaceData
        // and addData.
        billsAdapter = new PayBillsAdapter(bills);
        mBinding.cardListPager.recyclerView.setAdapter(billsAdapter);
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void handleIntentExtras(Bundle extras) {

    }

    @Override
    public ActivityPayBillsBinding createBinding() {
        return ActivityPayBillsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {
        // Loading display is left to the interface's default.
        QmCardBillsView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        QmCardBillsView.super.hideLoading();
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

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showQmCardBills(PageInfo<QmCardBillsBean> info) {
        // pageNo still holds the number of the request just answered, so 1 means a refresh has
        // finished.
        if (pageNo == 1) {
            mBinding.cardListPager.refreshLayout.finishRefresh();
        } else {
            mBinding.cardListPager.refreshLayout.finishLoadMore();
            if (info == null) {
                // A failed load-more rolls the counter back (from 3 to 2, say), so the next
                // load-more asks for page 3 again.
                pageNo--;
            }
        }
        if (info != null) {
            // The page number reported in the answer, not pageNo, decides between replacing and
            // appending.
            if (info.getCurrentPage() == 1) {
                billsAdapter.replaceData(info.getList());
            } else {
                billsAdapter.addData(info.getList());
            }
        }
        // Null or empty adapter data shows the empty state, including after a failed first load.
        if (billsAdapter.getData() == null || billsAdapter.getData().size() == 0) {
            mBinding.cardListPager.stateLayout.showEmpty();
        } else {
            mBinding.cardListPager.stateLayout.showContent();
        }
    }

    public final void setDefaultDate() {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM");
        String[] text = sim.format(new Date()).split("-");
        mBinding.totalText.setText(text[0] + "年" + text[1] + "月");
    }

    public final void requestBills(int pageNo) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        String[] dateText = mBinding.totalText.getText().toString().split("年");
        String[] monthText = dateText[1].split("月");
        // Rebuilds the query date from the label: a label ending "年03月" gives "<year>-03".
        params.put("date", dateText[0] + "-" + monthText[0]);
        presenter.requestPayBills(params);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter.
        DaggerPayBillsComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }
}

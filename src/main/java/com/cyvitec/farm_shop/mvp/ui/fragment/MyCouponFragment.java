/*
 * Shows one status-filtered, paged list of the user's coupons. Tapping a coupon opens a dialog
 * that lists the shops where it can be used. Pull-to-refresh calls refresh and load-more calls
 * loadNextPage. Both go through loadPage to presenter.fetchMyCoupons, and the presenter answers in
 * showMyCoupons, which reorders, replaces or appends adapter data and switches load-more on or
 * off. Shop pages requested through loadCouponShops come back in showShops, which passes them to
 * the current couponDialog. The pageNo and titleShown fields carry paging and section-header state
 * from one response to the next.
 */
package com.cyvitec.farm_shop.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.FragmentMyCouponBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.presenter.MyCouponPresenter;
import com.cyvitec.farm_shop.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MyCouponActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.MyCouponAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;
import com.umeng.analytics.MobclickAgent;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.di.MyCouponDaggerComponent;
import shop.mvp.contract.CouponShopView;
import app.dialog.CouponShopDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCouponFragment extends TBaseFragment<FragmentMyCouponBinding, MyCouponPresenter> implements CouponShopView {

    public MyCouponAdapter adapter;

    /**
     * Coupon status sent with every list request. newInstance sets it, and initViews reads it
     * again from the arguments.
     */
    public int status;
    /**
     * Last page requested. refresh resets it to 1 and loadNextPage increments it before each
     * request.
     */
    public int pageNo;
    /**
     * At most one shop dialog is held here. showShops forwards shop pages to it.
     */
    public CouponShopDialog couponDialog;
    /**
     * Set once a title flag has been put on the first unavailable coupon. While it is set, later
     * pages are not re-sorted and get no second title. Any page 1 response clears it.
     */
    public boolean titleShown;

    /**
     * Stores status both in the field, for immediate use, and in the arguments Bundle, which the
     * system keeps when it re-creates the fragment through the no-arg constructor.
     */
    public static MyCouponFragment newInstance(int status) {

        MyCouponFragment fragment = new MyCouponFragment();

        fragment.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public FragmentMyCouponBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentMyCouponBinding.inflate(inflater, container, attachToParent);
    }

    /**
     * Builds the request: this tab's status, the hosting activity's type, the current shop id, the
     * page number and a fixed page size of 10. The cast means the fragment must be hosted by
     * MyCouponActivity.
     */
    public final void loadPage(final int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("type", ((MyCouponActivity) getActivity()).getStatus());
        params.put("shopId", App.getInstance().getShopId());
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        presenter.fetchMyCoupons(params);
    }

    /**
     * Pre-increments pageNo, so after refresh (pageNo 1) the next call requests page 2.
     */
    public final void loadNextPage() {
        int pageNo = ++this.pageNo;
        loadPage(pageNo);
    }

    /**
     * Dismisses any earlier dialog first, so only one is open. A null coupon just closes the
     * current one.
     */
    public final void showCouponDialog(MyCouponEntity c) {
        if (couponDialog != null) {
            couponDialog.dismiss();
            couponDialog = null;
        }

        if (c == null) {
            return;
        }

        couponDialog = new CouponShopDialog(this, c);
        couponDialog.show();
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // A stored argument overrides the field, and the field serves as the default.
            status = getArguments().getInt("status", status);
        }
        binding.couponList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.couponList.addItemDecoration(new StaggeredGridItemDecoration(1, 20));
        // The adapter starts with no data. It receives status only at construction.
        adapter = new MyCouponAdapter(null, status);
        binding.couponList.setAdapter(adapter);
    }

    /**
     * Partitions the list in place and keeps the order within each group. Coupons with available
     * == 1 go first and all others follow. For example, [A(1), B(0), C(1), D(0)] becomes [A, C, B,
     * D], and B gets the title flag so a header can precede the unavailable block. titleShown is
     * set only when an unavailable coupon exists.
     */
    public final void sortAvailableFirst(List<MyCouponEntity> couponList) {
        if (couponList == null || couponList.isEmpty()) return;
        List<MyCouponEntity> available = new ArrayList<>();
        List<MyCouponEntity> unavailable = new ArrayList<>();
        for (MyCouponEntity item : couponList) {
            if (item.getAvailable() == 1) {
                available.add(item);
            } else {
                unavailable.add(item);
            }
        }
        if (!unavailable.isEmpty()) {
            unavailable.get(0).setTitle(true);
            titleShown = true;
        }
        couponList.clear();
        couponList.addAll(available);
        couponList.addAll(unavailable);
    }

    public final void finishRefreshAndLoad() {
        if (binding.refreshLayout == null) return;
        // Each finish call runs only for the action in progress, so both spinners stop whichever
        // one started the request.
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.finishRefresh();
        if (binding.refreshLayout.isLoading()) binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void initListeners() {
        // Pull-down restarts from page 1, and pull-up requests the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MyCouponFragment.this.refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MyCouponFragment.this.loadNextPage();
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end analytics events are paired, keyed by the class's simple name.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * Requests one page of 10 shops for a coupon, along with the cached address coordinates. With
     * no cached address, both coordinates are sent as empty strings. The result arrives in
     * showShops.
     */
    public void loadCouponShops(int pageNo, String couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        String longitude = "";
        String latitude = "";
        Address address = App.getInstance().getCache().getAddress();
        if (address != null) {
            longitude = App.getInstance().getCache().getAddress().getBaiduLongitude() + "";
            latitude = App.getInstance().getCache().getAddress().getBaiduLatitude() + "";
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        presenter.fetchShops(params);
    }

    @Override
    public void showMyCoupons(PageInfo<MyCouponEntity> couponsVoPageInfo) {
        // Stops the spinners first, so they end even when the page is empty.
        finishRefreshAndLoad();

        List<MyCouponEntity> coupons = couponsVoPageInfo.getList();

        // A first page (currentPage <= 1) starts a new list, so the title state is reset and this
        // page will be sorted.
        if (couponsVoPageInfo.getCurrentPage() <= 1) {
            titleShown = false;
        }
        // After the title has been placed, later pages are appended as received. This keeps their
        // available coupons from being reordered and stops a second title from appearing.
        if (!titleShown) {
            sortAvailableFirst(coupons);
        }

        // Page 1 replaces the adapter data. Later pages are appended to it.
        if (couponsVoPageInfo.getCurrentPage() <= 1) {
            adapter.setNewData(coupons);
        } else {
            adapter.addData(coupons);
        }

        // Load-more stays enabled only while the response reports a further page.
        if (couponsVoPageInfo.isHasNextPage()) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
        }

        // The empty state is judged on all adapter data, not only on this page.
        if (adapter.getData().isEmpty()) {
            binding.stateLayout.showEmpty(R.drawable.icon_nodata, "\u6682\u65e0\u6570\u636e");
        } else {
            binding.stateLayout.showContent();
        }
    }

    @Override
    public void showShops(PageInfo<Shop> shopsVoPageInfo) {
        // Shop pages are dropped when no dialog has been created.
        if (couponDialog != null) {
            couponDialog.onShopsLoaded(shopsVoPageInfo);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the coupon up by adapter position, then branches on which child view was clicked.
        MyCouponEntity item = (MyCouponEntity) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.go_use_tv:
                // goUse values 1 and 3 both open CouponUseActivity with the coupon id. Value 2
                // starts another app's activity by package and class name. Other values do
                // nothing.
                switch (item.getGoUse()) {
                    case 1:
                        CouponUseActivity.launch(1, item.getCouponId(), false);
                        break;
                    case 3:
                        CouponUseActivity.launch(1, item.getCouponId(), false);
                        break;
                    case 2:
                        //跳转到外部应用
                        ResourceUtils.openAppComponent(getActivity(), "com.cyvitec.cloud_shop", "com.cyvitec.cloud_shop.mvp.ui.activity.InitActivity");
                        break;
                    default:
                        break;
                }
                break;
            case R.id.coupon_layout:
            // The coupon body and the tips view both open the shop dialog for this coupon.
            case R.id.coupon_tips_view:
                showCouponDialog(item);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDialogDelayed(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // presenter stays null until this injection runs, with this fragment bound as the view.
        MyCouponDaggerComponent.builder()
                .appComponent(appComponent)
                .bindInstance(this)
                .build()
                .inject(this);
    }

    @Override
    public void loadData() {
        // autoRefresh fires the refresh listener, so the first load goes through refresh() and
        // requests page 1.
        binding.refreshLayout.autoRefresh();
    }

    public final void refresh() {
        pageNo = 1;
        loadPage(pageNo);
    }
}

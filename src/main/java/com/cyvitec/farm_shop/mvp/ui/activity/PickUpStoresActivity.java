/*
 * Lists pickup stores page by page and hands the shop the user taps back to the caller. On start,
 * if location services are on and permission is granted, it first gets a location fix so the
 * request can carry coordinates. requestShopList sends paging, coordinates and search text to the
 * presenter, and the reply comes back through showPickUpShop. Search, pull-to-refresh and
 * load-more each change the shared fields pageNo and shopVague before requesting. showPickUpShop
 * reads those same fields to decide whether to replace or append rows and whether to show the
 * header card. Opening a shop's map first checks location settings, then asks for location
 * permission.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.permissions.PermissionsUtil;
import com.cyvitec.farm_shop.databinding.ActivityPickUpStoresBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.PickUpShopBean;
import com.cyvitec.farm_shop.mvp.model.entity.ShopInfo;
import com.cyvitec.farm_shop.mvp.presenter.PickUpStoresPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.PickUpStoresAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.RecyclerViewDivider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import app.util2.LoadingDialogManager;
import app.util2.LocationHelper;
import app.util2.LocationUtils;
import app.util2.ResourceUtils;
import app.dialog.ResultCallback;
import app.util2.ToastUtils;
import app.di.DaggerPickUpStoresComponent;
import shop.mvp.contract.PickUpShopView;
import app.shop.main.mvp.ui.widget.AlertDialogBuilder;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickUpStoresActivity extends TBaseActivity<ActivityPickUpStoresBinding, PickUpStoresPresenter> implements PickUpShopView {

    /**
     * One-based page index. Search and refresh reset it to 1 and load-more increments it;
     * showPickUpShop replaces the rows when it is 1 and appends them otherwise.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Stays null unless a location fix arrives, so the request then carries null coordinates.
     */
    public String latitude;
    public String longitude;
    /**
     * Search text. It is null until the first search or refresh, and while it is empty or null
     * showPickUpShop shows the header card.
     */
    public String shopVague;

    public PickUpStoresAdapter adapter;
    public LinearLayout footerLayout;
    /**
     * Read from the intent extra. It takes priority over purchasedShop both in the header card and
     * for the map link.
     */
    public ShopInfo selectedShop;
    /**
     * Refreshed from every response made without search text.
     */
    public ShopInfo purchasedShop;

    /**
     * The same key reads the incoming shop and carries the tapped shop back in the result intent.
     */
    public static String selectedShopExtra = "selected_pick_up_shop";

    @Override
    public void initViews() {
        //设置标题
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface
                .defaultFromStyle(Typeface.BOLD));
        // The header card stays hidden until showShopInfo has a shop to display.
        mBinding.emptyGroup.setVisibility(View.GONE);

        mBinding.storeList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive through setNewData or addData in showPickUpShop.
        adapter = new PickUpStoresAdapter(null);
        mBinding.storeList.setAdapter(adapter);
        //create divider
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setOrientation(0)
                .setColor(getResources().getColor(R.color.app_gray))
                .setSize(1).setMargin(10.0F)
                .build();
        mBinding.storeList.addItemDecoration(divider);
        //add footer
        View footerView = LayoutInflater.from(this)
                .inflate(R.layout.list_end, mBinding.storeList, false);
        // This view's visibility also gates load-more: once it is shown, no further pages are
        // requested.
        footerLayout = footerView.findViewById(R.id.linear_layout);
        adapter.setFooterView(footerView);
    }

    @Override
    public void loadData() {
        // All three views share one ClickListener, which dispatches on the view id.
        mBinding.getRoot().findViewById(R.id.search_body).setOnClickListener(clickListener);
        mBinding.infoText8.setOnClickListener(clickListener);
        mBinding.mapIcon.setOnClickListener(clickListener);
        mBinding.titleBar.setListener(this::onTitleBarAction);

        mBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Does the same as tapping the search body: it resets to page 1 and filters by the
                // trimmed input. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ResourceUtils.hideKeyboard(mBinding.searchInput);
                    pageNo = 1;
                    shopVague = mBinding.searchInput.getText().toString().trim();
                    requestShopList();
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns result code 100 with the tapped row's ShopInfo under selectedShopExtra,
                // then closes the screen.
                Intent intent = new Intent();
                intent.putExtra(selectedShopExtra, (ShopInfo) adapter.getItem(position));
                setResult(100, intent);
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view click inside a row opens the map for that row's shop instead of
                // selecting it.
                navigateToShopMap(((ShopInfo) adapter.getItem(position)).getShopId());
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                pageNo = 1;
                // Refresh clears the filter, so the header card logic in showPickUpShop runs
                // again. The text in the search box is left as it is.
                shopVague = "";
                requestShopList();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载更多
                if (footerLayout.getVisibility() == View.VISIBLE) return;
                pageNo++;
                requestShopList();
            }
        }, mBinding.storeList);
    }

    @Override
    public void initListeners() {
        // Shows the passed-in shop in the header card right away, before the list arrives.
        if (selectedShop != null) {
            showShopInfo(selectedShop);
        }
        // Every path requests the list once: location off, permission denied, or granted after the
        // locate callback fires.
        if (LocationUtils.isLocationEnabled(this)) {
            PermissionsUtil.requestPermissionsDelayed(this,
                    new PermissionsUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            LocationHelper.startLocateWithCallback(PickUpStoresActivity.this,
                                    new ResultCallback<Address>() {
                                        @Override
                                        public void onResult(Address address) {
                                            // Double.MIN_VALUE marks a missing fix. Without a
                                            // usable address the list loads without coordinates,
                                            // as on the denied and location-off paths.
                                            if (address != null && address.getBaiduLatitude() != Double.MIN_VALUE) {
                                                // Coordinates are sent as strings; if there is no
                                                // usable fix, the previous values (initially null)
                                                // are kept.
                                                latitude = "" + address.getBaiduLatitude();
                                                longitude = "" + address.getBaiduLongitude();
                                            }
                                            requestShopList();
                                        }
                                    });
                        }

                        @Override
                        public void onDenied(List<Permission> deniedPermissions) {
                            requestShopList();
                        }
                    }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            requestShopList();
        }
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
        // getSerializable gives null when the extra is absent, which leaves selectedShop null and
        // the header card hidden.
        selectedShop = (ShopInfo) bundle.getSerializable(selectedShopExtra);
    }

    @Override
    public ActivityPickUpStoresBinding createBinding() {
        return ActivityPickUpStoresBinding.inflate(getLayoutInflater());
    }

    public final void requestShopList() {
        // Null latitude, longitude or shopVague go into the map as null values; HashMap accepts
        // them.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("shopVague", shopVague);
        presenter.loadPickUpStores(map);
    }

    public ClickListener clickListener = new ClickListener() {
        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            if (id == R.id.search_body) {
                ResourceUtils.hideKeyboard(mBinding.searchInput);
                pageNo = 1;
                shopVague = mBinding.searchInput.getText().toString().trim();
                requestShopList();
            } else if (id == R.id.info_text_8 || id == R.id.map_icon) {
                // Prefers the shop passed in, then the already-purchased shop; with neither, the
                // tap does nothing.
                if (selectedShop != null) {
                    navigateToShopMap(selectedShop.getShopId());
                } else if (purchasedShop != null) {
                    navigateToShopMap(purchasedShop.getShopId());
                }
            }
        }
    };

    public final void showShopInfo(ShopInfo shopInfo) {
        mBinding.emptyGroup.setVisibility(View.VISIBLE);
        mBinding.infoText3.setText(shopInfo.getShopName());
        mBinding.infoText2.setText(shopInfo.getShopAddress());
        if (TextUtils.isEmpty(shopInfo.getDistanceDesc())) {
            mBinding.infoText6.setVisibility(View.INVISIBLE);
            mBinding.infoText5.setVisibility(View.INVISIBLE);
            mBinding.infoText5.setText("--m");
        } else {
            mBinding.infoText6.setVisibility(View.VISIBLE);
            mBinding.infoText5.setVisibility(View.VISIBLE);
            mBinding.infoText5.setText(shopInfo.getDistanceDesc());
        }
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            onBackPressed();
        }
    }

    public AlertDialogBuilder dialog;

    private void openLocationSettings(View v) {
        // Closes the prompt before handing off to the system location settings screen.
        if (this.dialog != null) {
            dialog.dismiss();
        }
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
    }

    private void dismissLocationDialog(View v) {
        if (this.dialog != null) {
            dialog.dismiss();
        }
    }

    public void showLocationDialog() {
        // Keeps repeated map taps from stacking duplicate location prompts.
        if (this.dialog != null && dialog.isDisplayed()) return;
        this.dialog = AlertDialogBuilder.locationPrompt(this)
                .setPositiveClick(this::openLocationSettings)
                .setNegativeClick(this::dismissLocationDialog)
                .build()
                .showDialog();
    }

    public void navigateToShopMap(String shopId) {
        // With location services off, the user is prompted to turn them on and no permission
        // request is made; the map opens only after both checks pass.
        if (!LocationUtils.isLocationEnabled(this)) {
            showLocationDialog();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> openShopMapIfGranted(shopId, granted));
        }
    }

    private void openShopMapIfGranted(String shopId, Boolean granted) throws Throwable {
        // The callback receives the combined grant result for both location permissions.
        if (granted) {
            ShopMapActivity.launch(this, shopId);
        } else {
            ToastUtils.showToast("需要定位权限，获取地址.");
        }
    }

    @Override
    public void showPickUpShop(PickUpShopBean bean) {
        // Stops the refresh spinner first, so it also ends when the response is null.
        mBinding.refreshLayout.finishRefresh();

        if (bean == null) {
            showMessage("返回数据错误");
            return;
        }

        // Only responses without search text update purchasedShop and the header card; search
        // results always hide the card.
        if (TextUtils.isEmpty(shopVague)) {
            purchasedShop = bean.getAlreadyPurchaseShop();
            if (selectedShop != null) {
                showShopInfo(selectedShop);
            } else if (purchasedShop != null) {
                showShopInfo(purchasedShop);
            } else {
                mBinding.emptyGroup.setVisibility(View.GONE);
            }
        } else {
            mBinding.emptyGroup.setVisibility(View.GONE);
        }

        PageInfo<ShopInfo> pageInfo = bean.getShopList();

        // The first page replaces the rows and sets load-more from hasNextPage. For example, with
        // pageNo 3 the rows are appended with addData instead.
        if (pageNo == 1) {
            adapter.setEnableLoadMore(pageInfo.isHasNextPage());
            adapter.setNewData(pageInfo.getList());
        } else {
            adapter.addData(pageInfo.getList());
        }

        if (!pageInfo.isHasNextPage()) {
            // On the last page, loadMoreEnd(true) hides the load-more view and load-more is
            // switched off; otherwise load-more is also disabled when the rows do not fill the
            // screen.
            adapter.loadMoreEnd(true);
            adapter.setEnableLoadMore(false);
        } else {
            adapter.loadMoreComplete();
            adapter.disableLoadMoreIfNotFullPage();
        }

        // The empty state depends on the adapter's total data, not just this page, so an empty
        // later page still shows the content.
        if (!adapter.getData().isEmpty()) {
            mBinding.stateLayout.showContent();
        } else {
            mBinding.stateLayout.showEmpty(R.drawable.icon_no_data_4, "暂无匹配门店");
        }

        // Example with pageSize 20 and 25 shops: page 2 returns 5 rows and hasNextPage is false.
        // The item count is then over 10, so the end footer appears after 500 ms. A short result
        // list never shows the footer.
        if (!pageInfo.isHasNextPage() && adapter.getItemCount() > 10) {
            mBinding.storeList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    footerLayout.setVisibility(View.VISIBLE);
                }
            }, 500);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoading() {
        // The dialog is shown after a delay, so quick responses may never display it.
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter
        // that requestShopList calls.
        DaggerPickUpStoresComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}

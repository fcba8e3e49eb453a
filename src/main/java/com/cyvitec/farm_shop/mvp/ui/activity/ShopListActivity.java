/*
 * A searchable, paged list of shops. Tapping a shop asks a server for it along with the cached
 * location and hands the reply to ShopAddressHelper. Searches start in searchShops, which reads
 * the trimmed keyword and calls the presenter with a page number. Results come back through
 * showShops, which marks the shop App already holds, then replaces or appends the adapter's data.
 * The field pageNum is the shared cursor: it is reset to 1 on load, search and pull-to-refresh,
 * advanced on load-more, and stepped back when a page arrives as null.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityShopListBinding;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.model.entity.Shops;
import com.cyvitec.farm_shop.mvp.presenter.ShopListPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.ShopAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import net.shop.NearestShopApi;
import app.util2.ToastUtils;
import app.util2.ShopAddressHelper;
import common.shop.core.di.component.ShopListComponent;
import common.shop.core.mvp.view.ShopListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class ShopListActivity extends TBaseActivity<ActivityShopListBinding, ShopListPresenter> implements ShopListView {
    /**
     * Created in initViews, and initListeners registers its click listener, so initViews has to
     * run before initListeners.
     */
    public ShopAdapter shopAdapter;
    /**
     * Tells showShops how to treat the next result: 1 replaces the list, and anything higher
     * appends to it.
     */
    public int pageNum = 1;

    @Override
    public ActivityShopListBinding createBinding() {
        return ActivityShopListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntentExtras(Bundle bundle) {
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(0, 1));

        shopAdapter = new ShopAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(shopAdapter);
    }

    @Override
    public void loadData() {
        // Every load starts from the first page, so a reload replaces the rows rather than
        // appending to them.
        pageNum = 1;
        searchShops(pageNum);
    }

    // Action 2 is the title bar's back button
    private void handleTitleAction(View view, int action, String action1) {
        if (action == 2) {
            onBackPressed();
        }
    }

    @Override
    public void initListeners() {
        mBinding.titleBar.setListener((view, action, action1) -> handleTitleAction(view, action, action1));

        mBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionID, KeyEvent keyEvent) {
                if (actionID == EditorInfo.IME_ACTION_DONE) {
                    pageNum = 1; // 重置页码
                    searchShops(pageNum);
                }
                // Returning false leaves the event unconsumed, so the keyboard's own handling of
                // the action still runs.
                return false;
            }
        });

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNum = 1; // 重置页码
                searchShops(pageNum);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Advanced before the request, so showShops sees the new page and appends; if that
                // page comes back null, showShops steps pageNum back.
                pageNum++;
                searchShops(pageNum);
            }
        });

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Shop shop = (Shop) adapter.getItem(position);
                selectShop(shop);
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ShopListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showShops(Shops data) {
        // Both spinners are stopped, whichever one started this load, and before the null check so
        // a failed load leaves neither spinning.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (data == null) {
            // Undoes the load-more step so the next pull asks for the same page again: at page 3,
            // a null result drops pageNum to 2 and the next load-more retries 3. Page 1 stays at
            // 1.
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }

        List<Shop> list = data.getList();

        if (list == null) {
            // A null list is treated as an empty page, which on page 1 clears the adapter and
            // shows the empty state.
            list = new ArrayList<>();
        }

        // Only the first shop whose ID equals the App-wide selection gets the flag; a selection
        // with an empty ID marks nothing.
        Shop selectedShop = App.getInstance().getShop();
        if (selectedShop != null && !TextUtils.isEmpty(selectedShop.getShopId())) {// 显示选中
            for (Shop shop : list) {
                if (selectedShop.getShopId().equals(shop.getShopId())) {
                    shop.setSelected(true);
                    break;
                }
            }
        }

        // On page 1 the old rows are dropped and replaced; later pages append to what is already
        // shown.
        if (pageNum == 1) {
            shopAdapter.getData().clear();
            shopAdapter.setNewData(list);
            shopAdapter.notifyDataSetChanged();
        } else {
            shopAdapter.addData(list);
        }

        // The empty state depends on the adapter's total after the merge, so an empty later page
        // keeps the earlier rows visible.
        if (shopAdapter.getData().size() == 0) {
            mBinding.stateLayout.showEmpty(R.drawable.img_data_null, "没有搜索到门店信息");
        } else {
            mBinding.stateLayout.showContent();
        }

        // Load-more stays enabled until the result reports the last page.
        mBinding.refreshLayout.setEnableLoadMore(!data.isLastPage());
    }


    /**
     * Hides the keyboard and reads the search text trimmed of surrounding spaces, sending an empty
     * keyword as is. It then asks the presenter for the given page and starts the refresh
     * animation.
     */
    public final void searchShops(int currentPage) {
        hideKeyboard();
        String key = mBinding.searchInput.getText().toString().trim();
        presenter.requestShops(key, currentPage);
        mBinding.refreshLayout.autoRefresh();
    }

    public void selectShop(Shop shop) {
        if (shop == null) {
            return;
        }
        HashMap<String, Object> param = new HashMap<>();

        // Without a cached location, both coordinates are sent as empty strings rather than left
        // out.
        if (App.getInstance().getCache().getLocation() != null) {
            param.put("longitude", App.getInstance().getCache().getLocation().getBaiduLongitude());
            param.put("latitude", App.getInstance().getCache().getLocation().getBaiduLatitude());
        } else {
            param.put("longitude", "");
            param.put("latitude", "");
        }

        param.put("shopId", shop.getShopId());
        param.put("manualPosition", 0);

        NearestShopApi.requestNearestShop(this, param, new NearestShopApi.ResultCallback<AddressAndShop>() {

            @Override
            public void onSuccess(AddressAndShop data) {
                // On success the returned address and shop go to ShopAddressHelper.chooseShop with
                // this activity as context; on failure the exception's message is shown as a
                // toast.
                ShopAddressHelper.chooseShop(ShopListActivity.this, data);
            }
            @Override
            public void onFailure(Exception e) {
                showMessage(e.getMessage());
            }
        });
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when the input method manager reports it active, using the
        // search box's window token.
        if (inputMethodManager.isActive()) {
            InputMethodManager imm = (InputMethodManager) this.mBinding.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.mBinding.searchInput.getWindowToken(), 0);
        }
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

}

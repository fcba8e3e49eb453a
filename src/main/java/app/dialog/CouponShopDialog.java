/*
 * Lists the shops where a coupon can be used, in a paged, pull-to-refresh list inside a bottom
 * sheet. The dialog does not fetch anything itself: loadPage passes the page number and coupon id
 * to the owning fragment's loadCouponShops. Results come back through onShopsLoaded, which
 * replaces or appends rows, ends the spinners and switches between the list and the empty text.
 * pageNumber is the shared cursor: refresh resets it to 1, and loadMore increments it before each
 * request. onCreate runs initViews before bindClickListeners and loadData, because both use the
 * adapter and the refresh layout created there.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.model.entity.MyCouponEntity;
import com.cyvitec.farm_shop.mvp.model.entity.PageInfo;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.ui.activity.ShopMapActivity;
import com.cyvitec.farm_shop.mvp.ui.adapter.ShopCouponAdapter;
import com.cyvitec.farm_shop.mvp.ui.fragment.MyCouponFragment;
import com.cyvitec.farm_shop.mvp.ui.widget.StaggeredGridItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CouponShopDialog extends Dialog implements View.OnClickListener {

    public TextView descText;

    public TextView emptyText;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public ImageView closeButton;

    /**
     * The last page requested. It is 0 until the first refresh and counts from 1 after that.
     */
    public int pageNumber;

    public MyCouponFragment fragment;

    public MyCouponEntity coupon;

    public ShopCouponAdapter adapter;

    public CouponShopDialog(MyCouponFragment fragment, MyCouponEntity coupon) {
        super(fragment.requireActivity(), R.style.TransparentDialog5);

        this.fragment = fragment;
        this.coupon = coupon;
    }


    /**
     * With no coupon there is nothing to ask for, so any running spinner is stopped straight away.
     */
    public final void loadPage(final int pageNumber){
        if (coupon != null) {
            fragment.loadCouponShops(pageNumber, coupon.getCouponId());
        }else {
            finishLoad();
        }
    }

    /**
     * The increment comes first: after page 1 this stores 2 and then requests page 2.
     */
    public final void loadMore(){
        loadPage(++pageNumber);
    }

    public final void refresh(){
        pageNumber = 1;
        loadPage(1);
    }

    /**
     * Returns quietly if it is called before initViews sets the refresh layout. Each spinner is
     * finished only if it is running.
     */
    public final void finishLoad(){
        if (refreshLayout == null){
            return;
        }

        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The spinners end first, even for a null page, so a load that returns nothing still stops
     * them. A current page of 1 or less replaces the rows and a later page appends them. Load-more
     * stays enabled only while the page reports a next page.
     */
    public void onShopsLoaded(PageInfo<Shop> shopPageInfo){
        finishLoad();
        if (shopPageInfo == null){
            return;
        }

        List<Shop> shopList = shopPageInfo.getList();

        if (shopPageInfo.getCurrentPage() <= 1){
            adapter.setNewData(shopList);
        }else {
            adapter.addData(shopList);
        }

        if (shopPageInfo.isHasNextPage()){
            refreshLayout.setEnableLoadMore(true);
        }else {
            refreshLayout.setEnableLoadMore(false);
        }

        refreshEmpty2();
    }

    public final void bindClickListeners(){
        closeButton.setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's shop is read from the adapter at the tapped position, and taps that
                // give no shop are ignored.
                Shop shop = (Shop) adapter.getItem(position);
                if (shop == null) {
                    return;
                }

                // Both the detail area and the whole card open the map for that shop.
                if (view.getId() == R.id.ll_shop_detail || view.getId() == R.id.cl_container){
                    ShopMapActivity.launch(fragment.getActivity(), shop.getShopId());
                }
            }
        });
    }

    /**
     * A missing adapter or one with no rows shows the empty text and hides the list. Any row shows
     * the list instead.
     */
    public final void refreshEmpty2(){
        if (adapter != null && !adapter.getData().isEmpty()){
            emptyText.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }else {
            emptyText.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * autoRefresh starts the layout's refresh, which reaches onRefresh and so refresh(), resetting
     * to page 1. The description is filled from the coupon at the same time.
     */
    public final void loadData(){

        refreshLayout.autoRefresh();

        descText.setText(coupon.getCouponDesc());

    }


    public final void adjustWindow(){
        Window window = this.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        // Full width, 80% of the display height, anchored at the bottom; for example, a
        // 2400-pixel-tall display gives a height of 1920.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (height * 0.8));
        window.setGravity(Gravity.BOTTOM);
    }


    public final void initViews(){
        descText = findViewById(R.id.text_desc);
        emptyText = findViewById(R.id.text_empty);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        closeButton = findViewById(R.id.image_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Starts with no rows; each page arrives later through onShopsLoaded.
        adapter = new ShopCouponAdapter(null);
        recyclerView.addItemDecoration(new StaggeredGridItemDecoration(1, 0));
        recyclerView.setAdapter(adapter);

        // Both the empty text and the list start hidden, and stay hidden until refreshEmpty2
        // chooses one of them.
        emptyText.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_close) {
            dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_shop_of_coupon);

        initViews();
        adjustWindow();
        bindClickListeners();


        loadData();

    }
}

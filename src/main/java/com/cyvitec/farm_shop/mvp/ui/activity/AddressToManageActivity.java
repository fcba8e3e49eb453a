/*
 * Shows the user's saved addresses split into a deliverable group and an unavailable group, each
 * headed by a label row, and lets the user pick a deliverable one. The list is loaded through the
 * presenter, by order shop id when pageType is 1 and by the app's current shop id otherwise, and
 * reloaded on restart. Choosing an address with pageType 1 returns it to the caller at once.
 * Otherwise it sends the first shop's and the user's coordinates to presenter.updateAddress, and a
 * non-empty distance passed to showAddressError saves the address with that shop and returns it.
 * Editing and adding go to AddAddressActivity through sticky events on tag "ADD_ADDRESS_ACTIVITY".
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityAddressToManageBinding;
import com.cyvitec.farm_shop.mvp.model.entity.Address;
import com.cyvitec.farm_shop.mvp.model.entity.AddressToBean;
import com.cyvitec.farm_shop.mvp.model.entity.Shop;
import com.cyvitec.farm_shop.mvp.presenter.AddressToManagePresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.OrderSelectAddressAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.SpacesItemDecoration;

import app.util2.ScreenUtils2;
import app.util2.ShopAddressHelper;
import app.util2.LoadingDialogManager;
import app.util2.ToastUtils;
import app.di.DaggerAddressToManageComponent;
import shop.mvp.contract.AddressView;
import app.api.MessageEvent;
import farm.shop.core.mvp.ui.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 收货地址管理
 * </pre>
 */
public class AddressToManageActivity extends TBaseActivity<ActivityAddressToManageBinding, AddressToManagePresenter> implements AddressView {

    /**
     * Id of the address already chosen by the caller; a matching deliverable address is shown
     * checked.
     */
    public String receiveId;
    /**
     * 1 means the order's pickup-address mode, keyed by orderShopId; any other value uses the
     * app's current shop and the nearest-shop distance check.
     */
    public int pageType = 0;    // 页面类型，默认为 0

    /**
     * The adapter is built over this same list in initViews, so refills only need
     * notifyDataSetChanged.
     */
    public List<Address> addresses = new ArrayList<>();
    public OrderSelectAddressAdapter adapter;
    /**
     * Set in onAddressChosen and read later in showAddressError when the distance reply arrives.
     */
    public Address selectedAddress;
    public String orderShopId;   // 订单里面的店铺

    @Override
    public ActivityAddressToManageBinding createBinding() {
        return ActivityAddressToManageBinding.inflate(getLayoutInflater());
    }

    /**
     * Action 2 goes back, action 3 opens the add-address screen; other codes are ignored.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        switch (action) {
            case 2:
                onBackPressed();
                break;
            case 3:
                navigateToAddAddress();
                break;
            default:
        }
    }

    @Override
    public void loadData() {
        mBinding.titleBar.setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = (Address) getAdapter(AddressToManageActivity.this).getData().get(position);
                // Only ordinary rows (itemType 0) marked deliverable (flag 2) respond. Header rows
                // and unavailable addresses ignore taps.
                if(address.getItemType() == 0 && address.getDeliveryFlag() == 2) {
                    selectAddress(AddressToManageActivity.this, address);
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onChildClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = (Address) adapter.getData().get(position);
                if(view.getId() == R.id.iv_item_select_address_edit) {
                    // Posted sticky so AddAddressActivity, started next, can receive the address
                    // (event 3002) after it registers.
                    EventBus.getDefault().postSticky(new MessageEvent(3002, address), "ADD_ADDRESS_ACTIVITY");
                    ArmsUtils.startActivity(AddAddressActivity.class);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Initial load; it needs pageType and orderShopId from handleIntentExtras to choose which
        // query to run.
        loadAddresses();
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        if(pageType == 0) {
            mBinding.titleBar.getCenterTextView().setText("请选择收货地址");
        } else {
            mBinding.titleBar.getCenterTextView().setText("请选择取货地址");
        }

        mBinding.addressList.setLayoutManager(new LinearLayoutManager(this));
        int pxSpacing1 = ScreenUtils2.dpToPx(1);
        mBinding.addressList.addItemDecoration(new SpacesItemDecoration(0, pxSpacing1));

        adapter = new OrderSelectAddressAdapter(addresses);
        mBinding.addressList.setAdapter(adapter);
    }

    @Override
    public void handleIntentExtras(Bundle savedInstanceState) {
        pageType = savedInstanceState.getInt("pageType",0);
        receiveId = savedInstanceState.getString("receiveId");
        orderShopId = savedInstanceState.getString("orderShopId");
    }

    public void loadAddresses() {
        // Nothing is requested if the presenter is not injected or the needed shop id is empty;
        // the list then stays as it was.
        if(presenter != null) {
            if(pageType == 1) {
                if(!TextUtils.isEmpty(orderShopId)) {
                    presenter.loadAddressById(orderShopId);
                }
            } else {
                String shopId = App.getInstance().getShopId();
                if(!TextUtils.isEmpty(shopId)) {
                    presenter.searchAddress(shopId);
                }
            }
        }
    }

    /**
     * 查询地址的结果
     */
    @Override
    public void showAddressDetail(AddressToBean data) {
        // Rebuilds the list from scratch. For example, 2 deliverable and 1 unavailable address
        // give 5 rows: header, 2 addresses with flag 2, header, 1 address with flag 3. A group
        // with no entries gets no header.
        addresses.clear();
        if(data == null) {
            // 数据为空刷新一下
            adapter.notifyDataSetChanged();
            return;
        }

        if(data.getPossibleAddress() != null && data.getPossibleAddress().size() > 0) {
            Address address = new Address();
            address.setAddress("我的收货地址");
            address.setItemType(1);
            addresses.add(address);

            for(Address addr : data.getPossibleAddress()) {
                addr.setDeliveryFlag(2);
                // Only a non-null receiveId equal to an address id marks that row checked.
                if(receiveId != null && receiveId.equals(addr.getId())) {
                    addr.setChecked(true);
                }
            }
            addresses.addAll(data.getPossibleAddress());
        }
        if(data.getImpossibleAddress() != null && data.getImpossibleAddress().size() > 0) {
            Address address = new Address();
            address.setAddress("当前不可用收货地址");
            address.setItemType(1);
            addresses.add(address);
            for(Address ia : data.getImpossibleAddress()) {
                ia.setDeliveryFlag(3);
            }
            addresses.addAll(data.getImpossibleAddress());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAddressError(String distance) {
        // A non-empty distance saves and returns the selected address with result code 100 under
        // "Bean_Address"; an empty one only shows a toast and keeps the screen open.
        if(!TextUtils.isEmpty(distance)) {
            navigateToOrder(selectedAddress);

            Intent intentData = new Intent();
            intentData.putExtra("Bean_Address", selectedAddress);
            setResult(100, intentData);
            finish();
        } else {
            ToastUtils.show("骑行距离不能为空");
        }

    }


    public final void requestShopDistance(Address selectedAddress) {
        // Only the first shop in the address's shop list is measured. An address with no shops
        // sends no request, so tapping it has no visible effect.
        if(selectedAddress != null && selectedAddress.getShopList() != null && !selectedAddress.getShopList().isEmpty()) {
            Shop shop = (Shop) selectedAddress.getShopList().get(0);
            Map<String, Object> map = new HashMap<>();
            map.put("shopBaiduLongitude", shop.getBaiduLongitude());
            map.put("shopBaiduLatitude", shop.getBaiduLatitude());
            map.put("userBaiduLongitude", selectedAddress.getBaiduLongitude());
            map.put("userBaiduLatitude", selectedAddress.getBaiduLatitude());
            presenter.updateAddress(map);
        }
    }

    /**
     * A null address is ignored. In pickup mode the address is returned at once without any
     * distance check.
     */
    public final void onAddressChosen(Address address) {
        if(address == null) {
            return;
        }
        selectedAddress = address;
        if(pageType == 1) {
            Intent intentData = new Intent();
            intentData.putExtra("Bean_Address", selectedAddress);
            setResult(100, intentData);
            finish();
        } else {
            requestShopDistance(address);
        }
    }

    public final void navigateToOrder(Address address) {
        // Marks selected index 100 and stores the address with its first shop. With no shops
        // nothing is saved, though showAddressError still returns the address.
        if(address != null && address.getShopList() != null && !address.getShopList().isEmpty()) {
            App.getInstance().setSelectedIndex(100);
            ShopAddressHelper.saveAddressAndShop(address, (Shop) address.getShopList().get(0));
        }
    }

    public final void navigateToAddAddress() {
        // Sticky event 3003 with a null body stays available for AddAddressActivity after it
        // starts.
        EventBus.getDefault().postSticky(
                new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
        startActivity(new Intent(AddressToManageActivity.this, AddAddressActivity.class));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadAddresses();
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown with a delay, through LoadingDialogManager.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressToManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public static OrderSelectAddressAdapter getAdapter(AddressToManageActivity activity) {
        return activity.adapter;
    }
    /**
     * Static entry used by the item click listener; it routes to onAddressChosen.
     */
    public static void selectAddress(AddressToManageActivity activity,Address address) {
        activity.onAddressChosen(address);
    }
}

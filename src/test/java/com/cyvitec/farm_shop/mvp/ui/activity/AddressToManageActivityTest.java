package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.AddAddressModel;
import com.cyvitec.farm_shop.mvp.model.entity.Address;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picking the delivery address of an order (from checkout) or the pick-up address of a return (from the refund
 * form), started with the intents those screens build (jobs.md B5).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressToManageActivityTest extends AddressFlow {

    @Before
    public void logInFirst() {
        logInByModel();
    }

    /** The address choice, started with the intent the calling screen builds. */
    private Activity open(Activity caller, Intent intent) {
        return open(intent.setClass(caller, AddressToManageActivity.class));
    }

    @Test
    public void deliveryAddressOfAnOrderIsCheckedForRidingDistance() throws Exception {
        startApp();
        // an address in Suzhou, which the Shanghai shop does not deliver to (saved as the form saves one)
        Address far = new Address();
        far.setReceiveMan("张三");
        far.setMobile("13800000001");
        far.setPoiTitle("观前街");
        far.setAddress("2号");
        far.setBaiduLatitude(31.3125);
        far.setBaiduLongitude(120.6285);
        new AddAddressModel(App.getInstance().getAppComponent().repositoryManager()).removeAddress(far).blockingFirst();
        String addressId = App.getInstance().getAddressId();
        Intent fromCheckout = new Intent().putExtra("receiveId", addressId).putExtra("pageType", 0);
        Activity pick = open(main, fromCheckout);
        see(pick, "观前街");
        assertEquals(true, texts(pick).contains("请选择收货地址"));
        assertEquals(true, texts(pick).contains("当前不可用收货地址"));

        tapRow(pick.getWindow().getDecorView(), "观前街");          // the shop does not deliver there: nothing happens
        assertFalse(pick.isFinishing());
        // the edit icon shows on the row the shop does not deliver to (BRVAH's setGone(id, true) shows a view)
        tap(row(pick.getWindow().getDecorView(), "观前街").findViewById(R.id.iv_item_select_address_edit));
        next(AddAddressActivity.class);

        tapRow(pick.getWindow().getDecorView(), "人民广场");
        settleUntil(pick::isFinishing);
        ShadowActivity result = shadowOf(pick);
        assertEquals(100, result.getResultCode());
        assertEquals(addressId, ((Address) result.getResultIntent().getSerializableExtra("Bean_Address")).getId());
    }

    @Test
    public void pickUpAddressOfAReturnIsTakenAtOnce() throws Exception {
        startApp();
        Intent fromRefund = new Intent().putExtra("pageType", 1).putExtra("orderShopId", "3103");
        Activity pick = open(main, fromRefund);
        see(pick, "请选择取货地址");
        see(pick, "陆家嘴环路");
        tapRow(pick.getWindow().getDecorView(), "陆家嘴环路");
        assertEquals(100, shadowOf(pick).getResultCode());
        assertEquals("陆家嘴环路", ((Address) shadowOf(pick).getResultIntent().getSerializableExtra("Bean_Address")).getPoiTitle());
    }
}

package com.cyvitec.farm_shop.mvp.ui.activity;

import static com.cyvitec.farm_shop.mvp.ui.activity.AddressFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The address book from the "me" tab: list, add with the map pin, edit, delete (jobs.md B4). */
@RunWith(RobolectricTestRunner.class)
public class LocationAddressActivityTest {
    private AddressFlow flow;

    @Before
    public void start() throws Exception {
        flow = new AddressFlow();
        flow.logIn();
    }

    @After
    public void stop() throws Exception {
        flow.stop();
    }

    private Activity openAddressBook() throws Exception {
        MainActivity main = flow.openMain();
        tap(main.mBinding.menuInclude.layout5);
        UserFragment me = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
        until(() -> me.menuAdapter != null && me.menuAdapter.getData().size() > 2);
        for (int i = 0; i < me.menuAdapter.getData().size(); i++) {
            if ("收货地址".equals(me.menuAdapter.getData().get(i).getTitle())) me.menuRecyclerView.scrollToPosition(i);
        }
        AppHost.settle(300);
        clickRow(root(main), "收货地址");
        Activity book = next(main, LocationAddressActivity.class);
        waitFor(book, "陆家嘴环路");
        return book;
    }

    @Test
    public void addAnAddressPickedOnTheMap() throws Exception {
        Activity book = openAddressBook();
        click(root(book), "新增地址");
        Activity form = next(book, AddAddressActivity.class);
        assertTrue(shows(form, "添加收货地址"));

        tap(form.findViewById(R.id.tv_address_base));
        Activity map = next(form, PoiSearchActivity.class);
        waitFor(map, "南京东路步行街");
        tap(map.findViewById(R.id.tv_content_search_text));          // the city label offers the city list
        intent(map, CitySelectActivity.class);
        clickRow(root(map), "南京东路步行街");
        bringBack(form, form);
        assertTrue(map.isFinishing());
        assertTrue(((TextView) form.findViewById(R.id.tv_address_base)).getText().toString().contains("南京东路步行街"));

        type(form, R.id.phoneInput, "13900000002");
        type(form, R.id.detailInput, "3楼");
        assertFalse(form.findViewById(R.id.confirmButton).isEnabled());   // no name yet
        type(form, R.id.nameInput, "李四");
        tap(form.findViewById(R.id.rb_tag_company));
        tap(form.findViewById(R.id.confirmButton));
        until(form::isFinishing);

        backTo(book);
        waitFor(book, "南京东路步行街");
        assertTrue(shows(book, "李四 13900000002"));
    }

    @Test
    public void editThenDeleteAnAddress() throws Exception {
        Activity book = openAddressBook();
        tap(row(root(book), "陆家嘴环路").findViewById(R.id.iv_myaddr_select));
        Activity form = next(book, AddAddressActivity.class);
        assertTrue(shows(form, "修改收货地址"));
        assertEquals("张三", ((TextView) form.findViewById(R.id.nameInput)).getText().toString());

        // the server refuses a number that is no mobile number; the form stays
        type(form, R.id.phoneInput, "21234567890");
        tap(form.findViewById(R.id.confirmButton));
        until(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        type(form, R.id.phoneInput, "13900000003");
        type(form, R.id.detailInput, "15楼");
        tap(form.findViewById(R.id.confirmButton));
        until(form::isFinishing);
        backTo(book);
        waitFor(book, "张三 13900000003");

        tap(row(root(book), "陆家嘴环路").findViewById(R.id.iv_myaddr_select));
        Activity again = next(book, AddAddressActivity.class);
        click(root(again), "删除");
        click(showingDialogRoot(), "删除");
        until(again::isFinishing);
        backTo(book);
        until(() -> !shows(book, "陆家嘴环路"));
        assertTrue(shows(book, "人民广场"));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        AppHost.settle(100);
    }
}

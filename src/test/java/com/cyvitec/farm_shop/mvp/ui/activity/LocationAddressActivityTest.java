/*
 * Tests of the address book opened from the me tab, built on AddressFlow, with a login by model
 * before each test. openAddressBook starts the app, opens the address row and waits until the
 * seed's 陆家嘴环路 address is listed. One test adds an address by picking a place on the map. Another
 * edits an address, first with a phone number the server refuses and then a valid one, and deletes
 * it afterwards. A third edits an address after the map has located it, then deletes the other
 * address.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The address book from the "me" tab: list, add with the map pin, edit, delete (jobs.md B4). */
@RunWith(RobolectricTestRunner.class)
public class LocationAddressActivityTest extends AddressFlow {

    @Before
    public void logInFirst() {
        // The login comes before startApp in each test, so the app starts already logged in.
        logInByModel();
    }

    private Activity openAddressBook() {
        startApp();
        meTab();
        tapRow(main.getWindow().getDecorView(), "收货地址");
        Activity book = follow(LocationAddressActivity.class);
        // Waiting for the seed address makes sure the list has loaded before any row is tapped.
        see(book, "陆家嘴环路");
        return book;
    }

    @Test
    public void addAnAddressPickedOnTheMap() throws Exception {
        Activity book = openAddressBook();
        tap(book.getWindow().getDecorView(), "新增地址");
        Activity form = follow(AddAddressActivity.class);
        assertTrue(texts(form).contains("添加收货地址"));

        tap(form.findViewById(R.id.tv_address_base));
        Activity map = follow(PoiSearchActivity.class);
        see(map, "南京东路步行街");
        tap(map.findViewById(R.id.tv_content_search_text));          // the city label offers the city list
        // next() only checks that the city list was started; the map stays on top and a place is
        // picked on it.
        next(CitySelectActivity.class);
        tapRow(map.getWindow().getDecorView(), "南京东路步行街");
        bringBack(form);
        // Picking a place finishes the map and hands the chosen place back to the form's address
        // field.
        assertTrue(map.isFinishing());
        assertTrue(((TextView) form.findViewById(R.id.tv_address_base)).getText().toString().contains("南京东路步行街"));

        type(form, R.id.phoneInput, "13900000002");
        type(form, R.id.detailInput, "3楼");
        assertFalse(form.findViewById(R.id.confirmButton).isEnabled());   // no name yet
        type(form, R.id.nameInput, "李四");
        // The company tag is chosen before confirming, together with phone, detail and name.
        tap(form.findViewById(R.id.rb_tag_company));
        tap(form.findViewById(R.id.confirmButton));
        settleUntil(form::isFinishing);

        backTo(book);
        see(book, "南京东路步行街");
        assertTrue(texts(book).contains("李四 13900000002"));
    }

    @Test
    public void editThenDeleteAnAddress() throws Exception {
        Activity book = openAddressBook();
        // The icon in the address row opens the form in edit mode, filled with that address.
        tap(row(book.getWindow().getDecorView(), "陆家嘴环路").findViewById(R.id.iv_myaddr_select));
        Activity form = follow(AddAddressActivity.class);
        assertTrue(texts(form).contains("修改收货地址"));
        assertEquals("张三", ((TextView) form.findViewById(R.id.nameInput)).getText().toString());

        // the server refuses a number that is no mobile number; the form stays
        type(form, R.id.phoneInput, "21234567890");
        tap(form.findViewById(R.id.confirmButton));
        // The toast comes from the server's refusal, so the test waits for it before checking that
        // the form stays open.
        settleUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        type(form, R.id.phoneInput, "13900000003");
        type(form, R.id.detailInput, "15楼");
        tap(form.findViewById(R.id.confirmButton));
        settleUntil(form::isFinishing);
        backTo(book);
        see(book, "张三 13900000003");

        tap(row(book.getWindow().getDecorView(), "陆家嘴环路").findViewById(R.id.iv_myaddr_select));
        Activity again = follow(AddAddressActivity.class);
        tap(again.getWindow().getDecorView(), "删除");
        // Deleting takes two taps: the form's delete button, then the same label in the
        // confirmation dialog.
        tapInDialog("删除");
        settleUntil(again::isFinishing);
        backTo(book);
        settleUntil(() -> !texts(book).contains("陆家嘴环路"));
        // Only the deleted address goes; the seed's other address is still listed.
        assertTrue(texts(book).contains("人民广场"));
    }

    @Test
    public void editAndDeleteAfterTheMapLocated() throws Exception {
        Activity book = openAddressBook();
        tap(row(book.getWindow().getDecorView(), "陆家嘴环路").findViewById(R.id.iv_myaddr_select));
        Activity form = follow(AddAddressActivity.class);
        tap(form.findViewById(R.id.tv_address_base));              // the map's fix (no address id) becomes the current address
        Activity map = follow(PoiSearchActivity.class);
        tapRow(map.getWindow().getDecorView(), "南京东路步行街");
        bringBack(form);
        tap(form.findViewById(R.id.confirmButton));
        settleUntil(form::isFinishing);
        backTo(book);
        // Saving the located place replaces the old address text in the list instead of adding a
        // row.
        settleUntil(() -> !texts(book).contains("陆家嘴环路"));
        see(book, "南京东路步行街");

        tap(row(book.getWindow().getDecorView(), "人民广场").findViewById(R.id.iv_myaddr_select));
        Activity other = follow(AddAddressActivity.class);
        tap(other.getWindow().getDecorView(), "删除");
        tapInDialog("删除");
        settleUntil(other::isFinishing);
        backTo(book);
        settleUntil(() -> !texts(book).contains("人民广场"));
    }

    /**
     * Finds the view by id in the activity, then types into it through AppHost's type.
     */
    static void type(Activity a, int id, String text) {
        AppHost.type(a.findViewById(id), text);
    }
}

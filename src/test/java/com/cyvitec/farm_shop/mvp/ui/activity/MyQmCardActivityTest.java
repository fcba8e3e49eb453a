/*
 * Binds a second card and adds two bills for the seed user on the server, then drives the
 * stored-value card screens from the me tab. The first test sets a pay password through
 * SetPayPwdActivity, using the SMS code the server recorded, and lands on MyQmCardActivity. From
 * there, pointsText opens the card list, whose two pager pages hold different cards, and dateText
 * opens the bills. The second test sets the password on the server directly, opens
 * BindCardActivity through levelText and fills in the card number from a scan.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.CardListPagerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopState;

/** The stored-value card from the "me" tab: behind the pay password, the account, the usable and expired cards, the month's bills, binding by scan. */
@RunWith(RobolectricTestRunner.class)
public class MyQmCardActivityTest extends AppHost {
    private UserFragment me;

    @Before
    public void openMeTab() {
        me = logInToMeTab();
        // This card is expected only on the card list's second page, with 50.00, while the seed's
        // own card stays on the first page.
        ShopState.bindCard(server, PHONE, "880000000000003");
        // The bill whose last argument is 0 must appear in the bill list, and the bill whose last
        // argument is 1 must not.
        ShopState.cardBill(server, PHONE, "O1001", 35.5, 0);
        ShopState.cardBill(server, PHONE, "O0901", 12, 1);
    }

    @Test
    public void cardAccountCardsAndBillsOpenOnceAPayPasswordIsSet() throws Exception {
        // no pay password yet: the entry asks for one and goes on to the card account once it is set
        tap(me.getView().findViewById(R.id.card_view));
        assertShows(main, "您还未设置乐享支付密码");
        tap(main, "去设置");
        SetPayPwdActivity set = follow(SetPayPwdActivity.class);
        set.mBinding.etPayPwd.setText("135790");
        set.mBinding.etConfirmPwd.setText("135790");
        tap(set.mBinding.btnGetConfirmCode);
        // The code exists only once the send request reaches the server, so it is polled for
        // before being typed in.
        settleUntil(() -> server.lastSmsCode(PHONE) != null);
        set.mBinding.etVerifyCode.setText(server.lastSmsCode(PHONE));
        tap(set.mBinding.tvSubmit);
        MyQmCardActivity account = follow(MyQmCardActivity.class);
        assertShows(account, "我的储值卡", "200.00", "用户名：138****0001", "绑定新卡", "我的卡", "账单");

        // the refreshed "me" tab now opens the account straight away
        me.loadUserData();
        // Waiting until the refreshed user carries the pay password makes sure the next tap sees
        // that user, not the one loaded before the password was set.
        settleUntil(() -> me.user.isPayPassword());
        tap(me.getView().findViewById(R.id.card_view));
        // Only the started intent is checked here; the account screen opened earlier is the one
        // used below.
        next(MyQmCardActivity.class);

        tap(account.mBinding.pointsText);
        QmCardListActivity cards = follow(QmCardListActivity.class);
        assertTrue(shows(cards, "卡号：880000000000001") && shows(cards, "200.00") && !shows(cards, "卡号：880000000000003"));
        cards.mBinding.viewPager.setCurrentItem(1);
        settleUntil(() -> shows(cards, "卡号：880000000000003"));
        assertTrue(shows(cards, "50.00") && !shows(cards, "卡号：880000000000001"));

        tap(account.mBinding.dateText);
        PayBillsActivity bills = follow(PayBillsActivity.class);
        settleUntil(() -> find(bills, "订单编号:O1001") != null);
        assertShows(bills, "订单支付", "-¥35.50", "卡号:880000000000001", "人民广场店");
        assertNull(find(bills, "订单编号:O0901"));
    }

    @Test
    public void aScannedCodeFillsTheCardNumber() throws Exception {
        // Setting the password on the server skips the SMS flow used in the first test.
        ShopState.payPassword(server, PHONE, "set");
        me.loadUserData();
        settleUntil(() -> me.user.isPayPassword());
        tap(me.getView().findViewById(R.id.card_view));
        MyQmCardActivity account = follow(MyQmCardActivity.class);
        tap(account.mBinding.levelText);
        BindCardActivity bind = follow(BindCardActivity.class);
        assertShows(bind, "绑定储值卡", "卡号", "密码", "下一步");
        assertFalse(bind.mBinding.confirmButton.isEnabled());
        assertEquals(View.GONE, bind.mBinding.llCardInfo.getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tap(bind.mBinding.cardIcon);
        ScanActivity scan = follow(ScanActivity.class);
        // deliverScan hands the code to the scan view as if the camera had read it; the scan
        // screen then closes and the number appears in the bind form.
        assertTrue(scan.zxingView.deliverScan("880000000000002"));
        settle(300);
        assertTrue(scan.isFinishing());
        assertEquals("880000000000002", bind.mBinding.etCardNo.getText().toString());
        // the button waits for a 15-digit number and a 6-digit password
        bind.mBinding.etCardPassword.setText("12345");
        assertFalse(bind.mBinding.confirmButton.isEnabled());
        bind.mBinding.etCardPassword.setText("123456");
        assertTrue(bind.mBinding.confirmButton.isEnabled());
    }

    /** The card page on show lists that text. */
    private static boolean shows(QmCardListActivity a, String text) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardListPagerFragment && ((CardListPagerFragment) f).status == a.mBinding.viewPager.getCurrentItem()) {
                return find(f.getView(), text) != null;
            }
        }
        // Unlike the coupon test's page helper, a missing matching page simply reads as not shown.
        return false;
    }
}

/*
 * Drives the "me" tab's settings and account screens as a logged-in user, then checks each result
 * in two places: the app's session in App, and the server's record through serverUser and
 * passwordLoginError. The tests cover logout, resetting the login password, setting the pay
 * password and deregistering. The helpers chain taps: openSettings starts from the tab stored in
 * me, and openAccount goes through openSettings. Both therefore need openMeTab to have run first.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.ui.fragment.OrderAllFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.checkout.codes.LoginType;

/**
 * Settings reached from the "me" tab's settings icon: logging out, and the account screen's rows (change the login
 * password, set the pay password, deregister), each against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountActivityTest extends AccountFlow {
    /**
     * The "me" tab fragment, set fresh before each test; its settings icon is the entry point for
     * every helper below.
     */
    private UserFragment me;

    @Before
    public void openMeTab() {
        // Every test starts logged in, which the logout and deregistration tests rely on when they
        // later assert isLoggedIn is false.
        me = logInToMeTab();
    }

    private SettingActivity openSettings() {
        tap(me.binding.ivIconThree);
        return follow(SettingActivity.class);
    }

    private SettingAccountActivity openAccount() {
        // Each call opens a new settings screen before the account screen, so one test gets one
        // chain of screens.
        tap(openSettings().mBinding.firstLayout);
        return follow(SettingAccountActivity.class);
    }

    @Test
    public void logoutClearsTheSessionResolvesTheShopAndOpensTheLogin() {
        SettingActivity settings = openSettings();
        tap(settings.mBinding.firstText);
        // Logout waits for the confirm button in the dialog; without this tap nothing is cleared.
        tapInDialog("确定");

        LoginActivity login = follow(LoginActivity.class);
        assertFalse(App.getInstance().isLoggedIn());
        // The shop id stays "3101" for the logged-out user, while the saved address is dropped.
        assertEquals("3101", App.getInstance().getShopId());
        assertNull(App.getInstance().getAddress());
        assertTrue(login.toMain);
        assertEquals(LoginType.LOGIN_SMS, login.loginMode);
        assertTrue(settings.isFinishing());
        // currentTab is static, so it outlives the activity and shows the main screen was reset to
        // the home tab.
        assertEquals("home", MainActivity.currentTab);
    }

    @Test
    public void loginPasswordIsChangedThroughTheLoginScreensResetMode() {
        // The account screen has no reset form of its own; it reuses the login screen in
        // PASSWORD_FORGOT mode.
        tap(openAccount().mBinding.tvForgetPassword);
        LoginActivity login = follow(LoginActivity.class);
        assertEquals(LoginType.PASSWORD_FORGOT, login.loginMode);

        // The phone is filled in before the send-code tap, which needs a number to send to.
        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        tap(page.findViewById(R.id.send_code_button));
        type(page.findViewById(R.id.code_input), smsCode());
        // The same new password goes into both fields; the flow only completes when the login
        // screen finishes.
        login.mBinding.passwordInput.setText("abc789");
        login.mBinding.captchaInput.setText("abc789");
        tap(login.mBinding.loginButton);
        settleUntil(login::isFinishing);

        assertTrue(App.getInstance().isLoggedIn());
        // The server now accepts the new password (no error) and rejects the old one with W0013.
        assertNull(passwordLoginError("abc789"));
        assertEquals("W0013", passwordLoginError(PASSWORD));
    }

    @Test
    public void payPasswordIsSetWithTheSmsCode() {
        SettingAccountActivity account = openAccount();
        assertEquals("设置支付密码", account.mBinding.tvPayPasswordTitle.getText().toString());
        tap(account.mBinding.tvSetPayPassword);
        SetPayPwdActivity pay = follow(SetPayPwdActivity.class);

        type(pay.mBinding.etPayPwd, "135790");
        // The confirm value differs in its last digit, so the mismatch path is taken.
        type(pay.mBinding.etConfirmPwd, "135791");
        tap(pay.mBinding.btnGetConfirmCode);
        assertEquals(View.VISIBLE, pay.mBinding.tvPwdMismatch.getVisibility());
        assertFalse(pay.mBinding.btnGetConfirmCode.isEnabled());
        // With the button disabled, the tap above reaches no server and no SMS code is issued.
        assertNull(server.lastSmsCode(PHONE));

        type(pay.mBinding.etConfirmPwd, "135790");
        assertEquals(View.GONE, pay.mBinding.tvPwdMismatch.getVisibility());
        tap(pay.mBinding.btnGetConfirmCode);
        // Submit stays disabled after the code is sent, until a code is typed.
        assertFalse(pay.mBinding.tvSubmit.isEnabled());
        type(pay.mBinding.etVerifyCode, smsCode());
        tap(pay.mBinding.tvSubmit);
        settleUntil(pay::isFinishing);

        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertTrue(serverUser().isPayPassword());
    }

    @Test
    public void deregistrationTakesTheAgreementAndTheSmsCodeThenGoesHome() {
        tap(openAccount().mBinding.tvCancelAccount);
        CancelAccountAgreementActivity agreement = follow(CancelAccountAgreementActivity.class);
        tap(agreement.mBinding.btnAgree);
        CancelAccountActivity cancel = follow(CancelAccountActivity.class);
        // The deregistration screen shows the phone with its middle four digits masked.
        assertEquals("138****0001", cancel.mBinding.tvPhone.getText().toString());

        tap(cancel.mBinding.cancelButton);
        // Submitting before any code has been sent only shows this toast.
        assertEquals("请先发送验证码", ShadowToast.getTextOfLatestToast());
        // On this screen confirmButton sends the code and cancelButton submits it.
        tap(cancel.mBinding.confirmButton);
        String code = smsCode();
        // A wrong code that can never match: "1111" when the issued code is "0000", otherwise
        // "0000".
        type(cancel.mBinding.inputEdit, code.equals("0000") ? "1111" : "0000");
        tap(cancel.mBinding.cancelButton);
        settleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code leaves the session in place.
        assertTrue(App.getInstance().isLoggedIn());

        type(cancel.mBinding.inputEdit, code);
        tap(cancel.mBinding.cancelButton);
        settleUntil(() -> cancel.mBinding.llSuccess.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cancel.mBinding.llSuccess.getVisibility());
        assertFalse(App.getInstance().isLoggedIn());
        // After deregistration the old password gets W0014, a different error from the W0013 a
        // changed password gives.
        assertEquals("W0014", passwordLoginError(PASSWORD));

        // Leaving the success view closes both deregistration screens but keeps the main screen
        // open.
        tap(cancel.mBinding.mContentOne);
        assertTrue(cancel.isFinishing());
        assertTrue(agreement.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals("home", MainActivity.currentTab);

        // a new account on the same number starts without the old orders
        logIn();
        tap(meTab().headerView.findViewById(R.id.text2));
        // The first fragment of the order screen holds all orders.
        OrderAllFragment all = (OrderAllFragment) follow(OrderHomeActivity.class).fragments.get(0);
        // pageNo passing 1 shows the first page has been loaded, so an empty list means no orders
        // rather than not yet loaded.
        settleUntil(() -> all.pageNo > 1);
        assertTrue(all.orderList.isEmpty());
    }
}

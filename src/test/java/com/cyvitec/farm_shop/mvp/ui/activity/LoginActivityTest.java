/*
 * Tests of LoginActivity against the server, using AccountFlow helpers: phone and SMS code from
 * the me tab, the password page, the forgotten-password reset, and the WeChat button. Each flow
 * checks the toast that a wrong input gives before the right input logs in, then checks App's
 * login state. loginFromCartTab starts the app as a guest and taps the cart tab, which leads to
 * the login screen.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.checkout.codes.LoginType;
import app.util2.WxShareHelper;

/**
 * The login screen as a guest reaches it from the main screen's tabs: phone and SMS code, the password page, the
 * forgotten-password reset and WeChat, each against the replacement server through LoginPresenter and LoginModel.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountFlow {
    /**
     * For a guest the cart tab opens login, so this is the shared way into the screen for three of
     * the tests.
     */
    private LoginActivity loginFromCartTab() {
        startApp();
        tap(main.mBinding.menuInclude.layout4);
        return follow(LoginActivity.class);
    }

    @Test
    public void meTabLogsInWithPhoneAndSmsCodeAndResolvesTheShopAgain() {
        startApp();
        assertNull(App.getInstance().getAddress()); // a guest's shop comes without a delivery address
        tap(main.mBinding.menuInclude.layout5);
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("登录/注册", login.mBinding.titleBar.getCenterTextView().getText().toString());

        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        tap(page.findViewById(R.id.send_code_button));
        // smsCode() reads the code the server sent. The wrong code typed next is whichever of
        // "0000" and "1111" differs from it; for example, code "0000" leads to typing "1111".
        String code = smsCode();
        // The agreement box is checked before the login tap; the WeChat test shows that a tap
        // without it is refused with a toast.
        login.mBinding.agreementCheckBox.setChecked(true);
        type(page.findViewById(R.id.code_input), code.equals("0000") ? "1111" : "0000");
        tap(login.mBinding.loginButton);
        settleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(App.getInstance().isLoggedIn());

        type(page.findViewById(R.id.code_input), code);
        tap(login.mBinding.loginButton);
        settleUntil(login::isFinishing);
        assertTrue(App.getInstance().isLoggedIn());
        assertEquals(PHONE, App.getInstance().getCache().getUser().getUserName());
        // the shop is resolved again for the user: the seed user's address by the located spot comes with it
        assertEquals("3101", App.getInstance().getShopId());
        assertEquals("人民广场", App.getInstance().getAddress().getPoiTitle());
        follow(MainActivity.class);
        assertEquals("home", MainActivity.currentTab);
        // Once logged in, the me tab shows UserFragment instead of opening login, and currentTab
        // follows the tab change.
        tap(main.mBinding.menuInclude.layout5);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("user") instanceof UserFragment);
        assertEquals("user", MainActivity.currentTab);
    }

    @Test
    public void passwordPageOpensByTapAndChecksPhoneAndPassword() {
        LoginActivity login = loginFromCartTab();
        tap(login.mBinding.registerLayout);
        // registerLayout switches to password mode and page 1. On that page the send-code button
        // is hidden, and its code_input field takes the password.
        assertEquals(LoginType.LOGIN_PASSWORD, login.loginMode);
        assertEquals(1, login.mBinding.viewPager.getCurrentItem());
        View page = login.pages.get(1);
        assertEquals(View.GONE, page.findViewById(R.id.send_code_button).getVisibility());
        login.mBinding.agreementCheckBox.setChecked(true);

        tap(login.mBinding.loginButton);
        // With no phone entered, the toast shows at once, before any request, so it is asserted
        // without waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login.mBinding.phoneInput.setText(PHONE);
        type(page.findViewById(R.id.code_input), "wrong1");
        tap(login.mBinding.loginButton);
        settleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        type(page.findViewById(R.id.code_input), PASSWORD);
        tap(login.mBinding.loginButton);
        settleUntil(login::isFinishing);
        assertTrue(App.getInstance().isLoggedIn());
        assertEquals(PHONE, App.getInstance().getCache().getUser().getUserName());
        // next() only checks that the main screen was started after the password login.
        next(MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeAndTheNewOneLogsIn() {
        LoginActivity login = loginFromCartTab();
        // loginTypeText switches to the reset mode, which shows the second password field,
        // captchaInput, used as the confirmation.
        tap(login.mBinding.loginTypeText);
        assertEquals(LoginType.PASSWORD_FORGOT, login.loginMode);
        assertEquals("找回密码", login.mBinding.titleBar.getCenterTextView().getText().toString());
        assertEquals(View.VISIBLE, login.mBinding.passwordLayout.getVisibility());

        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        tap(page.findViewById(R.id.send_code_button));
        type(page.findViewById(R.id.code_input), smsCode());
        login.mBinding.passwordInput.setText("123456");
        login.mBinding.captchaInput.setText("123456");
        tap(login.mBinding.loginButton);
        // "123456" is refused locally before any request. Then "new456" and "new457" are refused
        // as a mismatch, and only matching values go to the server.
        assertEquals("密码过于简单，需数字、字母或符号的组合", ShadowToast.getTextOfLatestToast());
        login.mBinding.passwordInput.setText("new456");
        login.mBinding.captchaInput.setText("new457");
        tap(login.mBinding.loginButton);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        login.mBinding.captchaInput.setText("new456");
        tap(login.mBinding.loginButton);
        settleUntil(login::isFinishing);
        assertTrue(App.getInstance().isLoggedIn());
        assertNull(passwordLoginError("new456"));
        // passwordLoginError returns null for the new password and "W0013" for the old one,
        // showing that the reset replaced the password on the server.
        assertEquals("W0013", passwordLoginError(PASSWORD));
    }

    @Test
    public void wechatLoginWantsTheAgreementThenEndsWhereTheSdkFindsNoWechat() {
        LoginActivity login = loginFromCartTab();
        tap(login.mBinding.wechatLayout);
        // Without the agreement box checked, the WeChat tap only shows the toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您需要勾选同意"));

        // The toast is cleared so that the later assertNull proves no new toast was shown.
        ShadowToast.reset();
        login.mBinding.agreementCheckBox.setChecked(true);
        tap(login.mBinding.wechatLayout);
        AppHost.settle(1000);
        // The helper's api reports no WeChat installed, and the test checks that then no toast, no
        // next activity, no finish and no login follow.
        assertFalse(WxShareHelper.getInstance(login).api.isWXAppInstalled());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(peek());
        assertFalse(login.isFinishing());
        assertFalse(App.getInstance().isLoggedIn());
    }
}

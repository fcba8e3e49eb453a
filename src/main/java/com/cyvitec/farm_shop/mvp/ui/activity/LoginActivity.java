/*
 * Runs the phone-number sign-in screen in four LoginType modes: SMS login or registration,
 * password login, phone binding and password reset. switchLoginMode stores the mode in loginMode
 * and reshapes a two-page pager. Page 0 holds a numeric code field with a send button, and page 1
 * holds a password field. On a click, validateInput reads the visible page into the phone, code
 * and password fields, which loginByPassword or loginBySms wrap in a LoginEntity for the
 * presenter. A returned user is stored in the App, the nearest shop is fetched and saved, a login
 * event is posted and home opens. WeChat sign-in resumes in onResume from stored user info.
 */
package com.cyvitec.farm_shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.databinding.ActivityLoginBinding;
import com.cyvitec.farm_shop.mvp.model.entity.AddressAndShop;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;
import com.cyvitec.farm_shop.mvp.presenter.LoginPresenter;
import com.cyvitec.farm_shop.mvp.ui.adapter.LoginAdapter;
import com.cyvitec.farm_shop.mvp.ui.base.TBaseActivity;
import com.cyvitec.farm_shop.mvp.ui.widget.NoScrollHorizontalViewPager;
import com.cyvitec.ipchange.activity.IpChangeActivity;

import lib.common.core.text.RegexUtils;
import lib.shop.common.listener.ViewClickListener;
import net.shop.NearestShopApi;
import app.util2.EventPoster;
import app.util2.LoadingDialogManager;
import app.util2.ResourceUtils;
import app.util2.RxTimer;
import app.util2.ShopAddressHelper;
import app.util2.ToastUtils;
import app.util2.WxShareHelper;
import app.di.LoginComponent2;
import shop.mvp.contract.LogoutView;
import app.api.AppConfig;
import app.checkout.codes.LoginType;
import lib.shop.core.mvp.ui.listener.ClickListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class LoginActivity extends TBaseActivity<ActivityLoginBinding, LoginPresenter>
        implements LogoutView {

    /**
     * Points at the send button of whichever page setupPage handled last. showPage reruns
     * setupPage on every mode switch, so after loadData it tracks the page currently shown.
     */
    public Button sendCodeButton;
    /**
     * The single active countdown; startCountdown disposes the previous one before replacing it,
     * and onDestroy releases it.
     */
    public RxTimer countdownTimer;
    public LoginAdapter adapter;
    /**
     * Mirrors the agreement checkbox; checked before WeChat login and, in modes that show the
     * agreement block, before any submit.
     */
    public boolean agreed;
    /**
     * Built by initPages: index 0 is the verification-code page and index 1 is the password page;
     * validateInput and showPage index into it directly.
     */
    public ArrayList<View> pages;
    public int currentPage;

    /**
     * phone, code, password and confirmPassword are refilled by each validateInput call and then
     * read by loginByPassword and loginBySms right after.
     */
    public String phone;
    public String code;
    public String password;
    public String confirmPassword;
    public LoginType loginMode;

    /**
     * Read from the "IsToMain" extra; launch never sets it, so it stays false for activities
     * opened through launch.
     */
    public boolean toMain;
    /**
     * Integer LoginType code from the "code" extra, default LOGIN_SMS; loadData turns it into the
     * initial mode.
     */
    public int mode;

    /**
     * Shared handler for every clickable view bound in initListeners, dispatching on view id. The
     * submit branch does nothing until loginMode is set; the two text links open the
     * service-agreement and privacy-agreement pages in HtmlActivity.
     */
    public final ClickListener clickListener =
            new ClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (view.getId() == R.id.btn_login) {
                        if (loginMode != null) {
                            // Hides the keyboard before submitting so toasts and the loading
                            // dialog are not covered.
                            ResourceUtils.hideKeyboard(mBinding.phoneInput);
                            // LOGIN_SMS, LOGIN_PASSWORD and BINDING all submit through
                            // presenter.login; only PASSWORD_FORGOT goes through the reset path.
                            switch(loginMode) {
                                case LOGIN_SMS:
                                case LOGIN_PASSWORD:
                                case BINDING:
                                    loginByPassword(loginMode);
                                    break;
                                case PASSWORD_FORGOT:
                                    loginBySms(loginMode);
                                    break;
                            }
                        }
                    } else if (view.getId() == R.id.tv_login_type) {
                        // Also writes the code back into mode, so the stored int and loginMode
                        // agree after switching to password recovery.
                        mode = LoginType.PASSWORD_FORGOT.getCode();
                        switchLoginMode(LoginType.fromCode(mode));
                    } else if (view.getId() == R.id.layout_wechat) {
                        // WeChat login is refused with a toast until the agreement box is ticked,
                        // whatever the current mode.
                        if (!agreed) {
                            ToastUtils.show(
                                    "您需要勾选同意" + ResourceUtils.getString(LoginActivity.this, com.jess.arms.R.string.app_name) + "的《服务协议》和《隐私政策》才能进行下一步。");
                        } else {
                            WxShareHelper.getInstance(LoginActivity.this).login(LoginActivity.this);
                        }
                    } else if (view.getId() == R.id.layout_account) {
                        switchLoginMode(LoginType.LOGIN_SMS);
                    } else if (view.getId() == R.id.layout_register) {
                        switchLoginMode(LoginType.LOGIN_PASSWORD);
                    } else if (view.getId() == R.id.tv_subtitle) {
                        HtmlActivity.launch(
                                LoginActivity.this,
                                "https://static.portal.example/docs/serviceAgreement.html");
                    } else if (view.getId() == R.id.tv_send_code) {
                        HtmlActivity.launch(
                                LoginActivity.this,
                                "https://static.portal.example/docs/privacyAgreement.html");
                    }
                }
            };

    private void onTitleAction(View mView, int mAction, String mData) {
        // Action 2 from the title bar leaves the screen the same way the back key does.
        if(mAction == 2) {
            goNext();
        }
    }

    private void onSendCodeClick(View view) {
        ResourceUtils.hideKeyboard(mBinding.phoneInput);
        // A null or empty phone field stops here, so no code request is sent without a number; the
        // regex check happens later in validateInput.
        if(mBinding.phoneInput.getText() == null || mBinding.phoneInput.getText().length() == 0) {
            showMessage("请输入手机号码");
            ToastUtils.show("请输入手机号码");
            return;
        }
        // The template string passed to the presenter depends on the mode; LOGIN_PASSWORD sends
        // nothing because page 1 hides the send button.
        switch (loginMode) {
            case BINDING:
            case LOGIN_SMS:
                presenter.sendVerificationCode(mBinding.phoneInput.getText().toString(), "FARM_APP_LOGIN_CODE");
                break;
            case PASSWORD_FORGOT:
                presenter.sendVerificationCode(mBinding.phoneInput.getText().toString(), "FARM_APP_PASSWORD_CODE");
                break;
        }
    }

    /**
     * The timer's tick value is read as elapsed seconds. For example, tick 5 disables the button
     * and shows "55". Any tick above 60 re-enables it with its original label.
     */
    private void updateCountdown(long seconds) {
        // Ticks can arrive before any page has been set up, so a missing button is ignored.
        if(sendCodeButton == null) return;
        if(seconds > 60) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText("获取验证码");
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setText(String.valueOf(60 - seconds));
        }
    }

    @Override
    public void initListeners() {
        mBinding.loginButton.setOnClickListener(clickListener);
        mBinding.loginTypeText.setOnClickListener(clickListener);
        mBinding.weiboLayout.setOnClickListener(clickListener);
        mBinding.accountLayout.setOnClickListener(clickListener);
        mBinding.registerLayout.setOnClickListener(clickListener);
        mBinding.wechatLayout.setOnClickListener(clickListener);
        mBinding.subtitleText.setOnClickListener(clickListener);
        mBinding.sendCodeText.setOnClickListener(clickListener);

        mBinding.titleBar.setListener((mView, mAction, mData) -> onTitleAction(mView, mAction, mData));
        mBinding.phoneInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Live validation: the send button is enabled only while the phone text
                        // matches the 11-digit pattern in isPhoneValid.
                        sendCodeButton.setEnabled(isPhoneValid());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
        mBinding.agreementCheckBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        agreed = isChecked;
                    }
                });

        // Tapping the counter text opens the server-address screen with the current base URL.
        mBinding.counterText.setOnClickListener(
                new ViewClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        IpChangeActivity.launch(LoginActivity.this, AppConfig.baseUrl);
                    }
                });
    }

    @Override
    public void loadData() {
        // registerSticky pairs with the unregister call in onDestroy.
        EventBus.getDefault().registerSticky(this);
        // Pages must exist before switchLoginMode, because showPage reads pages and setupPage
        // binds sendCodeButton.
        initPages();
        switchLoginMode(LoginType.fromCode(mode));
    }

    @Override
    public void initViews() {
        mBinding.titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void handleIntentExtras(Bundle extras) {
        // A missing "code" extra falls back to SMS login.
        toMain = extras.getBoolean("IsToMain", false);
        mode = extras.getInt("code", LoginType.LOGIN_SMS.getCode());
    }

    /**
     * The argument picks which page's code_input is read, while the checks below switch on the
     * loginMode field. Failures show a toast and return false. Example: in LOGIN_PASSWORD the
     * password typed on page 1 lands in code, so an empty field shows the enter-password toast.
     */
    public final boolean validateInput(LoginType mode) {

        if(mode == null) return false;

        EditText codeInput = null;
        View pageView = null;
        switch(mode) {
            case LOGIN_SMS:
            case PASSWORD_FORGOT:
            case BINDING:
                pageView = pages.get(0);
                break;
            case LOGIN_PASSWORD:
                pageView = pages.get(1);
                break;
        }
        if(pageView != null) {
            codeInput = pageView.findViewById(R.id.code_input);
        }
        // Stops with a toast when the page view has no code_input, for example a null mode that
        // skipped every case.
        if(codeInput == null) {
            ToastUtils.show("未找到验证码输入框");
            return false;
        }

        // Each text field is trimmed and null text becomes an empty string, so the checks below
        // never see null.
        phone =
                mBinding.phoneInput.getText() != null
                        ? mBinding.phoneInput.getText().toString().trim()
                        : "";
        code = codeInput.getText() != null ? codeInput.getText().toString().trim() : "";
        password =
                mBinding.passwordInput.getText() != null
                    ? mBinding.passwordInput.getText().toString().trim()
                    : "";
        confirmPassword =
                mBinding.captchaInput.getText() != null ? mBinding.captchaInput.getText().toString().trim() : "";
        // Phone must be a 1 followed by ten more digits; "13800000000" passes, while "2380000000"
        // or ten digits total fails.
        if (!RegexUtils.matches("^1\\d{10}$", phone)) {
            ToastUtils.show("请输入正确的手机号");
            return false;
        }

        switch(loginMode) {
            case LOGIN_SMS:
            case BINDING:
                if (RegexUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return false;
                }
                break;
            case LOGIN_PASSWORD:
                if (RegexUtils.isEmpty(code)) {
                    ToastUtils.show("请输入密码");
                    return false;
                }
                break;
            case PASSWORD_FORGOT:
                if (RegexUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return false;
                }
                if(RegexUtils.isEmpty(password)) {
                    ToastUtils.show("请输入登录密码");
                    return false;
                }
                // The length test is repeated by the regex below; it runs first only to give a
                // clearer message.
                if (password.length() < 6) {
                    ToastUtils.show("密码长度至少6位");
                    return false;
                }
                // Requires at least six non-whitespace characters and rejects all-digit,
                // all-letter or all-symbol passwords and any containing CJK ideographs. "123456"
                // and "abcdef" fail, while "abc123" passes.
                if (!RegexUtils.matches(
                    "(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,}$",
                    password)) {
                    ToastUtils.show("密码过于简单，需数字、字母或符号的组合");
                    return false;
                }
                // For PASSWORD_FORGOT the confirmation comes from captchaInput and must equal the
                // new password exactly after trimming.
                if(RegexUtils.isEmpty(confirmPassword)) {
                    ToastUtils.show("请再次输入登录密码");
                    return false;
                }
                if(!password.equals(confirmPassword)) {
                    ToastUtils.show("两次输入的密码不一致");
                    return false;
                }
                break;

        }

        // The agreement is enforced only when its block is visible. switchLoginMode shows that
        // block in the two login modes and hides it for binding and recovery.
        if(!agreed && mBinding.constraintLayout.getVisibility() == View.VISIBLE) {
            ToastUtils.show(
                "您需要勾选同意" + ResourceUtils.getString(this, com.jess.arms.R.string.app_name) + "的《服务协议》和《隐私政策》才能进行下一步。");
            return false;
        }
        return true;
    }

    /**
     * Sends the validated input as a login request. For password login the value read into code is
     * the password itself, so it goes into the password slot. BINDING also copies the phone into
     * the telephone field.
     */
    public final void loginByPassword(LoginType mode) {
        if (!validateInput(mode)) {
            return;
        }

        LoginEntity params = new LoginEntity();
        params.setLoginType(mode.getMsg());
        params.setLoginId(phone);
        params.setPassword(code);
        if(mode == LoginType.BINDING) {
            params.setTelephone(phone);
        }
        presenter.login(params);
    }


    /**
     * PASSWORD_FORGOT path: sends phone, SMS code and the new password to presenter.resetPassword
     * instead of logging in.
     */
    public final void loginBySms(LoginType mode) {
        if (!validateInput(mode)) {
            return;
        }
        LoginEntity params = new LoginEntity();
        params.setLoginType(mode.getMsg());
        params.setLoginId(phone);
        params.setVerificationCode(code);
        params.setPassword(password);
        presenter.resetPassword(params);
    }

    /**
     * Runs after a successful login. Success saves the returned shop selection, posts the login
     * event and opens home; failure only shows the exception message.
     */
    public final void fetchAddressAndShop() {
        NearestShopApi.request(this, new NearestShopApi.ResultCallback<AddressAndShop>() {
            @Override
            public void onSuccess(AddressAndShop result) {
                ShopAddressHelper.saveShopSelection(result);
                EventPoster.postLogin();
                ShopAddressHelper.navigateToHome(LoginActivity.this, 1);
            }

            @Override
            public void onFailure(Exception exception) {
                showMessage(exception.getMessage());
            }
        });
    }

    /**
     * Inflates with the pager's parent for layout params but attachToRoot false, since the adapter
     * adds the view itself.
     */
    public View createPage(int position) {
        View view = this
                .getLayoutInflater()
                .inflate(
                        R.layout.login_page_item,
                        (ViewGroup) this.mBinding.viewPager.getParent(),
                        false);

        setupPage(view, position);

        return view;
    }

    @Override
    public ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    /**
     * Rebinds sendCodeButton to this page's button and clears its input each time, so a mode
     * switch discards text typed earlier. Page 0 enables sending only for a valid phone; page 1
     * hides the button.
     */
    public final View setupPage(View view , int position) {
        this.sendCodeButton = view.findViewById(R.id.send_code_button);
        EditText codeInput = view.findViewById(R.id.code_input);
        codeInput.setText("");
        sendCodeButton.setEnabled(false);
        switch (position) {
            case 0:
                sendCodeButton.setEnabled(isPhoneValid());
                sendCodeButton.setOnClickListener(
                        v -> onSendCodeClick(v));
                setupCodeInput(sendCodeButton, codeInput, "输入验证码", View.VISIBLE, 4);
                break;
            case 1:
                // 8 + 7 gives a 15-character password limit; any length other than 4 also makes
                // setupCodeInput use a masked text field.
                setupCodeInput(sendCodeButton, codeInput, "请输入您的登录密码", View.GONE, 8 + 7);
                break;
        }
        return view;
    }

    public final void initPages() {
        this.pages = new ArrayList<>();
        // Exactly two pages are built, matching the indexes 0 and 1 used by validateInput,
        // setupPage and showPage.
        for(int i = 0;i < 2;i++) {
            pages.add(createPage(i));
        }
        this.adapter = new LoginAdapter(pages, this);
        mBinding.viewPager.setAdapter(adapter);
    }

    /**
     * Sets loginMode first so later handlers see the new mode, then rewrites title, hints, page
     * and visibility. Only LOGIN_PASSWORD starts with the submit button enabled; the other modes
     * leave it disabled.
     */
    public void switchLoginMode(LoginType mode) {
        loginMode = mode;
        // A null mode, for instance from an unknown code in fromCode, would throw when switched on
        // here.
        switch(mode) {
            case LOGIN_PASSWORD:
                setTitleText("取消", "登录");
                mBinding.phoneInput.setHint("请输入您的手机号码");
                mBinding.phoneInput.setFilters(
                        new InputFilter[] {new InputFilter.LengthFilter(11)});
                mBinding.phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                showPage(mBinding.viewPager, 1);
                mBinding.passwordLayout.setVisibility(View.GONE);
                mBinding.loginButton.setText("登录");
                mBinding.loginButton.setEnabled(true);
                mBinding.constraintLayout.setVisibility(View.VISIBLE);
                mBinding.loginTypeText.setVisibility(View.VISIBLE);
                mBinding.registerLayout.setVisibility(View.VISIBLE);
                mBinding.wechatLayout.setVisibility(View.GONE);
                mBinding.weiboLayout.setVisibility(View.VISIBLE);
                mBinding.accountLayout.setVisibility(View.VISIBLE);
                mBinding.weiboLayout.setVisibility(View.GONE);
                mBinding.agreementText.setVisibility(View.VISIBLE);
                break;
            case LOGIN_SMS:
                setTitleText("取消", "登录/注册");
                mBinding.phoneInput.setHint("输入手机号码（新号码自动注册）");
                mBinding.phoneInput.setFilters(
                        new InputFilter[] {new InputFilter.LengthFilter(11)});
                mBinding.phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                showPage(mBinding.viewPager, 0);
                mBinding.passwordLayout.setVisibility(View.GONE);
                mBinding.loginButton.setText("登录");
                mBinding.loginButton.setEnabled(false);
                mBinding.constraintLayout.setVisibility(View.VISIBLE);
                mBinding.loginTypeText.setVisibility(View.VISIBLE);
                mBinding.registerLayout.setVisibility(View.VISIBLE);
                mBinding.wechatLayout.setVisibility(View.VISIBLE);
                mBinding.weiboLayout.setVisibility(View.VISIBLE);
                mBinding.accountLayout.setVisibility(View.GONE);
                mBinding.weiboLayout.setVisibility(View.GONE);
                mBinding.agreementText.setVisibility(View.VISIBLE);
                break;
            case BINDING:
                setTitleText("取消", "请绑定手机号码");
                mBinding.phoneInput.setHint("请输入您的手机号码");
                mBinding.phoneInput.setFilters(
                        new InputFilter[] {new InputFilter.LengthFilter(11)});
                mBinding.phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                showPage(mBinding.viewPager, 0);
                mBinding.passwordLayout.setVisibility(View.GONE);
                mBinding.loginButton.setText("绑定");
                mBinding.loginButton.setEnabled(false);
                mBinding.constraintLayout.setVisibility(View.GONE);
                mBinding.loginTypeText.setVisibility(View.GONE);
                mBinding.registerLayout.setVisibility(View.GONE);
                mBinding.wechatLayout.setVisibility(View.GONE);
                mBinding.weiboLayout.setVisibility(View.GONE);
                mBinding.accountLayout.setVisibility(View.GONE);
                mBinding.agreementText.setVisibility(View.GONE);
                break;
            case PASSWORD_FORGOT:
                setTitleText("取消", "找回密码");
                mBinding.phoneInput.setHint("请输入您的手机号码");
                mBinding.phoneInput.setFilters(
                        new InputFilter[] {new InputFilter.LengthFilter(11)});
                mBinding.phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                showPage(mBinding.viewPager, 0);
                mBinding.passwordLayout.setVisibility(View.VISIBLE);
                mBinding.loginButton.setText("确定");
                mBinding.loginButton.setEnabled(false);
                mBinding.constraintLayout.setVisibility(View.GONE);
                mBinding.loginTypeText.setVisibility(View.GONE);
                mBinding.registerLayout.setVisibility(View.GONE);
                mBinding.wechatLayout.setVisibility(View.GONE);
                mBinding.weiboLayout.setVisibility(View.GONE);
                mBinding.accountLayout.setVisibility(View.GONE);
                mBinding.agreementText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLogout() {
        mBinding.loginButton.setEnabled(true);
        startCountdown();
    }

    public final boolean isPhoneValid() {
        return RegexUtils.matches("^1\\d{10}$", mBinding.phoneInput.getText().toString().trim());
    }

    public final void setTitleText(String l, String c) {
        mBinding.titleBar.getCenterTextView().setText(c);
    }

    /**
     * The mode is passed as the "code" extra, which handleIntentExtras reads back. When exit is
     * true the calling activity is finished after the start.
     */
    public static void launch(Activity activity, int mode, boolean exit) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("code", mode);
        ArmsUtils.startActivity(intent);
        if (exit) {
            activity.finish();
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismissDialog();
    }

    /**
     * The input type follows maxLen alone: exactly 4 means a numeric code field, anything else a
     * masked password field.
     */
    public final void setupCodeInput(Button mCodeButton, EditText mCodeInput, String hint, int codeVisibility, int maxLen) {
        mCodeInput.setHint(hint);
        mCodeInput.setFilters(
                new InputFilter[] {new InputFilter.LengthFilter(maxLen)});
        mCodeInput.setInputType(
                maxLen == 4
                        ? InputType.TYPE_CLASS_NUMBER
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mCodeButton.setVisibility(codeVisibility);
    }

    /**
     * The pager moves first; the page is only rebuilt when both pages exist, which keeps this call
     * from failing before initPages has run.
     */
    public final void showPage(NoScrollHorizontalViewPager viewPager, int position) {
        viewPager.setCurrentItem(position);
        if(pages == null || pages.size() <= 1) return;
        currentPage = position;
        View v = pages.get(position);
        setupPage(v, position);
    }

    /**
     * Restarts from zero on each call, so repeated sends never run two countdowns at once.
     */
    public void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
        countdownTimer = new RxTimer();
        countdownTimer.startInterval(0L, 1000L, number -> updateCountdown(number));
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void goNext() {
        // MainActivity opens only when the launching intent asked for it; the screen closes either
        // way.
        if(toMain) launchActivity(new Intent(this, MainActivity.class));
        killMyself();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showUser(User user) {
        // A null user leaves the screen unchanged; otherwise the session is stored before the shop
        // lookup begins.
        if (user != null) {
            App.getInstance()
                    .login(user);
            fetchAddressAndShop();
        }
    }

    @Override
    public void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.dispose();
            countdownTimer = null;
        }
        // Matches registerSticky in loadData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves through goNext, so the back key honours the IsToMain flag too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goNext();
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the latest launch.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs in with the stored WeChat user info, then clears it
        SharedPreferences preferences =
                LoginActivity
                        .this
                        .getSharedPreferences("wxUserInfo", MODE_PRIVATE);
        String responseInfo = preferences.getString("responseInfo", "");
        if (!responseInfo.isEmpty()) {
            try {
                JSONObject userInfo = new JSONObject(responseInfo);
                // Both fields are required; a missing one aborts the login
                userInfo.getString("nickname");
                userInfo.getString("headimgurl");
                String code = userInfo.getString("openid");
                LoginEntity loginEntity = new LoginEntity();
                loginEntity.setLoginId(code);
                loginEntity.setLoginType("OPEN_ID");
                presenter.login(loginEntity);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs whether or not parsing succeeded, so stored info is used once and bad data is
            // not retried on every resume; commit writes synchronously.
            SharedPreferences.Editor editor =
                    LoginActivity
                            .this
                            .getSharedPreferences("wxUserInfo", MODE_PRIVATE)
                            .edit();
            editor.clear();
            editor.commit();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this activity as the view, which supplies the presenter
        // used throughout.
        LoginComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown through a delayed call; hideLoading dismisses it through the
        // same manager.
        LoadingDialogManager.getInstance().showDialogDelayed(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here instead of reaching the toast helper.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }
}

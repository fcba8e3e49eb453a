package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.app.App;
import com.cyvitec.farm_shop.mvp.model.LoginModel;
import com.cyvitec.farm_shop.mvp.model.UserInfoModel;
import com.cyvitec.farm_shop.mvp.model.entity.LoginEntity;
import com.cyvitec.farm_shop.mvp.model.entity.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util2.ErrorUtils;

/**
 * The account tests' way through the app as a person goes: the launcher with consent given, the main screen, taps
 * on views and dialog texts, the activities the app starts, and the seed user's login on the login screen.
 */
final class AccountFlow {
    static final String PHONE = "13800000001";
    static final String PASSWORD = "abc123";

    final AppHost host;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    AccountFlow() throws Exception {
        MainActivity.currentTab = "";
        host = AppHost.start();
        AppHost.locateAtPeoplesSquare();
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The launcher with the terms agreed: the nearest shop resolved, then the main screen on the home tab. */
    MainActivity startApp() {
        ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
        started.add(init);
        AppHost.settle(300);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        return next(MainActivity.class);
    }

    /** Logs the seed user in from the "me" tab and shows that tab. */
    void logIn(MainActivity main) {
        tap(main.mBinding.menuInclude.layout5);
        logInBySms(next(LoginActivity.class));
        drain();
        tap(main.mBinding.menuInclude.layout5);
        AppHost.settle(1000);
    }

    /** The activity the app started last, taking every started intent off the queues. */
    Intent drain() {
        Intent intent = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) intent = i;
        for (ActivityController<? extends Activity> c : started) {
            for (Intent i; (i = shadowOf(c.get()).getNextStartedActivity()) != null; ) intent = i;
        }
        return intent;
    }

    private boolean anyStarted() {
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return true;
        for (ActivityController<? extends Activity> c : started) {
            if (shadowOf(c.get()).peekNextStartedActivity() != null) return true;
        }
        return false;
    }

    /** Waits for the app to start an activity, opens the one it started last and checks its type. */
    <T extends Activity> T next(Class<T> type) {
        settleUntil(this::anyStarted);
        AppHost.settle(300);
        Intent intent = drain();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        AppHost.settle(1000);
        return c.get();
    }

    /** Logs in with phone and SMS code on an open login screen, as a person does. */
    void logInBySms(LoginActivity login) {
        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        tap(page.findViewById(R.id.send_code_button));
        type(page.findViewById(R.id.code_input), smsCode());
        login.mBinding.agreementCheckBox.setChecked(true);
        tap(login.mBinding.loginButton);
        settleUntil(login::isFinishing);
        assertTrue("login screen still open", login.isFinishing());
    }

    /** The code the server sent to the seed user's phone, as read from the SMS. */
    String smsCode() {
        settleUntil(() -> host.server.lastSmsCode(PHONE) != null);
        return host.server.lastSmsCode(PHONE);
    }

    /** Logs in by phone and password through the app's LoginModel: null when the server accepts, else its error code. */
    static String passwordLoginError(String password) {
        LoginEntity entity = new LoginEntity();
        entity.setLoginType("PASSWORD");
        entity.setLoginId(PHONE);
        entity.setPassword(password);
        try {
            new LoginModel(App.getInstance().getAppComponent().repositoryManager()).loginUser(entity, false).blockingFirst();
            return null;
        } catch (RuntimeException e) {
            return ErrorUtils.toErrorEntity(e).getCode();
        }
    }

    /** The logged-in user as the server has it now, through the app's UserInfoModel. */
    static User serverUser() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopType", "GF");
        params.put("sourceType", "APP");
        return new UserInfoModel(App.getInstance().getAppComponent().repositoryManager()).loadUserInfo(params).blockingFirst();
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    static void tap(View v) {
        assertTrue("tapped view not shown", v.isShown());
        v.performClick();
        AppHost.settle(600);
    }

    /** Taps the shown view that carries exactly this text, under the given root. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no '" + text + "' shown", v);
        tap(v);
    }

    /** Taps a text in the dialog showing last. */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", d != null && d.isShowing());
        tap(d.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (requests answer in real time), ten seconds at most. */
    static void settleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) AppHost.settle(100);
    }

    void stop() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (a.isDestroyed()) continue;
            try {
                started.get(i).pause().stop();
            } catch (IllegalStateException notResumed) {
            }
            started.get(i).destroy();
        }
        AppHost.settle(200);
        MainActivity.currentTab = "";
        host.stop();
        InitActivityTest.allowNextAppStart();
    }
}

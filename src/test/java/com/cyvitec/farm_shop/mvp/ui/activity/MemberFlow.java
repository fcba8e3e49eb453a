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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.ViewTarget;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member and card tests' way in, as a person goes: the launcher with consent given at the shop's location, the
 * main screen, the login asked for by the "me" tab (phone and SMS code read from the server), then the "me" tab.
 */
final class MemberFlow {
    static final String PHONE = "13800000001";
    final AppHost host;
    MainActivity main;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private MemberFlow(AppHost host) {
        this.host = host;
    }

    /** From the launcher to the "me" tab of the seed user, logged in. */
    static MemberFlow toMeTab() throws Exception {
        MainActivity.currentTab = "";
        MemberFlow f = new MemberFlow(AppHost.start());
        AppHost.locateAtPeoplesSquare();
        shadowOf(f.host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity init = f.open(new Intent(f.host.app, InitActivity.class));
        AppHost.settle(500);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        f.main = f.next(init, MainActivity.class);
        AppHost.settle(1500);
        f.main.mBinding.menuInclude.layout5.performClick();
        LoginActivity login = f.next(f.main, LoginActivity.class);
        AppHost.settle(300);
        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        page.findViewById(R.id.send_code_button).performClick();
        until(() -> f.host.server.lastSmsCode(PHONE) != null);
        ((EditText) page.findViewById(R.id.code_input)).setText(f.host.server.lastSmsCode(PHONE));
        login.mBinding.agreementCheckBox.setChecked(true);
        login.mBinding.loginButton.performClick();
        until(login::isFinishing);
        drain(f.main);
        f.main.mBinding.menuInclude.layout5.performClick();
        until(() -> f.me() != null && f.me().user != null);
        AppHost.settle(500);
        return f;
    }

    UserFragment me() {
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
    }

    HomeFragment home() {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        AppHost.settle(300);
        return c.get();
    }

    /** Opens the activity the given one started, which must be of the given class. */
    <T extends Activity> T next(Activity from, Class<T> type) throws ClassNotFoundException {
        Intent next = started(from);
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; next = started(from)) {
            AppHost.settle(100);
        }
        assertNotNull("nothing started, " + type.getSimpleName() + " expected", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T a = open(next);
        AppHost.settle(1000);
        return a;
    }

    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void drain(Activity from) {
        while (started(from) != null) ;
    }

    void stop() throws Exception {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        AppHost.settle(200);
        MainActivity.currentTab = "";
        host.stop();
        // App.onCreate sets Glide's view tag id, which Glide allows only before its first request in a process
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) AppHost.settle(100);
    }

    static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        AppHost.settle(1000);
    }

    /** Taps the text in the screen or a dialog showing; in a list, the row's item view, as a tap on the row does. */
    static void tapText(Activity a, String text) {
        View v = findShown(a, text);
        assertNotNull(text + " not in " + AppHost.visibleTexts(a), v);
        tap(v);
    }

    static void tapRow(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    /** The list row (item view) showing the text, scrolled to if need be. */
    static View row(RecyclerView list, String text) {
        View v = find(list, text);
        for (int i = 0; v == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.settle(100);
            v = find(list, text);
        }
        assertNotNull(text + " not in the list", v);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    static View findShown(Activity a, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() && d.getWindow() != null ? find(d.getWindow().getDecorView(), text) : null;
            if (v != null) return v;
        }
        return find(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && type.isInstance(d)) return (T) d;
        }
        return null;
    }

    static void assertShows(Activity a, String... texts) {
        List<String> shown = AppHost.visibleTexts(a);
        for (String t : texts) assertTrue(t + " not in " + shown, shown.contains(t));
    }
}

package com.cyvitec.farm_shop.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.ViewTarget;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The me tab as a person reaches it: the launcher with consent given, the seed user logged in on the
 * login screen the tab asks for, then the tab again. Screens it opens are started as Android would.
 */
public final class MeTab {
    public static final String PHONE = "13800000001";
    public final AppHost host;
    public MainActivity main;
    public UserFragment fragment;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private MeTab(AppHost host) {
        this.host = host;
    }

    /** The server is started and may be given state before the app starts. */
    public static MeTab start() throws Exception {
        MainActivity.currentTab = "";
        AppHost host = AppHost.start();
        AppHost.locateAtPeoplesSquare();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return new MeTab(host);
    }

    public MeTab open() throws Exception {
        Activity init = launch(new Intent(RuntimeEnvironment.getApplication(), InitActivity.class));
        AppHost.settle(500);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        main = (MainActivity) launch(next(init));
        AppHost.settle(2000);
        LoginActivity login = (LoginActivity) tap(main.mBinding.menuInclude.layout5);
        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        page.findViewById(R.id.send_code_button).performClick();
        settleUntil(() -> host.server.lastSmsCode(PHONE) != null);
        ((EditText) page.findViewById(R.id.code_input)).setText(host.server.lastSmsCode(PHONE));
        login.mBinding.agreementCheckBox.setChecked(true);
        login.mBinding.loginButton.performClick();
        settleUntil(login::isFinishing);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        while (shadowOf(main).getNextStartedActivity() != null) ;
        assertEquals(null, tap(main.mBinding.menuInclude.layout5));
        fragment = (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
        settleUntil(() -> fragment.user != null && texts().contains("为你推荐"));
        assertNotNull(fragment.user);
        return this;
    }

    public List<String> texts() {
        return AppHost.visibleTexts(main);
    }

    /** Taps the view as a person does, lets the app answer, and starts the screen it asked for (null when none). */
    public Activity tap(View v) throws Exception {
        Activity from = (Activity) v.getContext();
        click(v);
        AppHost.settle(1200);
        Intent next = nextOrNull(from);
        return next == null ? null : launch(next);
    }

    /** The intent of the screen the last tap asked for, without starting it. */
    public static Intent next(Activity from) {
        Intent next = nextOrNull(from);
        assertNotNull("nothing started", next);
        return next;
    }

    private static Intent nextOrNull(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        AppHost.settle(1500);
        return c.get();
    }

    public void close() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) controllers.get(i).pause().stop().destroy();
        }
        AppHost.settle(200);
        HomeFragment.clearHomeData();
        MainActivity.currentTab = "";
        host.stop();
        // App.onCreate sets Glide's view tag id, which Glide allows only before its first request in a process
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
    }

    /** The visible view showing exactly this text (in the activity's window or a dialog's). */
    public static View find(View v, String text) {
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

    public static View find(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        return v;
    }

    /** A touch on the view reaches the nearest view (it or a parent) that takes clicks. */
    public static void click(View v) {
        assertTrue("not shown: " + v, v.isShown());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The list row that shows the text (its item view, which takes the row's taps), scrolled to as a person would. */
    public static View row(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        for (RecyclerView list : lists(a.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppHost.settle(100);
                v = find(a.getWindow().getDecorView(), text);
            }
        }
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.isShown()) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    public static void settleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) AppHost.settle(100);
    }
}

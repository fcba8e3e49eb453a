package com.cyvitec.farm_shop;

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
import com.cyvitec.farm_shop.mvp.ui.activity.InitActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.LoginActivity;
import com.cyvitec.farm_shop.mvp.ui.activity.MainActivity;
import com.cyvitec.farm_shop.mvp.ui.fragment.HomeFragment;
import com.cyvitec.farm_shop.mvp.ui.fragment.ShopCartFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way a person reaches the cart, shared by the cart and checkout tests: the launcher with consent given, the
 * main screen, the cart tab's login gate and the login screen, then the cart tab; and the taps and waits on the way.
 */
public final class ShopFlow {
    public static final String PHONE = "13800000001";

    public final AppHost host;
    public MainActivity main;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    private ShopFlow(AppHost host) {
        this.host = host;
    }

    /** InitActivity with location permission held and consent given, then the main screen it opens. */
    public static ShopFlow start() throws Exception {
        MainActivity.currentTab = "";
        ShopFlow f = new ShopFlow(AppHost.start());
        AppHost.locateAtPeoplesSquare();
        shadowOf(f.host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity init = f.open(new Intent(f.host.app, InitActivity.class));
        AppHost.settle(500);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        AppHost.settle(3000);
        f.main = (MainActivity) f.open(f.next(init));
        AppHost.settle(2000);
        return f;
    }

    /** The cart tab: its login gate, the SMS login, then the tab again. */
    public ShopCartFragment cartTab() {
        main.mBinding.menuInclude.layout4.performClick();
        AppHost.settle(500);
        LoginActivity login = (LoginActivity) open(next(main));
        AppHost.settle(300);
        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        page.findViewById(R.id.send_code_button).performClick();
        settleUntil(() -> host.server.lastSmsCode(PHONE) != null);
        ((EditText) page.findViewById(R.id.code_input)).setText(host.server.lastSmsCode(PHONE));
        login.mBinding.agreementCheckBox.setChecked(true);
        login.mBinding.loginButton.performClick();
        settleUntil(login::isFinishing);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        while (shadowOf(host.app).getNextStartedActivity() != null) ;
        main.mBinding.menuInclude.layout4.performClick();
        AppHost.settle(500);
        ShopCartFragment cart = (ShopCartFragment) main.getSupportFragmentManager().findFragmentByTag("shoppingcart");
        assertNotNull(cart);
        settleUntil(() -> cart.cartInfo != null && cart.commodityAdapter.getData().size() > 0);
        return cart;
    }

    /** Adds goods from the cart's recommended grid with the card's add button (the grid then leaves them out). */
    public static void addRecommended(ShopCartFragment cart, String name) {
        RecyclerView grid = cart.commodityRecyclerView;
        View card = null;
        for (int p = 0; p < grid.getChildCount() && card == null; p++) {
            if (find(grid.getChildAt(p), name) != null) card = grid.getChildAt(p);
        }
        assertNotNull(name + " not in the recommended grid", card);
        int before = cart.cartInfo.getTotalCount();
        click(card.findViewById(R.id.tv_cart_badge));
        settleUntil(() -> cart.cartInfo.getTotalCount() > before);
        assertTrue(cart.cartInfo.getTotalCount() > before);
    }

    public Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the given one started last, or one the application started. */
    public Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    public void assertNext(Activity from, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), next(from).getComponent().getClassName());
    }

    public void stop() throws Exception {
        for (ActivityController<? extends Activity> c : controllers) {
            if (!c.get().isDestroyed()) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // already finished by the screen itself
                }
            }
        }
        AppHost.settle(200);
        HomeFragment.clearHomeData();
        MainActivity.currentTab = "";
        host.stop();
        // one JVM runs many Apps: the next App.onCreate sets Glide's view tag id again, which Glide refuses once used
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
    }

    public static void click(View v) {
        assertNotNull(v);
        v.performClick();
        AppHost.settle(1200);
    }

    /** A finger on the view: the tap goes to the view, or to the nearest ancestor that takes taps. */
    public static void tap(View v) {
        assertNotNull(v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Runs the main looper until the condition holds (requests run in real time), ten seconds at most. */
    public static void settleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) AppHost.settle(100);
    }

    /** The first visible TextView under root whose text is the given one. */
    public static TextView find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The dialog of that type on top, if one shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && type.isInstance(d)) return (T) d;
        }
        return null;
    }

    public static View content(Dialog d) {
        return d.getWindow().getDecorView();
    }
}

package com.cyvitec.farm_shop.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;
import com.cyvitec.farm_shop.AppHost;
import com.cyvitec.farm_shop.R;
import com.cyvitec.farm_shop.mvp.ui.fragment.UserFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way to the order screens as a person takes it: the main screen, the "me" tab, the login screen with the seed
 * user's SMS code, then the "me" tab's counters; and the small steps the order tests share.
 */
public final class OrderFlow {
    public static final String PHONE = "13800000001";
    public final AppHost host;
    public MainActivity main;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public OrderFlow() throws Exception {
        MainActivity.currentTab = "";
        host = AppHost.start();
        AppHost.locateAtPeoplesSquare();
    }

    /** Starts the app (consent given, located), logs in from the "me" tab and shows that tab again; returns its header. */
    public View meTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        InitActivity init = open(new Intent(RuntimeEnvironment.getApplication(), InitActivity.class));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        main = follow(init);
        AppHost.settle(1000);
        main.mBinding.menuInclude.layout5.performClick();
        AppHost.settle(500);
        LoginActivity login = open(next(main));
        login.mBinding.phoneInput.setText(PHONE);
        View page = login.pages.get(0);
        page.findViewById(R.id.send_code_button).performClick();
        until(() -> host.server.lastSmsCode(PHONE) != null);
        ((EditText) page.findViewById(R.id.code_input)).setText(host.server.lastSmsCode(PHONE));
        login.mBinding.agreementCheckBox.setChecked(true);
        login.mBinding.loginButton.performClick();
        until(login::isFinishing);
        drain(main);
        main.mBinding.menuInclude.layout5.performClick();
        until(() -> me() != null && me().headerView != null && AppHost.visibleTexts(main).contains(PHONE));
        return me().headerView;
    }

    public UserFragment me() {
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag("user");
    }

    /** Taps a counter of the "me" tab (R.id.text1 … text5) and opens the screen it starts. */
    public <T extends Activity> T tapCounter(int id) {
        View header = meTab();
        header.findViewById(id).performClick();
        AppHost.settle(300);
        return open(next(main));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(c);
            AppHost.settle(300);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the given one started last. */
    public <T extends Activity> T follow(Activity from) {
        return open(next(from));
    }

    public static Intent next(Activity from) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    public static void drain(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    public static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) AppHost.settle(100);
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The texts a person reads scrolling the list from top to bottom (it is left at the bottom). */
    public static List<String> scrollThrough(Activity a, androidx.recyclerview.widget.RecyclerView list) {
        List<String> texts = new ArrayList<>(AppHost.visibleTexts(a));
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            AppHost.settle(100);
            texts.addAll(AppHost.visibleTexts(a));
        }
        return texts;
    }

    /** Taps the photo grid's add tile and picks n pictures (small files in dir) in the gallery it opens. */
    public static void pickPhotos(Activity screen, ViewGroup grid, java.io.File dir, int n) throws java.io.IOException {
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_image).performClick();
        Intent gallery = next(screen);
        List<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            java.io.File f = java.io.File.createTempFile("photo", ".jpg", dir);
            java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00, (byte) i});
            com.luck.picture.lib.entity.LocalMedia m = new com.luck.picture.lib.entity.LocalMedia();
            m.setPath(f.getPath());
            m.setMimeType("image/jpeg");
            m.setCompressed(true);
            m.setCompressPath(f.getPath());
            picked.add(m);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(picked));
        AppHost.settle(300);
    }

    /** Scrolls the list down until a text shows. */
    public static void scrollTo(Activity a, androidx.recyclerview.widget.RecyclerView list, String text) {
        while (!AppHost.visibleTexts(a).contains(text) && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 3);
            AppHost.settle(100);
        }
        see(a, text);
    }

    /** Every visible view under root showing exactly this text, in layout order. */
    public static List<TextView> findAll(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(findAll(((ViewGroup) root).getChildAt(i), text));
        }
        return out;
    }

    /** Waits for a text to show on the screen (or a dialog over it). */
    public static void see(Activity a, String text) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!AppHost.visibleTexts(a).contains(text) && System.currentTimeMillis() < deadline) AppHost.settle(100);
        if (!AppHost.visibleTexts(a).contains(text)) throw new AssertionError("no \"" + text + "\" in " + AppHost.visibleTexts(a));
    }

    /** The visible view under root showing exactly this text. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (the child of a RecyclerView) holding the view: where a row's tap listener sits. */
    public static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the first visible view showing this text on the activity's window. */
    public static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** As a finger does: the tap goes to the innermost clickable view under it. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\"", v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHost.settle(500);
    }

    public void stop() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isDestroyed()) controllers.get(i).pause().stop().destroy();
        }
        AppHost.settle(200);
        MainActivity.currentTab = "";
        host.stop();
        // App.onCreate sets Glide's view tag id, which Glide allows only before its first request in a process
        java.lang.reflect.Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }
}
